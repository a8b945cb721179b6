package com.zallavia.provide;

public final class R {
    private R() {
    }

}
