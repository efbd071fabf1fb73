/*
 * Submit button of the real-name screen. It copies both trimmed fields into the activity, refuses
 * to send when either one is empty, and otherwise starts the request.
 */
package com.melredor;

import android.view.View;
import android.widget.Toast;

final class RealNameSureClickListener implements View.OnClickListener {
	final RealNameActivity activity;

	RealNameSureClickListener(RealNameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.realName = activity.nameEdit.getText().toString().trim();
		activity.idCardNumber = activity.idCardEdit.getText().toString().trim();
		// Because the fields are trimmed first, input made only of whitespace counts as empty.
		if (activity.realName.length() == 0 || activity.idCardNumber.length() == 0) {
			Toast.makeText(activity, "请输入真实姓名和身份证号", Toast.LENGTH_SHORT).show();
			return;
		}
		RealNameActivity.startRealNameRequest(activity, activity.realName, activity.idCardNumber);
	}
}
