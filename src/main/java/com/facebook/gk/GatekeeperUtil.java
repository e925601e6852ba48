package com.facebook.gk;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads gatekeeper values that the app has stored in the shared preferences (a Boolean under
 * the gatekeeper's {@link GkPrefKeys} key). A gatekeeper with no stored value, or read before the
 * preferences are loaded, is UNSET.
 */
@Singleton
public class GatekeeperUtil {

  private static GatekeeperUtil sInstance;
  private static InjectorLike sInstanceInjector;

  private final FbSharedPreferences preferences;

  @Inject
  public GatekeeperUtil(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  /**
   * One instance per application injector.
   */
  public static GatekeeperUtil getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (GatekeeperUtil.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = createInstance(applicationInjector);
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  private static GatekeeperUtil createInstance(InjectorLike injector) {
    return new GatekeeperUtil((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector));
  }

  public TriState getTriState(PrefKey gatekeeperKey) {
    if (!preferences.isInitialized()) {
      return TriState.UNSET;
    }
    Object value = preferences.getObject(gatekeeperKey);
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue() ? TriState.YES : TriState.NO;
    }
    return TriState.UNSET;
  }

  /**
   * The stored value, or defaultValue when the gatekeeper is unset.
   */
  public boolean isEnabled(PrefKey gatekeeperKey, boolean defaultValue) {
    return getTriState(gatekeeperKey).asBoolean(defaultValue);
  }

}
