package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder for TimelineHeaderUserFieldsModel. All fields are public. Unset references stay
 * null and unset flags stay false. Fields without a setter, such as objectType, name, friends and
 * phones, are assigned directly.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder {
    /**
     * Boolean flags default to false until set.
     */
    public boolean eighthFlag;
    public boolean ninthFlag;
    public boolean tenthFlag;
    @Nullable
    public GraphQLObjectType objectType;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel name;
    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel privacyScope;
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel focusedCoverPhoto;
    
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel friends;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel mutualFriends;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaSet;
    @Nullable
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines;
    @Nullable
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> phones;
    /**
     * The flags are declared out of numeric order: seventhFlag comes after the text fields. Go by
     * name, not position.
     */
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public boolean fifthFlag;
    public boolean sixthFlag;
    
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
    public boolean seventhFlag;

    /**
     * Each setter stores the argument as given, null included, and returns this for chaining.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setImage(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel image) {
        this.image = image;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setFeaturedAboutProfiles(@Nullable FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles) {
        this.featuredAboutProfiles = featuredAboutProfiles;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setFeaturedFriends(@Nullable FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends) {
        this.featuredFriends = featuredFriends;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setRecentPhoto(@Nullable FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto) {
        this.recentPhoto = recentPhoto;
        return this;
    }

    /**
     * Stores the list reference itself; no copy is made here.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setBylines(@Nullable ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines) {
        this.bylines = bylines;
        return this;
    }

    /**
     * Only firstFlag, eighthFlag and ninthFlag have setters. The other flags are set by direct
     * field assignment.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setFirstText(@Nullable String firstText) {
        this.firstText = firstText;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setThirdText(@Nullable String thirdText) {
        this.thirdText = thirdText;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setEighthFlag(boolean value) {
        eighthFlag = value;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setNinthFlag(boolean value) {
        ninthFlag = value;
        return this;
    }

    /**
     * Each call creates a new model from the builder's current fields. The builder is not reset,
     * so it can be changed and built again.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel build() {
        return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(this);
    }
}
