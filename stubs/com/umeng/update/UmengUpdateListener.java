/* Stand-in for Umeng update's UmengUpdateListener (not served): status 0 update, 1 no update, 2 no wifi, 3 time out. */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
