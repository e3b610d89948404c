/*
 * Copies an app's private data, meaning the shared-preference XML files, files-directory entries
 * and databases named by an IZGDataShareDataSource, to and from a folder on external storage named
 * after a package. saveAllDataForPackage copies outward into the given package's folder.
 * readDataFromSDCard copies inward from the folder of the running app's own package. After either
 * direction finishes, a flag in a separate preferences file stops it from running again. All three
 * kinds of file share one folder, so their names must be distinct.
 */
package com.cyvebex.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 *	@Description 数据同步工具
 */
public class ZGDataShareUtils
{
	/**
	 * Preferences file that holds only the isWriten and isRead flags.
	 */
	private static final String dataSharedFileName = "zgDataShare_afwoefw_asdf_92";
	/**
	 * Folder directly under the external storage root; each package gets its own subfolder inside
	 * it.
	 */
	private static final String pathUnderSDCard = "chartboost";
	private Activity activity;
	private IZGDataShareDataSource dataSource;
	
	public ZGDataShareUtils(Activity activity, IZGDataShareDataSource dataSource)
	{
		super();
		this.activity = activity;
		this.dataSource = dataSource;
	}
	
	/**
	 * [保存需同步的数据到SDCard]
	 * @param packageName
	 */
	public void saveAllDataForPackage(String packageName)
	{
		// 已经写过一次数据则不再写
		if (isAlreadyWriten())
		{
			return;
		}
		
		
		
		// The source is the .xml path under shared_prefs, but the external copy keeps the name as
		// given. Example: "settings" copies from .../shared_prefs/settings.xml to
		// .../chartboost/<packageName>/settings.
		for (String preference : dataSource.sharedPreferencesFileNames())
		{
			String sourcePath, destPath;
			sourcePath = getSharedPreferencesXmlPath(preference);
			destPath = getSDCardPackagePath(packageName, preference);
			copyFile(sourcePath, destPath);
		}
		
		for (String file : dataSource.fileFileNames())
		{
			String sourcePath, destPath;
			sourcePath = activity.getFilesDir().getAbsolutePath() + "/" + file;
			destPath = getSDCardPackagePath(packageName, file);
			copyFile(sourcePath, destPath);
		}
		
		for (String database : dataSource.databaseFileNames())
		{
			String sourcePath, destPath;
			sourcePath = getDatabaseFilepath(database);
			destPath = getSDCardPackagePath(packageName, database);
			copyFile(sourcePath, destPath);
		}
		
		// The flag is set even when sources were missing or copies failed, since copyFile reports
		// nothing back.
		writen();
	}
	
	/**
	 * [从SDCard读取数据]
	 */
	public void readDataFromSDCard()
	{
		if (isAreadyRead())
		{
			return;
		}
		
		// Reading uses the running app's own package folder, so data saved earlier under this
		// package name is restored here.
		String packageName = activity.getPackageName();
		
		for (String preference : dataSource.sharedPreferencesFileNames())
		{
			String sourcePath, destPath;
			sourcePath = getSDCardPackagePath(packageName, preference);
			// Existing local files are overwritten by the external copies; sources absent on
			// external storage are skipped and leave the local file as it is.
			destPath = getSharedPreferencesXmlPath(preference);
			copyFile(sourcePath, destPath);
		}
		
		for (String file : dataSource.fileFileNames())
		{
			String sourcePath, destPath;
			sourcePath = getSDCardPackagePath(packageName, file);
			destPath = activity.getFilesDir().getAbsolutePath() + "/" + file;
			copyFile(sourcePath, destPath);
		}
		
		for (String database : dataSource.databaseFileNames())
		{
			String sourcePath, destPath;
			sourcePath = getSDCardPackagePath(packageName, database);
			destPath = getDatabaseFilepath(database);
			copyFile(sourcePath, destPath);
		}

		read();
	}
	
	/**
	 * [获取指定包名下的资源完整路径]
						1.若目录不存在则会被创建
	 * @param packageName
	 * @return
	 */
	private String getSDCardPackagePath(String packageName, String fileName)
	{
		// Builds <external root>/chartboost/<packageName> and creates any missing directories
		// along the way, so callers can open the returned path for writing directly.
		String packagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		packagePath += "/" + pathUnderSDCard;
		packagePath += "/" + packageName;
		
		File path = new File(packagePath);
		
		if (!path.exists())
		{
			path.mkdirs();
		}
		
		return packagePath + "/" + fileName;
	}
	
	/**
	 * [获取SharedPreferences的路径]
	 * @param fileName
	 * @return
	 */
	private String getSharedPreferencesXmlPath(String fileName)
	{
		// The parent of the files directory is the app's data directory, where shared_prefs and
		// databases sit beside files.
		String path = activity.getFilesDir().getParent() + "/shared_prefs/";
		File pathFile = new File(path);
		
		if (!pathFile.exists())
		{
			pathFile.mkdirs();
		}
		
		// The extension is added only when absent, so "prefs" and "prefs.xml" map to the same
		// file.
		if (!fileName.endsWith(".xml"))
		{
			fileName += ".xml";
		}
		
		return path + fileName;
	}
	
	/**
	 * [获取DatabaseFile的路径]
								1.若目录不存在则会被创建
	 * @param fileName
	 * @return
	 */
	private String getDatabaseFilepath(String fileName)
	{
		// .../data/data/包名/databases/
		String path = activity.getFilesDir().getParent() + "/databases/";
		File pathFile = new File(path);
		
		if (!pathFile.exists())
		{
			pathFile.mkdirs();
		}
		
		return path + fileName;
	}
	
	//是否已经从SDCard读取过一次同步数据
	@SuppressLint("InlinedApi")
	private boolean isAreadyRead()
	{
		SharedPreferences share = activity.getSharedPreferences(dataSharedFileName, Activity.MODE_MULTI_PROCESS);
		// A missing flag reads as false, so the first call on a fresh install performs the copy.
		return share.getBoolean("isRead", false);
	}
	
	/**
	 * [是否已经写过一次数据]
	 * @return
	 */
	@SuppressLint("InlinedApi")
	private boolean isAlreadyWriten()
	{
		SharedPreferences share = activity.getSharedPreferences(dataSharedFileName, Activity.MODE_MULTI_PROCESS);
		return share.getBoolean("isWriten", false);
	}
	
	@SuppressLint("InlinedApi")
	private void writen()
	{
		SharedPreferences share = activity.getSharedPreferences(dataSharedFileName, Activity.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean("isWriten", true);
		// commit writes synchronously, so the flag is saved before saveAllDataForPackage returns.
		editor.commit();
	}
	
	@SuppressLint("InlinedApi")
	private void read()
	{
		SharedPreferences share = activity.getSharedPreferences(dataSharedFileName, Activity.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean("isRead", true);
		editor.commit();
	}
	
	/**
	 * [复制文件]
	 * @param sourcePath
	 * @param destPath
	 */
	@SuppressWarnings("resource")
	private static void copyFile(String sourcePath, String destPath)
	{
		try
		{
			// A missing source is not an error: the method returns without touching destPath.
			File file = new File(sourcePath);
			boolean isExists = file.exists();
			
			if (!isExists)
			{
				return;
			}
			
			int byteread = 0;
			
			// FileOutputStream truncates any existing destination, and try-with-resources closes
			// both streams even when a read or write fails.
			try (InputStream inStream = new FileInputStream(sourcePath); // 读入原文件
				FileOutputStream fs = new FileOutputStream(destPath))
			{
				byte[] buffer = new byte[1444];
				
				while ( (byteread = inStream.read(buffer)) != - 1)
				{
					fs.write(buffer, 0, byteread);
				}
			}
		}
		catch (Exception e)
		{
			// Errors are only printed, so callers cannot tell a failed copy from a successful one.
			e.printStackTrace();
		}
	}
}
