package com.facebook.feedplugins.saved.nux;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.google.common.collect.ImmutableSet;

/**
 * Assisted provider of {@link CaretNuxTooltipDelegate}: the caller passes the message, the time
 * away, the story cache ids and the NUX type; the rest comes from the injector.
 */
public class CaretNuxTooltipDelegateProvider extends AbstractAssistedProvider<CaretNuxTooltipDelegate> {
  public final CaretNuxTooltipDelegate get(
      Integer nuxMessage, Long elapsedTimeMs, ImmutableSet<String> ids, GraphQLStorySaveNuxType nuxType) {
    return new CaretNuxTooltipDelegate(
        nuxMessage,
        elapsedTimeMs,
        ids,
        nuxType,
        ResourcesMethodAutoProvider.getInstance(this),
        FbErrorReporterImpl.getInstance(this),
        SaveAnalyticsLogger.getInstance(this),
        InterstitialManager.getInstance(this));
  }
}
