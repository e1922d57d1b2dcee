/*
 * Lets the user choose impression labels for another user and submit them. onCreate builds the
 * views and requests the label list through loadCallback. The confirm click reads the labels field
 * and sends the ids of chosen labels, joined by commas, together with the "u_id" intent extra. The
 * add-label link opens ApplyImpressionLabelActivity instead.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.Label;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

import java.util.List;

/**
 * 印象标签页
 */
public class ImpressionLabelActivity extends BaseActivity implements View.OnClickListener {
    
    private TextView addLabelView;
    
    private Button confirmButton;
    
    List<Label> labels;
    
    GridView labelGrid;
    
    String tag = getClass().getSimpleName();
    
    SharedPrefs labelManager;
    
    private final ResultCallback submitCallback;
    
    private final ResultCallback loadCallback;
   
    /**
     * Both callbacks are built in the constructor, so they exist before loadLabels runs in
     * onCreate.
     */
    public ImpressionLabelActivity() {
        submitCallback = new ImpressionSubmitCallback(this);
        loadCallback = new ImpressionLoadCallback(this);
    }
        
    public void initViews() {
        setTitleBar(new ImpressionFinishListener(this), "印象标签", null, null);
        labelGrid = (GridView) findViewById(R.id.impression_label_grid);
        confirmButton = (Button) findViewById(R.id.button_impression_confirm);
        addLabelView = (TextView) findViewById(R.id.text_add_impression_label);
        confirmButton.setOnClickListener(this);
        addLabelView.setOnClickListener(this);
    }
    
    /**
     * 加载标签列表
     */
    public void loadLabels() {
        // Joining with "" turns the application's tag_vision value into the string the request
        // needs.
        ApiClient.getUserTags("" + SelviFenApplication.tag_vision, loadCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.text_add_impression_label: // 新增标签
            Intent intent = new Intent(this, ApplyImpressionLabelActivity.class);
            startActivity(intent);
            break;
        case R.id.button_impression_confirm: // 确认标签
            StringBuffer labelString = new StringBuffer();
            // The click is ignored while labels is null or empty, for example before any list has
            // been assigned.
            if (labels == null || labels.size() <= 0) {
                return;
            }
            // Example: if the labels with ids 3 and 7 are chosen, the buffer becomes "3,7,".
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).isChoose()) {
                    labelString.append(labels.get(i).getT_id() + ",");
                }
            }
            String checkedTags = null;
            // Cutting the last character removes the trailing comma, so "3,7," becomes "3,7". With
            // nothing chosen the buffer is empty, checkedTags stays null and no request is sent.
            if (labelString.length() > 1) {
                checkedTags = labelString.substring(0, labelString.length() - 1).toString().trim();
            }
            LogUtil2.log(tag, "--------------" + getIntent().getStringExtra("u_id"));
            if (!TextUtils.isEmpty(checkedTags))
                ApiClient.addTag(getIntent().getStringExtra("u_id"), checkedTags, submitCallback);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impression_label);        
        labelManager = SharedPrefs.getInstance(this);
        initViews();
        loadLabels();
    }

}
