package com.selvifen.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.car.view.CarBrandPinnedHeaderAdapter;
import com.selvifen.car.view.IndexBarView;
import com.selvifen.car.view.PinnedHeaderListView;
import com.selvifen.util.LogUtil2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class CarBrandSelectActivity extends BaseActivity {
	ArrayList<String> allBrands;
	ArrayList<Integer> sectionPositions;
	ArrayList<String> displayList;
	PinnedHeaderListView listView;
	CarBrandPinnedHeaderAdapter adapter;
	ProgressBar progressBar;
	TextView emptyView;
	public final String tag = this.getClass().getSimpleName();
	private String[] brandKeys = { "aodi", "asidunmading", "baojun", "baoma",
			"baoshijie", "basibo", "beijingqiche", "beiqizhizao", "benchi",
			"benteng", "bentian", "biaozhi", "bieke", "binli", "biyadi",
			"bujiadi", "changan", "changanshangyong", "changcheng", "changhe",
			"daoqi", "dazhong", "dongfengfengdu", "dongfengfengshen",
			"dongfengfengxing", "dongnan", "ds", "falali", "feiyate",
			"fengtian", "fudi", "fute", "futian", "gmc", "guanggang",
			"guangqichuanqi", "guangqijiao", "guanzhi", "hafei", "hafu",
			"haima", "hongqi", "huanghai", "huatai", "jeep", "jianghuai",
			"jiangling", "jiebao", "jilidihao", "jiliquanqiuying",
			"jiliyinglun", "jinbei", "kaersen", "kaidilake", "kelaisile",
			"kenisaike", "ktm", "lanbojini", "laosilaisi", "leikesasi",
			"leinuo", "lianhuaqiche", "liebaoqiche", "lifan", "lingmu",
			"linian", "linken", "lufeng", "luhu", "lutesi", "maikailun",
			"mashaladi", "mazida", "mg", "mini", "mogen", "nazhijie", "oubao",
			"ouge", "oulang", "qichen", "qirui", "qiya", "richan", "rongwei",
			"ruhu", "ruiqi", "sanling", "shenbao", "shijue", "shuanghuan",
			"shuanglong", "sibalu", "sikeda", "siming", "smart", "tesila",
			"weilin", "weiziman", "woerwo", "xiandai", "xiyate", "xuefulan",
			"xuetielong", "yemaqiche", "yingfeinidi", "yiqi", "yongyuan",
			"zhonghua", "zhongtai", "zhongxing", "#" };

	// Drawable ids of the brand logos, in the same order as brandKeys
	private int[] brandIcons = { 2130837523, 2130837526, 2130837534,
			2130837535, 2130837536, 2130837537, 2130837563, 2130837564,
			2130837565, 2130837566, 2130837567, 2130837573, 2130837574,
			2130837575, 2130837576, 2130837622, 2130837634, 2130837635,
			2130837636, 2130837637, 2130837768, 2130837771, 2130837785,
			2130837786, 2130837787, 2130837788, 2130837789, 2130837894,
			2130837895, 2130837896, 2130837901, 2130837902, 2130837903,
			2130837909, 2130837915, 2130837916, 2130837917, 2130837918,
			2130837920, 2130837921, 2130837923, 2130837933, 2130837936,
			2130837938, 2130838014, 2130838015, 2130838016, 2130838017,
			2130838020, 2130838021, 2130838022, 2130838023, 2130838024,
			2130838026, 2130838028, 2130838029, 2130838030, 2130838032,
			2130838033, 2130838034, 2130838035, 2130838036, 2130838037,
			2130838038, 2130838041, 2130838042, 2130838043, 2130838095,
			2130838096, 2130838097, 2130838100, 2130838113, 2130838114,
			2130838135, 2130838136, 2130838140, 2130838151, 2130838164,
			2130838165, 2130838166, 2130838203, 2130838204, 2130838205,
			2130838232, 2130838234, 2130838242, 2130838243, 2130838245,
			2130838289, 2130838290, 2130838291, 2130838292, 2130838294,
			2130838296, 2130838297, 2130838397, 2130838460, 2130838682,
			2130838684, 2130838694, 2130838702, 2130838704, 2130838705,
			2130838706, 2130838708, 2130838709, 2130838711, 2130838712,
			2130838713, 2130838714, 2130838715, 2130837504 };

	final void updateIndexBar(String filterText) {
		if (filterText != null && filterText.length() > 0) {
			listView.setIndexBarVisibility(false);
			return;
		}
		listView.setIndexBarVisibility(true);
	}

	final void setupAdapter() {
		adapter = new CarBrandPinnedHeaderAdapter(this, displayList,
				sectionPositions);
		adapter.setItemsAndIcons(brandKeys, brandIcons);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CarBrandClickListener(this));
		LayoutInflater layoutinflater = (LayoutInflater) getSystemService("layout_inflater");
		View view = layoutinflater.inflate(2130903447, listView, false);
		listView.setPinnedHeaderView(view);
		IndexBarView indexbarview = (IndexBarView) layoutinflater.inflate(
				2130903330, listView, false);
		indexbarview.setData(listView, displayList, sectionPositions);
		listView.setIndexBarView(indexbarview);
		View view1 = layoutinflater.inflate(2130903418, listView, false);
		listView.setPreviewView(view1);
		listView.setOnScrollListener(adapter);
	}

	public void initViews() {
		setTitleBar(new CarBrandFinishListener(this), "选择车型", null, null);
		allBrands = new ArrayList<String>(Arrays.asList(brandKeys));
		sectionPositions = new ArrayList<Integer>();
		displayList = new ArrayList<String>();
		listView = (PinnedHeaderListView) findViewById(R.id.lsv_models);
		progressBar = (ProgressBar) findViewById(R.id.pro_bar);
		emptyView = (TextView) findViewById(R.id.tv_empty);
	}

	public void loadBrands() {
		new CarBrandSortTask(this).execute(new ArrayList[] { allBrands });
	}

	// Replaces the app database with the car library bundled in the assets
	public boolean copyDatabase() {
		boolean flag = true;
		File file = getDatabasePath("car_library.db");

		if (file != null) {
			file.delete();
		}
		LogUtil2.debug(tag, file.getAbsolutePath());
		LogUtil2.debug(tag, "exist: " + file.exists());
		if (!file.exists() || file.length() <= 1000) {
			InputStream inputstream;
			FileOutputStream fileoutputstream;
			try {
				inputstream = getAssets().open("car_library.db");
				file.getParentFile().mkdirs();
				fileoutputstream = new FileOutputStream(file);
				byte buffer[] = new byte[1024];
				do {
					int len = inputstream.read(buffer);
					if (len == -1)
						break;
					fileoutputstream.write(buffer, 0, len);
				} while (true);

				inputstream.close();
				fileoutputstream.close();
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
				file.delete();
				return false;
			}
			LogUtil2.debug(tag, "exist: " + file.exists());
		}
		return flag;
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		if (result == -1) {
			Intent intent = new Intent();
			intent.putExtras(data.getExtras());
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(2130903139);
		copyDatabase();
		initViews();
		loadBrands();
	}

}
