/*
 * Declares nothing of its own; any implementer must be both Parcelable and GraphQLVisitableModel.
 */
package com.facebook.search.protocol.livefeed;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Actors extends Parcelable, GraphQLVisitableModel {
}
