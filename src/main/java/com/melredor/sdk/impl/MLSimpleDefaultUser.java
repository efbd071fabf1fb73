package com.melredor.sdk.impl;

import com.melredor.sdk.MLUserAdapter;

/**
 * The user plugin used when none is configured: it supports nothing, so the game uses its own
 * fallbacks (for example its own exit dialog).
 */
public class MLSimpleDefaultUser extends MLUserAdapter {
}
