/*
 * Holds a fare quote: a server time, an intercity flag, estimated, recommended, lowest and highest
 * fares, a distance, a taxi reference price and the largest usable coupon. Every value except
 * server_time is a string, so callers must parse values before comparing them, for example to
 * check that r_price falls between r_price_min and r_price_max. Unlike the other model classes
 * beside it, it does not implement Serializable.
 */
package com.selvifen.model;

public class IntercityPrice {
	/**
	 * A long with no stated unit; it stays 0 until set.
	 */
	private long server_time;
	/*
	 * 是否为跨城 1,是 0.不是
	 */
	private String is_intercity;
	/*
	 * 预估价
	 */
	private String sum_price;

	/*
	 * 最高车费
	 */
	private String r_price_max;

	/*
	 *最低车费
	 */
	private String r_price_min;

	/*
	 * 推荐车费
	 */
	private String r_price;

	/*
	 *距离 单位km
	 */
	private String r_distance;

	/*
	 * 出租车参考价格
	 */
	private String taxi_price;

	/*
	 * 可使用最大优惠券
	 */
	private String max_coupon;

	/**
	 * Leaves every string null and server_time at 0.
	 */
	public IntercityPrice() {

	}

	public String getIs_intercity() {
		return is_intercity;
	}

	public String getMax_coupon() {
		return max_coupon;
	}

	public String getR_distance() {
		return r_distance;
	}

	public String getR_price() {
		return r_price;
	}

	public String getR_price_max() {
		return r_price_max;
	}

	public String getR_price_min() {
		return r_price_min;
	}

	public long getServer_time() {
		return server_time;
	}

	public String getSum_price() {
		return sum_price;
	}

	public String getTaxi_price() {
		return taxi_price;
	}

	public void setIs_intercity(String is_intercity) {
		this.is_intercity = is_intercity;
	}

	public void setMax_coupon(String max_coupon) {
		this.max_coupon = max_coupon;
	}

	public void setR_distance(String r_distance) {
		this.r_distance = r_distance;
	}

	public void setR_price(String r_price) {
		this.r_price = r_price;
	}

	public void setR_price_max(String r_price_max) {
		this.r_price_max = r_price_max;
	}

	public void setR_price_min(String r_price_min) {
		this.r_price_min = r_price_min;
	}

	public void setServer_time(long server_time) {
		this.server_time = server_time;
	}

	public void setSum_price(String sum_price) {
		this.sum_price = sum_price;
	}

	public void setTaxi_price(String taxi_price) {
		this.taxi_price = taxi_price;
	}
}
