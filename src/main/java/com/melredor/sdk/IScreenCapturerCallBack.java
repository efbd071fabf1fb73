package com.melredor.sdk;

/**
 * Handed to the game with MelreDorListener.onScreenCapturer.
 */
public interface IScreenCapturerCallBack {
}
