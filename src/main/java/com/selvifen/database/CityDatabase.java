/*
 * Copies the bundled city database from a raw resource into the app's database directory and opens
 * it there. open always runs the copy first, and the copy begins by deleting any existing file, so
 * each open normally starts from a fresh copy and local changes are replaced.
 */
package com.selvifen.database;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.selvifen.R;
import com.selvifen.util.LogUtil2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 内置城市数据库在application目录下,需要自行copy到datafolder里面访问或修改 <br>
 * 
 */
public class CityDatabase {

	private final String tag = getClass().getSimpleName();
	private Activity activity;
	public final String dbName = "china_citys.db";

	public String dbPath = Environment.getDataDirectory().getAbsolutePath() + "/" + dbName;

	public CityDatabase(Activity activity) {
		this.activity = activity;
	}

	public SQLiteDatabase open() {
		copyDatabase();
		SQLiteDatabase db_citys = activity.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		return db_citys;
	}

	public boolean copyDatabase() {
		boolean isCopySucess = true;

		File dbFile = activity.getDatabasePath(dbName);
		// 删除internal里面数据库
		if (dbFile != null) {
			dbFile.delete();
		}
		LogUtil2.log(tag, dbFile.getAbsolutePath());
		LogUtil2.log(tag, "exist: " + dbFile.exists());
		// The copy runs only when the file is missing or empty, which after the delete above is
		// the usual case.
		if (!dbFile.exists() || dbFile.length() <= 0) {

			try {
				InputStream myInput = activity.getResources().openRawResource(R.raw.china_citys);
				dbFile.getParentFile().mkdirs();
				OutputStream myOutput = new FileOutputStream(dbFile);
				// Streams the resource in 1024-byte chunks until read returns -1.
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) != -1) {
					myOutput.write(buffer, 0, length);
				}
				myInput.close();
				myOutput.close();
				LogUtil2.log(tag, "exist: " + dbFile.exists());

			} catch (IOException e) {
				e.printStackTrace();
				// An I/O failure is reported through the false return rather than thrown.
				isCopySucess = false;
			}
		}

		return isCopySucess;
	}
}
