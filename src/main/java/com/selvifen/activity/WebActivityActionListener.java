/*
 * WebActionListener implementation holding a WebActivity; it adds no methods of its own.
 */
package com.selvifen.activity;

import com.selvifen.util.WebActionListener;

class WebActivityActionListener implements WebActionListener {
	final WebActivity activity;
	
	WebActivityActionListener(WebActivity activity) {
		this.activity = activity;
	}
}
