package com.selvifen.tipevent;

public class EmptyHolder {

}
