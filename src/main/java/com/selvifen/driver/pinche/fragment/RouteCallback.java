package com.selvifen.driver.pinche.fragment;

import com.selvifen.model.Route;

/**
 * Receives a chosen Route after the nearby passenger route callback parses it.
 */
public interface RouteCallback {
	public void onRouteChosen(Route route);
}
