/*
 * Holds one login result: the success flag, user ids, token, guest and real-name flags, bind flag
 * and extra string pairs. Only the success flag and token can change after construction;
 * everything else comes from the full constructor.
 */
package com.melredor.sdk.verify;

import java.util.HashMap;
import java.util.Map;

/**
 * The login token built from the server's answer to the login verification.
 */
public class MelreDorToken {
	private boolean suc;
	private String userID;
	private String sdkUserID;
	private String token;
	private int guestFlag;
	private int realNameFlag;
	private boolean bindUserFlag;
	/**
	 * Starts as an empty map for the no-argument constructor; the full constructor replaces it
	 * with the caller's map as given, not a copy, and may set it to null.
	 */
	private Map<String, String> extData = new HashMap<String, String>();

	public MelreDorToken() {
	}

	public MelreDorToken(boolean suc, String userID, String sdkUserID, String token, int guestFlag,
			int realNameFlag, boolean bindUserFlag, Map<String, String> extData) {
		this.suc = suc;
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.token = token;
		this.guestFlag = guestFlag;
		this.realNameFlag = realNameFlag;
		this.bindUserFlag = bindUserFlag;
		this.extData = extData;
	}

	public boolean isSuc() {
		return suc;
	}

	public void setSuc(boolean suc) {
		this.suc = suc;
	}

	public String getUserID() {
		return userID;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getGuestFlag() {
		return guestFlag;
	}

	public int getRealNameFlag() {
		return realNameFlag;
	}

	public boolean getBindUserFlag() {
		return bindUserFlag;
	}

	public Map<String, String> getExtData() {
		return extData;
	}
}
