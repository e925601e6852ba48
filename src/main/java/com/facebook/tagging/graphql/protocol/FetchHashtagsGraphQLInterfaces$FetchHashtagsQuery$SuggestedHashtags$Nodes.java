/*
 * Marker model type for one suggested hashtag, with no accessors of its own.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchHashtagsGraphQLInterfaces$FetchHashtagsQuery$SuggestedHashtags$Nodes extends Parcelable, GraphQLVisitableModel {
}
