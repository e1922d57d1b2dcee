/* Stand-in for Umeng update's UmengDownloadListener (not served): the progress of downloading a new version. */
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}
