/*
 * Singleton init hook that watches one gatekeeper preference and launches a delivery-receipt fetch
 * operation. getInstance builds the single instance lazily under a class lock and inside the
 * injector's singleton scope. It wires in shared preferences, the gatekeeper utility and a service
 * operation factory. init registers a change listener for that gatekeeper's preference key, and
 * each change that finds the gatekeeper enabled starts one fetch. No fetch can start before init
 * has run.
 */
package com.facebook.orca.threadview;

import android.os.Bundle;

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
import com.facebook.orca.server.OperationTypes;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers a listener on the "android_messenger_display_new_dr" gatekeeper that fetches delivery receipts
 * when it is on.
 */
@Singleton
public class SendStatesExperienceInitializer implements INeedInit {

    private static final PrefKey displayNewDrPrefKey =
            GkPrefKeys.getPrefKey("android_messenger_display_new_dr");
    private final FbSharedPreferences fbSharedPreferences;
    /**
     * Kept in a field after init so this singleton holds a reference to the registered listener.
     */
    private FbSharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    static final Class<?> logTag = SendStatesExperienceInitializer.class;
    final BlueServiceOperationFactory blueServiceOperationFactory;
    final GatekeeperUtil gatekeeperUtil;
    private static SendStatesExperienceInitializer instance;

    private static SendStatesExperienceInitializer createInstance(InjectorLike injectorLike) {
        return new SendStatesExperienceInitializer((FbSharedPreferences) injectorLike.getInstance(FbSharedPreferences.class), (GatekeeperUtil) GatekeeperUtil.getInstance(injectorLike), (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injectorLike));
    }

    /**
     * Returns the cached instance when one exists, and null when none exists and the injector is
     * null. Otherwise creation happens while holding the class lock, so concurrent callers create
     * at most one instance.
     */
    public static SendStatesExperienceInitializer getInstance(@Nullable InjectorLike injectorLike) {

        label1:
        {
            synchronized (SendStatesExperienceInitializer.class) {
                if (instance != null || injectorLike == null) break label1;

                final ScopeSet scopeSet = ScopeSet.get();
                // The current scope is saved so the outer finally restores it even when creation
                // throws.
                final byte scopeAwareInjectorContext =
                        scopeSet.getScope();
                final SingletonScope singletonScopeInsance;
                try {
                    singletonScopeInsance = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                    final InjectorThreadStack injectorThreadStackNullScope =
                            singletonScopeInsance.enterScope();
                    try {
                        instance = createInstance(injectorLike.getScopeAwareInjector());
                    } finally {
                        singletonScopeInsance.exitScope(injectorThreadStackNullScope);
                    }
                } finally {
                    scopeSet.exitScope(scopeAwareInjectorContext);
                }
            }
        }

        return instance;
    }

    @Inject
    public SendStatesExperienceInitializer(final FbSharedPreferences sp, final GatekeeperUtil gk,
                                           final BlueServiceOperationFactory factory) {
        fbSharedPreferences = sp;
        gatekeeperUtil = gk;
        blueServiceOperationFactory = factory;
    }

    public void init() {
        BLog.debug(SendStatesExperienceInitializer.logTag, "init");

        preferenceListener = new FbSharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(FbSharedPreferences prefs, PrefKey prefKey) {

                // Checks the key passed to the callback, with false as the default value.
                if (gatekeeperUtil.isEnabled(prefKey, false)) {
                    BLog.debug(SendStatesExperienceInitializer.logTag,
                            "android_messenger_display_new_dr is on. Fetch delivery receipts.");

                    // Fire-and-forget with an empty bundle, so nothing waits on the result, and
                    // every callback that finds the gatekeeper on starts another fetch.
                    blueServiceOperationFactory
                            .newInstance(OperationTypes.FETCH_DELIVERY_RECEIPTS, new Bundle())
                            .setFireAndForget(true)
                            .start();
                }
            }
        };

        fbSharedPreferences.registerOnSharedPreferenceChangeListener(displayNewDrPrefKey, preferenceListener);
    }
}
