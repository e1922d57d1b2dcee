package com.selvifen.tipevent;

public class EmptyCarrier {
}
