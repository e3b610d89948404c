/*
 * Holds app-wide values that are passed to native code: a country code, a random id, a channel, a
 * sub-channel and a Google id. Each is cached in a static field and persisted through Tool's
 * key-value store. init looks up the country on a background thread by querying two IP geolocation
 * services in random order, then registers a receiver for connectivity changes. The channel,
 * sub-channel and Google id setters send "resetSendDay" to native code only when the value
 * actually changes.
 */
package com.belvalix.returned;

import common.platform;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cyvebex.tool.Tool;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Return 
{
	private static int 				mDeviceTotalMemory = -1;		//总内存大小
	public static boolean 				inited = false;					
	public static Context 					mActivity = null;				//当前activity
	/**
	 * Each row pairs a lookup URL with the JSON field that holds the country code in that
	 * service's reply.
	 */
	private static String 				urlCfg[][] = new String[][]{{"http://ip-api.com/json","countryCode"},{"http://ipinfo.io/json","country"}};
	/**
	 * Returned when every lookup fails; a stored value equal to it is treated as missing.
	 */
	public static String 				countryDef = "unknown";
	private static String 				mRandomUUID   = "";
	public static String 				mChannel = "";
	public static String 				mSubChannel = "";
	public static String 				mGoogleId = "";
	public static void init(final Activity activity)
	{
		inited = true;
		mActivity = activity;
		new Thread(new Runnable() 
		{
			@Override
			public void run() 
			{
				getCountryCodeForServer();
			}
		}).start();
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver(); 
		mActivity.registerReceiver(mNetworkChangeReceiver, intentFilter);
	}
	public static void onDestroy()
	{
		mActivity = null;
	}
	public static void setLogMode(boolean mode)
	{
	}
	public static void handSendRequest()
	{
		platform.SendMessage2Cpp("handSendRequest", "");
	}
	public static String getIpAddress()
	{
		String ret = countryDef;
		try
		{
			List<Integer> indexs = new ArrayList<Integer>();
			for (int i = 0; i < 2; i++)
			{
				indexs.add(i);
			}
			// The random order spreads requests over both services. The loop stops at the first
			// reply that differs from countryDef, so if the first service fails, the second is
			// tried.
			Collections.shuffle(indexs); // 打乱顺序
			for (int i = 0; i < 2; i++)
			{
				String urlInfo[] = urlCfg[indexs.get(i)];
				if (urlInfo[0].equals("") == false)
					ret = getIpAddressNet(mActivity, lookupUrl(urlInfo[0]), urlInfo[1]);
				// A service that fails or returns countryDef leaves ret at countryDef, so the loop
				// moves on to the next index.
				if (ret.equals(Return.countryDef) == false)
					break;
			}
		}catch (Exception e){}
		return ret;
	}
	/**
	 * The setting "return.country.host" (a system property such as http://127.0.0.1:18091) points
	 * both lookups at another host, keeping their paths.
	 */
	private static String lookupUrl(String url)
	{
		String host = System.getProperty("return.country.host");
		return host == null ? url : host + url.substring(url.indexOf('/', "http://".length()));
	}
	public static String getIpAddressNet(Context context,String urlIP,String urlC) 
	{
		String ret = Return.countryDef;
		try
		{
			// Any failure is caught and yields countryDef, including a null stream from a failed
			// connection or a reply without the expected field.
			InputStream inputSteam = Return.getInputStreamFromUrl(urlIP);
			String result = Tool.getStringForInputStream(inputSteam);
			inputSteam.close();
			Tool.log_v("Del:", "Ret:" + result);
			JSONObject jObject = new JSONObject(result);
			ret = jObject.get(urlC).toString();
		} catch (Exception e)
		{
			
		}
		return ret;
	}
	public static String getCountryCodeForServer()
	{
		String strCountryCode = Tool.getStringForKey("returnCountry");
		// Only an empty value or countryDef triggers a network lookup, so a country found once is
		// reused on later calls. A failed lookup stores countryDef, and the lookup is tried again
		// on the next call.
		if(strCountryCode.equals("")||strCountryCode.equals(Return.countryDef))
		{
			strCountryCode = Return.getIpAddress();
			Tool.putStringForKey("returnCountry", strCountryCode);
		}
		return strCountryCode;
	}
	public static String getCountryCode()
	{
		String strCountryCode = Tool.getStringForKey("returnCountry");
		if(strCountryCode.equals("")||strCountryCode.equals(Return.countryDef))
		{
			// Without a stored country, falls back to the device locale's country, which can be
			// empty.
			strCountryCode = Locale.getDefault().getCountry();
		}
		return strCountryCode;
	}
	public static String getRandomUUID()
	{
		// Reads from storage only while the cached field is empty; later reads return the cached
		// value.
		if(mRandomUUID.equals(""))
			mRandomUUID = Tool.getStringForKey("RandomUUID");
		return mRandomUUID;
	}	
	public static void setRandomUUID(String randomUUID)
	{
		mRandomUUID = randomUUID;
		Tool.putStringForKey("RandomUUID", mRandomUUID);
	}
	public static void setChannel(String channel)
	{
		// Loads the stored channel first, so the comparison uses the persisted value even if no
		// getter has run yet. Example: with "a" stored, passing "b" saves "b" and resets the send
		// day, while passing "a" does nothing.
		mChannel = getChannel();
		if(mChannel.equals(channel) == false)
		{
			Tool.log_v("return", "mChannelUpdate:" + mChannel + "=>" + channel);
			mChannel = channel;
			Tool.putStringForKey("ReturnChannel", mChannel);
			platform.SendMessage2Cpp("resetSendDay", "");
		}
	}
	public static String getChannel()
	{
		if(mChannel.equals(""))
			mChannel = Tool.getStringForKey("ReturnChannel");
		return mChannel;
	}
	public static void setSubChannel(String channel)
	{
		// Works like setChannel, but under its own storage key.
		mSubChannel = getSubChannel();
		if(mSubChannel.equals(channel) == false)
		{
			Tool.log_v("return", "mChannelUpdate:" + mSubChannel + "=>" + channel);
			mSubChannel = channel;
			Tool.putStringForKey("ReturnSubChannel", mSubChannel);
			platform.SendMessage2Cpp("resetSendDay", "");
		}
	}
	public static String getSubChannel()
	{
		if(mSubChannel.equals(""))
			mSubChannel = Tool.getStringForKey("ReturnSubChannel");
		return mSubChannel;
	}
	public static void setGoogleId(String gid)
	{
		// Logs the value held before any update, then compares against the stored id.
		Tool.log_v("testGoogle", "setGoogleId:" + mGoogleId);
		if(getGoogleId().equals(gid) == false)
		{
			mGoogleId = gid;
			Tool.putStringForKey("return_googleId", mGoogleId);
			platform.SendMessage2Cpp("resetSendDay", "");
		}
	}
	public static String getGoogleId()
	{
		if(mGoogleId == "")
			mGoogleId = Tool.getStringForKey("return_googleId");
		Tool.log_v("testGoogle", "getGoogleId:" + mGoogleId);
		return mGoogleId;
	}
	public static InputStream getInputStreamFromUrl(String httpUrl) 
	{
		InputStream inputStream = null;
		try
		{
			URL url = new URL(httpUrl);
			// Opens a plain GET connection; on any exception it prints the stack trace and returns
			// null, which the callers' own exception handling absorbs.
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			urlConn.setRequestMethod("GET");
			urlConn.setDoInput(true);
			urlConn.connect();
			inputStream = urlConn.getInputStream();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return inputStream;
	}
}
