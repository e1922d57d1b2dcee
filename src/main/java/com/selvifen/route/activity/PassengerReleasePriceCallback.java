/*
 * Parses the price reply into a map and updates the release screen. It sets routeDistance, shows
 * the distance and the taxi fare rounded down in priceText, and stores price, sumPrice and
 * displayPrice. It also tracks isIntercity between replies. Only when that flag changes does it
 * show or hide the carpool section and reset carpoolChecked and displayPrice to match. JSON errors
 * are printed, server and session errors go to showError, and network failures show a fixed
 * message.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.NumberFormatUtil;

import java.util.Map;

import org.json.JSONException;

class PassengerReleasePriceCallback implements ResultCallback {

        final PassengerReleaseRouteActivity activity;

        PassengerReleasePriceCallback(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String res) {
            try {
                Map<String, String> priceMap = ResponseParser.parsePriceMap(res);
                String couponStr = priceMap.get("max_coupon");
                String distanceStr = priceMap.get("r_distance");
                String priceStr = priceMap.get("r_price");
                String taxiPriceStr = priceMap.get("taxi_price");
                NumberFormatUtil.string2Int(couponStr, 0);
                // price is reset to 0 and then increased by the parsed price, so it equals the
                // truncated reply value and does not accumulate across replies.
                activity.price = 0;
                activity.routeDistance = NumberFormatUtil.string2Double(distanceStr, "0.0");
                double dTaxiPrice = NumberFormatUtil.string2Double(taxiPriceStr, "");
                // Casting truncates toward zero: a taxi_price of 35.8 is shown as 35.
                int taxiPrice = (int) dTaxiPrice;
                String priceText = "约" + activity.routeDistance + "km,打车约" + "\u00a5" + taxiPrice;
                activity.priceText.setText(priceText);
                double dPrice = NumberFormatUtil.string2Double(priceStr, "");
                int price = (int) dPrice;
                activity.price += price;
                activity.displayPrice = activity.price;
                String isIntercity = priceMap.get("is_intercity");
                String sumPrice = priceMap.get("sum_price");
                activity.sumPrice = (int) NumberFormatUtil.string2Double(sumPrice, "");

                // The previous flag is kept so a change between consecutive replies can be
                // detected.
                boolean old = activity.isIntercity;
                activity.isIntercity = "1".equals(isIntercity);

                // When the flag is unchanged, neither branch runs: displayPrice keeps the plain
                // price set above and carpoolChecked keeps its previous value.
                if (old && !activity.isIntercity) {
                    // was intercity but not anymore
                    activity.carpoolLayout.setVisibility(View.GONE);
                    activity.displayPrice = activity.price;
                    activity.carpoolChecked = false;
                } else if (!old && activity.isIntercity) {
                    // wasn't intercity but now is
                    activity.carpoolLayout.setVisibility(View.VISIBLE);
                    activity.displayPrice = activity.sumPrice;
                    activity.carpoolChecked = true;
                }

                activity.discount = 0;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ResponseException e) {
                // failed to get price
                activity.showError(e.getErrorMessage());
            } catch (SessionInvalidException e) {
                e.printStackTrace();
                activity.showError(e.getErrorMessage());
            }

        }

        @Override
        public void onFailure(Throwable t, String errMsg) {
            activity.showError("网络不给力？稍后再试试...");
        }

        @Override
        public void onStart() {
        }
    }
