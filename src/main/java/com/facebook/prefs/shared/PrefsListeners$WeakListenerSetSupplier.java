package com.facebook.prefs.shared;

import com.google.common.base.Supplier;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Makes the listener sets of {@link PrefsListeners}: sets that hold their listeners weakly, so a
 * registration does not keep its listener alive.
 */
class PrefsListeners$WeakListenerSetSupplier
    implements Supplier<Set<FbSharedPreferences.OnSharedPreferenceChangeListener>> {
  @Override
  public Set<FbSharedPreferences.OnSharedPreferenceChangeListener> get() {
    return Collections.newSetFromMap(
        new WeakHashMap<FbSharedPreferences.OnSharedPreferenceChangeListener, Boolean>());
  }
}
