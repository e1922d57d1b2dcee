/*
 * Estimates the straight-line distance in metres between two coordinates by treating degree
 * differences as flat distances. The result is an approximation that suits short distances.
 */
package com.selvifen.map;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DistanceUtil {
		
	/**
	 * 计算地球上两点的距离
	 * @param sLatitude  起点纬度
	 * @param sLongitude 起点经度
	 * @param eLatitude  终点纬度
	 * @param eLongitude 终点经度
	 * @return 近似距离， 单位m
	 */
	public static long getDistance(double sLatitude , double sLongitude ,
								   double eLatitude , double eLongitude )
	{
		// Formatting with US symbols keeps a dot as the decimal sign, so Double.parseDouble can
		// read the text back; the round trip trims each difference to six decimals.
		DecimalFormat decimalFormat=new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
		// If either latitude is zero, that axis is treated as having no difference instead of
		// using the raw value.
		if(sLatitude != 0 && eLatitude != 0){
			sLatitude  = Double.parseDouble(decimalFormat.format(sLatitude - eLatitude));
		}else{
			sLatitude = 0;
		}
		if(sLongitude != 0 && eLongitude != 0){
			sLongitude = Double.parseDouble(decimalFormat.format(sLongitude - eLongitude));
		}else{
			sLongitude = 0;
		}

        // Example: latitude difference 0.0003 and longitude difference 0.0004 give
        // sqrt(0.00000025) = 0.0005 degrees.
        double result = Math.sqrt(Math.pow(sLatitude ,2) + Math.pow(sLongitude ,2));

        // Each degree is counted as 111.11 km, so 0.0005 × 111110 = 55.555, which rounds to 56 m.
        return Math.round(result*111.11*1000);
	}
}
