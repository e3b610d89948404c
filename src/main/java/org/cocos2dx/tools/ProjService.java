/*
 * A started service that, on each start, reads the saved exit time and exit data from the
 * "AppPreferences" preferences and then returns the default start mode.
 */
package org.cocos2dx.tools;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class ProjService extends Service {

	static SharedPreferences mSettings;

	public ProjService(){
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding always throws, so the service can only be started.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		mSettings = getSharedPreferences("AppPreferences", 0);
		long time = mSettings.getLong("ExitTime", 0);
		String data = mSettings.getString("ExitData", "");

		if(time > 0){
			long now = System.currentTimeMillis() / 1000;
		}

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {



	}
}
