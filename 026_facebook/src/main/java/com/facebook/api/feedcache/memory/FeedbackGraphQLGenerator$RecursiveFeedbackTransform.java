/*
 * Shared base for feedback cache visitors. It walks cached models, finds each GraphQLFeedback,
 * including feedback wrapped in photo media feedback models, and runs the subclass's
 * transformFeedback on it. Feed update lists are rebuilt element by element. Feed units go through
 * the memory cache's own unit visit, and anything else passes through two recursive transformers.
 * getCacheIds reports the one or two ids the visitor is keyed by.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

public abstract class FeedbackGraphQLGenerator$RecursiveFeedbackTransform implements RecursiveModelTransformer.Transform<GraphQLFeedback>, CacheVisitor {
    final FeedbackGraphQLGenerator generator;
    private final String postId;
    /**
     * Holds the primary id plus an optional secondary id. Guava's ImmutableSet drops a duplicate
     * when both ids are equal and rejects null elements.
     */
    private final Set<String> postIds;

    public Object apply(Object input) {
        return transformFeedback((GraphQLFeedback) input);
    }

    public FeedbackGraphQLGenerator$RecursiveFeedbackTransform(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String postId) {
        this.generator = feedbackGraphQLGenerator;
        this.postId = postId;
        this.postIds = ImmutableSet.of(this.postId);
    }

    public FeedbackGraphQLGenerator$RecursiveFeedbackTransform(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String postId, @Nullable String secondaryId) {
        this.generator = feedbackGraphQLGenerator;
        this.postId = postId;
        // A null secondary id gives a one-element set, and equal ids also collapse to one element.
        this.postIds = secondaryId == null ? ImmutableSet.of(this.postId) : ImmutableSet.of(this.postId, secondaryId);
    }

    @Override
    public <T> T visit(T model) {
        // Lists of feed updates are rebuilt with each update's model transformed.
        if (model instanceof List) {
            List list = (List) model;
            // Only the first element is checked, so a list that starts with a FeedUpdate is
            // treated as all FeedUpdate. An empty list falls through to the general path.
            if (!list.isEmpty() && list.get(0) instanceof FeedUpdate) {
                List transformedList = Lists.newArrayListWithExpectedSize(list.size());
                for (FeedUpdate feedUpdate : (List<FeedUpdate>) list) {
                    // Each update keeps its key and has its model visited recursively, so nested
                    // lists and units are handled the same way.
                    transformedList.add(new FeedUpdate(feedUpdate.getKey(), visit(feedUpdate.getModel())));
                }
                return (T) transformedList;
            }
        }
        Object result;
        if (model instanceof FeedUnit) {
            // Feed units are handed to the memory cache along with this visitor, so the visitor
            // applies to the unit's contents.
            result = transformUnit((FeedUnit) model);
        } else {
            // Plain feedback is transformed first. Media feedback wrappers in that result are then
            // unwrapped, transformed with the same visitor and wrapped again.
            RecursiveModelTransformer feedbackTransformer = new RecursiveModelTransformer(GraphQLFeedback.class, this);
            result = new RecursiveModelTransformer(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class, new FeedbackGraphQLGenerator$RecursiveFeedbackTransform$1(this)).transform(feedbackTransformer.transform(model));
        }
        return (T) result;
    }

    protected FeedUnit transformUnit(FeedUnit feedUnit) {
        return this.generator.feedMemoryCache.visitFeedUnit(feedUnit, this);
    }

    public Set<String> getCacheIds() {
        return this.postIds;
    }

    public abstract GraphQLFeedback transformFeedback(GraphQLFeedback graphQLFeedback);
}
