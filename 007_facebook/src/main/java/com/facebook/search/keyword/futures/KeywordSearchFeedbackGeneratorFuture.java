/*
 * Turns a keyword-search page-like event into a request that flips the viewer's like on that page.
 * It hands the request to the feedback generator and returns that generator's future unchanged.
 * getInstance creates a new object on each call instead of caching one.
 */
package com.facebook.search.keyword.futures;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePageLikeParams;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.events.KeywordSearchPageLikeEvent;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class KeywordSearchFeedbackGeneratorFuture {
  private final FeedbackGraphQLGenerator feedbackGenerator;

  private static KeywordSearchFeedbackGeneratorFuture createInstance(InjectorLike injectorLike) {
    return new KeywordSearchFeedbackGeneratorFuture(
        FeedbackGraphQLGenerator.getInstance(injectorLike));
  }

  public static KeywordSearchFeedbackGeneratorFuture getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public KeywordSearchFeedbackGeneratorFuture(FeedbackGraphQLGenerator feedbackGenerator) {
    this.feedbackGenerator = feedbackGenerator;
  }

  public final ListenableFuture togglePageLike(KeywordSearchPageLikeEvent event) {
    KeywordSearchCentralEntityPagesModule module = event.getModule();
    // Only the keyword-search module tag is set; the other two logging fields are passed as null.
    FeedbackLoggingParams loggingParams = new FeedbackLoggingParams(
        (String) null, null, AnalyticsTag.MODULE_KEYWORD_SEARCH);
    // The liked value sent is the opposite of the module's current state. A page the viewer
    // already likes gets an unlike request, and an unliked page gets a like request.
    TogglePageLikeParams params = TogglePageLikeParams.builder()
        .setPageId(module.getPage().getId())
        .setLiked(!module.isLikedByViewer())
        .setLoggingParams(loggingParams)
        .build();
    return this.feedbackGenerator.togglePageLike(params);
  }
}
