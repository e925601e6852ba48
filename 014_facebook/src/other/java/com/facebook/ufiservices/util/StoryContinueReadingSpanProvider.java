/*
 * Assisted factory for StoryContinueReadingSpan: the caller passes the story, and every other
 * constructor argument is resolved through the injector behind this provider.
 */
package com.facebook.ufiservices.util;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;
import com.facebook.ufiservices.module.TriState_IsContinueReadingBillingEnabledGatekeeperAutoProvider;

public class StoryContinueReadingSpanProvider extends AbstractAssistedProvider<StoryContinueReadingSpan> {
    public final StoryContinueReadingSpan createSpan(GraphQLStory graphQLStory) {
        // Context comes from the injector by class. A fresh CommonEventsBuilder is created for
        // each span, and the billing gatekeeper is passed as a provider rather than a resolved
        // value.
        return new StoryContinueReadingSpan((Context) getInjector().getInstance(Context.class), graphQLStory, DefaultSecureContextHelper.getInstance(this), PagesManagerFeedIntentBuilder.getInstance(this), PerformanceLoggerMethodAutoProvider.getInstance(this), CommonEventsBuilder.create(), AnalyticsLoggerMethodAutoProvider.getInstance(this), TriState_IsContinueReadingBillingEnabledGatekeeperAutoProvider.getProvider(this));
    }
}
