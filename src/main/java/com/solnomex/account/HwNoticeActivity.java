/*
 * Notice screen that inflates ml_hw_notice through ResourceHelper, fills title and content from
 * the nested "data" object of the intent's JSON text, and closes on its close button. A missing
 * title or content shows as empty text; unparsable JSON or no inner object leaves the layout's own
 * texts.
 */
package com.solnomex.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melredor.MLBaseActivity;
import com.melredor.sdk.utils.ResourceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the notice in extra "data": {"result":200,"data":{"title":..,"content":..}}.
 */
public class HwNoticeActivity extends MLBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getIdentifier(this, "R.layout.ml_hw_notice"));
        findViewById(ResourceHelper.getIdentifier(this, "R.id.ml_notice_close")).setOnClickListener(this);
        try {
            JSONObject data = new JSONObject(getIntent().getStringExtra("data")).getJSONObject("data");
            ((TextView) findViewById(ResourceHelper.getIdentifier(this, "R.id.ml_notice_title")))
                    .setText(data.optString("title"));
            ((TextView) findViewById(ResourceHelper.getIdentifier(this, "R.id.ml_notice_content")))
                    .setText(data.optString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the close button registers this listener, so any click here ends the screen.
     */
    public void onClick(View v) {
        finish();
    }
}
