/*
 * Immutable value carrying the keyboard-popping flag, assigned once through the package-private
 * constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ShowKeyboardExperiment$Config {
    public final boolean shouldPopKeyboard;

    ShowKeyboardExperiment$Config(boolean shouldPopKeyboard) {
        this.shouldPopKeyboard = shouldPopKeyboard;
    }
}
