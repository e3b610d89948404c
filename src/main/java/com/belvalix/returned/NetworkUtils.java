/*
 * Classifies the active connection into a numeric code and reduces it to a yes-or-no answer on
 * whether the device is online. Only code 0 means offline; Wi-Fi, every mobile subtype and other
 * transports all count as usable.
 */
package com.belvalix.returned;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils  
{  
	public static boolean isNetworkUsable(Context mContex)
	{
		// Any nonzero code returns true; for example, an EDGE link gives 3 and so counts as
		// usable.
		if(getConnectingType(mContex) == 0)
		{
			return false;
		}else
		{
			return true;
		}
	}
    /** 
     * 判断当前网络类型 
     * @param mContext 上下文环境 
     * @return 当前网络类型 0：网络未连接 1：WiFi 3：2G网络(CDMA/GPRS/EDGE) 
     * 4：4G网络 10：其他移动网络 100：其他网络 
     */  
    private static int getConnectingType(Context mContext) 
    {  
        int netType = 0;  
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext  
                .getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();  
        // With no active network, or one that is not available, the code stays at 0.
        if (networkInfo != null && networkInfo.isAvailable()) 
        {  
            if( networkInfo.getType() == ConnectivityManager.TYPE_WIFI )
            {  
            	netType = 1;  
            }
            else if ( networkInfo.getType() == ConnectivityManager.TYPE_MOBILE )
            {  
            	// Mobile subtypes other than CDMA, GPRS, EDGE and LTE fall through to 10; for
            	// example, a UMTS link gives 10.
            	int nSubType = networkInfo.getSubtype();  
            	if(nSubType == TelephonyManager.NETWORK_TYPE_CDMA
            			||nSubType == TelephonyManager.NETWORK_TYPE_GPRS  
            			|| nSubType == TelephonyManager.NETWORK_TYPE_EDGE )
            	{  
            		netType = 3;
            	}
            	else if(nSubType == TelephonyManager.NETWORK_TYPE_LTE )
            	{
            		netType = 4;
            	}
            	else
            	{
            		netType = 10;
            	}
            	
            } else 
            {  
            	// Transports that are neither Wi-Fi nor mobile, such as Ethernet, get 100.
            	netType = 100;
            }  
        }  
        return netType;  
    }
}
