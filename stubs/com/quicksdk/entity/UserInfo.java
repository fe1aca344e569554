// Stand-in for the channel SDK's signed-in account.
package com.quicksdk.entity;

public class UserInfo {
	private String uid;

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}
}
