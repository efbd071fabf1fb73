package com.melredor.sdk.utils;

import android.content.Context;

/**
 * Resolves "R.type.name" to the resource id of the app's package.
 */
public class ResourceHelper {
	public static int getIdentifier(Context context, String name) {
		// "R.id.ml_notice_close" splits to [R, id, ml_notice_close]. A name with fewer than three
		// parts throws.
		String[] parts = name.split("\\.");
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}
}
