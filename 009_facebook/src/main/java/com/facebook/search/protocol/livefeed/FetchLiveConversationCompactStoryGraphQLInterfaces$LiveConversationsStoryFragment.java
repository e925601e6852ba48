/*
 * Declares the read-only view of one live-conversation story as the query returns it. It extends
 * Parcelable and the persistable, visitable GraphQL model types, so instances can travel between
 * Android components and take part in GraphQL model visiting and persistence.
 */
package com.facebook.search.protocol.livefeed;

import android.os.Parcelable;

import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedDefaultsPlaceFields;
import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedExplicitPlaceFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
    /**
     * Actors and attachments are marked non-null, so a story with none should yield an empty list,
     * not null.
     */
    @Nonnull
    ImmutableList<? extends FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Actors> getActors();

    @Nonnull
    ImmutableList<? extends FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Attachments> getAttachments();

    @Nullable
    String getCacheId();

    /**
     * Creation time is a primitive long and so always has a value, unlike the nullable getters
     * around it.
     */
    long getCreationTime();

    @Nullable
    NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedExplicitPlaceFields getExplicitPlace();

    @Nullable
    FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Feedback getFeedback();

    @Nullable
    String getId();

    /**
     * The implicit place uses the defaults place-fields type, while the explicit place uses the
     * explicit place-fields type; either may be null.
     */
    @Nullable
    NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedDefaultsPlaceFields getImplicitPlace();

    @Nullable
    FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Message getMessage();

    @Nullable
    FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$PrivacyScope getPrivacyScope();
}
