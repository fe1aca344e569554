// Stand-in for the channel SDK's game role, as the game reports it.
package com.quicksdk.entity;

public class GameRoleInfo {
	private String serverID, serverName, gameRoleName, gameRoleID, gameUserLevel, vipLevel,
			gameBalance, partyName, roleCreateTime;

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setGameRoleName(String gameRoleName) {
		this.gameRoleName = gameRoleName;
	}

	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}

	public void setGameUserLevel(String gameUserLevel) {
		this.gameUserLevel = gameUserLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setGameBalance(String gameBalance) {
		this.gameBalance = gameBalance;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	@Override
	public String toString() {
		return "GameRoleInfo{serverID=" + serverID + ", serverName=" + serverName + ", gameRoleName="
				+ gameRoleName + ", gameRoleID=" + gameRoleID + ", gameUserLevel=" + gameUserLevel
				+ ", vipLevel=" + vipLevel + ", gameBalance=" + gameBalance + ", partyName=" + partyName
				+ ", roleCreateTime=" + roleCreateTime + "}";
	}
}
