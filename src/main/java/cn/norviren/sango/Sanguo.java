/*
 * Hosts a Cocos2d-x game activity that links Lua callbacks to the QuickSDK channel SDK and Umeng
 * analytics, and can place a WebView over the game. Static entry points such as login, zhifu and
 * endExit store a Lua function handle in a static field and post SDK work to the main-thread
 * handler. The notifiers registered in setSDKListener later answer through those stored handles on
 * the GL thread. actInstance, context and handler are only set in onCreate, so any entry point
 * that posts work or calls the SDK needs the activity created first.
 */
package cn.norviren.sango;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.umeng.analytics.UMGameAnalytics;
import com.umeng.analytics.UMSDK;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.common.UMCocosConfigure;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;

public class Sanguo extends Cocos2dxActivity {
	/**
	 * Set in onCreate to the running activity; static methods reach the handler, dialogs and SDK
	 * calls through it.
	 */
	public static Activity actInstance;
	public static Context context;
	private static int luaPay;
	/**
	 * Lua function handles kept by the static registration methods and read later by the SDK
	 * notifiers; each new registration replaces the previous handle.
	 */
	static int luaLogin, luaExit, luaLoginout;
	/**
	 * Order id from the most recent zhifu call; pay success reports this value, not the SDK's
	 * cpOrderID, so a newer zhifu call overwrites it.
	 */
	private static String orderId;
	static int zhuXiao;
	static int payCancle;

	private Handler handler;
	static {
		// Loads the native game library when the class is initialised, before any activity
		// instance exists.
		System.loadLibrary("game");
	}

	/**
	 * Returns the instance stored in actInstance, which is null until onCreate has run.
	 */
	public static Object getJavaActivity() {
		return actInstance;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While a web view is shown, super.onKeyDown is skipped, so neither the Cocos2d-x key
		// handling nor the default back action runs.
		return (keyCode == KeyEvent.KEYCODE_BACK && _webView != null) ? false
				: super.onKeyDown(keyCode, event);
	}

	/**
	 * Null whenever no overlay is shown; onKeyDown and removeWebView test for that.
	 */
	private WebView _webView;
	private LinearLayout _webLayout;

	public void displayWebView(final int x, final int y, final int width,
			final int height) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_webView = new WebView(actInstance);
				_webLayout.addView(_webView);
				// addView without params lets the LinearLayout create its own
				// LinearLayout.LayoutParams, so the cast holds; x=100, y=50 places the view 100 px
				// right of and 50 px below the layout's top-left corner.
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) _webView.getLayoutParams();
				lp.leftMargin = x;
				lp.topMargin = y;
				lp.width = width;
				lp.height = height;
				_webView.setLayoutParams(lp);
				// A transparent background lets the game scene show through wherever the page
				// draws nothing.
				_webView.setBackgroundColor(Color.TRANSPARENT);
				_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				_webView.getSettings().setAppCacheEnabled(false);
				_webView.getSettings().setJavaScriptEnabled(true);
				CookieManager.getInstance().setAcceptCookie(true);

				_webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Returning false keeps every link inside this WebView instead of handing
						// it to another app.
						return false;
					}
				});
			}
		});
	}

	public void updateURL(final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Needs displayWebView to have run first; both runnables queue on the same UI
				// thread, so back-to-back calls keep their order.
				_webView.loadUrl(url);
			}
		});
	}

	public void removeWebView() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The null test makes repeated calls harmless.
				if (_webView != null) {
					_webLayout.removeView(_webView);
					_webView.destroy();
					_webView = null;
				}
			}
		});
	}

	// 为true时可以再次触发退出
	private static boolean exitAllowed = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		actInstance = this;
		context = this;
		_webLayout = new LinearLayout(this);
		// Full-screen empty layout above the GL view; displayWebView adds its web views here.
		actInstance.addContentView(_webLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		PSNative.init(this);

		// 渠道对接初始化
		Sdk.getInstance().onCreate(this);
		// Notifiers are registered before init so that the init result reaches them.
		this.setSDKListener();
		Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE",
				"YOUR_PRODUCT_KEY");

		// 友盟统计个性化设置
		// 打印umeng日志输出
		UMConfigure.setLogEnabled(true);
		// UMGameAnalytics初始化
		UMGameAnalytics.init(this);
		// 设置渠道信息
		UMCocosConfigure
				.init(this, "YOUR_UMENG_APPKEY",
						String.valueOf(Extend.getInstance().getChannelType()),
						UMConfigure.DEVICE_TYPE_PHONE, "");
		// 统计初始化
		UMGameAgent.init(this);
		// 为相关依赖平台设置场景
		UMSDK.init(this);
	}

	// 设置监听
	private void setSDKListener() {
		// Created on the thread running onCreate, which is the main thread, so posted runnables
		// run there; messages are ignored.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
			}
		};

		// 初始化回调配置
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				Log.i("jiangjiang", "init success");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.i("jiangjiang", "init error");
			}
		});

		// 登录回调配置
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// The value sent to Lua joins the channel type and the UID, so channel 8 with UID
				// "abc" gives "8_abc".
				Log.i("jiangjiang", "login success+==" + userInfo.getUID());
				// 登录成功，把渠道类型和用户ID传给Lua
				callLuaOnGLThread(luaLogin,
						Extend.getInstance().getChannelType() + "_"
								+ userInfo.getUID());

			}

			@Override
			public void onCancel() {
				// Cancel and failure both start login again at once, so the login UI returns until
				// a login succeeds.
				Log.i("jiangjiang", "login error");
				// 取消后重新登录
				User.getInstance().login(actInstance);
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.i("jiangjiang", "login error");
				// 失败后重新登录
				User.getInstance().login(actInstance);
			}
		});

		// 登出回调配置
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				// switchOut also leads here; the handle reported to is the one last registered
				// through ZhuXiao.
				Log.i("jiangjiang", "zhuxiao success");
				// 登出成功，通知Lua
				callLuaOnGLThread(zhuXiao, "");

			}

			@Override
			public void onFailed(String message, String trace) {
				Log.i("jiangjiang", "zhuxiao error");
			}
		});

		// 切换账号回调配置
		QuickSDK.getInstance().setSwitchAccountNotifier(
				new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						// Both Lua calls share one GL-thread runnable, so the logout handle always
						// runs before the login handle receives the new UID.
						runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaLoginout, "");
								Log.i("jiangjiang", "switch success");
								// 切换账号成功，先通知登出再以新账号登录
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaLogin,
										Extend.getInstance().getChannelType() + "_"
												+ userInfo.getUID());
							}
						});

					}

					@Override
					public void onCancel() {
						Log.i("jiangjiang", "switch cancle");
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.i("jiangjiang", "switch fail");
					}
				});

		// 支付回调配置
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
					String extrasParams) {
				Log.i("jiangjiang", "pay success");
				// 支付成功，把订单号传给Lua
				callLuaOnGLThread(luaPay, orderId);
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.i("jiangjiang", "pay cancle");
				// Cancel and failure both send an empty string to the handle registered through
				// cancle.
				callLuaOnGLThread(payCancle, "");
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Log.i("jiangjiang", "login error");
				// 支付失败也按取消处理
				callLuaOnGLThread(payCancle, "");
			}
		});

		// 退出回调配置
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				Log.i("jiangjiang", "exit success");
				// 退出成功，结束进程
				actInstance.finish();
				// The activity is asked to finish first, then the process is killed instead of
				// waiting for the activity to close.
				try {
					android.os.Process
							.killProcess(android.os.Process.myPid());
					System.exit(0);
				} catch (Exception e) {
					Log.i("jiangjiang", "exception=" + e.getMessage());
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.i("jiangjiang", "exit error");
			}
		});
	}

	// Lua runs on the render thread: the call is queued there with the values it has now.
	private void callLuaOnGLThread(final int luaFunction, final String value) {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, value);
			}
		});
	}

	// 下面的生命周期都交由SDK处理
	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
		// Pause and resume also notify Umeng, in addition to the channel SDK.
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
		UMGameAgent.onResume(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.e("Sanguo", "onNewIntent,  = ");

		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent.
		setIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	public static void login(String i, int luaFunction) {// 登录
		// The handle is stored before the login is posted, because the LoginNotifier reads it when
		// the result arrives; the string argument is not used.
		luaLogin = luaFunction;
		try {
			((Sanguo) actInstance).handler.post(new Runnable() {
				@Override
				public void run() {
					User.getInstance().login(actInstance);
				}
			});
		} catch (Exception e) {
			Log.i("jiangjiang", e.getMessage());
		}
	}

	public static void zhifu(HashMap<String, String> map, int luaFunction) {
		luaPay = luaFunction;
		orderId = map.get("order_");
		Log.i("jiangjiang",
				"zhifu---------------" + map.toString());
		try {
			((Sanguo) actInstance).handler.post(new Runnable() {
				@Override
				public void run() {

					GameRoleInfo gameRoleInfo = new GameRoleInfo();

					gameRoleInfo.setServerID(map.get("serverId"));
					gameRoleInfo.setServerName(map.get("severName"));
					gameRoleInfo.setGameRoleName(map.get("rolename"));
					gameRoleInfo.setGameRoleID(map.get("roleid"));
					gameRoleInfo.setGameUserLevel(map.get("rolelevel"));
					gameRoleInfo.setVipLevel(map.get("vip"));
					gameRoleInfo.setGameBalance(map.get("jewel"));
					
					gameRoleInfo.setPartyName("无");

					OrderInfo orderInfo = new OrderInfo();

					orderInfo.setCpOrderID(map.get("order_"));
					orderInfo.setGoodsName("元宝");
					// Drops the last two characters of name_ before parsing, so "300元宝" gives a
					// count of 300; fewer than two characters throws inside the runnable, outside
					// this try.
					orderInfo.setCount(Integer.parseInt(map.get("name_")
							.substring(0, map.get("name_").length() - 2)));
					// Integer division by 100, so a price_ of "3000" gives 30 and "2999" gives 29.
					orderInfo.setAmount(Integer.parseInt(map.get("price_")) / 100);
					orderInfo.setGoodsID(map.get("goodId_"));
					// Extras join serverId and roleid, e.g. "5_1001".
					orderInfo.setExtrasParams(map.get("serverId") + "_"
							+ map.get("roleid"));

					Payment.getInstance().pay(actInstance, orderInfo,
							gameRoleInfo);
				}
			});
		} catch (Exception e) {
			Log.i("jiangjiang", e.getMessage());
		}

	}

	/**
	 * Returns the goods ID for an exact goods-name match; any other name returns an empty string.
	 */
	protected static String liangxiangGoodId(String goodsName) {
		String goodId = "";
		switch (goodsName) {
		case  "60元宝":
			goodId = "184976";
			break;
			
		case  "300元宝":
			goodId = "184977";
			break;
		case  "980元宝":
			goodId = "184978";
			break;
		case "1980元宝":
			goodId = "184979";
			break;
		case  "3280元宝":
			goodId = "184980";
			break;
		case "6480元宝":
			goodId = "184981";
			break;
		case "450元宝":
			goodId = "184982";
			break;
		case "180元宝":
			goodId = "184983";
			break;
		case "680元宝":
			goodId = "184984";
			break;
		default:
			break;
		}

		return goodId;

	}

	public static void roleInformation(
			HashMap<String, String> map, int luaFunction) {
		Log.i("jiangjiang",
				"roleInformation===" + map.toString()
						+ "=======typeId" + map.get("typeId"));
		// Runs on the calling thread and calls the SDK directly, unlike login and zhifu, which
		// post to the handler.
		GameRoleInfo gameRoleInfo = new GameRoleInfo();

		gameRoleInfo.setServerID(map.get("zoneid"));
		gameRoleInfo.setServerName(map.get("zonename"));
		gameRoleInfo.setGameRoleName(map.get("rolename"));
		gameRoleInfo.setGameRoleID(map.get("roleid"));
		gameRoleInfo.setGameBalance(map.get("power"));
		gameRoleInfo.setVipLevel(map.get("vip"));
		gameRoleInfo.setPartyName("无");
		// registertime is parsed as a long and divided by 1000, so "1600000000123" becomes
		// "1600000000"; a missing or non-numeric value throws before any SDK call.
		gameRoleInfo.setRoleCreateTime(String.valueOf(Long
				.parseLong(map.get("registertime")) / 1000));

		// Only the branch matching typeId reports; the last setGameRoleInfo argument is true only
		// for role creation, and any other typeId reports nothing.
		if ("创建角色".equals(map.get("typeId"))) {
			Log.i("jiangjiang", "typeId==============创建角色");
			gameRoleInfo.setGameUserLevel(map.get("rolelevel"));
			User.getInstance().setGameRoleInfo(actInstance, gameRoleInfo, true);// 创建角色

		}
		if ("升级".equals(map.get("typeId"))) {
			Log.i("jiangjiang", "typeId==============升级");
			// Parses the level to an int and back, so "07" becomes "7", and a non-numeric level
			// throws here.
			gameRoleInfo.setGameUserLevel(String.valueOf(Integer.parseInt(map.get("rolelevel"))));
			User.getInstance().setGameRoleInfo(actInstance, gameRoleInfo, false);// 等级提升

		}
		if ("登录".equals(map.get("typeId"))) {
			Log.i("jiangjiang", "typeId==============登录");
			gameRoleInfo.setGameUserLevel(map.get("rolelevel"));
			User.getInstance().setGameRoleInfo(actInstance, gameRoleInfo, false);// 创建角色玩家登录
		}

	}

	public static void endExit(String i, int luaFunction) {
		Log.i("jiangjiang", "exit");
		// exitAllowed lets only one exit request through until onKeyUp sets it back 100 ms later. This
		// stops a held or repeated back key from opening several exit flows.
		if (exitAllowed) {
			exitAllowed = false;
			// Chooses the confirmation UI: the channel SDK's own exit flow, which reports through
			// the ExitNotifier, or the game's dialog below.
			if (QuickSDK.getInstance().isShowExitDialog()) {
				Log.i("jiangjiang", "exit1");
				try {
					((Sanguo) actInstance).handler
							.post(new Runnable() {
								@Override
								public void run() {
									Sdk.getInstance().exit(actInstance);
								}
							});
				} catch (Exception e) {
					Log.i("jiangjiang", e.getMessage());
				}

			} else {
				Log.i("jiangjiang", "exit2");
				try {
					((Sanguo) actInstance).handler
							.post(new Runnable() {
								@Override
								public void run() {
									// 渠道SDK没有退出界面时由游戏提供退出确认界面
									Log.i("jiangjiang", "exit2---run");
									new AlertDialog.Builder(context)
											.setTitle("退出")
											.setMessage("是否退出游戏")
											.setPositiveButton("确定",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															// Confirming finishes the activity and kills the
															// process; cancelling only closes the dialog, and
															// exitAllowed stays false until the next key-up.
															actInstance.finish();
															android.os.Process
																	.killProcess(android.os.Process.myPid());
														}
													})
											.setNegativeButton("取消",
													null).show();
								}


							});
				} catch (Exception e) {
					Log.i("jiangjiang", e.getMessage());
				}
			}

		}

	}

	
	public static void loginOut(String i, int luaFunction) {
		System.out.println("loginOut==========");
		Log.i("jiangjiang", "loginOut==========");
		// Only stores the handle, which is read when a switch-account success is reported.
		luaLoginout = luaFunction;
	}
	public static void cancle(String i, int luaFunction) {
		System.out.println("payCancle==========");
		Log.i("jiangjiang", "payCancle==========");
		// The stored handle is used by both pay cancel and pay failure.
		payCancle = luaFunction;
	}

	public static void ZhuXiao(String i, int luaFunction) {
			Log.i("jiangjiang", "ZhuXiao==========");
				zhuXiao = luaFunction;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Any key release, not only the back key, schedules the reset on the main-thread handler.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				exitAllowed = true;
			}
		}, 100);
		return super.onKeyUp(keyCode, event);
	}

	public static void switchOut() {// 切换账号

		Log.i("jiangjiang", "switchOut==========");
		// Starts the SDK logout; its result comes back through the LogoutNotifier.
		User.getInstance().logout(actInstance);

	}

}
