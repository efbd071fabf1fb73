package com.melredor.sdk.plugin;

/**
 * Tries the login again once the public key has arrived.
 */
final class RetryLoginTask implements Runnable {
    final UMLUser user;

    RetryLoginTask(UMLUser user) {
        this.user = user;
    }

    @Override
    public final void run() {
        // Calls login anew, starting the whole flow over.
        user.login();
    }
}
