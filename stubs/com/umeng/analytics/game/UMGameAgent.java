// Stand-in for Umeng's game agent: logs its start and the activity's pauses and resumes.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMGameAgent {
	public static void init(Context context) {
		UMConfigure.log("UMGameAgent.init");
	}

	public static void onPause(Context context) {
		UMConfigure.log("UMGameAgent.onPause");
	}

	public static void onResume(Context context) {
		UMConfigure.log("UMGameAgent.onResume");
	}
}
