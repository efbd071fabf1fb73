package com.melredor.sdk.deviceUtils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests device identifiers through MdidSdkHelper and passes them to the listener as a JSON
 * string.
 */
public class MiitHelper implements IIdentifierListener {
	private AppIdsUpdater _listener;
	private boolean isSupportOAID;//是否支持 OAID

	public MiitHelper(AppIdsUpdater callback) {
		_listener = callback;
		isSupportOAID = true;
	}

	/**
	 * 直接调用SDK
	 */
	private int CallFromReflect(Context cxt) {
		try {

			// The result code comes back synchronously; the identifiers arrive later through
			// OnSupport.
			int errCode = MdidSdkHelper.InitSdk(cxt, true, this);


			return errCode;

		} catch (Exception e) {

			// Any exception counts as a failed call of the SDK: OAID is not supported and no
			// callback follows.
			return 1008615;

		}
	}


	//加载回调函数
	@Override
	public void OnSupport(boolean isSupport, IdSupplier _supplier) {
		// With no supplier the listener is never called, so callers get no result for this
		// attempt.
		if (_supplier == null) {
			return;
		}



		String OAID = _supplier.getOAID();
		String VAID = _supplier.getVAID();
		String AAID = _supplier.getAAID();

		JSONObject result = new JSONObject();

		try {

			// The support flag is stored as the strings "true"/"false", not as a JSON boolean.
			result.put("support",isSupport ? "true" : "false");
			result.put("OAID",OAID);
			result.put("VAID",VAID);
			result.put("AAID",AAID);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (_listener != null) {
			Log.d("MiitHelper", "data: " + result.toString());
			_listener.OnIdsAvalid(result.toString());
		}
	}


	public void getDeviceIds(Context cxt) {
		long timeBegin = System.currentTimeMillis();
		//调用SDK获取oaid
		int errCode = CallFromReflect(cxt);
		long timeEnd = System.currentTimeMillis();
		long resultTime = timeEnd - timeBegin;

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
		void OnIdsAvalid(String data);
	}
}
