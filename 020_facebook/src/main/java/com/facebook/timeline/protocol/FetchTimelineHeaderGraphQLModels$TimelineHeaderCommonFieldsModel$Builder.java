package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable builder for the common header fields. Unset flags stay false and unset references stay
 * null. Only some fields have setters; the rest must be set directly on the public fields.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel privacyScope;
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel friends;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel mutualFriends;
    public boolean firstViewerFlag;
    public boolean secondViewerFlag;
    public boolean thirdViewerFlag;
    public boolean fourthViewerFlag;
    public boolean fifthViewerFlag;
    public boolean sixthViewerFlag;
    @Nullable
    public GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
    @Nullable
    public String firstText;
    @Nullable
    public String secondText;
    @Nullable
    public String thirdText;
    public boolean firstProfileFlag;
    public boolean secondProfileFlag;
    public boolean thirdProfileFlag;
    public boolean fourthProfileFlag;

    /**
     * Setters store the given reference, so a model built afterwards shares the same object with
     * the builder.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setImage(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel convertibleImageFieldsModel) {
        this.image = convertibleImageFieldsModel;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setCoverPhoto(@Nullable FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel) {
        this.coverPhoto = fetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setFriendshipStatus(@Nullable GraphQLFriendshipStatus graphQLFriendshipStatus) {
        this.friendshipStatus = graphQLFriendshipStatus;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setSubscribeStatus(@Nullable GraphQLSubscribeStatus graphQLSubscribeStatus) {
        this.subscribeStatus = graphQLSubscribeStatus;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setSecondText(@Nullable String str) {
        this.secondText = str;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setSecondViewerFlag(boolean z) {
        this.secondViewerFlag = z;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel build() {
        // Builds from the field values as they are at this moment. A later change to a flag or
        // string on the builder does not reach the built model.
        return new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel(this);
    }
}
