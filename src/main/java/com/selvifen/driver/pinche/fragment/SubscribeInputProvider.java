/*
 * Contract supplying the origin and destination for a subscribe request, plus a readiness check.
 */
package com.selvifen.driver.pinche.fragment;

public interface SubscribeInputProvider {
	String getOrigin();

	String getDestination();

	boolean isReady();
}
