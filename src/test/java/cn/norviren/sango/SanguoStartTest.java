package cn.norviren.sango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SanguoStartTest {
	@Test
	public void startShowsTheGameWithTheWebLayerOverItAndInitialisesTheChannel() {
		Sanguo activity = Robolectric.buildActivity(Sanguo.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(2, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content.getChildAt(1) instanceof LinearLayout);
		assertTrue(ShadowLog.getLogsForTag("jiangjiang").stream().anyMatch(l -> l.msg.equals("init success")));
		assertSame(activity, Sanguo.getJavaActivity());
		assertNull(activity.getActionBar());
	}
}
