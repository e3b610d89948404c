package com.belvalix.ad.other;

/**
 * Texts of the dialogs that Other shows.
 */
public class Language {
	public static String prompt = "Tips";
	public static String confirm = "OK";
	public static String cancel = "Cancel";
	public static String evaluateContent = "Enjoying the game? Please rate it!";
	public static String adDeclare = "This game shows ads to stay free.";
}
