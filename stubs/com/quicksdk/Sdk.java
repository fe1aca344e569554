// Stand-in for the channel SDK's entry point: init succeeds, the lifecycle is logged with what it was
// given, and exit is the channel's own exit dialog, confirmed.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK.log("init " + productCode);
		QuickSDK.getInstance().initNotifier.onSuccess();
	}

	public void exit(Activity activity) {
		QuickSDK.log("exit confirmed");
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {
		QuickSDK.log("onCreate " + activity);
	}

	public void onStart(Activity activity) {
		QuickSDK.log("onStart " + activity);
	}

	public void onRestart(Activity activity) {
		QuickSDK.log("onRestart " + activity);
	}

	public void onPause(Activity activity) {
		QuickSDK.log("onPause " + activity);
	}

	public void onResume(Activity activity) {
		QuickSDK.log("onResume " + activity);
	}

	public void onStop(Activity activity) {
		QuickSDK.log("onStop " + activity);
	}

	public void onDestroy(Activity activity) {
		QuickSDK.log("onDestroy " + activity);
	}

	public void onNewIntent(Intent intent) {
		QuickSDK.log("onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		QuickSDK.log("onActivityResult " + requestCode + " " + resultCode + " " + data);
	}
}
