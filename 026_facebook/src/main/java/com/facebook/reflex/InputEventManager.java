/*
 * Base input manager whose attach and detach do nothing; OverridingInputEventManager overrides
 * both.
 */
package com.facebook.reflex;

import android.view.Window;

public class InputEventManager {
    public void attach(Window window) {
    }

    public void detach(Window window) {
    }
}
