package com.soltanex.pinchimageview;

public final class R {
    private R() {}
}
