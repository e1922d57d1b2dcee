/*
 * Holds a payment row's label, value and note text views for reuse.
 */
package com.selvifen.adapter;

import android.widget.TextView;

class PaymentRowHolder{
	TextView valueText;
	TextView labelText;
	TextView noteText;
}
