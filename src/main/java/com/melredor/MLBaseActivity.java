package com.melredor;

import android.app.Activity;

/**
 * Base of the game's and the SDK's activities.
 */
public class MLBaseActivity extends Activity {
}
