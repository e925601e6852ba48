/*
 * Marker type with no accessors: an attachment edge node that can be parceled and walked by a
 * GraphQL visitor.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchReactionGraphQLInterfaces$ReactionAttachmentsResult$ReactionAttachments$Edges$Node extends Parcelable, GraphQLVisitableModel {
}
