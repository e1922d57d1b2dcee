/*
 * Groups a PersonInfo with a like count, friend and like flags, four Label lists, a picture list
 * and a server timestamp into a Serializable bean whose accessors store and return the values
 * directly.
 */
package com.selvifen.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes user_info and the lists, so PersonInfo and Label
 * must be serializable at runtime or writing it throws NotSerializableException.
 */
public class UserCenter implements Serializable{
	
	private PersonInfo user_info;
	private int liked_count;
	private boolean is_liked;
	private boolean is_friend;
	private ArrayList<Label> hobby_list;
	private ArrayList<Label> dream_list;
	private ArrayList<Label> place_list;
	private ArrayList<Label> tag_list;
	private ArrayList<String> pic_list;
	/**
	 * Kept as a long and only stored and returned; the class never reads or compares it itself.
	 */
	private long server_time;
	
	
	public ArrayList<Label> getDream_list() {
		return dream_list;
	}

	public ArrayList<Label> getHobby_list() {
		return hobby_list;
	}

	public int getLiked_count() {
		return liked_count;
	}

	public ArrayList<String> getPic_list() {
		return pic_list;
	}

	public ArrayList<Label> getPlace_list() {
		return place_list;
	}

	public long getServer_time() {
		return server_time;
	}

	public ArrayList<Label> getTag_list() {
		return tag_list;
	}

	public PersonInfo getUser_info() {
		return user_info;
	}


	/**
	 * These getters carry the field names unchanged, is_friend() and is_liked(), while the
	 * matching setters are setIs_friend and setIs_liked.
	 */
	public boolean is_friend() {
		return is_friend;
	}

	public boolean is_liked() {
		return is_liked;
	}

	public void setDream_list(ArrayList<Label> dream_list) {
		this.dream_list = dream_list;
	}

	public void setHobby_list(ArrayList<Label> hobby_list) {
		this.hobby_list = hobby_list;
	}


	public void setIs_friend(boolean is_friend) {
		this.is_friend = is_friend;
	}

	public void setIs_liked(boolean is_liked) {
		this.is_liked = is_liked;
	}

	public void setLiked_count(int liked_count) {
		this.liked_count = liked_count;
	}


	public void setPic_list(ArrayList<String> pic_list) {
		this.pic_list = pic_list;
	}

	public void setPlace_list(ArrayList<Label> place_list) {
		this.place_list = place_list;
	}

	public void setServer_time(long server_time) {
		this.server_time = server_time;
	}

	public void setTag_list(ArrayList<Label> tag_list) {
		this.tag_list = tag_list;
	}

	public void setUser_info(PersonInfo user_info) {
		this.user_info = user_info;
	}

	
}
