/*
 * Screen for choosing hobby tags in a grid and saving them. onCreate sets the title bar with
 * finish and "保存" actions, finds the grid, and requests the hobby tags with an
 * InterestMarksCallback that holds this activity. getSelectedTagIds turns the adapter's selected
 * marks into a comma-separated string of tag ids for saveInterests. adapter is not assigned in
 * this class. onDestroy sets RESULT_OK.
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

/**
 * 兴趣爱好
 */
public class InterestActivity extends BaseActivity {
    MyGridView gridView;
    SelectMarkAdapter adapter;
    /**
     * Not read or assigned in this class.
     */
    List<Mark> marks;

    /**
     * An exception thrown while starting the request is printed and dropped; the server reply goes
     * to InterestSaveCallback.
     */
    final void saveInterests(String ids) {
        try {
            ApiClient.updateUserHobby( ids, new InterestSaveCallback( this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTitleBar() {
        setTitleBar(new InterestFinishListener(
                this), "兴趣爱好", "保存", new InterestSaveAction(this));
    }

    /**
     * An empty string comes back when adapter is null or nothing is selected. Otherwise ids are
     * joined in list order, so a selection of tags 2 and 5 yields "2,5".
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

    private void loadInterestMarks() {
        try {
            // If starting the request throws, the exception is printed and no tags are loaded.
            ApiClient.getUserHobbies( new InterestMarksCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        gridView = (MyGridView) findViewById(R.id.interest_mark_list);
    }

    public void initData() {
        loadInterestMarks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);
        setupTitleBar();
        initViews();
        initData();
    }



    @Override
    protected void onDestroy() {
        // RESULT_OK is set on every destroy, saved or not.
        setResult(Activity.RESULT_OK);
        super.onDestroy();
    }


}
