package com.melredor.sdk;

/**
 * New package dialog: exits the game, as the init failure dialog does.
 */
final class CustomInitDownNegative extends CustomInitNegative {
    /**
     * Clicks behave as in CustomInitNegative: dismiss, finish, then exit the process.
     */
    CustomInitDownNegative(MLSDK sdk) {
        super(sdk);
    }
}
