/*
 * Displays the ratings a user has received: three percentage bars, a total count with an average
 * star score, and a paged list of individual evaluations. The view is built in onCreateView, and
 * every onResume calls loadData, which sends three independent requests: evaluation statistics,
 * user-center summary and the first page of evaluations. Each request carries a callback that
 * holds this fragment, and the callbacks deliver results back through the package-private show
 * methods and fields. Paging state lives in pageIndex, which is shared by loadFirstPage and
 * loadNextPage.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.adapter.EvaluateMineAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.EvaludateInfo;
import com.selvifen.model.PersonInfo;
import com.selvifen.model.User;
import com.selvifen.util.NumberFormatUtil;
import com.selvifen.view.CommonRatingBar;
import com.selvifen.view.LinearLayoutForListView;

/**
 * Description: 我收到的评价列表
 */
public class PassengerEvaluateMeFragment extends BaseFragment {
    private String userId;
    /**
     * Chooses which set of counters showPersonEvaluate reads, and is sent as the string "2" with
     * every request.
     */
    private int evaluateType = 2;
    private ProgressBar punctualBar, politeBar, seeAgainBar;
    private TextView punctualText, politeText, seeAgainText;

    private View rootView;
    LinearLayoutForListView listView;
    PullToRefreshScrollView refreshScroll;

    /**
     * One-based page number for the request in flight; a failed next-page request still leaves it
     * advanced.
     */
    int pageIndex = 1;
    EvaluateMineAdapter evaluateAdapter;

    /**
     * First-page and next-page results go to separate callback instances, so each response can be
     * told apart by where it arrives.
     */
    private final ResultCallback firstPageCallback = new PassengerEvaluateCallback(this);
    private ResultCallback nextPageCallback = new PassengerEvaluateMoreCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.t_evaluate_home_passenger, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Each value fills both a bar and its label, so 75 sets the bar to 75 and the text to "75%".
     */
    private void setProgressBars(int punctualPercent, int politePercent, int seeAgainPercent) {
        punctualBar.setProgress(punctualPercent);
        politeBar.setProgress(politePercent);
        seeAgainBar.setProgress(seeAgainPercent);

        punctualText.setText(punctualPercent + "%");
        politeText.setText(politePercent + "%");
        seeAgainText.setText(seeAgainPercent + "%");
    }

    void showPersonEvaluate(PersonInfo person) {
        int evaluateSum;
        int evaluatePunctualSum;
        int evaluateSeeAgainSum;
        int evaluatePoliteSum;
        // evaluateSum is parsed from a string with default 0, and trim() throws
        // NullPointerException if the getter returns null.
        if (evaluateType == 1) {// passenger
            evaluateSum = NumberFormatUtil.string2Int(person.getU_p_evaluate_sum().trim(), 0);
            evaluatePunctualSum = person.getU_p_evaluate_punctural_sum();
            evaluateSeeAgainSum = person.getU_p_evaluate_see_again_sum();
            evaluatePoliteSum = person.getU_p_evaluate_politely_sum();
            // With no evaluations, all bars show 100 rather than dividing by zero.
            if (evaluateSum <= 0) {// 没有评价
                setProgressBars(100, 100, 100); // 设置100%，全部满
            } else {
                // Counts are cast to double before dividing, so 15 punctual out of 20 gives 0.75,
                // not the integer 0.
                int punctualPercent = NumberFormatUtil.double2Percentage(((double) evaluatePunctualSum) / evaluateSum);
                int politePercent = NumberFormatUtil.double2Percentage(((double) evaluatePoliteSum) / evaluateSum);
                int seeAgainPercent = NumberFormatUtil.double2Percentage(((double) evaluateSeeAgainSum) / evaluateSum);
                setProgressBars(punctualPercent, politePercent, seeAgainPercent);
            }
        } else if (evaluateType == 2) {// driver
            evaluateSum = NumberFormatUtil.string2Int(person.getU_d_evaluate_sum().trim(), 0);
            evaluatePunctualSum = person.getU_d_evaluate_punctural_sum();
            evaluateSeeAgainSum = person.getU_d_evaluate_see_again_sum();
            int evaluateSpecLocationSum = person.getU_d_evaluate_spec_location_sum();
            if (evaluateSum <= 0) { // 没有评价
                setProgressBars(100, 100, 100); // 设置100%，全部满
            } else {
                int punctualPercent = NumberFormatUtil.double2Percentage(((double) evaluatePunctualSum) / evaluateSum);
                int seeAgainPercent = NumberFormatUtil.double2Percentage(((double) evaluateSeeAgainSum) / evaluateSum);
                int specLoPercent = NumberFormatUtil.double2Percentage(((double) evaluateSpecLocationSum) / evaluateSum);
                // In this branch the second and third bars receive the see-again and
                // specified-location ratios.
                setProgressBars(punctualPercent, seeAgainPercent, specLoPercent);
            }
        }
    }

    void showEvaluateInfo(EvaludateInfo evaluation) {
        TextView evaluateSumView = (TextView) rootView.findViewById(R.id.u_evaluate_sum);
        TextView scoreTxt = (TextView) rootView.findViewById(R.id.score);
        CommonRatingBar scoreStar = (CommonRatingBar) rootView.findViewById(R.id.scoreStar);
        int evaluateSum = evaluation.getU_d_evaluate_sum();
        evaluateSumView.setText("(" + evaluateSum + "次)");
        int score = 0;
        try {
            // Integer division truncates, so a total score of 47 over 10 evaluations gives 4. A
            // zero count throws ArithmeticException, which is swallowed and leaves score at 0.
            score = evaluation.getU_d_evaluate_score() / evaluateSum;
        } catch (Exception e) {
        }
        scoreTxt.setText(score + "分");
        // The same truncated integer drives both the "分" label and the number of selected stars.
        scoreStar.setNumSelected(score);
    }

    public void initViews() {
        User user = SelviFenApplication.getInstance().loadUser();
        userId = user.getU_id();
        // The inflated layout's root must itself be a PullToRefreshScrollView, or this cast throws
        // ClassCastException.
        refreshScroll = (PullToRefreshScrollView) rootView;
        listView = (LinearLayoutForListView) rootView.findViewById(R.id.orderList);
        punctualBar = (ProgressBar) rootView.findViewById(R.id.punctualBar);
        politeBar = (ProgressBar) rootView.findViewById(R.id.politeBar);
        seeAgainBar = (ProgressBar) rootView.findViewById(R.id.seeAgainBar);
        punctualText = (TextView) rootView.findViewById(R.id.punctualText);
        politeText = (TextView) rootView.findViewById(R.id.politeText);
        seeAgainText = (TextView) rootView.findViewById(R.id.seeAgainText);
        // BOTH enables both pull-down and pull-up gestures on the scroll view.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new PassengerEvaluateRefreshListener(this));
    }

    @Override
    public void loadData() {
        loadPersonInfo();
        loadEvaluateSummary();
        loadFirstPage();
    }

    /**
     * Resetting to 1 before the request makes a refresh start over at the first page of 10 items.
     */
    public void loadFirstPage() {
        pageIndex = 1;
        try {
            ApiClient.getUserEvaluations(userId, evaluateType + "", pageIndex, 10, firstPageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadNextPage() {
        // Incremented before the call, so the request asks for the next unseen page.
        pageIndex++;
        try {
            ApiClient.getUserEvaluations(userId, evaluateType + "", pageIndex, 10, nextPageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadEvaluateSummary() {
        ApiClient.getUserCenter(userId, new PassengerUserCenterCallback(this));
    }

    /**
     * Reads the user id again from the application instead of the userId field, and requests
     * statistics for the current evaluateType.
     */
    public void loadPersonInfo() {
        User user = SelviFenApplication.getInstance().loadUser();
        String userID = user.getU_id();
        try {
            ApiClient.getEvaluateStatistics(userID, evaluateType + "", new PassengerEvaluateInfoCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
