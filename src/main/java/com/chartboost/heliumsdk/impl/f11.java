package com.chartboost.heliumsdk.impl;

/** Holds the remote config instance, created at start. */
public class f11 {
    public static iy a;
}
