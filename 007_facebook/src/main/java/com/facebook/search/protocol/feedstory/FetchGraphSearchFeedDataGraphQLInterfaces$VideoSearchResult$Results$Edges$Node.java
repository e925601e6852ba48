/*
 * One video result node as a parcelable, visitable model; getStory returns the node's story, or
 * null when it has none.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges$Node extends Parcelable, GraphQLVisitableModel {
    @Nullable
    GraphQLStory getStory();
}
