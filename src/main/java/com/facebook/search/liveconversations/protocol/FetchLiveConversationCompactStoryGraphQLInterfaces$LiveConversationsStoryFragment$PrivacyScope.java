/*
 * Adds no methods; it only bundles the Parcelable and GraphQLVisitableModel contracts into one
 * type.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$PrivacyScope extends Parcelable, GraphQLVisitableModel {
}
