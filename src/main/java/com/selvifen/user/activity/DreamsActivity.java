/*
 * Screen for choosing dream tags in a grid and saving them. onCreate sets the title bar with
 * finish and "保存" actions, finds the grid, and requests the tag list with a DreamsMarkCallback
 * that holds this activity. marks and adapter are not assigned in this class. getSelectedTagIds
 * turns the adapter's current selection into a comma-separated string, and saveDreams sends that
 * string. onDestroy sets RESULT_OK.
 */
package com.selvifen.user.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.model.Mark;
import com.selvifen.user.adapter.SelectMarkAdapter;
import com.selvifen.view.MyGridView;

import java.util.List;

public class DreamsActivity extends BaseActivity {
    /**
     * Not assigned in this class; getSelectedTagIds reads the selection from adapter instead.
     */
    List<Mark> marks;
    MyGridView gridView;
    SelectMarkAdapter adapter;

    /**
     * An exception thrown while starting the request is printed and dropped; the response goes to
     * DreamsSaveCallback.
     */
    final void saveDreams(String ids) {
        try {
            ApiClient.updateUserDream( ids, new DreamsSaveCallback( this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTitleBar() {
        setTitleBar(new DreamsFinishListener(this), "梦想", "保存", new DreamsSaveListener(this));
    }

    /**
     * Returns "" when there is no adapter or the selection is null or empty. Otherwise it joins
     * tag ids in selection order with no trailing comma, so ids 3, 7 and 9 give "3,7,9".
     */
    final String getSelectedTagIds() {
        StringBuilder sb = new StringBuilder();
        if (adapter == null) {
            // do nothing
        } else {
            List<Mark> selectedList = adapter.mCurrentSelectedMarks;
            if (selectedList == null || selectedList.size() <= 0) {
                // do nothing
            } else {
                for (int i = 0; i < selectedList.size(); i++) {
                    Mark mark = selectedList.get(i);
                    if (i == 0) {
                        sb.append(mark.getTag_id());
                    } else {
                        sb.append("," + mark.getTag_id());
                    }
                }
            }
        }
        return sb.toString();
    }

    private void loadMarks() {
        try{
            // Failures while starting the request are printed only, which leaves the grid empty.
            ApiClient.getUserDreams(     new DreamsMarkCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        gridView = (MyGridView) findViewById(R.id.interest_mark_list);
    }

    public void initData() {
        loadMarks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dreams);
        setupTitleBar();
        initViews();
        initData();
    }



    @Override
    protected void onDestroy() {
        // The result is RESULT_OK whether or not anything was saved.
        setResult(Activity.RESULT_OK);
        super.onDestroy();
    }
}
