/*
 * Immutable pair passed from the fetcher to the view: the follow-up feed unit and a failure cause.
 * NOT_APPLICABLE means the unit is usable, and RESULT_MALFORMED comes with a null unit.
 */
package com.facebook.video.postplaysuggestions;

import com.facebook.graphql.model.GraphQLVideoChainingFeedUnit;
import com.facebook.video.analytics.VideoAnalytics;

public class PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult {
    public final GraphQLVideoChainingFeedUnit feedUnit;
    public final VideoAnalytics.VideoChainingFailureCause failureCause;
    final PostplaySuggestionsDataFetcher fetcher;

    public PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult(PostplaySuggestionsDataFetcher this$0, GraphQLVideoChainingFeedUnit feedUnit, VideoAnalytics.VideoChainingFailureCause failureCause) {
        this.fetcher = this$0;
        this.feedUnit = feedUnit;
        this.failureCause = failureCause;
    }
}
