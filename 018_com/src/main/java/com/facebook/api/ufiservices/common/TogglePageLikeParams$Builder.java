/*
 * Builder for TogglePageLikeParams with chained setters; build requires pageId and passes the
 * stored values positionally to the protected TogglePageLikeParams constructor.
 */
package com.facebook.api.ufiservices.common;

import com.facebook.graphql.model.GraphQLActor;
import com.google.common.base.Preconditions;

public class TogglePageLikeParams$Builder {
    private String pageId;
    /**
     * liked stays false unless setLiked(true) is called.
     */
    private boolean liked;
    private FeedbackLoggingParams loggingParams;
    private String feedbackContext;
    private String storyId;
    /**
     * actor and sourceSurface have no setter in this class, so build passes null for both.
     */
    private GraphQLActor actor;
    private String sourceSurface;

    public TogglePageLikeParams$Builder() {}

    public TogglePageLikeParams$Builder setPageId(final String pageId) {
        this.pageId = pageId;
        return this;
    }

    public TogglePageLikeParams$Builder setLiked(final boolean liked) {
        this.liked = liked;
        return this;
    }

    public TogglePageLikeParams$Builder setLoggingParams(final FeedbackLoggingParams loggingParams) {
        this.loggingParams = loggingParams;
        return this;
    }

    public TogglePageLikeParams$Builder setStoryId(final String storyId) {
        this.storyId = storyId;
        return this;
    }

    public TogglePageLikeParams$Builder setFeedbackContext(final String feedbackContext) {
        this.feedbackContext = feedbackContext;
        return this;
    }

    public TogglePageLikeParams build() {
        Preconditions.checkNotNull(this.pageId);
        // The arguments follow the constructor's order: pageId, liked, actor, loggingParams,
        // storyId, feedbackContext, sourceSurface. The three trailing strings share a type, so
        // swapping them would still compile.
        return new TogglePageLikeParams(this.pageId, this.liked, this.actor, this.loggingParams,
                this.storyId, this.feedbackContext, this.sourceSurface);
    }
}
