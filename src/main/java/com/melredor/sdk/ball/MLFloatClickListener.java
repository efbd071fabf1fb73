/*
 * Callback for a tap on the floating ball; it receives the tapped view.
 */
package com.melredor.sdk.ball;

public interface MLFloatClickListener {
    void onClick(FloatingMagnetView magnetView);
}
