package com.cyvebex.all;

import com.cyvebex.tool.Tool;
import com.facebook.FacebookSdk;

/**
 * Callbacks handed to outside SDKs.
 */
public class CyveBex {
	/** Told when the Facebook SDK has initialised. */
	public static final FacebookSdk.InitializeCallback fbInitCb = new FacebookSdk.InitializeCallback() {
		@Override
		public void onInitialized() {
			Tool.log_v("facebook", "sdk initialized");
		}
	};
}
