/*
 * Builds a MegaphoneStore from dependencies resolved by the injector: a clock, the megaphone
 * fetcher, a thread utility and the error reporter. The extra data fetcher is passed as a Lazy
 * handle instead of a resolved instance.
 */
package com.facebook.megaphone.data;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.Lazy;
import com.facebook.megaphone.fetcher.MegaphoneExtraDataFetcher;
import com.facebook.megaphone.fetcher.MegaphoneFetcher;

public final class MegaphoneStoreAutoProvider extends AbstractProvider<MegaphoneStore> {
  @Override
  public MegaphoneStore get() {
    return new MegaphoneStore (getInstance(Clock.class), getInstance(MegaphoneFetcher.class),getLazy(MegaphoneExtraDataFetcher.class),getInstance(AndroidThreadUtil.class),getInstance(FbErrorReporter.class));
  }
}
