package com.selvifen.adapter;

import android.widget.TextView;

class PaymentRowHolder{
	TextView valueText;
	TextView titleText;
	TextView dateText;
}
