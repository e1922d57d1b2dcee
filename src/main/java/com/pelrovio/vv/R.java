package com.pelrovio.vv;

public final class R {
}
