/*
 * Shows a list of professions read from the profession_arr string array, using a title bar with no
 * right button. onCreate loads the array before building the list, and row clicks go to
 * ProfessionItemClickListener with this activity.
 */
package com.selvifen.user.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class ProfessionSelectActivity extends BaseActivity {

    String[] professions = null;
    private ProfessionAdapter adapter;
    
    /**
     * Eleven drawable ids in a fixed order.
     */
    int[] resIconIds = new int[] {
            R.drawable.s_w, R.drawable.s_x, R.drawable.s_b, R.drawable.s_j, R.drawable.s_f,
            R.drawable.s_s, R.drawable.s_g, R.drawable.s_p, R.drawable.s_t, R.drawable.s_zx,
            R.drawable.s_qt
    };

    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mion_profession);
        // Loaded before initViews creates the adapter, so professions is already non-null when the
        // list is attached.
        loadProfessions();
        initViews();
    }

    public void loadProfessions() {
      professions = getResources().getStringArray(R.array.profession_arr);
    }

    public void initViews() {
        setTitleBar(new ProfessionSelectFinishListener(this), "行业信息", null, null);
        listView = (ListView) findViewById(R.id.listview);
        adapter = new ProfessionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProfessionItemClickListener(this));
    }

}
