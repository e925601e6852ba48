/*
 * Fetches current values for all registered sessionless gatekeepers and stores them in shared
 * preferences. execute merges the names from each provider into one set and runs the fetch method
 * through the method runner. It then passes the returned Bundle to storeGatekeepers, which writes
 * each boolean under its gatekeeper pref key. It also sets SESSIONLESS_GKS_FETCHED to 1, and
 * GkSessionlessConditionalWorkerInfo reads that flag to require the background app state for later
 * runs.
 */
package com.facebook.gk.sessionless;

import android.os.Bundle;

import com.facebook.conditionalworker.ConditionalWorker;
import com.facebook.conditionalworker.ConditionalWorkerExecutionInfo;
import com.facebook.debug.log.BLog;
import com.facebook.gk.FetchGatekeepersParams;
import com.facebook.gk.FetchMobileGatekeepersMethod;
import com.facebook.gk.GkPrefKeys;
import com.facebook.gk.STATICDI_MULTIBIND_PROVIDER;
import com.facebook.gk.SessionlessGatekeeperSetProvider;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A {@link ConditionalWorker} to handle fetching sessionless GKs.
 *
 * @see GkSessionlessConditionalWorkerInfo
 */
public class GkSessionlessConditionalWorker implements ConditionalWorker {
  /**
   * Log tag used when the fetch fails.
   */
  private static final Class<?> TAG = GkSessionlessConditionalWorker.class;
  /**
   * Lazy, so the fetch method is resolved only when execute actually runs a fetch.
   */
  private final Lazy<FetchMobileGatekeepersMethod> fetchGatekeepersMethod;
  private final Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders;
  private final FbSharedPreferences prefs;
  private final SingleMethodRunner methodRunner;

  private static GkSessionlessConditionalWorker createInstance(InjectorLike injector) {
    return new GkSessionlessConditionalWorker((FbSharedPreferences) injector.getInstance(FbSharedPreferences.class),
        STATICDI_MULTIBIND_PROVIDER.SessionlessGatekeeperSetProvider.getSet(injector),
        (SingleMethodRunner) SingleMethodRunnerImpl.getInstance(injector),
        FetchMobileGatekeepersMethod.getLazy(injector));
  }

  public static GkSessionlessConditionalWorker getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * The provider is built with the scope-aware flag off, so each get creates a worker without
   * entering a scope.
   */
  public static Provider<GkSessionlessConditionalWorker> getProvider(InjectorLike injector) {
    return new Provider_GkSessionlessConditionalWorker__com_facebook_gk_sessionless_GkSessionlessConditionalWorker__INJECTED_BY_TemplateInjector(injector,
        false);
  }

  @Inject
  public GkSessionlessConditionalWorker(FbSharedPreferences prefs,
                                        Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders,
                                        SingleMethodRunner methodRunner,
                                        Lazy<FetchMobileGatekeepersMethod> fetchGatekeepersMethod) {
    super();
    this.prefs = prefs;
    this.gatekeeperSetProviders = gatekeeperSetProviders;
    this.methodRunner = methodRunner;
    this.fetchGatekeepersMethod = fetchGatekeepersMethod;
  }

  @Override
  public boolean execute(ConditionalWorkerExecutionInfo info) {
    // The set builder drops names that several providers share, so each gatekeeper is requested
    // once. With no providers the set is empty and the fetch still runs.
    final ImmutableSet.Builder<String> gks = ImmutableSet.builder();
    for (SessionlessGatekeeperSetProvider gatekeeperSetProvider : this.gatekeeperSetProviders) {
      gks.addAll(gatekeeperSetProvider.getGatekeepers());
    }
    ImmutableSet<String> sessionlessGKsSet = gks.build();

    Bundle result;
    FetchGatekeepersParams fetchParams =
        new FetchGatekeepersParams(
            sessionlessGKsSet, FetchGatekeepersParams.Session.IS_SESSIONLESS);
    try {
      // Any exception from the runner is logged and makes execute return false without writing
      // prefs, so earlier stored values and the fetched flag stay as they were.
      result = (Bundle) this.methodRunner.run((ApiMethod) this.fetchGatekeepersMethod.get(), fetchParams);
    } catch (Exception e) {
      BLog.e(TAG, "Sessionless gatekeeper fetch with SingleMethodRunner failed", e);
      return false;
    }

    // The result may be null or empty, and storeGatekeepers then writes nothing.
    storeGatekeepers(result);

    // True even when nothing was stored, since only a thrown fetch counts as failure.
    return true;
  }

  private void storeGatekeepers(@Nullable Bundle gksBundle) {
    // With no result, the fetched flag is not set either, so GkSessionlessConditionalWorkerInfo
    // keeps its earlier required states.
    if (gksBundle == null || gksBundle.isEmpty()) {
      return;
    }

    FbSharedPreferences.Editor mutableShared = this.prefs.edit();
    final Set<String> keySet = gksBundle.keySet();
    for (String gk : keySet) {
      // Bundle.getBoolean gives false for a key whose value is not a boolean.
      boolean val = gksBundle.getBoolean(gk);
      mutableShared.putBoolean(GkPrefKeys.getGatekeeperPrefKey(gk), val);
    }

    // Written in the same edit as the values, so one commit applies the values and the flag
    // together. For example, a bundle holding two gatekeepers yields three puts and then one
    // commit.
    mutableShared.putInt(GkPrefKeys.SESSIONLESS_GKS_FETCHED, 1 /* bool as int */);
    mutableShared.commit();
  }
}
