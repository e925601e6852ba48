package com.facebook.ufiservices.util;

import android.content.Context;

import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;

/**
 * The "continue reading" link of a long story message: it opens the story's permalink, like
 * {@link StoryContinueReadingSpan}, with the loggers and billing setting of the LinkifyUtil that
 * shortened the message.
 */
public class LinkifyUtil$StoryContinueReadingSpan extends StoryContinueReadingSpan {
  public LinkifyUtil$StoryContinueReadingSpan(
      LinkifyUtil linkifyUtil,
      GraphQLStory story,
      Context context,
      SecureContextHelper secureContextHelper) {
    super(
        context,
        story,
        secureContextHelper,
        FbInjector.get(context).getInstance(IFeedIntentBuilder.class),
        PerformanceLoggerMethodAutoProvider.getInstance(FbInjector.get(context)),
        linkifyUtil.commonEventsBuilder.get(),
        linkifyUtil.analyticsLogger,
        linkifyUtil.continueReadingBillingProvider);
  }
}
