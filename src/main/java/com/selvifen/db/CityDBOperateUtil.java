/*
 * Installs the bundled raw resource china_citys as the app database china_citys.db, then opens it.
 * openDateBase first calls cofyFile2DbDir, which deletes any existing copy and writes the resource
 * back in 1 KB chunks. Every open therefore starts from the bundled data, and earlier writes to
 * the file are discarded. The handle opened there belongs to the caller; closeDatabase acts only
 * on the database field.
 */
package com.selvifen.db;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.pelrovio.vv.R;
import com.selvifen.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDBOperateUtil {

	private final String TAG = getClass().getSimpleName();

	/**
	 * Passed to both getDatabasePath and openOrCreateDatabase, so the copy and the open resolve to
	 * the same file in the app's database directory.
	 */
	public final String DB_NAME = "china_citys.db";

	public String DB_PATH = Environment.getDataDirectory().getAbsolutePath() + "/china_citys.db";

	private Activity mActivity;

	private SQLiteDatabase database;

	public CityDBOperateUtil(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public SQLiteDatabase openDateBase() {
		cofyFile2DbDir();
		// Opens by name the file that cofyFile2DbDir just wrote; the boolean that call returns is
		// not checked here.
		SQLiteDatabase sqLiteDatabase = mActivity.openOrCreateDatabase(DB_NAME, Activity.MODE_WORLD_READABLE, null);
		return sqLiteDatabase;
	}

	/**
	 * 复制到手机指定文件
	 */
	private void CopyDataBase() {
		File daPath = mActivity.getDatabasePath(DB_NAME);
		if (daPath != null) {
			daPath.delete();
		}
		Logger.d(TAG, daPath.getAbsolutePath());

		Logger.d(TAG, "exist: " + daPath.exists());

		Logger.d(TAG, "daPath: " + daPath.getAbsolutePath());

		File parent = daPath.getParentFile();

		// The copy runs only when the database directory itself was missing; if the directory
		// already exists, the file deleted above is not rewritten.
		if (!parent.exists()) {
			parent.mkdirs();
			InputStream myInput = mActivity.getResources().openRawResource(R.raw.china_citys);

			FileOutputStream myOutput;
			try {
				myOutput = new FileOutputStream(daPath);
				byte[] buffer = new byte[1024 * 1024];
				int len;
				while ((len = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, len);
				}
				// Close the streams
				myOutput.close();
				myInput.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * 复制数据库到目录
	 */
	public boolean cofyFile2DbDir() {
		boolean isSuc = true;

		File daPath = mActivity.getDatabasePath(DB_NAME);
		if (daPath != null) {
			// Deleting first means the existence check below normally passes, so the raw resource
			// is rewritten on each call unless the delete fails.
			daPath.delete();
		}
		Logger.d(TAG, daPath.getAbsolutePath());

		Logger.d(TAG, "exist: " + daPath.exists());

		if (!daPath.exists() || daPath.length() <= 0) { // 判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库

			// 获取raw资源的输入流 读取源文件
			try {
				InputStream is = mActivity.getResources().openRawResource(R.raw.china_citys);
				File dbDir = daPath.getParentFile();
				if (dbDir != null && !dbDir.exists()) {
					dbDir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(daPath);
				byte[] buffer = new byte[1024];
				int count;
				// read returns -1 at end of stream; each chunk is written with its real count, so
				// a short final read writes no leftover bytes from the buffer.
				while ((count = is.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
				}

				is.close();
				fos.close();

			} catch (IOException e) {
				e.printStackTrace();
				// Any read or write failure makes the method return false; otherwise isSuc stays
				// true.
				return false;
			}
			Logger.d(TAG, "exist: " + daPath.exists());

		}
		return isSuc;
	}

	/**
	 * Closes the database field only when it is set and still open; a null field or an already
	 * closed database is a no-op.
	 */
	public void closeDatabase() {
		// 关闭database
		if (database != null && database.isOpen()) {
			database.close();
		}
	}

}
