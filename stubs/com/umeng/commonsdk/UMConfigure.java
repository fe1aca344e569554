// Stand-in for Umeng analytics' configuration (its servers can't be reached here): the Umeng stand-ins
// log each call while logging is enabled.
package com.umeng.commonsdk;

import android.util.Log;

public class UMConfigure {
	public static final int DEVICE_TYPE_PHONE = 1;
	private static boolean logEnabled;

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void log(String call) {
		if (logEnabled) {
			Log.i("UMeng", call);
		}
	}
}
