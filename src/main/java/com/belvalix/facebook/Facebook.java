/*
 * Static bridge between the game and the Facebook SDK for one activity. init stores the activity,
 * restores up to five cached friend names and calls initData. initData starts the SDK once,
 * registers the login and share callbacks on one CallbackManager, creates the token and profile
 * trackers and fetches deferred app link data. Most public calls check mIsInitFinished and
 * otherwise do nothing or return null or false. The host must forward onResume, onPause,
 * onActivityResult and onDestroy; an onResume that arrives before init is replayed once setup
 * finishes. Results reach the game through one FacebookListener.
 */
package com.belvalix.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.cyvebex.all.CyveBex;
import com.cyvebex.tool.Tool;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

import org.cocos2dx.lib.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class Facebook{
	public static Activity mActivity = null;
	public static CallbackManager mCallbackManager = null;
	public static AppEventsLogger mFacebookEventsLogger = null;
	public static ProfileTracker mProfileTracker = null;
	public static AccessTokenTracker mAccessTokenTracker = null;
	public static AccessToken mAccessToken	= null;
	public static ShareDialog mShareDialog = null;
	public static FacebookListener mFacebookListener = null;
	/**
	 * Target picture size; a profile change downloads the picture only when both values are above
	 * zero, as set by setUserIconSize.
	 */
	public static int mUserIconWidth = 0;
	public static int mUserIconHeight = 0;
	/**
	 * Prefix for saved picture files, named prefix + user id + ".jpg" under
	 * files/facebookUserIcon.
	 */
	public static String mIgnoreConfusion = "IgnoreConfusion";
	/**
	 * Always five slots. init fills any empty or missing slot with "???", and a friends response
	 * overwrites only the slots it has names for.
	 */
	public static String[] mUserFrindNameList = new String[5];
	/**
	 * Cached joined form; an empty string means getUserFriendNameListStr reloads it from Tool.
	 */
	public static String mUserFrindNameListStr = "";

	private static String settingName = "Cocos2dxPrefsFiles";
	private static String mUserFrindNameListKey = "UserFrindNameList";

	private static boolean mIsInitFinished = false;
	/**
	 * Set by onResume before setup; nothing shown here clears it, so every later initData also
	 * replays onResume.
	 */
	private static boolean mIsWaitResume = false;

	public static void init(Activity activity){
		Tool.log_v("facebook", "init");
		mActivity = activity;

		// Restores the five names saved by the last friends response.
		String[] tempFriendList = Tool.getStringArrayForKey(activity,settingName,mUserFrindNameListKey);
		for (int i=0;i<5;++i){
			// A slot keeps a stored name only if the array reaches that index and the name is
			// non-empty. Example: stored ["A", ""] gives "A" followed by four "???".
			if(i < tempFriendList.length && !tempFriendList[i].equals("")){
				mUserFrindNameList[i] = tempFriendList[i];
			}else{
				mUserFrindNameList[i] = "???";
			}
			Tool.log_v("facebook", "mUserFrindNameListKey:" + mUserFrindNameList[i]);
		}

		initData();
	}

	public static boolean initData(){
		boolean result = true;
		// Runs once per activity: later calls return false until onDestroy, so callbacks and
		// trackers are not registered twice.
		if(mIsInitFinished){
			result = false;
		}else{
			Tool.log_v("facebook", "Facebook:initData");
			// The SDK is started with the application context rather than the activity.
			FacebookSdk.sdkInitialize(mActivity.getApplicationContext(),CyveBex.fbInitCb);
			// Set before the callbacks are registered; from here on, the guarded methods are
			// active and a second initData returns false.
			mIsInitFinished = true;
			mFacebookEventsLogger = AppEventsLogger.newLogger(mActivity);
			mCallbackManager = CallbackManager.Factory.create();

			LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					loginResult.getAccessToken();
					Tool.log_v("facebook", "onSuccess:" + loginResult.toString());
					if(mFacebookListener != null){
						mFacebookListener.loginSuccess();
					}
				}

				@Override
				public void onCancel() {
					Tool.log_v("facebook", "onCancel");
				}

				@Override
				public void onError(FacebookException exception) {
					// 登录错误不做处理
				}
			});

			mAccessTokenTracker = new AccessTokenTracker() {
				@Override
				protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,AccessToken currentAccessToken) {
					Tool.log_v("facebook", "onCurrentAccessTokenChanged");
				}
			};
			// Snapshot taken at setup only; isLogin reads the SDK's current token instead of this
			// field.
			mAccessToken = AccessToken.getCurrentAccessToken();

			mProfileTracker = new ProfileTracker() {
				@Override
				protected void onCurrentProfileChanged(Profile oldProfile,
													   Profile currentProfile){
					Tool.log_v("facebook", "onCurrentProfileChanged");
					if(mFacebookListener != null){
						mFacebookListener.profileChange();
					}
					// The picture is fetched only for a signed-in profile and only once a size has
					// been set.
					if (currentProfile != null && mUserIconWidth>0 && mUserIconHeight>0) {
						updateUserImage();
					}
				}
			};
			// The share callbacks use the same CallbackManager as login, so one forwarded
			// onActivityResult serves both.
			mShareDialog = new ShareDialog(mActivity);
			
		    mShareDialog.registerCallback(
	    	       mCallbackManager,
	    	       new FacebookCallback<Sharer.Result>() {
	    	            	
	    	           @Override
	    	           public void onSuccess(Sharer.Result result) {
						   if(mFacebookListener != null){
							   mFacebookListener.shareSuccess();
						   }
	    	                Tool.log_v("facebook","ShareSuccess:"+result.toString());
	    	           }

	    	           @Override
	    	           public void onCancel() {
	    	        	   Tool.log_v("facebook","ShareCancel");
	    	           }

	    	           @Override
	    	           public void onError(FacebookException error) {
	    	        	   Tool.log_v("facebook","ShareError");
	    	           }
	    	       });
			// Replays an onResume that came in before setup finished, so app activation is still
			// logged.
			if(mIsWaitResume){
				onResume();
			}
			fetchFacebookLinkData();
		}
		return result;
	}

	public static void setLogMode(boolean isLog){
		// Switches both this project's logging and SDK debug output.
		Tool.isLog = isLog;
		FacebookSdk.setIsDebugEnabled(isLog);
	}
	
	//登入
	public static void logIn(){
		// Login runs on the UI thread and asks for public_profile and user_friends. The result
		// reaches the login callback only if the activity forwards onActivityResult.
		if(mIsInitFinished){
			Tool.log_v("facebook", "logIn");
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LoginManager.getInstance().logInWithReadPermissions(
							mActivity, Arrays.asList("public_profile", "user_friends"));
				}
			});
		}
	}
	
	//登出
	public static void logOut(){
		if(mIsInitFinished){
			Tool.log_v("facebook", "logOut");
			LoginManager.getInstance().logOut();
		}
	}
	
	//是否登入
	public static boolean isLogin(){
		if(mIsInitFinished){
			// Only checks that the SDK holds a current token; expiry is not checked.
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			return accessToken != null;
		}
		return false;
	}

	//注册监听
	public static void setFacebookListener(FacebookListener listener){
		mFacebookListener = listener;
	}
	
	///////////////////////////////////AppEvents///////////////////////////////////
	
	//付款事件回传
	public static void payEvent(String level,double money){	
		// Logs a purchase in USD with the level as the "fb_level" parameter; any exception is
		// ignored.
		if(mIsInitFinished){
			try {
				if (mFacebookEventsLogger!=null) {			
					Bundle params = new Bundle();
					params.putString("fb_level", level);
					mFacebookEventsLogger.logPurchase(BigDecimal.valueOf(money), Currency.getInstance("USD"), params); 
				}
			} catch (Exception e) {
			}			
		}
	}
	
	//事件回传，玩家动作回调
	public static void onEvent(String eventName){
		if(mIsInitFinished){
			try {
				if (mFacebookEventsLogger!=null) {
					mFacebookEventsLogger.logEvent(eventName);
				}
			} catch (Exception e) {
			}	
		}
	}
	
	///////////////////////////////////User///////////////////////////////////
	
	//得到玩家的好友名单
	public static String[] getUserFrindList(){
		// Returns the shared array itself, so changes made by the caller change the stored names.
		return mUserFrindNameList;
	}

	public static String getUserFriendNameListStr(){
		// Loads from Tool only while the cache is empty, so later calls reuse the loaded string
		// until a friends response clears it.
		if(mUserFrindNameListStr.equals("")){
			mUserFrindNameListStr = Tool.getStringForKey(mUserFrindNameListKey);
		}
		return mUserFrindNameListStr;
	}

	public static String getUserIconPath(){
		return mActivity.getFilesDir() + "/" + "facebookUserIcon";
	}

	public static String getUserIconName(){
		// Returns the file name only when a downloaded picture for the current user exists,
		// otherwise null. With no profile the id is null, so the name looked up ends in
		// "null.jpg".
		if(mIsInitFinished){
			String userId = getUserId();
			String iconName = mIgnoreConfusion + userId +".jpg";
			String path = mActivity.getFilesDir() + "/" + "facebookUserIcon" + "/" + iconName;
			File file = new File(path);
			if(file.exists()){
				return iconName;
			}else{
				return null;
			}
		}
		return null;
	}

	public static String getUserId(){
		if(mIsInitFinished){
			Profile mProfile = Profile.getCurrentProfile();
			if (mProfile!=null) {
				return mProfile.getId();
			}
		}
		return null;
	}
	
	//得到玩家的Name
	public static String getUserName(){
		if(mIsInitFinished){
			Profile mProfile = Profile.getCurrentProfile();
			if (mProfile == null) {
				return null;
			}
			return mProfile.getName();
		}
		return null;
	}

	public static void setUserIconSize(int width,int height){
		mUserIconWidth = width;
		mUserIconHeight = height;
	}

	public static void sendRequestUserFriends(){
		// Asks the Graph API for the current user's friends; with no profile the id is empty and
		// the path becomes "//friends". The request is built and run from the UI thread and
		// completes asynchronously.
		if (mIsInitFinished){
			Tool.log_v("facebook", "sendRequestUserFriends");
			Profile mProfile = Profile.getCurrentProfile();
			String userId = "";
			if(mProfile!=null){
				userId = mProfile.getId();
			}
			final String uid = userId;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AccessToken accessToken = AccessToken.getCurrentAccessToken();
					String graphPath = "/" + uid + "/friends";

					GraphRequest request_friends = new GraphRequest(accessToken, graphPath, null, HttpMethod.GET,new GraphRequest.Callback() {
						@Override
						public void onCompleted(GraphResponse response) {
							if(response != null){
								try {
									Tool.log_v("facebook", "friends:" + response.toString());
									JSONObject json = response.getJSONObject();
									// Any missing field or parse error throws into the catch
									// below, so nothing is saved and the listener is not called.
									int userFreinds = json.getJSONObject("summary").getInt("total_count");
									JSONArray data = json.getJSONArray("data");
									// Caps the copy at five. Example: a response with 3 names
									// replaces slots 0 to 2 and leaves slots 3 and 4 holding their
									// earlier names.
									int data_count = data.length() > 5 ? 5:data.length();
									for(int i=0; i < data_count; i++) {
										String friend = data.getJSONObject(i).getString("name");
										mUserFrindNameList[i]=friend;
									}
									Tool.putStringArrayForKey(mActivity, settingName, mUserFrindNameListKey, mUserFrindNameList);
									// Cleared so the next getUserFriendNameListStr reloads the
									// joined names.
									mUserFrindNameListStr = "";
									if (mFacebookListener!=null) {
										// Passes the uncapped count of names in this response,
										// with the total from the summary.
										mFacebookListener.userFriendNumCallback(userFreinds,data.length());
									}
								} catch (Exception e) {
									Tool.log_v("facebook", "friends:error");
								}
							}
						}
					});
					
					request_friends.executeAsync();
				  }
			});	
		}
	}

	///////////////////////////////////App Invite///////////////////////////////////
	
	//邀请朋友(推荐)
	public static void inviteFriends(){
		// Uses the invite link from string resources and no preview image; nothing happens if the
		// invite dialog cannot be shown.
		if(mIsInitFinished){
			String url = mActivity.getString(R.string.facebook_invite_url);
			inviteFriends(url,null);
		}
	}

	// 邀请好友
	private static void inviteFriends(final String applinkUrl,
									  final String previewImageUrl) {
		if (AppInviteDialog.canShow()) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AppInviteContent content = new AppInviteContent.Builder()
							.setApplinkUrl(applinkUrl)
							.setPreviewImageUrl(previewImageUrl).build();

					AppInviteDialog.show(mActivity, content);
				}
			});
		}
	}

	///////////////////////////////////Share///////////////////////////////////

	//分享链接
	public static void share(){
		if(mIsInitFinished){
			// Shares a link to this package's Play Store page, letting the SDK pick the dialog
			// mode.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ShareLinkContent content = new ShareLinkContent.Builder()
								.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id="+mActivity.getPackageName()))
								.build();
						mShareDialog.show(content, ShareDialog.Mode.AUTOMATIC);						
					}
				});
			}
		}
	}


	///////////////////////////////////Lifecycle///////////////////////////////////
	
	//pause
	public static void onPause(){
		if(mIsInitFinished){
			Tool.log_v("facebook", "onPause");
			AppEventsLogger.deactivateApp(mActivity);
		}
	}
	
	//resume
	public static void onResume(){
		// Before setup, only remembers the call so that initData can replay it.
		if(mIsInitFinished == false){
			mIsWaitResume = true;
		}else{
			Tool.log_v("facebook", "onResume");
			AppEventsLogger.activateApp(mActivity);
		}
	}
	
	//destroy
	public static void onDestroy(){
		if(mIsInitFinished){
			Tool.log_v("facebook", "onDestroy");
			// The init flag is cleared, so the next activity's init sets up trackers and dialog again.
			mAccessTokenTracker.stopTracking();
			mProfileTracker.stopTracking();
			mIsInitFinished = false;
		}
	}
	
	//onActivityResult
	public static void onActivityResult(int requestCode, int resultCode,
								 Intent data) {
		// Needed for login and share results; without this forwarding, neither callback fires.
		if(mIsInitFinished){
			Tool.log_v("facebook", "onActivityResult");
			mCallbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	///////////////////////////////////Image///////////////////////////////////
	
	//下载图片
	public static void updateUserImage() {
		// Requests the profile picture at the configured size and saves it under the prefix plus
		// the user id.
		if(mIsInitFinished){
			Profile mProfile = Profile.getCurrentProfile();
			if (mProfile != null) {
				String userId = mProfile.getId();
				Uri userImageUri = mProfile.getProfilePictureUri(mUserIconWidth,
						mUserIconHeight);
				String iconName = mIgnoreConfusion + userId;
				downloadUserImage(mActivity, userImageUri, iconName);
			}
		}
	}

	// 下载图片
	private static void downloadUserImage(final Activity activity,final Uri imageUri, final String fileName) {
		// Runs on a new background thread: it fetches the bitmap, writes it only when its size is
		// above zero, replaces any earlier file as a JPEG at quality 100, and then calls
		// userIconChange on that same background thread. Any exception is only printed.
		if (mIsInitFinished) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Bitmap bmp = Tool
								.getBitmapForUri(activity, imageUri);
						if (bmp != null) {
							if (Tool.getBitmapSize(bmp) > 0) {
								File appDir = new File(
										activity.getFilesDir(),
										"facebookUserIcon");

								if (!appDir.exists()) {
									// mkdir creates one level only, which is enough because the
									// files directory is its parent.
									appDir.mkdir();
								}
								File iconFile = new File(
										appDir,
										fileName + ".jpg");
								FileOutputStream out = new FileOutputStream(
										iconFile);
								bmp.compress(Bitmap.CompressFormat.JPEG,
										100, out);
								out.flush();
								out.close();

								if (mFacebookListener != null) {
									mFacebookListener.userIconChange();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	///////////////////////////////////RefferalCode///////////////////////////////////

	private static void fetchFacebookLinkData() {
		// Fetches deferred app link data once per setup; when some is found, the argument bundle
		// is stored as the referrer channel.
		if (mIsInitFinished) {
			try {
				AppLinkData
						.fetchDeferredAppLinkData(
								mActivity,
								new AppLinkData.CompletionHandler() {
									@Override
									public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
										if (appLinkData != null) {
											try {
												Bundle bl = appLinkData
														.getArgumentBundle();

												// The whole bundle's toString text is stored, not a
												// single value from it.
												final String reffererChannel = bl.toString();
												putReferrerChannel(mActivity,reffererChannel);
											} catch (Exception e) {

												e.printStackTrace();
											}
										}
									}
								});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void putReferrerChannel(Context context,String channel){
		// Writes to the same preferences file named by settingName; commit writes synchronously on
		// the calling thread.
		SharedPreferences.Editor editor = context.getSharedPreferences("Cocos2dxPrefsFiles", 0).edit();
		editor.putString("um_ReferrerChannel", channel);
		editor.commit();
	}

}
