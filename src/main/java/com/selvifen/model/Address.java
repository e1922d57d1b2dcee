/*
 * Stores a place as a city, a display address, an extra address string and a coordinate pair, read
 * from JSON in which x and y carry latitude and longitude. Static helpers blank an instance in
 * place, build a field-by-field copy, and compare two instances by coordinates or by city and
 * address.
 */
package com.selvifen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

	private static final long serialVersionUID = -3067189666683890552L;
	private String addrString;
	/**
	 * Gson reads the latitude from JSON key x and the longitude from key y; a double that is never
	 * set stays 0.
	 */
	@SerializedName("x")
	private double latitude;

	@SerializedName("y")
	private double longitude;

	@SerializedName("place")
	private String address;
	private String city;

	public Address() {
	}

	public Address(String address) {
		this.address = address;
	}

	/**
	 * Blanks the given instance in place: the three strings become empty and both coordinates
	 * become 0. A null argument leaves the caller's reference unchanged.
	 */
	public static void clear(Address address) {
		if (address != null) {
			address.setCity("");
			address.setAddress("");
			address.setAddrString("");
			address.setLatitude(0);
			address.setLongitude(0);
		} else {
			address = new Address();
		}
	}

	/**
	 * Same reset as clear, except that city keeps its value.
	 */
	public static void clearAddrStr(Address address) {
		if (address != null) {
			address.setAddress("");
			address.setAddrString("");
			address.setLatitude(0);
			address.setLongitude(0);
		} else {
			address = new Address();
		}
	}

	/**
	 * Returns a new instance with all five fields copied; a null argument gives an Address with
	 * null strings and 0 coordinates.
	 */
	public static Address copy(Address address) {
		Address addressN = new Address();
		if (address != null) {
			addressN.setCity(address.city);
			addressN.setAddress(address.address);
			addressN.setAddrString(address.addrString);
			addressN.setLatitude(address.latitude);
			addressN.setLongitude(address.longitude);
		}
		return addressN;
	}


	/**
	 * True when both coordinates match exactly, or when address1 has a non-null city and address
	 * equal to address2's. For example, (30.5, 114.3) against (30.5, 114.3) counts as the same
	 * whatever the text. A null on either side gives false.
	 */
	public static boolean isSame(Address address1, Address address2) {
		if (address1 == null || address2 == null) {
			return false;
		}
		if ((address1.getLatitude() == address2.getLatitude() && address1.getLongitude() == address2
				.getLongitude()) || (address1.getCity() != null && address1.getAddress() != null
				&& address1.getCity().equals(address2.getCity()) && address1.getAddress().equals(
				address2.getAddress())))
			return true;
		else
			return false;
	}

	/**
	 * Expects a non-null address; a null one throws NullPointerException at the first getter call.
	 */
	public static String toString(Address address) {
		return "city=" + address.getCity() + ",address=" + address.getAddress() + ", longitude=" + address.getLongitude() + ", latitude="
				+ address.getLatitude() + ", addrString=" + address.getAddrString();
	}

	public String getAddrString() {
		return addrString;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}


	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setAddrString(String addrString) {
		this.addrString = addrString;
	}

	public void setAddress(String address) {
		this.address = address;
	}


	public void setCity(String city) {
		this.city = city;
	}


	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}


	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "Address{" +
				"addrString='" + addrString + '\'' +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", address='" + address + '\'' +
				", city='" + city + '\'' +
				'}';
	}
}
