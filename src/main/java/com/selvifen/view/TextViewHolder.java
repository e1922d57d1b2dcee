/*
 * Holds a single public TextView field so code can keep a reference to it.
 */
package com.selvifen.view;

import android.widget.TextView;

class TextViewHolder {
	public TextView textView;
}
