/*
 * Starts a delivery-receipt bootstrap fetch whenever a change to the display-new-delivery-receipt
 * gatekeeper leaves it enabled. A lazily built singleton holds shared preferences, the gatekeeper
 * reader and the service operation factory. Nothing happens until init runs, since init creates
 * the listener and registers it for that one gatekeeper key. The listener reads the two
 * package-visible fields, gatekeeperUtil and blueServiceOperationFactory, directly.
 */
package com.facebook.orca.threadview;

import com.facebook.common.init.INeedInit;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SendStatesExperienceInitializer implements INeedInit {
  /**
   * Volatile so the unsynchronized first null check sees a fully built instance published by
   * another thread.
   */
  private static volatile SendStatesExperienceInitializer instance;
  static final Class<?> TAG = SendStatesExperienceInitializer.class;
  /**
   * The only preference key the listener is registered for.
   */
  private static final PrefKey DISPLAY_NEW_DR_GATEKEEPER_KEY = GkPrefKeys.forGatekeeper("android_messenger_display_new_dr");
  private final FbSharedPreferences sharedPreferences;
  final GatekeeperUtil gatekeeperUtil;
  /**
   * Holds the listener created in init for the life of this object.
   */
  private FbSharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
  final BlueServiceOperationFactory blueServiceOperationFactory;
  
  public static SendStatesExperienceInitializer getInstance(@Nullable InjectorLike injector)
  {
    if (instance == null)
    {
      synchronized (SendStatesExperienceInitializer.class)
      {
        // With a null injector and no instance yet, nothing is built and null is returned.
        if ((instance == null) && (injector != null))
        {
          // Build the singleton inside the singleton scope, then restore the previous scope state.
          ScopeSet scopeSet = ScopeSet.get();
          // Saved so the finally block can restore it even if creation throws.
          byte previousScopes = scopeSet.getScope();
          try
          {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try
            {
              instance = createInstance(injector.getInjector());
            }
            finally
            {
              SingletonScope.exitScope(stack);
            }
          }
          finally
          {
            scopeSet.enterScope(previousScopes);
          }
        }
      }
    }
    return instance;
  }
  
  private static SendStatesExperienceInitializer createInstance(InjectorLike injector)
  {
    // Pulls each dependency from its own injector getter, then calls the injected constructor.
    return new SendStatesExperienceInitializer((FbSharedPreferences)FbSharedPreferencesImpl.getInstance(injector), GatekeeperUtil.getInstance(injector), (BlueServiceOperationFactory)DefaultBlueServiceOperationFactory.getInstance(injector));
  }
  
  @Inject
  public SendStatesExperienceInitializer(FbSharedPreferences sharedPreferences, GatekeeperUtil gatekeeperUtil, BlueServiceOperationFactory blueServiceOperationFactory)
  {
    this.sharedPreferences = sharedPreferences;
    this.gatekeeperUtil = gatekeeperUtil;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
  }
  
  public final void init()
  {
    BLog.debug(TAG, "init");
    this.preferenceChangeListener = new SendStatesExperienceInitializer$1(this);
    // Calling init more than once registers a further listener object for the same key.
    this.sharedPreferences.registerOnSharedPreferenceChangeListener(DISPLAY_NEW_DR_GATEKEEPER_KEY, this.preferenceChangeListener);
  }
}
