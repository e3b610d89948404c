package com.chartboost.heliumsdk.impl;

/** Texts of the update dialog. */
public class m5 {
    public static String j = "New version";
    public static String n = "A new version of the game is available. Please update to keep playing.";
    public static String m = "Update";
}
