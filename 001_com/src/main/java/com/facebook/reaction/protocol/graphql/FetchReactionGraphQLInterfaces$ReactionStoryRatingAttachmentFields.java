/*
 * Read-only view that adds a single nullable review, typed by ReviewWithCreationFields, and
 * ReactionStoryAttachmentFragment extends it to gain getReview.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithCreationFields;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryRatingAttachmentFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ReviewFragmentsInterfaces$ReviewWithCreationFields getReview();
}
