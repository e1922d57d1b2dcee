/*
 * Shows another user's profile screen. It reads a person type, a user id and an optional say-info
 * object from the launching intent, binds the views, then requests the user-center data and the
 * first page of evaluations. The result callbacks pass data back to showPersonInfo, showUserCenter
 * and showEvaluateRating, which fill in the header, photo grid, tag rows and rating bars. Person
 * type 1 or 2 decides which counters, labels and sections appear, and type 2 adds car details and
 * a pair of tabs. loadFirstPage and loadNextPage share currentPage and listType to page through
 * evaluations ten at a time.
 */
package com.selvifen.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyPullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.ImagePagerActivity;
import com.selvifen.adapter.EvaluateListAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.DriverAndPassengerSayInfo;
import com.selvifen.model.Label;
import com.selvifen.model.PersonInfo;
import com.selvifen.model.UserCenter;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.NumberFormatUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.ProfessionUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;
import com.selvifen.view.LinearLayoutForListView;
import com.selvifen.view.MyGridView;

import java.util.ArrayList;

/**
 * Also serves as the click listener for the back, friend, like, tab and avatar views registered in
 * initViews, and dispatches on view id in onClick.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Starts as the "u_id" intent extra; loadData may replace it with an id taken from sayInfo
	 * before any request is sent.
	 */
	private String userId;
	private String avatarUrl;
	private CircleImageView avatarImage;
	private TextView nicknameText;
	private ImageView genderImage;
	private TextView professionText;
	private TextView ageText;
	private ImageView companyLogoImage;
	private LinearLayout sayInfoSection, evaluateSection, photoSection;
	private TextView emptyHintText;
	private RelativeLayout tabOneContent;
	private TextView tabOneText, tabTwoText;
	private View tabTwoIndicator, tabOneIndicator;
	private TextView noCarPicText;
	private ImageView carPicImage;
	private TextView carColorText, carModelText, carPlateText;
	private MyGridView photoGrid;
	private LinearLayout photoGridSection;
	private TextView noPhotoText;
	LinearLayoutForListView commentList;
	EvaluateListAdapter commentAdapter;
	MyPullToRefreshScrollView scrollView;
	private DriverAndPassengerSayInfo sayInfo;
	private LinearLayout hometownContainer, tagsContainer, hobbyContainer, placeContainer, dreamContainer;
	private TextView hometownEmptyText, tagsEmptyText, hobbyEmptyText, placeEmptyText, dreamEmptyText;
	private TextView amountText, ratingText;
	private CommonRatingBar ratingBar;
	private TextView punctualLabel, politeLabel, seeAgainLabel;
	private ProgressBar punctualProgress, politeProgress, seeAgainProgress;
	private TextView punctualPercentText, politePercentText, seeAgainPercentText;
	TextView remarkText;
	LinearLayout labelsLayout;
	private ImageView backButton;
	ImageView friendButton;
	TextView likeButton;
	LinearLayout friendContainer, driverContainer, passengerContainer;
	View dividerView;
	private View headerView;
	/**
	 * Bottom edge of the header view, recorded in onWindowFocusChanged once layout has given it a
	 * real position.
	 */
	int headerBottom;

	/**
	 * Set from the user-center response; while true, a tap on the friend button sends no
	 * add-friend request.
	 */
	private boolean isFriend = false;
	/**
	 * Records the last tab tapped (0 or 1); onClick is the only place in this class that writes
	 * it.
	 */
	private int selectedTab = 0;
	/**
	 * One-based evaluation page; loadFirstPage resets it to 1 and loadNextPage increments it
	 * before each request.
	 */
	int currentPage = 1;
	/**
	 * List type sent with evaluation requests; loadData sets it to match personType, and it stays
	 * 1 for any other type.
	 */
	private int listType = 1;

	PersonInfo personInfo;
	int pageCount = 0;
	/**
	 * Parsed from the "person_type" extra: 1 selects the u_p_ counters, 2 selects the u_d_
	 * counters plus car details, and 0 (the parse fallback) selects neither.
	 */
	int personType;

	/**
	 * Each callback is built with this activity so its response handler can update the views here.
	 */
	private final ResultCallback userInfoCallback = new UserInfoLoadCallback(this);
	
	private final ResultCallback firstPageCallback = new UserInfoEvaluateCallback(this);

	/**
	 * Unlike the other callbacks, this field is not final.
	 */
	private ResultCallback nextPageCallback = new UserInfoMoreEvaluateCallback(this);

	private final ResultCallback likeCallback = new UserInfoFollowCallback(this);

	private final ResultCallback addFriendCallback = new UserInfoAddFriendCallback(this);

	/**
	 * Inflates a detail button for a tag row. Tapping it opens the listener with the row title and
	 * the full word list, including the tags that did not fit on screen.
	 */
	private View createTagDetailView(String className, ArrayList<String> stringList) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.item_user_info_detail, null);
		ImageView detailBtn = (ImageView) contentView.findViewById(R.id.userInfoDetail1Btn);
		detailBtn.setOnClickListener(new UserInfoCarClickListener(this, className, stringList));
		return contentView;
	}

	/**
	 * Returns null, not an empty list, for a null or empty input. fillTagLayout treats both the
	 * same and shows its empty text.
	 */
	private ArrayList<String> toTagStrings(ArrayList<Label> fullList) {
		ArrayList<String> tagStrings = null;
		if (fullList != null && fullList.size() > 0) {
			int count = fullList.size();
			tagStrings = new ArrayList<String>();
			for (int index = 0; index < count; index++) {
				tagStrings.add(fullList.get(index).getTag());
			}
		}
		return tagStrings;
	}

	/**
	 * switchTab(1) colours tabOneText red and shows tabOneContent while hiding evaluateSection.
	 * Any other value colours tabTwoText red and shows evaluateSection. The active tab's indicator
	 * is set to a fully transparent colour and the inactive one to the dark text colour.
	 */
	private void switchTab(int tab) {
		if (tab == 1) {
			tabOneText.setTextColor(getResources().getColor(R.color.red_color));
			tabOneIndicator.setBackgroundColor(Color.parseColor("#00ffffff"));

			tabTwoText.setTextColor(getResources().getColor(R.color.text_color_black23));
			tabTwoIndicator.setBackgroundColor(getResources().getColor(R.color.text_color_black23));
			tabOneContent.setVisibility(View.VISIBLE);
			evaluateSection.setVisibility(View.GONE);
		} else {
			tabOneText.setTextColor(getResources().getColor(R.color.text_color_black23));
			tabOneIndicator.setBackgroundColor(getResources().getColor(R.color.text_color_black23));
			tabTwoText.setTextColor(getResources().getColor(R.color.red_color));
			tabTwoIndicator.setBackgroundColor(Color.parseColor("#00ffffff"));
			tabOneContent.setVisibility(View.GONE);
			evaluateSection.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each rate is used both as the progress value and as the "N%" label, so callers pass whole
	 * percentages such as 100.
	 */
	private void setRatingProgress(int punctualRate, int politeRate, int seeAgainRate) {
		punctualProgress.setProgress(punctualRate);
		politeProgress.setProgress(politeRate);
		seeAgainProgress.setProgress(seeAgainRate);
		punctualPercentText.setText(punctualRate + "%");
		politePercentText.setText(politeRate + "%");
		seeAgainPercentText.setText(seeAgainRate + "%");
	}

	/**
	 * Rebuilds one tag row so it fits on a single line: tags are added left to right while their
	 * summed width plus the detail button's width stays under the container width. The first tag
	 * that would cross that limit is replaced by the detail button and the loop stops. Example:
	 * container 300px, button 40px, three tags of 100px each. The sums are 140 (add), 240 (add)
	 * and 340 (not under 300), so the row shows two tags and the button. If every tag fits, no
	 * button is added.
	 */
	private void fillTagLayout(LinearLayout tagLayout, TextView emptyText, String title, ArrayList<String> words) {
		tagLayout.removeAllViews();
		// Read before any children are added. If the container has not been laid out yet this is
		// 0, so the first tag already fails the check and only the detail button appears.
		int containerWidth = tagLayout.getMeasuredWidth();
		if (words != null && words.size() > 0) {
			emptyText.setVisibility(View.GONE);
			int tagCount = words.size();
			View detailButton = createTagDetailView(title, words);
			// measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural width
			// without needing a parent.
			detailButton.measure(0, 0);
			int currentViewsTotalWidth = 0;
			// add tags while they still leave room for the detail button, then show the button instead
			for (int index = 0; index < tagCount; index++) {
				View v = createTagView(words.get(index));
				v.measure(0, 0);
				int tagViewWidth = v.getMeasuredWidth();
				currentViewsTotalWidth += tagViewWidth;
				if (currentViewsTotalWidth + detailButton.getMeasuredWidth() < containerWidth) {
					tagLayout.addView(v);
				} else {
					tagLayout.addView(detailButton);
					break;
				}
			}
		} else {
			// With no words, the emptyText view itself is placed back into the row that
			// removeAllViews just cleared.
			emptyText.setVisibility(View.VISIBLE);
			tagLayout.addView(emptyText);
		}
	}

	/**
	 * Fills the profile header and the overall rating from a PersonInfo. A null argument leaves
	 * every view unchanged.
	 */
	void showPersonInfo(PersonInfo per) {
		if (per != null) {
			avatarUrl = per.getU_avatar();
			// Sex code "2" uses the female avatar options; "1" and every other value fall back to
			// the male ones.
			if ("1".equals(per.getU_sex())) {
				ImageLoader.getInstance().displayImage(avatarUrl, avatarImage, ImageOptions.maleAvatarOptions);
			} else if ("2".equals(per.getU_sex())) {
				ImageLoader.getInstance().displayImage(avatarUrl, avatarImage, ImageOptions.femaleAvatarOptions);
			} else {
				ImageLoader.getInstance().displayImage(avatarUrl, avatarImage, ImageOptions.maleAvatarOptions);
			}
			// The nickname gets a title suffix ("先生" for code 1, "女士" for code 2). For any other
			// code a non-empty nickname leaves the text view and gender icon untouched.
			if (!TextUtils.isEmpty(per.getU_nickname())) {
				if ("1".equals(per.getU_sex())) {
					nicknameText.setText(per.getU_nickname().trim() + "先生");
					genderImage.setImageDrawable(getResources().getDrawable(R.drawable.boy_gender_icon));
				} else if ("2".equals(per.getU_sex())) {
					nicknameText.setText(per.getU_nickname().trim() + "女士");
					genderImage.setImageDrawable(getResources().getDrawable(R.drawable.girl_gender_icon));
				}
			} else {
				nicknameText.setText("");
			}

			if (!TextUtils.isEmpty(per.getU_age())) {
				ageText.setVisibility(View.VISIBLE);
				ageText.setText(per.getU_age());
			} else {
				ageText.setVisibility(View.GONE);
			}
			String logoUrl = per.getCompany_logo();
			if (!TextUtils.isEmpty(logoUrl)) {
				ImageLoader.getInstance().displayImage(logoUrl, companyLogoImage);
				companyLogoImage.setVisibility(View.VISIBLE);
			} else {
				companyLogoImage.setVisibility(View.GONE);
			}
			String industryCode = per.getU_profession().trim();
			String industryStr = ProfessionUtil.getInstance().getProfession(industryCode);
			// An unknown or empty profession code shows the "未填写" placeholder.
			industryStr = TextUtils.isEmpty(industryStr) ? "未填写" : industryStr;
			professionText.setText("行业：" + industryStr);
			
			int sum = 0;
			int totalScore = 0;
			int evaluateSum = 0;
			// Empty count strings count as 0. Non-empty ones go through Integer.parseInt, so they
			// must hold plain integers.
			if (personType == 1) {
				sum = TextUtils.isEmpty(per.getU_p_startoff_sum()) ? 0 : Integer.parseInt(per.getU_p_startoff_sum());
				totalScore = TextUtils.isEmpty(per.getU_p_evaluate_score()) ? 0 : Integer.parseInt(per.getU_p_evaluate_score());
				evaluateSum = TextUtils.isEmpty(per.getU_p_evaluate_sum()) ? 0 : Integer.parseInt(per.getU_p_evaluate_sum());
				amountText.setText("（共乘" + sum + "次）");
			} else if (personType == 2) {
				// The car picture click handler is bound only for type 2, the only branch that
				// fills in car details.
				carPicImage.setOnClickListener(new UserInfoCarPicClickListener(this, per));
				sum = TextUtils.isEmpty(per.getU_d_startoff_sum()) ? 0 : Integer.parseInt(per.getU_d_startoff_sum());
				totalScore = TextUtils.isEmpty(per.getU_d_evaluate_score()) ? 0 : Integer.parseInt(per.getU_d_evaluate_score());
				evaluateSum = TextUtils.isEmpty(per.getU_d_evaluate_sum()) ? 0 : Integer.parseInt(per.getU_d_evaluate_sum());
				amountText.setText("（共搭" + sum + "人）");
				String carPath = per.getU_car_pic();
				carColorText.setText(per.getU_car_color());
				carModelText.setText(per.getU_car_model());
				String carNum = per.getU_car_num().trim();
				// Only a 7-character plate is masked, keeping the first character and the last
				// three. For example "A123456" becomes "A***456". Any other length leaves the
				// plate text as it was.
				if (!TextUtils.isEmpty(carNum) && carNum.length() == 7) {
					carPlateText.setText(carNum.substring(0, 1) + "***" + carNum.substring(4));
				}

				if (!TextUtils.isEmpty(carPath)) {
					noCarPicText.setVisibility(View.GONE);
					carPicImage.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(carPath, carPicImage);
				} else {
					carPicImage.setVisibility(View.GONE);
					noCarPicText.setVisibility(View.VISIBLE);
				}
			}
			// The average uses integer division, so a total score of 23 over 5 evaluations shows
			// 4. With no evaluations, the maximum rating from resources is shown instead of
			// dividing by zero.
			if (evaluateSum != 0) {
				int rate = totalScore / evaluateSum;
				ratingBar.setNumSelected(totalScore / evaluateSum);
				ratingText.setText("" + rate);
			} else {
				ratingBar.setNumSelected(getResources().getInteger(R.integer.rating_max));
				ratingText.setText(getResources().getString(R.string.rating_max));
			}
		}
	}

	/**
	 * Applies the user-center response: friend and like state, the photo grid, four tag rows and
	 * the hometown row.
	 */
	void showUserCenter(UserCenter userCenter) {
		isFriend = userCenter.is_friend();
		boolean isUserLiked = userCenter.is_liked();
		int likedCount = userCenter.getLiked_count();
		if (isFriend) {
			friendButton.setImageResource(R.drawable.added_before_user_list_item);
		} else {
			friendButton.setImageResource(R.drawable.addfriend_user_info_btn);
		}
		likeButton.setText("" + likedCount);
		// The coloured star appears only when the viewer has liked the user and the count is
		// positive; otherwise the grey star is used.
		if (likedCount > 0 && isUserLiked) {
			likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.collect_star_icon), null, null, null);
		} else {
			likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.collect_star_icon_gray), null, null, null);
		}

		ArrayList<String> photoList = userCenter.getPic_list();
		int pxHeight = dpToPx(this, 150);
		photoSection.setVisibility(View.VISIBLE);
		// With no photos, the grid section is fixed at 150dp. For type 2 the "no photo" text
		// replaces the grid; for other types the whole photo section is hidden.
		if (photoList == null || photoList.size() <= 0) {
			photoGridSection.getLayoutParams().height = pxHeight;
			if (personType == 2) {
				noPhotoText.setVisibility(View.VISIBLE);
				photoGrid.setVisibility(View.GONE);
			} else {
				photoSection.setVisibility(View.GONE);
			}
		} else {
			photoGridSection.setVisibility(View.VISIBLE);
			noPhotoText.setVisibility(View.GONE);
			photoGrid.setVisibility(View.VISIBLE);
			// The screen width is passed to the adapter along with the photo URLs. Taps on the
			// grid open the photo list at the tapped item.
			int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
			UserInfoPhotoAdapter adapter = new UserInfoPhotoAdapter(this, photoList, windowWidth);
			photoGrid.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			photoGrid.setOnItemClickListener(new UserInfoPhotoClickListener(this, photoList));
		}

		// Each row gets its title so the detail button can label the full-list view it opens.
		fillTagLayout(tagsContainer, tagsEmptyText, "印象标签", toTagStrings(userCenter.getTag_list()));
		fillTagLayout(hobbyContainer, hobbyEmptyText, "兴趣爱好", toTagStrings(userCenter.getHobby_list()));
		fillTagLayout(placeContainer, placeEmptyText, "常出没地", toTagStrings(userCenter.getPlace_list()));
		fillTagLayout(dreamContainer, dreamEmptyText, "梦想", toTagStrings(userCenter.getDream_list()));

		PersonInfo person = userCenter.getUser_info();
		// The hometown is appended as a single tag view; no width check is needed for one item.
		if (userCenter.getUser_info() != null && !TextUtils.isEmpty(person.getU_hometown().trim())) {
			hometownEmptyText.setVisibility(View.GONE);
			hometownContainer.addView(createTagView(person.getU_hometown()));
		} else {
			hometownEmptyText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Inflates one tag chip and sets its text. fillTagLayout measures these chips to decide how
	 * many fit.
	 */
	private View createTagView(String content) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.item_user_info_part, null);
		((TextView) contentView.findViewById(R.id.userInfoHobbyText)).setText(content);
		return contentView;
	}

	/**
	 * Turns evaluation counts into three percentage bars. For type 1 the slots are punctual,
	 * polite and see-again. For type 2 the second slot gets the see-again rate and the third the
	 * specified-location rate, which matches the labels initViews sets for that type. A sum of 0
	 * or less shows all three bars at 100.
	 */
	void showEvaluateRating(PersonInfo person) {
		if (personType == 1) {
			int sum = NumberFormatUtil.string2Int(person.getU_p_evaluate_sum().trim(), 0);
			int punctualSum = person.getU_p_evaluate_punctural_sum();
			int seeAgainSum = person.getU_p_evaluate_see_again_sum();
			int politeSum = person.getU_p_evaluate_politely_sum();
			if (sum <= 0) {
				setRatingProgress(100, 100, 100);
			} else {
				// Each rate is the share of evaluations with that mark, e.g. 9 punctual out of 12
				// passes 0.75 to double2Percentage.
				int punctualRate = NumberFormatUtil.double2Percentage(1.0d * punctualSum / sum);
				int politeRate = NumberFormatUtil.double2Percentage(1.0d * politeSum / sum);
				int seeAgainRate = NumberFormatUtil.double2Percentage(1.0d * seeAgainSum / sum);
				setRatingProgress(punctualRate, politeRate, seeAgainRate);
			}
		} else if (personType == 2) {
			int sum = NumberFormatUtil.string2Int(person.getU_d_evaluate_sum().trim(), 0);
			int punctualSum = person.getU_d_evaluate_punctural_sum();
			int seeAgainSum = person.getU_d_evaluate_see_again_sum();
			int specLocationSum = person.getU_d_evaluate_spec_location_sum();
			if (sum <= 0) {
				setRatingProgress(100, 100, 100);
			} else {
				int punctualRate = NumberFormatUtil.double2Percentage(1.0d * punctualSum / sum);
				int seeAgainRate = NumberFormatUtil.double2Percentage(1.0d * seeAgainSum / sum);
				int specLocationRate = NumberFormatUtil.double2Percentage(1.0d * specLocationSum / sum);
				setRatingProgress(punctualRate, seeAgainRate, specLocationRate);
			}
		}
	}

	/**
	 * Adds 0.5 before truncating so the result rounds to the nearest pixel. Example: 150dp at
	 * density 2.0 gives 300.5, stored as 300.
	 */
	public int dpToPx(Context context, float dp) {
		return (int) (0.5F + dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * The extras "image_urls" and "image_index" carry the full URL list and the starting position
	 * to the image pager.
	 */
	protected void openImagePager(int index, ArrayList<String> imageUrls) {
		Intent i = new Intent(this, ImagePagerActivity.class);
		i.putExtra("image_urls", imageUrls);
		i.putExtra("image_index", index);
		startActivity(i);
	}

	/**
	 * Binds every view and sets the type-specific labels and sections. It must run after
	 * personType is read and before any show* method touches these fields.
	 */
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.title_back_img);
		friendButton = (ImageView) findViewById(R.id.userInfoFriendBtn);
		likeButton = (TextView) findViewById(R.id.userInfoLikeBtn);// 关注
		friendContainer = (LinearLayout) findViewById(R.id.userInfoFriendContainer);
		driverContainer = (LinearLayout) findViewById(R.id.driverContainer);
		passengerContainer = (LinearLayout) findViewById(R.id.passengerContainer);
		dividerView = findViewById(R.id.userInfoDivider);
		headerView = findViewById(R.id.userInfoHeader);

		nicknameText = (TextView) findViewById(R.id.userInfoUserNameText);
		genderImage = (ImageView) findViewById(R.id.userInfoSexImg);
		professionText = (TextView) findViewById(R.id.userInfoProfessionText);
		ageText = (TextView) findViewById(R.id.userInfoAgeText);
		companyLogoImage = (ImageView) findViewById(R.id.userInfoLogoImg);
		avatarImage = (CircleImageView) findViewById(R.id.userInfoAvatarImg);

		photoSection = (LinearLayout) findViewById(R.id.userInfoPhotoSetion);
		sayInfoSection = (LinearLayout) findViewById(R.id.userInfoSayInfoSetion);
		evaluateSection = (LinearLayout) findViewById(R.id.userInfoEvaluateSection);

		tabOneContent = (RelativeLayout) findViewById(R.id.tabOneContent);
		tabOneText = (TextView) findViewById(R.id.tabOneText);
		tabTwoText = (TextView) findViewById(R.id.tabTwoText);
		tabTwoIndicator = findViewById(R.id.tabTwoIndicator);
		tabOneIndicator = findViewById(R.id.tabOneIndicator);
		photoGrid = (MyGridView) findViewById(R.id.userInfoPhotoGridView);
		photoGridSection = (LinearLayout) findViewById(R.id.userInfoPhotoSetion);
		noPhotoText = (TextView) findViewById(R.id.userInfoNoPhotoText);
		noCarPicText = (TextView) findViewById(R.id.userInfoNoCarPicText);
		carPicImage = (ImageView) findViewById(R.id.userInfoCarPicImage);
		carColorText = (TextView) findViewById(R.id.userInfoCarColorText);
		carModelText = (TextView) findViewById(R.id.userInfoCarModelText);
		carPlateText = (TextView) findViewById(R.id.userInfoCarPlateText);

		hometownContainer = (LinearLayout) findViewById(R.id.userInfoHometownContainer);
		tagsContainer = (LinearLayout) findViewById(R.id.userInfoTagsContainer);
		hobbyContainer = (LinearLayout) findViewById(R.id.userInfoHobbyContainer);
		placeContainer = (LinearLayout) findViewById(R.id.userInfoPlaceContainer);
		dreamContainer = (LinearLayout) findViewById(R.id.userInfoDreamContainer);
		hometownEmptyText = (TextView) findViewById(R.id.userInfoHometownEmptyText);
		tagsEmptyText = (TextView) findViewById(R.id.userInfoTagsEmptyText);
		hobbyEmptyText = (TextView) findViewById(R.id.userInfoHobbyEmptyText);
		placeEmptyText = (TextView) findViewById(R.id.userInfoPlaceEmptyText);
		dreamEmptyText = (TextView) findViewById(R.id.userInfoDreamEmptyText);
		emptyHintText = (TextView) findViewById(R.id.userInfoHobbyText);

		amountText = (TextView) findViewById(R.id.userInfoEvaluteTitleText);
		ratingBar = (CommonRatingBar) findViewById(R.id.userInfoRatingBar);
		ratingText = (TextView) findViewById(R.id.userInfoRatingText);

		punctualProgress = (ProgressBar) findViewById(R.id.userInfoPunctualProgress);
		politeProgress = (ProgressBar) findViewById(R.id.userInfoPoliteProgress);
		seeAgainProgress = (ProgressBar) findViewById(R.id.userInfoSeeAgainProgress);
		punctualPercentText = (TextView) findViewById(R.id.userInfoPunctualPercentText);
		politePercentText = (TextView) findViewById(R.id.userInfoPolitePercentText);
		seeAgainPercentText = (TextView) findViewById(R.id.userInfoSeeAgainPercentText);

		punctualLabel = (TextView) findViewById(R.id.userInfoPunctualText);
		politeLabel = (TextView) findViewById(R.id.userInfoPoliteText);
		seeAgainLabel = (TextView) findViewById(R.id.userInfoSeeAgainText);

		remarkText = (TextView) findViewById(R.id.userInfoPunctualRemarkText);
		labelsLayout = (LinearLayout) findViewById(R.id.userInfoPunctualLabelsLayout);

		commentList = (LinearLayoutForListView) findViewById(R.id.userInfoEvaluteList);
		scrollView = (MyPullToRefreshScrollView) findViewById(R.id.userInfoScrollView);
		scrollView.setOnScrollListener(new UserInfoScrollListener(this));

		// Type 1 hides the say-info section and shows evaluations directly. Type 2 shows the
		// say-info section and starts on switchTab(0), which displays evaluateSection. Any other
		// type sets no labels and changes no sections.
		if (personType == 1) {
			punctualLabel.setText("守时");
			politeLabel.setText("礼貌");
			seeAgainLabel.setText("想再约TA");

			sayInfoSection.setVisibility(View.GONE);
			evaluateSection.setVisibility(View.VISIBLE);
			tabOneContent.setVisibility(View.GONE);
		} else if (personType == 2) {
			punctualLabel.setText("守时");
			politeLabel.setText("想再约TA");
			seeAgainLabel.setText("指定地点接送");

			sayInfoSection.setVisibility(View.VISIBLE);
			switchTab(0);
		}

		// Mode.BOTH enables pulling from the top and from the bottom; the refresh listener decides
		// what each direction loads.
		scrollView.setMode(Mode.BOTH);
		scrollView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		scrollView.getLoadingLayoutProxy().setPullLabel("上拉刷新...");
		scrollView.getLoadingLayoutProxy().setRefreshingLabel("正在帮您刷新...");
		scrollView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新...");
		scrollView.setOnRefreshListener(new UserInfoRefreshListener(this));
		backButton.setOnClickListener(this);
		friendButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		tabOneText.setOnClickListener(this);
		tabTwoText.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
	}

	/**
	 * Requests page 1 with a page size of 10. The result goes to firstPageCallback, kept separate
	 * from nextPageCallback so the two responses can be handled differently. Exceptions from the
	 * request are only logged.
	 */
	public void loadFirstPage() {
		currentPage = 1;
		LogUtil2.log("UserInfoActivity", "-------------currentPage" + currentPage);
		
		try {
			ApiClient.getUserEvaluations(userId, "" + listType, currentPage, 10, firstPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Advances currentPage before requesting, so after the first page the next call asks for page
	 * 2. The page number is not reverted if the call throws.
	 */
	public void loadNextPage() {
		currentPage += 1;
		LogUtil2.log("UserInfoActivity", "-------------currentPage" + currentPage);
		
		try {
			ApiClient.getUserEvaluations(userId, "" + listType, currentPage, 10, nextPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When sayInfo is present, its type-specific id replaces userId. The user-center request is
	 * skipped for an empty id, but the first evaluation page is requested in every case.
	 */
	public void loadData() {
		if (sayInfo != null) {
			if (personType == 1) {
				userId = sayInfo.getE_p_u_id();
			} else if (personType == 2) {
				userId = sayInfo.getE_d_u_id();
			}
		}
		if (!TextUtils.isEmpty(userId)) {
			ApiClient.getUserCenter(userId, userInfoCallback);
		}
		if (personType == 1) {
			listType = 1;
		} else if (personType == 2) {
			listType = 2;
		}
		loadFirstPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the avatar only shows its URL as a toast.
		case R.id.userInfoAvatarImg:
			AppUtils2.showToast(getActivity(), avatarUrl);
			break;
		case R.id.title_back_img:
			finish();
			break;
		case R.id.userInfoLikeBtn:
			// Like and add-friend both require a loaded personInfo with a non-empty id. Add-friend
			// is also skipped when isFriend is already true, and a failure in the like request is
			// ignored silently.
			if (personInfo != null && !TextUtils.isEmpty(personInfo.getU_id())) {
				try {
					ApiClient.likeUser(personInfo.getU_id(), likeCallback);
				} catch (Exception e) {
				}
			}
			break;
		case R.id.userInfoFriendBtn:
			if (personInfo != null && !TextUtils.isEmpty(personInfo.getU_id()) && !isFriend) {
				try {
					ApiClient.addFriend(personInfo.getU_id(), addFriendCallback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tabOneText:
			selectedTab = 0;
			switchTab(0);
			break;
		case R.id.tabTwoText:
			selectedTab = 1;
			switchTab(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);

		try {
			// A missing or non-numeric "person_type" extra makes parseInt throw, and the catch
			// turns that into type 0.
			personType = Integer.parseInt(getIntent().getStringExtra("person_type"));
		} catch (Exception e) {
			personType = 0;
		}
		userId = getIntent().getStringExtra("u_id");
		sayInfo = (DriverAndPassengerSayInfo) getIntent().getSerializableExtra("DriverAndPassengerSayInfo");
		// The extras are read first because initViews branches on personType. loadData comes last
		// so its callbacks find the views already bound.
		initViews();
		loadData();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Before the window has focus the header may not be laid out yet, and getBottom would
		// return 0; each regain of focus refreshes the value.
		if (hasFocus) {
			headerBottom = headerView.getBottom();
		}
	}
}
