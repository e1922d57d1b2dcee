/*
 * Lets the user keep a list of frequently visited places. The selection starts from the list
 * stored under "place_list"; one grid shows the chosen places and another offers places to add.
 * The save action uploads the selection as one comma-separated string, and the place data is
 * fetched from the server once the views exist.
 */
package com.selvifen.user.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.util.SharedPrefs;

import java.util.ArrayList;

public class OftenComeGoActivity extends BaseActivity {
	String[] placeNames;

	OftenComeGoPlaceAdapter pendingListener;
	ArrayList<String> selectedPlaces;
	/**
	 * Lets an emptied selection still be uploaded.
	 */
	boolean hasPendingSave;

	private GridView placeGrid;
	GridView recentGrid;

	OftenComeGoPlaceListAdapter placeAdapter;

	private ArrayList<String> savedPlaces;

	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_often_come_go);

		initViews();
		loadData();
	}

	private void loadPlaces() {
		ApiClient.getOftenPlaces(new OftenComeGoLoadPlacesCallback(this));
	}

	/**
	 * A non-empty selection is always uploaded. An empty one is uploaded only when hasPendingSave
	 * is set, so clearing every place can still be saved, while an untouched empty list sends
	 * nothing.
	 */
	final void savePlacesIfNeeded() {
		if (selectedPlaces.size() > 0) {
			uploadPlaces();
		} else if (selectedPlaces.size() == 0 && hasPendingSave) {
			uploadPlaces();
		}
	}

	private void uploadPlaces() {
		// Joins with commas and no trailing comma; for example, [a, b, c] gives "a,b,c", and an
		// empty list gives "".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < selectedPlaces.size(); i++) {
			if (i == (selectedPlaces.size() - 1)) {
				sb.append(selectedPlaces.get(i));
			} else {
				sb.append(selectedPlaces.get(i) + ",");
			}
		}
		ApiClient.addOftenPlaces(sb.toString(), new OftenComeGoSavePlacesCallback(
				this));
	}

	public void initViews() {
		savedPlaces = SharedPrefs.getInstance(this).getStringList("place_list");

		if (savedPlaces.size() > 0) {
			// Uses the stored list object itself, so edits to selectedPlaces also change
			// savedPlaces.
			selectedPlaces = savedPlaces;
		} else {
			selectedPlaces = new ArrayList<String>();
		}

		setTitleBar(new OftenComeGoFinishAction(this), "常出没地", "保存", new OftenComeGoSaveAction(this));

		placeGrid = (GridView) findViewById(R.id.place_list);
		placeAdapter = new OftenComeGoPlaceListAdapter(this);
		placeGrid.setAdapter(placeAdapter);
		placeGrid.setOnItemClickListener(new OftenComeGoRemoveItemListener(
				this));

		progressBar = (ProgressBar) findViewById(R.id.place_loading);

		recentGrid = (GridView) findViewById(R.id.place_list_recent);
		recentGrid.setOnItemClickListener(new OftenComeGoAddItemListener(this));
	}

	public void loadData() {
		loadPlaces();
	}

}
