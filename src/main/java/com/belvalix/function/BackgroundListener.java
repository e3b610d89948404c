/*
 * Base class with empty callbacks, so subclasses override only the transitions they need.
 */
package com.belvalix.function;

// 进入后台监听
public abstract class BackgroundListener 
{
	public void enterForeground(){};			//进入前台
	public void enterBackground(){};			//进入后台
}
