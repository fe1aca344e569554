// Stand-in for Umeng's game analytics: logs its start.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMGameAnalytics {
	public static void init(Context context) {
		UMConfigure.log("UMGameAnalytics.init");
	}
}
