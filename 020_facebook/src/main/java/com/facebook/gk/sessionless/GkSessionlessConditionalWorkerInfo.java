package com.facebook.gk.sessionless;

import com.facebook.common.process.ProcessUtil;
import com.facebook.conditionalworker.ConditionalWorker;
import com.facebook.conditionalworker.ConditionalWorkerInfo;
import com.facebook.conditionalworker.RequiredStates;
import com.facebook.conditionalworker.States;
import com.facebook.gk.GkPrefKeys;
import com.facebook.gk.SessionlessGatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * <p>A {@link ConditionalWorkerInfo} for refreshing sessionless GKs.</p>
 * <p>
 * The fetch of sessionless gatekeepers only takes place if:
 * 1) We have registered any sessionless gatekeepers, i.e. the injected
 * {@code Set<SessionlessGatekeeperSetProvider>} is non-empty.
 * 2) We're in a sessionless process
 * </p>
 *
 * <p>
 * The fetch will occur every 24 hours.
 * </p>
 */
public class GkSessionlessConditionalWorkerInfo implements ConditionalWorkerInfo {
  private final Provider<GkSessionlessConditionalWorker> workerProvider;
  private final FbSharedPreferences prefs;
  private final ProcessUtil processUtil;

  private final Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders;

  private static GkSessionlessConditionalWorkerInfo createInstance(InjectorLike injector) {
    return new GkSessionlessConditionalWorkerInfo(injector.getInstance(FbSharedPreferences.class),
        injector.getSet(SessionlessGatekeeperSetProvider.class),
        injector.getInstance(ProcessUtil.class),
        injector.getProvider(GkSessionlessConditionalWorker.class));
  }

  public static GkSessionlessConditionalWorkerInfo getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public GkSessionlessConditionalWorkerInfo(
      FbSharedPreferences prefs,
      Set<SessionlessGatekeeperSetProvider> gatekeeperSetProviders, ProcessUtil processUtil,
      Provider<GkSessionlessConditionalWorker> workerProvider) {
    this.prefs = prefs;
    this.gatekeeperSetProviders = gatekeeperSetProviders;
    this.processUtil = processUtil;
    this.workerProvider = workerProvider;
  }

  /**
   * Both conditions must hold: with no registered providers, or outside a sessionless process, the
   * worker is not needed.
   */
  @Override
  public boolean isNeeded() {
    return !this.gatekeeperSetProviders.isEmpty() && processUtil.getCurrentProcess().isSessionless();
  }

  @Override
  @Nonnull
  public ConditionalWorkerInfo.Trigger getTrigger() {
    return ConditionalWorkerInfo.Trigger.INTERVAL;
  }

  @Override
  @Nonnull
  public Provider<? extends ConditionalWorker> getWorkerProvider() {
    return this.workerProvider;
  }

  @Override
  @Nonnull
  public RequiredStates getRequiredStates() {
     RequiredStates.Builder builder = new RequiredStates.Builder()
        .setNetworkState(States.NetworkState.CONNECTED);
    final int mobileGkEnvBackground =
        this.prefs.getInt(GkPrefKeys.SESSIONLESS_GKS_FETCHED, 0);
    // Only the exact value 1 adds the constraint; the default 0 covers a pref never written.
    if (1 == mobileGkEnvBackground) {
      builder.setAppState(States.AppState.BACKGROUND);
    }
    return builder.build();
  }

  @Override
  public long getIntervalMs() {
    return TimeUnit.DAYS.toMillis(1L);
  }
}
