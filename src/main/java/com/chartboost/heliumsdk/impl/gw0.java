package com.chartboost.heliumsdk.impl;

public class gw0 {
    public static String a(String first, String second) {
        return first + second;
    }
}
