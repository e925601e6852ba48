/*
 * Collects the common fields of a timeline header and passes itself to the
 * TimelineHeaderCommonFieldsModel constructor in build(). These include identity, names, profile
 * and cover images, friend counts, viewer permissions, subscription and friendship statuses, and
 * account flags. Unlike the action-fields builder, it has no from() method, so a new builder
 * starts with every reference null and every boolean false. Chained setters exist for only seven
 * fields: profile picture, cover photo, friendship status, subscribe status, name,
 * canViewerMessage and id. Every other field must be assigned through its public field before
 * build().
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;

import javax.annotation.Nullable;

public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel friends;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel mutualFriends;
    /**
     * These booleans stay false unless set. Only canViewerMessage has a setter; the rest,
     * including the is-flags below, must be assigned directly.
     */
    public boolean profilePictureIsSilhouette;
    public boolean canViewerMessage;
    public boolean canViewerPost;
    public boolean canViewerPoke;
    public boolean canViewerReport;
    public boolean canViewerBlock;
    public boolean canViewerActAsMemorialContact;
    @Nullable
    public GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    @Nullable
    public GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
    /**
     * The id, name and alternateName strings may stay null. alternateName has no setter and is
     * changed only through the field.
     */
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String alternateName;
    public boolean isPartial;
    public boolean isVerified;
    public boolean isWorkUser;
    public boolean isMemorialized;

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setProfilePicture(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture) {
        this.profilePicture = profilePicture;
        return this;
    }

    /**
     * The long parameter name is just the model type spelled out; the value is stored in
     * coverPhoto.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setCoverPhoto(@Nullable FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel) {
        this.coverPhoto = fetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setFriendshipStatus(@Nullable GraphQLFriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setSubscribeStatus(@Nullable GraphQLSubscribeStatus subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setCanViewerMessage(boolean canViewerMessage) {
        this.canViewerMessage = canViewerMessage;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel$Builder setId(@Nullable String id) {
        this.id = id;
        return this;
    }

    /**
     * Hands the builder to the model constructor with its current values. Any field never assigned
     * reaches it as null or false.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel build() {
        return new FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel(this);
    }
}
