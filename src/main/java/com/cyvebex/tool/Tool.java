/*
 * Static helper toolbox for an Android app. It fetches HTTP streams and JSON, unpacks zip
 * archives, moves and copies files, opens store pages and other apps, encodes and decodes strings,
 * and reads install age, memory, screen and network state. A large group of preference getters and
 * setters shares one file named by mSettingName. The overloads without a Context go through the
 * static mActivity, which must be assigned before any of them runs, and the same holds for
 * isLandscape, getTotalMemory, checkAPP(String) and openGooglePlayForPackName. The network
 * fetchers feed getJSONObjectForInputStream and getBitmapForUri, one shared Random backs the
 * random helpers, and getRedEncode's layout is undone by getRedDecode.
 */
package com.cyvebex.tool;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tool{
	public static boolean isLog = false;
	/**
	 * The body is empty, so every log_v call in this class has no effect, though the caller still
	 * builds its message string first.
	 */
	public static void 	log_v(String className,String log){
	}
	
	/**
	 * The body is empty like log_v, so error logging through here produces no output.
	 */
	public static void 	log_e(String className,String log){
	}
	
	/** 
     * 从inputStream读取字符串 
     */  
    public static String getStringForInputStream (InputStream is) {  
        // Reads one byte per call until read returns -1, so the whole stream is held in memory
        // before conversion.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();  
        int i = -1;  
        try {
			while ((i = is.read()) != -1) {  
			    bo.write(i);  
			}
		} catch (IOException e) {
			// On an IOException the bytes read so far are still returned, so a broken stream
			// yields a truncated string rather than null.
			e.printStackTrace();
		}  
        // ByteArrayOutputStream.toString decodes with the platform default charset, so the text is
        // only exact for bodies in that charset.
        return bo.toString();  
    } 
    
    public static void showMarket(Context context,String mainPackageName){
  		try {
  			PackageManager packageManager = context.getPackageManager();
  			// getLaunchIntentForPackage returns null when the store app is missing; the following
  			// setComponent then throws, and the catch falls back to the web URL.
  			Intent gotoMarket = packageManager.getLaunchIntentForPackage("com.android.vending");
  			// Points the intent straight at the store's URL-handler activity so the details page
  			// opens without a chooser.
  			ComponentName name = new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity");
  			gotoMarket.setComponent(name);
  			Uri uri = Uri.parse("market://details?id="+mainPackageName);
  			gotoMarket.setData(uri);
  			context.startActivity(gotoMarket);
  		} catch (Exception e) {
  			// Fallback for any failure above: an ACTION_VIEW on the https-less web details URL,
  			// which the system resolves to a browser or any matching app.
  			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
  					.parse("http://play.google.com/store/apps/details?id="+mainPackageName)));
  		}
  	}
    
    public static void showMarketForBulldog(Context context,String mainPackageName){
  		try {
  			PackageManager packageManager = context.getPackageManager();
  			Intent gotoMarket = packageManager.getLaunchIntentForPackage("com.android.vending");
  			ComponentName name = new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity");
  			gotoMarket.setComponent(name);
  			
			// Same as showMarket, but the details URI carries a referrer parameter whose value is
			// URL-encoded; "%3D" is an encoded "=".
			Uri uri = Uri.parse("market://details?id="+mainPackageName+"&referrer=pid%3Dpush");
  			gotoMarket.setData(uri);
  			context.startActivity(gotoMarket);
  		} catch (Exception e) {
  			// The web fallback carries the same encoded referrer string as the market URI.
  			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
  					.parse("http://play.google.com/store/apps/details?id="+mainPackageName+"&referrer=pid%3Dpush")));
  		}
  	}
    
    /** 
     * 从inputStream获取JSONObject 
     */  
    public static JSONObject getJSONObjectForInputStream (InputStream is) {  
    	JSONObject json = null;
    	try {
    		// Uses getStringForInputStream, so the whole body is read before any parsing.
    		String dataString = getStringForInputStream(is);
    		log_v("tao","data_string:"+dataString);
    		// A body of exactly "0" is treated as "no data" and leaves json null; invalid JSON
    		// also leaves it null through the catch, so callers must check for null.
    		if(!dataString.equals("0")){
    			json = new JSONObject(dataString);
    		}
    		
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return json;  
    }
    
    
    /** 
     * 从url获取inputstream 
     */  
    public static InputStream getInputStreamFromUrl (String url) {  
        InputStream content = null;  
        try {  
           // The cast holds for http and https URLs; other schemes fail the cast and fall into the
           // catch, returning null.
           HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
           
           httpUrlConnection.setRequestMethod("GET");
           httpUrlConnection.setDoInput(true);
           //创建链接 等同于httpUrlConnection.connect();  
           httpUrlConnection.connect();
           // Returns the raw response stream; the caller owns it and must close it. Any failure,
           // including an HTTP error status, leaves content null.
           content = httpUrlConnection.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }  
        return content;  
    } 
    
    /** 
     * 从urllist获取inputstream 
     */  
    public static InputStream getInputStreamFromUrlList (String[] urlList) {  
        InputStream content = null;
        // Tries the URLs in array order and stops at the first that yields a stream, so earlier
        // entries take priority; an empty array or all failures return null.
        for(int i=0;i<urlList.length;i++){
        	String url = urlList[i];
        	try {
        		log_v("tao"+i,"url:"+url);
        		HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
        		httpUrlConnection.setRequestMethod("GET");
        		httpUrlConnection.setDoInput(true);
        		//创建链接 等同于httpUrlConnection.connect();  
        		httpUrlConnection.connect();
        		content = httpUrlConnection.getInputStream();
        		// The break makes the first successful URL win; later URLs are never contacted.
        		break;
        	} catch (Exception e) {
        		e.printStackTrace();
        		log_v("tao"+i,"url失败");
        	}  
        }
        
        return content;  
    } 
    
    /** 
     * 从url Post获取inputstream 
     */  
    public static InputStream getPostInputStreamFromUrlList (String[] urlList) {  
        InputStream content = null;
        // Same first-success loop as getInputStreamFromUrlList, but each request uses POST with no
        // request body written.
        for(int i=0;i<urlList.length;i++){
        	String url = urlList[i];
        	try {
        		log_v("post tao"+i,"url:"+url);
        		HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
        		httpUrlConnection.setRequestMethod("POST");
        		httpUrlConnection.setDoInput(true);
        		//创建链接 等同于httpUrlConnection.connect();  
        		httpUrlConnection.connect();
        		content = httpUrlConnection.getInputStream();
        		break;
        	} catch (Exception e) {
        		e.printStackTrace();
        		log_v("post tao"+i,"url失败");
        	}  
        }
        
        return content;  
    } 
    
  
      
    /** 
     * inputStream复制成inputStream数组 
     *  
     * @throws IOException  
     */  
    public static InputStream[] getInputStreamCopy(InputStream inputStream) throws IOException {  
        // Holds two independent streams over the same bytes, so one copy can be parsed while the
        // other is saved or re-read.
        InputStream inputStream2[] = {null,null};  
        ByteArrayOutputStream bo  = new ByteArrayOutputStream(); 
        ByteArrayOutputStream bo2 = new ByteArrayOutputStream(); 
        int len   =0;  
        byte[]buf = new byte[1024];  
        // Loops while read returns a positive count, so the source is drained to end of stream;
        // both buffers receive identical data.
        while ((len = inputStream.read(buf)) > 0) {  
            bo2.write(buf, 0, len);
            bo.write (buf, 0, len);  
            new StringBuilder("buf:").append(buf);
        }  
        // Each ByteArrayInputStream gets its own toByteArray copy, so consuming index 0 does not
        // move index 1.
        inputStream2[0] = new ByteArrayInputStream(bo.toByteArray());
        inputStream2[1] = new ByteArrayInputStream(bo2.toByteArray());
        bo.close();
        bo2.close();
        return inputStream2;  
    }
    
    /** 
     * inputStream保存到文件
     *  
     * @throws IOException  
     */  
    public static void saveFile(Context context,InputStream inputStream,String fileName) throws IOException {   
    	// MODE_PRIVATE writes into the app's private files directory and replaces any existing
    	// file of that name.
    	FileOutputStream out = context.openFileOutput(fileName,Context.MODE_PRIVATE);  
        int len=0;  
        byte[]buf = new byte[1024];  
        // Copies until end of stream; the input stream is left open for the caller to close.
        while ((len = inputStream.read(buf)) > 0) {  
            out.write(buf, 0, len);  
        }  
        // out is closed only when the loop finishes; an exception during read or write propagates
        // to the caller before this line.
        out.close();
    }
    
    /** 
     * 检查desPackageName 应用是否安装
     */  
    public static boolean checkAPP(Context context,String desPackageName) { 
    	try {
			
			// Success means the package manager knows the name; GET_UNINSTALLED_PACKAGES also
			// matches packages removed with their data kept.
			context.getPackageManager().getApplicationInfo
					(desPackageName,PackageManager.GET_UNINSTALLED_PACKAGES);
			// Reaching here means no NameNotFoundException was thrown, so the package is treated
			// as installed.
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			
		}	
		return false;
    }
    
    /**
    *
    * 获得新后缀字符串
    *
    */
   public static String getNewSuffixString(String srcStr,String newSuffixString){
	   String ret = "";
	   // Splits on the first dot and drops everything after it, e.g. ("icon.big.png", "jpg") gives
	   // "icon.jpg"; a name with no dot just gains the suffix, "icon" gives "icon.jpg".
	   ret = srcStr.split("\\.")[0] + "."+newSuffixString;
	   
	   return ret;
   }
    
   public static String getIdThread(final Context context){
	   String id;
	   try {
		@SuppressWarnings("deprecation")
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		    // The advertising ID string; on any exception the method returns "" instead.
		    id = adInfo.getId();
		    adInfo.isLimitAdTrackingEnabled();
		} catch (Exception e) {
			e.printStackTrace();
			id = "";
		}
		
		return id;
   }
        
    /** 解zip文件 
     * srcFile是需要解压的ZIP文件  
     * descDir是解压的目的路径 
     * @param srcFile 
     * @param descDir 
     * @throws IOException  
     */  
    public static  int upZipFile(File srcFile,String descDir)throws IOException{  
    	// Entries are visited in archive order; the archive is closed only after all of them, so
    	// an exception mid-way propagates with the ZipFile still open.
    	ZipFile zipFile = new ZipFile(srcFile);  
        for(Enumeration entries = zipFile.entries();entries.hasMoreElements();){  
            ZipEntry entry = (ZipEntry)entries.nextElement();  
            // Rejects any entry that would resolve outside descDir, throwing IOException before
            // anything for that entry is written.
            checkEntryInside(descDir, entry.getName());
            if(entry.isDirectory()){  
            	new StringBuilder("ze.getName() = ").append(entry.getName());  
                 // Directory paths are built by plain concatenation, so descDir needs a trailing
                 // separator for these folders to land inside it.
                 String path = descDir+entry.getName();  
                 //解决中文乱码
                 byte[] bs = path.getBytes("8859_1");
                 path = new String(bs, "GB2312");
                 File decompressDirFile = new File(path);  
                // mkdir creates one level only; nested parents are created later by
                // getRealFileName when a file inside them is written.
                decompressDirFile.mkdir();       			
                continue;  
            }else{  
            	new StringBuilder("ze.getName() = ").append(entry.getName()); 
                // getRealFileName builds the target path and creates its missing parent folders
                // before the stream opens.
                OutputStream os = new BufferedOutputStream(new FileOutputStream(getRealFileName(descDir, entry.getName())));  
                InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));  
                int readLen = 0;  
                byte[] buf = new byte[1024]; 
                // Copies 1024 bytes at a time until the entry stream reports -1.
                while((readLen=is.read(buf,0,1024))!=-1){  
                     os.write(buf, 0, readLen);  
                }  
                is.close();  
                os.close();  
            }  
        }
        zipFile.close();
        // Always returns 0 on completion; failures surface only as thrown IOExceptions.
        return 0;  
    } 
    
    //压缩文件中的条目只能解压到目的路径之内
    private static void checkEntryInside(String dir, String entryName) throws IOException {
        // Compares canonical paths, so ".." segments and symlinks are resolved first; e.g. with
        // dir "/data/out", entry "../x" resolves to "/data/x", which does not start with
        // "/data/out/", and the entry is rejected. An entry naming dir itself is also rejected,
        // since the separator is appended.
        if (!new File(dir, entryName).getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator))
            throw new IOException("解压失败：" + entryName);
    }

    /**给定根目录，返回一个相对路径所对应的实际文件名. 
    * @param baseDir 指定根目录 
    * @param absFileName 相对路径名，来自于ZipEntry中的name 
    * @return java.io.File 实际的文件 
    */  
   public static File getRealFileName(String baseDir, String absFileName){  
       // Zip entry names use "/" as separator; e.g. "a/b/c.txt" splits into ["a","b","c.txt"].
       String[] dirs = absFileName.split("/");   //获取当前压缩文件下 
       File ret = new File(baseDir);  
       String substr = null;
       if(dirs.length>1){  
    	   // Every segment except the last is a folder and is appended to ret after the same
    	   // Latin-1 to GB2312 re-decoding used in upZipFile.
    	   for (int i = 0; i < dirs.length-1; i++) {  
    		   substr = dirs[i];  
    		   try {
				
				substr = new String(substr.getBytes("8859_1"), "GB2312");
				
    		   } catch (UnsupportedEncodingException e) {
				e.printStackTrace();
    		   }
    		   ret = new File(ret, substr);    			
		   }  
		   new StringBuilder("1ret = ").append(ret);  
		   // Only the mkdirs call is governed by this if; the lines after it run in every
		   // multi-segment case despite their indentation.
		   if(!ret.exists())
			   ret.mkdirs();  
			   // The last segment is the file name; it is re-decoded the same way and joined onto
			   // the folder chain, giving baseDir/a/b/c.txt for "a/b/c.txt".
			   substr = dirs[dirs.length-1];  
			   
			   try {
				
				substr = new String(substr.getBytes("8859_1"), "GB2312");
				 
			   } catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			   }
			   ret = new File(ret, substr);
			   new StringBuilder("2ret = ").append(ret);  
       } else {
           // Single-segment names such as "c.txt" are joined to baseDir unchanged, without the
           // re-decoding step.
           ret = new File(ret, absFileName);
       }
       return ret;  
   }
    
   /* 
    * 功能：解压zip包到outputDirectory目录下 
    * 返回数组[0]为解压出的目录集合，[1]为解压出的文件集合 
    */  
    public static Set[] unzip(String zipFileName, String outputDirectory) throws IOException {  
        ZipFile zipFile = null;  
        FileOutputStream ops = null;  
        InputStream ips=null;  
        // Raw HashSets collect absolute paths; element [0] holds the directories and element [1]
        // the files written, with no order.
        Set dirSet = new HashSet();  
        Set FileSet = new HashSet();  
        try {     
            zipFile = new ZipFile(zipFileName);  
            Enumeration entries = zipFile.entries();  
            ZipEntry entry = null;  
            String entryName = null;  
            byte[] buffer=new byte[1024];  
                              
            int nNumber=0;  
            File allCreDir = new File(outputDirectory);  
            // Creates the output root and any missing parents before entries are processed.
            allCreDir.mkdirs();//能够创建多级目录  
            //建立目录数据和文件数据  
            while (entries.hasMoreElements()) {  
                entry = (ZipEntry) entries.nextElement();  
                entryName = entry.getName();
                // Same containment check as upZipFile; a violating entry throws and stops the
                // extraction, and the outer catch rewraps the message.
                checkEntryInside(outputDirectory, entryName);
                if(entry.isDirectory()){  
                  // Directory entry names end with "/", so the last character is dropped before
                  // joining, e.g. "img/" becomes "img".
                  String targetDirName =entryName.substring(0,entryName.length()-1);   
                  File targetDir = new File(outputDirectory+File.separator+targetDirName);  
                  targetDir.mkdirs();  
                  dirSet.add(targetDir.getAbsolutePath());  
                  continue;  
                }  
                // Parent folders are created for both backslash and forward-slash separators, so
                // archives written with either style get their folder chains.
                int indexBackspace = entryName.lastIndexOf("\\");  
                if(indexBackspace!=-1){  
                    File tempDirCrt = new File(outputDirectory+File.separator+entryName.substring(0, indexBackspace));  
                    tempDirCrt.mkdirs();  
                }  
      
                int iIndex = entryName.lastIndexOf("/");  
                if(iIndex!=-1){  
                    File tempDirCrt = new File(outputDirectory+File.separator+entryName.substring(0,iIndex));  
                    tempDirCrt.mkdirs();  
                }  
                // The file path uses the raw entry name, unlike upZipFile, which re-decodes names
                // through getRealFileName.
                File targetFile = new File(outputDirectory+File.separator+entry.getName());  
                try {  
                        ips = zipFile.getInputStream(entry);  
                        ops = new FileOutputStream(targetFile);  
                            while ( (nNumber=ips.read(buffer)) != -1) {  
                            ops.write(buffer,0,nNumber);                  
                            }  
                        // Flushes before recording the path, so only fully copied files enter
                        // FileSet.
                        ops.flush();  
                        FileSet.add(targetFile.getAbsolutePath());            
                    }  
                catch (IOException e) {  
                    e.printStackTrace();    
                    // Any read or write failure for an entry aborts the whole extraction; the
                    // finally block still closes both streams for that entry.
                    throw new IOException("解压失败：" + e.toString());  
                }   
                finally{  
                    // The close calls swallow their own exceptions so a failing close cannot hide
                    // the original error.
                    if(ips!=null){  
                        try {
                            ips.close();
                        } catch (IOException e) {}
                    }  
                    if(ops!=null){  
                        try {
                            ops.close();
                        } catch (IOException e) {}
                    }  
        
                }  
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
            throw new IOException("解压失败：" + e.toString());  
        } finally {  
            if(zipFile!=null) {
                try {
                    zipFile.close();
                } catch (IOException e) {}
            }
        }  

        // Only reached when every entry was extracted; partial results are never returned.
        return new Set[]{dirSet, FileSet};
    }
       
    /** 
    *将InputStream写入本地文件 
    * @param input 输入流 
    * @param descdir 写入文件的路径 
    * @return 是否写入成功 
    */  
   
   public static boolean createFile(InputStream input, String descdir) { 
      
       boolean result = false;  
      
       try {  
      
           // The File object is only built from descdir; the stream on the next lines is what
           // creates or overwrites the file.
           File oldpicFile = new File(descdir);
      
           if (oldpicFile != null) {  
      
               FileOutputStream fos = new FileOutputStream(descdir);  
      
               // result is set before the copy starts, but any exception during the copy resets it
               // to false in the catch.
               result = true;  
      
               byte[] b = new byte[1024];  
      
               int nRead = 0;
      
               // Copies until end of stream; the input stream is not closed here, so the caller
               // keeps that responsibility.
               while ((nRead = input.read(b)) != -1) {  
      
                   fos.write(b, 0, nRead);  
      
               }  
      
               fos.flush();  
               fos.close();
               return true;  
           }  
      
       } catch (Exception e) {  
      
           result = false;  
      
       }  
      
       // Reached only through the catch, so this returns false.
       return result;  
      
   } 
   
  //删除目录下面的文件
   /** 
    * 删除指定文件或递归删除目录 
    *  
    * @param file 
    */  
   public  static void delete(File file) {  
	       // A plain file is removed directly; the delete result is ignored, so failures are
	       // silent.
	       if(file.isFile()) {//判断是否是文件 
	           file.delete();//删除文件
	       } else if(file.isDirectory()) {//否则如果它是一个目录
	           File[] files = file.listFiles();//声明目录下所有的文件 files[];
	           // listFiles returns null when the folder cannot be listed, and that case is handled
	           // like an empty folder.
	           if(files == null || files.length == 0) {//如果该文件夹内部内容为空
	        	   file.delete();
		       } else {
	               for(int i = 0;i < files.length;i ++) {//遍历目录下所有的文件
	               // Depth-first: children are deleted before their parent, since a non-empty
	               // directory cannot be removed.
	               delete(files[i]);//把每个文件用这个方法进行迭代
	               }
	               file.delete();
	           }
	       }
   }  
   //移动一个文件夹到另一个文件夹下
   public static boolean moveDirectory(String oldPath, String newPath) {
       boolean ret = false;
       File oldDir = new File(oldPath);
       // A missing path or a plain file makes the method return false without touching anything.
       if (oldDir.exists() && oldDir.isDirectory() ) {      	   
	       File newDir = new File(newPath);
	
	       if (!newDir.exists()) {
	     	  newDir.mkdirs();
	       }
	
	       File[] files = oldDir.listFiles();
	       for (File file : files) {
	           if (file.isFile()) {
	              // moveFile takes the target directory, not a target file path, and keeps the
	              // file's own name.
	              moveFile(file.getAbsolutePath(), newDir.getAbsolutePath());// 移动文件
	           } else if (file.isDirectory()) {
	              // Sub-folders recurse with a destination of newDir plus the child's name,
	              // preserving the tree shape.
	              moveDirectory(file.getAbsolutePath(), newDir.getAbsolutePath()+ File.separator + file.getName());// 移动目录
	           }
	       }
	       // Succeeds only if every child was moved out, because delete fails on a non-empty
	       // directory.
	       ret = oldDir.delete();// 移动之后就要删除旧目录
       }
      
       return ret;
   }

          /**
            * 复制单个文件
            * @param oldPath String 原文件路径 如：c:/fqf.txt
            * @param newPath String 复制后路径 如：f:/fqf.txt
            */
    
         public void copyFile(String oldPath, String newPath) {
            try {
                int bytesum = 0;
                int byteread = 0;
                File oldfile = new File(oldPath);
                // A missing source file makes the method do nothing, with no error reported.
                if (oldfile.exists()) { //文件存在时
                    InputStream inStream = new FileInputStream(oldPath); //读入原文件
                    FileOutputStream fs = new FileOutputStream(newPath);
                    byte[] buffer = new byte[1444];
                    while ( (byteread = inStream.read(buffer)) != -1) {
                        // bytesum holds the running count of bytes copied and is printed after
                        // each chunk.
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                    inStream.close();
                    fs.close();
                }
            }
            catch (Exception e) {
                System.out.println("复制单个文件操作出错");
                e.printStackTrace();
          }

        }

          /**
           * 复制整个文件夹内容
           * @param oldPath String 原文件路径 如：c:/fqf
           * @param newPath String 复制后路径 如：f:/fqf/ff
           */
          public void copyFolder(String oldPath, String newPath) {
              	try {
               		(new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹
               		File a=new File(oldPath);
               		// list returns null for a missing or unreadable source, which throws at
               		// file.length and lands in the catch below.
               		String[] file=a.list();
               		File temp=null;
               		for (int i = 0; i < file.length; i++) {
               			// Avoids a doubled separator when oldPath already ends with one.
               			if(oldPath.endsWith(File.separator)){
               	            temp=new File(oldPath+file[i]);
               	        }
               	        else{
               	            temp=new File(oldPath+File.separator+file[i]);
               	        }
               		
               	        if(temp.isFile()){
               	            FileInputStream input = new FileInputStream(temp);
               	            // Child paths are joined with "/", which matches File.separator on
               	            // Android.
               	            FileOutputStream output = new FileOutputStream(newPath + "/" +
               	               (temp.getName()).toString());
               	            byte[] b = new byte[1024 * 5];
               	            int len;
               	            while ( (len = input.read(b)) != -1) {
               	               output.write(b, 0, len);
               	            }
               	            output.flush();
               	            output.close();
               	            input.close();
               	         }
               	         if (temp.isDirectory()) { //如果是子文件夹
               	         // Recursion copies sub-folders into the matching child path under
               	         // newPath.
               	         copyFolder(oldPath+"/"+file[i],newPath+"/"+file[i]);
               	         }
               	         
               		}
               		}
              catch (Exception e) {
               System.out.println("复制整个文件夹内容操作出错");
               e.printStackTrace();
              }
         }
          /**
           * 移动一个文件到另外文件夹下
           * @param oldPath
           * @param newPath
           * @return
           */
         public static boolean moveFile(String oldPath, String newPath) {
            boolean ret = false;
            File oldFile = new File(oldPath);
            
           // Only existing plain files are moved; anything else returns false.
           if(oldFile.exists() && oldFile.isFile()) {
        	   
        	   File newDir = new File(newPath);
        	   if (!newDir.exists()) {
        			newDir.mkdirs();  
        		}
        	   // renameTo moves without copying, so it fails across different mount points; the
        	   // boolean result is the only error signal.
        	   ret = oldFile.renameTo(new File(newPath + File.separator + oldFile.getName()));
           }
           return ret;
   }
    public static void showShare(Activity activity,String packageNmae) {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
		// The text is packageNmae followed directly by this app's store URL, with no separator
		// added between them.
		shareIntent.putExtra(Intent.EXTRA_TEXT,packageNmae+"http://play.google.com/store/apps/details?id="+activity.getPackageName()); 
		// NEW_TASK lets the chooser start cleanly even though an Activity is passed.
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(Intent.createChooser(shareIntent, "Share "+"game"+" with friends:"));
	}
    
    /**
     * 是否到期
     * 
     * @param context
     * @return
     */
    public static boolean isDueForInstallDate(Context context,int days) {
    	boolean ret = false;
    	// Scans all installed packages to find this app's own entry; if none matches, the method
    	// returns false.
    	List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(
				PackageManager.GET_UNINSTALLED_PACKAGES);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if (context.getPackageName().compareTo(packageInfo.packageName) == 0) {
				// firstInstallTime plus days converted to milliseconds, e.g. days=3 adds
				// 259,200,000 ms; true once the current time is past that point.
				ret = ((System.currentTimeMillis() - ( packageInfo.firstInstallTime + 1000L * 3600 * 24 * days)) > 0);
				break;
			}
		}
		return ret;
    }
       
    
    public static int getIntervalDayForInstallDate(Context context){
    	int intervalDay = 0;
    	List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(
				PackageManager.GET_UNINSTALLED_PACKAGES);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if (context.getPackageName().compareTo(packageInfo.packageName) == 0) {
				// Integer division floors the elapsed milliseconds to whole days, so 47 hours
				// after install gives 1; a missing match returns 0.
				intervalDay = (int) ((System.currentTimeMillis() - packageInfo.firstInstallTime) / (3600 * 1000 * 24));
				break;
			}
		}
		return intervalDay;
    }
	public static String getStringForDecode(String str){
		String retStr = "";
		try {
			// Base64 decoding uses the URL-safe alphabet with no line wraps, then MMRC4.RC4Base
			// transforms the bytes with a fixed string argument.
			byte[] data = MMRC4.RC4Base(Base64.decode(str.toString(),Base64.URL_SAFE|Base64.NO_WRAP),"RC4_KEY_PLACEHOLDER");
			// The transformed bytes go through GZipUtils.decompress before being turned into text
			// with the platform default charset.
			byte[] dst = GZipUtils.decompress(data);
			retStr = new String(dst);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
	
	public static String getStringForEncrypt(String str){
		String retStr = "";
		try {
			// MMRC4.encry_RC4_byte output is Base64 encoded with the same URL-safe, no-wrap flags
			// as getStringForDecode; no GZipUtils step appears here.
			retStr = Base64.encodeToString(MMRC4.encry_RC4_byte(str, "RC4_KEY_PLACEHOLDER"),Base64.URL_SAFE|Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
    
  //判断网络是否可用
  	public static boolean checkNetworkAvailable(Context context){
  		
  		// Returns false when the service is unavailable; otherwise scans every network entry.
  		ConnectivityManager cwjManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
  		if(cwjManager!=null)
  		{
  			  NetworkInfo[] info = cwjManager.getAllNetworkInfo();
  			  if(info != null){
  			   for(int i = 0;i < info.length;i++){
  			    // Only connected Wi-Fi or mobile networks count; a connected network of any other
  			    // type leaves the result false.
  			    if(info[i].getState() == NetworkInfo.State.CONNECTED ){
  			    	//判断连接类型
  			    	if(info[i].getType() == ConnectivityManager.TYPE_WIFI){
  			    		return true; 
  			    	}
  					else if(info[i].getType() == ConnectivityManager.TYPE_MOBILE){
  						return true;
  					}
  			    }
  			   }
  			  }
  			
  		}
  		return false;
  	}
    
    public static int getVersionCode(Context context)
    {
        int verCode = 0;

		try {
			// Reads this app's own versionCode; 0 is returned if the lookup throws.
			verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			
			e.printStackTrace();
		}
        
        return verCode;
    }
    
    public static  void doStartApplicationWithPackageName(Activity activity,String packagename) {
		  
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等  
        PackageInfo packageinfo = null;  
	    try {
			// A missing package leaves packageinfo null, and the method returns silently without
			// starting anything.
			packageinfo = activity.getPackageManager().getPackageInfo(packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}  
        if (packageinfo == null) {  
        	return;
        }  
  
        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent    
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);  
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);  
        resolveIntent.setPackage(packageinfo.packageName);  
  
        // 通过getPackageManager()的queryIntentActivities方法遍历,得到该应用程序的包名下的主Activity    
        List<ResolveInfo> resolveinfoList = activity.getPackageManager().queryIntentActivities(resolveIntent, 0);  
        // The first match is used when the package declares several launcher activities; none
        // means nothing is started.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();  
        if (resolveinfo != null) {  
            // packagename = 参数packname  
            String packageName = resolveinfo.activityInfo.packageName;  
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]  
            String className = resolveinfo.activityInfo.name;  
            // LAUNCHER Intent    
            Intent intent = new Intent(Intent.ACTION_MAIN);  
            intent.addCategory(Intent.CATEGORY_LAUNCHER);  
  
            // 设置ComponentName参数1:packagename参数2:MainActivity路径    
            ComponentName cn = new ComponentName(packageName, className);  
  
            intent.setComponent(cn);    
            activity.startActivity(intent);  
        }  
  
       
	}
	
    public static String getFilesDir(Activity activity) {
        return activity.getFilesDir().getAbsolutePath();
    }
    
    public static long getTimeMSec() {
        // Current epoch time in milliseconds; getTimeSec and getTimeMin divide the same value with
        // integer division, which truncates.
        return new Date().getTime();
    }
    
    public static long getTimeSec(){
		return new Date().getTime()/1000;
    }
    
    public static long getTimeMin(){
    	return new Date().getTime() / (60*1000);
    }

    /**
     * Shared by createRandomUUID, getRandomChar and getRandomForRateArray, so their draws come
     * from one sequence.
     */
    private static Random mRandom = new Random();
    /**
     * 36 symbols: ten digits followed by 26 lowercase letters.
     */
    private static final char []mRandomCharList = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z'};
    /**
     * Builds a fixed 50-character string, each character picked uniformly from mRandomCharList; it
     * is not a standard UUID format.
     */
    public static String createRandomUUID() {
    	StringBuilder sb = new StringBuilder();
    	int listleng = mRandomCharList.length;
    	int randLength = 50;
    	for(int i=0;i<randLength;i++){
    		int x = mRandom.nextInt(listleng);
    		sb.append(mRandomCharList[x]);
    	}
    	String retStr = sb.toString();
    	return retStr;
    }
    
    public static char getRandomChar(){
    	int listleng = mRandomCharList.length;
    	int x = mRandom.nextInt(listleng);
    	return mRandomCharList[x];
    }
    
    public static String getRedEncode(String str){
    	String retStr ="";
    	try {
			// Text bytes use the platform default charset and are compressed through GZipUtils
			// before Base64 encoding.
			byte[] data = GZipUtils.compress(str.getBytes());
			String baseStr = Base64.encodeToString(data,Base64.URL_SAFE|Base64.NO_WRAP);
			Tool.log_v("encode","baseStr:"+baseStr);
    		int len = baseStr.length();
    		char cstr[] = baseStr.toCharArray();
    		// Walks the Base64 string two characters at a time, swapping each pair and inserting
    		// one random character before every fifth pair. E.g. "ABCDEFGHIJKL" becomes
    		// r+"BADCFEHGJI"+r+"LK", where each r is random.
    		for(int i=0;i<len;i+=2){
    			// i counts source characters, so i%10==0 means one random filler every 10 source
    			// characters, starting at position 0.
    			if(i%10==0){
        			retStr = retStr + getRandomChar();
        		}
    			if(i+1<len){
    				retStr = retStr + cstr[i+1]+cstr[i];
    			}
    			else{
    				// An odd-length string leaves its last character unpaired; it is copied as is.
    				retStr = retStr + cstr[i];
    			}
    		}
    		Tool.log_v("redEncode","newBaseStr:"+retStr);
			
		} catch (Exception e) {
			
		}
    	return retStr;
    }
    
    public static String getRedDecode(String str){
    	
    	String newStr = "";
    	String retStr = "";
    	try {
        	int addCount = 0;
    		int len = str.length();
    		char cstr[] = str.toCharArray();
    		boolean checkFirst = true;
    		// Reverses getRedEncode: the first character of each 11-character block is a filler.
    		// addCount tracks fillers seen so far, so (i-addCount) is the position in the original
    		// string.
    		for(int i=0;i<len;i+=2){
    			// At a block start the filler is skipped by counting it and stepping i back by
    			// one, so the next iteration lands just after it; checkFirst stops the same block
    			// start from being treated as a filler twice.
    			if((i-addCount)%10==0&&checkFirst){
					addCount++;
					i--;
					checkFirst = false;
    			}
        		else {
        			checkFirst = true;
        			if(i+1<len){
        				// Swaps each pair back. Tracing "rBADCFEHGJIrLK": i=1 gives "AB", then
        				// "CD", "EF", "GH", "IJ"; at i=11 the second filler is skipped and i=12
        				// gives "KL".
        				newStr = newStr + cstr[i+1]+cstr[i];
        			}
        			else{
        				newStr = newStr + cstr[i];
        			}
        		}	
    		}
    		byte[] data = Base64.decode(newStr.getBytes(),Base64.URL_SAFE|Base64.NO_WRAP);
			byte[] dst = GZipUtils.decompress(data);
			// Decoded as GB2312 while getRedEncode used the default charset, so ASCII text
			// round-trips exactly and other text only if the two encodings agree.
			retStr = new String(dst,"GB2312");
		} catch (Exception e) {
			
		}
    	return retStr;
    }
    
    
    /** 
     * 构建添加array数据 
     */ 
    
    public static void putStringArrayForKey(Activity activity,String name,String key,String[] args) {
    	SharedPreferences.Editor e;
    	SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
    	e = settings.edit();
    	String parseStr = "";
    	if(args!=null){
	    	for(int i=0;i<args.length;i++){
	        	// Joins with "&" and leaves a trailing separator, e.g. ["a","b"] is stored as
	        	// "a&b&"; null or empty args store "".
	        	parseStr += args[i]+"&";
	        }
    	}
    	e.putString(key, parseStr);
    	// commit writes synchronously on the calling thread and returns only after the write
    	// attempt.
    	e.commit();
    }
    
    public static String[] getStringArrayForKey(Activity activity,String name,String key) {
    	SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
    	String str = "";
    	// Default result is a single empty string, so a missing key returns [""] rather than an
    	// empty array.
    	String []n=new String[1];
    	n[0]="";

    	str = settings.getString(key, "");
    	if(!str.equals("")){
    		// split drops trailing empty strings, so "a&b&" reads back as ["a","b"]; any element
    		// that itself contains "&" comes back as several elements.
    		n= str.split("&");
    	}
        return n;
    }
    
    /**
     * Preference file shared by every getter and setter that takes no explicit name, including the
     * PushOnly variants.
     */
    private static String mSettingName = "Cocos2dxPrefsFiles";
    /** 
     * 获取屏幕解析度 
     */ 
    
    @TargetApi(17)
    @SuppressWarnings("deprecation")
	public static String getDisplayScreenResolution(Context c) {
		Display d = ((WindowManager)c.getSystemService(Context.WINDOW_SERVICE))
		.getDefaultDisplay();
		int iw, ih;
		// From API 17 getRealSize gives the full physical size, including system bar areas; older
		// versions fall back to the deprecated width and height, which may exclude them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Point p = new Point();
			d.getRealSize(p);
			iw = p.x;
			ih = p.y;
		} else {
			iw = d.getWidth();
			ih = d.getHeight();
		}
		// Formatted as width by height in current orientation, e.g. "1080x1920" in portrait.
		return iw + "x" + ih;
	}
    
    /**
     * 构建添加显示数据
     */
    
    public static void putStringForKey(Activity activity,String key,String args) {
    	SharedPreferences.Editor e;
    	SharedPreferences settings = activity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	e = settings.edit();
    	e.putString(key, args);
    	e.commit();
    }
    
    public static String getStringForKey(Activity activity,String key) {
    	SharedPreferences settings = activity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	String str = settings.getString(key, "");
        return str;
    }
    
    public static void putStringForKey(String key,String args) {
    	SharedPreferences.Editor e;
    	// Uses the static mActivity, so it throws NullPointerException if called before mActivity
    	// is set.
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	e = settings.edit();
    	e.putString(key, args);
    	e.commit();
    }

	/**
	 * Same as putStringForKey but takes any Context, so it works where no Activity or mActivity is
	 * available.
	 */
	public static void putStringForKeyPushOnly(Context context,String key,String args) {
		SharedPreferences.Editor e;
		SharedPreferences settings = context.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
		e = settings.edit();
		e.putString(key, args);
		e.commit();
	}
    
    public static String getStringForKeyPushOnly(Context context,String key) {
		SharedPreferences settings = context.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
		String str = settings.getString(key, "");
		return str;
	}

    public static String getStringForKey(String key) {
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	String str = settings.getString(key, "");
        return str;
    }
    
    public static Set<String> getStringSetForKey(String key) {
		
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	String str = "";
    	
    	Set<String> retSet = new HashSet<String>();

    	str = settings.getString(key, "");
    	// Reads the "&"-joined format written by putStringSetForKey; empty pieces are skipped, and
    	// duplicates collapse in the set.
    	if(!str.equals("")){
    		String[] strArray = str.split("&");
    		for(String tempStr : strArray){
    			if(!tempStr.equals("")){
    				retSet.add(tempStr);
    			}
    		}
    	}
        return retSet;
		
	}
	public static void putStringSetForKey(String key,Set<String> stringSet){
		
		SharedPreferences.Editor e;
		SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
		e = settings.edit();
		String str = "";
		// Elements are joined in the set's iteration order with a trailing "&"; an empty or null
		// set stores "".
		if(stringSet!=null && !stringSet.isEmpty()){
			Object[] objs = stringSet.toArray();
			for(Object obj : objs){
				str+=obj.toString()+"&";
			}
		}
		e.putString(key, str);
		e.commit();
	}
    
    /** 
     * 构建添加显示数据
     */
    
    public static void putLongForKey(String key,long args) {
    	SharedPreferences.Editor e;
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	e = settings.edit();
    	e.putLong(key, args);
    	e.commit();
    }
    
    public static long getLongForKey(String key) {
    	// Defaults to 0 when the key is absent; a key stored with another type makes getLong
    	// throw.
    	return getLongForKey(key,0);
    }
    public static long getLongForKey(String key,long defaultVal) {
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	long retVal = settings.getLong(key, defaultVal);
        return retVal;
    }
    
    /** 
     * 构建添加显示数据
     */
    
    public static void putIntForKey(String key,int args) {
    	SharedPreferences.Editor e;
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	e = settings.edit();
    	e.putInt(key, args);
    	e.commit();
    }
    
    public static int getIntForKey(String key) {
    	return getIntForKey(key,0);
    }
    public static int getIntForKey(String key,int defaultVal) {
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	int retVal = settings.getInt(key, defaultVal);
        return retVal;
    }
    
    /** 
     * 构建添加显示数据
     */
    
    public static void putBooleanForKey(String key,boolean args) {
    	SharedPreferences.Editor e;
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	e = settings.edit();
    	e.putBoolean(key, args);
    	e.commit();
    }
    
    public static boolean getBooleanForKey(String key) {
    	SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, Context.MODE_PRIVATE);
    	boolean val = settings.getBoolean(key, false);
        return val;
    }
    
    /**
     * Static Context used by every mActivity-based helper; it must be assigned before any of them
     * is called.
     */
    public static Context mActivity = null;
	
    /**
    *
    * 解析图片url
    *
    */
   public static  Bitmap getBitmapForUri(Activity activity,Uri uri){
	try {
		// Fetches over HTTP on the calling thread, so this must not run on the main thread.
		InputStream is = getInputStreamFromUrl(uri.toString());
		if(is!=null){
            // decodeStream returns null for data that is not an image; null is also returned when
            // the fetch fails.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        }
    } catch (Exception e){
    }
	return null;   
   }

   @SuppressWarnings("deprecation")
   @SuppressLint("NewApi")
	public static  long getBitmapSize(Bitmap bitmap) {    
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {    
            // From API 12 getByteCount is used; earlier versions compute row bytes times height,
            // e.g. 400 bytes x 300 rows = 120,000.
            return bitmap.getByteCount();    
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }   
   
	public static float getScale(Activity activity,float x, float y){
		int screenWidth = 0;
		try {
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			DisplayMetrics displayMetrics = new DisplayMetrics();
			// Uses the display metrics width, which may exclude system bar areas.
			activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			screenWidth = displayMetrics.widthPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns screen width divided by x, e.g. 1080 / 720 = 1.5; if the metrics lookup fails,
		// the width stays 0 and the result is 0.
		return screenWidth/x;	
	}

    public static boolean checkAPP(String desPackageName){ 
    	try {
			
			// Catches every exception, so a null mActivity also yields false instead of crashing.
			mActivity.getPackageManager()
			.getApplicationInfo(desPackageName,PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (Exception e) {
			
		}	
		return false;
    }
    
    public static InputStream getInputStreamForUrl (String url) {  
        InputStream content = null;  
        try {  
           HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
           
           httpUrlConnection.setRequestMethod("GET");
           httpUrlConnection.setDoInput(true);
           //创建链接 等同于httpUrlConnection.connect();  
           httpUrlConnection.connect();
           // Same behaviour as getInputStreamFromUrl: the caller gets the raw stream or null on
           // any failure.
           content = httpUrlConnection.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }  
        return content;  
    } 
    
    public static boolean isLandscape(){
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    
    public static void openGooglePlayForPackName(String packageName){
    	
    	try {
    		PackageManager packageManager = mActivity.getPackageManager();
    		// Same store-then-web fallback as showMarket, routed through mActivity.
    		Intent gotoMarket = packageManager.getLaunchIntentForPackage("com.android.vending");
    		ComponentName name = new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity");
    		gotoMarket.setComponent(name);
    		Uri uri = Uri.parse("market://details?id="+packageName);
    		gotoMarket.setData(uri);
    		mActivity.startActivity(gotoMarket);
    	} catch (Exception e) {
    			// The fallback also starts through mActivity; if that throws, the exception
    			// escapes to the caller.
    			mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
    					.parse("http://play.google.com/store/apps/details?id="+packageName)));
    	}
    }
    
    public static long getCurTimeSec(){
    	return new Date().getTime() / 1000;
    }
    
    public static long getCurTimeMin(){
    	return new Date().getTime() / (60*1000);
    }
    
    public static long getCurTimeHour(){
    	// Whole hours since the epoch, truncated by integer division.
    	return new Date().getTime() / (3600*1000);
    }
    
	public static int getIntForJSONArray(JSONArray jsonArray, int position)  {
		int ret = 0;
		try {
			// Each JSON accessor below returns a fixed default instead of throwing: 0, "", an
			// empty JSONObject or an empty JSONArray, for a missing index or key, a wrong type or
			// a null container.
			ret = jsonArray.getInt(position);	
		} catch (Exception e) {}
		return ret;
	}

	public static JSONObject getObjectForJSONArray(JSONArray jsonArray, int position)  {
		JSONObject ret = new JSONObject();
		try {
			ret = jsonArray.getJSONObject(position);	
		} catch (Exception e) {}
		return ret;
	}

	public static String getStringForJSONArray(JSONArray jsonArray, int position)  {
		String ret = "";
		try {
			ret = jsonArray.getString(position);	
		} catch (Exception e) {}
		return ret;
	}

	public static String getStringForJSONObject(JSONObject jsonObject, String key) {
		String ret = "";
		try {
			ret = jsonObject.getString(key);
		} catch (Exception e) {}
		return ret;
	}

    public static int getIntForJSONObject(JSONObject jsonObject, String key){
    	int ret = 0;
    	try {
			ret = jsonObject.getInt(key);
		} catch (Exception e) {}
		return ret;
    }
    
    /**
     * Same as the two-argument version, but the caller picks the value returned on failure.
     */
    public static int getIntForJSONObject(JSONObject jsonObject, String key, int defVal){
    	int ret = defVal;
    	try {
			ret = jsonObject.getInt(key);
		} catch (Exception e) {}
		return ret;
    }

	public static float getFloatForJSONObject(JSONObject jsonObject, String key) {
		float ret = 0;
		try {
			// The double is narrowed to float, so large or very precise values lose precision.
			ret = (float)jsonObject.getDouble(key);
		} catch (Exception e) {}
		return ret;
	}

    public static JSONObject getJSONObjectForJSONObject(JSONObject jsonObject, String key){
    	// Returns a fresh empty object on failure, so chained lookups on the result yield defaults
    	// instead of throwing.
    	JSONObject ret = new JSONObject();
    	try {
			ret = jsonObject.getJSONObject(key);
		} catch (Exception e) {}
		return ret;
    }

    public static JSONArray getJSONArrayForJSONObject(JSONObject jsonObject, String key){
    	JSONArray ret = new JSONArray();
    	try {
			ret = jsonObject.getJSONArray(key);
		} catch (Exception e) {}
		return ret;
    }

    /**
     * Named-file variants: the same read and write pattern as above, but on the preference file
     * given by name instead of mSettingName.
     */
    public static void putStringForKey(Activity activity,String name,String key,String args) {
	   SharedPreferences.Editor e;
	   SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	   e = settings.edit();
	   e.putString(key, args);
	   e.commit();
    }
   
    public static String getStringForKey(Activity activity,String name,String key) {
	   SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	   String str = settings.getString(key, "");
	   return str;
    }
   
    public static void putIntForKey(Activity activity,String name,String key,int args) {
	   SharedPreferences.Editor e;
	   SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	   e = settings.edit();
	   e.putInt(key, args);
	   e.commit();
    }
   
    public static int getIntForKey(Activity activity,String name,String key) {
	   SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	   // A missing key returns 0; the next overload lets the caller choose the default.
	   int retVal = settings.getInt(key, 0);
	   return retVal;
    }
   
    public static int getIntForKey(Activity activity,String name,String key, int defaultVal) {
	   SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	   int retVal = settings.getInt(key, defaultVal);
	   return retVal;
    }
   
    public static void putBooleanForKey(Activity activity,String name,String key,boolean args) {
	   SharedPreferences.Editor e;
	   SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	   e = settings.edit();
	   e.putBoolean(key, args);
	   e.commit();
    }
   
    public static boolean getBooleanForKey(Activity activity,String name,String key) {
	   SharedPreferences settings = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	   boolean val = settings.getBoolean(key, false);
	   return val;
    }

    public static int getRandomForRateArray(int[] rate){
    	// Weighted random pick: returns index i with probability rate[i] / total. E.g. {1,3,0,6}
    	// has total 10; randNum 0 gives 0, 1 to 3 give 1, 4 to 9 give 3, and index 2 is never
    	// chosen.
    	int leng = rate.length;
    	int totalNum = 0;
    	for(int i=0;i<leng;i++){
    		totalNum += rate[i];
    	}
    	// A total of zero or less is raised to 1, so nextInt gets a valid bound; randNum is then
    	// 0.
    	if(totalNum<=0){
    		totalNum = 1;
    	}
    	int curTotalNum = 0;
    	int randNum = mRandom.nextInt(totalNum);
    	for(int i=0;i<leng;i++){
    		curTotalNum += rate[i];
    		// The first index whose running total passes randNum wins.
    		if(randNum<curTotalNum){
    			return i;
    		}
    	}
		// Reached when all weights are zero or negative, so index 0 is the fallback.
		return 0;
    }

	public static String getCountry() {
		// Country code of the default locale, which may be empty when the locale has no country.
		return Locale.getDefault().getCountry();
	}
    
    /**
     * Last recorded time per ad position, in whole seconds since the epoch; it is kept in memory
     * only, so it is empty again after the process restarts.
     */
    public static Map<String,Long> adPositionTimeMap = new HashMap<String,Long>();
    public static void putTimeForAdPosition(String adPosition){
    	long longSecTime = new Date().getTime() / 1000;
    	// A later call for the same position overwrites the earlier time.
    	adPositionTimeMap.put(adPosition, longSecTime);
    	log_v("ccbAdPosition","position:"+adPosition+",longtime:"+longSecTime);
    }
    
    public static boolean isOverdueForAdPositionRequest(String adPosition){
		// A position counts as overdue for a request after more than 3000 seconds since its last
		// recorded time.
		return isOverdueForAdPosition(adPosition,3000);
	}
	
	public static boolean isOverdueForAdPositionShow(String adPosition){
		// For showing, the threshold is 3600 seconds.
		return isOverdueForAdPosition(adPosition,3600);
	}
    
    private static boolean isOverdueForAdPosition(String adPosition, int adType) {
    	long longSecTime = new Date().getTime() / 1000;
    	Long preLongTime = adPositionTimeMap.get(adPosition);
    	// A position never recorded uses time 0, so its first check is always overdue.
    	if(preLongTime==null){
    		preLongTime = (long) 0;
    	}
    	log_v("ccbAdPosition","position:"+adPosition+",类型:"+adType+",时间间隔::"+(longSecTime-preLongTime));
    	// Overdue when the gap exceeds the threshold, e.g. 3601 s against 3600; a clock set
    	// backwards, making now earlier than the stored time, is also treated as overdue.
    	if(longSecTime-preLongTime>adType||longSecTime<preLongTime){
			return true;
		}
		return false;
    }
    
    public static void resetTimeForAdPosition(String adPosition){
    	// Storing 0 rather than removing the key has the same effect: the next overdue check
    	// passes.
    	adPositionTimeMap.put(adPosition, (long) 0);
    	log_v("ccbAdPosition","resetTimeForAdPosition");
    }
    
    public static void downloadUriPng(final Activity activity,final Uri uri,final File savePath,final String fileName){
    	// Runs the fetch and save off the calling thread; nothing reports completion or failure
    	// back to the caller.
    	new Thread(new Runnable() {					
			public void run() {
				Bitmap bmp = null;     	 
				try {
				bmp = getBitmapForUri(activity,uri);
				// Only a decoded, non-empty bitmap is written, so a failed download leaves any
				// existing file untouched.
				if(bmp!=null&&getBitmapSize(bmp)>0){
					if(!savePath.exists()){
						// mkdir creates a single level, so savePath's parent must already exist.
						savePath.mkdir();
					}
					File f = new File(savePath, fileName);
					FileOutputStream fos = new FileOutputStream(f);
					// PNG is lossless, so the quality value 100 has no effect on the output size.
					bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
					}
			    } catch (Exception e){
			    	e.printStackTrace();
			    }
			}
		}).start();
    }

    
    private static final String MEM_INFO_PATH = "/proc/meminfo";
	public static final String MEMTOTAL = "MemTotal";
    
    public static int getTotalMemory(){
    	// Converts the kernel's kB figure for MemTotal to whole megabytes; -1 means the value
    	// could not be read.
    	return getMemInfoType(mActivity, MEMTOTAL);
    }

    public static int getMemInfoType(Context context, String type) {  
	    int ret = -1;
	    try {
		    FileReader mReader = new FileReader(MEM_INFO_PATH);
		    BufferedReader bReader = new BufferedReader(mReader, 4 * 1024);
		    String line = null;
		    // Stops at the first line containing type; reaching end of file leaves line null, so
		    // split throws and the method returns -1.
		    do {
		    	line = bReader.readLine();
		    } while(line != null && !line.contains(type));
		    bReader.close();
		    String demlines[] = line.split("\\s+");
		    // A line such as "MemTotal:   2048000 kB" splits on whitespace into
		    // ["MemTotal:","2048000","kB"], and 2048000 / 1024 gives 2000.
		    ret = Integer.valueOf(demlines[1]).intValue() / 1024;

	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return ret;
    }

}
