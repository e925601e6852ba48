/*
 * Provider that builds a new GkSessionlessConditionalWorkerInfo on each get call from the
 * injector's bindings.
 */
package com.facebook.gk.sessionless;

import com.facebook.common.process.ProcessUtil;
import com.facebook.gk.SessionlessGatekeeperSetProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class GkSessionlessConditionalWorkerInfoAutoProvider extends AbstractProvider<GkSessionlessConditionalWorkerInfo> {
  @Override
  public GkSessionlessConditionalWorkerInfo get() {
    return createInfo();
  }

  public GkSessionlessConditionalWorkerInfo createInfo() {
    // The worker is passed as a Provider, so no worker is created until the provider returned by
    // getWorkerProvider is asked for one.
    return new GkSessionlessConditionalWorkerInfo(getInstance(FbSharedPreferences.class), getSet(SessionlessGatekeeperSetProvider.class), getInstance(ProcessUtil.class), getProvider(GkSessionlessConditionalWorker.class));
  }
}
