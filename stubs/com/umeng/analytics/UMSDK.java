// Stand-in for Umeng's platform scenes: logs its start.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMSDK {
	public static void init(Context context) {
		UMConfigure.log("UMSDK.init");
	}
}
