package com.facebook.feedplugins.saved.nux;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.google.common.collect.ImmutableSet;

/**
 * Assisted provider of {@link SlowVideoNuxTooltipDelegate}: the caller passes the message and the
 * story cache ids; the rest comes from the injector.
 */
public class SlowVideoNuxTooltipDelegateProvider extends AbstractAssistedProvider<SlowVideoNuxTooltipDelegate> {
  public final SlowVideoNuxTooltipDelegate get(Integer nuxMessage, ImmutableSet<String> ids) {
    return new SlowVideoNuxTooltipDelegate(
        nuxMessage,
        ids,
        ResourcesMethodAutoProvider.getInstance(this),
        FbErrorReporterImpl.getInstance(this),
        SaveAnalyticsLogger.getInstance(this),
        InterstitialManager.getInstance(this),
        FbDataConnectionManager.getInstance(this));
  }
}
