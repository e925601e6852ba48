/*
 * Fetches boolean gatekeeper values from the server without a user session and stores them in
 * shared preferences. Each run takes the union of the names from all providers, runs the fetch
 * method synchronously through the method runner and writes each returned value. The stored fetch
 * time is the state shared between the methods. Only a saved non-empty result writes it, and
 * shouldRun and getNextRunTime both read it through isStale. The delay seed shifts every scheduled
 * time by a fixed offset.
 */
package com.facebook.gk;

import android.os.Bundle;

import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.debug.log.BLog;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

/**
 * Background task that fetches sessionless gatekeepers and stores them in the shared preferences.
 * The gatekeepers to fetch come from the bound {@link SessionlessGatekeeperSetProvider}s.
 */
public class GkSessionlessBackgroundTask extends AbstractBackgroundTask {

  private static final Class<?> LOG_TAG = GkSessionlessBackgroundTask.class;

  private final long delayOffsetMs;
  private final FbSharedPreferences preferences;
  private final FetchGatekeepersMethod fetchGatekeepersMethod;
  private final Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders;
  private final SingleMethodRunner singleMethodRunner;
  private final FbNetworkManager networkManager;
  private final Clock clock;

  public GkSessionlessBackgroundTask(
      FbSharedPreferences preferences,
      FetchGatekeepersMethod fetchGatekeepersMethod,
      Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders,
      SingleMethodRunner singleMethodRunner,
      FbNetworkManager networkManager,
      Clock clock,
      int delaySeed) {
    super("SESSIONLESS_GATEKEEPERS");
    // The seed must lie in 0..9, which gives offsets from 0 to 45000 ms in 5 s steps; for example,
    // seed 3 gives 15000 ms.
    Preconditions.checkArgument(delaySeed >= 0 && delaySeed < 10);

    this.preferences = preferences;
    this.fetchGatekeepersMethod = fetchGatekeepersMethod;
    this.gatekeeperSetProviders = gatekeeperSetProviders;
    this.singleMethodRunner = singleMethodRunner;
    this.networkManager = networkManager;
    this.clock = clock;
    this.delayOffsetMs = (delaySeed * 5000L);
  }

  @Override
  public boolean shouldRun() {
    // A missing fetch time reads as 0, which is more than a day in the past, so a first run
    // happens as soon as a provider exists and the network is up.
    return !gatekeeperSetProviders.isEmpty() && networkManager.isConnected() &&
        isStale(preferences.getLong(GkPrefKeys.SESSIONLESS_FETCH_TIME, 0L));
  }

  @Override
  public long getNextRunTime() {
    long prevFetchTimeMs = preferences.getLong(GkPrefKeys.SESSIONLESS_FETCH_TIME, 0L);
    if (!isStale(prevFetchTimeMs)) {
      // While the data is still fresh, the next run is one day after the last fetch plus the
      // offset; a fetch at T with seed 2 gives T + 86400000 + 10000.
      return prevFetchTimeMs + 86400000L + delayOffsetMs;
    } else if (!networkManager.isConnected()) {
      // When the data is stale but there is no connection, the task retries 10 s from now plus the
      // offset.
      return clock.now() +
          10000L + delayOffsetMs;
    }
    return -1L;
  }

  // Stale when the clock went back or more than a day has passed since the last fetch.
  private boolean isStale(long prevFetchTimeMs) {
    long now = clock.now();
    // With a last fetch at 1000, values of now below 1000 or above 86401000 count as stale, and
    // exactly one day later still counts as fresh.
    return now < prevFetchTimeMs || now > prevFetchTimeMs + 86400000L;
  }

  @Override
  public ListenableFuture<BackgroundResult> execute() {
    ListenableFuture<BackgroundResult> response;
    ImmutableSet.Builder<String> builder = ImmutableSet.builder();
    for (SessionlessGatekeeperSetProvider provider : gatekeeperSetProviders) {
      builder.addAll(provider.getGatekeepers());
    }
    ImmutableSet<String> gatekeeperSet = builder.build();
    // No network or no names counts as a successful result, and the stored fetch time is left
    // unchanged.
    if (!networkManager.isConnected() || gatekeeperSet.isEmpty()) {
      // Don't do anything, just fall through and try again later.
      response = Futures.immediateFuture(new BackgroundResult(true));
    } else {
      FetchGatekeepersParams params = new FetchGatekeepersParams(
          gatekeeperSet,
          FetchGatekeepersParams.Session.IS_SESSIONLESS);

      try {
        // This call blocks the calling thread, so the future returned below has already completed.
        Bundle result = singleMethodRunner.run(fetchGatekeepersMethod, params);
        saveGatekeepers(result);
        response = Futures.immediateFuture(new BackgroundResult(true));
      } catch (Exception e) {
        BLog.debug(
            LOG_TAG,
            "Sessionless gatekeeper exception",
            e);
        response = Futures.immediateFuture(new BackgroundResult(false));
      }
    }
    return response;
  }

  private void saveGatekeepers(Bundle result) {
    // A null or empty result writes nothing, not even the fetch time, so shouldRun stays true and
    // the fetch is tried again.
    if (result != null && !result.isEmpty()) {
      FbSharedPreferences.Editor edits = preferences.edit();

      for (String key : result.keySet()) {
        edits.putBoolean(GkPrefKeys.forGatekeeper(key), result.getBoolean(key));
      }
      // The fetch time goes in the same edit as the values, so a single commit writes them
      // together.
      edits.putLong(GkPrefKeys.SESSIONLESS_FETCH_TIME, clock.now());
      edits.commit();
    }
  }
}
