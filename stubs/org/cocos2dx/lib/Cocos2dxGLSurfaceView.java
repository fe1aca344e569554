// Stand-in for the Cocos2d-x engine's game view: a plain GLSurfaceView that draws nothing. Its render thread,
// where the engine runs Lua, is played by one worker thread that runs queued events in order.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	static final String GL_THREAD = "GLThread";

	private final ExecutorService glThread = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, GL_THREAD);
		thread.setDaemon(true);
		return thread;
	});

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public void queueEvent(Runnable runnable) {
		// Runs at once without a renderer. Android's GLSurfaceView needs setRenderer before
		// queueEvent can run anything.
		glThread.execute(runnable);
	}
}
