// Stand-in for the channel SDK's account service: login signs in the account that the setting
// quicksdk.uid names (default 10001), logout succeeds, role reports are logged.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		QuickSDK.log("login");
		UserInfo userInfo = new UserInfo();
		userInfo.setUID(System.getProperty("quicksdk.uid", "10001"));
		QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
	}

	public void logout(Activity activity) {
		QuickSDK.log("logout");
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
		QuickSDK.log("setGameRoleInfo " + gameRoleInfo + " isCreateRole=" + isCreateRole);
	}
}
