// Stand-in for the Cocos2d-x Lua-Java bridge: plays the Lua side by logging each call it gets. The Lua state
// belongs to the render thread, so a call from any other thread fails here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int functionId, String value) {
		if (!Cocos2dxGLSurfaceView.GL_THREAD.equals(Thread.currentThread().getName())) {
			throw new IllegalStateException("Lua entered off the GL thread: " + Thread.currentThread().getName());
		}
		Log.i(TAG, functionId + " " + value);
		// Always 0 here. The engine's version is native and returns the Lua function's result.
		return 0;
	}
}
