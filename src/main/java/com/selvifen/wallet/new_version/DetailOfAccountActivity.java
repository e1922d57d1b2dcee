/*
 * Shows the account detail list with four filter tabs and paging driven by pull gestures. Each
 * request goes through ApiClient with a page number, a page size of 10 and the current type
 * filter. The first-page callback replaces the rows and the next-page callback appends to them,
 * both working on the refreshList, listView and adapter fields shared here. Pulling down or
 * tapping a tab restarts at page one; pulling up requests the next page.
 */
package com.selvifen.wallet.new_version;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;

public class DetailOfAccountActivity extends BaseActivity implements View.OnClickListener {

	PullToRefreshListView refreshList;

	ListView listView;

	AccountDetailAdapter adapter;

	private TextView tabAll;

	private TextView tabThree;

	private TextView tabOne;

	private TextView tabTwo;

	/**
	 * Last requested page: loadFirstPage resets it to 1 and loadNextPage increments it before
	 * sending, so after the first page the next request asks for "2".
	 */
	private int page = 0;

	/**
	 * Type filter sent with every request: null until a tab is tapped, "" for the all tab,
	 * otherwise that tab's code.
	 */
	private String type = null;

	/**
	 * Both callbacks are built once with this activity and reused for every request.
	 */
	private ResultCallback firstPageCallback = new DetailFirstPageCallback(this);
	private ResultCallback nextPageCallback = new DetailNextPageCallback(this);

	public void initViews() {
		initTitleBar();

		tabAll = (TextView) findViewById(R.id.account_detail_tab_all);
		tabAll.setTextColor(Color.parseColor("#51a7ff"));

		tabThree = (TextView) findViewById(R.id.account_detail_tab_three);

		tabOne = (TextView) findViewById(R.id.account_detail_tab_one);

		tabTwo = (TextView) findViewById(R.id.account_detail_tab_two);

		tabAll.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);

		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listView = refreshList.getRefreshableView();
		refreshList.setOnRefreshListener(new DetailRefreshListener(this));
		// The scroll listener offers pulling up only once at least 10 rows, one full page, are
		// listed.
		listView.setOnScrollListener(new DetailScrollListener(this));
	}

	public void loadInitialData() {
		loadFirstPage();
	}

	public void initTitleBar() {
		setTitleBar(new DetailFinishCallback(this), "帐户明细(元)", null, null);
	}

	public void loadFirstPage(){
		page = 1;
		try {
			// The page number is always sent as "1" here. Any exception raised while starting the
			// request is only logged.
			ApiClient.getMoneyDetailsV2("1", "10", type, firstPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab highlights itself, greys the other three, sets its filter and reloads from page
		// one.
		switch (v.getId()) {
			case R.id.account_detail_tab_all: {
				tabAll.setTextColor(Color.parseColor("#51a7ff"));
				tabThree.setTextColor(Color.parseColor("#717171"));
				tabOne.setTextColor(Color.parseColor("#717171"));
				tabTwo.setTextColor(Color.parseColor("#717171"));
				type = "";
				loadFirstPage();
				break;
			}
			case R.id.account_detail_tab_three: {
				tabAll.setTextColor(Color.parseColor("#717171"));
				tabThree.setTextColor(Color.parseColor("#51a7ff"));
				tabOne.setTextColor(Color.parseColor("#717171"));
				tabTwo.setTextColor(Color.parseColor("#717171"));
				type = "3";
				loadFirstPage();
				break;
			}
			case R.id.account_detail_tab_one: {
				tabAll.setTextColor(Color.parseColor("#717171"));
				tabThree.setTextColor(Color.parseColor("#717171"));
				tabOne.setTextColor(Color.parseColor("#51a7ff"));
				tabTwo.setTextColor(Color.parseColor("#717171"));
				type = "1";
				loadFirstPage();
				break;
			}
			case R.id.account_detail_tab_two: {
				tabAll.setTextColor(Color.parseColor("#717171"));
				tabThree.setTextColor(Color.parseColor("#717171"));
				tabOne.setTextColor(Color.parseColor("#717171"));
				tabTwo.setTextColor(Color.parseColor("#51a7ff"));
				type = "2";
				loadFirstPage();
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views, and those views must exist
		// before loading, since the callbacks use refreshList and listView.
		setContentView(R.layout.account_detail_list);
		initViews();
		loadInitialData();
	}

	public void loadNextPage(){
		page ++;
		try {
			ApiClient.getMoneyDetailsV2(""+page, "10", type, nextPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
