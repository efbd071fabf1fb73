package com.melredor.sdk;

/**
 * Passed to the user plugin through UMLUser.realNameRegister.
 */
public interface MLRealNameInfoListener {
}
