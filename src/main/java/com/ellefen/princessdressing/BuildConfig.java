package com.ellefen.princessdressing;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
