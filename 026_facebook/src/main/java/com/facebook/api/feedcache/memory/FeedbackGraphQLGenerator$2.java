/*
 * Cache visitor that flips the viewer's like on cached feedback of one post, built by
 * newToggleLikeVisitor. It toggles only feedback whose legacy post id matches, whose appendHere
 * flag is set and whose current like state differs from the requested one. A repeated visit
 * therefore changes nothing.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackGraphQLGenerator$2 extends FeedbackGraphQLGenerator$RecursiveFeedbackTransform {
    final FeedbackGraphQLGenerator outer;
    final String legacyApiPostId;
    final boolean liked;
    final GraphQLActor actor;

    FeedbackGraphQLGenerator$2(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String id, String secondaryId, String legacyApiPostId, boolean liked, GraphQLActor graphQLActor) {
        // The post id is the primary cache id and the optional like cache id is the secondary.
        // Both appear in getCacheIds when the second one is non-null.
        super(feedbackGraphQLGenerator, id, secondaryId);
        this.outer = feedbackGraphQLGenerator;
        this.legacyApiPostId = legacyApiPostId;
        this.liked = liked;
        this.actor = graphQLActor;
    }

    @Override
    public Object apply(Object input) {
        return transformFeedback((GraphQLFeedback) input);
    }

    @Override
    public GraphQLFeedback transformFeedback(GraphQLFeedback graphQLFeedback) {
        // Example: with liked true and getDoesViewerLike() false, toggleLike is called with the
        // acting actor. If getDoesViewerLike() is already true, the input is returned with its
        // reference unchanged.
        return (graphQLFeedback == null || !this.legacyApiPostId.equals(graphQLFeedback.getLegacyApiPostId()) || !graphQLFeedback.appendHere || this.liked == graphQLFeedback.getDoesViewerLike()) ? graphQLFeedback : this.outer.feedbackMutator.toggleLike(graphQLFeedback, this.actor);
    }
}
