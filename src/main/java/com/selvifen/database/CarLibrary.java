/*
 * Reads car brands and models from the car_library.db file in the app's database directory. Each
 * query method opens its own connection and runs one raw select inside a transaction. It maps
 * every cursor row to a model object by column name, then ends the transaction and closes the
 * database before returning the list.
 */
package com.selvifen.database;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvifen.car.model.CarBrand;
import com.selvifen.car.model.CarModel;

import java.util.ArrayList;

/**
 * 内置汽车库进行品牌和车型查询 <br>
 *
 */
public class CarLibrary {
	private Activity activity;

	public CarLibrary(Activity activity) {
		this.activity = activity;
	}

	/** 获取全部品牌 **/
	public ArrayList<CarBrand> getBrands() {

		// 品牌列表
		ArrayList<CarBrand> brands = new ArrayList<CarBrand>();
		// The file is opened by path and not created, so it must already exist in the database
		// directory.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// 开始事务
		db.beginTransaction();

		// Brands come back sorted by first letter, ready for an alphabetical list.
		String sql = "select * from t_t_car_brand order by first_letter";

		// 取得Query对象,并查询
		Cursor c = db.rawQuery(sql, null);
		CarBrand brand = null;
		// Column indexes are looked up by name for each row, so the mapping does not depend on
		// column order.
		while (c.moveToNext()) {

			int pk = c.getInt(c.getColumnIndex("pk"));
			int brand_id = c.getInt(c.getColumnIndex("brand_id"));
			String brand_name = c.getString(c.getColumnIndex("brand_name"));
			String first_letter = c.getString(c.getColumnIndex("first_letter"));
			int has_sub_brand = c.getInt(c.getColumnIndex("has_sub_brand"));
			String carImage = c.getString(c.getColumnIndex("carImage"));
			brand = new CarBrand(pk, brand_id, brand_name, first_letter, has_sub_brand, carImage);
			brands.add(brand);
		}

		// 结束事务
		db.endTransaction();
		// 关闭数据库
		db.close();
		return brands;
	}

	/** 按品牌id获取车型 **/
	public ArrayList<CarModel> getModelsByBrand(int brandId) {

		// 车型列表
		ArrayList<CarModel> models = new ArrayList<CarModel>();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("car_library.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// 开始事务
		db.beginTransaction();

		// Selects every model whose brand_id equals the argument; an id with no rows gives an
		// empty list.
		String sql = "select * from t_t_car_model where brand_id=" + brandId;

		// 取得Query对象,并查询
		Cursor c = db.rawQuery(sql, null);
		CarModel model = null;
		while (c.moveToNext()) {

			int pk = c.getInt(c.getColumnIndex("pk"));
			int model_id = c.getInt(c.getColumnIndex("model_id"));
			String model_name = c.getString(c.getColumnIndex("model_name"));
			int brand_id = c.getInt(c.getColumnIndex("brand_id"));
			String sub_brand_name = c.getString(c.getColumnIndex("sub_brand_name"));
			String price_type = c.getString(c.getColumnIndex("price_type"));
			String class_type = c.getString(c.getColumnIndex("class_type"));
			String size_type = c.getString(c.getColumnIndex("size_type"));
			model = new CarModel(pk, model_id, model_name, brand_id, sub_brand_name, price_type, class_type, size_type);

			models.add(model);

		}

		// 结束事务
		db.endTransaction();
		// 关闭数据库
		db.close();
		return models;

	}

}
