/*
 * Adapts the outer feedback transform to photo media feedback models. It unwraps their
 * GraphQLFeedback, transforms it and wraps the result again. A new model is built only when the
 * transform returns a different reference. Otherwise the input model comes back as is, so
 * untouched models keep their identity through the recursive transformer.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel;

import javax.annotation.Nullable;

class FeedbackGraphQLGenerator$RecursiveFeedbackTransform$1 implements RecursiveModelTransformer.Transform<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel> {
    final FeedbackGraphQLGenerator$RecursiveFeedbackTransform outer;

    FeedbackGraphQLGenerator$RecursiveFeedbackTransform$1(FeedbackGraphQLGenerator$RecursiveFeedbackTransform recursiveFeedbackTransform) {
        this.outer = recursiveFeedbackTransform;
    }

    public Object apply(Object input) {
        return transformFeedback((PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel) input);
    }

    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel transformFeedback(@Nullable PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel simpleMediaFeedbackModel) {
        GraphQLFeedback feedback = simpleMediaFeedbackModel.getFeedback();
        GraphQLFeedback transformedFeedback = this.outer.transformFeedback(feedback);
        // The reference comparison works because the visitors return the very same feedback
        // instance when none of their conditions apply.
        return transformedFeedback != feedback ? PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.fromFeedback(transformedFeedback) : simpleMediaFeedbackModel;
    }
}
