package com.melredor.sdk;

/**
 * Passed to the listeners through MLSDK.onPayResult.
 */
public class MLPayResult {
}
