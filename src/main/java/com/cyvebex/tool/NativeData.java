/*
 * Keeps small persistent records through Tool's keyed storage: sets of package names under
 * caller-chosen keys, per-ad-position click and download counters, event timestamps in hours or
 * seconds, and per-package award amounts and descriptions. Stored names are built by adding a
 * suffix such as "_click", "_download", "_time", "_awardNum" or "_awardDescribe" to the given key.
 * Set and counter updates read the stored value, change it in memory and write it back whole.
 */
package com.cyvebex.tool;

import java.util.Date;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeData
{
	/**
	 * key_adPositionSet is the set the ad-position methods below use internally; the other names
	 * are ready-made keys for the generic set methods.
	 */
	public static String key_waitAppSet = "waitAppSet";
	public static String key_finishAppSet = "finishAppSet";
	public static String key_waitAppSetFb = "waitAppSetFacebook";
	public static String key_cbWaitAppSet = "cb_waitAppSet";
	public static String key_adPositionSet = "cb_adPositionClickSet";
	
	//获取app的package集合
	public static Set<String> getAppSet(String key){
		return Tool.getStringSetForKey(key);
	}
	
	public static void removeAllForAppSet(String key){
		// Storing null under the key is how a whole set is cleared; the report method below
		// empties the ad-position set the same way.
		Tool.putStringSetForKey(key, null);
	}
	
	public static void removePackNameForAppSet(String key,String pac){
		// Read-modify-write: the removal only takes effect because the changed set is stored back
		// under the same key.
		Set<String> set = Tool.getStringSetForKey(key);
		set.remove(pac);
		Tool.putStringSetForKey(key, set);
	}
	
	//添加一个等待下载的app，用包名package标识,完成领取奖励/注册奖励/reward后请remove这个app的package名字
	public static void addPackNameForAppSet(String key,String pac){

		Set<String> set = Tool.getStringSetForKey(key);
		set.add(pac);
		Tool.putStringSetForKey(key, set);
	}
	
	
	/**
	 * 读取后将各广告位的计数清零并清空广告位集合
	 * @return 返回各广告位的点击/下载的记录 数组，元素格式{tag,view,download}
	 */
	public static JSONArray getJSONArrayForPositionSet(){
		JSONArray array = new JSONArray();
		try {
			// Each tag's counters are reset to zero right after they are read, so the next call
			// reports only activity since this one. Example: tag "home" with 3 clicks and 1
			// download yields {"tag":"home","view":3,"download":1}, with the click count placed
			// under "view".
			Set<String> keys = Tool.getStringSetForKey(key_adPositionSet);
			for(String key : keys){
				JSONObject obj = new JSONObject();
				obj.put("tag", key);
				Tool.log_v("tao", "tag:"+obj.toString());
				int cv = Tool.getIntForKey(key+"_click");
				Tool.putIntForKey(key+"_click", 0);
				obj.put("view", cv);
				Tool.log_v("tao", "view:"+obj.toString());
				int dv = Tool.getIntForKey(key+"_download");
				Tool.putIntForKey(key+"_download", 0);
				obj.put("download", dv);
				Tool.log_v("tao", "download:"+obj.toString());
				array.put(obj);
				Tool.log_v("tao", "array:"+array.toString());
			}
			// Tags reappear in the set only when clicked or downloaded again. If an exception
			// interrupts the loop, the entries built so far are returned and the set is not
			// cleared.
			Tool.putStringSetForKey(key_adPositionSet, null);
		} catch (Exception e) {e.printStackTrace();}
		return array;
	}
	
	/**
	 * @param key
	 * 广告位点击
	 */
	public static void addPositionClickSet(String key){
		// Adding the tag to the shared set is what makes its counter appear in the next report.
		Set<String> set = Tool.getStringSetForKey(key_adPositionSet);
		set.add(key);
		Tool.putStringSetForKey(key_adPositionSet, set);
		int clickV = Tool.getIntForKey(key+"_click");
		clickV++;
		Tool.putIntForKey(key+"_click", clickV);
		Tool.log_v("tao", "点击chartboot次数:"+clickV);
	}
	/**
	 * @param key
	 * 添加广告位下载
	 */
	public static void addPositionDownloadSet(String key){
		Set<String> set = Tool.getStringSetForKey(key_adPositionSet);
		set.add(key);
		Tool.putStringSetForKey(key_adPositionSet, set);
		int downV = Tool.getIntForKey(key+"_download");
		downV++;
		Tool.putIntForKey(key+"_download", downV);
		Tool.log_v("tao", "下载chartboot次数:"+downV);
	}
	
	/**
	 * @param eventName
	 * 记录该事件当前时间(以小时为单位)并保存到本地数据
	 */
	public static void putTimeForApp(String eventName){
		long time = new Date().getTime();
		// Integer division by 3,600,000 turns epoch milliseconds into whole hours since the epoch.
		long ms = time/3600000;
		Tool.putLongForKey(eventName+"_time", ms);
	}
	
	/**
	 * @param eventName
	 * @return 距上次记录是否已超过12小时(或本地时间早于上次记录)
	 */
	public static boolean isOverdueForApp(String eventName){
		long time = new Date().getTime();
		long ms = time/3600000;
		long lastTime = Tool.getLongForKey(eventName+"_time");
		// True when now is more than 12 whole hours past the stored hour, or when the clock is
		// behind it. Example: stored 100 and now 113 gives 13 > 12, so true; now 112 gives false.
		if(ms - lastTime > 12||ms < lastTime){
			return true;
		}
		return false;
	}
	
	//通用添加类
	/**
	 * @param name
	 * 记录某数据以秒为单位
	 */
	public static void putTimeForString(String name){
		long time = new Date().getTime();
		long ms = time/1000;
		Tool.putLongForKey(name +"_time", ms);
	}
	
	//判断该事件间隔是否超过某秒数
	public static boolean isOverdueForString(String name,int h){
		long time = new Date().getTime();
		long ms = time/1000;
		long lastTime = Tool.getLongForKey(name +"_time");
		Tool.log_v("tao", "key:"+name+"时间间隔:"+(ms-lastTime));
		// Same rule as isOverdueForApp but in seconds, with h as the limit: stored 1000 and h 60
		// gives true at 1061 and false at 1060.
		if(ms - lastTime > h||ms < lastTime){
			return true;
		}
		return false;
	}
	
	//根据包名存储等待领取的积分数量
	public static void putAwardNumForApp(String packageName,int awardNum)
	{
		Tool.putIntForKey(packageName + "_awardNum",awardNum);
	}
	
	//根据包名获取等待领取的积分数量
	public static int getAwardNumForApp(String packageName)
	{
		return Tool.getIntForKey(packageName + "_awardNum");
	}
	
	//根据包名存储领取奖励的描述
	public static void putAwardDescribeForApp(String packageName,String desc)
	{
		Tool.putStringForKey(packageName + "_awardDescribe",desc);
	}
	
	//根据包名获取领取奖励的描述
	public static String getAwardDescribeForApp(String packageName)
	{
		return Tool.getStringForKey(packageName + "_awardDescribe");
	}
	
	//判断app的Set中是否存在某包名
	public static Boolean isPackNameForAppSet(String key, String pac){
		// A null set counts as not containing pac; otherwise each entry is compared with equals.
		Set<String> set = Tool.getStringSetForKey(key);
		if(set != null)
		{
			for(String s : set) {
				if(s.equals(pac))
					return true;
			}
		}
		return false;
	}
	
}
