/*
 * Assisted provider that creates a StoryContinueReadingSpan for a story supplied by the caller and
 * resolves every other constructor argument itself. The Context comes from the injector. The
 * security helper, feed intent builder, performance logger, events builder and analytics logger
 * come from static getInstance calls that take this provider as the injector.
 */
package com.facebook.ufiservices.util;

import android.content.Context;

import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.util.TriState;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;
import com.facebook.ufiservices.annotations.IsContinueReadingBillingEnabled;

public class StoryContinueReadingSpanProvider extends AbstractAssistedProvider<StoryContinueReadingSpan> {
    /**
     * Only the story comes from the caller, and no check is made on it here, so a null story is
     * passed straight through. Nothing is cached, so each call yields a new span.
     */
    public StoryContinueReadingSpan newSpan(GraphQLStory story) {
        // Builds a new span on each call. The last argument provides the TriState bound under the
        // IsContinueReadingBillingEnabled annotation.
        return new StoryContinueReadingSpan(getInjector().getInstance(Context.class), story, (SecureContextHelper) DefaultSecureContextHelper.getInstance(this), (IFeedIntentBuilder) PagesManagerFeedIntentBuilder.getInstance(this), PerformanceLoggerMethodAutoProvider.getInstance(this), CommonEventsBuilder.getInstance(this), (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(this), getProviderWithAnnotation(TriState.class, IsContinueReadingBillingEnabled.class));
    }
}
