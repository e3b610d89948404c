/*
 * Receives connectivity-change broadcasts and tells native code whether a usable network exists,
 * sending "1" or "0" under "NetworkOnChange". The check runs on a new thread for each broadcast,
 * so onReceive returns without waiting for it.
 */
package com.belvalix.returned;

import common.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvebex.tool.Tool;

public class NetworkChangeReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(final Context context, Intent intent) 
	{
		Tool.log_v("zglog", "NetworkChangeReceiver");
		new Thread(new Runnable()
		{
			@Override
			public void run() 
			{
				if(NetworkUtils.isNetworkUsable(context))
				{
					Tool.log_v("return", "网络改变为可用");
					platform.SendMessage2Cpp("NetworkOnChange", "1");
				}else
				{
					Tool.log_v("zglog", "网络不可用");
					platform.SendMessage2Cpp("NetworkOnChange", "0");
				}
			}
		}).start();
	}
}
