package com.selvifen.view;

public interface OnTimeSelectedListener2 {
   void onTimeSelected(String time);
}
