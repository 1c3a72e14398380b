package com.sybero.sdk;

public final class R {
    private R(){}
}
