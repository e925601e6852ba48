/*
 * Tells the conditional worker framework when the sessionless gatekeeper worker should run. It is
 * needed only when at least one gatekeeper set provider exists and the process is the default one,
 * runs on a daily interval, and requires a connected network. Its required states depend on the
 * fetched flag the worker writes, so once gatekeepers have been stored, runs are also limited to
 * the app being in the background.
 */
package com.facebook.gk.sessionless;

import com.facebook.common.process.ProcessUtil;
import com.facebook.conditionalworker.ConditionalWorker;
import com.facebook.conditionalworker.ConditionalWorkerInfo;
import com.facebook.conditionalworker.RequiredStates;
import com.facebook.conditionalworker.States;
import com.facebook.gk.GkPrefKeys;
import com.facebook.gk.SessionlessGatekeeperSetProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class GkSessionlessConditionalWorkerInfo implements ConditionalWorkerInfo {


  private final FbSharedPreferences prefs;
  private final Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders;
  private final ProcessUtil processUtil;
  private final Provider<GkSessionlessConditionalWorker> workerProvider;


  @Inject
  public GkSessionlessConditionalWorkerInfo(
      FbSharedPreferences prefs,
      Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders,
      ProcessUtil processUtil,
      Provider<GkSessionlessConditionalWorker> workerProvider) {
    this.prefs = prefs;
    this.gatekeeperSetProviders = gatekeeperSetProviders;
    this.processUtil = processUtil;
    this.workerProvider = workerProvider;
  }


  @Override
  public boolean isNeeded() {
    // Both conditions must hold: an empty provider set means there is nothing to fetch, and any
    // non-default process reports false.
    return !gatekeeperSetProviders.isEmpty() &&
        processUtil.getProcessName().isDefaultProcess();
  }

  @Override
  @Nonnull
  public ConditionalWorkerInfo.Trigger getTrigger() {
    return Trigger.INTERVAL;
  }

  @Override
  @Nonnull
  public Provider<? extends ConditionalWorker> getWorkerProvider() {
    return workerProvider;
  }

  @Override
  @Nonnull
  public RequiredStates getRequiredStates() {


    RequiredStates.Builder builder = new RequiredStates.Builder().setNetworkState(States.NetworkState.CONNECTED);

    // Once the sessionless gatekeepers have been stored, later fetches only run in the background.
    if (1 == prefs.getInt(GkPrefKeys.SESSIONLESS_GATEKEEPERS_FETCHED, 0)) {
      builder.setAppState(States.AppState.BACKGROUND);
    }

    return builder.build();
  }

  @Override
  public long getIntervalMs() {
    // 1000 ms times 60 times 60 times 24 gives 86,400,000 ms.
    return 1000L * 60L * 60L * 24L; // one day
  }
}
