/*
 * Requests a pay order from the server off the main thread, then routes the reply on the main
 * thread. onPreExecute posts a loading runnable. doInBackground builds a signed form from the
 * MLPayParams, merges channel extras under a "ch_" prefix and posts it to the url given at
 * construction. onPostExecute parses the JSON reply and does one of four things: hands the order
 * to MelreDorPay, opens NetActivity on the returned payUrl, shows a real-name dialog, or posts an
 * error runnable. payParams is shared between the background step and the post step, and an empty
 * string marks any request failure.
 */
package com.melredor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.solnomex.utils.CustomDialog;
import com.solnomex.utils.MLSdkUtils;
import com.melredor.sdk.MLPayParams;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.plugin.MLDataReport;
import com.melredor.sdk.utils.MLHttpUtils;
import com.melredor.sdk.utils.ResourceHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public class MLOrderTask extends AsyncTask<MLPayParams, Object, String> {
	private String url;
	/**
	 * Raw map whose entries are read as String pairs; entries with null or empty values are
	 * skipped when the form is built.
	 */
	private Map mapChannelExt;
	private MLPayParams payParams;
	Activity activity;
	/**
	 * Dismissed in onPostExecute only when it is set and still showing.
	 */
	Dialog loadingDialog;
	/**
	 * Set just before each ShowResultErrorRunnable is posted with this task.
	 */
	String errorMessage;

	public MLOrderTask(Activity activity, String url, Map mapChannelExt) {
		this.activity = activity;
		this.url = url;
		this.mapChannelExt = mapChannelExt;
	}

	@Override
	protected String doInBackground(MLPayParams... params) {
		// Only the first argument is used, and this access sits outside the try, so callers must
		// pass at least one MLPayParams.
		payParams = params[0];
		// The caller's extension is kept as orderExt because a successful reply later overwrites
		// extension with the server's extData.
		payParams.setOrderExt(payParams.getExtension());
		MLSDK.getInstance().getContext();
		try {
			// 生成新定单
			Map<String, String> map = new HashMap<String, String>();
			map.put("amount", String.valueOf(payParams.getPrice()));
			map.put("productId", payParams.getProductId());
			map.put("productName", payParams.getProductName());
			map.put("productDesc", payParams.getProductDesc());
			map.put("roleId", payParams.getRoleId());
			map.put("roleName", payParams.getRoleName());
			map.put("serverId", payParams.getServerId());
			map.put("serverName", payParams.getServerName());
			map.put("channelId",
					String.valueOf(MLSDK.getInstance().getCurrChannel()));
			map.put("orderExt", payParams.getOrderExt());
			map.put("accessToken", MLSDK.getInstance().getAccessToken());
			map.put("level", Integer.toString(payParams.getRoleLevel()));
			// Currency falls back to "CNY" when the params give null or an empty string.
			String currency = "CNY";
			if(payParams.getCurrency() != null && payParams.getCurrency().length() >0){
				currency = payParams.getCurrency();
			}
			map.put("currency", currency);
			map.put("noticeUrl", payParams.getPayNotifyUrl());
			// Each non-empty token ext entry is sent with a "ch_" prefix, so key "uid" with value
			// "42" becomes "ch_uid"="42"; a failure here is caught below and yields "".
			Iterator<Entry<String, String>> it = MLSDK.getInstance()
					.getUToken().getExtData().entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, String> pair = it.next();
				if (pair.getValue() != null && pair.getValue().length() > 0) {
					map.put("ch_" + pair.getKey(), pair.getValue());
				}
			}

			// Merged after the token data, so a key present in both maps sends this map's value.
			if (mapChannelExt != null) {
				Log.e("sam test", "mapChannelExt: is not null");
				Iterator<Entry<String, String>> it2 = mapChannelExt.entrySet().iterator();
				while (it2.hasNext()) {
					Entry<String, String> pair = it2.next();
					if (pair.getValue() != null && pair.getValue().length() > 0) {
						map.put("ch_" + pair.getKey(), pair.getValue());
					}
				}
			}

			// The signature covers the finished map and header, so it must be computed after every
			// form entry is in place.
			Map<String, String> header = MLHttpUtils.getHeaderParams();
			header.put("X-App-Sign",
					MLHttpUtils.Sign(map, header, MLSDK.getInstance()
							.getAppKey()));
			return MLHttpUtils.sendPost(url, map, header);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty string is the failure marker that onPostExecute checks first.
		return "";
	}

	@Override
	protected void onPostExecute(String result) {

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		// An empty reply shows the localized string looked up below through
		// ShowResultErrorRunnable, and no order state is changed.
		if (result.equals("")) {
			Log.e("MelreDorSDK", "获取订单号失败，orderId为空");
			errorMessage = activity.getString(ResourceHelper.getIdentifier(activity, "R.string.ml_btn_t_cancel"));
			MLSDK.getInstance().runOnMainThread(new ShowResultErrorRunnable(MLOrderTask.this));
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			int code = json.getInt("result");
			// optInt yields 0 when the key is absent, so only an explicit 1 triggers the real-name
			// dialog.
			int realNameFlag = json.optInt("realNameFlag");
			if (code == 200) {
				// The real-name check takes precedence over the order data: the dialog is shown,
				// both listeners get this task, and no payment starts.
				if (realNameFlag == 1) {
					CustomDialog.Builder realNameBuilder = new CustomDialog.Builder(
							MLSDK.getInstance().getContext(),
							"R.layout.ml_realname_warn", "");
					realNameBuilder.setButtons(
							new RealNameConfirmListener(MLOrderTask.this),
							new RealNameCancelListener(MLOrderTask.this));
					realNameBuilder.createCommon().show();
					return;
				}
				JSONObject data = json.getJSONObject("data");
				Log.d("MelreDorSDK", "获取订单成功，订单号为:" + data.getString("orderId"));
				payParams.setOrderID(data.getString("orderId"));
				// The server's extData replaces extension here; the caller's value survives as
				// orderExt.
				payParams.setExtension(data.getString("extData"));
				MelreDorPay.getInstance().channelPay(payParams);
				if (MLDataReport.getInstance().isSupport("pay")) {
					MLDataReport.getInstance().pay(payParams);
				}
			} else if (code == 301) {
				// This branch stores the order id first, then opens the web pay page.
				JSONObject datapay = json.getJSONObject("data");
				payParams.setOrderID(datapay.getString("orderId"));

				// This unbraced if governs the whole block below, so a fast click or a NetActivity
				// already on top skips the page even though orderID is already set.
				if (!MLSdkUtils.isFastClick())// 控制快速点击
					if (!MLSDK.getInstance().isTopActivity("NetActivity")) {

						String ttChannel = MLSDK.getInstance().getSDKParams()
								.getString("TouTiao_channle");
						// Channel payment also runs in this branch, but only when this SDK
						// parameter is non-empty.
						if (ttChannel != null && ttChannel.length()>0){
							MelreDorPay.getInstance().channelPay(payParams);
						}

						if (MLDataReport.getInstance().isSupport("pay")) {
							MLDataReport.getInstance().pay(payParams);
						}
						Intent newIntent = new Intent();
						String payUrl = datapay.getString("payUrl");

						// A relative payUrl is joined to the main URL, so "/pay/1" becomes
						// getMainURL() + "/pay/1".
						if (!payUrl.startsWith("http")) {
							payUrl = MLSDK.getInstance().getMainURL() + payUrl;
						}
						Log.d("sdf", "payUrl:" + payUrl);

						newIntent.putExtra("url", payUrl);
						newIntent.setClass(activity, NetActivity.class);
						// Request code 0; NetActivity finishes itself after handing off or when
						// closed from the page.
						activity.startActivityForResult(newIntent, 0);
						activity.overridePendingTransition(
								android.R.anim.fade_in,
								android.R.anim.fade_out);

					}

			} else {

				// Any other code shows the server's msg, or an empty string if it has none.
				errorMessage = json.optString("msg");
				MLSDK.getInstance().runOnMainThread(
						new ShowResultErrorRunnable(MLOrderTask.this));

				Log.d("MLSDK", "get order failed. code:" + code); // 提交订单的返回码。
			}

		} catch (Exception e) {
			// This also covers a reply without a "result" key or a code-200 reply missing data
			// fields.
			Log.e("MLSDK", "获取订单号失败，解析服务端返回失败.reponse:"
					+ String.valueOf(result));
			e.printStackTrace();
			errorMessage = activity.getString(ResourceHelper.getIdentifier(activity, "R.string.ml_btn_t_cancel"));
			MLSDK.getInstance().runOnMainThread(new ShowResultErrorRunnable(MLOrderTask.this));
		}
	}

	@Override
	protected void onPreExecute() {
		Log.d("MelreDorSDK", "正在获取订单号");
		// onPreExecute already runs on the main thread; the loading dialog is created through the
		// posted runnable.
		MLSDK.getInstance().runOnMainThread(
				new ShowLoadingRunnable(MLOrderTask.this));
	}
}
