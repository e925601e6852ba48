/*
 * Mutable builder that gathers every field of a page model in public fields and passes itself to
 * the GraphQLPage constructor when build() runs. The constructor checks that the runtime class is
 * GraphQLPage$Builder, and that check is what lets every setter and build() cast this to that
 * type. Only some fields have setters, so the rest are filled by assigning the public fields
 * directly. Each setter stores its argument and returns the same builder for chaining. Nothing is
 * validated before build(), and afterwards the builder still holds its values, so it can be
 * changed and built again.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLClaimedAsClosedEnum;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLPage$Builder {
    /**
     * Reference fields like this one start as null and stay null unless a setter or a direct
     * assignment fills them, and build() passes whatever is there to GraphQLPage.
     */
    @Nullable
    public GraphQLPageAdminDisplayPreference adminDisplayPreference;
    @Nullable
    public GraphQLPageAdminInfo adminInfo;
    @Nullable
    public GraphQLAlbumsConnection albumsConnection;
    @Nullable
    public ImmutableList<String> aliases;
    @Nullable
    public ImmutableList<GraphQLPhone> phones;
    @Nullable
    public ImmutableList<GraphQLAttributionEntry> attributionList;
    @Nullable
    public GraphQLImage profileImageAlt;
    @Nullable
    public GraphQLImage squareImageAlt;
    @Nullable
    public GraphQLImage thumbnailImageAlt;
    @Nullable
    public GraphQLTextWithEntities descriptionAlt;
    @Nullable
    public GraphQLImage heroImage;
    @Nullable
    public ImmutableList<GraphQLBusinessInfo> businessInfos;
    /**
     * Boolean flags default to false, so a flag that is never set reaches GraphQLPage as false,
     * the same as one set to false explicitly.
     */
    public boolean canViewerClaim;
    public boolean canViewerLike;
    public boolean canViewerMessage;
    public boolean canViewerPost;
    public boolean canViewerRate;
    @Nullable
    public ImmutableList<String> hoursTexts;
    @Nullable
    public ImmutableList<String> categories;
    @Nullable
    public GraphQLPageChildLocationsConnection childLocations;
    @Nullable
    public GraphQLPageChildLocationsConnection childLocationsAlt;
    @Nullable
    public GraphQLContact contact;
    @Nullable
    public String genericText;
    /**
     * Enum fields start at UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead of null, so a page built
     * without setting them carries that sentinel.
     */
    public GraphQLPageCategoryType pageCategoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    @Nullable
    public ImmutableList<GraphQLPagePaymentOption> paymentOptions;
    @Nullable
    public GraphQLPageVisitsConnection pageVisits;
    @Nullable
    public GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
    public GraphQLPermanentlyClosedStatus permanentlyClosedStatus = GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    @Nullable
    public GraphQLPhoneNumber phoneNumber;
    @Nullable
    public GraphQLPhotosTakenHereConnection photosTakenHere;
    @Nullable
    public GraphQLPhotosTakenOfConnection photosTakenOf;
    public GraphQLPlaceType placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    @Nullable
    public GraphQLPrivacyScope privacyScope;
    @Nullable
    public GraphQLPostedPhotosConnection postedPhotos;
    @Nullable
    public String appointmentUrl;
    @Nullable
    public GraphQLImage logoImage;
    @Nullable
    public GraphQLImage thumbnailImage;
    @Nullable
    public GraphQLPhoto photo;
    @Nullable
    public GraphQLImage bannerImage;
    @Nullable
    public GraphQLImage mapImage;
    public boolean isOpenNow;
    @Nullable
    public GraphQLPageStarRatersConnection starRaters;
    @Nullable
    public GraphQLPrivacyOptionsOGRatingConnection privacyOptionsOGRating;
    @Nullable
    public GraphQLEvent event;
    @Nullable
    public GraphQLFocusedPhoto focusedPhotoAlt;
    @Nullable
    public GraphQLPageRecentPostersConnection recentPosters;
    @Nullable
    public ImmutableList<GraphQLRedirectionInfo> redirectionInfos;
    @Nullable
    public String mission;
    /**
     * Initialized to null explicitly, which is the same default any reference field gets.
     */
    @Nullable
    public GraphQLPageRoleSet pageRoleSet = null;
    @Nullable
    public GraphQLTimelineAppCollection timelineAppCollection;
    /**
     * These four enums start at the same UNSET_OR_UNRECOGNIZED_ENUM_VALUE sentinel as the enum
     * fields above.
     */
    public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLPageSuperCategoryType superCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLClaimedAsClosedEnum claimedAsClosedStatus = GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLSavedState viewerSaveState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    @Nullable
    public GraphQLTimelineSectionsConnection timelineSections;
    @Nullable
    public String videoUrl;
    public boolean hasVideo;
    @Nullable
    public ImmutableList<String> visitorTags;
    @Nullable
    public GraphQLCurrentWeather currentWeather;
    /**
     * Holds another GraphQLPage model, so one built page can be nested inside the builder of
     * another.
     */
    @Nullable
    public GraphQLPage page;
    @Nullable
    public ImmutableList<GraphQLTimeRange> timeRanges;
    @Nullable
    public GraphQLImage headerImage;
    @Nullable
    public String websiteUrl;
    public boolean isClaimed;
    public boolean canPostToPage;
    public boolean canCheckIn;
    public boolean isCommunityPage;
    public boolean isEligibleForAds;
    public boolean isMessengerBot;
    public boolean isVerifiedAccount;
    @Nullable
    public GraphQLLikedProfilesConnection likedProfiles;
    @Nullable
    public GraphQLLocation location;
    @Nullable
    public GraphQLTextWithEntities nameText;
    /**
     * Counts start at 0 and are stored as given; no range check rejects a negative value.
     */
    public int likeCount;
    @Nullable
    public GraphQLPageMenuInfo menuInfo;
    @Nullable
    public GraphQLOpenGraphObject openGraphObject;
    @Nullable
    public String overallStarRating;
    @Nullable
    public ImmutableList<String> keywords;
    @Nullable
    public GraphQLPageRecommendationsConnection similarPageRecommendations;
    @Nullable
    public GraphQLStoryAttachment storyAttachment;
    @Nullable
    public String pageUrl;
    /**
     * Starts at 0.0 and is kept apart from overallStarRating and rating; nothing here keeps those
     * three in agreement.
     */
    public double ratingValue;
    @Nullable
    public GraphQLRating rating;
    @Nullable
    public GraphQLOwnedEventsConnection ownedEvents;
    /**
     * The caller's list reference is stored as is, and its elements are GraphQLPageInfoSection
     * models.
     */
    @Nullable
    public ImmutableList<GraphQLPageInfoSection> pageInfoSections;
    @Nullable
    public GraphQLPageLikersConnection pageLikers;
    @Nullable
    public GraphQLStreetAddress streetAddress;
    public boolean hasTimeline;
    @Nullable
    public GraphQLSimilarPagesConnection similarPages;
    @Nullable
    public GraphQLImage sponsorImage;
    @Nullable
    public GraphQLTextWithEntities subtitleText;
    @Nullable
    public String phone;
    @Nullable
    public ImmutableList<String> subCategories;
    @Nullable
    public GraphQLStoriesAtChildPagesConnection storiesAtChildPages;
    @Nullable
    public GraphQLSupportedTimelineCollectionsConnection supportedTimelineCollections;
    @Nullable
    public GraphQLStory story;
    @Nullable
    public GraphQLTimelineSectionsConnection timelineSectionsAlt;
    @Nullable
    public GraphQLTimelineStoriesConnection timelineStories;
    @Nullable
    public GraphQLFocusedPhoto videoPhoto;
    public int visitCount;
    @Nullable
    public GraphQLContactRecommendationField contactRecommendation;
    @Nullable
    public ImmutableList<GraphQLTimelineAppCollection> appCollectionsPrimary;
    @Nullable
    public ImmutableList<GraphQLTimelineAppCollection> appCollectionsSecondary;
    @Nullable
    public GraphQLTimelineAppCollection appCollection;
    @Nullable
    public GraphQLViewerVisitsConnection viewerVisits;
    @Nullable
    public ImmutableList<String> categoryNames;
    @Nullable
    public GraphQLImage scalingThumbnail;
    @Nullable
    public GraphQLImage profileImage;
    @Nullable
    public GraphQLImage largeImage;
    @Nullable
    public GraphQLFollowUpFeedUnitsConnection followUpFeedUnits;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendations;
    @Nullable
    public GraphQLImage squareImage;
    @Nullable
    public GraphQLTextWithEntities descriptionText;
    @Nullable
    public GraphQLEventsOccurringHereConnection eventsOccurringHere;
    @Nullable
    public ImmutableList<String> featuredTags;
    @Nullable
    public ImmutableList<GraphQLEntityCardAction> entityCardActions;
    @Nullable
    public GraphQLFriendsHereNowConnection friendsHereNow;
    @Nullable
    public GraphQLTextWithEntities overviewText;
    @Nullable
    public GraphQLFriendsWhoLikeConnection friendsWhoLike;
    @Nullable
    public GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
    @Nullable
    public GraphQLFriendsYouMayInviteConnection friendsYouMayInvite;
    @Nullable
    public String websiteTitle;
    @Nullable
    public ImmutableList<GraphQLAttributionEntry> attributionEntries;
    @Nullable
    public GraphQLTextWithEntities titleText;
    public boolean isVerified;
    /**
     * shortTextIsSet, hasShortText and shortText are independent fields with no setters here, so
     * the caller has to keep them consistent.
     */
    public boolean shortTextIsSet;
    public boolean hasShortText;
    @Nullable
    public String shortText;
    @Nullable
    public GraphQLFocusedPhoto focusedPhoto;
    @Nullable
    public GraphQLPageCouponsConnection couponsConnection;
    public boolean isFeatured;

    /**
     * Every setter works this way: it overwrites one field and returns the builder cast to
     * GraphQLPage$Builder, so calls chain, as in
     * setAdminDisplayPreference(p).setCanViewerLike(true).build(). Setting the same field twice
     * keeps only the last value.
     */
    public GraphQLPage$Builder setAdminDisplayPreference(@Nullable GraphQLPageAdminDisplayPreference graphQLPageAdminDisplayPreference) {
        this.adminDisplayPreference = graphQLPageAdminDisplayPreference;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setProfileImage(@Nullable GraphQLImage graphQLImage) {
        this.profileImageAlt = graphQLImage;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setSquareImage(@Nullable GraphQLImage graphQLImage) {
        this.squareImageAlt = graphQLImage;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setThumbnailImage(@Nullable GraphQLImage graphQLImage) {
        this.thumbnailImageAlt = graphQLImage;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Passing null clears any earlier list instead of leaving it in place.
     */
    public GraphQLPage$Builder setBusinessInfos(@Nullable ImmutableList<GraphQLBusinessInfo> immutableList) {
        this.businessInfos = immutableList;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Only canViewerLike, canViewerMessage and canViewerPost have setters, so canViewerClaim and
     * canViewerRate must be assigned directly.
     */
    public GraphQLPage$Builder setCanViewerLike(boolean canViewerLike) {
        this.canViewerLike = canViewerLike;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setCanViewerMessage(boolean canViewerMessage) {
        this.canViewerMessage = canViewerMessage;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setCanViewerPost(boolean canViewerPost) {
        this.canViewerPost = canViewerPost;
        return (GraphQLPage$Builder) this;
    }

    /**
     * focusedPhoto and focusedPhotoAlt are separate fields, and this setter leaves focusedPhotoAlt
     * unchanged.
     */
    public GraphQLPage$Builder setFocusedPhoto(@Nullable GraphQLFocusedPhoto graphQLFocusedPhoto) {
        this.focusedPhoto = graphQLFocusedPhoto;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFeaturedTags(@Nullable ImmutableList<String> immutableList) {
        this.featuredTags = immutableList;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Writes only timelineSections; timelineSectionsAlt has its own setter further down.
     */
    public GraphQLPage$Builder setTimelineSections(@Nullable GraphQLTimelineSectionsConnection graphQLTimelineSectionsConnection) {
        this.timelineSections = graphQLTimelineSectionsConnection;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setTimeRanges(@Nullable ImmutableList<GraphQLTimeRange> immutableList) {
        this.timeRanges = immutableList;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setHeaderImageUrl(@Nullable String str) {
        this.websiteUrl = str;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setVerified(boolean isClaimed) {
        this.isClaimed = isClaimed;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPublished(boolean isCommunityPage) {
        this.isCommunityPage = isCommunityPage;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setCanPostToPage(boolean isEligibleForAds) {
        this.isEligibleForAds = isEligibleForAds;
        return (GraphQLPage$Builder) this;
    }

    /**
     * The value is stored as given and is not worked out from timeRanges or hoursTexts.
     */
    public GraphQLPage$Builder setOpenNow(boolean isOpenNow) {
        this.isOpenNow = isOpenNow;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setLocation(@Nullable GraphQLLocation graphQLLocation) {
        this.location = graphQLLocation;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setMission(@Nullable String str) {
        this.mission = str;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setKeywords(@Nullable ImmutableList<String> immutableList) {
        this.keywords = immutableList;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPageInfoSections(@Nullable ImmutableList<GraphQLPageInfoSection> immutableList) {
        this.pageInfoSections = immutableList;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPageLikers(@Nullable GraphQLPageLikersConnection graphQLPageLikersConnection) {
        this.pageLikers = graphQLPageLikersConnection;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPaymentOptions(@Nullable ImmutableList<GraphQLPagePaymentOption> immutableList) {
        this.paymentOptions = immutableList;
        return (GraphQLPage$Builder) this;
    }

    /**
     * This setter has no null check, so passing null replaces the UNSET_OR_UNRECOGNIZED_ENUM_VALUE
     * default with null.
     */
    public GraphQLPage$Builder setPermanentlyClosedStatus(GraphQLPermanentlyClosedStatus permanentlyClosedStatus) {
        this.permanentlyClosedStatus = permanentlyClosedStatus;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPhoto(@Nullable GraphQLPhoto graphQLPhoto) {
        this.photo = graphQLPhoto;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setBannerImage(@Nullable GraphQLImage graphQLImage) {
        this.bannerImage = graphQLImage;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFocusedPhotoAlt(@Nullable GraphQLFocusedPhoto graphQLFocusedPhoto) {
        this.focusedPhotoAlt = graphQLFocusedPhoto;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setRecentPosters(@Nullable GraphQLPageRecentPostersConnection graphQLPageRecentPostersConnection) {
        this.recentPosters = graphQLPageRecentPostersConnection;
        return (GraphQLPage$Builder) this;
    }

    /**
     * aliases and keywords are both string lists but live in separate fields with separate
     * setters.
     */
    public GraphQLPage$Builder setAliases(@Nullable ImmutableList<String> immutableList) {
        this.aliases = immutableList;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Like the other enum setters, the argument overwrites the sentinel default, even when it is
     * null.
     */
    public GraphQLPage$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setSuperCategoryType(GraphQLPageSuperCategoryType pageSuperCategoryType) {
        this.superCategoryType = pageSuperCategoryType;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setTimelineSectionsAlt(@Nullable GraphQLTimelineSectionsConnection graphQLTimelineSectionsConnection) {
        this.timelineSectionsAlt = graphQLTimelineSectionsConnection;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setVideoUrl(@Nullable String str) {
        this.videoUrl = str;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setVisitorTags(@Nullable ImmutableList<String> immutableList) {
        this.visitorTags = immutableList;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Makes a new GraphQLPage from the current field values on each call, so two calls with no
     * changes in between give two separate objects built from the same inputs. For example, a
     * builder that only had setCanViewerLike(true) called passes true for that flag, false for
     * every other boolean, the sentinel for every enum and null for every reference.
     */
    public GraphQLPage build() {
        // The cast holds because the constructor refused any other runtime class.
        GraphQLPage graphQLPage = new GraphQLPage((GraphQLPage$Builder) this);
        // A model that implements Postprocessable gets exactly one postprocess() call before it is
        // returned, so any state it derives is ready when the caller first sees it; other models
        // are returned unchanged.
        if (graphQLPage instanceof Postprocessable) {
            ((Postprocessable) graphQLPage).postprocess();
        }
        return graphQLPage;
    }
    /**
     * Preconditions.checkState throws IllegalStateException when the builder is not a
     * GraphQLPage$Builder, so a plain GeneratedGraphQLPage$Builder fails when it is constructed
     * rather than at the first setter's cast.
     */
    public GeneratedGraphQLPage$Builder() {
        Preconditions.checkState(this instanceof GraphQLPage$Builder);
    }
}
