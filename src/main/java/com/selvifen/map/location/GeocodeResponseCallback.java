/*
 * Parses the nearby lookup reply started by BaiduLocationListener and picks a point of interest to
 * use as the current address. The chosen name is stored in LocationService.address and in
 * SharedPrefs. It is then combined with the static city and coordinates into an Address that the
 * service broadcasts to the UI. Malformed JSON and failures only leave the previous address in
 * place.
 */
package com.selvifen.map.location;

import android.text.TextUtils;

import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;
import com.selvifen.model.Address;
import com.selvifen.model.Poi;
import com.selvifen.model.Result;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

import java.util.ArrayList;

import com.google.gson.JsonSyntaxException;

class GeocodeResponseCallback implements ResultCallback
{
	final LocationService service;

	GeocodeResponseCallback(LocationService locationService)
	{
		super();
		this.service = locationService;
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onSuccess(String response)
	{
		try
		{
			// Post-increment, so the logged number is the count of earlier replies.
			LogUtil2.log(LocationService.TAG, " ++++----------api.map.baidu.com/geocoder/v2/------------" + LocationService.errorCount++);
			Result result = ResponseParser.parseResult(response);
			if (result != null)
			{
				ArrayList<Poi> pois = result.pois;
				if (pois != null && pois.size() > 0)
				{
					// 优先选取房地产、教育培训、酒店、美食类型，否则取第一个
					Poi poi = pois.get(0);

					// The scan stops at the first entry whose type is any one of the four
					// categories, so list order decides. Example: types [other, 美食, 房地产] select
					// index 1, not the 房地产 entry. If none match, index 0 stays selected.
					for (int i = 0; i < pois.size(); i++)
					{
						if ("房地产".equals(pois.get(i).poiType))
						{
							poi = pois.get(i);
							break;
						}
						else if ("教育培训".equals(pois.get(i).poiType))
						{
							poi = pois.get(i);
							break;
						}
						else if ("酒店".equals(pois.get(i).poiType))
						{
							poi = pois.get(i);
							break;
						}
						else if ("美食".equals(pois.get(i).poiType))
						{
							poi = pois.get(i);
							break;
						}
					}

					// A point with an empty name causes no update and no broadcast, only the log
					// line below.
					if (!TextUtils.isEmpty(poi.name))
					{
						LocationService.address = poi.name;
						SharedPrefs.getInstance(service.getApplicationContext()).putString("loc_addr",poi.name);
						Address address = new Address();
						address.setCity(LocationService.city);
						address.setAddress(LocationService.address);
						// These coordinates come from the static fields set by the location fix
						// that started this lookup.
						address.setLatitude(LocationService.latitude);
						address.setLongitude(LocationService.longitude);
						service.sendAddress(address);
					}

					LogUtil2.log(LocationService.TAG, "需要地址-----------" + LocationService.city + "," + LocationService.address + "," + LocationService.longitude + "," + LocationService.latitude);

				}
			}

		} catch (JsonSyntaxException e)
		{
		}
	}

	/**
	 * Failures are only logged; no address is sent.
	 */
	@Override
	public void onFailure(Throwable error, String content)
	{
		LogUtil2.log(LocationService.TAG, content);
	}
}
