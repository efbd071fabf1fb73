package com.melredor.sdk;

/**
 * Ad data passed to the user plugin through UMLUser.customAdExtraData.
 */
public class MLAdData {
}
