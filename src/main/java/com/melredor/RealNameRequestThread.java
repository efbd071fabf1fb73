/*
 * Runs the real-name submit off the main thread. It builds the form from the channel, access
 * token, name and ID number, signs it, and sends messages 11 and 12 before and after the blocking
 * POST, so the loading dialog shows only while the request runs.
 */
package com.melredor;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.MLHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the name and ID number to ML_URL + "/user/realname"; the answer goes to
 * RealNameActivity.handleRealNameResult.
 */
final class RealNameRequestThread extends Thread {
	final RealNameActivity activity;
	private final String name;
	private final String idCard;

	RealNameRequestThread(RealNameActivity activity, String name, String idCard) {
		this.activity = activity;
		this.name = name;
		this.idCard = idCard;
	}

	@Override
	public void run() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("channelId", String.valueOf(MLSDK.getInstance().getCurrChannel()));
		map.put("accessToken", MLSDK.getInstance().getAccessToken());
		map.put("realName", name);
		map.put("idCard", idCard);
		Map<String, String> header = MLHttpUtils.getHeaderParams();
		// The sign covers the finished form and the other headers, so it is computed after every
		// field is set.
		header.put("X-App-Sign", MLHttpUtils.Sign(map, header, MLSDK.getInstance().getAppKey()));
		activity.sendHandlerMessage(11, "正在提交实名信息…");
		String result = MLHttpUtils.sendPost(MLSDK.getInstance().getMainURL() + "/user/realname", map, header);
		activity.sendHandlerMessage(12, null);
		// handleRealNameResult is called on this background thread, not on the main thread.
		RealNameActivity.handleRealNameResult(activity, result);
	}
}
