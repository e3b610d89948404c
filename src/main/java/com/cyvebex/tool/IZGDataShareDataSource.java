package com.cyvebex.tool;

/**
 * Names the data files that ZGDataShareUtils copies; the caller that creates ZGDataShareUtils
 * hands in its implementation.
 */
public interface IZGDataShareDataSource
{
	String[] sharedPreferencesFileNames();

	String[] fileFileNames();

	String[] databaseFileNames();
}
