/*
 * Carries a user's profile, vehicle, account, rating and status data as one Serializable bean
 * whose values are almost all kept as strings, including counts, scores and money amounts, so
 * callers must parse them. Gson annotations rename a few fields to their wire keys. Apart from
 * that, the class is getters and setters, a static helper that checks whether the three vehicle
 * text fields are filled, and a toString that prints most scalar fields. Two fields have only
 * getters, so they are filled only by field-level assignment, such as Gson's reflective mapping.
 */
package com.selvifen.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes the three lists, so the Mark elements of
 * hobby_list and dream_list must themselves be serializable at runtime or writeObject throws
 * NotSerializableException.
 */
public class User implements Serializable {

	private String u_update_time;
	private String phone;

	private String u_nickname;
	private String u_sex;
	private String u_age;
	private String u_hometown;
	private String u_profession;

	private String u_avatar;
	private String u_travelcard_pic;
	private String u_drivercard_pic;
	private String u_car_pic;

	private String u_car_color;
	private String u_car_model;
	private String u_car_num;
	@SerializedName("real_name_ins")
	private String u_real_name_ins;
	@SerializedName("id_number_ins")
	private String u_id_number_ins;
	/**
	 * Unlike its neighbours, this flag is package-private and a primitive, so it stays false when
	 * the key is absent and classes in the same package can reach it directly; its accessors are
	 * isOnce() and setOnce().
	 */
	@SerializedName("is_once")
	boolean isOnce;
	/**
	 * The list getters hand back the stored reference itself, so a caller that adds or removes
	 * items changes this User's data; the lists stay null until set.
	 */
	private ArrayList<Mark> hobby_list;
	private ArrayList<String> place_list;
	private ArrayList<Mark> dream_list;
	private String driver_change_car;
	private String invite_name;
	private String invite_phone;
	private String sys_message_version;
	private String u_id;
	/**
	 * Money amounts, counts and scores are all held as text, so any arithmetic or comparison needs
	 * parsing at the point of use, and a null or non-numeric value must be handled there.
	 */
	private String u_money_balance;// 我的余额
	private String u_money_total;// 总收入
	private String u_coupon_sum; // 乘客优惠券数量
	private String is_insurance;

	/**
	 * The session field is mapped from the lower-case "sessionid" key, while its Java name and
	 * accessors use camel case.
	 */
	@SerializedName("sessionid")
	private String sessionId;

	private String u_p_evaluate_score; // 乘客被评论的分数
	private String u_p_evaluate_sum;// 乘客被评论的总数
	private String u_d_evaluate_score; // 司机被评论的分数
	private String u_d_evaluate_sum;// 司机被评论的总数

	private String u_p_status1;// 乘客状态码1
	private String u_p_status2;// 乘客状态码2
	private String u_p_status3;// 乘客状态码3
	private String u_p_status4;// 乘客状态码4
	private String u_d_status1;// 司机状态码1
	private String u_d_status2;// 司机状态码2

	private String u_is_passenger_check;
	@SerializedName("is_driver_check")
	private String u_is_driver_check;

	private String u_ins_update_sum;// 保险购买次数
	private String u_p_startoff_sum;// 作为乘客的行程总数
	private String u_d_startoff_sum;// 作为司机的行程总数
	/**
	 * These two fields have getters but no setters, so within this class they can only be filled
	 * by reflective deserialization.
	 */
	private String u_distance;// 总里程
	private String u_carbonEmission;// 减少的碳排放

	/**
	 * Returns true only when u is non-null and u_car_num, u_car_model and u_car_color are all
	 * non-empty, because TextUtils.isEmpty counts both null and "" as empty. For example, values
	 * "A1", "B" and "" give false. A null u skips every check and returns the initial false. The
	 * picture fields are not consulted.
	 */
	public static boolean hasCarInfo(User u) {
		boolean hasCarInfo = false;
		if (u != null) {
			// Because && short-circuits, the checks stop at the first empty field, so u_car_model
			// and u_car_color are read only when the earlier ones pass.
			if (!TextUtils.isEmpty(u.getU_car_num())
					&& !TextUtils.isEmpty(u.getU_car_model())
					&& !TextUtils.isEmpty(u.getU_car_color())) {
				hasCarInfo = true;
			} else {
				hasCarInfo = false;
			}
		}

		return hasCarInfo;
	}

	public ArrayList<Mark> getDream_list() {
		return dream_list;
	}

	public String getDriver_change_car() {
		return driver_change_car;
	}

	public ArrayList<Mark> getHobby_list() {
		return hobby_list;
	}

	public String getInvite_name() {
		return invite_name;
	}

	public String getInvite_phone() {
		return invite_phone;
	}

	public String getIs_insurance() {
		return is_insurance;
	}

	public String getPhone() {
		return phone;
	}

	public ArrayList<String> getPlace_list() {
		return place_list;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSys_message_version() {
		return sys_message_version;
	}

	public String getU_age() {
		return u_age;
	}

	public String getU_avatar() {
		return u_avatar;
	}

	public String getU_car_color() {
		return u_car_color;
	}

	public String getU_car_model() {
		return u_car_model;
	}

	public String getU_car_num() {
		return u_car_num;
	}

	public String getU_car_pic() {
		return u_car_pic;
	}

	public String getU_coupon_sum() {
		return u_coupon_sum;
	}

	public String getU_d_evaluate_score() {
		return u_d_evaluate_score;
	}

	public String getU_d_evaluate_sum() {
		return u_d_evaluate_sum;
	}

	public String getU_d_startoff_sum() {
		return u_d_startoff_sum;
	}

	public String getU_d_status1() {
		return u_d_status1;
	}

	public String getU_d_status2() {
		return u_d_status2;
	}

	public String getU_drivercard_pic() {
		return u_drivercard_pic;
	}

	public String getU_hometown() {
		return u_hometown;
	}

	/**
	 * The id comes back as a String here, whereas RouteSetting keeps its u_id as an int, so
	 * passing one to the other needs a conversion.
	 */
	public String getU_id() {
		return u_id;
	}

	public String getU_id_number_ins() {
		return u_id_number_ins;
	}

	public String getU_ins_update_sum() {
		return u_ins_update_sum;
	}

	public String getU_is_driver_check() {
		return u_is_driver_check;
	}

	public String getU_is_passenger_check() {
		return u_is_passenger_check;
	}

	public String getU_money_balance() {
		return u_money_balance;
	}

	public String getU_money_total() {
		return u_money_total;
	}

	public String getU_nickname() {
		return u_nickname;
	}

	public String getU_p_evaluate_score() {
		return u_p_evaluate_score;
	}

	public String getU_p_evaluate_sum() {
		return u_p_evaluate_sum;
	}

	public String getU_p_startoff_sum() {
		return u_p_startoff_sum;
	}

	public String getU_p_status1() {
		return u_p_status1;
	}

	public String getU_p_status2() {
		return u_p_status2;
	}

	public String getU_p_status3() {
		return u_p_status3;
	}

	public String getU_p_status4() {
		return u_p_status4;
	}

	public String getU_profession() {
		return u_profession;
	}

	public String getU_real_name_ins() {
		return u_real_name_ins;
	}

	public String getU_sex() {
		return u_sex;
	}

	public String getU_travelcard_pic() {
		return u_travelcard_pic;
	}

	public String getU_update_time() {
		return u_update_time;
	}

	public boolean isOnce() {
		return isOnce;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes to that list are
	 * visible through getDream_list().
	 */
	public void setDream_list(ArrayList<Mark> dream_list) {
		this.dream_list = dream_list;
	}

	public void setDriver_change_car(String driver_change_car) {
		this.driver_change_car = driver_change_car;
	}

	public void setHobby_list(ArrayList<Mark> hobby_list) {
		this.hobby_list = hobby_list;
	}

	public void setInvite_name(String invite_name) {
		this.invite_name = invite_name;
	}

	public void setInvite_phone(String invite_phone) {
		this.invite_phone = invite_phone;
	}

	public void setIs_insurance(String is_insurance) {
		this.is_insurance = is_insurance;
	}

	/**
	 * Writes the package-private flag behind the "is_once" key; the parameter name shadows the
	 * field, which is why this.isOnce is needed.
	 */
	public void setOnce(boolean isOnce) {
		this.isOnce = isOnce;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPlace_list(ArrayList<String> place_list) {
		this.place_list = place_list;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSys_message_version(String sys_message_version) {
		this.sys_message_version = sys_message_version;
	}

	public void setU_age(String u_age) {
		this.u_age = u_age;
	}

	public void setU_avatar(String u_avatar) {
		this.u_avatar = u_avatar;
	}

	public void setU_car_color(String u_car_color) {
		this.u_car_color = u_car_color;
	}

	public void setU_car_model(String u_car_model) {
		this.u_car_model = u_car_model;
	}

	public void setU_car_num(String u_car_num) {
		this.u_car_num = u_car_num;
	}

	public void setU_car_pic(String u_car_pic) {
		this.u_car_pic = u_car_pic;
	}

	public void setU_coupon_sum(String u_coupon_sum) {
		this.u_coupon_sum = u_coupon_sum;
	}

	public void setU_d_evaluate_score(String u_d_evaluate_score) {
		this.u_d_evaluate_score = u_d_evaluate_score;
	}

	public void setU_d_evaluate_sum(String u_d_evaluate_sum) {
		this.u_d_evaluate_sum = u_d_evaluate_sum;
	}

	public void setU_d_startoff_sum(String u_d_startoff_sum) {
		this.u_d_startoff_sum = u_d_startoff_sum;
	}

	public void setU_d_status1(String u_d_status1) {
		this.u_d_status1 = u_d_status1;
	}

	public void setU_d_status2(String u_d_status2) {
		this.u_d_status2 = u_d_status2;
	}

	public void setU_drivercard_pic(String u_drivercard_pic) {
		this.u_drivercard_pic = u_drivercard_pic;
	}

	public void setU_hometown(String u_hometown) {
		this.u_hometown = u_hometown;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public void setU_id_number_ins(String u_id_number_ins) {
		this.u_id_number_ins = u_id_number_ins;
	}

	public void setU_ins_update_sum(String u_ins_update_sum) {
		this.u_ins_update_sum = u_ins_update_sum;
	}

	public void setU_is_driver_check(String u_is_driver_check) {
		this.u_is_driver_check = u_is_driver_check;
	}

	public void setU_is_passenger_check(String u_is_passenger_check) {
		this.u_is_passenger_check = u_is_passenger_check;
	}

	public void setU_money_balance(String u_money_balance) {
		this.u_money_balance = u_money_balance;
	}

	public void setU_money_total(String u_money_total) {
		this.u_money_total = u_money_total;
	}

	public void setU_nickname(String u_nickname) {
		this.u_nickname = u_nickname;
	}

	public void setU_p_evaluate_score(String u_p_evaluate_score) {
		this.u_p_evaluate_score = u_p_evaluate_score;
	}

	public void setU_p_evaluate_sum(String u_p_evaluate_sum) {
		this.u_p_evaluate_sum = u_p_evaluate_sum;
	}

	public void setU_p_startoff_sum(String u_p_startoff_sum) {
		this.u_p_startoff_sum = u_p_startoff_sum;
	}

	public void setU_p_status1(String u_p_status1) {
		this.u_p_status1 = u_p_status1;
	}

	public void setU_p_status2(String u_p_status2) {
		this.u_p_status2 = u_p_status2;
	}

	public void setU_p_status3(String u_p_status3) {
		this.u_p_status3 = u_p_status3;
	}

	public void setU_p_status4(String u_p_status4) {
		this.u_p_status4 = u_p_status4;
	}

	public void setU_profession(String u_profession) {
		this.u_profession = u_profession;
	}

	public void setU_real_name_ins(String u_real_name_ins) {
		this.u_real_name_ins = u_real_name_ins;
	}

	public void setU_sex(String u_sex) {
		this.u_sex = u_sex;
	}

	public void setU_travelcard_pic(String u_travelcard_pic) {
		this.u_travelcard_pic = u_travelcard_pic;
	}

	public void setU_update_time(String u_update_time) {
		this.u_update_time = u_update_time;
	}

	/**
	 * Prints most scalar fields, with unset values rendered as "null". It leaves out the three
	 * lists and u_age, u_hometown, driver_change_car, invite_name, invite_phone,
	 * sys_message_version, u_id, is_insurance, u_ins_update_sum, u_distance and u_carbonEmission,
	 * so those never show up in its output.
	 */
	@Override
	public String toString() {
		return "User [sessionId=" + sessionId + ", isOnce="+ isOnce + ", u_update_time=" + u_update_time + ", phone=" + phone
				+ ", u_nickname=" + u_nickname + ", u_sex=" + u_sex + ", u_avatar=" + u_avatar
				+ ", u_profession=" + u_profession + ", u_id_number_ins=" + u_id_number_ins
				+ ", u_real_name_ins=" + u_real_name_ins + ", u_car_num=" + u_car_num + ", u_car_model="
				+ u_car_model + ", u_car_color=" + u_car_color + ", u_car_pic=" + u_car_pic
				+ ", u_travelcard_pic=" + u_travelcard_pic + ", u_drivercard_pic=" + u_drivercard_pic
				+ ", u_money_total=" + u_money_total + ", u_money_balance=" + u_money_balance
				+ ", u_coupon_sum=" + u_coupon_sum + ", u_p_evaluate_score="
				+ u_p_evaluate_score + ", u_p_evaluate_sum=" + u_p_evaluate_sum
				+ ", u_d_evaluate_score=" + u_d_evaluate_score + ", u_d_evaluate_sum="
				+ u_d_evaluate_sum + ", u_is_passenger_check=" + u_is_passenger_check
				+ ", u_is_driver_check=" + u_is_driver_check + ", u_p_status1="
				+ u_p_status1 + ", u_p_status2=" + u_p_status2 + ", u_p_status3="
				+ u_p_status3 + ", u_p_status4=" + u_p_status4 + ", u_d_status1="
				+ u_d_status1 + ", u_d_status2=" + u_d_status2
				+ ", u_p_startoff_sum=" + u_p_startoff_sum + ", u_d_startoff_sum="
				+ u_d_startoff_sum + "]";
	}


	public String getU_distance() {
		return u_distance;
	}

	public String getU_carbonEmission() {
		return u_carbonEmission;
	}

}
