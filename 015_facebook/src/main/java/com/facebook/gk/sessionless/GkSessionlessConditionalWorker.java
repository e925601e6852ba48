/*
 * Builds the union of gatekeeper names from every injected SessionlessGatekeeperSetProvider,
 * fetches their values with a request marked as sessionless, and stores each returned value in
 * shared preferences. A fetch that throws is logged and reported as false; otherwise execute
 * reports true. After a non-empty result is stored, a flag is written that
 * GkSessionlessConditionalWorkerInfo reads to decide when later runs may happen.
 */
package com.facebook.gk.sessionless;

import android.os.Bundle;

import com.facebook.conditionalworker.ConditionalWorker;
import com.facebook.conditionalworker.ConditionalWorkerExecutionInfo;
import com.facebook.debug.log.BLog;
import com.facebook.gk.FetchGatekeepersParams;
import com.facebook.gk.FetchMobileGatekeepersMethod;
import com.facebook.gk.GkPrefKeys;
import com.facebook.gk.SessionlessGatekeeperSetProvider;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Ensure that the gatekeepers are loaded for a context that does not have a logged in
 * session. This may not be possible if the gatekeeper fetch fails.
 */
public class GkSessionlessConditionalWorker implements ConditionalWorker {

  private static final Class<?> logTag = GkSessionlessConditionalWorker.class;

  private final FbSharedPreferences prefs;
  private final Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders;
  private final SingleMethodRunner singleMethodRunner;
  private final Lazy<FetchMobileGatekeepersMethod> fetchGatekeepersMethod;

  /** A new worker on every call, from the injector's bindings. */
  public static GkSessionlessConditionalWorker getInstance(InjectorLike injector) {
    return new GkSessionlessConditionalWorker(
        injector.getInstance(FbSharedPreferences.class),
        injector.getSet(SessionlessGatekeeperSetProvider.class),
        injector.getInstance(SingleMethodRunner.class),
        injector.getLazy(FetchMobileGatekeepersMethod.class));
  }

  @Inject
  public GkSessionlessConditionalWorker(
      FbSharedPreferences prefs,
      Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders,
      SingleMethodRunner singleMethodRunner,
      Lazy<FetchMobileGatekeepersMethod> fetchGatekeepersMethod) {
    this.prefs = prefs;
    this.gatekeeperSetProviders = gatekeeperSetProviders;
    this.singleMethodRunner = singleMethodRunner;
    this.fetchGatekeepersMethod = fetchGatekeepersMethod;
  }


  @Override
  public boolean execute(ConditionalWorkerExecutionInfo info) {

    // The set drops duplicates, so a name offered by two providers is requested once; with no
    // providers the request carries an empty set.
    ImmutableSet.Builder<String> gkBuilder = ImmutableSet.builder();
    for (SessionlessGatekeeperSetProvider provider : gatekeeperSetProviders) {
      gkBuilder.addAll(provider.getGatekeepers());
    }

    ImmutableSet gatekeepers = gkBuilder.build();
    FetchGatekeepersParams params = new FetchGatekeepersParams(
        gatekeepers,
        FetchGatekeepersParams.Session.IS_SESSIONLESS);

    Bundle bundleGks;
    try {
      // The fetch method is created through Lazy only at this point, so building the worker does
      // not construct it.
      bundleGks = singleMethodRunner.run(fetchGatekeepersMethod.get(), params);
    } catch (Exception e) {
      BLog.error(logTag, "Sessionless gatekeeper fetch with SingleMethodRunner failed", e);
      return false;
    }

    // A null or empty result still reaches here and true is returned, but nothing is saved and the
    // fetched flag stays unset.
    saveGatekeepers(bundleGks);

    return true;
  }

  private void saveGatekeepers(@Nullable Bundle result) {
    if (result != null && !result.isEmpty()) {
      FbSharedPreferences.Editor editor = this.prefs.edit();
      for (String key : result.keySet()) {
        // Each key is stored under the preference key GkPrefKeys builds for that gatekeeper;
        // Bundle.getBoolean yields false for a key whose value is not a boolean.
        editor.putBoolean(GkPrefKeys.forGatekeeper(key), result.getBoolean(key));
      }
      // Set to 1 so that GkSessionlessConditionalWorkerInfo asks for later runs only while the app
      // is in the background.
      editor.putInt(GkPrefKeys.SESSIONLESS_GATEKEEPERS_FETCHED, 1);
      editor.commit();
    }
  }
}
