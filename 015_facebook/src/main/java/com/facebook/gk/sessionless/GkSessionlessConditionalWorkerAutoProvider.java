/*
 * Provider that builds a new GkSessionlessConditionalWorker on each get call, pulling the
 * preferences, the set of gatekeeper set providers, the method runner and a lazy fetch method from
 * the injector.
 */
package com.facebook.gk.sessionless;

import com.facebook.gk.FetchMobileGatekeepersMethod;
import com.facebook.gk.SessionlessGatekeeperSetProvider;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class GkSessionlessConditionalWorkerAutoProvider extends AbstractProvider<GkSessionlessConditionalWorker> {
  @Override
  public GkSessionlessConditionalWorker get() {
    return createWorker();
  }

  /**
   * Uses the same wiring as the worker's static getInstance.
   */
  public GkSessionlessConditionalWorker createWorker() {
    return new GkSessionlessConditionalWorker(getInstance(FbSharedPreferences.class), getSet(SessionlessGatekeeperSetProvider.class), getInstance(SingleMethodRunner.class), getLazy(FetchMobileGatekeepersMethod.class));
  }
}
