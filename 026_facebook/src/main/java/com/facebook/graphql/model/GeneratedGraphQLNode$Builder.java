/*
 * Holds a GraphQLNode's field values in mutable public slots so a node can be assembled step by
 * step and then turned into a GraphQLNode by build. Values come in two ways. fromNode copies an
 * existing node's fields into a fresh GraphQLNode$Builder, and the chained setters or direct field
 * writes fill or override single values. build passes the whole builder to the GraphQLNode
 * constructor and, if the result implements Postprocessable, calls postProcess before returning
 * it. The usual order is fromNode or construction, then setters, then build. Build itself writes
 * no builder field, so the same builder can be built again after further changes.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLClaimedAsClosedEnum;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLGroupPostStatus;
import com.facebook.graphql.enums.GraphQLGroupPushSubscriptionLevel;
import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.enums.GraphQLMusicType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.enums.GraphQLTimelineAppCollectionStyle;
import com.facebook.graphql.enums.GraphQLTimelineAppSectionType;
import com.facebook.graphql.enums.GraphQLTimelineContactItemType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder for GraphQLNode. Every field is public, so code can read or assign it directly
 * as well as through the setters below. The constructor accepts only instances of the
 * GraphQLNode$Builder subclass, which is what lets every setter cast `this` to that type. The
 * class has no synchronization, so one instance should not be filled from several threads at once.
 */
public class GeneratedGraphQLNode$Builder {
  /**
   * Nullable reference fields start as null, and build passes null through as it is. Nothing in
   * this class replaces a null reference field with a default value.
   */
  @Nullable
  public GraphQLTextWithEntities about;

  /**
   * Lists are held as Guava ImmutableList. A builder and any node given the same list share one
   * instance, and neither side can add or remove elements. Null, not an empty list, is the
   * starting state, and the two are kept distinct.
   */
  @Nullable
  public ImmutableList<GraphQLStoryActionLink> actionLinks;

  @Nullable
  public ImmutableList<GraphQLOpenGraphAction> actions;

  /**
   * Plain strings are stored as given. An empty string and null stay distinct, and no format or
   * length is checked anywhere in this class.
   */
  @Nullable
  public String activitySuggestedPrivacy;

  @Nullable
  public ImmutableList<GraphQLActor> actors;

  /**
   * Primitive long, so it starts at 0 and cannot express absence. A builder that never sets it and
   * one that sets 0 hand build the same value. No unit or range is enforced.
   */
  public long addedTime;

  @Nullable
  public GraphQLStreetAddress address;

  @Nullable
  public GraphQLPageAdminDisplayPreference adminDisplayPreference;

  @Nullable
  public GraphQLPageAdminInfo adminInfo;

  @Nullable
  public GraphQLAlbum album;

  @Nullable
  public GraphQLPhoto albumCoverPhoto;

  /**
   * Enum-typed fields start at the UNSET_OR_UNRECOGNIZED_ENUM_VALUE sentinel instead of null. A
   * fresh builder therefore hands build a non-null value unless a caller writes null, either
   * directly, through a setter, or by fromNode copying a null from its source node.
   */
  public GraphQLPhotosAlbumAPIType albumType = GraphQLPhotosAlbumAPIType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLAlbumsConnection albums;

  @Nullable
  public ImmutableList<GraphQLPhone> allPhones;

  @Nullable
  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection allUsers;

  @Nullable
  public String alternateName;

  @Nullable
  public GraphQLAndroidAppConfig androidAppConfig;

  @Nullable
  public String androidStoreUrlString;

  /**
   * This list of strings is stored unchanged. Nothing here checks that its entries are well-formed
   * URLs or removes duplicates, so a list holding the same string twice keeps both entries.
   */
  @Nullable
  public ImmutableList<String> androidUrlsString;

  @Nullable
  public ImmutableList<String> appCenterCategories;

  @Nullable
  public GraphQLImage appCenterCoverImage;

  @Nullable
  public ImmutableList<GraphQLTimelineAppCollection> appCollections;

  @Nullable
  public GraphQLApplication application;

  @Nullable
  public ImmutableList<GraphQLStoryActionLink> attachedActionLinks;

  @Nullable
  public GraphQLStory attachedStory;

  @Nullable
  public ImmutableList<GraphQLStoryAttachment> attachments;

  @Nullable
  public ImmutableList<GraphQLAttributionEntry> attribution;

  @Nullable
  public GraphQLActor author;

  /**
   * Primitive double that defaults to 0.0. Nothing bounds it, so 4.5, 0.0 and -1.0 are all stored
   * exactly as assigned.
   */
  public double averageStarRating;

  @Nullable
  public ImmutableList<GraphQLImage> bannerLogo;

  @Nullable
  public GraphQLTextWithEntities bestDescription;

  /**
   * Each picture size has its own field (bigPictureUrl, hugePictureUrl, smallPictureUrl). Setting
   * one never fills or changes the others.
   */
  @Nullable
  public GraphQLImage bigPictureUrl;

  @Nullable
  public GraphQLTextWithEntities bioText;

  @Nullable
  public GraphQLDate birthdate;

  @Nullable
  public GraphQLTextWithEntities body;

  @Nullable
  public String brand;

  @Nullable
  public ImmutableList<GraphQLBusinessInfo> businessInfo;

  @Nullable
  public ImmutableList<GraphQLBylineFragment> bylines;

  @Nullable
  public String cacheId;

  /**
   * Boolean permission and state flags like this one default to false. After build, an unset flag
   * cannot be told apart from an explicit false.
   */
  public boolean canEditCaption;

  public boolean canGuestsInviteFriends;

  public boolean canShowNativeMobileFriendInviter;

  public boolean canUpload;

  public boolean canViewMembers;

  public boolean canViewerAddTags;

  public boolean canViewerAppendPhotos;

  public boolean canViewerComment;

  public boolean canViewerCommentWithPhoto;

  public boolean canViewerDelete;

  public boolean canViewerEdit;

  public boolean canViewerEditTag;

  public boolean canViewerInvite;

  public boolean canViewerJoin;

  public boolean canViewerLike;

  public boolean canViewerMessage;

  public boolean canViewerPoke;

  public boolean canViewerPost;

  public boolean canViewerPostPhotoToTimeline;

  public boolean canViewerRate;

  public boolean canViewerSendGift;

  public boolean canViewerSubscribe;

  public boolean canViewerUntag;

  @Nullable
  public String canvasUrlString;

  @Nullable
  public ImmutableList<String> categories;

  @Nullable
  public ImmutableList<String> categoryNames;

  /**
   * Starts at the sentinel, like the other enum fields. fromNode overwrites it with whatever the
   * source node holds, which may be null.
   */
  public GraphQLPageCategoryType categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLPageChildLocationsConnection childLocationsWithViewerLocation;

  @Nullable
  public GraphQLPageChildLocationsConnection childLocationsWithoutViewerLocation;

  @Nullable
  public String chooseSkuLine;

  @Nullable
  public String chooseSkuSentence;

  @Nullable
  public GraphQLTimelineAppCollectionsConnection collections;

  @Nullable
  public String color;

  @Nullable
  public GraphQLCommentsConnection comments;

  @Nullable
  public String conciseDescription;

  @Nullable
  public GraphQLContact contact;

  @Nullable
  public ImmutableList<GraphQLActor> contributors;

  @Nullable
  public GraphQLPageCouponsConnection coupons;

  @Nullable
  public GraphQLFocusedPhoto coverPhoto;

  /**
   * Kept separate from creationTime and addedTime. fromNode copies each from its own source field,
   * and nothing here keeps the three consistent.
   */
  public long createdTime;

  @Nullable
  public GraphQLStory creationStory;

  public long creationTime;

  @Nullable
  public String curationSearchPlaceholder;

  @Nullable
  public String curationTitle;

  @Nullable
  public String curationUrlString;

  @Nullable
  public GraphQLCurrencyQuantity currentPrice;

  @Nullable
  public String description;

  @Nullable
  public ImmutableList<GraphQLAttributionEntry> descriptionAttribution;

  @Nullable
  public String detailedDescription;

  @Nullable
  public GraphQLDiscoveryCardsConnection discoveryCards;

  @Nullable
  public GraphQLTextWithEntities displayExplanation;

  @Nullable
  public String displayName;

  public boolean doesViewerLike;

  @Nullable
  public GraphQLEditHistoryConnection editHistory;

  @Nullable
  public ImmutableList<String> emailAddresses;

  @Nullable
  public GraphQLPage employer;

  @Nullable
  public ImmutableList<GraphQLEntityCardAction> entityCardActions;

  @Nullable
  public GraphQLImage entityCardImage;

  @Nullable
  public GraphQLTextWithEntities entityCardSubtitle;

  @Nullable
  public String eventBuyTicketDisplayUrlString;

  @Nullable
  public String eventBuyTicketUrlString;

  @Nullable
  public GraphQLFocusedPhoto eventCoverPhoto;

  @Nullable
  public GraphQLActor eventCreator;

  @Nullable
  public GraphQLTextWithEntities eventDescription;

  @Nullable
  public GraphQLEventMembersConnection eventMembers;

  @Nullable
  public GraphQLPlace eventPlace;

  public GraphQLEventVisibility eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLPlace explicitPlace;

  public boolean expressedAsPlace;

  @Nullable
  public GraphQLPhotoFaceBoxesConnection faceBoxes;

  @Nullable
  public GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;

  @Nullable
  public GraphQLFeaturedFriendsConnection featuredFriends;

  @Nullable
  public GraphQLFeedback feedback;

  @Nullable
  public GraphQLGraphSearchQueryFilterValuesConnection filterValues;

  @Nullable
  public GraphQLTimelineSectionsConnection firstSection;

  @Nullable
  public GraphQLVect2 focus;

  @Nullable
  public GraphQLFollowUpFeedUnitsConnection followupFeedUnits;

  /**
   * friendEventMembers and friendEventMembersFirst5 are independent fields of the same connection
   * type. Neither is derived from or trimmed to match the other here.
   */
  @Nullable
  public GraphQLEventMembersConnection friendEventMembers;

  @Nullable
  public GraphQLEventMembersConnection friendEventMembersFirst5;

  @Nullable
  public GraphQLPageRecommendationsConnection friendRecommendations;

  @Nullable
  public GraphQLFriendsConnection friends;

  @Nullable
  public GraphQLFriendsHereNowConnection friendsHereNow;

  @Nullable
  public GraphQLTextWithEntities friendsHereNowSocialContext;

  @Nullable
  public GraphQLFriendsWhoLikeConnection friendsWhoLike;

  @Nullable
  public GraphQLFriendsWhoRecentlyUsedAppConnection friendsWhoRecentlyUsed;

  @Nullable
  public GraphQLFriendsWhoVisitedConnection friendsWhoVisited;

  @Nullable
  public GraphQLFriendsYouMayInviteConnection friendsYouMayInvite;

  /**
   * Starts at the sentinel rather than null. A builder created directly and never given a status
   * passes UNSET_OR_UNRECOGNIZED_ENUM_VALUE to the node.
   */
  public GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public String fullDescription;

  @Nullable
  public ImmutableList<GraphQLImage> fullImages;

  @Nullable
  public String fullName;

  public GraphQLGender gender = GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLTextWithEntities globalUsageSummarySentence;

  @Nullable
  public String graphApiWriteId;

  @Nullable
  public String groupCoverPrimaryColor;

  @Nullable
  public String groupCoverSecondaryColor;

  @Nullable
  public GraphQLMultiBackgroundIcon groupIcon;

  @Nullable
  public GraphQLMediaSet groupMediaset;

  @Nullable
  public GraphQLGroupMembersConnection groupMembers;

  /**
   * Another primitive flag that defaults to false. setters exist for only some flags in this
   * class, and the rest must be assigned directly through the public field.
   */
  public boolean hasComprehensiveTitle;

  public boolean hasImpressum;

  public boolean hasViewerCommentedRecently;

  public boolean hasViewerSaved;

  @Nullable
  public String hideableToken;

  @Nullable
  public ImmutableList<GraphQLTimeRange> hours;

  @Nullable
  public GraphQLImage hugePictureUrl;

  @Nullable
  public GraphQLIcon icon;

  @Nullable
  public GraphQLImage iconImage;

  /**
   * Holds the node's id under the name nodeId. fromNode fills it from node.id, and setNodeId
   * writes it, so code that looks for an id on the builder must read or write nodeId.
   */
  @Nullable
  public String nodeId;

  /**
   * The image variants below (imageHigh, imageLow, imageMedium, imagePreview, imageTiny) are
   * separate slots. Each has its own setter, and none is computed from another.
   */
  @Nullable
  public GraphQLImage image;

  @Nullable
  public GraphQLImage imageHigh;

  @Nullable
  public GraphQLImage imageLow;

  @Nullable
  public GraphQLImage imageMedium;

  @Nullable
  public GraphQLImage imagePreview;

  @Nullable
  public GraphQLImage imageTiny;

  @Nullable
  public GraphQLPlace implicitPlace;

  @Nullable
  public String ineligibilityReason;

  @Nullable
  public GraphQLInlineActivitiesConnection inlineActivities;

  @Nullable
  public GraphQLStoryInsights insights;

  @Nullable
  public GraphQLInteractorsConnection interactors;

  /**
   * Flags from here through isVisitable are independent booleans. For example, isPermanentlyClosed
   * is not derived from permanentlyClosedStatus, and both are copied and stored separately.
   */
  public boolean isAllDay;

  public boolean isAlwaysOpen;

  public boolean isCanceled;

  public boolean isDisturbing;

  public boolean isFacebookApp;

  public boolean isGame;

  public boolean isGeoPage;

  public boolean isMarkedAsSpam;

  public boolean isMusicItem;

  public boolean isOnSale;

  public boolean isOnViewerContactList;

  public boolean isOwned;

  public boolean isPermanentlyClosed;

  public boolean isVerified;

  public boolean isViewerAdmin;

  public boolean isViewerFriend;

  public boolean isViewerNotifiedAbout;

  public boolean isViewerSubscribed;

  public boolean isVisitable;

  /**
   * itemPrice and currentPrice are separate GraphQLCurrencyQuantity references. Assigning one
   * leaves the other untouched.
   */
  @Nullable
  public GraphQLCurrencyQuantity itemPrice;

  public GraphQLTimelineContactItemType itemType = GraphQLTimelineContactItemType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLTimelineAppCollectionItemsConnection items;

  @Nullable
  public String label;

  @Nullable
  public String legacyApiPostId;

  @Nullable
  public String legacyApiStoryId;

  @Nullable
  public GraphQLTextWithEntities likeSentence;

  @Nullable
  public GraphQLLikedProfilesConnection likedProfiles;

  @Nullable
  public GraphQLLikersOfContentConnection likers;

  @Nullable
  public String livePermalinkTimeRangeSentence;

  @Nullable
  public String livePermalinkTimeRangeSubtitle;

  @Nullable
  public GraphQLLocation location;

  @Nullable
  public ImmutableList<GraphQLLocation> mapPoints;

  /**
   * Plain int that defaults to 0. No zoom range is applied here.
   */
  public int mapZoomLevel;

  /**
   * maxPrice and minPrice are held independently, and neither is checked against the other.
   * minPrice 50 with maxPrice 10 is stored unchanged and passed to build.
   */
  public int maxPrice;

  @Nullable
  public GraphQLMediaSetMediaConnection media;

  @Nullable
  public GraphQLPageMenuInfo menuInfo;

  @Nullable
  public GraphQLTextWithEntities message;

  @Nullable
  public GraphQLContact messengerContact;

  public int minPrice;

  @Nullable
  public String mobileCanvasUrlString;

  public long modifiedTime;

  @Nullable
  public GraphQLOpenGraphObject musicObject;

  public GraphQLMusicType musicType = GraphQLMusicType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public ImmutableList<GraphQLOpenGraphObject> musicians;

  public boolean mustPickSku;

  @Nullable
  public GraphQLMutualFriendsConnection mutualFriends;

  @Nullable
  public String name;

  @Nullable
  public GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;

  @Nullable
  public GraphQLPageRecommendationsConnection nonfriendRecommendations;

  @Nullable
  public GraphQLStoryAttachment openGraphComposerPreview;

  @Nullable
  public GraphQLOpenGraphMetadata openGraphMetadata;

  /**
   * A nested GraphQLNode. fromNode copies only the reference, so the builder and its source node
   * point at the same nested object rather than separate copies.
   */
  @Nullable
  public GraphQLNode openGraphNode;

  @Nullable
  public String openTableId;

  @Nullable
  public GraphQLEventMembersConnection otherEventMembers;

  /**
   * A primitive double, distinct from overallStarRating below, which is an object reference. The
   * two are copied and stored separately.
   */
  public double overallRating;

  @Nullable
  public GraphQLRating overallStarRating;

  @Nullable
  public GraphQLOwnedEventsConnection ownedEvents;

  @Nullable
  public GraphQLActor owner;

  @Nullable
  public GraphQLPage page;

  @Nullable
  public ImmutableList<GraphQLPageInfoSection> pageInfoSections;

  @Nullable
  public GraphQLPageLikersConnection pageLikers;

  /**
   * A list of enum values. Unlike the single enum fields, it has no sentinel default and starts as
   * null.
   */
  @Nullable
  public ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;

  @Nullable
  public GraphQLPageVisitsConnection pageVisits;

  @Nullable
  public GraphQLGroup parentGroup;

  @Nullable
  public GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;

  public GraphQLPermanentlyClosedStatus permanentlyClosedStatus = GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLPhoneNumber phoneNumber;

  @Nullable
  public GraphQLName phoneticName;

  @Nullable
  public GraphQLPhotosTakenHereConnection photosTakenHere;

  @Nullable
  public GraphQLPhotosTakenOfConnection photosTakenOf;

  public GraphQLPlaceType placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public String plainBody;

  @Nullable
  public GraphQLPrivacyScope postedItemPrivacyScope;

  @Nullable
  public GraphQLPostedPhotosConnection postedPhotos;

  @Nullable
  public ImmutableList<GraphQLAudio> previewUrls;

  @Nullable
  public String priceRangeDescription;

  @Nullable
  public GraphQLNode primaryObjectNode;

  @Nullable
  public GraphQLPrivacyScope privacyScope;

  @Nullable
  public String privacyUrlString;

  @Nullable
  public GraphQLPhoto profilePhoto;

  @Nullable
  public GraphQLImage profilePicture;

  @Nullable
  public GraphQLImage profilePictureHighRes;

  /**
   * Independent of profilePicture. Setting the picture does not update this flag, and setting the
   * flag does not touch the picture.
   */
  public boolean profilePictureIsSilhouette;

  @Nullable
  public GraphQLPagePostPromotionInfo promotionInfo;

  @Nullable
  public GraphQLGraphSearchQueryTitle queryTitle;

  @Nullable
  public GraphQLPageStarRatersConnection raters;

  @Nullable
  public GraphQLRating rating;

  @Nullable
  public GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;

  @Nullable
  public GraphQLTextWithEntities ratingTitle;

  @Nullable
  public GraphQLEvent recentEvent;

  @Nullable
  public GraphQLFocusedPhoto recentPhoto;

  @Nullable
  public GraphQLPageRecentPostersConnection recentPosters;

  @Nullable
  public ImmutableList<GraphQLRedirectionInfo> redirectionInfo;

  @Nullable
  public ImmutableList<String> renderModes;

  @Nullable
  public GraphQLReportInfo reportInfo;

  @Nullable
  public GraphQLActor representedProfile;

  @Nullable
  public GraphQLInfoRequestFieldsConnection requestableFields;

  @Nullable
  public GraphQLPageRoleSet roles;

  @Nullable
  public GraphQLStorySaveInfo saveInfo;

  @Nullable
  public GraphQLTimelineAppCollection savedCollection;

  @Nullable
  public GraphQLPage school;

  @Nullable
  public GraphQLPage schoolClass;

  @Nullable
  public ImmutableList<GraphQLImage> screenshotsAndroid;

  @Nullable
  public ImmutableList<GraphQLImage> screenshotsMobileWeb;

  @Nullable
  public ImmutableList<GraphQLStoryActionLink> secondaryActions;

  /**
   * Starts at the sentinel, like the other single enum fields. It can be overwritten only by
   * direct assignment or by fromNode, because this class declares no setter for it.
   */
  public GraphQLTimelineAppSectionType sectionType = GraphQLTimelineAppSectionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLSeenByConnection seenBy;

  public GraphQLStorySeenState seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public boolean senderMustPrepay;

  @Nullable
  public GraphQLContactsSetItemsConnection setItems;

  @Nullable
  public GraphQLEntity shareable;

  @Nullable
  public ImmutableList<String> shortCategoryNames;

  @Nullable
  public String shortDescription;

  @Nullable
  public GraphQLTextWithEntities shortSummary;

  public boolean shouldShowReviewsOnProfile;

  @Nullable
  public GraphQLSimilarPagesConnection similarPages;

  @Nullable
  public GraphQLGiftProductSkusConnection skus;

  @Nullable
  public GraphQLImage smallPictureUrl;

  @Nullable
  public GraphQLTextWithEntities socialContext;

  @Nullable
  public GraphQLTextWithEntities socialContextForNonLikingViewer;

  @Nullable
  public GraphQLTextWithEntities socialUsageSummarySentence;

  @Nullable
  public String sourceUrlString;

  @Nullable
  public GraphQLSponsoredData sponsoredData;

  @Nullable
  public ImmutableList<String> spotlightLocalsSnippets;

  @Nullable
  public GraphQLImage squareLogo;

  @Nullable
  public String standaloneUrlString;

  @Nullable
  public GraphQLStoriesAtChildPagesConnection storiesAtChildPages;

  @Nullable
  public GraphQLName structuredName;

  @Nullable
  public ImmutableList<GraphQLTimelineAppCollectionStyle> styleList;

  public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /**
   * substories and substoryCount below are separate fields. A list of 3 stories with substoryCount
   * 0 passes through to build unchanged, because neither field is derived from the other.
   */
  @Nullable
  public ImmutableList<GraphQLStory> substories;

  /**
   * Plain int that defaults to 0. It is not recalculated from the size of substories.
   */
  public int substoryCount;

  @Nullable
  public GraphQLTextWithEntities suffix;

  @Nullable
  public GraphQLPlace suggestedPlace;

  @Nullable
  public GraphQLTimelineAppCollectionSuggestionsConnection suggestions;

  @Nullable
  public GraphQLTimelineAppCollectionSuggestionsConnection suggestionsSearchResults;

  @Nullable
  public GraphQLTextWithEntities summary;

  public GraphQLPageSuperCategoryType superCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public boolean supportsEventStories;

  public boolean supportsRankedComments;

  public boolean supportsSuggestions;

  @Nullable
  public String surveyStartUrlString;

  @Nullable
  public GraphQLTaggableActivitySuggestionsConnection taggableActivitySuggestions;

  @Nullable
  public GraphQLPhotoTagsConnection tags;

  @Nullable
  public String termsOfServiceUrlString;

  @Nullable
  public GraphQLOpenGraphMetadata thirdPartyOwner;

  @Nullable
  public ImmutableList<GraphQLImage> thumbImages;

  @Nullable
  public GraphQLEventTimeRange timeRange;

  @Nullable
  public String timeRangeSentence;

  @Nullable
  public GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;

  @Nullable
  public GraphQLTimelineContextListItemsConnection timelineContextItems;

  @Nullable
  public GraphQLMediaSet timelineCoverCarouselMediaset;

  @Nullable
  public GraphQLTimelineMomentsConnection timelineMoments;

  @Nullable
  public GraphQLStory timelinePinnedUnit;

  @Nullable
  public GraphQLTimelineSectionsConnection timelineSections;

  @Nullable
  public GraphQLTimelineStoriesConnection timelineStories;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public GraphQLProfile to;

  @Nullable
  public GraphQLTopLevelCommentsConnection topLevelComments;

  @Nullable
  public GraphQLStoryTopicsContext topicsContext;

  @Nullable
  public String tracking;

  @Nullable
  public GraphQLFocusedPhoto treehouseheaderCoverPhoto;

  @Nullable
  public GraphQLProfile underlyingAdminCreator;

  @Nullable
  public String urlString;

  @Nullable
  public GraphQLActor via;

  @Nullable
  public GraphQLPage viewerActsAsPage;

  public boolean viewerActsAsProfile;

  /**
   * Primitive double that defaults to 0.0. No range is enforced, so any double, including negative
   * values, is stored.
   */
  public double viewerAffinity;

  @Nullable
  public GraphQLTextWithEntities viewerDoesNotLikeSentence;

  /**
   * Starts at the sentinel. fromNode replaces it with the source node's value, and this class
   * declares no setter for it.
   */
  public GraphQLEventGuestStatus viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public boolean viewerHasAuthorized;

  @Nullable
  public ImmutableList<GraphQLActor> viewerInviters;

  public GraphQLGroupJoinState viewerJoinState = GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLTextWithEntities viewerLikesSentence;

  public GraphQLClaimedAsClosedEnum viewerMarkedAsOpenOrClosed = GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public GraphQLGroupPostStatus viewerPostStatus = GraphQLGroupPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public ImmutableList<String> viewerProfilePermissions;

  public GraphQLGroupPushSubscriptionLevel viewerPushSubscriptionLevel = GraphQLGroupPushSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /**
   * Primitive int that defaults to 0. A viewer rating that was never set and a rating of 0 look
   * the same after build.
   */
  public int viewerRating;

  @Nullable
  public GraphQLContactRecommendationField viewerRecommendation;

  public GraphQLSavedState viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public GraphQLGroupSubscriptionLevel viewerSubscriptionLevel = GraphQLGroupSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;

  @Nullable
  public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;

  @Nullable
  public GraphQLTimelineAppCollection viewerTimelineSavedCollection;

  @Nullable
  public GraphQLViewerVisitsConnection viewerVisits;

  public GraphQLGroupVisibility visibility = GraphQLGroupVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public ImmutableList<String> websitesString;

  @Nullable
  public ImmutableList<GraphQLProfile> with;

  @Nullable
  public GraphQLPage workProject;

  /**
   * Plain int that defaults to 0. It is not checked against any calendar range.
   */
  public int year;

  @Nullable
  public GraphQLTimelineYearOverview yearOverview;

  /**
   * Unlike the single-valued fields typed from the enums package, which start at
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE, this one starts explicitly null. build receives null unless
   * fromNode or setObjectType supplies a value.
   */
  @Nullable
  public GraphQLObjectType objectType = null;

  /**
   * Creates a GraphQLNode$Builder and fills it from node with one plain assignment per field, so a
   * modified copy can be built while node itself stays unchanged. References are shared, not
   * cloned: lists, nested objects and nested nodes in the result are the same instances node
   * holds. A null node throws NullPointerException at the first field read. The method returns the
   * subclass type so setters can be chained at once, as in fromNode(n).setName(newName).build().
   */
  public static GraphQLNode$Builder fromNode(GraphQLNode node){
    // Built through the subclass constructor, which satisfies the base constructor's instanceof
    // check. Each assignment below replaces the fresh builder's starting null, zero or sentinel
    // with node's value for that field.
    GraphQLNode$Builder builder = new GraphQLNode$Builder();

    // Reference copy. The builder and node now hold the same GraphQLTextWithEntities object, so an
    // in-place change to that object would be visible through both.
    builder.about = node.about;

    builder.actionLinks = node.actionLinks;

    builder.actions = node.actions;

    builder.activitySuggestedPrivacy = node.activitySuggestedPrivacy;

    builder.actors = node.actors;

    // Primitives are copied by value, so a later setter on the builder leaves node's addedTime
    // unchanged.
    builder.addedTime = node.addedTime;

    builder.address = node.address;

    builder.adminDisplayPreference = node.adminDisplayPreference;

    builder.adminInfo = node.adminInfo;

    builder.album = node.album;

    builder.albumCoverPhoto = node.albumCoverPhoto;

    // The enum value is copied as it is. If node holds null here, the builder's sentinel default
    // is replaced by null.
    builder.albumType = node.albumType;

    builder.albums = node.albums;

    builder.allPhones = node.allPhones;

    builder.allUsers = node.allUsers;

    builder.alternateName = node.alternateName;

    builder.androidAppConfig = node.androidAppConfig;

    builder.androidStoreUrlString = node.androidStoreUrlString;

    builder.androidUrlsString = node.androidUrlsString;

    builder.appCenterCategories = node.appCenterCategories;

    builder.appCenterCoverImage = node.appCenterCoverImage;

    builder.appCollections = node.appCollections;

    builder.application = node.application;

    builder.attachedActionLinks = node.attachedActionLinks;

    builder.attachedStory = node.attachedStory;

    builder.attachments = node.attachments;

    builder.attribution = node.attribution;

    builder.author = node.author;

    // Copied by value, so 0.0 on node stays 0.0 in the builder, with no marker showing whether the
    // source ever had the value set.
    builder.averageStarRating = node.averageStarRating;

    builder.bannerLogo = node.bannerLogo;

    builder.bestDescription = node.bestDescription;

    builder.bigPictureUrl = node.bigPictureUrl;

    builder.bioText = node.bioText;

    builder.birthdate = node.birthdate;

    builder.body = node.body;

    builder.brand = node.brand;

    builder.businessInfo = node.businessInfo;

    builder.bylines = node.bylines;

    builder.cacheId = node.cacheId;

    builder.canEditCaption = node.canEditCaption;

    builder.canGuestsInviteFriends = node.canGuestsInviteFriends;

    builder.canShowNativeMobileFriendInviter = node.canShowNativeMobileFriendInviter;

    builder.canUpload = node.canUpload;

    builder.canViewMembers = node.canViewMembers;

    builder.canViewerAddTags = node.canViewerAddTags;

    builder.canViewerAppendPhotos = node.canViewerAppendPhotos;

    builder.canViewerComment = node.canViewerComment;

    builder.canViewerCommentWithPhoto = node.canViewerCommentWithPhoto;

    builder.canViewerDelete = node.canViewerDelete;

    builder.canViewerEdit = node.canViewerEdit;

    builder.canViewerEditTag = node.canViewerEditTag;

    builder.canViewerInvite = node.canViewerInvite;

    builder.canViewerJoin = node.canViewerJoin;

    builder.canViewerLike = node.canViewerLike;

    builder.canViewerMessage = node.canViewerMessage;

    builder.canViewerPoke = node.canViewerPoke;

    builder.canViewerPost = node.canViewerPost;

    builder.canViewerPostPhotoToTimeline = node.canViewerPostPhotoToTimeline;

    builder.canViewerRate = node.canViewerRate;

    builder.canViewerSendGift = node.canViewerSendGift;

    builder.canViewerSubscribe = node.canViewerSubscribe;

    builder.canViewerUntag = node.canViewerUntag;

    builder.canvasUrlString = node.canvasUrlString;

    builder.categories = node.categories;

    builder.categoryNames = node.categoryNames;

    builder.categoryType = node.categoryType;

    builder.childLocationsWithViewerLocation = node.childLocationsWithViewerLocation;

    builder.childLocationsWithoutViewerLocation = node.childLocationsWithoutViewerLocation;

    builder.chooseSkuLine = node.chooseSkuLine;

    builder.chooseSkuSentence = node.chooseSkuSentence;

    builder.collections = node.collections;

    builder.color = node.color;

    builder.comments = node.comments;

    builder.conciseDescription = node.conciseDescription;

    builder.contact = node.contact;

    builder.contributors = node.contributors;

    builder.coupons = node.coupons;

    builder.coverPhoto = node.coverPhoto;

    builder.createdTime = node.createdTime;

    builder.creationStory = node.creationStory;

    builder.creationTime = node.creationTime;

    builder.curationSearchPlaceholder = node.curationSearchPlaceholder;

    builder.curationTitle = node.curationTitle;

    builder.curationUrlString = node.curationUrlString;

    builder.currentPrice = node.currentPrice;

    builder.description = node.description;

    builder.descriptionAttribution = node.descriptionAttribution;

    builder.detailedDescription = node.detailedDescription;

    builder.discoveryCards = node.discoveryCards;

    builder.displayExplanation = node.displayExplanation;

    builder.displayName = node.displayName;

    builder.doesViewerLike = node.doesViewerLike;

    builder.editHistory = node.editHistory;

    builder.emailAddresses = node.emailAddresses;

    builder.employer = node.employer;

    builder.entityCardActions = node.entityCardActions;

    builder.entityCardImage = node.entityCardImage;

    builder.entityCardSubtitle = node.entityCardSubtitle;

    builder.eventBuyTicketDisplayUrlString = node.eventBuyTicketDisplayUrlString;

    builder.eventBuyTicketUrlString = node.eventBuyTicketUrlString;

    builder.eventCoverPhoto = node.eventCoverPhoto;

    builder.eventCreator = node.eventCreator;

    builder.eventDescription = node.eventDescription;

    builder.eventMembers = node.eventMembers;

    builder.eventPlace = node.eventPlace;

    builder.eventVisibility = node.eventVisibility;

    builder.explicitPlace = node.explicitPlace;

    builder.expressedAsPlace = node.expressedAsPlace;

    builder.faceBoxes = node.faceBoxes;

    builder.featuredAboutProfiles = node.featuredAboutProfiles;

    builder.featuredFriends = node.featuredFriends;

    builder.feedback = node.feedback;

    builder.filterValues = node.filterValues;

    builder.firstSection = node.firstSection;

    builder.focus = node.focus;

    builder.followupFeedUnits = node.followupFeedUnits;

    builder.friendEventMembers = node.friendEventMembers;

    builder.friendEventMembersFirst5 = node.friendEventMembersFirst5;

    builder.friendRecommendations = node.friendRecommendations;

    builder.friends = node.friends;

    builder.friendsHereNow = node.friendsHereNow;

    builder.friendsHereNowSocialContext = node.friendsHereNowSocialContext;

    builder.friendsWhoLike = node.friendsWhoLike;

    builder.friendsWhoRecentlyUsed = node.friendsWhoRecentlyUsed;

    builder.friendsWhoVisited = node.friendsWhoVisited;

    builder.friendsYouMayInvite = node.friendsYouMayInvite;

    builder.friendshipStatus = node.friendshipStatus;

    builder.fullDescription = node.fullDescription;

    builder.fullImages = node.fullImages;

    builder.fullName = node.fullName;

    builder.gender = node.gender;

    builder.globalUsageSummarySentence = node.globalUsageSummarySentence;

    builder.graphApiWriteId = node.graphApiWriteId;

    builder.groupCoverPrimaryColor = node.groupCoverPrimaryColor;

    builder.groupCoverSecondaryColor = node.groupCoverSecondaryColor;

    builder.groupIcon = node.groupIcon;

    builder.groupMediaset = node.groupMediaset;

    builder.groupMembers = node.groupMembers;

    builder.hasComprehensiveTitle = node.hasComprehensiveTitle;

    builder.hasImpressum = node.hasImpressum;

    builder.hasViewerCommentedRecently = node.hasViewerCommentedRecently;

    builder.hasViewerSaved = node.hasViewerSaved;

    builder.hideableToken = node.hideableToken;

    builder.hours = node.hours;

    builder.hugePictureUrl = node.hugePictureUrl;

    builder.icon = node.icon;

    builder.iconImage = node.iconImage;

    // The field names differ here: node.id is stored in nodeId, the name the builder uses for the
    // identifier.
    builder.nodeId = node.id;

    builder.image = node.image;

    builder.imageHigh = node.imageHigh;

    builder.imageLow = node.imageLow;

    builder.imageMedium = node.imageMedium;

    builder.imagePreview = node.imagePreview;

    builder.imageTiny = node.imageTiny;

    builder.implicitPlace = node.implicitPlace;

    builder.ineligibilityReason = node.ineligibilityReason;

    builder.inlineActivities = node.inlineActivities;

    builder.insights = node.insights;

    builder.interactors = node.interactors;

    builder.isAllDay = node.isAllDay;

    builder.isAlwaysOpen = node.isAlwaysOpen;

    builder.isCanceled = node.isCanceled;

    builder.isDisturbing = node.isDisturbing;

    builder.isFacebookApp = node.isFacebookApp;

    builder.isGame = node.isGame;

    builder.isGeoPage = node.isGeoPage;

    builder.isMarkedAsSpam = node.isMarkedAsSpam;

    builder.isMusicItem = node.isMusicItem;

    builder.isOnSale = node.isOnSale;

    builder.isOnViewerContactList = node.isOnViewerContactList;

    builder.isOwned = node.isOwned;

    builder.isPermanentlyClosed = node.isPermanentlyClosed;

    builder.isVerified = node.isVerified;

    builder.isViewerAdmin = node.isViewerAdmin;

    builder.isViewerFriend = node.isViewerFriend;

    builder.isViewerNotifiedAbout = node.isViewerNotifiedAbout;

    builder.isViewerSubscribed = node.isViewerSubscribed;

    builder.isVisitable = node.isVisitable;

    builder.itemPrice = node.itemPrice;

    builder.itemType = node.itemType;

    builder.items = node.items;

    builder.label = node.label;

    builder.legacyApiPostId = node.legacyApiPostId;

    builder.legacyApiStoryId = node.legacyApiStoryId;

    builder.likeSentence = node.likeSentence;

    builder.likedProfiles = node.likedProfiles;

    builder.likers = node.likers;

    builder.livePermalinkTimeRangeSentence = node.livePermalinkTimeRangeSentence;

    builder.livePermalinkTimeRangeSubtitle = node.livePermalinkTimeRangeSubtitle;

    builder.location = node.location;

    builder.mapPoints = node.mapPoints;

    builder.mapZoomLevel = node.mapZoomLevel;

    builder.maxPrice = node.maxPrice;

    builder.media = node.media;

    builder.menuInfo = node.menuInfo;

    builder.message = node.message;

    builder.messengerContact = node.messengerContact;

    builder.minPrice = node.minPrice;

    builder.mobileCanvasUrlString = node.mobileCanvasUrlString;

    builder.modifiedTime = node.modifiedTime;

    builder.musicObject = node.musicObject;

    builder.musicType = node.musicType;

    builder.musicians = node.musicians;

    builder.mustPickSku = node.mustPickSku;

    builder.mutualFriends = node.mutualFriends;

    builder.name = node.name;

    builder.negativeFeedbackActions = node.negativeFeedbackActions;

    builder.nonfriendRecommendations = node.nonfriendRecommendations;

    builder.openGraphComposerPreview = node.openGraphComposerPreview;

    builder.openGraphMetadata = node.openGraphMetadata;

    // Only the reference to the nested node is copied, not the node it points to. Building from
    // this builder and reading openGraphNode gives the same object that node holds.
    builder.openGraphNode = node.openGraphNode;

    builder.openTableId = node.openTableId;

    builder.otherEventMembers = node.otherEventMembers;

    builder.overallRating = node.overallRating;

    builder.overallStarRating = node.overallStarRating;

    builder.ownedEvents = node.ownedEvents;

    builder.owner = node.owner;

    builder.page = node.page;

    builder.pageInfoSections = node.pageInfoSections;

    builder.pageLikers = node.pageLikers;

    builder.pagePaymentOptions = node.pagePaymentOptions;

    builder.pageVisits = node.pageVisits;

    builder.parentGroup = node.parentGroup;

    builder.peopleTalkingAbout = node.peopleTalkingAbout;

    builder.permanentlyClosedStatus = node.permanentlyClosedStatus;

    builder.phoneNumber = node.phoneNumber;

    builder.phoneticName = node.phoneticName;

    builder.photosTakenHere = node.photosTakenHere;

    builder.photosTakenOf = node.photosTakenOf;

    builder.placeType = node.placeType;

    builder.plainBody = node.plainBody;

    builder.postedItemPrivacyScope = node.postedItemPrivacyScope;

    builder.postedPhotos = node.postedPhotos;

    builder.previewUrls = node.previewUrls;

    builder.priceRangeDescription = node.priceRangeDescription;

    builder.primaryObjectNode = node.primaryObjectNode;

    builder.privacyScope = node.privacyScope;

    builder.privacyUrlString = node.privacyUrlString;

    builder.profilePhoto = node.profilePhoto;

    builder.profilePicture = node.profilePicture;

    builder.profilePictureHighRes = node.profilePictureHighRes;

    builder.profilePictureIsSilhouette = node.profilePictureIsSilhouette;

    builder.promotionInfo = node.promotionInfo;

    builder.queryTitle = node.queryTitle;

    builder.raters = node.raters;

    builder.rating = node.rating;

    builder.ratingPrivacyOptions = node.ratingPrivacyOptions;

    builder.ratingTitle = node.ratingTitle;

    builder.recentEvent = node.recentEvent;

    builder.recentPhoto = node.recentPhoto;

    builder.recentPosters = node.recentPosters;

    builder.redirectionInfo = node.redirectionInfo;

    builder.renderModes = node.renderModes;

    builder.reportInfo = node.reportInfo;

    builder.representedProfile = node.representedProfile;

    builder.requestableFields = node.requestableFields;

    builder.roles = node.roles;

    builder.saveInfo = node.saveInfo;

    builder.savedCollection = node.savedCollection;

    builder.school = node.school;

    builder.schoolClass = node.schoolClass;

    builder.screenshotsAndroid = node.screenshotsAndroid;

    builder.screenshotsMobileWeb = node.screenshotsMobileWeb;

    builder.secondaryActions = node.secondaryActions;

    builder.sectionType = node.sectionType;

    builder.seenBy = node.seenBy;

    builder.seenState = node.seenState;

    builder.senderMustPrepay = node.senderMustPrepay;

    builder.setItems = node.setItems;

    builder.shareable = node.shareable;

    builder.shortCategoryNames = node.shortCategoryNames;

    builder.shortDescription = node.shortDescription;

    builder.shortSummary = node.shortSummary;

    builder.shouldShowReviewsOnProfile = node.shouldShowReviewsOnProfile;

    builder.similarPages = node.similarPages;

    builder.skus = node.skus;

    builder.smallPictureUrl = node.smallPictureUrl;

    builder.socialContext = node.socialContext;

    builder.socialContextForNonLikingViewer = node.socialContextForNonLikingViewer;

    builder.socialUsageSummarySentence = node.socialUsageSummarySentence;

    builder.sourceUrlString = node.sourceUrlString;

    builder.sponsoredData = node.sponsoredData;

    builder.spotlightLocalsSnippets = node.spotlightLocalsSnippets;

    builder.squareLogo = node.squareLogo;

    builder.standaloneUrlString = node.standaloneUrlString;

    builder.storiesAtChildPages = node.storiesAtChildPages;

    builder.structuredName = node.structuredName;

    builder.styleList = node.styleList;

    builder.subscribeStatus = node.subscribeStatus;

    // The list reference and the count on the next line are copied separately, so whatever
    // relation held between them on node carries over unchanged.
    builder.substories = node.substories;

    builder.substoryCount = node.substoryCount;

    builder.suffix = node.suffix;

    builder.suggestedPlace = node.suggestedPlace;

    builder.suggestions = node.suggestions;

    builder.suggestionsSearchResults = node.suggestionsSearchResults;

    builder.summary = node.summary;

    builder.superCategoryType = node.superCategoryType;

    builder.supportsEventStories = node.supportsEventStories;

    builder.supportsRankedComments = node.supportsRankedComments;

    builder.supportsSuggestions = node.supportsSuggestions;

    builder.surveyStartUrlString = node.surveyStartUrlString;

    builder.taggableActivitySuggestions = node.taggableActivitySuggestions;

    builder.tags = node.tags;

    builder.termsOfServiceUrlString = node.termsOfServiceUrlString;

    builder.thirdPartyOwner = node.thirdPartyOwner;

    builder.thumbImages = node.thumbImages;

    builder.timeRange = node.timeRange;

    builder.timeRangeSentence = node.timeRangeSentence;

    builder.timelineCollectionAppSections = node.timelineCollectionAppSections;

    builder.timelineContextItems = node.timelineContextItems;

    builder.timelineCoverCarouselMediaset = node.timelineCoverCarouselMediaset;

    builder.timelineMoments = node.timelineMoments;

    builder.timelinePinnedUnit = node.timelinePinnedUnit;

    builder.timelineSections = node.timelineSections;

    builder.timelineStories = node.timelineStories;

    builder.title = node.title;

    builder.to = node.to;

    builder.topLevelComments = node.topLevelComments;

    builder.topicsContext = node.topicsContext;

    builder.tracking = node.tracking;

    builder.treehouseheaderCoverPhoto = node.treehouseheaderCoverPhoto;

    builder.underlyingAdminCreator = node.underlyingAdminCreator;

    builder.urlString = node.urlString;

    builder.via = node.via;

    builder.viewerActsAsPage = node.viewerActsAsPage;

    builder.viewerActsAsProfile = node.viewerActsAsProfile;

    builder.viewerAffinity = node.viewerAffinity;

    builder.viewerDoesNotLikeSentence = node.viewerDoesNotLikeSentence;

    builder.viewerGuestStatus = node.viewerGuestStatus;

    builder.viewerHasAuthorized = node.viewerHasAuthorized;

    builder.viewerInviters = node.viewerInviters;

    builder.viewerJoinState = node.viewerJoinState;

    builder.viewerLikesSentence = node.viewerLikesSentence;

    builder.viewerMarkedAsOpenOrClosed = node.viewerMarkedAsOpenOrClosed;

    builder.viewerPostStatus = node.viewerPostStatus;

    builder.viewerProfilePermissions = node.viewerProfilePermissions;

    builder.viewerPushSubscriptionLevel = node.viewerPushSubscriptionLevel;

    builder.viewerRating = node.viewerRating;

    builder.viewerRecommendation = node.viewerRecommendation;

    builder.viewerSavedState = node.viewerSavedState;

    builder.viewerSubscriptionLevel = node.viewerSubscriptionLevel;

    builder.viewerTimelineCollectionsContaining = node.viewerTimelineCollectionsContaining;

    builder.viewerTimelineCollectionsSupported = node.viewerTimelineCollectionsSupported;

    builder.viewerTimelineSavedCollection = node.viewerTimelineSavedCollection;

    builder.viewerVisits = node.viewerVisits;

    builder.visibility = node.visibility;

    builder.websitesString = node.websitesString;

    builder.with = node.with;

    builder.workProject = node.workProject;

    builder.year = node.year;

    builder.yearOverview = node.yearOverview;

    // Copied last. A null objectType on node stays null in the builder, which matches the field's
    // own starting value.
    builder.objectType = node.objectType;

    // Returns the filled builder typed as GraphQLNode$Builder. None of the steps above writes to
    // node.
    return builder;
  }

  /**
   * Fails with IllegalStateException when this class is instantiated directly or through any
   * subclass other than GraphQLNode$Builder. Every `(GraphQLNode$Builder) this` cast below depends
   * on this check, which is why none of them can throw ClassCastException.
   */
  public GeneratedGraphQLNode$Builder() {Preconditions.checkState(this instanceof GraphQLNode$Builder);}
  /**
   * Each setter stores the value unchanged and returns this builder typed as GraphQLNode$Builder,
   * so calls can be chained. No setter validates or copies its argument. Passing null clears a
   * nullable field back to "not set".
   */
  public GraphQLNode$Builder setDoesViewerLike(boolean value) {
    // Overwrites any value fromNode copied in. fromNode(n).setDoesViewerLike(true).build() gives a
    // node that differs from n in this flag only.
    this.doesViewerLike = value;
    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setViewerSavedState(GraphQLSavedState value) {
    // The parameter has no @Nullable, but null is still accepted and stored, replacing the
    // sentinel default. Passing UNSET_OR_UNRECOGNIZED_ENUM_VALUE puts the field back to its
    // starting value.
    this.viewerSavedState = value;
    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setViewerJoinState(GraphQLGroupJoinState value) {
    // The last call wins. setViewerJoinState(a).setViewerJoinState(b) leaves b, and no record of a
    // remains.
    this.viewerJoinState = value;
    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setAbout(@Nullable GraphQLTextWithEntities value) {
    // Stores the caller's object by reference without copying it.
    about = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setAddress(@Nullable GraphQLStreetAddress value) {
    // Replaces the whole address reference. There is no merging with a previously set address, so
    // fields of the old object are not carried over.
    address = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setAdminInfo(@Nullable GraphQLPageAdminInfo value) {
    adminInfo = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setAlbum(@Nullable GraphQLAlbum value) {
    album = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setAllPhones(@Nullable ImmutableList<GraphQLPhone> value) {
    // An empty ImmutableList and null are stored distinctly. The setter does not turn one into the
    // other.
    allPhones = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setAlternateName(@Nullable String value) {
    alternateName = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setBylines(@Nullable ImmutableList<GraphQLBylineFragment> value) {
    bylines = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCacheId(@Nullable String value) {
    // Any string, including an empty one, is stored. No format is checked.
    cacheId = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerAddTags(boolean value) {
    // A primitive boolean cannot be null. Calling this with false gives the same state as never
    // calling it.
    canViewerAddTags = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerDelete(boolean value) {
    canViewerDelete = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerMessage(boolean value) {
    canViewerMessage = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerPoke(boolean value) {
    canViewerPoke = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerPost(boolean value) {
    canViewerPost = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerPostPhotoToTimeline(boolean value) {
    canViewerPostPhotoToTimeline = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerSendGift(boolean value) {
    canViewerSendGift = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCanViewerUntag(boolean value) {
    canViewerUntag = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCategoryNames(@Nullable ImmutableList<String> value) {
    // The list is stored as given. It is not compared with or merged into categories or
    // shortCategoryNames, which are separate fields.
    categoryNames = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCoverPhoto(@Nullable GraphQLFocusedPhoto value) {
    coverPhoto = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCreatedTime(long value) {
    // Any long is accepted, including 0 and negative values, and no unit is checked here.
    createdTime = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setCreationStory(@Nullable GraphQLStory value) {
    // Takes a GraphQLStory reference and stores it as it is. Nothing here checks that the story
    // relates to this node.
    creationStory = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setExplicitPlace(@Nullable GraphQLPlace value) {
    explicitPlace = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setFaceBoxes(@Nullable GraphQLPhotoFaceBoxesConnection value) {
    faceBoxes = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setFeaturedAboutProfiles(@Nullable GraphQLFeaturedAboutProfilesConnection value) {
    featuredAboutProfiles = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setFeaturedFriends(@Nullable GraphQLFeaturedFriendsConnection value) {
    featuredFriends = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setFeedback(@Nullable GraphQLFeedback value) {
    feedback = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setFocus(@Nullable GraphQLVect2 value) {
    // Stores the GraphQLVect2 reference as it is. Its coordinates are not range-checked.
    focus = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setFriendshipStatus(GraphQLFriendshipStatus value) {
    // Null is accepted even without @Nullable and replaces the sentinel. Reading the field back
    // then yields null, not UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
    friendshipStatus = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setGender(GraphQLGender value) {
    // Same handling as the other enum setters: the value is stored unchanged, and null overrides
    // the sentinel default.
    gender = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setHasViewerSaved(boolean value) {
    hasViewerSaved = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setHours(@Nullable ImmutableList<GraphQLTimeRange> value) {
    // The list of time ranges is kept in the order given. Ranges are not sorted, merged or checked
    // for overlap here.
    hours = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setNodeId(@Nullable String value) {
    // Writes the field that fromNode fills from node.id. Calling this after fromNode replaces the
    // copied id in the node that build then produces.
    nodeId = value;
    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setImage(@Nullable GraphQLImage value) {
    // Sets only the main image. imageHigh, imageLow, imageMedium, imagePreview and imageTiny keep
    // whatever values they already had.
    image = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setImageHigh(@Nullable GraphQLImage value) {
    imageHigh = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setImageLow(@Nullable GraphQLImage value) {
    imageLow = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setImageMedium(@Nullable GraphQLImage value) {
    imageMedium = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setImagePreview(@Nullable GraphQLImage value) {
    imagePreview = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setImageTiny(@Nullable GraphQLImage value) {
    imageTiny = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setImplicitPlace(@Nullable GraphQLPlace value) {
    implicitPlace = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setIsDisturbing(boolean value) {
    isDisturbing = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setIsVerified(boolean value) {
    isVerified = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setIsViewerNotifiedAbout(boolean value) {
    isViewerNotifiedAbout = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setLegacyApiStoryId(@Nullable String value) {
    legacyApiStoryId = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setLocation(@Nullable GraphQLLocation value) {
    // Stores the GraphQLLocation reference. It is not compared with address or with the place
    // fields.
    location = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setMessage(@Nullable GraphQLTextWithEntities value) {
    message = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setModifiedTime(long value) {
    // Stored independently of createdTime. No ordering between the two values is checked.
    modifiedTime = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setName(@Nullable String value) {
    // Replaces only name. alternateName, displayName, fullName and structuredName are separate
    // fields and keep their values.
    name = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setOwner(@Nullable GraphQLActor value) {
    owner = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPageLikers(@Nullable GraphQLPageLikersConnection value) {
    pageLikers = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPageVisits(@Nullable GraphQLPageVisitsConnection value) {
    pageVisits = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPeopleTalkingAbout(@Nullable GraphQLPeopleTalkingAboutConnection value) {
    peopleTalkingAbout = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPhoneNumber(@Nullable GraphQLPhoneNumber value) {
    phoneNumber = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPostedItemPrivacyScope(@Nullable GraphQLPrivacyScope value) {
    postedItemPrivacyScope = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPriceRangeDescription(@Nullable String value) {
    priceRangeDescription = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPrimaryObjectNode(@Nullable GraphQLNode value) {
    // Takes an already built GraphQLNode, not a builder, so a nested node must be built by its own
    // builder before it is passed here.
    primaryObjectNode = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setPrivacyScope(@Nullable GraphQLPrivacyScope value) {
    privacyScope = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setProfilePhoto(@Nullable GraphQLPhoto value) {
    profilePhoto = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setProfilePicture(@Nullable GraphQLImage value) {
    profilePicture = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setProfilePictureIsSilhouette(boolean value) {
    // Changes only the flag. profilePicture keeps its current reference, whatever value is passed.
    profilePictureIsSilhouette = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setRecentEvent(@Nullable GraphQLEvent value) {
    recentEvent = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setRecentPhoto(@Nullable GraphQLFocusedPhoto value) {
    recentPhoto = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setReportInfo(@Nullable GraphQLReportInfo value) {
    reportInfo = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setStructuredName(@Nullable GraphQLName value) {
    structuredName = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setSubscribeStatus(GraphQLSubscribeStatus value) {
    // Stores the enum unchanged. Null is accepted and replaces the sentinel default.
    subscribeStatus = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setSuperCategoryType(GraphQLPageSuperCategoryType value) {
    superCategoryType = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setTags(@Nullable GraphQLPhotoTagsConnection value) {
    tags = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setTimelineContextItems(@Nullable GraphQLTimelineContextListItemsConnection value) {
    timelineContextItems = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setTimelineCoverCarouselMediaset(@Nullable GraphQLMediaSet value) {
    timelineCoverCarouselMediaset = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setUrlString(@Nullable String value) {
    // The string is neither parsed nor checked as a URL. An empty or malformed value is stored and
    // passed to build unchanged.
    this.urlString = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setViewerActsAsProfile(boolean value) {
    this.viewerActsAsProfile = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setViewerProfilePermissions(@Nullable ImmutableList<String> value) {
    // The permission strings are stored in the given order, with no deduplication or validation.
    this.viewerProfilePermissions = value;

    return (GraphQLNode$Builder) this;
  }

  public GraphQLNode$Builder setViewerTimelineCollectionsContaining(@Nullable ImmutableList<GraphQLTimelineAppCollection> value) {
    // Replaces the whole list reference, so any list set earlier, including one copied by
    // fromNode, is no longer referenced by the builder.
    viewerTimelineCollectionsContaining = value;

    return (GraphQLNode$Builder) this;
  }

  /**
   * Declared to return GeneratedGraphQLNode$Builder instead of GraphQLNode$Builder. Chaining after
   * this call still reaches all setters declared in this class, but not members declared only on
   * the subclass, unless the result is cast back.
   */
  public GeneratedGraphQLNode$Builder setObjectType(@Nullable GraphQLObjectType value) {
    // Null is allowed and returns objectType to its starting null.
    objectType = value;
    return (GraphQLNode$Builder) this;
  }

  /**
   * Can be called more than once. Each call constructs a new GraphQLNode from the builder's
   * current field values, so changing a setter between calls gives nodes that differ only in that
   * field. Reference fields are handed over as they are, so nodes built from one builder can share
   * nested instances.
   */
  public GraphQLNode build() {
    // The cast matches the constructor's requirement and cannot fail, because the builder's own
    // constructor only admits GraphQLNode$Builder instances.
    GraphQLNode returnValue = new GraphQLNode((GraphQLNode$Builder) this);

    // A runtime check on the object actually constructed. If it implements Postprocessable,
    // postProcess runs once per build call before the caller receives the node; otherwise this
    // step is skipped.
    if (returnValue instanceof Postprocessable) {
      ((Postprocessable) returnValue).postProcess();
    }

    // Returns the node after any post-processing, so a caller of build never receives it before
    // postProcess has run.
    return returnValue;
  }
}
