/*
 * Collects the values for a page model in public mutable fields and hands itself to the
 * GraphQLPage constructor when build is called. The constructor refuses to run unless the object
 * is a GraphQLPage$Builder, so from, build and every setter can cast this to that subclass and
 * return it for chaining. The usual flow is to call from on an existing page to seed a builder
 * with that page's field references, change values with the setters or by assigning the public
 * fields directly, and then call build. Only a subset of fields has a setter; the rest are changed
 * by plain field assignment. The setters do no checks, so null and default values pass through as
 * given.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLClaimedAsClosedEnum;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLPage$Builder {
    /**
     * Every field is public and mutable, and each has the same name as a field of
     * GeneratedGraphQLPage that the page's builder constructor copies. Reference fields left
     * untouched stay null, booleans stay false and numbers stay 0, because no initializer is given
     * for them.
     */
    public ImmutableList<GraphQLAttributionEntry> descriptionAttribution;
    public boolean doesViewerLike;
    public ImmutableList<String> emailAddresses;
    public ImmutableList<GraphQLEntityCardAction> entityCardActions;
    public GraphQLEventsOccurringHereConnection eventsOccurringHere;
    public boolean expressedAsPlace;
    public GraphQLImage facepileLarge;
    public GraphQLImage facepileSingle;
    public GraphQLImage facepileSmall;
    public GraphQLTimelineSectionsConnection firstSection;
    public GraphQLFollowUpFeedUnitsConnection followupFeedUnits;
    public GraphQLPageRecommendationsConnection friendRecommendations;
    public GraphQLFriendsHereNowConnection friendsHereNow;
    public GraphQLTextWithEntities friendsHereNowSocialContext;
    public GraphQLFriendsWhoLikeConnection friendsWhoLike;
    public GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
    public GraphQLFriendsYouMayInviteConnection friendsYouMayInvite;
    public String fullName;
    public boolean hasViewerSaved;
    public GraphQLSupportedTimelineCollectionsConnection haveCollections;
    public ImmutableList<GraphQLTimeRange> hours;
    public GraphQLImage hugePictureUrl;
    public String id;
    public boolean isAlwaysOpen;
    public boolean isOwned;
    public boolean isPermanentlyClosed;
    public GraphQLTextWithEntities about;
    public boolean isVerified;
    public boolean isVisitable;
    public GraphQLLikedProfilesConnection likedProfiles;
    public GraphQLLocation location;
    /**
     * mapZoomLevel and viewerRating default to 0 here, and overallRating to 0.0. These are the
     * same values the page's no-argument constructor assigns, so leaving them alone gives a page
     * with the default numbers.
     */
    public int mapZoomLevel;
    public GraphQLPageMenuInfo menuInfo;
    public String name;
    public ImmutableList<String> nameSearchTokens;
    public GraphQLPageRecommendationsConnection nonfriendRecommendations;
    public String openTableId;
    /**
     * overallRating is a double and overallStarRating below is a separate GraphQLRating object.
     * The builder keeps them independently, and setting one does not touch the other.
     */
    public double overallRating;
    public GraphQLRating overallStarRating;
    public GraphQLOwnedEventsConnection ownedEvents;
    public ImmutableList<GraphQLPageInfoSection> pageInfoSections;
    public GraphQLPageLikersConnection pageLikers;
    public ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;
    public GraphQLPageProductsConnection pageProducts;
    public GraphQLPageVisitsConnection pageVisits;
    public GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
    public GraphQLPhoneNumber phoneNumber;
    public GraphQLPhotosTakenHereConnection photosTakenHere;
    public GraphQLPhotosTakenOfConnection photosTakenOf;
    public GraphQLPrivacyScope postedItemPrivacyScope;
    public GraphQLPostedPhotosConnection postedPhotos;
    public String priceRangeDescription;
    public GraphQLPhoto profilePhoto;
    public GraphQLImage profilePicture;
    public GraphQLImage profilePictureHighRes;
    public boolean profilePictureIsSilhouette;
    public GraphQLPageStarRatersConnection raters;
    public GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
    public GraphQLEvent recentEvent;
    public GraphQLFocusedPhoto recentPhoto;
    public GraphQLPageRecentPostersConnection recentPosters;
    public GraphQLPageRoleSet roles;
    public GraphQLSupportedTimelineCollectionsConnection saveCollection;
    public ImmutableList<String> shortCategoryNames;
    public GraphQLSimilarPagesConnection similarPages;
    public GraphQLImage smallPictureUrl;
    public GraphQLTextWithEntities socialContextForNonLikingViewer;
    public String sourceUrlString;
    public GraphQLStoriesAboutPageConnection storiesAbout;
    public GraphQLStoriesAtChildPagesConnection storiesAtChildPages;
    public GraphQLSupportedTimelineCollectionsConnection supportedCollections;
    public GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
    public GraphQLStory timelinePinnedUnit;
    public GraphQLTimelineSectionsConnection timelineSections;
    public String urlString;
    public boolean viewerActsAsProfile;
    public ImmutableList<String> viewerProfilePermissions;
    public int viewerRating;
    public GraphQLContactRecommendationField viewerRecommendation;
    public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
    public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
    public GraphQLTimelineAppCollection viewerTimelineSavedCollection;
    public GraphQLViewerVisitsConnection viewerVisits;
    public ImmutableList<String> websitesString;
    public GraphQLStreetAddress address;
    public GraphQLPageAdminDisplayPreference adminDisplayPreference;
    public GraphQLPageAdminInfo adminInfo;
    public GraphQLAlbumsConnection albums;
    public ImmutableList<GraphQLPhone> allPhones;
    public ImmutableList<GraphQLAttributionEntry> attribution;
    public GraphQLImage backgroundImageHigh;
    public GraphQLImage backgroundImageLow;
    public GraphQLImage backgroundImageMedium;
    public GraphQLTextWithEntities bestDescription;
    public GraphQLImage bigPictureUrl;
    public ImmutableList<GraphQLBusinessInfo> businessInfo;
    public boolean canShowNativeMobileFriendInviter;
    public boolean canViewerMessage;
    public boolean canViewerPost;
    public boolean canViewerPostPhotoToTimeline;
    public ImmutableList<String> categories;
    public ImmutableList<String> categoryNames;
    public GraphQLPageChildLocationsConnection childLocationsWithViewerLocation;
    public GraphQLPageChildLocationsConnection childLocationsWithoutViewerLocation;
    public String contextualName;
    public GraphQLPageCouponsConnection coupons;
    public GraphQLFocusedPhoto coverPhoto;
    public GraphQLCurrentWeather currentWeather;
    /**
     * These six enum fields start at UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, matching
     * the page's no-argument constructor. A page built without touching them therefore carries
     * that marker instead of null.
     */
    public GraphQLPageCategoryType categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLPermanentlyClosedStatus permanentlyClosedStatus = GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLPlaceType placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLPageSuperCategoryType superCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLClaimedAsClosedEnum viewerMarkedAsOpenOrClosed = GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

    public GeneratedGraphQLPage$Builder() {
        // Preconditions.checkState throws IllegalStateException when its argument is false, so an
        // instance can only exist if it is a GraphQLPage$Builder or a subclass of one. Every
        // (GraphQLPage$Builder) cast in this class relies on this check and cannot fail once
        // construction has succeeded.
        Preconditions.checkState(this instanceof GraphQLPage$Builder);
    }

    /**
     * A builder holding the page's current values; lists and child models are shared.
     */
    public static GraphQLPage$Builder from(GraphQLPage page) {
        // The builder starts fresh, so its enum defaults are overwritten by the page's own values,
        // including a null if the page holds one. A null page throws NullPointerException at the
        // first field read below. Each line copies a reference or a primitive. A field added to
        // both the page and the builder must also be copied here, or from(page).build() will
        // quietly drop it back to its builder default.
        GraphQLPage$Builder builder = new GraphQLPage$Builder();
        builder.about = page.about;
        builder.address = page.address;
        builder.adminDisplayPreference = page.adminDisplayPreference;
        builder.adminInfo = page.adminInfo;
        builder.albums = page.albums;
        builder.allPhones = page.allPhones;
        builder.attribution = page.attribution;
        builder.backgroundImageHigh = page.backgroundImageHigh;
        builder.backgroundImageLow = page.backgroundImageLow;
        builder.backgroundImageMedium = page.backgroundImageMedium;
        builder.bestDescription = page.bestDescription;
        builder.bigPictureUrl = page.bigPictureUrl;
        builder.businessInfo = page.businessInfo;
        builder.canShowNativeMobileFriendInviter = page.canShowNativeMobileFriendInviter;
        builder.canViewerMessage = page.canViewerMessage;
        builder.canViewerPost = page.canViewerPost;
        builder.canViewerPostPhotoToTimeline = page.canViewerPostPhotoToTimeline;
        builder.categories = page.categories;
        builder.categoryNames = page.categoryNames;
        builder.categoryType = page.categoryType;
        builder.childLocationsWithViewerLocation = page.childLocationsWithViewerLocation;
        builder.childLocationsWithoutViewerLocation = page.childLocationsWithoutViewerLocation;
        builder.contextualName = page.contextualName;
        builder.coupons = page.coupons;
        builder.coverPhoto = page.coverPhoto;
        builder.currentWeather = page.currentWeather;
        builder.descriptionAttribution = page.descriptionAttribution;
        // doesViewerLike is the only page field that is not final. It is read here at the moment
        // from is called, so later changes on the page do not reach this builder.
        builder.doesViewerLike = page.doesViewerLike;
        builder.emailAddresses = page.emailAddresses;
        builder.entityCardActions = page.entityCardActions;
        builder.eventsOccurringHere = page.eventsOccurringHere;
        builder.expressedAsPlace = page.expressedAsPlace;
        builder.facepileLarge = page.facepileLarge;
        builder.facepileSingle = page.facepileSingle;
        builder.facepileSmall = page.facepileSmall;
        builder.firstSection = page.firstSection;
        builder.followupFeedUnits = page.followupFeedUnits;
        builder.friendRecommendations = page.friendRecommendations;
        builder.friendsHereNow = page.friendsHereNow;
        builder.friendsHereNowSocialContext = page.friendsHereNowSocialContext;
        builder.friendsWhoLike = page.friendsWhoLike;
        builder.friendsWhoVisited = page.friendsWhoVisited;
        builder.friendsYouMayInvite = page.friendsYouMayInvite;
        builder.fullName = page.fullName;
        builder.hasViewerSaved = page.hasViewerSaved;
        builder.haveCollections = page.haveCollections;
        builder.hours = page.hours;
        builder.hugePictureUrl = page.hugePictureUrl;
        builder.id = page.id;
        builder.isAlwaysOpen = page.isAlwaysOpen;
        builder.isOwned = page.isOwned;
        builder.isPermanentlyClosed = page.isPermanentlyClosed;
        builder.isVerified = page.isVerified;
        builder.isVisitable = page.isVisitable;
        builder.likedProfiles = page.likedProfiles;
        builder.location = page.location;
        builder.mapZoomLevel = page.mapZoomLevel;
        builder.menuInfo = page.menuInfo;
        builder.name = page.name;
        builder.nameSearchTokens = page.nameSearchTokens;
        builder.nonfriendRecommendations = page.nonfriendRecommendations;
        builder.openTableId = page.openTableId;
        builder.overallRating = page.overallRating;
        builder.overallStarRating = page.overallStarRating;
        builder.ownedEvents = page.ownedEvents;
        builder.pageInfoSections = page.pageInfoSections;
        builder.pageLikers = page.pageLikers;
        builder.pagePaymentOptions = page.pagePaymentOptions;
        builder.pageProducts = page.pageProducts;
        builder.pageVisits = page.pageVisits;
        builder.peopleTalkingAbout = page.peopleTalkingAbout;
        builder.permanentlyClosedStatus = page.permanentlyClosedStatus;
        builder.phoneNumber = page.phoneNumber;
        builder.photosTakenHere = page.photosTakenHere;
        builder.photosTakenOf = page.photosTakenOf;
        builder.placeType = page.placeType;
        builder.postedItemPrivacyScope = page.postedItemPrivacyScope;
        builder.postedPhotos = page.postedPhotos;
        builder.priceRangeDescription = page.priceRangeDescription;
        builder.profilePhoto = page.profilePhoto;
        builder.profilePicture = page.profilePicture;
        builder.profilePictureHighRes = page.profilePictureHighRes;
        builder.profilePictureIsSilhouette = page.profilePictureIsSilhouette;
        builder.raters = page.raters;
        builder.ratingPrivacyOptions = page.ratingPrivacyOptions;
        builder.recentEvent = page.recentEvent;
        builder.recentPhoto = page.recentPhoto;
        builder.recentPosters = page.recentPosters;
        builder.roles = page.roles;
        builder.saveCollection = page.saveCollection;
        builder.shortCategoryNames = page.shortCategoryNames;
        builder.similarPages = page.similarPages;
        builder.smallPictureUrl = page.smallPictureUrl;
        builder.socialContextForNonLikingViewer = page.socialContextForNonLikingViewer;
        builder.sourceUrlString = page.sourceUrlString;
        builder.storiesAbout = page.storiesAbout;
        builder.storiesAtChildPages = page.storiesAtChildPages;
        builder.subscribeStatus = page.subscribeStatus;
        builder.superCategoryType = page.superCategoryType;
        builder.supportedCollections = page.supportedCollections;
        builder.timelineNavAppSections = page.timelineNavAppSections;
        builder.timelinePinnedUnit = page.timelinePinnedUnit;
        builder.timelineSections = page.timelineSections;
        builder.urlString = page.urlString;
        builder.viewerActsAsProfile = page.viewerActsAsProfile;
        builder.viewerMarkedAsOpenOrClosed = page.viewerMarkedAsOpenOrClosed;
        builder.viewerProfilePermissions = page.viewerProfilePermissions;
        builder.viewerRating = page.viewerRating;
        builder.viewerRecommendation = page.viewerRecommendation;
        builder.viewerTimelineCollectionsContaining = page.viewerTimelineCollectionsContaining;
        builder.viewerTimelineCollectionsSupported = page.viewerTimelineCollectionsSupported;
        builder.viewerTimelineSavedCollection = page.viewerTimelineSavedCollection;
        builder.viewerVisits = page.viewerVisits;
        builder.websitesString = page.websitesString;
        return builder;
    }

    /**
     * Like every setter here, this assigns one field and returns this, already proven to be a
     * GraphQLPage$Builder, so calls can be chained. If the same setter is called twice, the last
     * value wins.
     */
    public GraphQLPage$Builder setDoesViewerLike(boolean doesViewerLike) {
        this.doesViewerLike = doesViewerLike;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Passes this builder to the GraphQLPage constructor and returns the new page. Nothing here
     * resets the builder, so its fields can be changed and build called again.
     */
    public GraphQLPage build() {
        return new GraphQLPage((GraphQLPage$Builder) this);
    }

    /**
     * The three background image setters are independent. Setting one size leaves the other two as
     * they were, which is null on a fresh builder or the source page's values after from.
     */
    public GraphQLPage$Builder setBackgroundImageHigh(GraphQLImage backgroundImageHigh) {
        this.backgroundImageHigh = backgroundImageHigh;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setBackgroundImageLow(GraphQLImage backgroundImageLow) {
        this.backgroundImageLow = backgroundImageLow;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setBackgroundImageMedium(GraphQLImage backgroundImageMedium) {
        this.backgroundImageMedium = backgroundImageMedium;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Only canViewerMessage among the permission flags has a setter. canViewerPost and
     * canViewerPostPhotoToTimeline are changed by writing the public fields.
     */
    public GraphQLPage$Builder setCanViewerMessage(boolean canViewerMessage) {
        this.canViewerMessage = canViewerMessage;
        return (GraphQLPage$Builder) this;
    }

    /**
     * coverPhoto is a GraphQLFocusedPhoto, while profilePhoto below is a GraphQLPhoto. The builder
     * holds them as separate fields of different types.
     */
    public GraphQLPage$Builder setCoverPhoto(GraphQLFocusedPhoto coverPhoto) {
        this.coverPhoto = coverPhoto;
        return (GraphQLPage$Builder) this;
    }

    /**
     * firstSection and timelineSections share the type GraphQLTimelineSectionsConnection but are
     * stored separately. Setting one leaves the other unchanged.
     */
    public GraphQLPage$Builder setFirstSection(GraphQLTimelineSectionsConnection firstSection) {
        this.firstSection = firstSection;
        return (GraphQLPage$Builder) this;
    }

    /**
     * No format or null check is made. A null id is stored as given and reaches the built page as
     * null.
     */
    public GraphQLPage$Builder setId(String id) {
        this.id = id;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setLikedProfiles(GraphQLLikedProfilesConnection likedProfiles) {
        this.likedProfiles = likedProfiles;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setName(String name) {
        this.name = name;
        return (GraphQLPage$Builder) this;
    }

    /**
     * The list reference is stored as given, not copied. A builder made by from therefore shares
     * the same ImmutableList object with its source page until this is called.
     */
    public GraphQLPage$Builder setNameSearchTokens(ImmutableList<String> nameSearchTokens) {
        this.nameSearchTokens = nameSearchTokens;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Only the likers connection has a setter here. pageVisits, friendsWhoLike and the other
     * connections are changed through their public fields.
     */
    public GraphQLPage$Builder setPageLikers(GraphQLPageLikersConnection pageLikers) {
        this.pageLikers = pageLikers;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setProfilePhoto(GraphQLPhoto profilePhoto) {
        this.profilePhoto = profilePhoto;
        return (GraphQLPage$Builder) this;
    }

    /**
     * profilePicture, profilePictureHighRes, bigPictureUrl, smallPictureUrl and hugePictureUrl are
     * all GraphQLImage fields kept side by side. Only profilePicture has a setter.
     */
    public GraphQLPage$Builder setProfilePicture(GraphQLImage profilePicture) {
        this.profilePicture = profilePicture;
        return (GraphQLPage$Builder) this;
    }

    /**
     * shortCategoryNames is independent of categoryNames and categories. Setting it does not
     * update the other two lists.
     */
    public GraphQLPage$Builder setShortCategoryNames(ImmutableList<String> shortCategoryNames) {
        this.shortCategoryNames = shortCategoryNames;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Passing null replaces the UNSET_OR_UNRECOGNIZED_ENUM_VALUE default with null, and the built
     * page keeps that null.
     */
    public GraphQLPage$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setTimelineSections(GraphQLTimelineSectionsConnection timelineSections) {
        this.timelineSections = timelineSections;
        return (GraphQLPage$Builder) this;
    }

    /**
     * On the page, urlString is the field bound to the JSON key url. The builder keeps the Java
     * name.
     */
    public GraphQLPage$Builder setUrlString(String urlString) {
        this.urlString = urlString;
        return (GraphQLPage$Builder) this;
    }
}
