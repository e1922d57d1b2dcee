package com.selvifen.adapter;

import android.widget.TextView;

class TitleValueHolder {
    TextView title;
    TextView value;
}
