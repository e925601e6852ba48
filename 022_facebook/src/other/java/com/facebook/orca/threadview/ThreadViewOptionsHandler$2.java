/*
 * Forwards a change to any preference key it is registered under to the handler's listener as an
 * options change, whichever key changed; the handler registers it under the current thread's
 * per-thread key.
 */
package com.facebook.orca.threadview;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

class ThreadViewOptionsHandler$2 implements FbSharedPreferences.OnSharedPreferenceChangeListener {
    final ThreadViewOptionsHandler handler;

    ThreadViewOptionsHandler$2(ThreadViewOptionsHandler threadViewOptionsHandler) {
        this.handler = threadViewOptionsHandler;
    }

    public void onSharedPreferenceChanged(FbSharedPreferences fbSharedPreferences, PrefKey prefKey) {
        this.handler.listener.onOptionsChanged();
    }
}
