/*
 * Reads the car catalog from the SQLite file car_library.db in the activity's database directory.
 * It maps rows to CarBrand, CarSubBrand and CarModel objects, or to a single id or name. Each
 * method works on its own: it opens the file read-write, begins a transaction, runs one select,
 * walks the cursor, ends the transaction and closes the file, so no connection is shared between
 * calls. openDatabase is called without the create flag, so the file must already exist; nothing
 * here creates or fills it.
 */
package com.selvifen.db;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvifen.car.model.CarBrand;
import com.selvifen.car.model.CarModel;
import com.selvifen.car.model.CarSubBrand;

import java.util.ArrayList;
import java.util.List;

public class CarDBOperateUtil {
	/**
	 * Used only to resolve getDatabasePath; keeping it holds that Activity reachable for as long
	 * as this object lives.
	 */
	private Activity activity;

	public CarDBOperateUtil(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Returns brands sorted by first_letter, as the query orders them; an empty table gives an
	 * empty list, not null.
	 */
	public ArrayList<CarBrand> getCarBrands() {
		ArrayList<CarBrand> carBrands = new ArrayList<CarBrand>();
		SQLiteDatabase carDB = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// The transaction is ended without setTransactionSuccessful, which rolls it back; only a
		// select runs inside it, so no data changes either way.
		carDB.beginTransaction();
		Cursor cursor = carDB.rawQuery("select * from t_t_car_brand order by first_letter", null);
		while (cursor.moveToNext()) {
			int pk = cursor.getInt(cursor.getColumnIndex("pk"));
			int brand_id = cursor.getInt(cursor.getColumnIndex("brand_id"));
			String brand_name = cursor.getString(cursor.getColumnIndex("brand_name"));
			String first_letter = cursor.getString(cursor.getColumnIndex("first_letter"));
			int has_sub_brand = cursor.getInt(cursor.getColumnIndex("has_sub_brand"));
			String carImage = cursor.getString(cursor.getColumnIndex("carImage"));
			// Each value is read by column name, so the table must have pk, brand_id, brand_name,
			// first_letter, has_sub_brand and carImage columns.
			CarBrand cBrand = new CarBrand(pk, brand_id, brand_name, first_letter, has_sub_brand, carImage);
			carBrands.add(cBrand);
		}
		carDB.endTransaction();
		carDB.close();
		return carBrands;
	}

	/**
	 * No ORDER BY is given here, unlike getCarBrands, so rows come back in whatever order SQLite
	 * returns them.
	 */
	public List<CarSubBrand> getCar_sub_brands() {
		List<CarSubBrand> cSub_brands = new ArrayList<CarSubBrand>();
		SQLiteDatabase carDB = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		carDB.beginTransaction();
		Cursor cursor = carDB.rawQuery("select * from t_t_car_sub_brand", null);
		while (cursor.moveToNext()) {
			int pk = cursor.getInt(cursor.getColumnIndex("pk"));
			int brand_id = cursor.getInt(cursor.getColumnIndex("brand_id"));
			String sub_brand_name = cursor.getString(cursor.getColumnIndex("sub_brand_name"));
			CarSubBrand sub_brand = new CarSubBrand(pk, brand_id, sub_brand_name);
			cSub_brands.add(sub_brand);
		}
		carDB.endTransaction();
		carDB.close();
		return cSub_brands;
	}

	/**
	 * Loads every model in the table at once; to get the models of one brand,
	 * getCarModelsByBrandId filters in SQL instead.
	 */
	public ArrayList<CarModel> getCar_models() {
		ArrayList<CarModel> cSub_brands = new ArrayList<CarModel>();
		SQLiteDatabase carDB = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		carDB.beginTransaction();
		Cursor cursor = carDB.rawQuery("select * from t_t_car_model", null);
		while (cursor.moveToNext()) {
			int pk = cursor.getInt(cursor.getColumnIndex("pk"));
			int model_id = cursor.getInt(cursor.getColumnIndex("model_id"));
			String model_name = cursor.getString(cursor.getColumnIndex("model_name"));
			int brand_id = cursor.getInt(cursor.getColumnIndex("brand_id"));
			String sub_brand_name = cursor.getString(cursor.getColumnIndex("sub_brand_name"));
			String price_type = cursor.getString(cursor.getColumnIndex("price_type"));
			String class_type = cursor.getString(cursor.getColumnIndex("class_type"));
			String size_type = cursor.getString(cursor.getColumnIndex("size_type"));
			CarModel car_model = new CarModel(pk, model_id, model_name, brand_id, sub_brand_name, price_type, class_type, size_type);
			cSub_brands.add(car_model);
		}
		carDB.endTransaction();
		carDB.close();
		return cSub_brands;
	}

	public ArrayList<CarModel> getCarModelsByBrandId(int brandId) {
		ArrayList<CarModel> cSub_brands = new ArrayList<CarModel>();
		SQLiteDatabase carDB = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		carDB.beginTransaction();
		// brandId is an int, so the concatenation always yields a plain number, such as
		// brand_id=12; an id with no models gives an empty list.
		Cursor cursor = carDB.rawQuery("select * from t_t_car_model where brand_id=" + brandId, null);
		while (cursor.moveToNext()) {
			int pk = cursor.getInt(cursor.getColumnIndex("pk"));
			int model_id = cursor.getInt(cursor.getColumnIndex("model_id"));
			String model_name = cursor.getString(cursor.getColumnIndex("model_name"));
			int brand_id = cursor.getInt(cursor.getColumnIndex("brand_id"));
			String sub_brand_name = cursor.getString(cursor.getColumnIndex("sub_brand_name"));
			String price_type = cursor.getString(cursor.getColumnIndex("price_type"));
			String class_type = cursor.getString(cursor.getColumnIndex("class_type"));
			String size_type = cursor.getString(cursor.getColumnIndex("size_type"));
			CarModel car_model = new CarModel(pk, model_id, model_name, brand_id, sub_brand_name, price_type, class_type, size_type);
			cSub_brands.add(car_model);
		}
		carDB.endTransaction();
		carDB.close();
		return cSub_brands;
	}

	/**
	 * Collects only the sub_brand_name of each matching row; for example, brandId 5 yields the
	 * names of all t_t_car_sub_brand rows with brand_id 5, in table order, duplicates included.
	 */
	public ArrayList<String> getSubBrandNamesById(int brandId) {
		ArrayList<String> brandNames = new ArrayList<String>();
		SQLiteDatabase carDB = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		carDB.beginTransaction();
		Cursor cursor = carDB.rawQuery("select * from t_t_car_sub_brand where brand_id=" + brandId, null);
		String name;
		while (cursor.moveToNext()) {
			name = cursor.getString(cursor.getColumnIndex("sub_brand_name"));
			brandNames.add(name);
		}
		carDB.endTransaction();
		carDB.close();
		return brandNames;
	}

	/**
	 * Returns -1 when no brand has that name. The name is trimmed first, so " abc " matches "abc",
	 * and a null name throws NullPointerException at trim. If several rows match, the loop keeps
	 * the brand_id of the last one.
	 */
	public int getBrandIdByBrandName(String brandName) {
		SQLiteDatabase carDB = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		carDB.beginTransaction();
		Cursor cursor = carDB.rawQuery("select * from t_t_car_brand where brand_name=?", new String[] { brandName.trim() });
		int brand_id = -1;
		while (cursor.moveToNext()) {
			brand_id = cursor.getInt(cursor.getColumnIndex("brand_id"));
		}
		carDB.endTransaction();
		carDB.close();
		return brand_id;
	}

	/**
	 * Returns null when no brand has that carImage value; as in getBrandIdByBrandName, the input
	 * is trimmed and the last matching row wins.
	 */
	public String getCarBrandNameByCarIconName(String carIconName) {
		SQLiteDatabase carDB = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		carDB.beginTransaction();
		Cursor cursor = carDB.rawQuery("select brand_name from t_t_car_brand where carImage=?", new String[] { carIconName.trim() });
		String brand_name = null;
		while (cursor.moveToNext()) {
			brand_name = cursor.getString(cursor.getColumnIndex("brand_name"));
		}
		carDB.endTransaction();
		carDB.close();
		return brand_name;
	}
}
