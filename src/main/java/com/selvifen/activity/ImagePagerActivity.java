package com.selvifen.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selvifen.R;

import java.util.ArrayList;

/**
 * 全屏浏览图片：左右滑动翻页，显示“第几张/共几张”
 */
public class ImagePagerActivity extends BaseActivity {
	ViewPager adapterHolder;
	TextView indicatorText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_image_detail_pager);
		int index = getIntent().getIntExtra("image_index", 0);
		ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
		adapterHolder = (ViewPager) findViewById(R.id.pager);
		indicatorText = (TextView) findViewById(R.id.indicator);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this, getSupportFragmentManager(), urls);
		adapterHolder.setAdapter(adapter);
		adapterHolder.setOnPageChangeListener(new ImagePageChangeListener(this));
		indicatorText.setText(getString(R.string.viewpager_indicator, 1, adapter.getCount()));
		adapterHolder.setCurrentItem(index);
	}
}
