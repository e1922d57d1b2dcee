/*
 * Holds one user's notification and matching preferences as a plain mutable bean: each field has a
 * getter and setter that copy values straight through, with no validation or cross-field checks.
 */
package com.selvifen.model;

public class RouteSetting {
	private int u_id;		//用户id
	/**
	 * Both push flags default to 1 and both levels to 2, so a freshly constructed instance already
	 * carries these values until a setter overwrites them.
	 */
	private int is_push=1;  		//是否接受推送
	private int is_push_music=1;    //是否接受推送铃声
	private int route_size = 0;
	/**
	 * Both window bounds start as the same "0:00" text and are kept as raw strings, so any format
	 * checking falls to whoever reads or writes them.
	 */
	private String no_disturbing_time_start = "0:00";  		// 免打扰开始时间
	private String no_disturbing_time_end = "0:00";   		// 免打扰结束时间
	private int route_near_level = 2;		// 路线地点远近
	private int time_near_level = 2;	// 时间远近
	
	
	public int getIs_push() {
		return is_push;
	}
	public int getIs_push_music() {
		return is_push_music;
	}
	public String getNo_disturbing_time_end() {
		return no_disturbing_time_end;
	}
	public String getNo_disturbing_time_start() {
		return no_disturbing_time_start;
	}
	public int getRoute_near_level() {
		return route_near_level;
	}
	public int getRoute_size() {
		return route_size;
	}
	public int getTime_near_level() {
		return time_near_level;
	}
	public int getU_id() {
		return u_id;
	}
	public void setIs_push(int is_push) {
		this.is_push = is_push;
	}
	public void setIs_push_music(int is_push_music) {
		this.is_push_music = is_push_music;
	}
	public void setNo_disturbing_time_end(String no_disturbing_time_end) {
		this.no_disturbing_time_end = no_disturbing_time_end;
	}
	public void setNo_disturbing_time_start(String no_disturbing_time_start) {
		this.no_disturbing_time_start = no_disturbing_time_start;
	}
	public void setRoute_near_level(int route_near_level) {
		this.route_near_level = route_near_level;
	}
	public void setRoute_size(int route_size) {
		this.route_size = route_size;
	}
	public void setTime_near_level(int time_near_level) {
		this.time_near_level = time_near_level;
	}
	public void setU_id(int u_id) {
		this.u_id = u_id;
	}
	
	
}
