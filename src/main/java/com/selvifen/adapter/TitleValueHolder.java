/*
 * Holds a row's title label and its value label.
 */
package com.selvifen.adapter;

import android.widget.TextView;

class TitleValueHolder {
    TextView titleText;
    TextView valueText;
}
