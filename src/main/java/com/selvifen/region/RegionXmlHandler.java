/*
 * SAX handler that turns a province/city/district XML tree into ProvinceModel objects.
 * startElement opens a new current object for each element, taking its name from the first
 * attribute and a district's zipcode from the second. endElement attaches the finished object to
 * the enclosing current city or province, or adds a finished province to the result list. For
 * province A holding city B holding district C, getProvinces yields [A] with B inside it and C
 * inside B.
 */
package com.selvifen.region;

import com.selvifen.model.hometown.CityModel;
import com.selvifen.model.hometown.DistrictModel;
import com.selvifen.model.hometown.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class RegionXmlHandler extends DefaultHandler {
	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	/**
	 * Initialised up front, so endElement never dereferences null, even if a city or district
	 * appears before any parent element.
	 */
	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();

	/**
	 * Returns the list the handler fills as it parses; parsing again with the same handler appends
	 * to it.
	 */
	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	// 这个方法是忽略空格、换行符
	@Override
	public void characters(char[] ch, int start, int length) {
	}

	// 该方法是当解析到元素的结尾时会被调用。
	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("district")) {
			currentCity.getDistrictList().add(currentDistrict);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			provinces.add(currentProvince);
		}
	}

	// 该方法是当整个XML文档开始解析时会被调用。
	@Override
	public void startDocument() {
	}

	// 该方法是当解析到元素的开头时会被调用。
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			// Attributes are read by position, so the name must be the first attribute and the
			// zipcode the second.
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(attributes.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(attributes.getValue(0));
			currentDistrict.setZipcode(attributes.getValue(1));
		}
	}
}
