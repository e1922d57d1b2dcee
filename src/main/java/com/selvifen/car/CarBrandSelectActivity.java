/*
 * Shows the brand picker: brand keys grouped under first-letter headers in a pinned-header list,
 * with logos, an index bar and a scroll preview. onCreate first writes car_library.db from the
 * assets, then creates the lists and views and starts CarBrandSortTask. That task fills
 * displayList and sectionPositions in the background and calls setupAdapter when it is done;
 * CarBrandFilter starts the same task for filtered lists. When a screen started from here returns
 * RESULT_OK, its extras become this activity's result and it closes.
 */
package com.selvifen.car;

import android.app.Activity;
import android.content.Context;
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
	/**
	 * Brand keys used for sorting and filtering; it starts as a mutable copy of brandKeys and is
	 * reordered in place whenever the full list is sorted.
	 */
	ArrayList<String> allBrands;
	/**
	 * Index in displayList of each letter header, in list order; the sort task rebuilds it
	 * together with displayList.
	 */
	ArrayList<Integer> sectionPositions;
	/**
	 * Rows as shown: a one-letter header followed by the brands that start with it, e.g. A, aodi,
	 * asidunmading, B, baojun.
	 */
	ArrayList<String> displayList;
	PinnedHeaderListView listView;
	CarBrandPinnedHeaderAdapter adapter;
	ProgressBar progressBar;
	TextView emptyView;
	public final String tag = this.getClass().getSimpleName();
	/**
	 * Keys and icons are matched by index, so both arrays must keep the same length when entries
	 * are added or removed; the final "#" key pairs with the _other drawable.
	 */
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
	private int[] brandIcons = { R.drawable.aodi, R.drawable.asidunmading, R.drawable.baojun,
			R.drawable.baoma, R.drawable.baoshijie, R.drawable.basibo, R.drawable.beijingqiche, R.drawable.beiqizhizao,
			R.drawable.benchi, R.drawable.benteng, R.drawable.bentian, R.drawable.biaozhi, R.drawable.bieke,
			R.drawable.binli, R.drawable.biyadi, R.drawable.bujiadi, R.drawable.changan, R.drawable.changanshangyong,
			R.drawable.changcheng, R.drawable.changhe, R.drawable.daoqi, R.drawable.dazhong, R.drawable.dongfengfengdu,
			R.drawable.dongfengfengshen, R.drawable.dongfengfengxing, R.drawable.dongnan, R.drawable.ds, R.drawable.falali,
			R.drawable.feiyate, R.drawable.fengtian, R.drawable.fudi, R.drawable.fute, R.drawable.futian,
			R.drawable.gmc, R.drawable.guanggang, R.drawable.guangqichuanqi, R.drawable.guangqijiao, R.drawable.guanzhi,
			R.drawable.hafei, R.drawable.hafu, R.drawable.haima, R.drawable.hongqi, R.drawable.huanghai,
			R.drawable.huatai, R.drawable.jeep, R.drawable.jianghuai, R.drawable.jiangling, R.drawable.jiebao,
			R.drawable.jilidihao, R.drawable.jiliquanqiuying, R.drawable.jiliyinglun, R.drawable.jinbei, R.drawable.kaersen,
			R.drawable.kaidilake, R.drawable.kelaisile, R.drawable.kenisaike, R.drawable.ktm, R.drawable.lanbojini,
			R.drawable.laosilaisi, R.drawable.leikesasi, R.drawable.leinuo, R.drawable.lianhuaqiche, R.drawable.liebaoqiche,
			R.drawable.lifan, R.drawable.lingmu, R.drawable.linian, R.drawable.linken, R.drawable.lufeng,
			R.drawable.luhu, R.drawable.lutesi, R.drawable.maikailun, R.drawable.mashaladi, R.drawable.mazida,
			R.drawable.mg, R.drawable.mini, R.drawable.mogen, R.drawable.nazhijie, R.drawable.oubao,
			R.drawable.ouge, R.drawable.oulang, R.drawable.qichen, R.drawable.qirui, R.drawable.qiya,
			R.drawable.richan, R.drawable.rongwei, R.drawable.ruhu, R.drawable.ruiqi, R.drawable.sanling,
			R.drawable.shenbao, R.drawable.shijue, R.drawable.shuanghuan, R.drawable.shuanglong, R.drawable.sibalu,
			R.drawable.sikeda, R.drawable.siming, R.drawable.smart, R.drawable.tesila, R.drawable.weilin,
			R.drawable.weiziman, R.drawable.woerwo, R.drawable.xiandai, R.drawable.xiyate, R.drawable.xuefulan,
			R.drawable.xuetielong, R.drawable.yemaqiche, R.drawable.yingfeinidi, R.drawable.yiqi, R.drawable.yongyuan,
			R.drawable.zhonghua, R.drawable.zhongtai, R.drawable.zhongxing, R.drawable._other };

	/**
	 * CarBrandFilter calls this with the current filter text: any non-empty text hides the index
	 * bar, and null or empty text shows it.
	 */
	final void updateIndexBar(String filterText) {
		if (filterText != null && filterText.length() > 0) {
			listView.setIndexBarVisibility(false);
			return;
		}
		listView.setIndexBarVisibility(true);
	}

	/**
	 * The sort task calls this after each rebuild, so every call replaces the adapter and the
	 * header, index bar and preview views with new ones. The adapter gets the same displayList and
	 * sectionPositions objects the task filled, and it also serves as the list's scroll listener.
	 */
	final void setupAdapter() {
		adapter = new CarBrandPinnedHeaderAdapter(this, displayList,
				sectionPositions);
		adapter.setItemsAndIcons(brandKeys, brandIcons);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CarBrandClickListener(this));
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView = inflater.inflate(R.layout.section_row_view, listView, false);
		listView.setPinnedHeaderView(headerView);
		IndexBarView indexBarView = (IndexBarView) inflater.inflate(
				R.layout.index_bar_view, listView, false);
		// The index bar is handed the same list objects as the adapter, so both work from the rows
		// built by the last sort.
		indexBarView.setData(listView, displayList, sectionPositions);
		listView.setIndexBarView(indexBarView);
		View previewView = inflater.inflate(R.layout.preview_view, listView, false);
		listView.setPreviewView(previewView);
		listView.setOnScrollListener(adapter);
	}

	/**
	 * Must run before loadBrands, because the sort task clears and fills the three lists created
	 * here and switches the list, progress bar and empty view found here.
	 */
	public void initViews() {
		setTitleBar(new CarBrandFinishListener(this), "选择车型", null, null);
		allBrands = new ArrayList<String>(Arrays.asList(brandKeys));
		sectionPositions = new ArrayList<Integer>();
		displayList = new ArrayList<String>();
		listView = (PinnedHeaderListView) findViewById(R.id.lsv_models);
		progressBar = (ProgressBar) findViewById(R.id.pro_bar);
		emptyView = (TextView) findViewById(R.id.tv_empty);
	}

	/**
	 * Sorts the full list in the background; the result appears through setupAdapter once the task
	 * ends.
	 */
	public void loadBrands() {
		new CarBrandSortTask(this).execute(new ArrayList[] { allBrands });
	}

	// Replaces the app database with the car library bundled in the assets
	public boolean copyDatabase() {
		// The file is removed first, so each call writes a fresh copy from the assets.
		File file = getDatabasePath("car_library.db");

		if (file != null) {
			file.delete();
		}
		LogUtil2.debug(tag, file.getAbsolutePath());
		LogUtil2.debug(tag, "exist: " + file.exists());
		if (!file.exists() || file.length() <= 1000) {
			InputStream input;
			FileOutputStream output;
			try {
				input = getAssets().open("car_library.db");
				// Creates the parent directory in case it does not exist yet; opening the
				// FileOutputStream would fail without it.
				file.getParentFile().mkdirs();
				output = new FileOutputStream(file);
				byte buffer[] = new byte[1024];
				// Copies in 1 KB chunks until read returns -1 at the end of the asset; only len
				// bytes are written each time, so a short final read adds no padding.
				do {
					int len = input.read(buffer);
					if (len == -1)
						break;
					output.write(buffer, 0, len);
				} while (true);

				input.close();
				output.close();
			} catch (IOException e) {
				e.printStackTrace();
				// A failed copy removes the partial file and reports false.
				file.delete();
				return false;
			}
			LogUtil2.debug(tag, "exist: " + file.exists());
		}
		return true;
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		// Only RESULT_OK forwards anything; any other result leaves this screen open so another
		// brand can be picked.
		if (result == Activity.RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtras(data.getExtras());
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_car_brand);
		copyDatabase();
		initViews();
		loadBrands();
	}

}
