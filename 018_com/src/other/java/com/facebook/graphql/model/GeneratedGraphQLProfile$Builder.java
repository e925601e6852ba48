/*
 * Collects profile values in mutable public fields and hands them to a GraphQLProfile in a single
 * build call. Each setter stores its argument and returns the builder cast to
 * GraphQLProfile$Builder, so chains keep that type, and the instanceof check in the constructor is
 * what lets those casts succeed. Several fields, including code, feedback, isPlayable and
 * viewerJoinState, have no setter in this class, and callers assign the public field directly.
 * build passes the builder to the GraphQLProfile constructor and then runs postprocess when the
 * result is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Field defaults matter because they are copied straight into the profile: lists start as null,
 * flags as false, doubles as 0.0, and four enums at their UNSET sentinels.
 */
public class GeneratedGraphQLProfile$Builder {
    @Nullable
    public String actionText;
    @Nullable
    public GraphQLStreetAddress address;
    /**
     * Null until it is set. GeneratedGraphQLProfile's builder constructor turns a null list into
     * an empty ImmutableList, so there an unset list and an explicit null give the same result.
     */
    @Nullable
    public ImmutableList<GraphQLPhone> allPhones;
    @Nullable
    public String alternateName;
    @Nullable
    public GraphQLAndroidAppConfig androidAppConfig;
    @Nullable
    public String androidStoreUrlString;
    /**
     * No setter in this class; it stays 0.0 unless the public field is assigned.
     */
    public double averageStarRating;
    @Nullable
    public GraphQLTextWithEntities bestDescription;
    @Nullable
    public GraphQLTextWithEntities bioText;
    @Nullable
    public ImmutableList<GraphQLBylineFragment> bylines;
    public boolean canViewerMessage;
    public boolean canViewerPoke;
    public boolean canViewerPost;
    @Nullable
    public ImmutableList<String> categoryNames;
    /**
     * Starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE from the constructor and is copied into the
     * profile unchanged, null included.
     */
    public GraphQLPageCategoryType categoryType;
    @Nullable
    public String code;
    @Nullable
    public GraphQLFocusedPhoto coverPhoto;
    public boolean doesViewerLike;
    @Nullable
    public ImmutableList<String> emailAddresses;
    @Nullable
    public GraphQLImage facepileLarge;
    @Nullable
    public GraphQLImage facepileSingle;
    @Nullable
    public GraphQLImage facepileSmall;
    @Nullable
    public GraphQLFeedback feedback;
    @Nullable
    public GraphQLFriendsWhoLikeConnection friendsWhoLike;
    public GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    public GraphQLTextWithEntities globalUsageSummarySentence;
    @Nullable
    public GraphQLGroupMembersConnection groupMembers;
    @Nullable
    public String id;
    public boolean isMessengerUser;
    public boolean isPlayable;
    public boolean isVerified;
    public boolean isViewerFriend;
    public boolean isWorkUser;
    @Nullable
    public GraphQLLocation location;
    @Nullable
    public GraphQLMutualFriendsConnection mutualFriends;
    @Nullable
    public String name;
    @Nullable
    public GraphQLStoryAttachment openGraphComposerPreview;
    @Nullable
    public GraphQLPage page;
    @Nullable
    public GraphQLPageLikersConnection pageLikers;
    @Nullable
    public GraphQLPageVisitsConnection pageVisits;
    @Nullable
    public String playableUrlString;
    @Nullable
    public GraphQLPrivacyScope postedItemPrivacyScope;
    @Nullable
    public GraphQLImage preliminaryProfilePicture;
    @Nullable
    public GraphQLImage profileImageLarge;
    @Nullable
    public GraphQLImage profileImageSmall;
    @Nullable
    public GraphQLPhoto profilePhoto;
    @Nullable
    public GraphQLImage profilePicture;
    public boolean profilePictureIsSilhouette;
    @Nullable
    public GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
    @Nullable
    public String relatedArticleTitle;
    @Nullable
    public GraphQLInfoRequestFieldsConnection requestableFields;
    @Nullable
    public ImmutableList<String> shortCategoryNames;
    @Nullable
    public GraphQLTextWithEntities socialContext;
    @Nullable
    public GraphQLTextWithEntities socialUsageSummarySentence;
    @Nullable
    public GraphQLName structuredName;
    @Nullable
    public ImmutableList<GraphQLName> structuredNames;
    public GraphQLSubscribeStatus subscribeStatus;
    @Nullable
    public GraphQLTimelineContextListItemsConnection timelineContextItems;
    @Nullable
    public String urlString;
    public double viewerAffinity;
    /**
     * No setter in this class; it keeps the UNSET sentinel unless the field is assigned directly.
     */
    public GraphQLGroupJoinState viewerJoinState;
    @Nullable
    public ImmutableList<String> websitesString;
    /**
     * Starts as null, is copied into the profile's objectType and goes through the parcel with
     * writeParcelable.
     */
    @Nullable
    public GraphQLObjectType objectType;
    
    /**
     * Sets the enum defaults and then fails fast with Guava's IllegalStateException unless this
     * instance is a GraphQLProfile$Builder, so a direct new GeneratedGraphQLProfile$Builder()
     * throws.
     */
    public GeneratedGraphQLProfile$Builder() {
        this.categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.viewerJoinState = GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.objectType = null;
        // The check tests the runtime class of this instance, and once it passes, the
        // (GraphQLProfile$Builder) casts in every setter and in build can't fail.
        Preconditions.checkState(this instanceof GraphQLProfile$Builder);
    }
    
    /**
     * Setters store the value as given, null included, and return this same builder so calls
     * chain; for example, setId("1").setName("A").build() gives one profile with both values.
     */
    public GraphQLProfile$Builder setAddress(@Nullable final GraphQLStreetAddress address) {
        this.address = address;
        return (GraphQLProfile$Builder)this;
    }
    
    /**
     * The list is kept by reference through build; passing null gives an empty list in the profile
     * built by GeneratedGraphQLProfile's builder constructor.
     */
    public GraphQLProfile$Builder setAllPhones(@Nullable final ImmutableList<GraphQLPhone> allPhones) {
        this.allPhones = allPhones;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setAlternateName(@Nullable final String alternateName) {
        this.alternateName = alternateName;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setBestDescription(@Nullable final GraphQLTextWithEntities bestDescription) {
        this.bestDescription = bestDescription;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setBioText(@Nullable final GraphQLTextWithEntities bioText) {
        this.bioText = bioText;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setBylines(@Nullable final ImmutableList<GraphQLBylineFragment> bylines) {
        this.bylines = bylines;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setCanViewerMessage(final boolean canViewerMessage) {
        this.canViewerMessage = canViewerMessage;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setCanViewerPoke(final boolean canViewerPoke) {
        this.canViewerPoke = canViewerPoke;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setCanViewerPost(final boolean canViewerPost) {
        this.canViewerPost = canViewerPost;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setCategoryNames(@Nullable final ImmutableList<String> categoryNames) {
        this.categoryNames = categoryNames;
        return (GraphQLProfile$Builder)this;
    }
    
    /**
     * Replaces the UNSET default; passing null stores null, and the profile copies it as is.
     */
    public GraphQLProfile$Builder setCategoryType(final GraphQLPageCategoryType categoryType) {
        this.categoryType = categoryType;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setCoverPhoto(@Nullable final GraphQLFocusedPhoto coverPhoto) {
        this.coverPhoto = coverPhoto;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setDoesViewerLike(final boolean doesViewerLike) {
        this.doesViewerLike = doesViewerLike;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setEmailAddresses(@Nullable final ImmutableList<String> emailAddresses) {
        this.emailAddresses = emailAddresses;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setFacepileLarge(@Nullable final GraphQLImage facepileLarge) {
        this.facepileLarge = facepileLarge;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setFacepileSingle(@Nullable final GraphQLImage facepileSingle) {
        this.facepileSingle = facepileSingle;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setFacepileSmall(@Nullable final GraphQLImage facepileSmall) {
        this.facepileSmall = facepileSmall;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setFriendsWhoLike(@Nullable final GraphQLFriendsWhoLikeConnection friendsWhoLike) {
        this.friendsWhoLike = friendsWhoLike;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setFriendshipStatus(final GraphQLFriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
        return (GraphQLProfile$Builder)this;
    }
    
    /**
     * GeneratedGraphQLProfile's builder constructor copies this value into id, which both getId
     * and getStableId return.
     */
    public GraphQLProfile$Builder setId(@Nullable final String id) {
        this.id = id;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setIsMessengerUser(final boolean isMessengerUser) {
        this.isMessengerUser = isMessengerUser;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setIsVerified(final boolean isVerified) {
        this.isVerified = isVerified;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setIsViewerFriend(final boolean isViewerFriend) {
        this.isViewerFriend = isViewerFriend;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setIsWorkUser(final boolean isWorkUser) {
        this.isWorkUser = isWorkUser;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setLocation(@Nullable final GraphQLLocation location) {
        this.location = location;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setMutualFriends(@Nullable final GraphQLMutualFriendsConnection mutualFriends) {
        this.mutualFriends = mutualFriends;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setName(@Nullable final String name) {
        this.name = name;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setOpenGraphComposerPreview(@Nullable final GraphQLStoryAttachment openGraphComposerPreview) {
        this.openGraphComposerPreview = openGraphComposerPreview;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setPage(@Nullable final GraphQLPage page) {
        this.page = page;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setPageLikers(@Nullable final GraphQLPageLikersConnection pageLikers) {
        this.pageLikers = pageLikers;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setPageVisits(@Nullable final GraphQLPageVisitsConnection pageVisits) {
        this.pageVisits = pageVisits;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setPostedItemPrivacyScope(@Nullable final GraphQLPrivacyScope postedItemPrivacyScope) {
        this.postedItemPrivacyScope = postedItemPrivacyScope;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setPreliminaryProfilePicture(@Nullable final GraphQLImage preliminaryProfilePicture) {
        this.preliminaryProfilePicture = preliminaryProfilePicture;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setProfileImageLarge(@Nullable final GraphQLImage profileImageLarge) {
        this.profileImageLarge = profileImageLarge;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setProfileImageSmall(@Nullable final GraphQLImage profileImageSmall) {
        this.profileImageSmall = profileImageSmall;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setProfilePhoto(@Nullable final GraphQLPhoto profilePhoto) {
        this.profilePhoto = profilePhoto;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setProfilePicture(@Nullable final GraphQLImage profilePicture) {
        this.profilePicture = profilePicture;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setProfilePictureIsSilhouette(final boolean profilePictureIsSilhouette) {
        this.profilePictureIsSilhouette = profilePictureIsSilhouette;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setRatingPrivacyOptions(@Nullable final GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions) {
        this.ratingPrivacyOptions = ratingPrivacyOptions;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setRelatedArticleTitle(@Nullable final String relatedArticleTitle) {
        this.relatedArticleTitle = relatedArticleTitle;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setRequestableFields(@Nullable final GraphQLInfoRequestFieldsConnection requestableFields) {
        this.requestableFields = requestableFields;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setShortCategoryNames(@Nullable final ImmutableList<String> shortCategoryNames) {
        this.shortCategoryNames = shortCategoryNames;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setStructuredName(@Nullable final GraphQLName structuredName) {
        this.structuredName = structuredName;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setStructuredNames(@Nullable final ImmutableList<GraphQLName> structuredNames) {
        this.structuredNames = structuredNames;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setSubscribeStatus(final GraphQLSubscribeStatus subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setTimelineContextItems(@Nullable final GraphQLTimelineContextListItemsConnection timelineContextItems) {
        this.timelineContextItems = timelineContextItems;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setUrlString(@Nullable final String urlString) {
        this.urlString = urlString;
        return (GraphQLProfile$Builder)this;
    }
    
    /**
     * Stored as given; the profile writes it into the parcel as a raw double.
     */
    public GraphQLProfile$Builder setViewerAffinity(final double viewerAffinity) {
        this.viewerAffinity = viewerAffinity;
        return (GraphQLProfile$Builder)this;
    }
    
    public GraphQLProfile$Builder setWebsitesString(@Nullable final ImmutableList<String> websitesString) {
        this.websitesString = websitesString;
        return (GraphQLProfile$Builder)this;
    }
    
    /**
     * Its declared return type is this base builder, though it returns the same object, so a chain
     * that continues after it sees only this class's methods unless the caller casts back.
     */
    public GeneratedGraphQLProfile$Builder setObjectType(@Nullable final GraphQLObjectType objectType) {
        this.objectType = objectType;
        return (GraphQLProfile$Builder)this;
    }
    
    /**
     * Each call creates a new profile from the current field values, so the builder can be changed
     * and built again. Later setter calls don't reach profiles already built, but those profiles
     * still share nested objects and lists with the builder.
     */
    public GraphQLProfile build() {
        final GraphQLProfile graphQLProfile = new GraphQLProfile((GraphQLProfile$Builder)this);
        // postprocess runs only when the built object implements Postprocessable, after the
        // constructor has assigned every field.
        if (graphQLProfile instanceof Postprocessable) {
            ((Postprocessable)graphQLProfile).postprocess();
        }
        return graphQLProfile;
    }
}
