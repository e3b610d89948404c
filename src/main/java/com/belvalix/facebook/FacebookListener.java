/*
 * Callbacks with empty defaults for login, share, profile, picture and friend events; subclasses
 * override only what they need.
 */
package com.belvalix.facebook;

public abstract class FacebookListener {
	//Profile数据更新监听
	public void profileChange(){}
	//ShareDialog分享成功
	public void shareSuccess(){}
	//登录成功
	public void loginSuccess(){}
	//Facebook用户头像下载完成
	public void userIconChange(){}
	//返回当前用户的朋友总数量，以及本次返回的朋友数量
	public void userFriendNumCallback(int totalNum,int friendNum){}
}
