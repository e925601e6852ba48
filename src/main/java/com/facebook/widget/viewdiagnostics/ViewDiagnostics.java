package com.facebook.widget.viewdiagnostics;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether views draw their diagnostics (frames around their bounds and content, timing wrappers
 * around feed rows): an internal setting kept in the shared preferences.
 */
@Singleton
public class ViewDiagnostics {
  public static final PrefKey ENABLED_PREF = SharedPrefKeys.ROOT.extend("view_diagnostics/enabled");

  private final FbSharedPreferences prefs;

  /** Reads the preferences bound in the injector (one store per application). */
  public static ViewDiagnostics getInstance(InjectorLike injector) {
    return new ViewDiagnostics(injector.getInstance(FbSharedPreferences.class));
  }

  @Inject
  public ViewDiagnostics(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public boolean isEnabled() {
    return isEnabled(prefs);
  }

  /** Off until the setting is turned on, and while the preferences are not loaded yet. */
  public static boolean isEnabled(FbSharedPreferences prefs) {
    return prefs.isInitialized() && prefs.getBoolean(ENABLED_PREF, false);
  }
}
