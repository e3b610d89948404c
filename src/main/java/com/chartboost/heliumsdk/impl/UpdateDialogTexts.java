/*
 * Plain static fields, not final, so they can be reassigned while the app runs.
 */
package com.chartboost.heliumsdk.impl;

/** Texts of the update dialog. */
public class UpdateDialogTexts {
    public static String title = "New version";
    public static String message = "A new version of the game is available. Please update to keep playing.";
    public static String button = "Update";
}
