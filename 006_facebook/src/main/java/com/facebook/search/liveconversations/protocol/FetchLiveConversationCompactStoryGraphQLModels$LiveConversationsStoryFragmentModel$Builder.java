/*
 * Mutable, public-field holder that the story model's builder constructor copies into a new story.
 * That constructor replaces a null actors or attachments list with an empty one and takes every
 * other field as is.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel;
import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$Builder {
    @Nullable
    public ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel> actors;
    @Nullable
    public ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel> attachments;
    @Nullable
    public String cacheId;
    /**
     * A primitive long, so an unset builder hands the story a creationTime of 0.
     */
    public long creationTime;
    @Nullable
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel feedback;
    @Nullable
    public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel explicitPlace;
    @Nullable
    public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel implicitPlace;
    @Nullable
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel message;
    @Nullable
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel privacyScope;
    /**
     * The story also uses this value as its primary key.
     */
    @Nullable
    public String id;
}
