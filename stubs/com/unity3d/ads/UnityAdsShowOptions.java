/* Stand-in for Unity Ads (outside code, not served as a jar): show options. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
