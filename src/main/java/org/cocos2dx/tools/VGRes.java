/*
 * Resolves resource ids by name and type at runtime with Resources.getIdentifier, against the
 * package name recorded by InitResourceHelper. The typed getters all use the context stored there,
 * so InitResourceHelper must run before any of them.
 */
package org.cocos2dx.tools;

import android.content.Context;

public class VGRes
{

	private static VGRes mResource;
	private static Context mContext;
	private static String mPackagename;//应用包名


	private static Class mAttr;
	private static Class mDrawable;
	private static Class mLayout;
	private static Class mString;
	private static Class mID;

	/**
	 * Must be called before any getter; calling it again replaces both the stored context and the
	 * package name.
	 */
	public  static void InitResourceHelper(Context context) {
		mContext = context;
		mPackagename = mContext.getPackageName();//获取应用包名。
	}

	public static int getAnimId(String name)
	{
		return getMyResource(mContext, name, "anim");
	}

	public static int getArrayId(String name)
	{
		return getMyResource(mContext, name, "array");
	}

	public static int getAttrId(String name)
	{

		return getMyResource(mContext, name, "attr");
	}

	public static int getColorId(String name)
	{
		return getMyResource(mContext, name, "color");
	}

	public static int getDimenId(String name)
	{
		return getMyResource(mContext, name, "dimen");
	}

	public static int getDrawableId(String name)
	{
		return getMyResource(mContext, name, "drawable");
	}

	public static int getId(String name)
	{
		return getMyResource(mContext, name, "id");
	}

	public static int getLayoutId(String name)
	{

		return getMyResource(mContext, name, "layout");
	}
	public static int getMyResource(Context context, String name, String type)
	{
		// The package is always the one recorded at init, even when another context is passed, and
		// getIdentifier returns 0 when no resource matches.
		return context.getResources().getIdentifier(name, type, mPackagename);
	}

	public static int getRawId(String name)
	{
		return getMyResource(mContext, name, "raw");
	}

	public static int getStringId(String name)
	{
		return getMyResource(mContext, name, "string");
	}

	public static int getStyleId(String name)
	{
		return getMyResource(mContext, name, "style");
	}

	public static int getXmlId(String name)
	{
		return getMyResource(mContext, name, "xml");
	}
}
