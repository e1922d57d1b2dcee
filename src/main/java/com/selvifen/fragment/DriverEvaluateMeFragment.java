/*
 * Shows the logged-in user's evaluations as a pull-to-refresh scrolling list, headed by the total
 * evaluation count, an average score and a rating bar. Each resume requests the statistics and the
 * first page of ten evaluations, and results come back through the callback objects that hold this
 * fragment.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.adapter.EvaluateMineAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.EvaludateInfo;
import com.selvifen.view.CommonRatingBar;
import com.selvifen.view.LinearLayoutForListView;

public class DriverEvaluateMeFragment extends BaseFragment {
	private View rootView;
	private String userId;
	/**
	 * Sent as the string "1" with both the statistics and list requests.
	 */
	private int type = 1;
	int pageNumber = 1;
	PullToRefreshScrollView refreshScrollView;
	LinearLayoutForListView listView;
	EvaluateMineAdapter adapter;
	private final ResultCallback firstPageCallback = new EvaluateFirstPageCallback(this);
	private ResultCallback nextPageCallback = new EvaluateNextPageCallback(this);

	void showEvaluateInfo(EvaludateInfo info) {
		((TextView) rootView.findViewById(R.id.totalEvaluateText)).setText("(" + info.getU_p_evaluate_sum() + "次)");

		TextView totalScoreText = (TextView) rootView.findViewById(R.id.totalScoreText);
		int score = 0;
		try {
			// Integer division truncates: a total score of 23 over 5 evaluations shows 4. With
			// zero evaluations the ArithmeticException is swallowed and the score stays 0.
			score = info.getU_p_evaluate_score() / info.getU_p_evaluate_sum();
		} catch (Exception e) {
		}
		totalScoreText.setText(score + "分");
		((CommonRatingBar) rootView.findViewById(R.id.commonRatingBar)).setNumSelected(score);

	}

	public void initView() {
		userId = SelviFenApplication.getInstance().loadUser().getU_id();
		// The layout's root must itself be a PullToRefreshScrollView, or this cast throws.
		refreshScrollView = (PullToRefreshScrollView) rootView;
		listView = (LinearLayoutForListView) rootView.findViewById(R.id.listView);
		// BOTH enables pull-down and pull-up gestures.
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScrollView.setOnRefreshListener(new DriverEvaluateRefreshListener(this));
	}

	@Override
	public void loadData() {
		loadEvaluateInfo();
		loadFirstPage();
	}

	public void loadFirstPage() {
		// Resetting here makes a later loadNextPage request page 2.
		pageNumber = 1;
		try {
			ApiClient.getUserEvaluations(userId, type + "", pageNumber, 10, firstPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void loadNextPage() {
		// Incremented before the request, so successive calls walk pages 2, 3 and onward.
		pageNumber++;
		try {
			ApiClient.getUserEvaluations(userId, type + "", pageNumber, 10, nextPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载评价统计信息
	 */
	public void loadEvaluateInfo() {
		String u_id = SelviFenApplication.getInstance().loadUser().getU_id();
		try {
			ApiClient.getEvaluateStatistics(u_id, type + "", new EvaluateInfoCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must be inflated before initView, which finds every view through rootView.
		rootView = inflater.inflate(R.layout.fragment_evaluate_list, container, false);
		initView();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, not only the first display.
		loadData();
	}

}
