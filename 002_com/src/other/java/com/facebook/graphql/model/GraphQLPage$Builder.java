/*
 * Gathers every field of a page as public, mutable state so a page can be copied, edited and
 * rebuilt. fromPage fills a new builder from an existing page's getters, including the page's flat
 * buffer and its position inside it. Callers then change fields through the chaining setters or by
 * assigning the public fields directly. build hands the whole builder to the page constructor. No
 * setter validates or orders anything, so call order only matters when the same field is set
 * twice, and then the last value wins.
 */
package com.facebook.graphql.model;

import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLClaimedAsClosedEnum;
import com.facebook.graphql.enums.GraphQLEventsCalendarSubscriptionStatus;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Fields are public and not final, so code in the same program may read and write them directly;
 * setters exist for only some fields and do the same plain assignment.
 */
public class GraphQLPage$Builder {
  @Nullable public GraphQLTextWithEntities about;
  @Nullable public GraphQLStreetAddress address;
  @Nullable public GraphQLPageAdminDisplayPreference adminDisplayPreference;
  @Nullable public GraphQLPageAdminInfo adminInfo;
  @Nullable public GraphQLAlbumsConnection albums;
  /**
   * List fields have no initializer, so a constructor-made builder holds null here, not an empty
   * list, until fromPage, a setter or a direct assignment fills them.
   */
  public ImmutableList<GraphQLPhone> allPhones;
  public ImmutableList<String> androidUrlsString;
  public ImmutableList<GraphQLAttributionEntry> attribution;
  @Nullable public GraphQLImage backgroundImageHigh;
  @Nullable public GraphQLImage backgroundImageLow;
  @Nullable public GraphQLImage backgroundImageMedium;
  @Nullable public GraphQLTextWithEntities bestDescription;
  @Nullable public GraphQLImage bigPictureUrl;
  public ImmutableList<GraphQLBusinessInfo> businessInfo;
  /**
   * Boolean fields start false and int fields start 0 (overallRating starts 0.0) in a fresh
   * builder; as primitives they have no separate unset state apart from those defaults.
   */
  public boolean canViewerClaim;
  public boolean canViewerLike;
  public boolean canViewerMessage;
  public boolean canViewerPost;
  public boolean canViewerPostPhotoToTimeline;
  public boolean canViewerRate;
  public ImmutableList<String> categories;
  @Nullable public GraphQLImage categoryIcon;
  public ImmutableList<String> categoryNames;
  /**
   * Each enum field starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead of null, so a builder made
   * with the constructor and built at once carries that value for every enum; fromPage replaces it
   * with whatever the page's getter returns.
   */
  public GraphQLPageCategoryType categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public GraphQLPageChildLocationsConnection childLocations;
  /**
   * city holds another page object, and fromPage copies only that reference; no nested builder is
   * made for it.
   */
  @Nullable public GraphQLPage city;
  @Nullable public GraphQLContact contact;
  @Nullable public GraphQLEntityCardContextItemsConnection contextItemInfoCards;
  @Nullable public GraphQLEntityCardContextItemsConnection contextItemRows;
  @Nullable public String contextualName;
  @Nullable public GraphQLPageCouponsConnection coupons;
  @Nullable public GraphQLFocusedPhoto coverPhoto;
  @Nullable public GraphQLAdTargetSpecification defaultAdTargetSpec;
  @Nullable public String displayName;
  public boolean doesViewerLike;
  public ImmutableList<String> emailAddresses;
  @Nullable public GraphQLEntityCardContextItemsConnection entityCardContextItems;
  @Nullable public GraphQLTextWithEntities entityCardSubtitle;
  public boolean eventsCalendarCanViewerSubscribe;
  public int eventsCalendarSubscriberCount;
  public GraphQLEventsCalendarSubscriptionStatus eventsCalendarSubscriptionStatus =
    GraphQLEventsCalendarSubscriptionStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public GraphQLEventsOccurringHereConnection eventsOccurringHere;
  public boolean expressedAsPlace;
  @Nullable public GraphQLImage facepileSingle;
  @Nullable public GraphQLVideo featuredVideo;
  @Nullable public GraphQLTimelineSectionsConnection firstSection;
  /**
   * The five star-bucket review connections, friendsReviews and the recommendation connections are
   * independent fields; no total is kept here or checked against them.
   */
  @Nullable public GraphQLPageRecommendationsConnection fiveStarReviews;
  @Nullable public GraphQLFollowUpFeedUnitsConnection followupFeedUnits;
  @Nullable public GraphQLPageRecommendationsConnection fourStarReviews;
  @Nullable public GraphQLPageRecommendationsConnection friendRecommendations;
  @Nullable public GraphQLPageRecommendationsConnection friendsReviews ;
  @Nullable public GraphQLFriendsWhoLikeConnection friendsWhoLike;
  @Nullable public GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
  @Nullable public GraphQLFriendsYouMayInviteConnection friendsYouMayInvite;
  @Nullable public String fullName;
  @Nullable public GraphQLFocusedPhoto groupItemCoverPhoto;
  public ImmutableList<GraphQLTimeRange> hours;
  @Nullable public GraphQLImage hugePictureUrl;
  @Nullable public String id;
  /**
   * Buffer behind the page this builder was copied from; null in a constructor-made builder. It is
   * protected, so no setter changes it, and fromPage is the only place here that assigns it.
   */
  protected MutableFlatBuffer flatBuffer;
  /**
   * Position of the copied page inside flatBuffer; it is only meaningful together with flatBuffer
   * and stays 0 when the builder did not come from fromPage.
   */
  protected int positionInFlatBuffer;
  @Nullable public GraphQLImage imageHighOrig;
  @Nullable public GraphQLInlineActivitiesConnection inlineActivities;
  public boolean isAlwaysOpen;
  public boolean isCommerce;
  public boolean isGeoPage;
  public boolean isMessengerUser;
  public boolean isOwned;
  public boolean isPermanentlyClosed;
  public boolean isVerified;
  public boolean isViewerNotifiedAbout;
  @Nullable public GraphQLLikedProfilesConnection likedProfiles;
  @Nullable public GraphQLLocation location;
  @Nullable public GraphQLGeoRectangle mapBoundingBox;
  public int mapZoomLevel;
  @Nullable public GraphQLPageMenuInfo menuInfo;
  @Nullable public GraphQLOpenGraphObject musicObject;
  @Nullable public String name;
  public ImmutableList<String> nameSearchTokens;
  @Nullable public String neighborhoodName;
  @Nullable  public GraphQLPageRecommendationsConnection nonfriendRecommendations;
  @Nullable public GraphQLPageRecommendationsConnection oneStarReviews;
  @Nullable public GraphQLStoryAttachment openGraphComposerPreview;
  /**
   * A double, unlike the other numeric fields, and separate from overallStarRating; nothing here
   * keeps the two in step.
   */
  public double overallRating;
  @Nullable public GraphQLRating overallStarRating;
  @Nullable public GraphQLOwnedEventsConnection ownedEvents;
  public ImmutableList<GraphQLPageInfoSection> pageInfoSections;
  @Nullable public GraphQLPageLikersConnection pageLikers;
  /**
   * A list of enum values rather than a single enum, so it has no UNSET default and starts null
   * like the other lists.
   */
  public ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;
  @Nullable public GraphQLPageVisitsConnection pageVisits;
  public int pendingClaimsCount;
  public GraphQLPermanentlyClosedStatus permanentlyClosedStatus =
    GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public GraphQLPhoneNumber phoneNumber;
  @Nullable public GraphQLPhotosTakenHereConnection photosTakenHere;
  @Nullable public GraphQLPhotosTakenOfConnection photosTakenOf;
  public GraphQLPlaceType placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public GraphQLPrivacyScope postedItemPrivacyScope;
  @Nullable public GraphQLPostedPhotosConnection postedPhotos ;
  @Nullable public GraphQLImage preliminaryProfilePicture;
  @Nullable public GraphQLPrivacyOption privacyOption;
  @Nullable public GraphQLImage profileImageLarge;
  @Nullable public GraphQLImage profileImageSmall;
  @Nullable public GraphQLImage profilePicture50;
  @Nullable public GraphQLImage profilePicture60;
  @Nullable public GraphQLImage profilePicture74;
  @Nullable public GraphQLImage profilePictureAsCover;
  @Nullable public GraphQLImage profilePictureHighRes;
  @Nullable public GraphQLPhoto profilePhoto;
  @Nullable public GraphQLImage profilePicLarge;
  @Nullable public GraphQLImage profilePicMedium;
  @Nullable public GraphQLImage profilePicSmall;
  @Nullable public GraphQLImage profilePicture;
  public boolean profilePictureIsSilhouette;
  @Nullable public GraphQLPageStarRatersConnection raters;
  @Nullable public GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
  @Nullable public GraphQLFocusedPhoto recentPhoto;
  @Nullable public GraphQLPageRecentPostersConnection recentPosters;
  @Nullable public GraphQLPageRecommendationsConnection recommendations;
  public ImmutableList<GraphQLRedirectionInfo> redirectionInfo;
  @Nullable public String relatedArticleTitle;
  @Nullable public GraphQLPageRoleSet roles;
  @Nullable public GraphQLTimelineAppCollection savedCollection;
  public GraphQLSecondarySubscribeStatus secondarySubscribeStatus =
    GraphQLSecondarySubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public ImmutableList<String> shortCategoryNames;
  public boolean shouldAskForMenu;
  public boolean shouldShowReviewsOnProfile;
  public boolean showVideoHub;
  @Nullable public GraphQLImage smallPictureUrl;
  @Nullable public GraphQLSportsDataMatchData sportsMatchData;
  @Nullable public GraphQLImage squareProfilePicBig;
  @Nullable public GraphQLImage squareProfilePicHuge;
  @Nullable public GraphQLImage squareProfilePicSmall;
  public GraphQLSubscribeStatus subscribeStatus =
    GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public GraphQLPageSuperCategoryType superCategoryType =
    GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable  public GraphQLPageRecommendationsConnection threeStarReviews;
  @Nullable public GraphQLStory timelinePinnedUnit;
  @Nullable public GraphQLTimelineSectionsConnection timelineSections;
  @Nullable public GraphQLNode topHeadlineObject;
  @Nullable public GraphQLTrendingTopicData trendingTopicData;
  @Nullable public String trendingTopicName;
  @Nullable public GraphQLPageRecommendationsConnection twoStarReviews ;
  @Nullable public GraphQLVideosConnection uploadedVideos;
  @Nullable public String urlString;
  @Nullable public String username;
  @Nullable public GraphQLPageVideoCollection videoCollection;
  public GraphQLClaimedAsClosedEnum viewerMarkedAsOpenOrClosed =
    GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public ImmutableList<String> viewerProfilePermissions;
  public int viewerRating;
  /**
   * viewerRating is a plain int, 0 in a fresh builder, and nothing here bounds its range.
   */
  @Nullable public GraphQLContactRecommendationField viewerRecommendation;
  public GraphQLSavedState viewerSavedState =
    GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
  public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
  @Nullable public GraphQLTimelineAppCollection viewerTimelineSavedCollection;
  @Nullable public GraphQLViewerVisitsConnection viewerVisits;
  public ImmutableList<String> websitesString;
  
  /**
   * Leaves every field at its declared default; fromPage calls this and then overwrites each
   * field.
   */
  public GraphQLPage$Builder() {
    Preconditions.checkState(this instanceof GraphQLPage$Builder);
  }
  
  /**
   * Copies state in one pass: first the buffer and position, then each field from its matching
   * getter, in roughly alphabetical order by field name. A field added to the builder needs a
   * matching line here; otherwise a builder made by this method carries that field's default
   * instead of the page's value.
   */
  public static GraphQLPage$Builder fromPage(GraphQLPage page)
  {
    GraphQLPage$Builder builder = new GraphQLPage$Builder();
    // The buffer and position are stored beside the field copies, and build passes them on as part
    // of this builder.
    builder.flatBuffer = page.getMutableFlatBuffer();
    builder.positionInFlatBuffer = page.getPositionInMutableFlatBuffer();
    // Each line stores the getter's result directly, with no null check, so a null from the page
    // stays null in the builder.
    builder.about = page.getAbout();
    builder.address = page.getAddress();
    builder.adminDisplayPreference = page.getAdminDisplayPreference();
    builder.adminInfo = page.getAdminInfo();
    builder.albums = page.getAlbums();
    builder.allPhones = page.getAllPhones();
    builder.androidUrlsString = page.getAndroidUrlsString();
    builder.attribution = page.getAttribution();
    builder.backgroundImageHigh = page.getBackgroundImageHigh();
    builder.backgroundImageLow = page.getBackgroundImageLow();
    builder.backgroundImageMedium = page.getBackgroundImageMedium();
    builder.bestDescription = page.getBestDescription();
    builder.bigPictureUrl = page.getBigPictureUrl();
    builder.businessInfo = page.getBusinessInfo();
    builder.canViewerClaim = page.getCanViewerClaim();
    builder.canViewerLike = page.getCanViewerLike();
    builder.canViewerMessage = page.getCanViewerMessage();
    builder.canViewerPost = page.getCanViewerPost();
    builder.canViewerPostPhotoToTimeline = page.getCanViewerPostPhotoToTimeline();
    builder.canViewerRate = page.getCanViewerRate();
    builder.categories = page.getCategories();
    builder.categoryIcon = page.getCategoryIcon();
    builder.categoryNames = page.getCategoryNames();
    builder.categoryType = page.getCategoryType();
    builder.childLocations = page.getChildLocations();
    builder.city = page.getCity();
    builder.contact = page.getContact();
    builder.contextItemInfoCards = page.getContextItemInfoCards();
    builder.contextItemRows = page.getContextItemRows();
    builder.contextualName = page.getContextualName();
    builder.coupons = page.getCoupons();
    builder.coverPhoto = page.getCoverPhoto();
    builder.defaultAdTargetSpec = page.getDefaultAdTargetSpec();
    builder.displayName = page.getDisplayName();
    builder.doesViewerLike = page.getDoesViewerLike();
    builder.emailAddresses = page.getEmailAddresses();
    builder.entityCardContextItems = page.getEntityCardContextItems();
    builder.entityCardSubtitle = page.getEntityCardSubtitle();
    builder.eventsCalendarCanViewerSubscribe = page.getEventsCalendarCanViewerSubscribe();
    builder.eventsCalendarSubscriberCount = page.getEventsCalendarSubscriberCount();
    builder.eventsCalendarSubscriptionStatus = page.getEventsCalendarSubscriptionStatus();
    builder.eventsOccurringHere = page.getEventsOccurringHere();
    builder.expressedAsPlace = page.getExpressedAsPlace();
    // The source getter is named getFacepile_single, unlike the field it fills.
    builder.facepileSingle = page.getFacepile_single();
    builder.featuredVideo = page.getFeaturedVideo();
    builder.firstSection = page.getFirstSection();
    builder.fiveStarReviews = page.getFiveStarReviews();
    builder.followupFeedUnits = page.getFollowupFeedUnits();
    builder.fourStarReviews = page.getFourStarReviews();
    builder.friendRecommendations = page.getFriendRecommendations();
    builder.friendsReviews = page.getFriendsReviews();
    builder.friendsWhoLike = page.getFriendsWhoLike();
    builder.friendsWhoVisited = page.getFriendsWhoVisited();
    builder.friendsYouMayInvite = page.getFriendsYouMayInvite();
    builder.fullName = page.getFullName();
    builder.groupItemCoverPhoto = page.getGroupItemCoverPhoto();
    builder.hours = page.getHours();
    builder.hugePictureUrl = page.getHugePictureUrl();
    builder.id = page.getId();
    builder.imageHighOrig = page.getImageHighOrig();
    builder.inlineActivities = page.getInlineActivities();
    builder.isAlwaysOpen = page.getIsAlwaysOpen();
    builder.isCommerce = page.getIsCommerce();
    builder.isGeoPage = page.getIsGeoPage();
    builder.isMessengerUser = page.getIsMessengerUser();
    builder.isOwned = page.getIsOwned();
    builder.isPermanentlyClosed = page.getIsPermanentlyClosed();
    builder.isVerified = page.getIsVerified();
    builder.isViewerNotifiedAbout = page.getIsViewerNotifiedAbout();
    builder.likedProfiles = page.getLikedProfiles();
    builder.location = page.getLocation();
    builder.mapBoundingBox = page.getMapBoundingBox();
    builder.mapZoomLevel = page.getMapZoomLevel();
    builder.menuInfo = page.getMenuInfo();
    builder.musicObject = page.getMusicObject();
    builder.name = page.getName();
    builder.nameSearchTokens = page.getNameSearchTokens();
    builder.neighborhoodName = page.getNeighborhoodName();
    builder.nonfriendRecommendations = page.getNonfriendRecommendations();
    builder.oneStarReviews = page.getOneStarReviews();
    builder.openGraphComposerPreview = page.getOpenGraphComposerPreview();
    builder.overallRating = page.getOverallRating();
    builder.overallStarRating = page.getOverallStarRating();
    builder.ownedEvents = page.getOwnedEvents();
    builder.pageInfoSections = page.getPageInfoSections();
    builder.pageLikers = page.getPageLikers();
    builder.pagePaymentOptions = page.getPagePaymentOptions();
    builder.pageVisits = page.getPageVisits();
    builder.pendingClaimsCount = page.getPendingClaimsCount();
    builder.permanentlyClosedStatus = page.getPermanentlyClosedStatus();
    builder.phoneNumber = page.getPhoneNumber();
    builder.photosTakenHere = page.getPhotosTakenHere();
    builder.photosTakenOf = page.getPhotosTakenOf();
    builder.placeType = page.getPlaceType();
    builder.postedItemPrivacyScope = page.getPostedItemPrivacyScope();
    builder.postedPhotos = page.getPostedPhotos();
    builder.preliminaryProfilePicture = page.getPreliminaryProfilePicture();
    builder.privacyOption = page.getPrivacyOption();
    builder.profileImageLarge = page.getProfileImageLarge();
    builder.profileImageSmall = page.getProfileImageSmall();
    builder.profilePicture50 = page.getProfilePicture50();
    builder.profilePicture60 = page.getProfilePicture60();
    builder.profilePicture74 = page.getProfilePicture74();
    builder.profilePictureAsCover = page.getProfilePictureAsCover();
    builder.profilePictureHighRes = page.getProfilePictureHighRes();
    builder.profilePhoto = page.getProfilePhoto();
    // The three profilePic fields are filled from getters named getProfile_pic_large,
    // getProfile_pic_medium and getProfile_pic_small.
    builder.profilePicLarge = page.getProfile_pic_large();
    builder.profilePicMedium = page.getProfile_pic_medium();
    builder.profilePicSmall = page.getProfile_pic_small();
    builder.profilePicture = page.getProfilePicture();
    builder.profilePictureIsSilhouette = page.getProfilePictureIsSilhouette();
    builder.raters = page.getRaters();
    builder.ratingPrivacyOptions = page.getRatingPrivacyOptions();
    builder.recentPhoto = page.getRecentPhoto();
    builder.recentPosters = page.getRecentPosters();
    builder.recommendations = page.getRecommendations();
    builder.redirectionInfo = page.getRedirectionInfo();
    builder.relatedArticleTitle = page.getRelatedArticleTitle();
    builder.roles = page.getRoles();
    builder.savedCollection = page.getSavedCollection();
    builder.secondarySubscribeStatus = page.getSecondarySubscribeStatus();
    builder.shortCategoryNames = page.getShortCategoryNames();
    builder.shouldAskForMenu = page.getShouldAskForMenu();
    builder.shouldShowReviewsOnProfile = page.getShouldShowReviewsOnProfile();
    builder.showVideoHub = page.getShowVideoHub();
    builder.smallPictureUrl = page.getSmallPictureUrl();
    builder.sportsMatchData = page.getSportsMatchData();
    builder.squareProfilePicBig = page.getSquareProfilePicBig();
    builder.squareProfilePicHuge = page.getSquareProfilePicHuge();
    builder.squareProfilePicSmall = page.getSquareProfilePicSmall();
    builder.subscribeStatus = page.getSubscribeStatus();
    builder.superCategoryType = page.getSuperCategoryType();
    builder.threeStarReviews = page.getThreeStarReviews();
    builder.timelinePinnedUnit = page.getTimelinePinnedUnit();
    builder.timelineSections = page.getTimelineSections();
    builder.topHeadlineObject = page.getTopHeadlineObject();
    builder.trendingTopicData = page.getTrendingTopicData();
    builder.trendingTopicName = page.getTrendingTopicName();
    builder.twoStarReviews = page.getTwoStarReviews();
    builder.uploadedVideos = page.getUploadedVideos();
    builder.urlString = page.getUrlString();
    builder.username = page.getUsername();
    builder.videoCollection = page.getVideoCollection();
    builder.viewerMarkedAsOpenOrClosed = page.getViewerMarkedAsOpenOrClosed();
    builder.viewerProfilePermissions = page.getViewerProfilePermissions();
    builder.viewerRating = page.getViewerRating();
    builder.viewerRecommendation = page.getViewerRecommendation();
    builder.viewerSavedState = page.getViewerSavedState();
    builder.viewerTimelineCollectionsContaining = page.getViewerTimelineCollectionsContaining();
    builder.viewerTimelineCollectionsSupported = page.getViewerTimelineCollectionsSupported();
    builder.viewerTimelineSavedCollection = page.getViewerTimelineSavedCollection();
    builder.viewerVisits = page.getViewerVisits();
    builder.websitesString = page.getWebsitesString();
    // Later setter calls assign only this builder's fields, so they change what build receives and
    // leave the page object this method read from unchanged.
    return builder;
  }

  /**
   * Like every setter here, this one assigns one field and returns this so calls chain. For
   * example, fromPage(page).setName(newName).setIsVerified(true).build() hands the constructor a
   * builder whose name and isVerified hold the new values and whose other fields hold what page's
   * getters returned.
   */
  public final GraphQLPage$Builder setAdminInfo(@Nullable GraphQLPageAdminInfo adminInfo) {
    this.adminInfo = adminInfo;
    return this;
  }

  public final GraphQLPage$Builder setAllPhones(ImmutableList<GraphQLPhone> allPhones) {
    this.allPhones = allPhones;
    return this;
  }

  /**
   * The three background image sizes are set independently, and nothing keeps High, Medium and Low
   * consistent with one another.
   */
  public final GraphQLPage$Builder setBackgroundImageHigh(@Nullable GraphQLImage backgroundImageHigh) {
    this.backgroundImageHigh = backgroundImageHigh;
    return this;
  }

  public final GraphQLPage$Builder setBackgroundImageLow(@Nullable GraphQLImage backgroundImageLow) {
    this.backgroundImageLow = backgroundImageLow;
    return this;
  }

  public final GraphQLPage$Builder setBackgroundImageMedium(@Nullable GraphQLImage backgroundImageMedium) {
    this.backgroundImageMedium = backgroundImageMedium;
    return this;
  }

  /**
   * Viewer capability flags are plain booleans, and setting one leaves the rest unchanged;
   * granting canViewerPost, for example, does not change canViewerPostPhotoToTimeline.
   */
  public final GraphQLPage$Builder setCanViewerMessage(boolean canViewerMessage) {
    this.canViewerMessage = canViewerMessage;
    return this;
  }

  public final GraphQLPage$Builder setCanViewerPost(boolean canViewerPost) {
    this.canViewerPost = canViewerPost;
    return this;
  }

  public final GraphQLPage$Builder setCanViewerPostPhotoToTimeline(boolean canViewerPostPhotoToTimeline) {
    this.canViewerPostPhotoToTimeline = canViewerPostPhotoToTimeline;
    return this;
  }

  /**
   * Changes only categoryNames; categories and shortCategoryNames have no setters and change only
   * when their public fields are assigned.
   */
  public final GraphQLPage$Builder setCategoryNames(ImmutableList<String> categoryNames) {
    this.categoryNames = categoryNames;
    return this;
  }

  public final GraphQLPage$Builder setCoverPhoto(@Nullable GraphQLFocusedPhoto coverPhoto) {
    this.coverPhoto = coverPhoto;
    return this;
  }

  public final GraphQLPage$Builder setEmailAddresses(ImmutableList<String> emailAddresses) {
    this.emailAddresses = emailAddresses;
    return this;
  }

  public final GraphQLPage$Builder setEntityCardContextItems(@Nullable GraphQLEntityCardContextItemsConnection entityCardContextItems) {
    this.entityCardContextItems = entityCardContextItems;
    return this;
  }

  public final GraphQLPage$Builder setEventsCalendarCanViewerSubscribe(boolean eventsCalendarCanViewerSubscribe) {
    this.eventsCalendarCanViewerSubscribe = eventsCalendarCanViewerSubscribe;
    return this;
  }

  public final GraphQLPage$Builder setEventsCalendarSubscriptionStatus(GraphQLEventsCalendarSubscriptionStatus eventsCalendarSubscriptionStatus) {
    this.eventsCalendarSubscriptionStatus = eventsCalendarSubscriptionStatus;
    return this;
  }

  public final GraphQLPage$Builder setFirstSection(@Nullable GraphQLTimelineSectionsConnection firstSection) {
    this.firstSection = firstSection;
    return this;
  }

  /**
   * Nothing ties id to flatBuffer or positionInFlatBuffer, so changing it on a builder from
   * fromPage leaves the old buffer and position in place.
   */
  public final GraphQLPage$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public final GraphQLPage$Builder setIsMessengerUser(boolean isMessengerUser) {
    this.isMessengerUser = isMessengerUser;
    return this;
  }

  public final GraphQLPage$Builder setIsVerified(boolean isVerified) {
    this.isVerified = isVerified;
    return this;
  }

  public final GraphQLPage$Builder setLikedProfiles(@Nullable GraphQLLikedProfilesConnection likedProfiles) {
    this.likedProfiles = likedProfiles;
    return this;
  }

  /**
   * name, displayName, fullName, contextualName and username are separate fields, and this setter
   * touches only name.
   */
  public final GraphQLPage$Builder setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  /**
   * Tokens are not derived from name here, so after setName the old tokens stay until this setter
   * is also called.
   */
  public final GraphQLPage$Builder setNameSearchTokens(ImmutableList<String> nameSearchTokens) {
    this.nameSearchTokens = nameSearchTokens;
    return this;
  }

  public final GraphQLPage$Builder setOwnedEvents(@Nullable GraphQLOwnedEventsConnection ownedEvents) {
    this.ownedEvents = ownedEvents;
    return this;
  }

  public final GraphQLPage$Builder setPageLikers(@Nullable GraphQLPageLikersConnection pageLikers) {
    this.pageLikers = pageLikers;
    return this;
  }

  /**
   * Each picture size is its own field; setting profileImageLarge leaves profilePicLarge,
   * squareProfilePicBig and the other sizes as they were.
   */
  public final GraphQLPage$Builder setProfileImageLarge(@Nullable GraphQLImage profileImageLarge) {
    this.profileImageLarge = profileImageLarge;
    return this;
  }

  public final GraphQLPage$Builder setProfileImageSmall(@Nullable GraphQLImage profileImageSmall) {
    this.profileImageSmall = profileImageSmall;
    return this;
  }

  /**
   * Numbered picture setters exist for 60 and 74 only; profilePicture50 changes only through its
   * public field.
   */
  public final GraphQLPage$Builder setProfilePicture60(@Nullable GraphQLImage profilePicture60) {
    this.profilePicture60 = profilePicture60;
    return this;
  }

  public final GraphQLPage$Builder setProfilePicture74(@Nullable GraphQLImage profilePicture74) {
    this.profilePicture74 = profilePicture74;
    return this;
  }

  public final GraphQLPage$Builder setProfilePhoto(@Nullable GraphQLPhoto profilePhoto) {
    this.profilePhoto = profilePhoto;
    return this;
  }

  public final GraphQLPage$Builder setProfilePicture(@Nullable GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return this;
  }

  /**
   * The flag is stored apart from profilePicture, so setting a new picture does not reset it.
   */
  public final GraphQLPage$Builder setProfilePictureIsSilhouette(boolean profilePictureIsSilhouette) {
    this.profilePictureIsSilhouette = profilePictureIsSilhouette;
    return this;
  }

  /**
   * Independent of subscribeStatus; each status enum has its own setter, and nothing keeps the two
   * consistent.
   */
  public final GraphQLPage$Builder setSecondarySubscribeStatus(GraphQLSecondarySubscribeStatus secondarySubscribeStatus) {
    this.secondarySubscribeStatus = secondarySubscribeStatus;
    return this;
  }

  public final GraphQLPage$Builder setSquareProfilePicBig(@Nullable GraphQLImage squareProfilePicBig) {
    this.squareProfilePicBig = squareProfilePicBig;
    return this;
  }

  public final GraphQLPage$Builder setSquareProfilePicHuge(@Nullable GraphQLImage squareProfilePicHuge) {
    this.squareProfilePicHuge = squareProfilePicHuge;
    return this;
  }

  public final GraphQLPage$Builder setSquareProfilePicSmall(@Nullable GraphQLImage squareProfilePicSmall) {
    this.squareProfilePicSmall = squareProfilePicSmall;
    return this;
  }

  public final GraphQLPage$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
    return this;
  }

  /**
   * firstSection and timelineSections share a type but are set separately, so changing one does
   * not update the other.
   */
  public final GraphQLPage$Builder setTimelineSections(@Nullable GraphQLTimelineSectionsConnection timelineSections) {
    this.timelineSections = timelineSections;
    return this;
  }

  /**
   * Stored as a plain string; no parsing or format check is done.
   */
  public final GraphQLPage$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return this;
  }

  /**
   * Passes the whole builder, with a byte argument of 0, to a new GraphQLPage. The builder is not
   * reset, so each call, including one after further setter calls, creates another page from the
   * builder's current fields.
   */
  public final GraphQLPage build()
  {
    return new GraphQLPage(this, (byte) 0);
  }
}
