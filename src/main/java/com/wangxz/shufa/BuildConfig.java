package com.wangxz.shufa;

/**
 * What Android's build writes for the app: this build has no product flavour ("Google" is the one
 * that leaves out one-tap phone verification).
 */
public final class BuildConfig {
    public static final String FLAVOR = "";
}
