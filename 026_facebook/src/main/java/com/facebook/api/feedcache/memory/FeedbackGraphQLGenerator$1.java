/*
 * Cache visitor that sets the viewer's subscription flag on cached feedback of one post. It is the
 * visitor inside the write lock made by newSetNotifyMeLock. Feedback changes only when its legacy
 * post id matches and its current flag differs from the requested one, so a second pass over
 * already updated feedback does nothing.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackGraphQLGenerator$1 extends FeedbackGraphQLGenerator$RecursiveFeedbackTransform {
    final FeedbackGraphQLGenerator outer;
    final String legacyApiPostId;
    final boolean subscribe;

    FeedbackGraphQLGenerator$1(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String id, String legacyApiPostId, boolean subscribe) {
        // Passes the post id as the only cache id, with no secondary id, so getCacheIds returns
        // one id.
        super(feedbackGraphQLGenerator, id);
        this.outer = feedbackGraphQLGenerator;
        this.legacyApiPostId = legacyApiPostId;
        this.subscribe = subscribe;
    }

    @Override
    public Object apply(Object input) {
        return transformFeedback((GraphQLFeedback) input);
    }

    @Override
    public GraphQLFeedback transformFeedback(GraphQLFeedback graphQLFeedback) {
        // Null feedback, feedback of other posts and a flag that already matches all return the
        // same instance, which lets the wrapper transform skip rebuilding. Example: with subscribe
        // true, feedback whose getIsViewerSubscribed() is true comes back unchanged, while false
        // goes to setViewerSubscribed.
        return (graphQLFeedback == null || !this.legacyApiPostId.equals(graphQLFeedback.getLegacyApiPostId()) || this.subscribe == graphQLFeedback.getIsViewerSubscribed()) ? graphQLFeedback : this.outer.feedbackMutator.setViewerSubscribed(graphQLFeedback, this.subscribe);
    }
}
