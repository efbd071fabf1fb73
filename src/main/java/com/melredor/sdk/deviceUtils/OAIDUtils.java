/*
 * Static holder for the OAID. A MiitHelper built in the static initializer stores the OAID in
 * msaid when its callback fires. initMsaId runs the JLibrary entry once above API 23 and then asks
 * the helper for ids. getMsaId returns whatever has arrived so far, which is null until the
 * callback fires or setMsaId is called.
 */
package com.melredor.sdk.deviceUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;

import org.json.JSONException;
import org.json.JSONObject;

public class OAIDUtils
{
  private static MiitHelper miitHelper = null;
  private static String msaid = null;
  private static boolean isInit;
  
  
  
  static
  {
	  miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater()
			{
			    @Override
			    public void onIdsValid(String ids)
			    {
			    	// An empty payload leaves msaid unchanged; unparseable JSON sets it to "", and
			    	// optString also yields "" when "OAID" is absent.
			    	if(!TextUtils.isEmpty(ids)) {
						try {
					        JSONObject jsonObject = new JSONObject(ids);
					        msaid = jsonObject.optString("OAID");
				        } catch (JSONException e) {
							msaid = "";
						}
			    	}
			    	
			    }
			});
  }
  
  public static String getMsaId()
  {
	  return msaid;
  }
  
  public static void initMsaId(Context context)
  {
	   try{
		  // Strictly greater than M, so API 23 skips InitEntry. isInit is set only after a
		  // successful call, so a failure is retried next time.
		  if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !isInit) {
              JLibrary.InitEntry(context);
              isInit = true;
          }
	   
	   }catch(Exception e){
	   }
	   
	  if(miitHelper == null)
		  return;
	
	   
	   // The ids arrive asynchronously, so getMsaId called right after this may still return null.
	   miitHelper.getDeviceIds(context);
	   if(!miitHelper.getIsSupportOAID())
	   {
			Log.d("MLSDK","不支持获取OAID");
	   }
	   
  }
  public static void setMsaId(final String msaId)
  {
	  msaid = msaId;
  }
}
