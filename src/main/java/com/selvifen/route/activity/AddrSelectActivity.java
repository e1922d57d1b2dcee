/*
 * Map-based address picker. The map centres on the passed-in address, or on the last located
 * position when there is no address or one of its coordinates is zero. Nearby places are then
 * loaded through ApiClient into a single-choice list. retrySearch runs a keyword POI search
 * limited to the current city; its result listener is built around handler, and hideSearchPanel
 * swaps the result list back to the map. The listener classes receive this activity and work on
 * its package-visible fields, so those fields are state shared with them.
 */
package com.selvifen.route.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.adapter.InputAddressAdapter;
import com.selvifen.adapter.MapAddressAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.map.MapSearchResultListener;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.Address;
import com.selvifen.model.Poi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddrSelectActivity extends BaseActivity {

	ListView mapAddressList;
	ListView searchResultList;

	private EditText searchInput;
	private MapSearchResultListener poiResultListener;

	PoiSearch poiSearch;

	private ImageView markerIcon;
	private MapView mapView;
	List<Poi> poiList;

	Address[] addressArray;
	MapAddressAdapter mapAdapter;
	InputAddressAdapter inputAdapter;
	private HashMap<Integer, Boolean> checkedStates;
	private final List checkedAddressList = new ArrayList();
	Address selectedAddress;
	LinearLayout containerLayout;
	BaiduMap baiduMap;
	TextView confirmButton;
	String cityName;
	TextView addressTextView;
	LatLng currentLatLng;
	private Address initialAddress;
	String pendingKeyword;

	private TextWatcher textWatcher = new AddrSearchTextWatcher(this);

	public Handler handler = new AddrSelectSearchHandler(this);

	public final ResultCallback locationCallback = new PoiResultCallback(this);

	/**
	 * Rebuilds the nearby list from poiList with a fresh check map in which only the first entry
	 * is selected; for example, three places give {0:true, 1:false, 2:false}. The shared
	 * checkedAddressList is cleared and handed to the new adapter. A null or empty poiList returns
	 * early and leaves the previous adapter in place.
	 */
	final void updateAdapter() {
		if (poiList == null || poiList.size() == 0) {
			return;
		}
		if (checkedStates != null) {
			checkedStates = null;
		}
		checkedStates = new HashMap();
		for (int i = 0; i < poiList.size(); i++) {
			if (i == 0) {
				checkedStates.put(i, true);
			} else {
				checkedStates.put(i, false);
			}
		}
		if (checkedAddressList.size() > 0) {
			checkedAddressList.clear();
		}
		mapAdapter = new MapAddressAdapter(this, poiList, checkedStates,
				checkedAddressList);
		mapAddressList.setAdapter(mapAdapter);
		mapAddressList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mapAdapter.notifyDataSetChanged();
		mapAddressList
				.setOnItemClickListener(new AddrSelectPoiItemClickListener(this));
	}

	/**
	 * 选中搜索结果后收起结果列表，回到地图
	 */
	final void hideSearchPanel() {
		searchResultList.setVisibility(View.GONE);
		containerLayout.setVisibility(View.VISIBLE);
		hideKeyboard();
	}

	/**
	 * 按输入框中的关键字重新搜索
	 */
	final void retrySearch() {
		String keyword = searchInput.getText().toString();
		// An empty box sends no request, so the earlier results stay shown.
		if (!TextUtils.isEmpty(keyword)) {
			poiSearch.searchInCity(new PoiCitySearchOption().city(cityName).keyword(keyword));
		}
	}

	public void initViews() {

		String title = getIntent().getStringExtra("start_or_end");

		setTitleBar(new AddrSelectCloseListener(this), "地图选址", "确定",
				new AddrSelectConfirmListener(this));

		this.confirmButton = (TextView) findViewById(R.id.back_index_button);
		this.searchInput = (EditText) findViewById(R.id.addr_search_input);
		this.markerIcon = (ImageView) findViewById(R.id.marker_icon);
		this.mapAddressList = (ListView) findViewById(R.id.map_address_list);
		this.searchResultList = (ListView) findViewById(R.id.input_address_list);

		this.containerLayout = (LinearLayout) findViewById(R.id.map_container_layout);
		this.addressTextView = (TextView) findViewById(R.id.addr_text);

		// The marker is green for a start point and red for an end point; any other value keeps
		// the icon from the layout.
		if (!TextUtils.isEmpty(title)) {
			if ((title.equals("start")))
				markerIcon.setImageResource(R.drawable.green_cycle_icon);
			else if ((title.equals("end")))
				markerIcon.setImageResource(R.drawable.red_cycle_icon);
		}

		confirmButton.setOnClickListener(new AddrSelectRetryClickListener(this));

		searchInput.addTextChangedListener(textWatcher);

		searchResultList
				.setOnItemClickListener(new AddrSelectMapItemClickListener(this));

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_search);

		this.initialAddress = ((Address) getIntent().getSerializableExtra(
				"address"));
		this.cityName = getIntent().getStringExtra("current_city");

		// Must come after setContentView, because its findViewById calls need the inflated layout.
		initViews();

		mapView = ((MapView) findViewById(R.id.bmapView));
		mapView.showZoomControls(false);
		mapView.showScaleControl(false);

		baiduMap = mapView.getMap();

		baiduMap.setOnMapStatusChangeListener(new AddrSelectMapStatusListener(
				this));
		// Search results are delivered to the listener, which is given handler, so they reach this
		// activity through that handler.
		poiResultListener = new MapSearchResultListener(handler);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(poiResultListener);

		LatLng ll;
		// A zero latitude or longitude counts as no position, and the map falls back to
		// LocationService's static coordinates.
		if ((this.initialAddress != null)
				&& (this.initialAddress.getLatitude() != 0.0D)
				&& (this.initialAddress.getLongitude() != 0.0D)) {
			ll = new LatLng(this.initialAddress.getLatitude(),
					this.initialAddress.getLongitude());
		} else
			ll = new LatLng(LocationService.latitude,
					LocationService.longitude);
		// The first update only pans to the point; the second pans again and also sets zoom level
		// 14.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(ll, 14.0F);
		baiduMap.animateMapStatus(u);
		baiduMap.animateMapStatus(u2);
		// The stored centre is the point used by the nearby request below.
		this.currentLatLng = ll;

		// Coordinates are sent as strings, and the reply is handled by locationCallback.
		ApiClient
				.getNearby(this.currentLatLng.latitude
						+ "", this.currentLatLng.longitude + "",
						this.locationCallback);
	}

	protected void onDestroy() {
		super.onDestroy();
		// The map view and the PoiSearch instance created in onCreate are released when the
		// activity ends.
		mapView.onDestroy();
		if (this.baiduMap != null) {
			this.baiduMap = null;
		}
		poiSearch.destroy();
	}

	protected void onPause() {
		super.onPause();
		// The MapView must follow the activity lifecycle, so pause and resume are passed on to it.
		mapView.onPause();
	}

	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

}
