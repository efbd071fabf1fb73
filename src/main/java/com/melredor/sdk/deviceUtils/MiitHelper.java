/*
 * Wraps the mdid SDK. getDeviceIds calls MdidSdkHelper.InitSdk with this object as listener and
 * records from the returned code whether OAID is supported. OnSupport later packs OAID, VAID and
 * AAID into a JSON string for the AppIdsUpdater callback. The support flag starts true, only
 * specific codes clear it, and nothing sets it back, so once false it stays false.
 */
package com.melredor.sdk.deviceUtils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import org.json.JSONException;
import org.json.JSONObject;

public class MiitHelper implements IIdentifierListener {
	private AppIdsUpdater listener;
	private boolean isSupportOAID;//是否支持 OAID

	public MiitHelper(AppIdsUpdater callback) {
		listener = callback;
		isSupportOAID = true;
	}

	/**
	 * 直接调用SDK
	 */
	private int callMdidSdk(Context context) {
		try {

			// The return code comes back synchronously; the ids arrive later through OnSupport.
			return MdidSdkHelper.InitSdk(context, true, this);

		} catch (Exception e) {

			// Any exception counts as a failed call of the SDK: OAID is not supported and no
			// callback follows.
			return 1008615;

		}
	}


	//加载回调函数
	@Override
	public void OnSupport(boolean isSupport, IdSupplier supplier) {
		// A null supplier produces no callback at all.
		if (supplier == null) {
			return;
		}



		String OAID = supplier.getOAID();
		String VAID = supplier.getVAID();
		String AAID = supplier.getAAID();

		JSONObject result = new JSONObject();

		try {

			// "support" is stored as the string "true" or "false", not as a JSON boolean.
			result.put("support",isSupport ? "true" : "false");
			result.put("OAID",OAID);
			result.put("VAID",VAID);
			result.put("AAID",AAID);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (listener != null) {
			Log.d("MiitHelper", "data: " + result.toString());
			listener.onIdsValid(result.toString());
		}
	}


	public void getDeviceIds(Context context) {
		long timeBegin = System.currentTimeMillis();
		//调用SDK获取oaid
		int errCode = callMdidSdk(context);
		long resultTime = System.currentTimeMillis() - timeBegin;

		// 1008611、1008612、1008615 视为不支持 OAID
		switch (errCode) {
			case 1008612: {
				isSupportOAID = false;
			}
				break;
			case 1008613: {
			}
				break;
			case 1008611: {
				isSupportOAID = false;
			}
				break;
			case 1008614: {
			}
				break;
			case 1008615: {
				isSupportOAID = false;
			}
				break;
		}

		Log.d("MiitHelper", "time: " + resultTime);
		Log.d("MiitHelper", "return value: " + String.valueOf(errCode));
	}

	public boolean getIsSupportOAID() {
		return isSupportOAID;
	}


	//异步获取oaid的回调函数
	public interface AppIdsUpdater {
		void onIdsValid(String data);
	}
}
