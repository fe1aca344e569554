package cn.norviren.sango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SanguoTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh activity that setup() has
	 * already taken through create, start and resume.
	 */
	private final ActivityController<Sanguo> controller = Robolectric.buildActivity(Sanguo.class).setup();
	private final Sanguo activity = controller.get();

	@After
	public void clearSettings() {
		System.clearProperty("quicksdk.uid");
		System.clearProperty("quicksdk.channel");
	}

	private static void idle() {
		// Runs every main-looper task that is due now. Delayed tasks stay queued unless a test
		// uses idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the tag logged since the last ShadowLog.clear(), oldest first, once posted work has run. */
	private static List<String> logged(String tag) {
		idle();
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** The calls that Lua got on the render thread since the last look, as "<function id> <value>". */
	private List<String> lua() throws Exception {
		idle();
		FutureTask<Void> queued = new FutureTask<>(() -> {}, null);
		activity.runOnGLThread(queued);
		// The timeout makes the test fail instead of hang if the render thread is stuck.
		queued.get(5, TimeUnit.SECONDS);
		List<String> calls = logged(Cocos2dxLuaJavaBridge.TAG);
		// Clears the logs of every tag, not only the bridge, so the next lua() returns only newer
		// calls.
		ShadowLog.clear();
		return calls;
	}

	@Test
	public void startShowsTheGameWithTheWebLayerOverItAndInitialisesTheChannel() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content holds the game view first and the web layer above it second.
		assertEquals(2, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content.getChildAt(1) instanceof LinearLayout);
		assertTrue(logged("jiangjiang").contains("init success"));
		assertSame(activity, Sanguo.getJavaActivity());
		assertNull(activity.getActionBar());
	}

	@Test
	public void webPageShowsOverTheGameLoadsAndGoes() {
		LinearLayout layer = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.displayWebView(10, 20, 300, 400);
		WebView web = (WebView) layer.getChildAt(0);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) web.getLayoutParams();
		// The four arguments map in order to left margin, top margin, width and height: 10, 20,
		// 300, 400.
		assertEquals(Arrays.asList(10, 20, 300, 400), Arrays.asList(lp.leftMargin, lp.topMargin, lp.width, lp.height));
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));

		activity.updateURL("http://localhost/notice");
		assertEquals("http://localhost/notice", shadowOf(web).getLastLoadedUrl());

		activity.removeWebView();
		// A second removal with nothing shown must not throw.
		activity.removeWebView();
		assertEquals(0, layer.getChildCount());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
	}

	@Test
	public void loginSendsChannelAndUidAndOpensAgainAfterCancelOrFailure() throws Exception {
		System.setProperty("quicksdk.channel", "8");
		System.setProperty("quicksdk.uid", "123");
		Sanguo.login("", 5);
		// Lua function 5 receives the channel and the uid joined by an underscore: channel 8 and
		// uid 123 give "8_123".
		assertEquals(Arrays.asList("5 8_123"), lua());
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		QuickSDK.getInstance().getLoginNotifier().onFailed("no network", "");
		assertEquals(Arrays.asList("5 8_123", "5 8_123"), lua());
	}

	@Test
	public void switchOutLogsOutThroughTheChannel() throws Exception {
		// ZhuXiao registers function 7. The logout that switchOut triggers reaches it with an
		// empty value.
		Sanguo.ZhuXiao("", 7);
		Sanguo.switchOut();
		assertEquals(Arrays.asList("7 "), lua());
	}

	@Test
	public void accountSwitchInTheChannelLogsOutThenLogsInTheNewAccount() throws Exception {
		System.setProperty("quicksdk.channel", "8");
		Sanguo.loginOut("", 3);
		Sanguo.login("", 4);
		// Drains the first login, which used the default uid 10001, so only the switch's calls are
		// compared.
		lua();
		UserInfo account = new UserInfo();
		account.setUID("456");
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(account);
		// Switching accounts first tells the logout function 3, then the login function 4 with the
		// new uid 456.
		assertEquals(Arrays.asList("3 ", "4 8_456"), lua());
	}

	@Test
	public void payHandsTheOrderToTheChannelAndUnpaidCancels() throws Exception {
		HashMap<String, String> map = new HashMap<>();
		String[] pairs = { "order_", "o1", "name_", "60元宝", "price_", "650", "goodId_", "184976", "serverId", "s1",
				"severName", "One", "roleid", "r1", "rolename", "Liu", "rolelevel", "12", "vip", "3", "jewel", "90" };
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		Sanguo.cancle("", 9);
		// Drops earlier logs, such as init, so that only the pay line remains under the QuickSDK
		// tag.
		ShadowLog.clear();
		Sanguo.zhifu(map, 10);
		// Expected mapping: name "60元宝" splits into count 60 and goods name 元宝. Price 650 becomes
		// amount 6. The extras join serverId and roleid as "s1_r1". Party name defaults to 无 and
		// the create time stays null.
		assertEquals(Arrays.asList("pay OrderInfo{cpOrderID=o1, goodsName=元宝, count=60, amount=6, goodsID=184976, "
				+ "extrasParams=s1_r1} GameRoleInfo{serverID=s1, serverName=One, gameRoleName=Liu, gameRoleID=r1, "
				+ "gameUserLevel=12, vipLevel=3, gameBalance=90, partyName=无, roleCreateTime=null}"),
				logged(QuickSDK.TAG));
		assertEquals(Arrays.asList("9 "), lua());

		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk1", "o1", "s1_r1");
		// On success, the pay function 10 receives the game's own order id, o1.
		assertEquals(Arrays.asList("10 o1"), lua());
	}

	@Test
	public void roleReportsNewOrExistingRoleByType() {
		HashMap<String, String> map = new HashMap<>();
		map.put("rolelevel", "07");
		// Milliseconds. The expected roleCreateTime is 1500000000, in seconds, with the last three
		// digits dropped.
		map.put("registertime", "1500000000123");
		ShadowLog.clear();
		for (String type : new String[] { "创建角色", "升级", "登录", "离开" }) {
			map.put("typeId", type);
			Sanguo.roleInformation(map, 1);
		}
		String role = "GameRoleInfo{serverID=null, serverName=null, gameRoleName=null, gameRoleID=null, gameUserLevel=";
		String rest = ", vipLevel=null, gameBalance=null, partyName=无, roleCreateTime=1500000000} isCreateRole=";
		// Four types give three reports: 创建角色 is a new role with level "07". 升级 reports level 7
		// without the leading zero. 登录 reports "07". 离开 reports nothing.
		assertEquals(Arrays.asList("setGameRoleInfo " + role + "07" + rest + "true",
				"setGameRoleInfo " + role + "7" + rest + "false", "setGameRoleInfo " + role + "07" + rest + "false"),
				logged(QuickSDK.TAG));
	}

	@Test
	public void exitAsksOnceUntilAKeyIsReleasedThenFinishes() {
		// The channel's own exit dialog is off, because quicksdk.exitDialog is unset, so the game
		// shows its dialog.
		Sanguo.endExit("", 1);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());

		activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		Sanguo.endExit("", 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// After a key release, this endExit shows no new dialog even 100 ms later.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

		Sanguo.endExit("", 1);
		idle();
		// Only the following endExit opens a new dialog.
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesTheChannelAndUmeng() {
		Intent intent = new Intent("push");
		ShadowLog.clear();
		controller.pause().stop().restart().resume().newIntent(intent);
		shadowOf(activity).callOnActivityResult(1, 2, null);
		controller.pause().stop().destroy();
		// Only the first word of each line is compared, because the rest includes the activity's
		// and the intent's toString.
		List<String> calls = logged(QuickSDK.TAG).stream().map(c -> c.split(" ")[0]).collect(Collectors.toList());
		assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
				"onActivityResult", "onPause", "onStop", "onDestroy"), calls);
		// Umeng sees only pauses and resumes: the resume from setup happened before the log was
		// cleared, so the pause, resume and pause here are what count.
		assertEquals(Arrays.asList("UMGameAgent.onPause", "UMGameAgent.onResume", "UMGameAgent.onPause"), logged("UMeng"));
		// A new intent replaces the one that getIntent returns.
		assertSame(intent, activity.getIntent());
	}

	@Test
	public void goodsIdOfListedNamesOnly() {
		assertEquals("184976", Sanguo.liangxiangGoodId("60元宝"));
		// A name that is not listed gives an empty string, not null.
		assertEquals("", Sanguo.liangxiangGoodId("61元宝"));
	}
}
