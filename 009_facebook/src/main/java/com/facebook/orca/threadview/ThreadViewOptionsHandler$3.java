/*
 * Forwards a change of the watched thread preference straight to the handler's listener so the
 * options menu can be refreshed.
 */
package com.facebook.orca.threadview;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

class ThreadViewOptionsHandler$3 implements FbSharedPreferences.OnSharedPreferenceChangeListener {
    final ThreadViewOptionsHandler handler;

    ThreadViewOptionsHandler$3(ThreadViewOptionsHandler threadViewOptionsHandler) {
        this.handler = threadViewOptionsHandler;
    }

    /**
     * The key that changed is ignored; setThreadKey registers this listener only on the current
     * thread's key.
     */
    public final void onSharedPreferenceChanged(FbSharedPreferences fbSharedPreferences, PrefKey prefKey) {
        this.handler.listener.onOptionsChanged();
    }
}
