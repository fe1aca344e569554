// Stand-in for the Cocos2d-x engine's native helper: keeps the activity it is given.
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {
	static Activity activity;

	public static void init(Activity activity) {
		PSNative.activity = activity;
	}
}
