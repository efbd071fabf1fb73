package com.melredor;

import com.melredor.sdk.MLSDK;

/**
 * The customer-service or forum page (extras type "kf"/"forum" + extContentUrl, the query of the
 * role and account), or a page of the user centre (extras xf_url, xf_title).
 */
public class CustomerServiceActivity extends NetMessageActivity {

	@Override
	String pageUrl() {
		// With no "type" extra this is a user-centre page, and both url and title come from xf_url
		// and xf_title.
		String type = getIntent().getStringExtra("type");
		if (type == null) {
			return getIntent().getStringExtra("xf_url");
		}
		// extContentUrl is appended unchanged as the query. For example, type "kf" gives main URL
		// + "/v3/kf?" + that query.
		return MLSDK.getInstance().getMainURL() + "/v3/" + type + "?"
				+ getIntent().getStringExtra("extContentUrl");
	}

	@Override
	String pageTitle() {
		String type = getIntent().getStringExtra("type");
		if (type == null) {
			return getIntent().getStringExtra("xf_title");
		}
		return type.equals("forum") ? "论坛" : "客服";
	}
}
