/*
 * Gathers the values for one timeline header user model in mutable public fields and turns them
 * into a model with build(). Callers fill the fields in either of two ways: through setters, each
 * of which stores its argument and returns the same builder so calls can be chained, or by
 * assigning the public fields directly. Both routes write the same field. build() imposes no order
 * on these steps and checks nothing itself; it hands this builder to the model constructor as it
 * stands when called.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder for TimelineHeaderUserFieldsModel. All fields are public. Unset references stay
 * null and unset flags stay false. Fields without a setter, such as graphqlObjectType, structuredName, friends and
 * allPhones, are assigned directly.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder {
    /**
     * Being primitive, these flags have no third state, so a model built from a fresh builder
     * cannot tell a flag that was never touched from one explicitly set to false.
     */
    public boolean isVerified;
    public boolean isWorkUser;
    public boolean isMemorialized;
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
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
    /**
     * A null list and an empty ImmutableList are different values here. setBylines stores
     * whichever it receives, and because ImmutableList cannot be modified, the caller and the
     * builder can share the same instance.
     */
    @Nullable
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines;
    @Nullable
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    /**
     * The flags are declared out of numeric order: isPartial comes after the text fields. Go by
     * structuredName, not position.
     */
    public boolean profilePictureIsSilhouette;
    public boolean canViewerMessage;
    public boolean canViewerPost;
    public boolean canViewerPoke;
        public boolean canViewerActAsMemorialContact;
    /**
     * The enum-typed fields, this one, friendshipStatus and subscribeStatus, have no setter.
     * Assign them directly; the annotation allows them to stay null.
     */
    @Nullable
    public GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
public boolean canViewerReport;
    public boolean canViewerBlock;
    
    @Nullable
    public GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String alternateName;
    /**
     * isPartial has no setter, so set it by assigning the field before calling build().
     */
    public boolean isPartial;

    /**
     * Stores the reference as given, null included, so passing null clears an earlier value.
     * Returning this lets a chain such as setId(...).setName(...).build() run as one expression on
     * the same builder.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setProfilePicture(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture) {
        this.profilePicture = profilePicture;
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

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setBylines(@Nullable ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines) {
        this.bylines = bylines;
        return this;
    }

    /**
     * Only profilePictureIsSilhouette, isVerified and isWorkUser have setters. The other flags are set by direct
     * field assignment.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setProfilePictureIsSilhouette(boolean profilePictureIsSilhouette) {
        this.profilePictureIsSilhouette = profilePictureIsSilhouette;
        return this;
    }

    /**
     * id, name and alternateName are stored as given, with no trimming or emptiness check, so
     * whatever string is passed reaches the model unchanged.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setId(@Nullable String id) {
        this.id = id;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setAlternateName(@Nullable String alternateName) {
        this.alternateName = alternateName;
        return this;
    }

    /**
     * Writes the same field as direct assignment, and the last write before build() wins. For
     * example, setIsVerified(true) followed by isVerified = false yields false.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setIsVerified(boolean value) {
        isVerified = value;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder setIsWorkUser(boolean value) {
        isWorkUser = value;
        return this;
    }

    /**
     * Each call evaluates new, so calling build() twice returns two distinct model objects. Each
     * one is given this builder as it is at the moment of that call.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel build() {
        return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(this);
    }
}
