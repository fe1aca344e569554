// Stand-in for the Cocos2d-x Lua-Java bridge: plays the Lua side by logging each call it gets.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int functionId, String value) {
		Log.i(TAG, functionId + " " + value);
		return 0;
	}
}
