// Stand-in for Umeng's Cocos configuration: logs the app key, channel and device type it is given.
package com.umeng.common;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMCocosConfigure {
	public static void init(Context context, String appKey, String channel, int deviceType,
			String pushSecret) {
		UMConfigure.log("UMCocosConfigure.init " + appKey + " " + channel + " " + deviceType);
	}
}
