package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Any node of the graph: the fields of every type that a node query can return. This class is
 * generated. Do not modify.
 */
public abstract class GeneratedGraphQLNode
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("about")
  @Nullable
  GraphQLTextWithEntities about;
  @JsonProperty("action_links")
  @Nullable
  ImmutableList<GraphQLStoryActionLink> actionLinks;
  @JsonProperty("actions")
  @Nullable
  ImmutableList<GraphQLOpenGraphAction> actions;
  @JsonProperty("activity_suggested_privacy")
  @Nullable
  String activitySuggestedPrivacy;
  @JsonProperty("actors")
  @Nullable
  ImmutableList<GraphQLActor> actors;
  @JsonProperty("added_time")
  long addedTime;
  @JsonProperty("address")
  @Nullable
  GraphQLStreetAddress address;
  @JsonProperty("admin_display_preference")
  @Nullable
  GraphQLPageAdminDisplayPreference adminDisplayPreference;
  @JsonProperty("admin_info")
  @Nullable
  GraphQLPageAdminInfo adminInfo;
  @JsonProperty("album")
  @Nullable
  GraphQLAlbum album;
  @JsonProperty("album_cover_photo")
  @Nullable
  GraphQLPhoto albumCoverPhoto;
  @JsonProperty("album_type")
  @Nullable
  GraphQLPhotosAlbumAPIType albumType;
  @JsonProperty("albums")
  @Nullable
  GraphQLAlbumsConnection albums;
  @JsonProperty("all_phones")
  @Nullable
  ImmutableList<GraphQLPhone> allPhones;
  @JsonProperty("all_users")
  @Nullable
  GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection allUsers;
  @JsonProperty("alternate_name")
  @Nullable
  String alternateName;
  @JsonProperty("android_app_config")
  @Nullable
  GraphQLAndroidAppConfig androidAppConfig;
  @JsonProperty("android_store_url")
  @Nullable
  String androidStoreUrlString;
  @JsonProperty("android_urls")
  @Nullable
  ImmutableList<String> androidUrlsString;
  @JsonProperty("app_center_categories")
  @Nullable
  ImmutableList<String> appCenterCategories;
  @JsonProperty("app_center_cover_image")
  @Nullable
  GraphQLImage appCenterCoverImage;
  @JsonProperty("application")
  @Nullable
  GraphQLApplication application;
  @JsonProperty("attached_action_links")
  @Nullable
  ImmutableList<GraphQLStoryActionLink> attachedActionLinks;
  @JsonProperty("attached_story")
  @Nullable
  GraphQLStory attachedStory;
  @JsonProperty("attachments")
  @Nullable
  ImmutableList<GraphQLStoryAttachment> attachments;
  @JsonProperty("attribution")
  @Nullable
  ImmutableList<GraphQLAttributionEntry> attribution;
  @JsonProperty("author")
  @Nullable
  GraphQLActor author;
  @JsonProperty("average_star_rating")
  double averageStarRating;
  @JsonProperty("banner_logo")
  @Nullable
  ImmutableList<GraphQLImage> bannerLogo;
  @JsonProperty("best_description")
  @Nullable
  GraphQLTextWithEntities bestDescription;
  @JsonProperty("big_picture_url")
  @Nullable
  GraphQLImage bigPictureUrl;
  @JsonProperty("bio_text")
  @Nullable
  GraphQLTextWithEntities bioText;
  @JsonProperty("birthdate")
  @Nullable
  GraphQLDate birthdate;
  @JsonProperty("body")
  @Nullable
  GraphQLTextWithEntities body;
  @JsonProperty("brand")
  @Nullable
  String brand;
  @JsonProperty("business_info")
  @Nullable
  ImmutableList<GraphQLBusinessInfo> businessInfo;
  @JsonProperty("bylines")
  @Nullable
  ImmutableList<GraphQLBylineFragment> bylines;
  @JsonProperty("cache_id")
  @Nullable
  String cacheId;
  @JsonProperty("can_edit_caption")
  boolean canEditCaption;
  @JsonProperty("can_guests_invite_friends")
  boolean canGuestsInviteFriends;
  @JsonProperty("can_show_native_mobile_friend_inviter")
  boolean canShowNativeMobileFriendInviter;
  @JsonProperty("can_upload")
  boolean canUpload;
  @JsonProperty("can_view_members")
  boolean canViewMembers;
  @JsonProperty("can_viewer_add_tags")
  boolean canViewerAddTags;
  @JsonProperty("can_viewer_append_photos")
  boolean canViewerAppendPhotos;
  @JsonProperty("can_viewer_comment")
  boolean canViewerComment;
  @JsonProperty("can_viewer_comment_with_photo")
  boolean canViewerCommentWithPhoto;
  @JsonProperty("can_viewer_delete")
  boolean canViewerDelete;
  @JsonProperty("can_viewer_edit")
  boolean canViewerEdit;
  @JsonProperty("can_viewer_edit_tag")
  boolean canViewerEditTag;
  @JsonProperty("can_viewer_invite")
  boolean canViewerInvite;
  @JsonProperty("can_viewer_join")
  boolean canViewerJoin;
  @JsonProperty("can_viewer_like")
  boolean canViewerLike;
  @JsonProperty("can_viewer_message")
  boolean canViewerMessage;
  @JsonProperty("can_viewer_poke")
  boolean canViewerPoke;
  @JsonProperty("can_viewer_post")
  boolean canViewerPost;
  @JsonProperty("can_viewer_post_photo_to_timeline")
  boolean canViewerPostPhotoToTimeline;
  @JsonProperty("can_viewer_rate")
  boolean canViewerRate;
  @JsonProperty("can_viewer_send_gift")
  boolean canViewerSendGift;
  @JsonProperty("can_viewer_subscribe")
  boolean canViewerSubscribe;
  @JsonProperty("can_viewer_untag")
  boolean canViewerUntag;
  @JsonProperty("canvas_url")
  @Nullable
  String canvasUrlString;
  @JsonProperty("categories")
  @Nullable
  ImmutableList<String> categories;
  @JsonProperty("category_names")
  @Nullable
  ImmutableList<String> categoryNames;
  @JsonProperty("category_type")
  @Nullable
  GraphQLPageCategoryType categoryType;
  @JsonProperty("child_locations_with_viewer_location")
  @Nullable
  GraphQLPageChildLocationsConnection childLocationsWithViewerLocation;
  @JsonProperty("child_locations_without_viewer_location")
  @Nullable
  GraphQLPageChildLocationsConnection childLocationsWithoutViewerLocation;
  @JsonProperty("choose_sku_line")
  @Nullable
  String chooseSkuLine;
  @JsonProperty("choose_sku_sentence")
  @Nullable
  String chooseSkuSentence;
  @JsonProperty("collections")
  @Nullable
  GraphQLTimelineAppCollectionsConnection collections;
  @JsonProperty("color")
  @Nullable
  String color;
  @JsonProperty("comments")
  @Nullable
  GraphQLCommentsConnection comments;
  @JsonProperty("concise_description")
  @Nullable
  String conciseDescription;
  @JsonProperty("contact")
  @Nullable
  GraphQLContact contact;
  @JsonProperty("contributors")
  @Nullable
  ImmutableList<GraphQLActor> contributors;
  @JsonProperty("coupons")
  @Nullable
  GraphQLPageCouponsConnection coupons;
  @JsonProperty("cover_photo")
  @Nullable
  GraphQLFocusedPhoto coverPhoto;
  @JsonProperty("created_time")
  long createdTime;
  @JsonProperty("creation_story")
  @Nullable
  GraphQLStory creationStory;
  @JsonProperty("creation_time")
  long creationTime;
  @JsonProperty("curation_search_placeholder")
  @Nullable
  String curationSearchPlaceholder;
  @JsonProperty("curation_title")
  @Nullable
  String curationTitle;
  @JsonProperty("curation_url")
  @Nullable
  String curationUrlString;
  @JsonProperty("current_price")
  @Nullable
  GraphQLCurrencyQuantity currentPrice;
  @JsonProperty("description")
  @Nullable
  String description;
  @JsonProperty("description_attribution")
  @Nullable
  ImmutableList<GraphQLAttributionEntry> descriptionAttribution;
  @JsonProperty("detailed_description")
  @Nullable
  String detailedDescription;
  @JsonProperty("discovery_cards")
  @Nullable
  GraphQLDiscoveryCardsConnection discoveryCards;
  @JsonProperty("display_explanation")
  @Nullable
  GraphQLTextWithEntities displayExplanation;
  @JsonProperty("display_name")
  @Nullable
  String displayName;
  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;
  @JsonProperty("edit_history")
  @Nullable
  GraphQLEditHistoryConnection editHistory;
  @JsonProperty("email_addresses")
  @Nullable
  ImmutableList<String> emailAddresses;
  @JsonProperty("employer")
  @Nullable
  GraphQLPage employer;
  @JsonProperty("entity_card_actions")
  @Nullable
  ImmutableList<GraphQLEntityCardAction> entityCardActions;
  @JsonProperty("entity_card_image")
  @Nullable
  GraphQLImage entityCardImage;
  @JsonProperty("entity_card_subtitle")
  @Nullable
  GraphQLTextWithEntities entityCardSubtitle;
  @JsonProperty("event_buy_ticket_display_url")
  @Nullable
  String eventBuyTicketDisplayUrlString;
  @JsonProperty("event_buy_ticket_url")
  @Nullable
  String eventBuyTicketUrlString;
  @JsonProperty("event_cover_photo")
  @Nullable
  GraphQLFocusedPhoto eventCoverPhoto;
  @JsonProperty("event_creator")
  @Nullable
  GraphQLActor eventCreator;
  @JsonProperty("event_description")
  @Nullable
  GraphQLTextWithEntities eventDescription;
  @JsonProperty("event_members")
  @Nullable
  GraphQLEventMembersConnection eventMembers;
  @JsonProperty("event_place")
  @Nullable
  GraphQLPlace eventPlace;
  @JsonProperty("event_visibility")
  @Nullable
  GraphQLEventVisibility eventVisibility;
  @JsonProperty("explicit_place")
  @Nullable
  GraphQLPlace explicitPlace;
  @JsonProperty("expressed_as_place")
  boolean expressedAsPlace;
  @JsonProperty("face_boxes")
  @Nullable
  GraphQLPhotoFaceBoxesConnection faceBoxes;
  @JsonProperty("featured_about_profiles")
  @Nullable
  GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  @JsonProperty("featured_friends")
  @Nullable
  GraphQLFeaturedFriendsConnection featuredFriends;
  @JsonProperty("feedback")
  @Nullable
  GraphQLFeedback feedback;
  @JsonProperty("filter_values")
  @Nullable
  GraphQLGraphSearchQueryFilterValuesConnection filterValues;
  @JsonProperty("first_section")
  @Nullable
  GraphQLTimelineSectionsConnection firstSection;
  @JsonProperty("focus")
  @Nullable
  GraphQLVect2 focus;
  @JsonProperty("followup_feed_units")
  @Nullable
  GraphQLFollowUpFeedUnitsConnection followupFeedUnits;
  @JsonProperty("friend_event_members")
  @Nullable
  GraphQLEventMembersConnection friendEventMembers;
  @JsonProperty("friend_event_members_first5")
  @Nullable
  GraphQLEventMembersConnection friendEventMembersFirst5;
  @JsonProperty("friend_recommendations")
  @Nullable
  GraphQLPageRecommendationsConnection friendRecommendations;
  @JsonProperty("friends")
  @Nullable
  GraphQLFriendsConnection friends;
  @JsonProperty("friends_here_now")
  @Nullable
  GraphQLFriendsHereNowConnection friendsHereNow;
  @JsonProperty("friends_here_now_social_context")
  @Nullable
  GraphQLTextWithEntities friendsHereNowSocialContext;
  @JsonProperty("friends_who_like")
  @Nullable
  GraphQLFriendsWhoLikeConnection friendsWhoLike;
  @JsonProperty("friends_who_recently_used")
  @Nullable
  GraphQLFriendsWhoRecentlyUsedAppConnection friendsWhoRecentlyUsed;
  @JsonProperty("friends_who_visited")
  @Nullable
  GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
  @JsonProperty("friends_you_may_invite")
  @Nullable
  GraphQLFriendsYouMayInviteConnection friendsYouMayInvite;
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("full_description")
  @Nullable
  String fullDescription;
  @JsonProperty("full_images")
  @Nullable
  ImmutableList<GraphQLImage> fullImages;
  @JsonProperty("full_name")
  @Nullable
  String fullName;
  @JsonProperty("gender")
  @Nullable
  GraphQLGender gender;
  @JsonProperty("global_usage_summary_sentence")
  @Nullable
  GraphQLTextWithEntities globalUsageSummarySentence;
  @JsonProperty("graph_api_write_id")
  @Nullable
  String graphApiWriteId;
  @JsonProperty("group_cover_primary_color")
  @Nullable
  String groupCoverPrimaryColor;
  @JsonProperty("group_cover_secondary_color")
  @Nullable
  String groupCoverSecondaryColor;
  @JsonProperty("group_icon")
  @Nullable
  GraphQLMultiBackgroundIcon groupIcon;
  @JsonProperty("group_mediaset")
  @Nullable
  GraphQLMediaSet groupMediaset;
  @JsonProperty("group_members")
  @Nullable
  GraphQLGroupMembersConnection groupMembers;
  @JsonProperty("has_comprehensive_title")
  boolean hasComprehensiveTitle;
  @JsonProperty("has_impressum")
  boolean hasImpressum;
  @JsonProperty("has_viewer_commented_recently")
  boolean hasViewerCommentedRecently;
  @JsonProperty("has_viewer_saved")
  boolean hasViewerSaved;
  @JsonProperty("have_collections")
  @Nullable
  GraphQLSupportedTimelineCollectionsConnection haveCollections;
  @JsonProperty("hideable_token")
  @Nullable
  String hideableToken;
  @JsonProperty("hours")
  @Nullable
  ImmutableList<GraphQLTimeRange> hours;
  @JsonProperty("huge_picture_url")
  @Nullable
  GraphQLImage hugePictureUrl;
  @JsonProperty("icon")
  @Nullable
  GraphQLIcon icon;
  @JsonProperty("icon_image")
  @Nullable
  GraphQLImage iconImage;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("image")
  @Nullable
  GraphQLImage image;
  @JsonProperty("image_high")
  @Nullable
  GraphQLImage imageHigh;
  @JsonProperty("image_low")
  @Nullable
  GraphQLImage imageLow;
  @JsonProperty("image_medium")
  @Nullable
  GraphQLImage imageMedium;
  @JsonProperty("image_preview")
  @Nullable
  GraphQLImage imagePreview;
  @JsonProperty("image_tiny")
  @Nullable
  GraphQLImage imageTiny;
  @JsonProperty("implicit_place")
  @Nullable
  GraphQLPlace implicitPlace;
  @JsonProperty("ineligibility_reason")
  @Nullable
  String ineligibilityReason;
  @JsonProperty("inline_activities")
  @Nullable
  GraphQLInlineActivitiesConnection inlineActivities;
  @JsonProperty("insights")
  @Nullable
  GraphQLStoryInsights insights;
  @JsonProperty("interactors")
  @Nullable
  GraphQLInteractorsConnection interactors;
  @JsonProperty("is_all_day")
  boolean isAllDay;
  @JsonProperty("is_always_open")
  boolean isAlwaysOpen;
  @JsonProperty("is_canceled")
  boolean isCanceled;
  @JsonProperty("is_disturbing")
  boolean isDisturbing;
  @JsonProperty("is_facebook_app")
  boolean isFacebookApp;
  @JsonProperty("is_game")
  boolean isGame;
  @JsonProperty("is_geo_page")
  boolean isGeoPage;
  @JsonProperty("is_marked_as_spam")
  boolean isMarkedAsSpam;
  @JsonProperty("is_music_item")
  boolean isMusicItem;
  @JsonProperty("is_on_sale")
  boolean isOnSale;
  @JsonProperty("is_on_viewer_contact_list")
  boolean isOnViewerContactList;
  @JsonProperty("is_owned")
  boolean isOwned;
  @JsonProperty("is_permanently_closed")
  boolean isPermanentlyClosed;
  @JsonProperty("is_verified")
  boolean isVerified;
  @JsonProperty("is_viewer_admin")
  boolean isViewerAdmin;
  @JsonProperty("is_viewer_friend")
  boolean isViewerFriend;
  @JsonProperty("is_viewer_notified_about")
  boolean isViewerNotifiedAbout;
  @JsonProperty("is_viewer_subscribed")
  boolean isViewerSubscribed;
  @JsonProperty("is_visitable")
  boolean isVisitable;
  @JsonProperty("item_price")
  @Nullable
  GraphQLCurrencyQuantity itemPrice;
  @JsonProperty("item_type")
  @Nullable
  GraphQLTimelineContactItemType itemType;
  @JsonProperty("items")
  @Nullable
  GraphQLTimelineAppCollectionItemsConnection items;
  @JsonProperty("label")
  @Nullable
  String label;
  @JsonProperty("legacy_api_post_id")
  @Nullable
  String legacyApiPostId;
  @JsonProperty("legacy_api_story_id")
  @Nullable
  String legacyApiStoryId;
  @JsonProperty("like_sentence")
  @Nullable
  GraphQLTextWithEntities likeSentence;
  @JsonProperty("liked_profiles")
  @Nullable
  GraphQLLikedProfilesConnection likedProfiles;
  @JsonProperty("likers")
  @Nullable
  GraphQLLikersOfContentConnection likers;
  @JsonProperty("live_permalink_time_range_sentence")
  @Nullable
  String livePermalinkTimeRangeSentence;
  @JsonProperty("live_permalink_time_range_subtitle")
  @Nullable
  String livePermalinkTimeRangeSubtitle;
  @JsonProperty("location")
  @Nullable
  GraphQLLocation location;
  @JsonProperty("map_points")
  @Nullable
  ImmutableList<GraphQLLocation> mapPoints;
  @JsonProperty("map_zoom_level")
  int mapZoomLevel;
  @JsonProperty("max_price")
  int maxPrice;
  @JsonProperty("media")
  @Nullable
  GraphQLMediaSetMediaConnection media;
  @JsonProperty("menu_info")
  @Nullable
  GraphQLPageMenuInfo menuInfo;
  @JsonProperty("message")
  @Nullable
  GraphQLTextWithEntities message;
  @JsonProperty("messenger_contact")
  @Nullable
  GraphQLContact messengerContact;
  @JsonProperty("min_price")
  int minPrice;
  @JsonProperty("mobile_canvas_url")
  @Nullable
  String mobileCanvasUrlString;
  @JsonProperty("modified_time")
  long modifiedTime;
  @JsonProperty("music_object")
  @Nullable
  GraphQLOpenGraphObject musicObject;
  @JsonProperty("music_type")
  @Nullable
  GraphQLMusicType musicType;
  @JsonProperty("musicians")
  @Nullable
  ImmutableList<GraphQLOpenGraphObject> musicians;
  @JsonProperty("must_pick_sku")
  boolean mustPickSku;
  @JsonProperty("mutual_friends")
  @Nullable
  GraphQLMutualFriendsConnection mutualFriends;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("negative_feedback_actions")
  @Nullable
  GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
  @JsonProperty("nonfriend_recommendations")
  @Nullable
  GraphQLPageRecommendationsConnection nonfriendRecommendations;
  @JsonProperty("open_graph_composer_preview")
  @Nullable
  GraphQLStoryAttachment openGraphComposerPreview;
  @JsonProperty("open_graph_metadata")
  @Nullable
  GraphQLOpenGraphMetadata openGraphMetadata;
  @JsonProperty("open_graph_node")
  @Nullable
  GraphQLNode openGraphNode;
  @JsonProperty("open_table_id")
  @Nullable
  String openTableId;
  @JsonProperty("other_event_members")
  @Nullable
  GraphQLEventMembersConnection otherEventMembers;
  @JsonProperty("overall_rating")
  double overallRating;
  @JsonProperty("overall_star_rating")
  @Nullable
  GraphQLRating overallStarRating;
  @JsonProperty("owned_events")
  @Nullable
  GraphQLOwnedEventsConnection ownedEvents;
  @JsonProperty("owner")
  @Nullable
  GraphQLActor owner;
  @JsonProperty("page")
  @Nullable
  GraphQLPage page;
  @JsonProperty("page_info_sections")
  @Nullable
  ImmutableList<GraphQLPageInfoSection> pageInfoSections;
  @JsonProperty("page_likers")
  @Nullable
  GraphQLPageLikersConnection pageLikers;
  @JsonProperty("page_payment_options")
  @Nullable
  ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;
  @JsonProperty("page_products")
  @Nullable
  GraphQLPageProductsConnection pageProducts;
  @JsonProperty("page_visits")
  @Nullable
  GraphQLPageVisitsConnection pageVisits;
  @JsonProperty("parent_group")
  @Nullable
  GraphQLGroup parentGroup;
  @JsonProperty("people_talking_about")
  @Nullable
  GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
  @JsonProperty("permanently_closed_status")
  @Nullable
  GraphQLPermanentlyClosedStatus permanentlyClosedStatus;
  @JsonProperty("phone_number")
  @Nullable
  GraphQLPhoneNumber phoneNumber;
  @JsonProperty("phonetic_name")
  @Nullable
  GraphQLName phoneticName;
  @JsonProperty("photos_taken_here")
  @Nullable
  GraphQLPhotosTakenHereConnection photosTakenHere;
  @JsonProperty("photos_taken_of")
  @Nullable
  GraphQLPhotosTakenOfConnection photosTakenOf;
  @JsonProperty("place_type")
  @Nullable
  GraphQLPlaceType placeType;
  @JsonProperty("plain_body")
  @Nullable
  String plainBody;
  @JsonProperty("posted_item_privacy_scope")
  @Nullable
  GraphQLPrivacyScope postedItemPrivacyScope;
  @JsonProperty("posted_photos")
  @Nullable
  GraphQLPostedPhotosConnection postedPhotos;
  @JsonProperty("preview_urls")
  @Nullable
  ImmutableList<GraphQLAudio> previewUrls;
  @JsonProperty("price_range_description")
  @Nullable
  String priceRangeDescription;
  @JsonProperty("primary_object_node")
  @Nullable
  GraphQLNode primaryObjectNode;
  @JsonProperty("privacy_scope")
  @Nullable
  GraphQLPrivacyScope privacyScope;
  @JsonProperty("privacy_url")
  @Nullable
  String privacyUrlString;
  @JsonProperty("profile_photo")
  @Nullable
  GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture")
  @Nullable
  GraphQLImage profilePicture;
  @JsonProperty("profile_picture_high_res")
  @Nullable
  GraphQLImage profilePictureHighRes;
  @JsonProperty("profile_picture_is_silhouette")
  boolean profilePictureIsSilhouette;
  @JsonProperty("promotion_info")
  @Nullable
  GraphQLPagePostPromotionInfo promotionInfo;
  @JsonProperty("promotion_status")
  @Nullable
  GraphQLBoostedPostStatus promotionStatus;
  @JsonProperty("query_title")
  @Nullable
  GraphQLGraphSearchQueryTitle queryTitle;
  @JsonProperty("raters")
  @Nullable
  GraphQLPageStarRatersConnection raters;
  @JsonProperty("rating")
  @Nullable
  GraphQLRating rating;
  @JsonProperty("rating_privacy_options")
  @Nullable
  GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
  @JsonProperty("rating_title")
  @Nullable
  GraphQLTextWithEntities ratingTitle;
  @JsonProperty("recent_event")
  @Nullable
  GraphQLEvent recentEvent;
  @JsonProperty("recent_photo")
  @Nullable
  GraphQLFocusedPhoto recentPhoto;
  @JsonProperty("recent_posters")
  @Nullable
  GraphQLPageRecentPostersConnection recentPosters;
  @JsonProperty("redirection_info")
  @Nullable
  ImmutableList<GraphQLRedirectionInfo> redirectionInfo;
  @JsonProperty("render_modes")
  @Nullable
  ImmutableList<String> renderModes;
  @JsonProperty("report_info")
  @Nullable
  GraphQLReportInfo reportInfo;
  @JsonProperty("represented_profile")
  @Nullable
  GraphQLActor representedProfile;
  @JsonProperty("requestable_fields")
  @Nullable
  GraphQLInfoRequestFieldsConnection requestableFields;
  @JsonProperty("roles")
  @Nullable
  GraphQLPageRoleSet roles;
  @JsonProperty("save_collection")
  @Nullable
  GraphQLSupportedTimelineCollectionsConnection saveCollection;
  @JsonProperty("save_info")
  @Nullable
  GraphQLStorySaveInfo saveInfo;
  @JsonProperty("saved_collection")
  @Nullable
  GraphQLTimelineAppCollection savedCollection;
  @JsonProperty("school")
  @Nullable
  GraphQLPage school;
  @JsonProperty("school_class")
  @Nullable
  GraphQLPage schoolClass;
  @JsonProperty("screenshots_android")
  @Nullable
  ImmutableList<GraphQLImage> screenshotsAndroid;
  @JsonProperty("screenshots_mobile_web")
  @Nullable
  ImmutableList<GraphQLImage> screenshotsMobileWeb;
  @JsonProperty("secondary_actions")
  @Nullable
  ImmutableList<GraphQLStoryActionLink> secondaryActions;
  @JsonProperty("section_type")
  @Nullable
  GraphQLTimelineAppSectionType sectionType;
  @JsonProperty("seen_by")
  @Nullable
  GraphQLSeenByConnection seenBy;
  @JsonProperty("seen_state")
  @Nullable
  GraphQLStorySeenState seenState;
  @JsonProperty("sender_must_prepay")
  boolean senderMustPrepay;
  @JsonProperty("set_items")
  @Nullable
  GraphQLContactsSetItemsConnection setItems;
  @JsonProperty("set_type")
  @Nullable
  String setType;
  @JsonProperty("shareable")
  @Nullable
  GraphQLEntity shareable;
  @JsonProperty("short_category_names")
  @Nullable
  ImmutableList<String> shortCategoryNames;
  @JsonProperty("short_description")
  @Nullable
  String shortDescription;
  @JsonProperty("short_summary")
  @Nullable
  GraphQLTextWithEntities shortSummary;
  @JsonProperty("should_show_reviews_on_profile")
  boolean shouldShowReviewsOnProfile;
  @JsonProperty("similar_pages")
  @Nullable
  GraphQLSimilarPagesConnection similarPages;
  @JsonProperty("skus")
  @Nullable
  GraphQLGiftProductSkusConnection skus;
  @JsonProperty("small_picture_url")
  @Nullable
  GraphQLImage smallPictureUrl;
  @JsonProperty("social_context")
  @Nullable
  GraphQLTextWithEntities socialContext;
  @JsonProperty("social_context_for_non_liking_viewer")
  @Nullable
  GraphQLTextWithEntities socialContextForNonLikingViewer;
  @JsonProperty("social_usage_summary_sentence")
  @Nullable
  GraphQLTextWithEntities socialUsageSummarySentence;
  @JsonProperty("source_url")
  @Nullable
  String sourceUrlString;
  @JsonProperty("sponsored_data")
  @Nullable
  GraphQLSponsoredData sponsoredData;
  @JsonProperty("spotlight_locals_snippets")
  @Nullable
  ImmutableList<String> spotlightLocalsSnippets;
  @JsonProperty("square_logo")
  @Nullable
  GraphQLImage squareLogo;
  @JsonProperty("standalone_url")
  @Nullable
  String standaloneUrlString;
  @JsonProperty("stories_about")
  @Nullable
  GraphQLStoriesAboutPageConnection storiesAbout;
  @JsonProperty("stories_at_child_pages")
  @Nullable
  GraphQLStoriesAtChildPagesConnection storiesAtChildPages;
  @JsonProperty("structured_name")
  @Nullable
  GraphQLName structuredName;
  @JsonProperty("style_list")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollectionStyle> styleList;
  @JsonProperty("subscribe_status")
  @Nullable
  GraphQLSubscribeStatus subscribeStatus;
  @JsonProperty("subscribers")
  @Nullable
  GraphQLSubscribersConnection subscribers;
  @JsonProperty("subscriptions")
  @Nullable
  GraphQLSubscriptionsConnection subscriptions;
  @JsonProperty("substories")
  @Nullable
  ImmutableList<GraphQLStory> substories;
  @JsonProperty("substory_count")
  int substoryCount;
  @JsonProperty("subtitle")
  @Nullable
  String subtitle;
  @JsonProperty("suffix")
  @Nullable
  GraphQLTextWithEntities suffix;
  @JsonProperty("suggested_place")
  @Nullable
  GraphQLPlace suggestedPlace;
  @JsonProperty("suggestions")
  @Nullable
  GraphQLTimelineAppCollectionSuggestionsConnection suggestions;
  @JsonProperty("suggestions_search_results")
  @Nullable
  GraphQLTimelineAppCollectionSuggestionsConnection suggestionsSearchResults;
  @JsonProperty("summary")
  @Nullable
  GraphQLTextWithEntities summary;
  @JsonProperty("super_category_type")
  @Nullable
  GraphQLPageSuperCategoryType superCategoryType;
  @JsonProperty("supported_collections")
  @Nullable
  GraphQLSupportedTimelineCollectionsConnection supportedCollections;
  @JsonProperty("supports_event_stories")
  boolean supportsEventStories;
  @JsonProperty("supports_ranked_comments")
  boolean supportsRankedComments;
  @JsonProperty("supports_suggestions")
  boolean supportsSuggestions;
  @JsonProperty("survey_start_url")
  @Nullable
  String surveyStartUrlString;
  @JsonProperty("taggable_activity_suggestions")
  @Nullable
  GraphQLTaggableActivitySuggestionsConnection taggableActivitySuggestions;
  @JsonProperty("tags")
  @Nullable
  GraphQLPhotoTagsConnection tags;
  @JsonProperty("terms_of_service_url")
  @Nullable
  String termsOfServiceUrlString;
  @JsonProperty("third_party_owner")
  @Nullable
  GraphQLOpenGraphMetadata thirdPartyOwner;
  @JsonProperty("thumb_images")
  @Nullable
  ImmutableList<GraphQLImage> thumbImages;
  @JsonProperty("time_range")
  @Nullable
  GraphQLEventTimeRange timeRange;
  @JsonProperty("time_range_sentence")
  @Nullable
  String timeRangeSentence;
  @JsonProperty("timeline_collection_app_sections")
  @Nullable
  GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;
  @JsonProperty("timeline_context_items")
  @Nullable
  GraphQLTimelineContextListItemsConnection timelineContextItems;
  @JsonProperty("timeline_cover_carousel_mediaset")
  @Nullable
  GraphQLMediaSet timelineCoverCarouselMediaset;
  @JsonProperty("timeline_moments")
  @Nullable
  GraphQLTimelineMomentsConnection timelineMoments;
  @JsonProperty("timeline_nav_app_sections")
  @Nullable
  GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
  @JsonProperty("timeline_pinned_unit")
  @Nullable
  GraphQLStory timelinePinnedUnit;
  @JsonProperty("timeline_sections")
  @Nullable
  GraphQLTimelineSectionsConnection timelineSections;
  @JsonProperty("timeline_stories")
  @Nullable
  GraphQLTimelineStoriesConnection timelineStories;
  @JsonProperty("title")
  @Nullable
  GraphQLTextWithEntities title;
  @JsonProperty("to")
  @Nullable
  GraphQLProfile to;
  @JsonProperty("top_level_comments")
  @Nullable
  GraphQLTopLevelCommentsConnection topLevelComments;
  @JsonProperty("topics_context")
  @Nullable
  GraphQLStoryTopicsContext topicsContext;
  @JsonProperty("tracking")
  @Nullable
  String tracking;
  @JsonProperty("treehouseheader_cover_photo")
  @Nullable
  GraphQLFocusedPhoto treehouseheaderCoverPhoto;
  @JsonProperty("underlying_admin_creator")
  @Nullable
  GraphQLProfile underlyingAdminCreator;
  @JsonProperty("url")
  @Nullable
  String urlString;
  @JsonProperty("via")
  @Nullable
  GraphQLActor via;
  @JsonProperty("viewer_acts_as_page")
  @Nullable
  GraphQLPage viewerActsAsPage;
  @JsonProperty("viewer_acts_as_profile")
  boolean viewerActsAsProfile;
  @JsonProperty("viewer_affinity")
  double viewerAffinity;
  @JsonProperty("viewer_does_not_like_sentence")
  @Nullable
  GraphQLTextWithEntities viewerDoesNotLikeSentence;
  @JsonProperty("viewer_guest_status")
  @Nullable
  GraphQLEventGuestStatus viewerGuestStatus;
  @JsonProperty("viewer_has_authorized")
  boolean viewerHasAuthorized;
  @JsonProperty("viewer_inviters")
  @Nullable
  ImmutableList<GraphQLActor> viewerInviters;
  @JsonProperty("viewer_join_state")
  @Nullable
  GraphQLGroupJoinState viewerJoinState;
  @JsonProperty("viewer_likes_sentence")
  @Nullable
  GraphQLTextWithEntities viewerLikesSentence;
  @JsonProperty("viewer_marked_as_open_or_closed")
  @Nullable
  GraphQLClaimedAsClosedEnum viewerMarkedAsOpenOrClosed;
  @JsonProperty("viewer_post_status")
  @Nullable
  GraphQLGroupPostStatus viewerPostStatus;
  @JsonProperty("viewer_profile_permissions")
  @Nullable
  ImmutableList<String> viewerProfilePermissions;
  @JsonProperty("viewer_push_subscription_level")
  @Nullable
  GraphQLGroupPushSubscriptionLevel viewerPushSubscriptionLevel;
  @JsonProperty("viewer_rating")
  int viewerRating;
  @JsonProperty("viewer_recommendation")
  @Nullable
  GraphQLContactRecommendationField viewerRecommendation;
  @JsonProperty("viewer_saved_state")
  @Nullable
  GraphQLSavedState viewerSavedState;
  @JsonProperty("viewer_subscription_level")
  @Nullable
  GraphQLGroupSubscriptionLevel viewerSubscriptionLevel;
  @JsonProperty("viewer_timeline_collections_containing")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
  @JsonProperty("viewer_timeline_collections_supported")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
  @JsonProperty("viewer_timeline_saved_collection")
  @Nullable
  GraphQLTimelineAppCollection viewerTimelineSavedCollection;
  @JsonProperty("viewer_visits")
  @Nullable
  GraphQLViewerVisitsConnection viewerVisits;
  @JsonProperty("visibility")
  @Nullable
  GraphQLGroupVisibility visibility;
  @JsonProperty("websites")
  @Nullable
  ImmutableList<String> websitesString;
  @JsonProperty("with")
  @Nullable
  ImmutableList<GraphQLProfile> with;
  @JsonProperty("work_project")
  @Nullable
  GraphQLPage workProject;
  @JsonProperty("year")
  int year;
  @JsonProperty("year_overview")
  @Nullable
  GraphQLTimelineYearOverview yearOverview;
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("about")
  public GraphQLTextWithEntities getAbout() {
    return this.about;
  }

  @Nullable
  @JsonGetter("action_links")
  public ImmutableList<GraphQLStoryActionLink> getActionLinks() {
    return this.actionLinks;
  }

  @Nullable
  @JsonGetter("actions")
  public ImmutableList<GraphQLOpenGraphAction> getActions() {
    return this.actions;
  }

  @Nullable
  @JsonGetter("activity_suggested_privacy")
  public String getActivitySuggestedPrivacy() {
    return this.activitySuggestedPrivacy;
  }

  @Nullable
  @JsonGetter("actors")
  public ImmutableList<GraphQLActor> getActors() {
    return this.actors;
  }

  @JsonGetter("added_time")
  public long getAddedTime() {
    return this.addedTime;
  }

  @Nullable
  @JsonGetter("address")
  public GraphQLStreetAddress getAddress() {
    return this.address;
  }

  @Nullable
  @JsonGetter("admin_display_preference")
  public GraphQLPageAdminDisplayPreference getAdminDisplayPreference() {
    return this.adminDisplayPreference;
  }

  @Nullable
  @JsonGetter("admin_info")
  public GraphQLPageAdminInfo getAdminInfo() {
    return this.adminInfo;
  }

  @Nullable
  @JsonGetter("album")
  public GraphQLAlbum getAlbum() {
    return this.album;
  }

  @Nullable
  @JsonGetter("album_cover_photo")
  public GraphQLPhoto getAlbumCoverPhoto() {
    return this.albumCoverPhoto;
  }

  @Nullable
  @JsonGetter("album_type")
  public GraphQLPhotosAlbumAPIType getAlbumType() {
    return this.albumType;
  }

  @Nullable
  @JsonGetter("albums")
  public GraphQLAlbumsConnection getAlbums() {
    return this.albums;
  }

  @Nullable
  @JsonGetter("all_phones")
  public ImmutableList<GraphQLPhone> getAllPhones() {
    return this.allPhones;
  }

  @Nullable
  @JsonGetter("all_users")
  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection getAllUsers() {
    return this.allUsers;
  }

  @Nullable
  @JsonGetter("alternate_name")
  public String getAlternateName() {
    return this.alternateName;
  }

  @Nullable
  @JsonGetter("android_app_config")
  public GraphQLAndroidAppConfig getAndroidAppConfig() {
    return this.androidAppConfig;
  }

  @Nullable
  @JsonGetter("android_store_url")
  public String getAndroidStoreUrlString() {
    return this.androidStoreUrlString;
  }

  @Nullable
  @JsonGetter("android_urls")
  public ImmutableList<String> getAndroidUrlsString() {
    return this.androidUrlsString;
  }

  @Nullable
  @JsonGetter("app_center_categories")
  public ImmutableList<String> getAppCenterCategories() {
    return this.appCenterCategories;
  }

  @Nullable
  @JsonGetter("app_center_cover_image")
  public GraphQLImage getAppCenterCoverImage() {
    return this.appCenterCoverImage;
  }

  @Nullable
  @JsonGetter("application")
  public GraphQLApplication getApplication() {
    return this.application;
  }

  @Nullable
  @JsonGetter("attached_action_links")
  public ImmutableList<GraphQLStoryActionLink> getAttachedActionLinks() {
    return this.attachedActionLinks;
  }

  @Nullable
  @JsonGetter("attached_story")
  public GraphQLStory getAttachedStory() {
    return this.attachedStory;
  }

  @Nullable
  @JsonGetter("attachments")
  public ImmutableList<GraphQLStoryAttachment> getAttachments() {
    return this.attachments;
  }

  @Nullable
  @JsonGetter("attribution")
  public ImmutableList<GraphQLAttributionEntry> getAttribution() {
    return this.attribution;
  }

  @Nullable
  @JsonGetter("author")
  public GraphQLActor getAuthor() {
    return this.author;
  }

  @JsonGetter("average_star_rating")
  public double getAverageStarRating() {
    return this.averageStarRating;
  }

  @Nullable
  @JsonGetter("banner_logo")
  public ImmutableList<GraphQLImage> getBannerLogo() {
    return this.bannerLogo;
  }

  @Nullable
  @JsonGetter("best_description")
  public GraphQLTextWithEntities getBestDescription() {
    return this.bestDescription;
  }

  @Nullable
  @JsonGetter("big_picture_url")
  public GraphQLImage getBigPictureUrl() {
    return this.bigPictureUrl;
  }

  @Nullable
  @JsonGetter("bio_text")
  public GraphQLTextWithEntities getBioText() {
    return this.bioText;
  }

  @Nullable
  @JsonGetter("birthdate")
  public GraphQLDate getBirthdate() {
    return this.birthdate;
  }

  @Nullable
  @JsonGetter("body")
  public GraphQLTextWithEntities getBody() {
    return this.body;
  }

  @Nullable
  @JsonGetter("brand")
  public String getBrand() {
    return this.brand;
  }

  @Nullable
  @JsonGetter("business_info")
  public ImmutableList<GraphQLBusinessInfo> getBusinessInfo() {
    return this.businessInfo;
  }

  @Nullable
  @JsonGetter("bylines")
  public ImmutableList<GraphQLBylineFragment> getBylines() {
    return this.bylines;
  }

  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId() {
    return this.cacheId;
  }

  @JsonGetter("can_edit_caption")
  public boolean getCanEditCaption() {
    return this.canEditCaption;
  }

  @JsonGetter("can_guests_invite_friends")
  public boolean getCanGuestsInviteFriends() {
    return this.canGuestsInviteFriends;
  }

  @JsonGetter("can_show_native_mobile_friend_inviter")
  public boolean getCanShowNativeMobileFriendInviter() {
    return this.canShowNativeMobileFriendInviter;
  }

  @JsonGetter("can_upload")
  public boolean getCanUpload() {
    return this.canUpload;
  }

  @JsonGetter("can_view_members")
  public boolean getCanViewMembers() {
    return this.canViewMembers;
  }

  @JsonGetter("can_viewer_add_tags")
  public boolean getCanViewerAddTags() {
    return this.canViewerAddTags;
  }

  @JsonGetter("can_viewer_append_photos")
  public boolean getCanViewerAppendPhotos() {
    return this.canViewerAppendPhotos;
  }

  @JsonGetter("can_viewer_comment")
  public boolean getCanViewerComment() {
    return this.canViewerComment;
  }

  @JsonGetter("can_viewer_comment_with_photo")
  public boolean getCanViewerCommentWithPhoto() {
    return this.canViewerCommentWithPhoto;
  }

  @JsonGetter("can_viewer_delete")
  public boolean getCanViewerDelete() {
    return this.canViewerDelete;
  }

  @JsonGetter("can_viewer_edit")
  public boolean getCanViewerEdit() {
    return this.canViewerEdit;
  }

  @JsonGetter("can_viewer_edit_tag")
  public boolean getCanViewerEditTag() {
    return this.canViewerEditTag;
  }

  @JsonGetter("can_viewer_invite")
  public boolean getCanViewerInvite() {
    return this.canViewerInvite;
  }

  @JsonGetter("can_viewer_join")
  public boolean getCanViewerJoin() {
    return this.canViewerJoin;
  }

  @JsonGetter("can_viewer_like")
  public boolean getCanViewerLike() {
    return this.canViewerLike;
  }

  @JsonGetter("can_viewer_message")
  public boolean getCanViewerMessage() {
    return this.canViewerMessage;
  }

  @JsonGetter("can_viewer_poke")
  public boolean getCanViewerPoke() {
    return this.canViewerPoke;
  }

  @JsonGetter("can_viewer_post")
  public boolean getCanViewerPost() {
    return this.canViewerPost;
  }

  @JsonGetter("can_viewer_post_photo_to_timeline")
  public boolean getCanViewerPostPhotoToTimeline() {
    return this.canViewerPostPhotoToTimeline;
  }

  @JsonGetter("can_viewer_rate")
  public boolean getCanViewerRate() {
    return this.canViewerRate;
  }

  @JsonGetter("can_viewer_send_gift")
  public boolean getCanViewerSendGift() {
    return this.canViewerSendGift;
  }

  @JsonGetter("can_viewer_subscribe")
  public boolean getCanViewerSubscribe() {
    return this.canViewerSubscribe;
  }

  @JsonGetter("can_viewer_untag")
  public boolean getCanViewerUntag() {
    return this.canViewerUntag;
  }

  @Nullable
  @JsonGetter("canvas_url")
  public String getCanvasUrlString() {
    return this.canvasUrlString;
  }

  @Nullable
  @JsonGetter("categories")
  public ImmutableList<String> getCategories() {
    return this.categories;
  }

  @Nullable
  @JsonGetter("category_names")
  public ImmutableList<String> getCategoryNames() {
    return this.categoryNames;
  }

  @Nullable
  @JsonGetter("category_type")
  public GraphQLPageCategoryType getCategoryType() {
    return this.categoryType;
  }

  @Nullable
  @JsonGetter("child_locations_with_viewer_location")
  public GraphQLPageChildLocationsConnection getChildLocationsWithViewerLocation() {
    return this.childLocationsWithViewerLocation;
  }

  @Nullable
  @JsonGetter("child_locations_without_viewer_location")
  public GraphQLPageChildLocationsConnection getChildLocationsWithoutViewerLocation() {
    return this.childLocationsWithoutViewerLocation;
  }

  @Nullable
  @JsonGetter("choose_sku_line")
  public String getChooseSkuLine() {
    return this.chooseSkuLine;
  }

  @Nullable
  @JsonGetter("choose_sku_sentence")
  public String getChooseSkuSentence() {
    return this.chooseSkuSentence;
  }

  @Nullable
  @JsonGetter("collections")
  public GraphQLTimelineAppCollectionsConnection getCollections() {
    return this.collections;
  }

  @Nullable
  @JsonGetter("color")
  public String getColor() {
    return this.color;
  }

  @Nullable
  @JsonGetter("comments")
  public GraphQLCommentsConnection getComments() {
    return this.comments;
  }

  @Nullable
  @JsonGetter("concise_description")
  public String getConciseDescription() {
    return this.conciseDescription;
  }

  @Nullable
  @JsonGetter("contact")
  public GraphQLContact getContact() {
    return this.contact;
  }

  @Nullable
  @JsonGetter("contributors")
  public ImmutableList<GraphQLActor> getContributors() {
    return this.contributors;
  }

  @Nullable
  @JsonGetter("coupons")
  public GraphQLPageCouponsConnection getCoupons() {
    return this.coupons;
  }

  @Nullable
  @JsonGetter("cover_photo")
  public GraphQLFocusedPhoto getCoverPhoto() {
    return this.coverPhoto;
  }

  @JsonGetter("created_time")
  public long getCreatedTime() {
    return this.createdTime;
  }

  @Nullable
  @JsonGetter("creation_story")
  public GraphQLStory getCreationStory() {
    return this.creationStory;
  }

  @JsonGetter("creation_time")
  public long getCreationTime() {
    return this.creationTime;
  }

  @Nullable
  @JsonGetter("curation_search_placeholder")
  public String getCurationSearchPlaceholder() {
    return this.curationSearchPlaceholder;
  }

  @Nullable
  @JsonGetter("curation_title")
  public String getCurationTitle() {
    return this.curationTitle;
  }

  @Nullable
  @JsonGetter("curation_url")
  public String getCurationUrlString() {
    return this.curationUrlString;
  }

  @Nullable
  @JsonGetter("current_price")
  public GraphQLCurrencyQuantity getCurrentPrice() {
    return this.currentPrice;
  }

  @Nullable
  @JsonGetter("description")
  public String getDescription() {
    return this.description;
  }

  @Nullable
  @JsonGetter("description_attribution")
  public ImmutableList<GraphQLAttributionEntry> getDescriptionAttribution() {
    return this.descriptionAttribution;
  }

  @Nullable
  @JsonGetter("detailed_description")
  public String getDetailedDescription() {
    return this.detailedDescription;
  }

  @Nullable
  @JsonGetter("discovery_cards")
  public GraphQLDiscoveryCardsConnection getDiscoveryCards() {
    return this.discoveryCards;
  }

  @Nullable
  @JsonGetter("display_explanation")
  public GraphQLTextWithEntities getDisplayExplanation() {
    return this.displayExplanation;
  }

  @Nullable
  @JsonGetter("display_name")
  public String getDisplayName() {
    return this.displayName;
  }

  @JsonGetter("does_viewer_like")
  public boolean getDoesViewerLike() {
    return this.doesViewerLike;
  }

  @Nullable
  @JsonGetter("edit_history")
  public GraphQLEditHistoryConnection getEditHistory() {
    return this.editHistory;
  }

  @Nullable
  @JsonGetter("email_addresses")
  public ImmutableList<String> getEmailAddresses() {
    return this.emailAddresses;
  }

  @Nullable
  @JsonGetter("employer")
  public GraphQLPage getEmployer() {
    return this.employer;
  }

  @Nullable
  @JsonGetter("entity_card_actions")
  public ImmutableList<GraphQLEntityCardAction> getEntityCardActions() {
    return this.entityCardActions;
  }

  @Nullable
  @JsonGetter("entity_card_image")
  public GraphQLImage getEntityCardImage() {
    return this.entityCardImage;
  }

  @Nullable
  @JsonGetter("entity_card_subtitle")
  public GraphQLTextWithEntities getEntityCardSubtitle() {
    return this.entityCardSubtitle;
  }

  @Nullable
  @JsonGetter("event_buy_ticket_display_url")
  public String getEventBuyTicketDisplayUrlString() {
    return this.eventBuyTicketDisplayUrlString;
  }

  @Nullable
  @JsonGetter("event_buy_ticket_url")
  public String getEventBuyTicketUrlString() {
    return this.eventBuyTicketUrlString;
  }

  @Nullable
  @JsonGetter("event_cover_photo")
  public GraphQLFocusedPhoto getEventCoverPhoto() {
    return this.eventCoverPhoto;
  }

  @Nullable
  @JsonGetter("event_creator")
  public GraphQLActor getEventCreator() {
    return this.eventCreator;
  }

  @Nullable
  @JsonGetter("event_description")
  public GraphQLTextWithEntities getEventDescription() {
    return this.eventDescription;
  }

  @Nullable
  @JsonGetter("event_members")
  public GraphQLEventMembersConnection getEventMembers() {
    return this.eventMembers;
  }

  @Nullable
  @JsonGetter("event_place")
  public GraphQLPlace getEventPlace() {
    return this.eventPlace;
  }

  @Nullable
  @JsonGetter("event_visibility")
  public GraphQLEventVisibility getEventVisibility() {
    return this.eventVisibility;
  }

  @Nullable
  @JsonGetter("explicit_place")
  public GraphQLPlace getExplicitPlace() {
    return this.explicitPlace;
  }

  @JsonGetter("expressed_as_place")
  public boolean getExpressedAsPlace() {
    return this.expressedAsPlace;
  }

  @Nullable
  @JsonGetter("face_boxes")
  public GraphQLPhotoFaceBoxesConnection getFaceBoxes() {
    return this.faceBoxes;
  }

  @Nullable
  @JsonGetter("featured_about_profiles")
  public GraphQLFeaturedAboutProfilesConnection getFeaturedAboutProfiles() {
    return this.featuredAboutProfiles;
  }

  @Nullable
  @JsonGetter("featured_friends")
  public GraphQLFeaturedFriendsConnection getFeaturedFriends() {
    return this.featuredFriends;
  }

  @Nullable
  @JsonGetter("feedback")
  public GraphQLFeedback getFeedback() {
    return this.feedback;
  }

  @Nullable
  @JsonGetter("filter_values")
  public GraphQLGraphSearchQueryFilterValuesConnection getFilterValues() {
    return this.filterValues;
  }

  @Nullable
  @JsonGetter("first_section")
  public GraphQLTimelineSectionsConnection getFirstSection() {
    return this.firstSection;
  }

  @Nullable
  @JsonGetter("focus")
  public GraphQLVect2 getFocus() {
    return this.focus;
  }

  @Nullable
  @JsonGetter("followup_feed_units")
  public GraphQLFollowUpFeedUnitsConnection getFollowupFeedUnits() {
    return this.followupFeedUnits;
  }

  @Nullable
  @JsonGetter("friend_event_members")
  public GraphQLEventMembersConnection getFriendEventMembers() {
    return this.friendEventMembers;
  }

  @Nullable
  @JsonGetter("friend_event_members_first5")
  public GraphQLEventMembersConnection getFriendEventMembersFirst5() {
    return this.friendEventMembersFirst5;
  }

  @Nullable
  @JsonGetter("friend_recommendations")
  public GraphQLPageRecommendationsConnection getFriendRecommendations() {
    return this.friendRecommendations;
  }

  @Nullable
  @JsonGetter("friends")
  public GraphQLFriendsConnection getFriends() {
    return this.friends;
  }

  @Nullable
  @JsonGetter("friends_here_now")
  public GraphQLFriendsHereNowConnection getFriendsHereNow() {
    return this.friendsHereNow;
  }

  @Nullable
  @JsonGetter("friends_here_now_social_context")
  public GraphQLTextWithEntities getFriendsHereNowSocialContext() {
    return this.friendsHereNowSocialContext;
  }

  @Nullable
  @JsonGetter("friends_who_like")
  public GraphQLFriendsWhoLikeConnection getFriendsWhoLike() {
    return this.friendsWhoLike;
  }

  @Nullable
  @JsonGetter("friends_who_recently_used")
  public GraphQLFriendsWhoRecentlyUsedAppConnection getFriendsWhoRecentlyUsed() {
    return this.friendsWhoRecentlyUsed;
  }

  @Nullable
  @JsonGetter("friends_who_visited")
  public GraphQLFriendsWhoVisitedConnection getFriendsWhoVisited() {
    return this.friendsWhoVisited;
  }

  @Nullable
  @JsonGetter("friends_you_may_invite")
  public GraphQLFriendsYouMayInviteConnection getFriendsYouMayInvite() {
    return this.friendsYouMayInvite;
  }

  @Nullable
  @JsonGetter("friendship_status")
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return this.friendshipStatus;
  }

  @Nullable
  @JsonGetter("full_description")
  public String getFullDescription() {
    return this.fullDescription;
  }

  @Nullable
  @JsonGetter("full_images")
  public ImmutableList<GraphQLImage> getFullImages() {
    return this.fullImages;
  }

  @Nullable
  @JsonGetter("full_name")
  public String getFullName() {
    return this.fullName;
  }

  @Nullable
  @JsonGetter("gender")
  public GraphQLGender getGender() {
    return this.gender;
  }

  @Nullable
  @JsonGetter("global_usage_summary_sentence")
  public GraphQLTextWithEntities getGlobalUsageSummarySentence() {
    return this.globalUsageSummarySentence;
  }

  @Nullable
  @JsonGetter("graph_api_write_id")
  public String getGraphApiWriteId() {
    return this.graphApiWriteId;
  }

  @Nullable
  @JsonGetter("group_cover_primary_color")
  public String getGroupCoverPrimaryColor() {
    return this.groupCoverPrimaryColor;
  }

  @Nullable
  @JsonGetter("group_cover_secondary_color")
  public String getGroupCoverSecondaryColor() {
    return this.groupCoverSecondaryColor;
  }

  @Nullable
  @JsonGetter("group_icon")
  public GraphQLMultiBackgroundIcon getGroupIcon() {
    return this.groupIcon;
  }

  @Nullable
  @JsonGetter("group_mediaset")
  public GraphQLMediaSet getGroupMediaset() {
    return this.groupMediaset;
  }

  @Nullable
  @JsonGetter("group_members")
  public GraphQLGroupMembersConnection getGroupMembers() {
    return this.groupMembers;
  }

  @JsonGetter("has_comprehensive_title")
  public boolean getHasComprehensiveTitle() {
    return this.hasComprehensiveTitle;
  }

  @JsonGetter("has_impressum")
  public boolean getHasImpressum() {
    return this.hasImpressum;
  }

  @JsonGetter("has_viewer_commented_recently")
  public boolean getHasViewerCommentedRecently() {
    return this.hasViewerCommentedRecently;
  }

  @JsonGetter("has_viewer_saved")
  public boolean getHasViewerSaved() {
    return this.hasViewerSaved;
  }

  @Nullable
  @JsonGetter("have_collections")
  public GraphQLSupportedTimelineCollectionsConnection getHaveCollections() {
    return this.haveCollections;
  }

  @Nullable
  @JsonGetter("hideable_token")
  public String getHideableToken() {
    return this.hideableToken;
  }

  @Nullable
  @JsonGetter("hours")
  public ImmutableList<GraphQLTimeRange> getHours() {
    return this.hours;
  }

  @Nullable
  @JsonGetter("huge_picture_url")
  public GraphQLImage getHugePictureUrl() {
    return this.hugePictureUrl;
  }

  @Nullable
  @JsonGetter("icon")
  public GraphQLIcon getIcon() {
    return this.icon;
  }

  @Nullable
  @JsonGetter("icon_image")
  public GraphQLImage getIconImage() {
    return this.iconImage;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("image")
  public GraphQLImage getImage() {
    return this.image;
  }

  @Nullable
  @JsonGetter("image_high")
  public GraphQLImage getImageHigh() {
    return this.imageHigh;
  }

  @Nullable
  @JsonGetter("image_low")
  public GraphQLImage getImageLow() {
    return this.imageLow;
  }

  @Nullable
  @JsonGetter("image_medium")
  public GraphQLImage getImageMedium() {
    return this.imageMedium;
  }

  @Nullable
  @JsonGetter("image_preview")
  public GraphQLImage getImagePreview() {
    return this.imagePreview;
  }

  @Nullable
  @JsonGetter("image_tiny")
  public GraphQLImage getImageTiny() {
    return this.imageTiny;
  }

  @Nullable
  @JsonGetter("implicit_place")
  public GraphQLPlace getImplicitPlace() {
    return this.implicitPlace;
  }

  @Nullable
  @JsonGetter("ineligibility_reason")
  public String getIneligibilityReason() {
    return this.ineligibilityReason;
  }

  @Nullable
  @JsonGetter("inline_activities")
  public GraphQLInlineActivitiesConnection getInlineActivities() {
    return this.inlineActivities;
  }

  @Nullable
  @JsonGetter("insights")
  public GraphQLStoryInsights getInsights() {
    return this.insights;
  }

  @Nullable
  @JsonGetter("interactors")
  public GraphQLInteractorsConnection getInteractors() {
    return this.interactors;
  }

  @JsonGetter("is_all_day")
  public boolean getIsAllDay() {
    return this.isAllDay;
  }

  @JsonGetter("is_always_open")
  public boolean getIsAlwaysOpen() {
    return this.isAlwaysOpen;
  }

  @JsonGetter("is_canceled")
  public boolean getIsCanceled() {
    return this.isCanceled;
  }

  @JsonGetter("is_disturbing")
  public boolean getIsDisturbing() {
    return this.isDisturbing;
  }

  @JsonGetter("is_facebook_app")
  public boolean getIsFacebookApp() {
    return this.isFacebookApp;
  }

  @JsonGetter("is_game")
  public boolean getIsGame() {
    return this.isGame;
  }

  @JsonGetter("is_geo_page")
  public boolean getIsGeoPage() {
    return this.isGeoPage;
  }

  @JsonGetter("is_marked_as_spam")
  public boolean getIsMarkedAsSpam() {
    return this.isMarkedAsSpam;
  }

  @JsonGetter("is_music_item")
  public boolean getIsMusicItem() {
    return this.isMusicItem;
  }

  @JsonGetter("is_on_sale")
  public boolean getIsOnSale() {
    return this.isOnSale;
  }

  @JsonGetter("is_on_viewer_contact_list")
  public boolean getIsOnViewerContactList() {
    return this.isOnViewerContactList;
  }

  @JsonGetter("is_owned")
  public boolean getIsOwned() {
    return this.isOwned;
  }

  @JsonGetter("is_permanently_closed")
  public boolean getIsPermanentlyClosed() {
    return this.isPermanentlyClosed;
  }

  @JsonGetter("is_verified")
  public boolean getIsVerified() {
    return this.isVerified;
  }

  @JsonGetter("is_viewer_admin")
  public boolean getIsViewerAdmin() {
    return this.isViewerAdmin;
  }

  @JsonGetter("is_viewer_friend")
  public boolean getIsViewerFriend() {
    return this.isViewerFriend;
  }

  @JsonGetter("is_viewer_notified_about")
  public boolean getIsViewerNotifiedAbout() {
    return this.isViewerNotifiedAbout;
  }

  @JsonGetter("is_viewer_subscribed")
  public boolean getIsViewerSubscribed() {
    return this.isViewerSubscribed;
  }

  @JsonGetter("is_visitable")
  public boolean getIsVisitable() {
    return this.isVisitable;
  }

  @Nullable
  @JsonGetter("item_price")
  public GraphQLCurrencyQuantity getItemPrice() {
    return this.itemPrice;
  }

  @Nullable
  @JsonGetter("item_type")
  public GraphQLTimelineContactItemType getItemType() {
    return this.itemType;
  }

  @Nullable
  @JsonGetter("items")
  public GraphQLTimelineAppCollectionItemsConnection getItems() {
    return this.items;
  }

  @Nullable
  @JsonGetter("label")
  public String getLabel() {
    return this.label;
  }

  @Nullable
  @JsonGetter("legacy_api_post_id")
  public String getLegacyApiPostId() {
    return this.legacyApiPostId;
  }

  @Nullable
  @JsonGetter("legacy_api_story_id")
  public String getLegacyApiStoryId() {
    return this.legacyApiStoryId;
  }

  @Nullable
  @JsonGetter("like_sentence")
  public GraphQLTextWithEntities getLikeSentence() {
    return this.likeSentence;
  }

  @Nullable
  @JsonGetter("liked_profiles")
  public GraphQLLikedProfilesConnection getLikedProfiles() {
    return this.likedProfiles;
  }

  @Nullable
  @JsonGetter("likers")
  public GraphQLLikersOfContentConnection getLikers() {
    return this.likers;
  }

  @Nullable
  @JsonGetter("live_permalink_time_range_sentence")
  public String getLivePermalinkTimeRangeSentence() {
    return this.livePermalinkTimeRangeSentence;
  }

  @Nullable
  @JsonGetter("live_permalink_time_range_subtitle")
  public String getLivePermalinkTimeRangeSubtitle() {
    return this.livePermalinkTimeRangeSubtitle;
  }

  @Nullable
  @JsonGetter("location")
  public GraphQLLocation getLocation() {
    return this.location;
  }

  @Nullable
  @JsonGetter("map_points")
  public ImmutableList<GraphQLLocation> getMapPoints() {
    return this.mapPoints;
  }

  @JsonGetter("map_zoom_level")
  public int getMapZoomLevel() {
    return this.mapZoomLevel;
  }

  @JsonGetter("max_price")
  public int getMaxPrice() {
    return this.maxPrice;
  }

  @Nullable
  @JsonGetter("media")
  public GraphQLMediaSetMediaConnection getMedia() {
    return this.media;
  }

  @Nullable
  @JsonGetter("menu_info")
  public GraphQLPageMenuInfo getMenuInfo() {
    return this.menuInfo;
  }

  @Nullable
  @JsonGetter("message")
  public GraphQLTextWithEntities getMessage() {
    return this.message;
  }

  @Nullable
  @JsonGetter("messenger_contact")
  public GraphQLContact getMessengerContact() {
    return this.messengerContact;
  }

  @JsonGetter("min_price")
  public int getMinPrice() {
    return this.minPrice;
  }

  @Nullable
  @JsonGetter("mobile_canvas_url")
  public String getMobileCanvasUrlString() {
    return this.mobileCanvasUrlString;
  }

  @JsonGetter("modified_time")
  public long getModifiedTime() {
    return this.modifiedTime;
  }

  @Nullable
  @JsonGetter("music_object")
  public GraphQLOpenGraphObject getMusicObject() {
    return this.musicObject;
  }

  @Nullable
  @JsonGetter("music_type")
  public GraphQLMusicType getMusicType() {
    return this.musicType;
  }

  @Nullable
  @JsonGetter("musicians")
  public ImmutableList<GraphQLOpenGraphObject> getMusicians() {
    return this.musicians;
  }

  @JsonGetter("must_pick_sku")
  public boolean getMustPickSku() {
    return this.mustPickSku;
  }

  @Nullable
  @JsonGetter("mutual_friends")
  public GraphQLMutualFriendsConnection getMutualFriends() {
    return this.mutualFriends;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("negative_feedback_actions")
  public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
    return this.negativeFeedbackActions;
  }

  @Nullable
  @JsonGetter("nonfriend_recommendations")
  public GraphQLPageRecommendationsConnection getNonfriendRecommendations() {
    return this.nonfriendRecommendations;
  }

  @Nullable
  @JsonGetter("open_graph_composer_preview")
  public GraphQLStoryAttachment getOpenGraphComposerPreview() {
    return this.openGraphComposerPreview;
  }

  @Nullable
  @JsonGetter("open_graph_metadata")
  public GraphQLOpenGraphMetadata getOpenGraphMetadata() {
    return this.openGraphMetadata;
  }

  @Nullable
  @JsonGetter("open_graph_node")
  public GraphQLNode getOpenGraphNode() {
    return this.openGraphNode;
  }

  @Nullable
  @JsonGetter("open_table_id")
  public String getOpenTableId() {
    return this.openTableId;
  }

  @Nullable
  @JsonGetter("other_event_members")
  public GraphQLEventMembersConnection getOtherEventMembers() {
    return this.otherEventMembers;
  }

  @JsonGetter("overall_rating")
  public double getOverallRating() {
    return this.overallRating;
  }

  @Nullable
  @JsonGetter("overall_star_rating")
  public GraphQLRating getOverallStarRating() {
    return this.overallStarRating;
  }

  @Nullable
  @JsonGetter("owned_events")
  public GraphQLOwnedEventsConnection getOwnedEvents() {
    return this.ownedEvents;
  }

  @Nullable
  @JsonGetter("owner")
  public GraphQLActor getOwner() {
    return this.owner;
  }

  @Nullable
  @JsonGetter("page")
  public GraphQLPage getPage() {
    return this.page;
  }

  @Nullable
  @JsonGetter("page_info_sections")
  public ImmutableList<GraphQLPageInfoSection> getPageInfoSections() {
    return this.pageInfoSections;
  }

  @Nullable
  @JsonGetter("page_likers")
  public GraphQLPageLikersConnection getPageLikers() {
    return this.pageLikers;
  }

  @Nullable
  @JsonGetter("page_payment_options")
  public ImmutableList<GraphQLPagePaymentOption> getPagePaymentOptions() {
    return this.pagePaymentOptions;
  }

  @Nullable
  @JsonGetter("page_products")
  public GraphQLPageProductsConnection getPageProducts() {
    return this.pageProducts;
  }

  @Nullable
  @JsonGetter("page_visits")
  public GraphQLPageVisitsConnection getPageVisits() {
    return this.pageVisits;
  }

  @Nullable
  @JsonGetter("parent_group")
  public GraphQLGroup getParentGroup() {
    return this.parentGroup;
  }

  @Nullable
  @JsonGetter("people_talking_about")
  public GraphQLPeopleTalkingAboutConnection getPeopleTalkingAbout() {
    return this.peopleTalkingAbout;
  }

  @Nullable
  @JsonGetter("permanently_closed_status")
  public GraphQLPermanentlyClosedStatus getPermanentlyClosedStatus() {
    return this.permanentlyClosedStatus;
  }

  @Nullable
  @JsonGetter("phone_number")
  public GraphQLPhoneNumber getPhoneNumber() {
    return this.phoneNumber;
  }

  @Nullable
  @JsonGetter("phonetic_name")
  public GraphQLName getPhoneticName() {
    return this.phoneticName;
  }

  @Nullable
  @JsonGetter("photos_taken_here")
  public GraphQLPhotosTakenHereConnection getPhotosTakenHere() {
    return this.photosTakenHere;
  }

  @Nullable
  @JsonGetter("photos_taken_of")
  public GraphQLPhotosTakenOfConnection getPhotosTakenOf() {
    return this.photosTakenOf;
  }

  @Nullable
  @JsonGetter("place_type")
  public GraphQLPlaceType getPlaceType() {
    return this.placeType;
  }

  @Nullable
  @JsonGetter("plain_body")
  public String getPlainBody() {
    return this.plainBody;
  }

  @Nullable
  @JsonGetter("posted_item_privacy_scope")
  public GraphQLPrivacyScope getPostedItemPrivacyScope() {
    return this.postedItemPrivacyScope;
  }

  @Nullable
  @JsonGetter("posted_photos")
  public GraphQLPostedPhotosConnection getPostedPhotos() {
    return this.postedPhotos;
  }

  @Nullable
  @JsonGetter("preview_urls")
  public ImmutableList<GraphQLAudio> getPreviewUrls() {
    return this.previewUrls;
  }

  @Nullable
  @JsonGetter("price_range_description")
  public String getPriceRangeDescription() {
    return this.priceRangeDescription;
  }

  @Nullable
  @JsonGetter("primary_object_node")
  public GraphQLNode getPrimaryObjectNode() {
    return this.primaryObjectNode;
  }

  @Nullable
  @JsonGetter("privacy_scope")
  public GraphQLPrivacyScope getPrivacyScope() {
    return this.privacyScope;
  }

  @Nullable
  @JsonGetter("privacy_url")
  public String getPrivacyUrlString() {
    return this.privacyUrlString;
  }

  @Nullable
  @JsonGetter("profile_photo")
  public GraphQLPhoto getProfilePhoto() {
    return this.profilePhoto;
  }

  @Nullable
  @JsonGetter("profile_picture")
  public GraphQLImage getProfilePicture() {
    return this.profilePicture;
  }

  @Nullable
  @JsonGetter("profile_picture_high_res")
  public GraphQLImage getProfilePictureHighRes() {
    return this.profilePictureHighRes;
  }

  @JsonGetter("profile_picture_is_silhouette")
  public boolean getProfilePictureIsSilhouette() {
    return this.profilePictureIsSilhouette;
  }

  @Nullable
  @JsonGetter("promotion_info")
  public GraphQLPagePostPromotionInfo getPromotionInfo() {
    return this.promotionInfo;
  }

  @Nullable
  @JsonGetter("promotion_status")
  public GraphQLBoostedPostStatus getPromotionStatus() {
    return this.promotionStatus;
  }

  @Nullable
  @JsonGetter("query_title")
  public GraphQLGraphSearchQueryTitle getQueryTitle() {
    return this.queryTitle;
  }

  @Nullable
  @JsonGetter("raters")
  public GraphQLPageStarRatersConnection getRaters() {
    return this.raters;
  }

  @Nullable
  @JsonGetter("rating")
  public GraphQLRating getRating() {
    return this.rating;
  }

  @Nullable
  @JsonGetter("rating_privacy_options")
  public GraphQLPrivacyOptionsOGRatingConnection getRatingPrivacyOptions() {
    return this.ratingPrivacyOptions;
  }

  @Nullable
  @JsonGetter("rating_title")
  public GraphQLTextWithEntities getRatingTitle() {
    return this.ratingTitle;
  }

  @Nullable
  @JsonGetter("recent_event")
  public GraphQLEvent getRecentEvent() {
    return this.recentEvent;
  }

  @Nullable
  @JsonGetter("recent_photo")
  public GraphQLFocusedPhoto getRecentPhoto() {
    return this.recentPhoto;
  }

  @Nullable
  @JsonGetter("recent_posters")
  public GraphQLPageRecentPostersConnection getRecentPosters() {
    return this.recentPosters;
  }

  @Nullable
  @JsonGetter("redirection_info")
  public ImmutableList<GraphQLRedirectionInfo> getRedirectionInfo() {
    return this.redirectionInfo;
  }

  @Nullable
  @JsonGetter("render_modes")
  public ImmutableList<String> getRenderModes() {
    return this.renderModes;
  }

  @Nullable
  @JsonGetter("report_info")
  public GraphQLReportInfo getReportInfo() {
    return this.reportInfo;
  }

  @Nullable
  @JsonGetter("represented_profile")
  public GraphQLActor getRepresentedProfile() {
    return this.representedProfile;
  }

  @Nullable
  @JsonGetter("requestable_fields")
  public GraphQLInfoRequestFieldsConnection getRequestableFields() {
    return this.requestableFields;
  }

  @Nullable
  @JsonGetter("roles")
  public GraphQLPageRoleSet getRoles() {
    return this.roles;
  }

  @Nullable
  @JsonGetter("save_collection")
  public GraphQLSupportedTimelineCollectionsConnection getSaveCollection() {
    return this.saveCollection;
  }

  @Nullable
  @JsonGetter("save_info")
  public GraphQLStorySaveInfo getSaveInfo() {
    return this.saveInfo;
  }

  @Nullable
  @JsonGetter("saved_collection")
  public GraphQLTimelineAppCollection getSavedCollection() {
    return this.savedCollection;
  }

  @Nullable
  @JsonGetter("school")
  public GraphQLPage getSchool() {
    return this.school;
  }

  @Nullable
  @JsonGetter("school_class")
  public GraphQLPage getSchoolClass() {
    return this.schoolClass;
  }

  @Nullable
  @JsonGetter("screenshots_android")
  public ImmutableList<GraphQLImage> getScreenshotsAndroid() {
    return this.screenshotsAndroid;
  }

  @Nullable
  @JsonGetter("screenshots_mobile_web")
  public ImmutableList<GraphQLImage> getScreenshotsMobileWeb() {
    return this.screenshotsMobileWeb;
  }

  @Nullable
  @JsonGetter("secondary_actions")
  public ImmutableList<GraphQLStoryActionLink> getSecondaryActions() {
    return this.secondaryActions;
  }

  @Nullable
  @JsonGetter("section_type")
  public GraphQLTimelineAppSectionType getSectionType() {
    return this.sectionType;
  }

  @Nullable
  @JsonGetter("seen_by")
  public GraphQLSeenByConnection getSeenBy() {
    return this.seenBy;
  }

  @Nullable
  @JsonGetter("seen_state")
  public GraphQLStorySeenState getSeenState() {
    return this.seenState;
  }

  @JsonGetter("sender_must_prepay")
  public boolean getSenderMustPrepay() {
    return this.senderMustPrepay;
  }

  @Nullable
  @JsonGetter("set_items")
  public GraphQLContactsSetItemsConnection getSetItems() {
    return this.setItems;
  }

  @Nullable
  @JsonGetter("set_type")
  public String getSetType() {
    return this.setType;
  }

  @Nullable
  @JsonGetter("shareable")
  public GraphQLEntity getShareable() {
    return this.shareable;
  }

  @Nullable
  @JsonGetter("short_category_names")
  public ImmutableList<String> getShortCategoryNames() {
    return this.shortCategoryNames;
  }

  @Nullable
  @JsonGetter("short_description")
  public String getShortDescription() {
    return this.shortDescription;
  }

  @Nullable
  @JsonGetter("short_summary")
  public GraphQLTextWithEntities getShortSummary() {
    return this.shortSummary;
  }

  @JsonGetter("should_show_reviews_on_profile")
  public boolean getShouldShowReviewsOnProfile() {
    return this.shouldShowReviewsOnProfile;
  }

  @Nullable
  @JsonGetter("similar_pages")
  public GraphQLSimilarPagesConnection getSimilarPages() {
    return this.similarPages;
  }

  @Nullable
  @JsonGetter("skus")
  public GraphQLGiftProductSkusConnection getSkus() {
    return this.skus;
  }

  @Nullable
  @JsonGetter("small_picture_url")
  public GraphQLImage getSmallPictureUrl() {
    return this.smallPictureUrl;
  }

  @Nullable
  @JsonGetter("social_context")
  public GraphQLTextWithEntities getSocialContext() {
    return this.socialContext;
  }

  @Nullable
  @JsonGetter("social_context_for_non_liking_viewer")
  public GraphQLTextWithEntities getSocialContextForNonLikingViewer() {
    return this.socialContextForNonLikingViewer;
  }

  @Nullable
  @JsonGetter("social_usage_summary_sentence")
  public GraphQLTextWithEntities getSocialUsageSummarySentence() {
    return this.socialUsageSummarySentence;
  }

  @Nullable
  @JsonGetter("source_url")
  public String getSourceUrlString() {
    return this.sourceUrlString;
  }

  @Nullable
  @JsonGetter("sponsored_data")
  public GraphQLSponsoredData getSponsoredData() {
    return this.sponsoredData;
  }

  @Nullable
  @JsonGetter("spotlight_locals_snippets")
  public ImmutableList<String> getSpotlightLocalsSnippets() {
    return this.spotlightLocalsSnippets;
  }

  @Nullable
  @JsonGetter("square_logo")
  public GraphQLImage getSquareLogo() {
    return this.squareLogo;
  }

  @Nullable
  @JsonGetter("standalone_url")
  public String getStandaloneUrlString() {
    return this.standaloneUrlString;
  }

  @Nullable
  @JsonGetter("stories_about")
  public GraphQLStoriesAboutPageConnection getStoriesAbout() {
    return this.storiesAbout;
  }

  @Nullable
  @JsonGetter("stories_at_child_pages")
  public GraphQLStoriesAtChildPagesConnection getStoriesAtChildPages() {
    return this.storiesAtChildPages;
  }

  @Nullable
  @JsonGetter("structured_name")
  public GraphQLName getStructuredName() {
    return this.structuredName;
  }

  @Nullable
  @JsonGetter("style_list")
  public ImmutableList<GraphQLTimelineAppCollectionStyle> getStyleList() {
    return this.styleList;
  }

  @Nullable
  @JsonGetter("subscribe_status")
  public GraphQLSubscribeStatus getSubscribeStatus() {
    return this.subscribeStatus;
  }

  @Nullable
  @JsonGetter("subscribers")
  public GraphQLSubscribersConnection getSubscribers() {
    return this.subscribers;
  }

  @Nullable
  @JsonGetter("subscriptions")
  public GraphQLSubscriptionsConnection getSubscriptions() {
    return this.subscriptions;
  }

  @Nullable
  @JsonGetter("substories")
  public ImmutableList<GraphQLStory> getSubstories() {
    return this.substories;
  }

  @JsonGetter("substory_count")
  public int getSubstoryCount() {
    return this.substoryCount;
  }

  @Nullable
  @JsonGetter("subtitle")
  public String getSubtitle() {
    return this.subtitle;
  }

  @Nullable
  @JsonGetter("suffix")
  public GraphQLTextWithEntities getSuffix() {
    return this.suffix;
  }

  @Nullable
  @JsonGetter("suggested_place")
  public GraphQLPlace getSuggestedPlace() {
    return this.suggestedPlace;
  }

  @Nullable
  @JsonGetter("suggestions")
  public GraphQLTimelineAppCollectionSuggestionsConnection getSuggestions() {
    return this.suggestions;
  }

  @Nullable
  @JsonGetter("suggestions_search_results")
  public GraphQLTimelineAppCollectionSuggestionsConnection getSuggestionsSearchResults() {
    return this.suggestionsSearchResults;
  }

  @Nullable
  @JsonGetter("summary")
  public GraphQLTextWithEntities getSummary() {
    return this.summary;
  }

  @Nullable
  @JsonGetter("super_category_type")
  public GraphQLPageSuperCategoryType getSuperCategoryType() {
    return this.superCategoryType;
  }

  @Nullable
  @JsonGetter("supported_collections")
  public GraphQLSupportedTimelineCollectionsConnection getSupportedCollections() {
    return this.supportedCollections;
  }

  @JsonGetter("supports_event_stories")
  public boolean getSupportsEventStories() {
    return this.supportsEventStories;
  }

  @JsonGetter("supports_ranked_comments")
  public boolean getSupportsRankedComments() {
    return this.supportsRankedComments;
  }

  @JsonGetter("supports_suggestions")
  public boolean getSupportsSuggestions() {
    return this.supportsSuggestions;
  }

  @Nullable
  @JsonGetter("survey_start_url")
  public String getSurveyStartUrlString() {
    return this.surveyStartUrlString;
  }

  @Nullable
  @JsonGetter("taggable_activity_suggestions")
  public GraphQLTaggableActivitySuggestionsConnection getTaggableActivitySuggestions() {
    return this.taggableActivitySuggestions;
  }

  @Nullable
  @JsonGetter("tags")
  public GraphQLPhotoTagsConnection getTags() {
    return this.tags;
  }

  @Nullable
  @JsonGetter("terms_of_service_url")
  public String getTermsOfServiceUrlString() {
    return this.termsOfServiceUrlString;
  }

  @Nullable
  @JsonGetter("third_party_owner")
  public GraphQLOpenGraphMetadata getThirdPartyOwner() {
    return this.thirdPartyOwner;
  }

  @Nullable
  @JsonGetter("thumb_images")
  public ImmutableList<GraphQLImage> getThumbImages() {
    return this.thumbImages;
  }

  @Nullable
  @JsonGetter("time_range")
  public GraphQLEventTimeRange getTimeRange() {
    return this.timeRange;
  }

  @Nullable
  @JsonGetter("time_range_sentence")
  public String getTimeRangeSentence() {
    return this.timeRangeSentence;
  }

  @Nullable
  @JsonGetter("timeline_collection_app_sections")
  public GraphQLTimelineAppSectionsConnection getTimelineCollectionAppSections() {
    return this.timelineCollectionAppSections;
  }

  @Nullable
  @JsonGetter("timeline_context_items")
  public GraphQLTimelineContextListItemsConnection getTimelineContextItems() {
    return this.timelineContextItems;
  }

  @Nullable
  @JsonGetter("timeline_cover_carousel_mediaset")
  public GraphQLMediaSet getTimelineCoverCarouselMediaset() {
    return this.timelineCoverCarouselMediaset;
  }

  @Nullable
  @JsonGetter("timeline_moments")
  public GraphQLTimelineMomentsConnection getTimelineMoments() {
    return this.timelineMoments;
  }

  @Nullable
  @JsonGetter("timeline_nav_app_sections")
  public GraphQLTimelineNavAppSectionsConnection getTimelineNavAppSections() {
    return this.timelineNavAppSections;
  }

  @Nullable
  @JsonGetter("timeline_pinned_unit")
  public GraphQLStory getTimelinePinnedUnit() {
    return this.timelinePinnedUnit;
  }

  @Nullable
  @JsonGetter("timeline_sections")
  public GraphQLTimelineSectionsConnection getTimelineSections() {
    return this.timelineSections;
  }

  @Nullable
  @JsonGetter("timeline_stories")
  public GraphQLTimelineStoriesConnection getTimelineStories() {
    return this.timelineStories;
  }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @Nullable
  @JsonGetter("to")
  public GraphQLProfile getTo() {
    return this.to;
  }

  @Nullable
  @JsonGetter("top_level_comments")
  public GraphQLTopLevelCommentsConnection getTopLevelComments() {
    return this.topLevelComments;
  }

  @Nullable
  @JsonGetter("topics_context")
  public GraphQLStoryTopicsContext getTopicsContext() {
    return this.topicsContext;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  @Nullable
  @JsonGetter("treehouseheader_cover_photo")
  public GraphQLFocusedPhoto getTreehouseheaderCoverPhoto() {
    return this.treehouseheaderCoverPhoto;
  }

  @Nullable
  @JsonGetter("underlying_admin_creator")
  public GraphQLProfile getUnderlyingAdminCreator() {
    return this.underlyingAdminCreator;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("via")
  public GraphQLActor getVia() {
    return this.via;
  }

  @Nullable
  @JsonGetter("viewer_acts_as_page")
  public GraphQLPage getViewerActsAsPage() {
    return this.viewerActsAsPage;
  }

  @JsonGetter("viewer_acts_as_profile")
  public boolean getViewerActsAsProfile() {
    return this.viewerActsAsProfile;
  }

  @JsonGetter("viewer_affinity")
  public double getViewerAffinity() {
    return this.viewerAffinity;
  }

  @Nullable
  @JsonGetter("viewer_does_not_like_sentence")
  public GraphQLTextWithEntities getViewerDoesNotLikeSentence() {
    return this.viewerDoesNotLikeSentence;
  }

  @Nullable
  @JsonGetter("viewer_guest_status")
  public GraphQLEventGuestStatus getViewerGuestStatus() {
    return this.viewerGuestStatus;
  }

  @JsonGetter("viewer_has_authorized")
  public boolean getViewerHasAuthorized() {
    return this.viewerHasAuthorized;
  }

  @Nullable
  @JsonGetter("viewer_inviters")
  public ImmutableList<GraphQLActor> getViewerInviters() {
    return this.viewerInviters;
  }

  @Nullable
  @JsonGetter("viewer_join_state")
  public GraphQLGroupJoinState getViewerJoinState() {
    return this.viewerJoinState;
  }

  @Nullable
  @JsonGetter("viewer_likes_sentence")
  public GraphQLTextWithEntities getViewerLikesSentence() {
    return this.viewerLikesSentence;
  }

  @Nullable
  @JsonGetter("viewer_marked_as_open_or_closed")
  public GraphQLClaimedAsClosedEnum getViewerMarkedAsOpenOrClosed() {
    return this.viewerMarkedAsOpenOrClosed;
  }

  @Nullable
  @JsonGetter("viewer_post_status")
  public GraphQLGroupPostStatus getViewerPostStatus() {
    return this.viewerPostStatus;
  }

  @Nullable
  @JsonGetter("viewer_profile_permissions")
  public ImmutableList<String> getViewerProfilePermissions() {
    return this.viewerProfilePermissions;
  }

  @Nullable
  @JsonGetter("viewer_push_subscription_level")
  public GraphQLGroupPushSubscriptionLevel getViewerPushSubscriptionLevel() {
    return this.viewerPushSubscriptionLevel;
  }

  @JsonGetter("viewer_rating")
  public int getViewerRating() {
    return this.viewerRating;
  }

  @Nullable
  @JsonGetter("viewer_recommendation")
  public GraphQLContactRecommendationField getViewerRecommendation() {
    return this.viewerRecommendation;
  }

  @Nullable
  @JsonGetter("viewer_saved_state")
  public GraphQLSavedState getViewerSavedState() {
    return this.viewerSavedState;
  }

  @Nullable
  @JsonGetter("viewer_subscription_level")
  public GraphQLGroupSubscriptionLevel getViewerSubscriptionLevel() {
    return this.viewerSubscriptionLevel;
  }

  @Nullable
  @JsonGetter("viewer_timeline_collections_containing")
  public ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsContaining() {
    return this.viewerTimelineCollectionsContaining;
  }

  @Nullable
  @JsonGetter("viewer_timeline_collections_supported")
  public ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsSupported() {
    return this.viewerTimelineCollectionsSupported;
  }

  @Nullable
  @JsonGetter("viewer_timeline_saved_collection")
  public GraphQLTimelineAppCollection getViewerTimelineSavedCollection() {
    return this.viewerTimelineSavedCollection;
  }

  @Nullable
  @JsonGetter("viewer_visits")
  public GraphQLViewerVisitsConnection getViewerVisits() {
    return this.viewerVisits;
  }

  @Nullable
  @JsonGetter("visibility")
  public GraphQLGroupVisibility getVisibility() {
    return this.visibility;
  }

  @Nullable
  @JsonGetter("websites")
  public ImmutableList<String> getWebsitesString() {
    return this.websitesString;
  }

  @Nullable
  @JsonGetter("with")
  public ImmutableList<GraphQLProfile> getWith() {
    return this.with;
  }

  @Nullable
  @JsonGetter("work_project")
  public GraphQLPage getWorkProject() {
    return this.workProject;
  }

  @JsonGetter("year")
  public int getYear() {
    return this.year;
  }

  @Nullable
  @JsonGetter("year_overview")
  public GraphQLTimelineYearOverview getYearOverview() {
    return this.yearOverview;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return jsonFields();
  }

  @Nullable
  private static Map<String, FbJsonField> jsonFields;

  /**
   * The deserializer keeps its table private, so the map is built once from its public lookups.
   */
  private static synchronized Map<String, FbJsonField> jsonFields() {
    if (jsonFields == null) {
      GraphQLNodeDeserializer deserializer = new GraphQLNodeDeserializer();
      Map<String, FbJsonField> fields = new HashMap<String, FbJsonField>();
      for (String name : GraphQLNodeDeserializer.getJsonFields()) {
        FbJsonField field = deserializer.getField(name);
        if (field != null) {
          fields.put(name, field);
        }
      }
      jsonFields = Collections.unmodifiableMap(fields);
    }
    return jsonFields;
  }

  /**
   * The type named by the __type__ key; Unknown when the response carried none.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return this.objectType == null ? GraphQLObjectType.ObjectType.Unknown : this.objectType.getObjectType();
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.about);
      visitChildren(modelVisitor, this.actionLinks);
      visitChildren(modelVisitor, this.actions);
      visitChildren(modelVisitor, this.actors);
      visitChild(modelVisitor, this.address);
      visitChild(modelVisitor, this.adminDisplayPreference);
      visitChild(modelVisitor, this.adminInfo);
      visitChild(modelVisitor, this.album);
      visitChild(modelVisitor, this.albumCoverPhoto);
      visitChild(modelVisitor, this.albums);
      visitChildren(modelVisitor, this.allPhones);
      visitChild(modelVisitor, this.allUsers);
      visitChild(modelVisitor, this.androidAppConfig);
      visitChild(modelVisitor, this.appCenterCoverImage);
      visitChild(modelVisitor, this.application);
      visitChildren(modelVisitor, this.attachedActionLinks);
      visitChild(modelVisitor, this.attachedStory);
      visitChildren(modelVisitor, this.attachments);
      visitChildren(modelVisitor, this.attribution);
      visitChild(modelVisitor, this.author);
      visitChildren(modelVisitor, this.bannerLogo);
      visitChild(modelVisitor, this.bestDescription);
      visitChild(modelVisitor, this.bigPictureUrl);
      visitChild(modelVisitor, this.bioText);
      visitChild(modelVisitor, this.birthdate);
      visitChild(modelVisitor, this.body);
      visitChildren(modelVisitor, this.businessInfo);
      visitChildren(modelVisitor, this.bylines);
      visitChild(modelVisitor, this.childLocationsWithViewerLocation);
      visitChild(modelVisitor, this.childLocationsWithoutViewerLocation);
      visitChild(modelVisitor, this.collections);
      visitChild(modelVisitor, this.comments);
      visitChild(modelVisitor, this.contact);
      visitChildren(modelVisitor, this.contributors);
      visitChild(modelVisitor, this.coupons);
      visitChild(modelVisitor, this.coverPhoto);
      visitChild(modelVisitor, this.creationStory);
      visitChild(modelVisitor, this.currentPrice);
      visitChildren(modelVisitor, this.descriptionAttribution);
      visitChild(modelVisitor, this.discoveryCards);
      visitChild(modelVisitor, this.displayExplanation);
      visitChild(modelVisitor, this.editHistory);
      visitChild(modelVisitor, this.employer);
      visitChildren(modelVisitor, this.entityCardActions);
      visitChild(modelVisitor, this.entityCardImage);
      visitChild(modelVisitor, this.entityCardSubtitle);
      visitChild(modelVisitor, this.eventCoverPhoto);
      visitChild(modelVisitor, this.eventCreator);
      visitChild(modelVisitor, this.eventDescription);
      visitChild(modelVisitor, this.eventMembers);
      visitChild(modelVisitor, this.eventPlace);
      visitChild(modelVisitor, this.explicitPlace);
      visitChild(modelVisitor, this.faceBoxes);
      visitChild(modelVisitor, this.featuredAboutProfiles);
      visitChild(modelVisitor, this.featuredFriends);
      visitChild(modelVisitor, this.feedback);
      visitChild(modelVisitor, this.filterValues);
      visitChild(modelVisitor, this.firstSection);
      visitChild(modelVisitor, this.focus);
      visitChild(modelVisitor, this.followupFeedUnits);
      visitChild(modelVisitor, this.friendEventMembers);
      visitChild(modelVisitor, this.friendEventMembersFirst5);
      visitChild(modelVisitor, this.friendRecommendations);
      visitChild(modelVisitor, this.friends);
      visitChild(modelVisitor, this.friendsHereNow);
      visitChild(modelVisitor, this.friendsHereNowSocialContext);
      visitChild(modelVisitor, this.friendsWhoLike);
      visitChild(modelVisitor, this.friendsWhoRecentlyUsed);
      visitChild(modelVisitor, this.friendsWhoVisited);
      visitChild(modelVisitor, this.friendsYouMayInvite);
      visitChildren(modelVisitor, this.fullImages);
      visitChild(modelVisitor, this.globalUsageSummarySentence);
      visitChild(modelVisitor, this.groupIcon);
      visitChild(modelVisitor, this.groupMediaset);
      visitChild(modelVisitor, this.groupMembers);
      visitChild(modelVisitor, this.haveCollections);
      visitChildren(modelVisitor, this.hours);
      visitChild(modelVisitor, this.hugePictureUrl);
      visitChild(modelVisitor, this.icon);
      visitChild(modelVisitor, this.iconImage);
      visitChild(modelVisitor, this.image);
      visitChild(modelVisitor, this.imageHigh);
      visitChild(modelVisitor, this.imageLow);
      visitChild(modelVisitor, this.imageMedium);
      visitChild(modelVisitor, this.imagePreview);
      visitChild(modelVisitor, this.imageTiny);
      visitChild(modelVisitor, this.implicitPlace);
      visitChild(modelVisitor, this.inlineActivities);
      visitChild(modelVisitor, this.insights);
      visitChild(modelVisitor, this.interactors);
      visitChild(modelVisitor, this.itemPrice);
      visitChild(modelVisitor, this.items);
      visitChild(modelVisitor, this.likeSentence);
      visitChild(modelVisitor, this.likedProfiles);
      visitChild(modelVisitor, this.likers);
      visitChild(modelVisitor, this.location);
      visitChildren(modelVisitor, this.mapPoints);
      visitChild(modelVisitor, this.media);
      visitChild(modelVisitor, this.menuInfo);
      visitChild(modelVisitor, this.message);
      visitChild(modelVisitor, this.messengerContact);
      visitChild(modelVisitor, this.musicObject);
      visitChildren(modelVisitor, this.musicians);
      visitChild(modelVisitor, this.mutualFriends);
      visitChild(modelVisitor, this.negativeFeedbackActions);
      visitChild(modelVisitor, this.nonfriendRecommendations);
      visitChild(modelVisitor, this.openGraphComposerPreview);
      visitChild(modelVisitor, this.openGraphMetadata);
      visitChild(modelVisitor, this.openGraphNode);
      visitChild(modelVisitor, this.otherEventMembers);
      visitChild(modelVisitor, this.overallStarRating);
      visitChild(modelVisitor, this.ownedEvents);
      visitChild(modelVisitor, this.owner);
      visitChild(modelVisitor, this.page);
      visitChildren(modelVisitor, this.pageInfoSections);
      visitChild(modelVisitor, this.pageLikers);
      visitChild(modelVisitor, this.pageProducts);
      visitChild(modelVisitor, this.pageVisits);
      visitChild(modelVisitor, this.parentGroup);
      visitChild(modelVisitor, this.peopleTalkingAbout);
      visitChild(modelVisitor, this.phoneNumber);
      visitChild(modelVisitor, this.phoneticName);
      visitChild(modelVisitor, this.photosTakenHere);
      visitChild(modelVisitor, this.photosTakenOf);
      visitChild(modelVisitor, this.postedItemPrivacyScope);
      visitChild(modelVisitor, this.postedPhotos);
      visitChildren(modelVisitor, this.previewUrls);
      visitChild(modelVisitor, this.primaryObjectNode);
      visitChild(modelVisitor, this.privacyScope);
      visitChild(modelVisitor, this.profilePhoto);
      visitChild(modelVisitor, this.profilePicture);
      visitChild(modelVisitor, this.profilePictureHighRes);
      visitChild(modelVisitor, this.promotionInfo);
      visitChild(modelVisitor, this.queryTitle);
      visitChild(modelVisitor, this.raters);
      visitChild(modelVisitor, this.rating);
      visitChild(modelVisitor, this.ratingPrivacyOptions);
      visitChild(modelVisitor, this.ratingTitle);
      visitChild(modelVisitor, this.recentEvent);
      visitChild(modelVisitor, this.recentPhoto);
      visitChild(modelVisitor, this.recentPosters);
      visitChildren(modelVisitor, this.redirectionInfo);
      visitChild(modelVisitor, this.reportInfo);
      visitChild(modelVisitor, this.representedProfile);
      visitChild(modelVisitor, this.requestableFields);
      visitChild(modelVisitor, this.roles);
      visitChild(modelVisitor, this.saveCollection);
      visitChild(modelVisitor, this.saveInfo);
      visitChild(modelVisitor, this.savedCollection);
      visitChild(modelVisitor, this.school);
      visitChild(modelVisitor, this.schoolClass);
      visitChildren(modelVisitor, this.screenshotsAndroid);
      visitChildren(modelVisitor, this.screenshotsMobileWeb);
      visitChildren(modelVisitor, this.secondaryActions);
      visitChild(modelVisitor, this.seenBy);
      visitChild(modelVisitor, this.setItems);
      visitChild(modelVisitor, this.shareable);
      visitChild(modelVisitor, this.shortSummary);
      visitChild(modelVisitor, this.similarPages);
      visitChild(modelVisitor, this.skus);
      visitChild(modelVisitor, this.smallPictureUrl);
      visitChild(modelVisitor, this.socialContext);
      visitChild(modelVisitor, this.socialContextForNonLikingViewer);
      visitChild(modelVisitor, this.socialUsageSummarySentence);
      visitChild(modelVisitor, this.sponsoredData);
      visitChild(modelVisitor, this.squareLogo);
      visitChild(modelVisitor, this.storiesAbout);
      visitChild(modelVisitor, this.storiesAtChildPages);
      visitChild(modelVisitor, this.structuredName);
      visitChild(modelVisitor, this.subscribers);
      visitChild(modelVisitor, this.subscriptions);
      visitChildren(modelVisitor, this.substories);
      visitChild(modelVisitor, this.suffix);
      visitChild(modelVisitor, this.suggestedPlace);
      visitChild(modelVisitor, this.suggestions);
      visitChild(modelVisitor, this.suggestionsSearchResults);
      visitChild(modelVisitor, this.summary);
      visitChild(modelVisitor, this.supportedCollections);
      visitChild(modelVisitor, this.taggableActivitySuggestions);
      visitChild(modelVisitor, this.tags);
      visitChild(modelVisitor, this.thirdPartyOwner);
      visitChildren(modelVisitor, this.thumbImages);
      visitChild(modelVisitor, this.timeRange);
      visitChild(modelVisitor, this.timelineCollectionAppSections);
      visitChild(modelVisitor, this.timelineContextItems);
      visitChild(modelVisitor, this.timelineCoverCarouselMediaset);
      visitChild(modelVisitor, this.timelineMoments);
      visitChild(modelVisitor, this.timelineNavAppSections);
      visitChild(modelVisitor, this.timelinePinnedUnit);
      visitChild(modelVisitor, this.timelineSections);
      visitChild(modelVisitor, this.timelineStories);
      visitChild(modelVisitor, this.title);
      visitChild(modelVisitor, this.to);
      visitChild(modelVisitor, this.topLevelComments);
      visitChild(modelVisitor, this.topicsContext);
      visitChild(modelVisitor, this.treehouseheaderCoverPhoto);
      visitChild(modelVisitor, this.underlyingAdminCreator);
      visitChild(modelVisitor, this.via);
      visitChild(modelVisitor, this.viewerActsAsPage);
      visitChild(modelVisitor, this.viewerDoesNotLikeSentence);
      visitChildren(modelVisitor, this.viewerInviters);
      visitChild(modelVisitor, this.viewerLikesSentence);
      visitChild(modelVisitor, this.viewerRecommendation);
      visitChildren(modelVisitor, this.viewerTimelineCollectionsContaining);
      visitChildren(modelVisitor, this.viewerTimelineCollectionsSupported);
      visitChild(modelVisitor, this.viewerTimelineSavedCollection);
      visitChild(modelVisitor, this.viewerVisits);
      visitChildren(modelVisitor, this.with);
      visitChild(modelVisitor, this.workProject);
      visitChild(modelVisitor, this.yearOverview);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLNode() {
    this.about = null;
    this.actionLinks = ImmutableList.of();
    this.actions = ImmutableList.of();
    this.activitySuggestedPrivacy = null;
    this.actors = ImmutableList.of();
    this.addedTime = 0;
    this.address = null;
    this.adminDisplayPreference = null;
    this.adminInfo = null;
    this.album = null;
    this.albumCoverPhoto = null;
    this.albumType = GraphQLPhotosAlbumAPIType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.albums = null;
    this.allPhones = ImmutableList.of();
    this.allUsers = null;
    this.alternateName = null;
    this.androidAppConfig = null;
    this.androidStoreUrlString = null;
    this.androidUrlsString = ImmutableList.of();
    this.appCenterCategories = ImmutableList.of();
    this.appCenterCoverImage = null;
    this.application = null;
    this.attachedActionLinks = ImmutableList.of();
    this.attachedStory = null;
    this.attachments = ImmutableList.of();
    this.attribution = ImmutableList.of();
    this.author = null;
    this.averageStarRating = 0.0;
    this.bannerLogo = ImmutableList.of();
    this.bestDescription = null;
    this.bigPictureUrl = null;
    this.bioText = null;
    this.birthdate = null;
    this.body = null;
    this.brand = null;
    this.businessInfo = ImmutableList.of();
    this.bylines = ImmutableList.of();
    this.cacheId = null;
    this.canEditCaption = false;
    this.canGuestsInviteFriends = false;
    this.canShowNativeMobileFriendInviter = false;
    this.canUpload = false;
    this.canViewMembers = false;
    this.canViewerAddTags = false;
    this.canViewerAppendPhotos = false;
    this.canViewerComment = false;
    this.canViewerCommentWithPhoto = false;
    this.canViewerDelete = false;
    this.canViewerEdit = false;
    this.canViewerEditTag = false;
    this.canViewerInvite = false;
    this.canViewerJoin = false;
    this.canViewerLike = false;
    this.canViewerMessage = false;
    this.canViewerPoke = false;
    this.canViewerPost = false;
    this.canViewerPostPhotoToTimeline = false;
    this.canViewerRate = false;
    this.canViewerSendGift = false;
    this.canViewerSubscribe = false;
    this.canViewerUntag = false;
    this.canvasUrlString = null;
    this.categories = ImmutableList.of();
    this.categoryNames = ImmutableList.of();
    this.categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.childLocationsWithViewerLocation = null;
    this.childLocationsWithoutViewerLocation = null;
    this.chooseSkuLine = null;
    this.chooseSkuSentence = null;
    this.collections = null;
    this.color = null;
    this.comments = null;
    this.conciseDescription = null;
    this.contact = null;
    this.contributors = ImmutableList.of();
    this.coupons = null;
    this.coverPhoto = null;
    this.createdTime = 0;
    this.creationStory = null;
    this.creationTime = 0;
    this.curationSearchPlaceholder = null;
    this.curationTitle = null;
    this.curationUrlString = null;
    this.currentPrice = null;
    this.description = null;
    this.descriptionAttribution = ImmutableList.of();
    this.detailedDescription = null;
    this.discoveryCards = null;
    this.displayExplanation = null;
    this.displayName = null;
    this.doesViewerLike = false;
    this.editHistory = null;
    this.emailAddresses = ImmutableList.of();
    this.employer = null;
    this.entityCardActions = ImmutableList.of();
    this.entityCardImage = null;
    this.entityCardSubtitle = null;
    this.eventBuyTicketDisplayUrlString = null;
    this.eventBuyTicketUrlString = null;
    this.eventCoverPhoto = null;
    this.eventCreator = null;
    this.eventDescription = null;
    this.eventMembers = null;
    this.eventPlace = null;
    this.eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.explicitPlace = null;
    this.expressedAsPlace = false;
    this.faceBoxes = null;
    this.featuredAboutProfiles = null;
    this.featuredFriends = null;
    this.feedback = null;
    this.filterValues = null;
    this.firstSection = null;
    this.focus = null;
    this.followupFeedUnits = null;
    this.friendEventMembers = null;
    this.friendEventMembersFirst5 = null;
    this.friendRecommendations = null;
    this.friends = null;
    this.friendsHereNow = null;
    this.friendsHereNowSocialContext = null;
    this.friendsWhoLike = null;
    this.friendsWhoRecentlyUsed = null;
    this.friendsWhoVisited = null;
    this.friendsYouMayInvite = null;
    this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.fullDescription = null;
    this.fullImages = ImmutableList.of();
    this.fullName = null;
    this.gender = GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.globalUsageSummarySentence = null;
    this.graphApiWriteId = null;
    this.groupCoverPrimaryColor = null;
    this.groupCoverSecondaryColor = null;
    this.groupIcon = null;
    this.groupMediaset = null;
    this.groupMembers = null;
    this.hasComprehensiveTitle = false;
    this.hasImpressum = false;
    this.hasViewerCommentedRecently = false;
    this.hasViewerSaved = false;
    this.haveCollections = null;
    this.hideableToken = null;
    this.hours = ImmutableList.of();
    this.hugePictureUrl = null;
    this.icon = null;
    this.iconImage = null;
    this.id = null;
    this.image = null;
    this.imageHigh = null;
    this.imageLow = null;
    this.imageMedium = null;
    this.imagePreview = null;
    this.imageTiny = null;
    this.implicitPlace = null;
    this.ineligibilityReason = null;
    this.inlineActivities = null;
    this.insights = null;
    this.interactors = null;
    this.isAllDay = false;
    this.isAlwaysOpen = false;
    this.isCanceled = false;
    this.isDisturbing = false;
    this.isFacebookApp = false;
    this.isGame = false;
    this.isGeoPage = false;
    this.isMarkedAsSpam = false;
    this.isMusicItem = false;
    this.isOnSale = false;
    this.isOnViewerContactList = false;
    this.isOwned = false;
    this.isPermanentlyClosed = false;
    this.isVerified = false;
    this.isViewerAdmin = false;
    this.isViewerFriend = false;
    this.isViewerNotifiedAbout = false;
    this.isViewerSubscribed = false;
    this.isVisitable = false;
    this.itemPrice = null;
    this.itemType = GraphQLTimelineContactItemType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.items = null;
    this.label = null;
    this.legacyApiPostId = null;
    this.legacyApiStoryId = null;
    this.likeSentence = null;
    this.likedProfiles = null;
    this.likers = null;
    this.livePermalinkTimeRangeSentence = null;
    this.livePermalinkTimeRangeSubtitle = null;
    this.location = null;
    this.mapPoints = ImmutableList.of();
    this.mapZoomLevel = 0;
    this.maxPrice = 0;
    this.media = null;
    this.menuInfo = null;
    this.message = null;
    this.messengerContact = null;
    this.minPrice = 0;
    this.mobileCanvasUrlString = null;
    this.modifiedTime = 0;
    this.musicObject = null;
    this.musicType = GraphQLMusicType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.musicians = ImmutableList.of();
    this.mustPickSku = false;
    this.mutualFriends = null;
    this.name = null;
    this.negativeFeedbackActions = null;
    this.nonfriendRecommendations = null;
    this.openGraphComposerPreview = null;
    this.openGraphMetadata = null;
    this.openGraphNode = null;
    this.openTableId = null;
    this.otherEventMembers = null;
    this.overallRating = 0.0;
    this.overallStarRating = null;
    this.ownedEvents = null;
    this.owner = null;
    this.page = null;
    this.pageInfoSections = ImmutableList.of();
    this.pageLikers = null;
    this.pagePaymentOptions = ImmutableList.of();
    this.pageProducts = null;
    this.pageVisits = null;
    this.parentGroup = null;
    this.peopleTalkingAbout = null;
    this.permanentlyClosedStatus = GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.phoneNumber = null;
    this.phoneticName = null;
    this.photosTakenHere = null;
    this.photosTakenOf = null;
    this.placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.plainBody = null;
    this.postedItemPrivacyScope = null;
    this.postedPhotos = null;
    this.previewUrls = ImmutableList.of();
    this.priceRangeDescription = null;
    this.primaryObjectNode = null;
    this.privacyScope = null;
    this.privacyUrlString = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePictureHighRes = null;
    this.profilePictureIsSilhouette = false;
    this.promotionInfo = null;
    this.promotionStatus = GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.queryTitle = null;
    this.raters = null;
    this.rating = null;
    this.ratingPrivacyOptions = null;
    this.ratingTitle = null;
    this.recentEvent = null;
    this.recentPhoto = null;
    this.recentPosters = null;
    this.redirectionInfo = ImmutableList.of();
    this.renderModes = ImmutableList.of();
    this.reportInfo = null;
    this.representedProfile = null;
    this.requestableFields = null;
    this.roles = null;
    this.saveCollection = null;
    this.saveInfo = null;
    this.savedCollection = null;
    this.school = null;
    this.schoolClass = null;
    this.screenshotsAndroid = ImmutableList.of();
    this.screenshotsMobileWeb = ImmutableList.of();
    this.secondaryActions = ImmutableList.of();
    this.sectionType = GraphQLTimelineAppSectionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.seenBy = null;
    this.seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.senderMustPrepay = false;
    this.setItems = null;
    this.setType = null;
    this.shareable = null;
    this.shortCategoryNames = ImmutableList.of();
    this.shortDescription = null;
    this.shortSummary = null;
    this.shouldShowReviewsOnProfile = false;
    this.similarPages = null;
    this.skus = null;
    this.smallPictureUrl = null;
    this.socialContext = null;
    this.socialContextForNonLikingViewer = null;
    this.socialUsageSummarySentence = null;
    this.sourceUrlString = null;
    this.sponsoredData = null;
    this.spotlightLocalsSnippets = ImmutableList.of();
    this.squareLogo = null;
    this.standaloneUrlString = null;
    this.storiesAbout = null;
    this.storiesAtChildPages = null;
    this.structuredName = null;
    this.styleList = ImmutableList.of();
    this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.subscribers = null;
    this.subscriptions = null;
    this.substories = ImmutableList.of();
    this.substoryCount = 0;
    this.subtitle = null;
    this.suffix = null;
    this.suggestedPlace = null;
    this.suggestions = null;
    this.suggestionsSearchResults = null;
    this.summary = null;
    this.superCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.supportedCollections = null;
    this.supportsEventStories = false;
    this.supportsRankedComments = false;
    this.supportsSuggestions = false;
    this.surveyStartUrlString = null;
    this.taggableActivitySuggestions = null;
    this.tags = null;
    this.termsOfServiceUrlString = null;
    this.thirdPartyOwner = null;
    this.thumbImages = ImmutableList.of();
    this.timeRange = null;
    this.timeRangeSentence = null;
    this.timelineCollectionAppSections = null;
    this.timelineContextItems = null;
    this.timelineCoverCarouselMediaset = null;
    this.timelineMoments = null;
    this.timelineNavAppSections = null;
    this.timelinePinnedUnit = null;
    this.timelineSections = null;
    this.timelineStories = null;
    this.title = null;
    this.to = null;
    this.topLevelComments = null;
    this.topicsContext = null;
    this.tracking = null;
    this.treehouseheaderCoverPhoto = null;
    this.underlyingAdminCreator = null;
    this.urlString = null;
    this.via = null;
    this.viewerActsAsPage = null;
    this.viewerActsAsProfile = false;
    this.viewerAffinity = 0.0;
    this.viewerDoesNotLikeSentence = null;
    this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerHasAuthorized = false;
    this.viewerInviters = ImmutableList.of();
    this.viewerJoinState = GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerLikesSentence = null;
    this.viewerMarkedAsOpenOrClosed = GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerPostStatus = GraphQLGroupPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerProfilePermissions = ImmutableList.of();
    this.viewerPushSubscriptionLevel = GraphQLGroupPushSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerRating = 0;
    this.viewerRecommendation = null;
    this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerSubscriptionLevel = GraphQLGroupSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerTimelineCollectionsContaining = ImmutableList.of();
    this.viewerTimelineCollectionsSupported = ImmutableList.of();
    this.viewerTimelineSavedCollection = null;
    this.viewerVisits = null;
    this.visibility = GraphQLGroupVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.websitesString = ImmutableList.of();
    this.with = ImmutableList.of();
    this.workProject = null;
    this.year = 0;
    this.yearOverview = null;
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 361 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.about = FlatBuffer.getFlattenable(customBuffer, customOffset, 0, GraphQLTextWithEntities.class);
    this.actionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 1, GraphQLStoryActionLink.class));
    this.actions = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 2, GraphQLOpenGraphAction.class));
    this.activitySuggestedPrivacy = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.actors = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 4, GraphQLActor.class));
    this.addedTime = FlatBuffer.getLong(customBuffer, customOffset, 5, 0L);
    this.address = FlatBuffer.getFlattenable(customBuffer, customOffset, 6, GraphQLStreetAddress.class);
    this.adminDisplayPreference = FlatBuffer.getFlattenable(customBuffer, customOffset, 7, GraphQLPageAdminDisplayPreference.class);
    this.adminInfo = FlatBuffer.getFlattenable(customBuffer, customOffset, 8, GraphQLPageAdminInfo.class);
    this.album = FlatBuffer.getFlattenable(customBuffer, customOffset, 9, GraphQLAlbum.class);
    this.albumCoverPhoto = FlatBuffer.getFlattenable(customBuffer, customOffset, 10, GraphQLPhoto.class);
    this.albumType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 11, GraphQLPhotosAlbumAPIType.class), GraphQLPhotosAlbumAPIType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.albums = FlatBuffer.getFlattenable(customBuffer, customOffset, 12, GraphQLAlbumsConnection.class);
    this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 13, GraphQLPhone.class));
    this.allUsers = FlatBuffer.getFlattenable(customBuffer, customOffset, 14, GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class);
    this.alternateName = FlatBuffer.getString(customBuffer, customOffset, 15);
    this.androidAppConfig = FlatBuffer.getFlattenable(customBuffer, customOffset, 16, GraphQLAndroidAppConfig.class);
    this.androidStoreUrlString = FlatBuffer.getString(customBuffer, customOffset, 17);
    this.androidUrlsString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 18));
    this.appCenterCategories = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 19));
    this.appCenterCoverImage = FlatBuffer.getFlattenable(customBuffer, customOffset, 20, GraphQLImage.class);
    this.application = FlatBuffer.getFlattenable(customBuffer, customOffset, 21, GraphQLApplication.class);
    this.attachedActionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 22, GraphQLStoryActionLink.class));
    this.attachedStory = FlatBuffer.getFlattenable(customBuffer, customOffset, 23, GraphQLStory.class);
    this.attachments = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 24, GraphQLStoryAttachment.class));
    this.attribution = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 25, GraphQLAttributionEntry.class));
    this.author = FlatBuffer.getFlattenable(customBuffer, customOffset, 26, GraphQLActor.class);
    this.averageStarRating = FlatBuffer.getDouble(customBuffer, customOffset, 27, 0.0);
    this.bannerLogo = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 28, GraphQLImage.class));
    this.bestDescription = FlatBuffer.getFlattenable(customBuffer, customOffset, 29, GraphQLTextWithEntities.class);
    this.bigPictureUrl = FlatBuffer.getFlattenable(customBuffer, customOffset, 30, GraphQLImage.class);
    this.bioText = FlatBuffer.getFlattenable(customBuffer, customOffset, 31, GraphQLTextWithEntities.class);
    this.birthdate = FlatBuffer.getFlattenable(customBuffer, customOffset, 32, GraphQLDate.class);
    this.body = FlatBuffer.getFlattenable(customBuffer, customOffset, 33, GraphQLTextWithEntities.class);
    this.brand = FlatBuffer.getString(customBuffer, customOffset, 34);
    this.businessInfo = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 35, GraphQLBusinessInfo.class));
    this.bylines = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 36, GraphQLBylineFragment.class));
    this.cacheId = FlatBuffer.getString(customBuffer, customOffset, 37);
    this.canEditCaption = FlatBuffer.getBoolean(customBuffer, customOffset, 38);
    this.canGuestsInviteFriends = FlatBuffer.getBoolean(customBuffer, customOffset, 39);
    this.canShowNativeMobileFriendInviter = FlatBuffer.getBoolean(customBuffer, customOffset, 40);
    this.canUpload = FlatBuffer.getBoolean(customBuffer, customOffset, 41);
    this.canViewMembers = FlatBuffer.getBoolean(customBuffer, customOffset, 42);
    this.canViewerAddTags = FlatBuffer.getBoolean(customBuffer, customOffset, 43);
    this.canViewerAppendPhotos = FlatBuffer.getBoolean(customBuffer, customOffset, 44);
    this.canViewerComment = FlatBuffer.getBoolean(customBuffer, customOffset, 45);
    this.canViewerCommentWithPhoto = FlatBuffer.getBoolean(customBuffer, customOffset, 46);
    this.canViewerDelete = FlatBuffer.getBoolean(customBuffer, customOffset, 47);
    this.canViewerEdit = FlatBuffer.getBoolean(customBuffer, customOffset, 48);
    this.canViewerEditTag = FlatBuffer.getBoolean(customBuffer, customOffset, 49);
    this.canViewerInvite = FlatBuffer.getBoolean(customBuffer, customOffset, 50);
    this.canViewerJoin = FlatBuffer.getBoolean(customBuffer, customOffset, 51);
    this.canViewerLike = FlatBuffer.getBoolean(customBuffer, customOffset, 52);
    this.canViewerMessage = FlatBuffer.getBoolean(customBuffer, customOffset, 53);
    this.canViewerPoke = FlatBuffer.getBoolean(customBuffer, customOffset, 54);
    this.canViewerPost = FlatBuffer.getBoolean(customBuffer, customOffset, 55);
    this.canViewerPostPhotoToTimeline = FlatBuffer.getBoolean(customBuffer, customOffset, 56);
    this.canViewerRate = FlatBuffer.getBoolean(customBuffer, customOffset, 57);
    this.canViewerSendGift = FlatBuffer.getBoolean(customBuffer, customOffset, 58);
    this.canViewerSubscribe = FlatBuffer.getBoolean(customBuffer, customOffset, 59);
    this.canViewerUntag = FlatBuffer.getBoolean(customBuffer, customOffset, 60);
    this.canvasUrlString = FlatBuffer.getString(customBuffer, customOffset, 61);
    this.categories = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 62));
    this.categoryNames = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 63));
    this.categoryType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 64, GraphQLPageCategoryType.class), GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.childLocationsWithViewerLocation = FlatBuffer.getFlattenable(customBuffer, customOffset, 65, GraphQLPageChildLocationsConnection.class);
    this.childLocationsWithoutViewerLocation = FlatBuffer.getFlattenable(customBuffer, customOffset, 66, GraphQLPageChildLocationsConnection.class);
    this.chooseSkuLine = FlatBuffer.getString(customBuffer, customOffset, 67);
    this.chooseSkuSentence = FlatBuffer.getString(customBuffer, customOffset, 68);
    this.collections = FlatBuffer.getFlattenable(customBuffer, customOffset, 69, GraphQLTimelineAppCollectionsConnection.class);
    this.color = FlatBuffer.getString(customBuffer, customOffset, 70);
    this.comments = FlatBuffer.getFlattenable(customBuffer, customOffset, 71, GraphQLCommentsConnection.class);
    this.conciseDescription = FlatBuffer.getString(customBuffer, customOffset, 72);
    this.contact = FlatBuffer.getFlattenable(customBuffer, customOffset, 73, GraphQLContact.class);
    this.contributors = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 74, GraphQLActor.class));
    this.coupons = FlatBuffer.getFlattenable(customBuffer, customOffset, 75, GraphQLPageCouponsConnection.class);
    this.coverPhoto = FlatBuffer.getFlattenable(customBuffer, customOffset, 76, GraphQLFocusedPhoto.class);
    this.createdTime = FlatBuffer.getLong(customBuffer, customOffset, 77, 0L);
    this.creationStory = FlatBuffer.getFlattenable(customBuffer, customOffset, 78, GraphQLStory.class);
    this.creationTime = FlatBuffer.getLong(customBuffer, customOffset, 79, 0L);
    this.curationSearchPlaceholder = FlatBuffer.getString(customBuffer, customOffset, 80);
    this.curationTitle = FlatBuffer.getString(customBuffer, customOffset, 81);
    this.curationUrlString = FlatBuffer.getString(customBuffer, customOffset, 82);
    this.currentPrice = FlatBuffer.getFlattenable(customBuffer, customOffset, 83, GraphQLCurrencyQuantity.class);
    this.description = FlatBuffer.getString(customBuffer, customOffset, 84);
    this.descriptionAttribution = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 85, GraphQLAttributionEntry.class));
    this.detailedDescription = FlatBuffer.getString(customBuffer, customOffset, 86);
    this.discoveryCards = FlatBuffer.getFlattenable(customBuffer, customOffset, 87, GraphQLDiscoveryCardsConnection.class);
    this.displayExplanation = FlatBuffer.getFlattenable(customBuffer, customOffset, 88, GraphQLTextWithEntities.class);
    this.displayName = FlatBuffer.getString(customBuffer, customOffset, 89);
    this.doesViewerLike = FlatBuffer.getBoolean(customBuffer, customOffset, 90);
    this.editHistory = FlatBuffer.getFlattenable(customBuffer, customOffset, 91, GraphQLEditHistoryConnection.class);
    this.emailAddresses = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 92));
    this.employer = FlatBuffer.getFlattenable(customBuffer, customOffset, 93, GraphQLPage.class);
    this.entityCardActions = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 94, GraphQLEntityCardAction.class));
    this.entityCardImage = FlatBuffer.getFlattenable(customBuffer, customOffset, 95, GraphQLImage.class);
    this.entityCardSubtitle = FlatBuffer.getFlattenable(customBuffer, customOffset, 96, GraphQLTextWithEntities.class);
    this.eventBuyTicketDisplayUrlString = FlatBuffer.getString(customBuffer, customOffset, 97);
    this.eventBuyTicketUrlString = FlatBuffer.getString(customBuffer, customOffset, 98);
    this.eventCoverPhoto = FlatBuffer.getFlattenable(customBuffer, customOffset, 99, GraphQLFocusedPhoto.class);
    this.eventCreator = FlatBuffer.getFlattenable(customBuffer, customOffset, 100, GraphQLActor.class);
    this.eventDescription = FlatBuffer.getFlattenable(customBuffer, customOffset, 101, GraphQLTextWithEntities.class);
    this.eventMembers = FlatBuffer.getFlattenable(customBuffer, customOffset, 102, GraphQLEventMembersConnection.class);
    this.eventPlace = FlatBuffer.getFlattenable(customBuffer, customOffset, 103, GraphQLPlace.class);
    this.eventVisibility = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 104, GraphQLEventVisibility.class), GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.explicitPlace = FlatBuffer.getFlattenable(customBuffer, customOffset, 105, GraphQLPlace.class);
    this.expressedAsPlace = FlatBuffer.getBoolean(customBuffer, customOffset, 106);
    this.faceBoxes = FlatBuffer.getFlattenable(customBuffer, customOffset, 107, GraphQLPhotoFaceBoxesConnection.class);
    this.featuredAboutProfiles = FlatBuffer.getFlattenable(customBuffer, customOffset, 108, GraphQLFeaturedAboutProfilesConnection.class);
    this.featuredFriends = FlatBuffer.getFlattenable(customBuffer, customOffset, 109, GraphQLFeaturedFriendsConnection.class);
    this.feedback = FlatBuffer.getFlattenable(customBuffer, customOffset, 110, GraphQLFeedback.class);
    this.filterValues = FlatBuffer.getFlattenable(customBuffer, customOffset, 111, GraphQLGraphSearchQueryFilterValuesConnection.class);
    this.firstSection = FlatBuffer.getFlattenable(customBuffer, customOffset, 112, GraphQLTimelineSectionsConnection.class);
    this.focus = FlatBuffer.getFlattenable(customBuffer, customOffset, 113, GraphQLVect2.class);
    this.followupFeedUnits = FlatBuffer.getFlattenable(customBuffer, customOffset, 114, GraphQLFollowUpFeedUnitsConnection.class);
    this.friendEventMembers = FlatBuffer.getFlattenable(customBuffer, customOffset, 115, GraphQLEventMembersConnection.class);
    this.friendEventMembersFirst5 = FlatBuffer.getFlattenable(customBuffer, customOffset, 116, GraphQLEventMembersConnection.class);
    this.friendRecommendations = FlatBuffer.getFlattenable(customBuffer, customOffset, 117, GraphQLPageRecommendationsConnection.class);
    this.friends = FlatBuffer.getFlattenable(customBuffer, customOffset, 118, GraphQLFriendsConnection.class);
    this.friendsHereNow = FlatBuffer.getFlattenable(customBuffer, customOffset, 119, GraphQLFriendsHereNowConnection.class);
    this.friendsHereNowSocialContext = FlatBuffer.getFlattenable(customBuffer, customOffset, 120, GraphQLTextWithEntities.class);
    this.friendsWhoLike = FlatBuffer.getFlattenable(customBuffer, customOffset, 121, GraphQLFriendsWhoLikeConnection.class);
    this.friendsWhoRecentlyUsed = FlatBuffer.getFlattenable(customBuffer, customOffset, 122, GraphQLFriendsWhoRecentlyUsedAppConnection.class);
    this.friendsWhoVisited = FlatBuffer.getFlattenable(customBuffer, customOffset, 123, GraphQLFriendsWhoVisitedConnection.class);
    this.friendsYouMayInvite = FlatBuffer.getFlattenable(customBuffer, customOffset, 124, GraphQLFriendsYouMayInviteConnection.class);
    this.friendshipStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 125, GraphQLFriendshipStatus.class), GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.fullDescription = FlatBuffer.getString(customBuffer, customOffset, 126);
    this.fullImages = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 127, GraphQLImage.class));
    this.fullName = FlatBuffer.getString(customBuffer, customOffset, 128);
    this.gender = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 129, GraphQLGender.class), GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.globalUsageSummarySentence = FlatBuffer.getFlattenable(customBuffer, customOffset, 130, GraphQLTextWithEntities.class);
    this.graphApiWriteId = FlatBuffer.getString(customBuffer, customOffset, 131);
    this.groupCoverPrimaryColor = FlatBuffer.getString(customBuffer, customOffset, 132);
    this.groupCoverSecondaryColor = FlatBuffer.getString(customBuffer, customOffset, 133);
    this.groupIcon = FlatBuffer.getFlattenable(customBuffer, customOffset, 134, GraphQLMultiBackgroundIcon.class);
    this.groupMediaset = FlatBuffer.getFlattenable(customBuffer, customOffset, 135, GraphQLMediaSet.class);
    this.groupMembers = FlatBuffer.getFlattenable(customBuffer, customOffset, 136, GraphQLGroupMembersConnection.class);
    this.hasComprehensiveTitle = FlatBuffer.getBoolean(customBuffer, customOffset, 137);
    this.hasImpressum = FlatBuffer.getBoolean(customBuffer, customOffset, 138);
    this.hasViewerCommentedRecently = FlatBuffer.getBoolean(customBuffer, customOffset, 139);
    this.hasViewerSaved = FlatBuffer.getBoolean(customBuffer, customOffset, 140);
    this.haveCollections = FlatBuffer.getFlattenable(customBuffer, customOffset, 141, GraphQLSupportedTimelineCollectionsConnection.class);
    this.hideableToken = FlatBuffer.getString(customBuffer, customOffset, 142);
    this.hours = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 143, GraphQLTimeRange.class));
    this.hugePictureUrl = FlatBuffer.getFlattenable(customBuffer, customOffset, 144, GraphQLImage.class);
    this.icon = FlatBuffer.getFlattenable(customBuffer, customOffset, 145, GraphQLIcon.class);
    this.iconImage = FlatBuffer.getFlattenable(customBuffer, customOffset, 146, GraphQLImage.class);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 147);
    this.image = FlatBuffer.getFlattenable(customBuffer, customOffset, 148, GraphQLImage.class);
    this.imageHigh = FlatBuffer.getFlattenable(customBuffer, customOffset, 149, GraphQLImage.class);
    this.imageLow = FlatBuffer.getFlattenable(customBuffer, customOffset, 150, GraphQLImage.class);
    this.imageMedium = FlatBuffer.getFlattenable(customBuffer, customOffset, 151, GraphQLImage.class);
    this.imagePreview = FlatBuffer.getFlattenable(customBuffer, customOffset, 152, GraphQLImage.class);
    this.imageTiny = FlatBuffer.getFlattenable(customBuffer, customOffset, 153, GraphQLImage.class);
    this.implicitPlace = FlatBuffer.getFlattenable(customBuffer, customOffset, 154, GraphQLPlace.class);
    this.ineligibilityReason = FlatBuffer.getString(customBuffer, customOffset, 155);
    this.inlineActivities = FlatBuffer.getFlattenable(customBuffer, customOffset, 156, GraphQLInlineActivitiesConnection.class);
    this.insights = FlatBuffer.getFlattenable(customBuffer, customOffset, 157, GraphQLStoryInsights.class);
    this.interactors = FlatBuffer.getFlattenable(customBuffer, customOffset, 158, GraphQLInteractorsConnection.class);
    this.isAllDay = FlatBuffer.getBoolean(customBuffer, customOffset, 159);
    this.isAlwaysOpen = FlatBuffer.getBoolean(customBuffer, customOffset, 160);
    this.isCanceled = FlatBuffer.getBoolean(customBuffer, customOffset, 161);
    this.isDisturbing = FlatBuffer.getBoolean(customBuffer, customOffset, 162);
    this.isFacebookApp = FlatBuffer.getBoolean(customBuffer, customOffset, 163);
    this.isGame = FlatBuffer.getBoolean(customBuffer, customOffset, 164);
    this.isGeoPage = FlatBuffer.getBoolean(customBuffer, customOffset, 165);
    this.isMarkedAsSpam = FlatBuffer.getBoolean(customBuffer, customOffset, 166);
    this.isMusicItem = FlatBuffer.getBoolean(customBuffer, customOffset, 167);
    this.isOnSale = FlatBuffer.getBoolean(customBuffer, customOffset, 168);
    this.isOnViewerContactList = FlatBuffer.getBoolean(customBuffer, customOffset, 169);
    this.isOwned = FlatBuffer.getBoolean(customBuffer, customOffset, 170);
    this.isPermanentlyClosed = FlatBuffer.getBoolean(customBuffer, customOffset, 171);
    this.isVerified = FlatBuffer.getBoolean(customBuffer, customOffset, 172);
    this.isViewerAdmin = FlatBuffer.getBoolean(customBuffer, customOffset, 173);
    this.isViewerFriend = FlatBuffer.getBoolean(customBuffer, customOffset, 174);
    this.isViewerNotifiedAbout = FlatBuffer.getBoolean(customBuffer, customOffset, 175);
    this.isViewerSubscribed = FlatBuffer.getBoolean(customBuffer, customOffset, 176);
    this.isVisitable = FlatBuffer.getBoolean(customBuffer, customOffset, 177);
    this.itemPrice = FlatBuffer.getFlattenable(customBuffer, customOffset, 178, GraphQLCurrencyQuantity.class);
    this.itemType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 179, GraphQLTimelineContactItemType.class), GraphQLTimelineContactItemType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.items = FlatBuffer.getFlattenable(customBuffer, customOffset, 180, GraphQLTimelineAppCollectionItemsConnection.class);
    this.label = FlatBuffer.getString(customBuffer, customOffset, 181);
    this.legacyApiPostId = FlatBuffer.getString(customBuffer, customOffset, 182);
    this.legacyApiStoryId = FlatBuffer.getString(customBuffer, customOffset, 183);
    this.likeSentence = FlatBuffer.getFlattenable(customBuffer, customOffset, 184, GraphQLTextWithEntities.class);
    this.likedProfiles = FlatBuffer.getFlattenable(customBuffer, customOffset, 185, GraphQLLikedProfilesConnection.class);
    this.likers = FlatBuffer.getFlattenable(customBuffer, customOffset, 186, GraphQLLikersOfContentConnection.class);
    this.livePermalinkTimeRangeSentence = FlatBuffer.getString(customBuffer, customOffset, 187);
    this.livePermalinkTimeRangeSubtitle = FlatBuffer.getString(customBuffer, customOffset, 188);
    this.location = FlatBuffer.getFlattenable(customBuffer, customOffset, 189, GraphQLLocation.class);
    this.mapPoints = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 190, GraphQLLocation.class));
    this.mapZoomLevel = FlatBuffer.getInt(customBuffer, customOffset, 191, 0);
    this.maxPrice = FlatBuffer.getInt(customBuffer, customOffset, 192, 0);
    this.media = FlatBuffer.getFlattenable(customBuffer, customOffset, 193, GraphQLMediaSetMediaConnection.class);
    this.menuInfo = FlatBuffer.getFlattenable(customBuffer, customOffset, 194, GraphQLPageMenuInfo.class);
    this.message = FlatBuffer.getFlattenable(customBuffer, customOffset, 195, GraphQLTextWithEntities.class);
    this.messengerContact = FlatBuffer.getFlattenable(customBuffer, customOffset, 196, GraphQLContact.class);
    this.minPrice = FlatBuffer.getInt(customBuffer, customOffset, 197, 0);
    this.mobileCanvasUrlString = FlatBuffer.getString(customBuffer, customOffset, 198);
    this.modifiedTime = FlatBuffer.getLong(customBuffer, customOffset, 199, 0L);
    this.musicObject = FlatBuffer.getFlattenable(customBuffer, customOffset, 200, GraphQLOpenGraphObject.class);
    this.musicType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 201, GraphQLMusicType.class), GraphQLMusicType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.musicians = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 202, GraphQLOpenGraphObject.class));
    this.mustPickSku = FlatBuffer.getBoolean(customBuffer, customOffset, 203);
    this.mutualFriends = FlatBuffer.getFlattenable(customBuffer, customOffset, 204, GraphQLMutualFriendsConnection.class);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 205);
    this.negativeFeedbackActions = FlatBuffer.getFlattenable(customBuffer, customOffset, 206, GraphQLNegativeFeedbackActionsConnection.class);
    this.nonfriendRecommendations = FlatBuffer.getFlattenable(customBuffer, customOffset, 207, GraphQLPageRecommendationsConnection.class);
    this.openGraphComposerPreview = FlatBuffer.getFlattenable(customBuffer, customOffset, 208, GraphQLStoryAttachment.class);
    this.openGraphMetadata = FlatBuffer.getFlattenable(customBuffer, customOffset, 209, GraphQLOpenGraphMetadata.class);
    this.openGraphNode = FlatBuffer.getFlattenable(customBuffer, customOffset, 210, GraphQLNode.class);
    this.openTableId = FlatBuffer.getString(customBuffer, customOffset, 211);
    this.otherEventMembers = FlatBuffer.getFlattenable(customBuffer, customOffset, 212, GraphQLEventMembersConnection.class);
    this.overallRating = FlatBuffer.getDouble(customBuffer, customOffset, 213, 0.0);
    this.overallStarRating = FlatBuffer.getFlattenable(customBuffer, customOffset, 214, GraphQLRating.class);
    this.ownedEvents = FlatBuffer.getFlattenable(customBuffer, customOffset, 215, GraphQLOwnedEventsConnection.class);
    this.owner = FlatBuffer.getFlattenable(customBuffer, customOffset, 216, GraphQLActor.class);
    this.page = FlatBuffer.getFlattenable(customBuffer, customOffset, 217, GraphQLPage.class);
    this.pageInfoSections = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 218, GraphQLPageInfoSection.class));
    this.pageLikers = FlatBuffer.getFlattenable(customBuffer, customOffset, 219, GraphQLPageLikersConnection.class);
    this.pagePaymentOptions = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(customBuffer, customOffset, 220, GraphQLPagePaymentOption.class));
    this.pageProducts = FlatBuffer.getFlattenable(customBuffer, customOffset, 221, GraphQLPageProductsConnection.class);
    this.pageVisits = FlatBuffer.getFlattenable(customBuffer, customOffset, 222, GraphQLPageVisitsConnection.class);
    this.parentGroup = FlatBuffer.getFlattenable(customBuffer, customOffset, 223, GraphQLGroup.class);
    this.peopleTalkingAbout = FlatBuffer.getFlattenable(customBuffer, customOffset, 224, GraphQLPeopleTalkingAboutConnection.class);
    this.permanentlyClosedStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 225, GraphQLPermanentlyClosedStatus.class), GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.phoneNumber = FlatBuffer.getFlattenable(customBuffer, customOffset, 226, GraphQLPhoneNumber.class);
    this.phoneticName = FlatBuffer.getFlattenable(customBuffer, customOffset, 227, GraphQLName.class);
    this.photosTakenHere = FlatBuffer.getFlattenable(customBuffer, customOffset, 228, GraphQLPhotosTakenHereConnection.class);
    this.photosTakenOf = FlatBuffer.getFlattenable(customBuffer, customOffset, 229, GraphQLPhotosTakenOfConnection.class);
    this.placeType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 230, GraphQLPlaceType.class), GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.plainBody = FlatBuffer.getString(customBuffer, customOffset, 231);
    this.postedItemPrivacyScope = FlatBuffer.getFlattenable(customBuffer, customOffset, 232, GraphQLPrivacyScope.class);
    this.postedPhotos = FlatBuffer.getFlattenable(customBuffer, customOffset, 233, GraphQLPostedPhotosConnection.class);
    this.previewUrls = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 234, GraphQLAudio.class));
    this.priceRangeDescription = FlatBuffer.getString(customBuffer, customOffset, 235);
    this.primaryObjectNode = FlatBuffer.getFlattenable(customBuffer, customOffset, 236, GraphQLNode.class);
    this.privacyScope = FlatBuffer.getFlattenable(customBuffer, customOffset, 237, GraphQLPrivacyScope.class);
    this.privacyUrlString = FlatBuffer.getString(customBuffer, customOffset, 238);
    this.profilePhoto = FlatBuffer.getFlattenable(customBuffer, customOffset, 239, GraphQLPhoto.class);
    this.profilePicture = FlatBuffer.getFlattenable(customBuffer, customOffset, 240, GraphQLImage.class);
    this.profilePictureHighRes = FlatBuffer.getFlattenable(customBuffer, customOffset, 241, GraphQLImage.class);
    this.profilePictureIsSilhouette = FlatBuffer.getBoolean(customBuffer, customOffset, 242);
    this.promotionInfo = FlatBuffer.getFlattenable(customBuffer, customOffset, 243, GraphQLPagePostPromotionInfo.class);
    this.promotionStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 244, GraphQLBoostedPostStatus.class), GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.queryTitle = FlatBuffer.getFlattenable(customBuffer, customOffset, 245, GraphQLGraphSearchQueryTitle.class);
    this.raters = FlatBuffer.getFlattenable(customBuffer, customOffset, 246, GraphQLPageStarRatersConnection.class);
    this.rating = FlatBuffer.getFlattenable(customBuffer, customOffset, 247, GraphQLRating.class);
    this.ratingPrivacyOptions = FlatBuffer.getFlattenable(customBuffer, customOffset, 248, GraphQLPrivacyOptionsOGRatingConnection.class);
    this.ratingTitle = FlatBuffer.getFlattenable(customBuffer, customOffset, 249, GraphQLTextWithEntities.class);
    this.recentEvent = FlatBuffer.getFlattenable(customBuffer, customOffset, 250, GraphQLEvent.class);
    this.recentPhoto = FlatBuffer.getFlattenable(customBuffer, customOffset, 251, GraphQLFocusedPhoto.class);
    this.recentPosters = FlatBuffer.getFlattenable(customBuffer, customOffset, 252, GraphQLPageRecentPostersConnection.class);
    this.redirectionInfo = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 253, GraphQLRedirectionInfo.class));
    this.renderModes = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 254));
    this.reportInfo = FlatBuffer.getFlattenable(customBuffer, customOffset, 255, GraphQLReportInfo.class);
    this.representedProfile = FlatBuffer.getFlattenable(customBuffer, customOffset, 256, GraphQLActor.class);
    this.requestableFields = FlatBuffer.getFlattenable(customBuffer, customOffset, 257, GraphQLInfoRequestFieldsConnection.class);
    this.roles = FlatBuffer.getFlattenable(customBuffer, customOffset, 258, GraphQLPageRoleSet.class);
    this.saveCollection = FlatBuffer.getFlattenable(customBuffer, customOffset, 259, GraphQLSupportedTimelineCollectionsConnection.class);
    this.saveInfo = FlatBuffer.getFlattenable(customBuffer, customOffset, 260, GraphQLStorySaveInfo.class);
    this.savedCollection = FlatBuffer.getFlattenable(customBuffer, customOffset, 261, GraphQLTimelineAppCollection.class);
    this.school = FlatBuffer.getFlattenable(customBuffer, customOffset, 262, GraphQLPage.class);
    this.schoolClass = FlatBuffer.getFlattenable(customBuffer, customOffset, 263, GraphQLPage.class);
    this.screenshotsAndroid = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 264, GraphQLImage.class));
    this.screenshotsMobileWeb = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 265, GraphQLImage.class));
    this.secondaryActions = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 266, GraphQLStoryActionLink.class));
    this.sectionType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 267, GraphQLTimelineAppSectionType.class), GraphQLTimelineAppSectionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.seenBy = FlatBuffer.getFlattenable(customBuffer, customOffset, 268, GraphQLSeenByConnection.class);
    this.seenState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 269, GraphQLStorySeenState.class), GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.senderMustPrepay = FlatBuffer.getBoolean(customBuffer, customOffset, 270);
    this.setItems = FlatBuffer.getFlattenable(customBuffer, customOffset, 271, GraphQLContactsSetItemsConnection.class);
    this.setType = FlatBuffer.getString(customBuffer, customOffset, 272);
    this.shareable = FlatBuffer.getFlattenable(customBuffer, customOffset, 273, GraphQLEntity.class);
    this.shortCategoryNames = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 274));
    this.shortDescription = FlatBuffer.getString(customBuffer, customOffset, 275);
    this.shortSummary = FlatBuffer.getFlattenable(customBuffer, customOffset, 276, GraphQLTextWithEntities.class);
    this.shouldShowReviewsOnProfile = FlatBuffer.getBoolean(customBuffer, customOffset, 277);
    this.similarPages = FlatBuffer.getFlattenable(customBuffer, customOffset, 278, GraphQLSimilarPagesConnection.class);
    this.skus = FlatBuffer.getFlattenable(customBuffer, customOffset, 279, GraphQLGiftProductSkusConnection.class);
    this.smallPictureUrl = FlatBuffer.getFlattenable(customBuffer, customOffset, 280, GraphQLImage.class);
    this.socialContext = FlatBuffer.getFlattenable(customBuffer, customOffset, 281, GraphQLTextWithEntities.class);
    this.socialContextForNonLikingViewer = FlatBuffer.getFlattenable(customBuffer, customOffset, 282, GraphQLTextWithEntities.class);
    this.socialUsageSummarySentence = FlatBuffer.getFlattenable(customBuffer, customOffset, 283, GraphQLTextWithEntities.class);
    this.sourceUrlString = FlatBuffer.getString(customBuffer, customOffset, 284);
    this.sponsoredData = FlatBuffer.getFlattenable(customBuffer, customOffset, 285, GraphQLSponsoredData.class);
    this.spotlightLocalsSnippets = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 286));
    this.squareLogo = FlatBuffer.getFlattenable(customBuffer, customOffset, 287, GraphQLImage.class);
    this.standaloneUrlString = FlatBuffer.getString(customBuffer, customOffset, 288);
    this.storiesAbout = FlatBuffer.getFlattenable(customBuffer, customOffset, 289, GraphQLStoriesAboutPageConnection.class);
    this.storiesAtChildPages = FlatBuffer.getFlattenable(customBuffer, customOffset, 290, GraphQLStoriesAtChildPagesConnection.class);
    this.structuredName = FlatBuffer.getFlattenable(customBuffer, customOffset, 291, GraphQLName.class);
    this.styleList = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(customBuffer, customOffset, 292, GraphQLTimelineAppCollectionStyle.class));
    this.subscribeStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 293, GraphQLSubscribeStatus.class), GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.subscribers = FlatBuffer.getFlattenable(customBuffer, customOffset, 294, GraphQLSubscribersConnection.class);
    this.subscriptions = FlatBuffer.getFlattenable(customBuffer, customOffset, 295, GraphQLSubscriptionsConnection.class);
    this.substories = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 296, GraphQLStory.class));
    this.substoryCount = FlatBuffer.getInt(customBuffer, customOffset, 297, 0);
    this.subtitle = FlatBuffer.getString(customBuffer, customOffset, 298);
    this.suffix = FlatBuffer.getFlattenable(customBuffer, customOffset, 299, GraphQLTextWithEntities.class);
    this.suggestedPlace = FlatBuffer.getFlattenable(customBuffer, customOffset, 300, GraphQLPlace.class);
    this.suggestions = FlatBuffer.getFlattenable(customBuffer, customOffset, 301, GraphQLTimelineAppCollectionSuggestionsConnection.class);
    this.suggestionsSearchResults = FlatBuffer.getFlattenable(customBuffer, customOffset, 302, GraphQLTimelineAppCollectionSuggestionsConnection.class);
    this.summary = FlatBuffer.getFlattenable(customBuffer, customOffset, 303, GraphQLTextWithEntities.class);
    this.superCategoryType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 304, GraphQLPageSuperCategoryType.class), GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.supportedCollections = FlatBuffer.getFlattenable(customBuffer, customOffset, 305, GraphQLSupportedTimelineCollectionsConnection.class);
    this.supportsEventStories = FlatBuffer.getBoolean(customBuffer, customOffset, 306);
    this.supportsRankedComments = FlatBuffer.getBoolean(customBuffer, customOffset, 307);
    this.supportsSuggestions = FlatBuffer.getBoolean(customBuffer, customOffset, 308);
    this.surveyStartUrlString = FlatBuffer.getString(customBuffer, customOffset, 309);
    this.taggableActivitySuggestions = FlatBuffer.getFlattenable(customBuffer, customOffset, 310, GraphQLTaggableActivitySuggestionsConnection.class);
    this.tags = FlatBuffer.getFlattenable(customBuffer, customOffset, 311, GraphQLPhotoTagsConnection.class);
    this.termsOfServiceUrlString = FlatBuffer.getString(customBuffer, customOffset, 312);
    this.thirdPartyOwner = FlatBuffer.getFlattenable(customBuffer, customOffset, 313, GraphQLOpenGraphMetadata.class);
    this.thumbImages = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 314, GraphQLImage.class));
    this.timeRange = FlatBuffer.getFlattenable(customBuffer, customOffset, 315, GraphQLEventTimeRange.class);
    this.timeRangeSentence = FlatBuffer.getString(customBuffer, customOffset, 316);
    this.timelineCollectionAppSections = FlatBuffer.getFlattenable(customBuffer, customOffset, 317, GraphQLTimelineAppSectionsConnection.class);
    this.timelineContextItems = FlatBuffer.getFlattenable(customBuffer, customOffset, 318, GraphQLTimelineContextListItemsConnection.class);
    this.timelineCoverCarouselMediaset = FlatBuffer.getFlattenable(customBuffer, customOffset, 319, GraphQLMediaSet.class);
    this.timelineMoments = FlatBuffer.getFlattenable(customBuffer, customOffset, 320, GraphQLTimelineMomentsConnection.class);
    this.timelineNavAppSections = FlatBuffer.getFlattenable(customBuffer, customOffset, 321, GraphQLTimelineNavAppSectionsConnection.class);
    this.timelinePinnedUnit = FlatBuffer.getFlattenable(customBuffer, customOffset, 322, GraphQLStory.class);
    this.timelineSections = FlatBuffer.getFlattenable(customBuffer, customOffset, 323, GraphQLTimelineSectionsConnection.class);
    this.timelineStories = FlatBuffer.getFlattenable(customBuffer, customOffset, 324, GraphQLTimelineStoriesConnection.class);
    this.title = FlatBuffer.getFlattenable(customBuffer, customOffset, 325, GraphQLTextWithEntities.class);
    this.to = FlatBuffer.getFlattenable(customBuffer, customOffset, 326, GraphQLProfile.class);
    this.topLevelComments = FlatBuffer.getFlattenable(customBuffer, customOffset, 327, GraphQLTopLevelCommentsConnection.class);
    this.topicsContext = FlatBuffer.getFlattenable(customBuffer, customOffset, 328, GraphQLStoryTopicsContext.class);
    this.tracking = FlatBuffer.getString(customBuffer, customOffset, 329);
    this.treehouseheaderCoverPhoto = FlatBuffer.getFlattenable(customBuffer, customOffset, 330, GraphQLFocusedPhoto.class);
    this.underlyingAdminCreator = FlatBuffer.getFlattenable(customBuffer, customOffset, 331, GraphQLProfile.class);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 332);
    this.via = FlatBuffer.getFlattenable(customBuffer, customOffset, 333, GraphQLActor.class);
    this.viewerActsAsPage = FlatBuffer.getFlattenable(customBuffer, customOffset, 334, GraphQLPage.class);
    this.viewerActsAsProfile = FlatBuffer.getBoolean(customBuffer, customOffset, 335);
    this.viewerAffinity = FlatBuffer.getDouble(customBuffer, customOffset, 336, 0.0);
    this.viewerDoesNotLikeSentence = FlatBuffer.getFlattenable(customBuffer, customOffset, 337, GraphQLTextWithEntities.class);
    this.viewerGuestStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 338, GraphQLEventGuestStatus.class), GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerHasAuthorized = FlatBuffer.getBoolean(customBuffer, customOffset, 339);
    this.viewerInviters = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 340, GraphQLActor.class));
    this.viewerJoinState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 341, GraphQLGroupJoinState.class), GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerLikesSentence = FlatBuffer.getFlattenable(customBuffer, customOffset, 342, GraphQLTextWithEntities.class);
    this.viewerMarkedAsOpenOrClosed = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 343, GraphQLClaimedAsClosedEnum.class), GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerPostStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 344, GraphQLGroupPostStatus.class), GraphQLGroupPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 345));
    this.viewerPushSubscriptionLevel = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 346, GraphQLGroupPushSubscriptionLevel.class), GraphQLGroupPushSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerRating = FlatBuffer.getInt(customBuffer, customOffset, 347, 0);
    this.viewerRecommendation = FlatBuffer.getFlattenable(customBuffer, customOffset, 348, GraphQLContactRecommendationField.class);
    this.viewerSavedState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 349, GraphQLSavedState.class), GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerSubscriptionLevel = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 350, GraphQLGroupSubscriptionLevel.class), GraphQLGroupSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 351, GraphQLTimelineAppCollection.class));
    this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 352, GraphQLTimelineAppCollection.class));
    this.viewerTimelineSavedCollection = FlatBuffer.getFlattenable(customBuffer, customOffset, 353, GraphQLTimelineAppCollection.class);
    this.viewerVisits = FlatBuffer.getFlattenable(customBuffer, customOffset, 354, GraphQLViewerVisitsConnection.class);
    this.visibility = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 355, GraphQLGroupVisibility.class), GraphQLGroupVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.websitesString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 356));
    this.with = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(customBuffer, customOffset, 357, GraphQLProfile.class));
    this.workProject = FlatBuffer.getFlattenable(customBuffer, customOffset, 358, GraphQLPage.class);
    this.year = FlatBuffer.getInt(customBuffer, customOffset, 359, 0);
    this.yearOverview = FlatBuffer.getFlattenable(customBuffer, customOffset, 360, GraphQLTimelineYearOverview.class);
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 361) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 361));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int i0 = flatBufferBuilder.createFlattenable(this.about);
    int[] i1 = flatBufferBuilder.createModelOffsets(this.actionLinks);
    int[] i2 = flatBufferBuilder.createModelOffsets(this.actions);
    int[] i4 = flatBufferBuilder.createModelOffsets(this.actors);
    int i6 = flatBufferBuilder.createFlattenable(this.address);
    int i7 = flatBufferBuilder.createFlattenable(this.adminDisplayPreference);
    int i8 = flatBufferBuilder.createFlattenable(this.adminInfo);
    int i9 = flatBufferBuilder.createFlattenable(this.album);
    int i10 = flatBufferBuilder.createFlattenable(this.albumCoverPhoto);
    int i12 = flatBufferBuilder.createFlattenable(this.albums);
    int[] i13 = flatBufferBuilder.createModelOffsets(this.allPhones);
    int i14 = flatBufferBuilder.createFlattenable(this.allUsers);
    int i16 = flatBufferBuilder.createFlattenable(this.androidAppConfig);
    int i20 = flatBufferBuilder.createFlattenable(this.appCenterCoverImage);
    int i21 = flatBufferBuilder.createFlattenable(this.application);
    int[] i22 = flatBufferBuilder.createModelOffsets(this.attachedActionLinks);
    int i23 = flatBufferBuilder.createFlattenable(this.attachedStory);
    int[] i24 = flatBufferBuilder.createModelOffsets(this.attachments);
    int[] i25 = flatBufferBuilder.createModelOffsets(this.attribution);
    int i26 = flatBufferBuilder.createFlattenable(this.author);
    int[] i28 = flatBufferBuilder.createModelOffsets(this.bannerLogo);
    int i29 = flatBufferBuilder.createFlattenable(this.bestDescription);
    int i30 = flatBufferBuilder.createFlattenable(this.bigPictureUrl);
    int i31 = flatBufferBuilder.createFlattenable(this.bioText);
    int i32 = flatBufferBuilder.createFlattenable(this.birthdate);
    int i33 = flatBufferBuilder.createFlattenable(this.body);
    int[] i35 = flatBufferBuilder.createModelOffsets(this.businessInfo);
    int[] i36 = flatBufferBuilder.createModelOffsets(this.bylines);
    int i65 = flatBufferBuilder.createFlattenable(this.childLocationsWithViewerLocation);
    int i66 = flatBufferBuilder.createFlattenable(this.childLocationsWithoutViewerLocation);
    int i69 = flatBufferBuilder.createFlattenable(this.collections);
    int i71 = flatBufferBuilder.createFlattenable(this.comments);
    int i73 = flatBufferBuilder.createFlattenable(this.contact);
    int[] i74 = flatBufferBuilder.createModelOffsets(this.contributors);
    int i75 = flatBufferBuilder.createFlattenable(this.coupons);
    int i76 = flatBufferBuilder.createFlattenable(this.coverPhoto);
    int i78 = flatBufferBuilder.createFlattenable(this.creationStory);
    int i83 = flatBufferBuilder.createFlattenable(this.currentPrice);
    int[] i85 = flatBufferBuilder.createModelOffsets(this.descriptionAttribution);
    int i87 = flatBufferBuilder.createFlattenable(this.discoveryCards);
    int i88 = flatBufferBuilder.createFlattenable(this.displayExplanation);
    int i91 = flatBufferBuilder.createFlattenable(this.editHistory);
    int i93 = flatBufferBuilder.createFlattenable(this.employer);
    int[] i94 = flatBufferBuilder.createModelOffsets(this.entityCardActions);
    int i95 = flatBufferBuilder.createFlattenable(this.entityCardImage);
    int i96 = flatBufferBuilder.createFlattenable(this.entityCardSubtitle);
    int i99 = flatBufferBuilder.createFlattenable(this.eventCoverPhoto);
    int i100 = flatBufferBuilder.createFlattenable(this.eventCreator);
    int i101 = flatBufferBuilder.createFlattenable(this.eventDescription);
    int i102 = flatBufferBuilder.createFlattenable(this.eventMembers);
    int i103 = flatBufferBuilder.createFlattenable(this.eventPlace);
    int i105 = flatBufferBuilder.createFlattenable(this.explicitPlace);
    int i107 = flatBufferBuilder.createFlattenable(this.faceBoxes);
    int i108 = flatBufferBuilder.createFlattenable(this.featuredAboutProfiles);
    int i109 = flatBufferBuilder.createFlattenable(this.featuredFriends);
    int i110 = flatBufferBuilder.createFlattenable(this.feedback);
    int i111 = flatBufferBuilder.createFlattenable(this.filterValues);
    int i112 = flatBufferBuilder.createFlattenable(this.firstSection);
    int i113 = flatBufferBuilder.createFlattenable(this.focus);
    int i114 = flatBufferBuilder.createFlattenable(this.followupFeedUnits);
    int i115 = flatBufferBuilder.createFlattenable(this.friendEventMembers);
    int i116 = flatBufferBuilder.createFlattenable(this.friendEventMembersFirst5);
    int i117 = flatBufferBuilder.createFlattenable(this.friendRecommendations);
    int i118 = flatBufferBuilder.createFlattenable(this.friends);
    int i119 = flatBufferBuilder.createFlattenable(this.friendsHereNow);
    int i120 = flatBufferBuilder.createFlattenable(this.friendsHereNowSocialContext);
    int i121 = flatBufferBuilder.createFlattenable(this.friendsWhoLike);
    int i122 = flatBufferBuilder.createFlattenable(this.friendsWhoRecentlyUsed);
    int i123 = flatBufferBuilder.createFlattenable(this.friendsWhoVisited);
    int i124 = flatBufferBuilder.createFlattenable(this.friendsYouMayInvite);
    int[] i127 = flatBufferBuilder.createModelOffsets(this.fullImages);
    int i130 = flatBufferBuilder.createFlattenable(this.globalUsageSummarySentence);
    int i134 = flatBufferBuilder.createFlattenable(this.groupIcon);
    int i135 = flatBufferBuilder.createFlattenable(this.groupMediaset);
    int i136 = flatBufferBuilder.createFlattenable(this.groupMembers);
    int i141 = flatBufferBuilder.createFlattenable(this.haveCollections);
    int[] i143 = flatBufferBuilder.createModelOffsets(this.hours);
    int i144 = flatBufferBuilder.createFlattenable(this.hugePictureUrl);
    int i145 = flatBufferBuilder.createFlattenable(this.icon);
    int i146 = flatBufferBuilder.createFlattenable(this.iconImage);
    int i148 = flatBufferBuilder.createFlattenable(this.image);
    int i149 = flatBufferBuilder.createFlattenable(this.imageHigh);
    int i150 = flatBufferBuilder.createFlattenable(this.imageLow);
    int i151 = flatBufferBuilder.createFlattenable(this.imageMedium);
    int i152 = flatBufferBuilder.createFlattenable(this.imagePreview);
    int i153 = flatBufferBuilder.createFlattenable(this.imageTiny);
    int i154 = flatBufferBuilder.createFlattenable(this.implicitPlace);
    int i156 = flatBufferBuilder.createFlattenable(this.inlineActivities);
    int i157 = flatBufferBuilder.createFlattenable(this.insights);
    int i158 = flatBufferBuilder.createFlattenable(this.interactors);
    int i178 = flatBufferBuilder.createFlattenable(this.itemPrice);
    int i180 = flatBufferBuilder.createFlattenable(this.items);
    int i184 = flatBufferBuilder.createFlattenable(this.likeSentence);
    int i185 = flatBufferBuilder.createFlattenable(this.likedProfiles);
    int i186 = flatBufferBuilder.createFlattenable(this.likers);
    int i189 = flatBufferBuilder.createFlattenable(this.location);
    int[] i190 = flatBufferBuilder.createModelOffsets(this.mapPoints);
    int i193 = flatBufferBuilder.createFlattenable(this.media);
    int i194 = flatBufferBuilder.createFlattenable(this.menuInfo);
    int i195 = flatBufferBuilder.createFlattenable(this.message);
    int i196 = flatBufferBuilder.createFlattenable(this.messengerContact);
    int i200 = flatBufferBuilder.createFlattenable(this.musicObject);
    int[] i202 = flatBufferBuilder.createModelOffsets(this.musicians);
    int i204 = flatBufferBuilder.createFlattenable(this.mutualFriends);
    int i206 = flatBufferBuilder.createFlattenable(this.negativeFeedbackActions);
    int i207 = flatBufferBuilder.createFlattenable(this.nonfriendRecommendations);
    int i208 = flatBufferBuilder.createFlattenable(this.openGraphComposerPreview);
    int i209 = flatBufferBuilder.createFlattenable(this.openGraphMetadata);
    int i210 = flatBufferBuilder.createFlattenable(this.openGraphNode);
    int i212 = flatBufferBuilder.createFlattenable(this.otherEventMembers);
    int i214 = flatBufferBuilder.createFlattenable(this.overallStarRating);
    int i215 = flatBufferBuilder.createFlattenable(this.ownedEvents);
    int i216 = flatBufferBuilder.createFlattenable(this.owner);
    int i217 = flatBufferBuilder.createFlattenable(this.page);
    int[] i218 = flatBufferBuilder.createModelOffsets(this.pageInfoSections);
    int i219 = flatBufferBuilder.createFlattenable(this.pageLikers);
    int i221 = flatBufferBuilder.createFlattenable(this.pageProducts);
    int i222 = flatBufferBuilder.createFlattenable(this.pageVisits);
    int i223 = flatBufferBuilder.createFlattenable(this.parentGroup);
    int i224 = flatBufferBuilder.createFlattenable(this.peopleTalkingAbout);
    int i226 = flatBufferBuilder.createFlattenable(this.phoneNumber);
    int i227 = flatBufferBuilder.createFlattenable(this.phoneticName);
    int i228 = flatBufferBuilder.createFlattenable(this.photosTakenHere);
    int i229 = flatBufferBuilder.createFlattenable(this.photosTakenOf);
    int i232 = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
    int i233 = flatBufferBuilder.createFlattenable(this.postedPhotos);
    int[] i234 = flatBufferBuilder.createModelOffsets(this.previewUrls);
    int i236 = flatBufferBuilder.createFlattenable(this.primaryObjectNode);
    int i237 = flatBufferBuilder.createFlattenable(this.privacyScope);
    int i239 = flatBufferBuilder.createFlattenable(this.profilePhoto);
    int i240 = flatBufferBuilder.createFlattenable(this.profilePicture);
    int i241 = flatBufferBuilder.createFlattenable(this.profilePictureHighRes);
    int i243 = flatBufferBuilder.createFlattenable(this.promotionInfo);
    int i245 = flatBufferBuilder.createFlattenable(this.queryTitle);
    int i246 = flatBufferBuilder.createFlattenable(this.raters);
    int i247 = flatBufferBuilder.createFlattenable(this.rating);
    int i248 = flatBufferBuilder.createFlattenable(this.ratingPrivacyOptions);
    int i249 = flatBufferBuilder.createFlattenable(this.ratingTitle);
    int i250 = flatBufferBuilder.createFlattenable(this.recentEvent);
    int i251 = flatBufferBuilder.createFlattenable(this.recentPhoto);
    int i252 = flatBufferBuilder.createFlattenable(this.recentPosters);
    int[] i253 = flatBufferBuilder.createModelOffsets(this.redirectionInfo);
    int i255 = flatBufferBuilder.createFlattenable(this.reportInfo);
    int i256 = flatBufferBuilder.createFlattenable(this.representedProfile);
    int i257 = flatBufferBuilder.createFlattenable(this.requestableFields);
    int i258 = flatBufferBuilder.createFlattenable(this.roles);
    int i259 = flatBufferBuilder.createFlattenable(this.saveCollection);
    int i260 = flatBufferBuilder.createFlattenable(this.saveInfo);
    int i261 = flatBufferBuilder.createFlattenable(this.savedCollection);
    int i262 = flatBufferBuilder.createFlattenable(this.school);
    int i263 = flatBufferBuilder.createFlattenable(this.schoolClass);
    int[] i264 = flatBufferBuilder.createModelOffsets(this.screenshotsAndroid);
    int[] i265 = flatBufferBuilder.createModelOffsets(this.screenshotsMobileWeb);
    int[] i266 = flatBufferBuilder.createModelOffsets(this.secondaryActions);
    int i268 = flatBufferBuilder.createFlattenable(this.seenBy);
    int i271 = flatBufferBuilder.createFlattenable(this.setItems);
    int i273 = flatBufferBuilder.createFlattenable(this.shareable);
    int i276 = flatBufferBuilder.createFlattenable(this.shortSummary);
    int i278 = flatBufferBuilder.createFlattenable(this.similarPages);
    int i279 = flatBufferBuilder.createFlattenable(this.skus);
    int i280 = flatBufferBuilder.createFlattenable(this.smallPictureUrl);
    int i281 = flatBufferBuilder.createFlattenable(this.socialContext);
    int i282 = flatBufferBuilder.createFlattenable(this.socialContextForNonLikingViewer);
    int i283 = flatBufferBuilder.createFlattenable(this.socialUsageSummarySentence);
    int i285 = flatBufferBuilder.createFlattenable(this.sponsoredData);
    int i287 = flatBufferBuilder.createFlattenable(this.squareLogo);
    int i289 = flatBufferBuilder.createFlattenable(this.storiesAbout);
    int i290 = flatBufferBuilder.createFlattenable(this.storiesAtChildPages);
    int i291 = flatBufferBuilder.createFlattenable(this.structuredName);
    int i294 = flatBufferBuilder.createFlattenable(this.subscribers);
    int i295 = flatBufferBuilder.createFlattenable(this.subscriptions);
    int[] i296 = flatBufferBuilder.createModelOffsets(this.substories);
    int i299 = flatBufferBuilder.createFlattenable(this.suffix);
    int i300 = flatBufferBuilder.createFlattenable(this.suggestedPlace);
    int i301 = flatBufferBuilder.createFlattenable(this.suggestions);
    int i302 = flatBufferBuilder.createFlattenable(this.suggestionsSearchResults);
    int i303 = flatBufferBuilder.createFlattenable(this.summary);
    int i305 = flatBufferBuilder.createFlattenable(this.supportedCollections);
    int i310 = flatBufferBuilder.createFlattenable(this.taggableActivitySuggestions);
    int i311 = flatBufferBuilder.createFlattenable(this.tags);
    int i313 = flatBufferBuilder.createFlattenable(this.thirdPartyOwner);
    int[] i314 = flatBufferBuilder.createModelOffsets(this.thumbImages);
    int i315 = flatBufferBuilder.createFlattenable(this.timeRange);
    int i317 = flatBufferBuilder.createFlattenable(this.timelineCollectionAppSections);
    int i318 = flatBufferBuilder.createFlattenable(this.timelineContextItems);
    int i319 = flatBufferBuilder.createFlattenable(this.timelineCoverCarouselMediaset);
    int i320 = flatBufferBuilder.createFlattenable(this.timelineMoments);
    int i321 = flatBufferBuilder.createFlattenable(this.timelineNavAppSections);
    int i322 = flatBufferBuilder.createFlattenable(this.timelinePinnedUnit);
    int i323 = flatBufferBuilder.createFlattenable(this.timelineSections);
    int i324 = flatBufferBuilder.createFlattenable(this.timelineStories);
    int i325 = flatBufferBuilder.createFlattenable(this.title);
    int i326 = flatBufferBuilder.createFlattenable(this.to);
    int i327 = flatBufferBuilder.createFlattenable(this.topLevelComments);
    int i328 = flatBufferBuilder.createFlattenable(this.topicsContext);
    int i330 = flatBufferBuilder.createFlattenable(this.treehouseheaderCoverPhoto);
    int i331 = flatBufferBuilder.createFlattenable(this.underlyingAdminCreator);
    int i333 = flatBufferBuilder.createFlattenable(this.via);
    int i334 = flatBufferBuilder.createFlattenable(this.viewerActsAsPage);
    int i337 = flatBufferBuilder.createFlattenable(this.viewerDoesNotLikeSentence);
    int[] i340 = flatBufferBuilder.createModelOffsets(this.viewerInviters);
    int i342 = flatBufferBuilder.createFlattenable(this.viewerLikesSentence);
    int i348 = flatBufferBuilder.createFlattenable(this.viewerRecommendation);
    int[] i351 = flatBufferBuilder.createModelOffsets(this.viewerTimelineCollectionsContaining);
    int[] i352 = flatBufferBuilder.createModelOffsets(this.viewerTimelineCollectionsSupported);
    int i353 = flatBufferBuilder.createFlattenable(this.viewerTimelineSavedCollection);
    int i354 = flatBufferBuilder.createFlattenable(this.viewerVisits);
    int[] i357 = flatBufferBuilder.createModelOffsets(this.with);
    int i358 = flatBufferBuilder.createFlattenable(this.workProject);
    int i360 = flatBufferBuilder.createFlattenable(this.yearOverview);
    flatBufferBuilder.startObject(362);
    flatBufferBuilder.addOffset(0, i0);
    flatBufferBuilder.addOffsets(1, i1);
    flatBufferBuilder.addOffsets(2, i2);
    flatBufferBuilder.addString(3, this.activitySuggestedPrivacy);
    flatBufferBuilder.addOffsets(4, i4);
    flatBufferBuilder.addLong(5, this.addedTime, 0L);
    flatBufferBuilder.addOffset(6, i6);
    flatBufferBuilder.addOffset(7, i7);
    flatBufferBuilder.addOffset(8, i8);
    flatBufferBuilder.addOffset(9, i9);
    flatBufferBuilder.addOffset(10, i10);
    flatBufferBuilder.addEnum(11, this.albumType);
    flatBufferBuilder.addOffset(12, i12);
    flatBufferBuilder.addOffsets(13, i13);
    flatBufferBuilder.addOffset(14, i14);
    flatBufferBuilder.addString(15, this.alternateName);
    flatBufferBuilder.addOffset(16, i16);
    flatBufferBuilder.addString(17, this.androidStoreUrlString);
    flatBufferBuilder.addStringList(18, this.androidUrlsString);
    flatBufferBuilder.addStringList(19, this.appCenterCategories);
    flatBufferBuilder.addOffset(20, i20);
    flatBufferBuilder.addOffset(21, i21);
    flatBufferBuilder.addOffsets(22, i22);
    flatBufferBuilder.addOffset(23, i23);
    flatBufferBuilder.addOffsets(24, i24);
    flatBufferBuilder.addOffsets(25, i25);
    flatBufferBuilder.addOffset(26, i26);
    flatBufferBuilder.addDouble(27, this.averageStarRating, 0.0);
    flatBufferBuilder.addOffsets(28, i28);
    flatBufferBuilder.addOffset(29, i29);
    flatBufferBuilder.addOffset(30, i30);
    flatBufferBuilder.addOffset(31, i31);
    flatBufferBuilder.addOffset(32, i32);
    flatBufferBuilder.addOffset(33, i33);
    flatBufferBuilder.addString(34, this.brand);
    flatBufferBuilder.addOffsets(35, i35);
    flatBufferBuilder.addOffsets(36, i36);
    flatBufferBuilder.addString(37, this.cacheId);
    flatBufferBuilder.addBoolean(38, this.canEditCaption, false);
    flatBufferBuilder.addBoolean(39, this.canGuestsInviteFriends, false);
    flatBufferBuilder.addBoolean(40, this.canShowNativeMobileFriendInviter, false);
    flatBufferBuilder.addBoolean(41, this.canUpload, false);
    flatBufferBuilder.addBoolean(42, this.canViewMembers, false);
    flatBufferBuilder.addBoolean(43, this.canViewerAddTags, false);
    flatBufferBuilder.addBoolean(44, this.canViewerAppendPhotos, false);
    flatBufferBuilder.addBoolean(45, this.canViewerComment, false);
    flatBufferBuilder.addBoolean(46, this.canViewerCommentWithPhoto, false);
    flatBufferBuilder.addBoolean(47, this.canViewerDelete, false);
    flatBufferBuilder.addBoolean(48, this.canViewerEdit, false);
    flatBufferBuilder.addBoolean(49, this.canViewerEditTag, false);
    flatBufferBuilder.addBoolean(50, this.canViewerInvite, false);
    flatBufferBuilder.addBoolean(51, this.canViewerJoin, false);
    flatBufferBuilder.addBoolean(52, this.canViewerLike, false);
    flatBufferBuilder.addBoolean(53, this.canViewerMessage, false);
    flatBufferBuilder.addBoolean(54, this.canViewerPoke, false);
    flatBufferBuilder.addBoolean(55, this.canViewerPost, false);
    flatBufferBuilder.addBoolean(56, this.canViewerPostPhotoToTimeline, false);
    flatBufferBuilder.addBoolean(57, this.canViewerRate, false);
    flatBufferBuilder.addBoolean(58, this.canViewerSendGift, false);
    flatBufferBuilder.addBoolean(59, this.canViewerSubscribe, false);
    flatBufferBuilder.addBoolean(60, this.canViewerUntag, false);
    flatBufferBuilder.addString(61, this.canvasUrlString);
    flatBufferBuilder.addStringList(62, this.categories);
    flatBufferBuilder.addStringList(63, this.categoryNames);
    flatBufferBuilder.addEnum(64, this.categoryType);
    flatBufferBuilder.addOffset(65, i65);
    flatBufferBuilder.addOffset(66, i66);
    flatBufferBuilder.addString(67, this.chooseSkuLine);
    flatBufferBuilder.addString(68, this.chooseSkuSentence);
    flatBufferBuilder.addOffset(69, i69);
    flatBufferBuilder.addString(70, this.color);
    flatBufferBuilder.addOffset(71, i71);
    flatBufferBuilder.addString(72, this.conciseDescription);
    flatBufferBuilder.addOffset(73, i73);
    flatBufferBuilder.addOffsets(74, i74);
    flatBufferBuilder.addOffset(75, i75);
    flatBufferBuilder.addOffset(76, i76);
    flatBufferBuilder.addLong(77, this.createdTime, 0L);
    flatBufferBuilder.addOffset(78, i78);
    flatBufferBuilder.addLong(79, this.creationTime, 0L);
    flatBufferBuilder.addString(80, this.curationSearchPlaceholder);
    flatBufferBuilder.addString(81, this.curationTitle);
    flatBufferBuilder.addString(82, this.curationUrlString);
    flatBufferBuilder.addOffset(83, i83);
    flatBufferBuilder.addString(84, this.description);
    flatBufferBuilder.addOffsets(85, i85);
    flatBufferBuilder.addString(86, this.detailedDescription);
    flatBufferBuilder.addOffset(87, i87);
    flatBufferBuilder.addOffset(88, i88);
    flatBufferBuilder.addString(89, this.displayName);
    flatBufferBuilder.addBoolean(90, this.doesViewerLike, false);
    flatBufferBuilder.addOffset(91, i91);
    flatBufferBuilder.addStringList(92, this.emailAddresses);
    flatBufferBuilder.addOffset(93, i93);
    flatBufferBuilder.addOffsets(94, i94);
    flatBufferBuilder.addOffset(95, i95);
    flatBufferBuilder.addOffset(96, i96);
    flatBufferBuilder.addString(97, this.eventBuyTicketDisplayUrlString);
    flatBufferBuilder.addString(98, this.eventBuyTicketUrlString);
    flatBufferBuilder.addOffset(99, i99);
    flatBufferBuilder.addOffset(100, i100);
    flatBufferBuilder.addOffset(101, i101);
    flatBufferBuilder.addOffset(102, i102);
    flatBufferBuilder.addOffset(103, i103);
    flatBufferBuilder.addEnum(104, this.eventVisibility);
    flatBufferBuilder.addOffset(105, i105);
    flatBufferBuilder.addBoolean(106, this.expressedAsPlace, false);
    flatBufferBuilder.addOffset(107, i107);
    flatBufferBuilder.addOffset(108, i108);
    flatBufferBuilder.addOffset(109, i109);
    flatBufferBuilder.addOffset(110, i110);
    flatBufferBuilder.addOffset(111, i111);
    flatBufferBuilder.addOffset(112, i112);
    flatBufferBuilder.addOffset(113, i113);
    flatBufferBuilder.addOffset(114, i114);
    flatBufferBuilder.addOffset(115, i115);
    flatBufferBuilder.addOffset(116, i116);
    flatBufferBuilder.addOffset(117, i117);
    flatBufferBuilder.addOffset(118, i118);
    flatBufferBuilder.addOffset(119, i119);
    flatBufferBuilder.addOffset(120, i120);
    flatBufferBuilder.addOffset(121, i121);
    flatBufferBuilder.addOffset(122, i122);
    flatBufferBuilder.addOffset(123, i123);
    flatBufferBuilder.addOffset(124, i124);
    flatBufferBuilder.addEnum(125, this.friendshipStatus);
    flatBufferBuilder.addString(126, this.fullDescription);
    flatBufferBuilder.addOffsets(127, i127);
    flatBufferBuilder.addString(128, this.fullName);
    flatBufferBuilder.addEnum(129, this.gender);
    flatBufferBuilder.addOffset(130, i130);
    flatBufferBuilder.addString(131, this.graphApiWriteId);
    flatBufferBuilder.addString(132, this.groupCoverPrimaryColor);
    flatBufferBuilder.addString(133, this.groupCoverSecondaryColor);
    flatBufferBuilder.addOffset(134, i134);
    flatBufferBuilder.addOffset(135, i135);
    flatBufferBuilder.addOffset(136, i136);
    flatBufferBuilder.addBoolean(137, this.hasComprehensiveTitle, false);
    flatBufferBuilder.addBoolean(138, this.hasImpressum, false);
    flatBufferBuilder.addBoolean(139, this.hasViewerCommentedRecently, false);
    flatBufferBuilder.addBoolean(140, this.hasViewerSaved, false);
    flatBufferBuilder.addOffset(141, i141);
    flatBufferBuilder.addString(142, this.hideableToken);
    flatBufferBuilder.addOffsets(143, i143);
    flatBufferBuilder.addOffset(144, i144);
    flatBufferBuilder.addOffset(145, i145);
    flatBufferBuilder.addOffset(146, i146);
    flatBufferBuilder.addString(147, this.id);
    flatBufferBuilder.addOffset(148, i148);
    flatBufferBuilder.addOffset(149, i149);
    flatBufferBuilder.addOffset(150, i150);
    flatBufferBuilder.addOffset(151, i151);
    flatBufferBuilder.addOffset(152, i152);
    flatBufferBuilder.addOffset(153, i153);
    flatBufferBuilder.addOffset(154, i154);
    flatBufferBuilder.addString(155, this.ineligibilityReason);
    flatBufferBuilder.addOffset(156, i156);
    flatBufferBuilder.addOffset(157, i157);
    flatBufferBuilder.addOffset(158, i158);
    flatBufferBuilder.addBoolean(159, this.isAllDay, false);
    flatBufferBuilder.addBoolean(160, this.isAlwaysOpen, false);
    flatBufferBuilder.addBoolean(161, this.isCanceled, false);
    flatBufferBuilder.addBoolean(162, this.isDisturbing, false);
    flatBufferBuilder.addBoolean(163, this.isFacebookApp, false);
    flatBufferBuilder.addBoolean(164, this.isGame, false);
    flatBufferBuilder.addBoolean(165, this.isGeoPage, false);
    flatBufferBuilder.addBoolean(166, this.isMarkedAsSpam, false);
    flatBufferBuilder.addBoolean(167, this.isMusicItem, false);
    flatBufferBuilder.addBoolean(168, this.isOnSale, false);
    flatBufferBuilder.addBoolean(169, this.isOnViewerContactList, false);
    flatBufferBuilder.addBoolean(170, this.isOwned, false);
    flatBufferBuilder.addBoolean(171, this.isPermanentlyClosed, false);
    flatBufferBuilder.addBoolean(172, this.isVerified, false);
    flatBufferBuilder.addBoolean(173, this.isViewerAdmin, false);
    flatBufferBuilder.addBoolean(174, this.isViewerFriend, false);
    flatBufferBuilder.addBoolean(175, this.isViewerNotifiedAbout, false);
    flatBufferBuilder.addBoolean(176, this.isViewerSubscribed, false);
    flatBufferBuilder.addBoolean(177, this.isVisitable, false);
    flatBufferBuilder.addOffset(178, i178);
    flatBufferBuilder.addEnum(179, this.itemType);
    flatBufferBuilder.addOffset(180, i180);
    flatBufferBuilder.addString(181, this.label);
    flatBufferBuilder.addString(182, this.legacyApiPostId);
    flatBufferBuilder.addString(183, this.legacyApiStoryId);
    flatBufferBuilder.addOffset(184, i184);
    flatBufferBuilder.addOffset(185, i185);
    flatBufferBuilder.addOffset(186, i186);
    flatBufferBuilder.addString(187, this.livePermalinkTimeRangeSentence);
    flatBufferBuilder.addString(188, this.livePermalinkTimeRangeSubtitle);
    flatBufferBuilder.addOffset(189, i189);
    flatBufferBuilder.addOffsets(190, i190);
    flatBufferBuilder.addInt(191, this.mapZoomLevel, 0);
    flatBufferBuilder.addInt(192, this.maxPrice, 0);
    flatBufferBuilder.addOffset(193, i193);
    flatBufferBuilder.addOffset(194, i194);
    flatBufferBuilder.addOffset(195, i195);
    flatBufferBuilder.addOffset(196, i196);
    flatBufferBuilder.addInt(197, this.minPrice, 0);
    flatBufferBuilder.addString(198, this.mobileCanvasUrlString);
    flatBufferBuilder.addLong(199, this.modifiedTime, 0L);
    flatBufferBuilder.addOffset(200, i200);
    flatBufferBuilder.addEnum(201, this.musicType);
    flatBufferBuilder.addOffsets(202, i202);
    flatBufferBuilder.addBoolean(203, this.mustPickSku, false);
    flatBufferBuilder.addOffset(204, i204);
    flatBufferBuilder.addString(205, this.name);
    flatBufferBuilder.addOffset(206, i206);
    flatBufferBuilder.addOffset(207, i207);
    flatBufferBuilder.addOffset(208, i208);
    flatBufferBuilder.addOffset(209, i209);
    flatBufferBuilder.addOffset(210, i210);
    flatBufferBuilder.addString(211, this.openTableId);
    flatBufferBuilder.addOffset(212, i212);
    flatBufferBuilder.addDouble(213, this.overallRating, 0.0);
    flatBufferBuilder.addOffset(214, i214);
    flatBufferBuilder.addOffset(215, i215);
    flatBufferBuilder.addOffset(216, i216);
    flatBufferBuilder.addOffset(217, i217);
    flatBufferBuilder.addOffsets(218, i218);
    flatBufferBuilder.addOffset(219, i219);
    flatBufferBuilder.addEnumList(220, this.pagePaymentOptions);
    flatBufferBuilder.addOffset(221, i221);
    flatBufferBuilder.addOffset(222, i222);
    flatBufferBuilder.addOffset(223, i223);
    flatBufferBuilder.addOffset(224, i224);
    flatBufferBuilder.addEnum(225, this.permanentlyClosedStatus);
    flatBufferBuilder.addOffset(226, i226);
    flatBufferBuilder.addOffset(227, i227);
    flatBufferBuilder.addOffset(228, i228);
    flatBufferBuilder.addOffset(229, i229);
    flatBufferBuilder.addEnum(230, this.placeType);
    flatBufferBuilder.addString(231, this.plainBody);
    flatBufferBuilder.addOffset(232, i232);
    flatBufferBuilder.addOffset(233, i233);
    flatBufferBuilder.addOffsets(234, i234);
    flatBufferBuilder.addString(235, this.priceRangeDescription);
    flatBufferBuilder.addOffset(236, i236);
    flatBufferBuilder.addOffset(237, i237);
    flatBufferBuilder.addString(238, this.privacyUrlString);
    flatBufferBuilder.addOffset(239, i239);
    flatBufferBuilder.addOffset(240, i240);
    flatBufferBuilder.addOffset(241, i241);
    flatBufferBuilder.addBoolean(242, this.profilePictureIsSilhouette, false);
    flatBufferBuilder.addOffset(243, i243);
    flatBufferBuilder.addEnum(244, this.promotionStatus);
    flatBufferBuilder.addOffset(245, i245);
    flatBufferBuilder.addOffset(246, i246);
    flatBufferBuilder.addOffset(247, i247);
    flatBufferBuilder.addOffset(248, i248);
    flatBufferBuilder.addOffset(249, i249);
    flatBufferBuilder.addOffset(250, i250);
    flatBufferBuilder.addOffset(251, i251);
    flatBufferBuilder.addOffset(252, i252);
    flatBufferBuilder.addOffsets(253, i253);
    flatBufferBuilder.addStringList(254, this.renderModes);
    flatBufferBuilder.addOffset(255, i255);
    flatBufferBuilder.addOffset(256, i256);
    flatBufferBuilder.addOffset(257, i257);
    flatBufferBuilder.addOffset(258, i258);
    flatBufferBuilder.addOffset(259, i259);
    flatBufferBuilder.addOffset(260, i260);
    flatBufferBuilder.addOffset(261, i261);
    flatBufferBuilder.addOffset(262, i262);
    flatBufferBuilder.addOffset(263, i263);
    flatBufferBuilder.addOffsets(264, i264);
    flatBufferBuilder.addOffsets(265, i265);
    flatBufferBuilder.addOffsets(266, i266);
    flatBufferBuilder.addEnum(267, this.sectionType);
    flatBufferBuilder.addOffset(268, i268);
    flatBufferBuilder.addEnum(269, this.seenState);
    flatBufferBuilder.addBoolean(270, this.senderMustPrepay, false);
    flatBufferBuilder.addOffset(271, i271);
    flatBufferBuilder.addString(272, this.setType);
    flatBufferBuilder.addOffset(273, i273);
    flatBufferBuilder.addStringList(274, this.shortCategoryNames);
    flatBufferBuilder.addString(275, this.shortDescription);
    flatBufferBuilder.addOffset(276, i276);
    flatBufferBuilder.addBoolean(277, this.shouldShowReviewsOnProfile, false);
    flatBufferBuilder.addOffset(278, i278);
    flatBufferBuilder.addOffset(279, i279);
    flatBufferBuilder.addOffset(280, i280);
    flatBufferBuilder.addOffset(281, i281);
    flatBufferBuilder.addOffset(282, i282);
    flatBufferBuilder.addOffset(283, i283);
    flatBufferBuilder.addString(284, this.sourceUrlString);
    flatBufferBuilder.addOffset(285, i285);
    flatBufferBuilder.addStringList(286, this.spotlightLocalsSnippets);
    flatBufferBuilder.addOffset(287, i287);
    flatBufferBuilder.addString(288, this.standaloneUrlString);
    flatBufferBuilder.addOffset(289, i289);
    flatBufferBuilder.addOffset(290, i290);
    flatBufferBuilder.addOffset(291, i291);
    flatBufferBuilder.addEnumList(292, this.styleList);
    flatBufferBuilder.addEnum(293, this.subscribeStatus);
    flatBufferBuilder.addOffset(294, i294);
    flatBufferBuilder.addOffset(295, i295);
    flatBufferBuilder.addOffsets(296, i296);
    flatBufferBuilder.addInt(297, this.substoryCount, 0);
    flatBufferBuilder.addString(298, this.subtitle);
    flatBufferBuilder.addOffset(299, i299);
    flatBufferBuilder.addOffset(300, i300);
    flatBufferBuilder.addOffset(301, i301);
    flatBufferBuilder.addOffset(302, i302);
    flatBufferBuilder.addOffset(303, i303);
    flatBufferBuilder.addEnum(304, this.superCategoryType);
    flatBufferBuilder.addOffset(305, i305);
    flatBufferBuilder.addBoolean(306, this.supportsEventStories, false);
    flatBufferBuilder.addBoolean(307, this.supportsRankedComments, false);
    flatBufferBuilder.addBoolean(308, this.supportsSuggestions, false);
    flatBufferBuilder.addString(309, this.surveyStartUrlString);
    flatBufferBuilder.addOffset(310, i310);
    flatBufferBuilder.addOffset(311, i311);
    flatBufferBuilder.addString(312, this.termsOfServiceUrlString);
    flatBufferBuilder.addOffset(313, i313);
    flatBufferBuilder.addOffsets(314, i314);
    flatBufferBuilder.addOffset(315, i315);
    flatBufferBuilder.addString(316, this.timeRangeSentence);
    flatBufferBuilder.addOffset(317, i317);
    flatBufferBuilder.addOffset(318, i318);
    flatBufferBuilder.addOffset(319, i319);
    flatBufferBuilder.addOffset(320, i320);
    flatBufferBuilder.addOffset(321, i321);
    flatBufferBuilder.addOffset(322, i322);
    flatBufferBuilder.addOffset(323, i323);
    flatBufferBuilder.addOffset(324, i324);
    flatBufferBuilder.addOffset(325, i325);
    flatBufferBuilder.addOffset(326, i326);
    flatBufferBuilder.addOffset(327, i327);
    flatBufferBuilder.addOffset(328, i328);
    flatBufferBuilder.addString(329, this.tracking);
    flatBufferBuilder.addOffset(330, i330);
    flatBufferBuilder.addOffset(331, i331);
    flatBufferBuilder.addString(332, this.urlString);
    flatBufferBuilder.addOffset(333, i333);
    flatBufferBuilder.addOffset(334, i334);
    flatBufferBuilder.addBoolean(335, this.viewerActsAsProfile, false);
    flatBufferBuilder.addDouble(336, this.viewerAffinity, 0.0);
    flatBufferBuilder.addOffset(337, i337);
    flatBufferBuilder.addEnum(338, this.viewerGuestStatus);
    flatBufferBuilder.addBoolean(339, this.viewerHasAuthorized, false);
    flatBufferBuilder.addOffsets(340, i340);
    flatBufferBuilder.addEnum(341, this.viewerJoinState);
    flatBufferBuilder.addOffset(342, i342);
    flatBufferBuilder.addEnum(343, this.viewerMarkedAsOpenOrClosed);
    flatBufferBuilder.addEnum(344, this.viewerPostStatus);
    flatBufferBuilder.addStringList(345, this.viewerProfilePermissions);
    flatBufferBuilder.addEnum(346, this.viewerPushSubscriptionLevel);
    flatBufferBuilder.addInt(347, this.viewerRating, 0);
    flatBufferBuilder.addOffset(348, i348);
    flatBufferBuilder.addEnum(349, this.viewerSavedState);
    flatBufferBuilder.addEnum(350, this.viewerSubscriptionLevel);
    flatBufferBuilder.addOffsets(351, i351);
    flatBufferBuilder.addOffsets(352, i352);
    flatBufferBuilder.addOffset(353, i353);
    flatBufferBuilder.addOffset(354, i354);
    flatBufferBuilder.addEnum(355, this.visibility);
    flatBufferBuilder.addStringList(356, this.websitesString);
    flatBufferBuilder.addOffsets(357, i357);
    flatBufferBuilder.addOffset(358, i358);
    flatBufferBuilder.addInt(359, this.year, 0);
    flatBufferBuilder.addOffset(360, i360);
    flatBufferBuilder.addString(361, this.objectType == null ? null : this.objectType.getName());
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLNode(Parcel parcel) {
    this.about = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.actions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLOpenGraphAction.class.getClassLoader()));
    this.activitySuggestedPrivacy = parcel.readString();
    this.actors = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    this.addedTime = parcel.readLong();
    this.address = (GraphQLStreetAddress) parcel.readValue(GraphQLStreetAddress.class.getClassLoader());
    this.adminDisplayPreference = (GraphQLPageAdminDisplayPreference) parcel.readValue(GraphQLPageAdminDisplayPreference.class.getClassLoader());
    this.adminInfo = (GraphQLPageAdminInfo) parcel.readValue(GraphQLPageAdminInfo.class.getClassLoader());
    this.album = (GraphQLAlbum) parcel.readValue(GraphQLAlbum.class.getClassLoader());
    this.albumCoverPhoto = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
    this.albumType = (GraphQLPhotosAlbumAPIType) parcel.readSerializable();
    this.albums = (GraphQLAlbumsConnection) parcel.readValue(GraphQLAlbumsConnection.class.getClassLoader());
    this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhone.class.getClassLoader()));
    this.allUsers = (GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection) parcel.readValue(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class.getClassLoader());
    this.alternateName = parcel.readString();
    this.androidAppConfig = (GraphQLAndroidAppConfig) parcel.readValue(GraphQLAndroidAppConfig.class.getClassLoader());
    this.androidStoreUrlString = parcel.readString();
    this.androidUrlsString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.appCenterCategories = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.appCenterCoverImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.application = (GraphQLApplication) parcel.readValue(GraphQLApplication.class.getClassLoader());
    this.attachedActionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.attachedStory = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.attachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
    this.attribution = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAttributionEntry.class.getClassLoader()));
    this.author = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    this.averageStarRating = parcel.readDouble();
    this.bannerLogo = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.bestDescription = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.bigPictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.bioText = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.birthdate = (GraphQLDate) parcel.readValue(GraphQLDate.class.getClassLoader());
    this.body = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.brand = parcel.readString();
    this.businessInfo = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLBusinessInfo.class.getClassLoader()));
    this.bylines = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLBylineFragment.class.getClassLoader()));
    this.cacheId = parcel.readString();
    this.canEditCaption = parcel.readByte() == 1;
    this.canGuestsInviteFriends = parcel.readByte() == 1;
    this.canShowNativeMobileFriendInviter = parcel.readByte() == 1;
    this.canUpload = parcel.readByte() == 1;
    this.canViewMembers = parcel.readByte() == 1;
    this.canViewerAddTags = parcel.readByte() == 1;
    this.canViewerAppendPhotos = parcel.readByte() == 1;
    this.canViewerComment = parcel.readByte() == 1;
    this.canViewerCommentWithPhoto = parcel.readByte() == 1;
    this.canViewerDelete = parcel.readByte() == 1;
    this.canViewerEdit = parcel.readByte() == 1;
    this.canViewerEditTag = parcel.readByte() == 1;
    this.canViewerInvite = parcel.readByte() == 1;
    this.canViewerJoin = parcel.readByte() == 1;
    this.canViewerLike = parcel.readByte() == 1;
    this.canViewerMessage = parcel.readByte() == 1;
    this.canViewerPoke = parcel.readByte() == 1;
    this.canViewerPost = parcel.readByte() == 1;
    this.canViewerPostPhotoToTimeline = parcel.readByte() == 1;
    this.canViewerRate = parcel.readByte() == 1;
    this.canViewerSendGift = parcel.readByte() == 1;
    this.canViewerSubscribe = parcel.readByte() == 1;
    this.canViewerUntag = parcel.readByte() == 1;
    this.canvasUrlString = parcel.readString();
    this.categories = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.categoryType = (GraphQLPageCategoryType) parcel.readSerializable();
    this.childLocationsWithViewerLocation = (GraphQLPageChildLocationsConnection) parcel.readValue(GraphQLPageChildLocationsConnection.class.getClassLoader());
    this.childLocationsWithoutViewerLocation = (GraphQLPageChildLocationsConnection) parcel.readValue(GraphQLPageChildLocationsConnection.class.getClassLoader());
    this.chooseSkuLine = parcel.readString();
    this.chooseSkuSentence = parcel.readString();
    this.collections = (GraphQLTimelineAppCollectionsConnection) parcel.readValue(GraphQLTimelineAppCollectionsConnection.class.getClassLoader());
    this.color = parcel.readString();
    this.comments = (GraphQLCommentsConnection) parcel.readValue(GraphQLCommentsConnection.class.getClassLoader());
    this.conciseDescription = parcel.readString();
    this.contact = (GraphQLContact) parcel.readValue(GraphQLContact.class.getClassLoader());
    this.contributors = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    this.coupons = (GraphQLPageCouponsConnection) parcel.readValue(GraphQLPageCouponsConnection.class.getClassLoader());
    this.coverPhoto = (GraphQLFocusedPhoto) parcel.readValue(GraphQLFocusedPhoto.class.getClassLoader());
    this.createdTime = parcel.readLong();
    this.creationStory = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.creationTime = parcel.readLong();
    this.curationSearchPlaceholder = parcel.readString();
    this.curationTitle = parcel.readString();
    this.curationUrlString = parcel.readString();
    this.currentPrice = (GraphQLCurrencyQuantity) parcel.readValue(GraphQLCurrencyQuantity.class.getClassLoader());
    this.description = parcel.readString();
    this.descriptionAttribution = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAttributionEntry.class.getClassLoader()));
    this.detailedDescription = parcel.readString();
    this.discoveryCards = (GraphQLDiscoveryCardsConnection) parcel.readValue(GraphQLDiscoveryCardsConnection.class.getClassLoader());
    this.displayExplanation = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.displayName = parcel.readString();
    this.doesViewerLike = parcel.readByte() == 1;
    this.editHistory = (GraphQLEditHistoryConnection) parcel.readValue(GraphQLEditHistoryConnection.class.getClassLoader());
    this.emailAddresses = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.employer = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.entityCardActions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLEntityCardAction.class.getClassLoader()));
    this.entityCardImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.entityCardSubtitle = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.eventBuyTicketDisplayUrlString = parcel.readString();
    this.eventBuyTicketUrlString = parcel.readString();
    this.eventCoverPhoto = (GraphQLFocusedPhoto) parcel.readValue(GraphQLFocusedPhoto.class.getClassLoader());
    this.eventCreator = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    this.eventDescription = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.eventMembers = (GraphQLEventMembersConnection) parcel.readValue(GraphQLEventMembersConnection.class.getClassLoader());
    this.eventPlace = (GraphQLPlace) parcel.readValue(GraphQLPlace.class.getClassLoader());
    this.eventVisibility = (GraphQLEventVisibility) parcel.readSerializable();
    this.explicitPlace = (GraphQLPlace) parcel.readValue(GraphQLPlace.class.getClassLoader());
    this.expressedAsPlace = parcel.readByte() == 1;
    this.faceBoxes = (GraphQLPhotoFaceBoxesConnection) parcel.readValue(GraphQLPhotoFaceBoxesConnection.class.getClassLoader());
    this.featuredAboutProfiles = (GraphQLFeaturedAboutProfilesConnection) parcel.readValue(GraphQLFeaturedAboutProfilesConnection.class.getClassLoader());
    this.featuredFriends = (GraphQLFeaturedFriendsConnection) parcel.readValue(GraphQLFeaturedFriendsConnection.class.getClassLoader());
    this.feedback = (GraphQLFeedback) parcel.readValue(GraphQLFeedback.class.getClassLoader());
    this.filterValues = (GraphQLGraphSearchQueryFilterValuesConnection) parcel.readValue(GraphQLGraphSearchQueryFilterValuesConnection.class.getClassLoader());
    this.firstSection = (GraphQLTimelineSectionsConnection) parcel.readValue(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.focus = (GraphQLVect2) parcel.readValue(GraphQLVect2.class.getClassLoader());
    this.followupFeedUnits = (GraphQLFollowUpFeedUnitsConnection) parcel.readValue(GraphQLFollowUpFeedUnitsConnection.class.getClassLoader());
    this.friendEventMembers = (GraphQLEventMembersConnection) parcel.readValue(GraphQLEventMembersConnection.class.getClassLoader());
    this.friendEventMembersFirst5 = (GraphQLEventMembersConnection) parcel.readValue(GraphQLEventMembersConnection.class.getClassLoader());
    this.friendRecommendations = (GraphQLPageRecommendationsConnection) parcel.readValue(GraphQLPageRecommendationsConnection.class.getClassLoader());
    this.friends = (GraphQLFriendsConnection) parcel.readValue(GraphQLFriendsConnection.class.getClassLoader());
    this.friendsHereNow = (GraphQLFriendsHereNowConnection) parcel.readValue(GraphQLFriendsHereNowConnection.class.getClassLoader());
    this.friendsHereNowSocialContext = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsWhoLike = (GraphQLFriendsWhoLikeConnection) parcel.readValue(GraphQLFriendsWhoLikeConnection.class.getClassLoader());
    this.friendsWhoRecentlyUsed = (GraphQLFriendsWhoRecentlyUsedAppConnection) parcel.readValue(GraphQLFriendsWhoRecentlyUsedAppConnection.class.getClassLoader());
    this.friendsWhoVisited = (GraphQLFriendsWhoVisitedConnection) parcel.readValue(GraphQLFriendsWhoVisitedConnection.class.getClassLoader());
    this.friendsYouMayInvite = (GraphQLFriendsYouMayInviteConnection) parcel.readValue(GraphQLFriendsYouMayInviteConnection.class.getClassLoader());
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    this.fullDescription = parcel.readString();
    this.fullImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.fullName = parcel.readString();
    this.gender = (GraphQLGender) parcel.readSerializable();
    this.globalUsageSummarySentence = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.graphApiWriteId = parcel.readString();
    this.groupCoverPrimaryColor = parcel.readString();
    this.groupCoverSecondaryColor = parcel.readString();
    this.groupIcon = (GraphQLMultiBackgroundIcon) parcel.readValue(GraphQLMultiBackgroundIcon.class.getClassLoader());
    this.groupMediaset = (GraphQLMediaSet) parcel.readValue(GraphQLMediaSet.class.getClassLoader());
    this.groupMembers = (GraphQLGroupMembersConnection) parcel.readValue(GraphQLGroupMembersConnection.class.getClassLoader());
    this.hasComprehensiveTitle = parcel.readByte() == 1;
    this.hasImpressum = parcel.readByte() == 1;
    this.hasViewerCommentedRecently = parcel.readByte() == 1;
    this.hasViewerSaved = parcel.readByte() == 1;
    this.haveCollections = (GraphQLSupportedTimelineCollectionsConnection) parcel.readValue(GraphQLSupportedTimelineCollectionsConnection.class.getClassLoader());
    this.hideableToken = parcel.readString();
    this.hours = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimeRange.class.getClassLoader()));
    this.hugePictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.icon = (GraphQLIcon) parcel.readValue(GraphQLIcon.class.getClassLoader());
    this.iconImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.id = parcel.readString();
    this.image = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageHigh = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageLow = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageMedium = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imagePreview = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageTiny = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.implicitPlace = (GraphQLPlace) parcel.readValue(GraphQLPlace.class.getClassLoader());
    this.ineligibilityReason = parcel.readString();
    this.inlineActivities = (GraphQLInlineActivitiesConnection) parcel.readValue(GraphQLInlineActivitiesConnection.class.getClassLoader());
    this.insights = (GraphQLStoryInsights) parcel.readValue(GraphQLStoryInsights.class.getClassLoader());
    this.interactors = (GraphQLInteractorsConnection) parcel.readValue(GraphQLInteractorsConnection.class.getClassLoader());
    this.isAllDay = parcel.readByte() == 1;
    this.isAlwaysOpen = parcel.readByte() == 1;
    this.isCanceled = parcel.readByte() == 1;
    this.isDisturbing = parcel.readByte() == 1;
    this.isFacebookApp = parcel.readByte() == 1;
    this.isGame = parcel.readByte() == 1;
    this.isGeoPage = parcel.readByte() == 1;
    this.isMarkedAsSpam = parcel.readByte() == 1;
    this.isMusicItem = parcel.readByte() == 1;
    this.isOnSale = parcel.readByte() == 1;
    this.isOnViewerContactList = parcel.readByte() == 1;
    this.isOwned = parcel.readByte() == 1;
    this.isPermanentlyClosed = parcel.readByte() == 1;
    this.isVerified = parcel.readByte() == 1;
    this.isViewerAdmin = parcel.readByte() == 1;
    this.isViewerFriend = parcel.readByte() == 1;
    this.isViewerNotifiedAbout = parcel.readByte() == 1;
    this.isViewerSubscribed = parcel.readByte() == 1;
    this.isVisitable = parcel.readByte() == 1;
    this.itemPrice = (GraphQLCurrencyQuantity) parcel.readValue(GraphQLCurrencyQuantity.class.getClassLoader());
    this.itemType = (GraphQLTimelineContactItemType) parcel.readSerializable();
    this.items = (GraphQLTimelineAppCollectionItemsConnection) parcel.readValue(GraphQLTimelineAppCollectionItemsConnection.class.getClassLoader());
    this.label = parcel.readString();
    this.legacyApiPostId = parcel.readString();
    this.legacyApiStoryId = parcel.readString();
    this.likeSentence = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.likedProfiles = (GraphQLLikedProfilesConnection) parcel.readValue(GraphQLLikedProfilesConnection.class.getClassLoader());
    this.likers = (GraphQLLikersOfContentConnection) parcel.readValue(GraphQLLikersOfContentConnection.class.getClassLoader());
    this.livePermalinkTimeRangeSentence = parcel.readString();
    this.livePermalinkTimeRangeSubtitle = parcel.readString();
    this.location = (GraphQLLocation) parcel.readValue(GraphQLLocation.class.getClassLoader());
    this.mapPoints = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLLocation.class.getClassLoader()));
    this.mapZoomLevel = parcel.readInt();
    this.maxPrice = parcel.readInt();
    this.media = (GraphQLMediaSetMediaConnection) parcel.readValue(GraphQLMediaSetMediaConnection.class.getClassLoader());
    this.menuInfo = (GraphQLPageMenuInfo) parcel.readValue(GraphQLPageMenuInfo.class.getClassLoader());
    this.message = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.messengerContact = (GraphQLContact) parcel.readValue(GraphQLContact.class.getClassLoader());
    this.minPrice = parcel.readInt();
    this.mobileCanvasUrlString = parcel.readString();
    this.modifiedTime = parcel.readLong();
    this.musicObject = (GraphQLOpenGraphObject) parcel.readValue(GraphQLOpenGraphObject.class.getClassLoader());
    this.musicType = (GraphQLMusicType) parcel.readSerializable();
    this.musicians = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLOpenGraphObject.class.getClassLoader()));
    this.mustPickSku = parcel.readByte() == 1;
    this.mutualFriends = (GraphQLMutualFriendsConnection) parcel.readValue(GraphQLMutualFriendsConnection.class.getClassLoader());
    this.name = parcel.readString();
    this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) parcel.readValue(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    this.nonfriendRecommendations = (GraphQLPageRecommendationsConnection) parcel.readValue(GraphQLPageRecommendationsConnection.class.getClassLoader());
    this.openGraphComposerPreview = (GraphQLStoryAttachment) parcel.readValue(GraphQLStoryAttachment.class.getClassLoader());
    this.openGraphMetadata = (GraphQLOpenGraphMetadata) parcel.readValue(GraphQLOpenGraphMetadata.class.getClassLoader());
    this.openGraphNode = (GraphQLNode) parcel.readValue(GraphQLNode.class.getClassLoader());
    this.openTableId = parcel.readString();
    this.otherEventMembers = (GraphQLEventMembersConnection) parcel.readValue(GraphQLEventMembersConnection.class.getClassLoader());
    this.overallRating = parcel.readDouble();
    this.overallStarRating = (GraphQLRating) parcel.readValue(GraphQLRating.class.getClassLoader());
    this.ownedEvents = (GraphQLOwnedEventsConnection) parcel.readValue(GraphQLOwnedEventsConnection.class.getClassLoader());
    this.owner = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    this.page = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.pageInfoSections = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPageInfoSection.class.getClassLoader()));
    this.pageLikers = (GraphQLPageLikersConnection) parcel.readValue(GraphQLPageLikersConnection.class.getClassLoader());
    this.pagePaymentOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPagePaymentOption.class.getClassLoader()));
    this.pageProducts = (GraphQLPageProductsConnection) parcel.readValue(GraphQLPageProductsConnection.class.getClassLoader());
    this.pageVisits = (GraphQLPageVisitsConnection) parcel.readValue(GraphQLPageVisitsConnection.class.getClassLoader());
    this.parentGroup = (GraphQLGroup) parcel.readValue(GraphQLGroup.class.getClassLoader());
    this.peopleTalkingAbout = (GraphQLPeopleTalkingAboutConnection) parcel.readValue(GraphQLPeopleTalkingAboutConnection.class.getClassLoader());
    this.permanentlyClosedStatus = (GraphQLPermanentlyClosedStatus) parcel.readSerializable();
    this.phoneNumber = (GraphQLPhoneNumber) parcel.readValue(GraphQLPhoneNumber.class.getClassLoader());
    this.phoneticName = (GraphQLName) parcel.readValue(GraphQLName.class.getClassLoader());
    this.photosTakenHere = (GraphQLPhotosTakenHereConnection) parcel.readValue(GraphQLPhotosTakenHereConnection.class.getClassLoader());
    this.photosTakenOf = (GraphQLPhotosTakenOfConnection) parcel.readValue(GraphQLPhotosTakenOfConnection.class.getClassLoader());
    this.placeType = (GraphQLPlaceType) parcel.readSerializable();
    this.plainBody = parcel.readString();
    this.postedItemPrivacyScope = (GraphQLPrivacyScope) parcel.readValue(GraphQLPrivacyScope.class.getClassLoader());
    this.postedPhotos = (GraphQLPostedPhotosConnection) parcel.readValue(GraphQLPostedPhotosConnection.class.getClassLoader());
    this.previewUrls = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAudio.class.getClassLoader()));
    this.priceRangeDescription = parcel.readString();
    this.primaryObjectNode = (GraphQLNode) parcel.readValue(GraphQLNode.class.getClassLoader());
    this.privacyScope = (GraphQLPrivacyScope) parcel.readValue(GraphQLPrivacyScope.class.getClassLoader());
    this.privacyUrlString = parcel.readString();
    this.profilePhoto = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePictureHighRes = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePictureIsSilhouette = parcel.readByte() == 1;
    this.promotionInfo = (GraphQLPagePostPromotionInfo) parcel.readValue(GraphQLPagePostPromotionInfo.class.getClassLoader());
    this.promotionStatus = (GraphQLBoostedPostStatus) parcel.readSerializable();
    this.queryTitle = (GraphQLGraphSearchQueryTitle) parcel.readValue(GraphQLGraphSearchQueryTitle.class.getClassLoader());
    this.raters = (GraphQLPageStarRatersConnection) parcel.readValue(GraphQLPageStarRatersConnection.class.getClassLoader());
    this.rating = (GraphQLRating) parcel.readValue(GraphQLRating.class.getClassLoader());
    this.ratingPrivacyOptions = (GraphQLPrivacyOptionsOGRatingConnection) parcel.readValue(GraphQLPrivacyOptionsOGRatingConnection.class.getClassLoader());
    this.ratingTitle = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.recentEvent = (GraphQLEvent) parcel.readValue(GraphQLEvent.class.getClassLoader());
    this.recentPhoto = (GraphQLFocusedPhoto) parcel.readValue(GraphQLFocusedPhoto.class.getClassLoader());
    this.recentPosters = (GraphQLPageRecentPostersConnection) parcel.readValue(GraphQLPageRecentPostersConnection.class.getClassLoader());
    this.redirectionInfo = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLRedirectionInfo.class.getClassLoader()));
    this.renderModes = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.reportInfo = (GraphQLReportInfo) parcel.readValue(GraphQLReportInfo.class.getClassLoader());
    this.representedProfile = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    this.requestableFields = (GraphQLInfoRequestFieldsConnection) parcel.readValue(GraphQLInfoRequestFieldsConnection.class.getClassLoader());
    this.roles = (GraphQLPageRoleSet) parcel.readValue(GraphQLPageRoleSet.class.getClassLoader());
    this.saveCollection = (GraphQLSupportedTimelineCollectionsConnection) parcel.readValue(GraphQLSupportedTimelineCollectionsConnection.class.getClassLoader());
    this.saveInfo = (GraphQLStorySaveInfo) parcel.readValue(GraphQLStorySaveInfo.class.getClassLoader());
    this.savedCollection = (GraphQLTimelineAppCollection) parcel.readValue(GraphQLTimelineAppCollection.class.getClassLoader());
    this.school = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.schoolClass = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.screenshotsAndroid = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.screenshotsMobileWeb = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.secondaryActions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.sectionType = (GraphQLTimelineAppSectionType) parcel.readSerializable();
    this.seenBy = (GraphQLSeenByConnection) parcel.readValue(GraphQLSeenByConnection.class.getClassLoader());
    this.seenState = (GraphQLStorySeenState) parcel.readSerializable();
    this.senderMustPrepay = parcel.readByte() == 1;
    this.setItems = (GraphQLContactsSetItemsConnection) parcel.readValue(GraphQLContactsSetItemsConnection.class.getClassLoader());
    this.setType = parcel.readString();
    this.shareable = (GraphQLEntity) parcel.readValue(GraphQLEntity.class.getClassLoader());
    this.shortCategoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.shortDescription = parcel.readString();
    this.shortSummary = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.shouldShowReviewsOnProfile = parcel.readByte() == 1;
    this.similarPages = (GraphQLSimilarPagesConnection) parcel.readValue(GraphQLSimilarPagesConnection.class.getClassLoader());
    this.skus = (GraphQLGiftProductSkusConnection) parcel.readValue(GraphQLGiftProductSkusConnection.class.getClassLoader());
    this.smallPictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.socialContext = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.socialContextForNonLikingViewer = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.socialUsageSummarySentence = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.sourceUrlString = parcel.readString();
    this.sponsoredData = (GraphQLSponsoredData) parcel.readValue(GraphQLSponsoredData.class.getClassLoader());
    this.spotlightLocalsSnippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.squareLogo = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.standaloneUrlString = parcel.readString();
    this.storiesAbout = (GraphQLStoriesAboutPageConnection) parcel.readValue(GraphQLStoriesAboutPageConnection.class.getClassLoader());
    this.storiesAtChildPages = (GraphQLStoriesAtChildPagesConnection) parcel.readValue(GraphQLStoriesAtChildPagesConnection.class.getClassLoader());
    this.structuredName = (GraphQLName) parcel.readValue(GraphQLName.class.getClassLoader());
    this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollectionStyle.class.getClassLoader()));
    this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
    this.subscribers = (GraphQLSubscribersConnection) parcel.readValue(GraphQLSubscribersConnection.class.getClassLoader());
    this.subscriptions = (GraphQLSubscriptionsConnection) parcel.readValue(GraphQLSubscriptionsConnection.class.getClassLoader());
    this.substories = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStory.class.getClassLoader()));
    this.substoryCount = parcel.readInt();
    this.subtitle = parcel.readString();
    this.suffix = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.suggestedPlace = (GraphQLPlace) parcel.readValue(GraphQLPlace.class.getClassLoader());
    this.suggestions = (GraphQLTimelineAppCollectionSuggestionsConnection) parcel.readValue(GraphQLTimelineAppCollectionSuggestionsConnection.class.getClassLoader());
    this.suggestionsSearchResults = (GraphQLTimelineAppCollectionSuggestionsConnection) parcel.readValue(GraphQLTimelineAppCollectionSuggestionsConnection.class.getClassLoader());
    this.summary = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.superCategoryType = (GraphQLPageSuperCategoryType) parcel.readSerializable();
    this.supportedCollections = (GraphQLSupportedTimelineCollectionsConnection) parcel.readValue(GraphQLSupportedTimelineCollectionsConnection.class.getClassLoader());
    this.supportsEventStories = parcel.readByte() == 1;
    this.supportsRankedComments = parcel.readByte() == 1;
    this.supportsSuggestions = parcel.readByte() == 1;
    this.surveyStartUrlString = parcel.readString();
    this.taggableActivitySuggestions = (GraphQLTaggableActivitySuggestionsConnection) parcel.readValue(GraphQLTaggableActivitySuggestionsConnection.class.getClassLoader());
    this.tags = (GraphQLPhotoTagsConnection) parcel.readValue(GraphQLPhotoTagsConnection.class.getClassLoader());
    this.termsOfServiceUrlString = parcel.readString();
    this.thirdPartyOwner = (GraphQLOpenGraphMetadata) parcel.readValue(GraphQLOpenGraphMetadata.class.getClassLoader());
    this.thumbImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.timeRange = (GraphQLEventTimeRange) parcel.readValue(GraphQLEventTimeRange.class.getClassLoader());
    this.timeRangeSentence = parcel.readString();
    this.timelineCollectionAppSections = (GraphQLTimelineAppSectionsConnection) parcel.readValue(GraphQLTimelineAppSectionsConnection.class.getClassLoader());
    this.timelineContextItems = (GraphQLTimelineContextListItemsConnection) parcel.readValue(GraphQLTimelineContextListItemsConnection.class.getClassLoader());
    this.timelineCoverCarouselMediaset = (GraphQLMediaSet) parcel.readValue(GraphQLMediaSet.class.getClassLoader());
    this.timelineMoments = (GraphQLTimelineMomentsConnection) parcel.readValue(GraphQLTimelineMomentsConnection.class.getClassLoader());
    this.timelineNavAppSections = (GraphQLTimelineNavAppSectionsConnection) parcel.readValue(GraphQLTimelineNavAppSectionsConnection.class.getClassLoader());
    this.timelinePinnedUnit = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.timelineSections = (GraphQLTimelineSectionsConnection) parcel.readValue(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.timelineStories = (GraphQLTimelineStoriesConnection) parcel.readValue(GraphQLTimelineStoriesConnection.class.getClassLoader());
    this.title = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.to = (GraphQLProfile) parcel.readValue(GraphQLProfile.class.getClassLoader());
    this.topLevelComments = (GraphQLTopLevelCommentsConnection) parcel.readValue(GraphQLTopLevelCommentsConnection.class.getClassLoader());
    this.topicsContext = (GraphQLStoryTopicsContext) parcel.readValue(GraphQLStoryTopicsContext.class.getClassLoader());
    this.tracking = parcel.readString();
    this.treehouseheaderCoverPhoto = (GraphQLFocusedPhoto) parcel.readValue(GraphQLFocusedPhoto.class.getClassLoader());
    this.underlyingAdminCreator = (GraphQLProfile) parcel.readValue(GraphQLProfile.class.getClassLoader());
    this.urlString = parcel.readString();
    this.via = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    this.viewerActsAsPage = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.viewerActsAsProfile = parcel.readByte() == 1;
    this.viewerAffinity = parcel.readDouble();
    this.viewerDoesNotLikeSentence = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.viewerGuestStatus = (GraphQLEventGuestStatus) parcel.readSerializable();
    this.viewerHasAuthorized = parcel.readByte() == 1;
    this.viewerInviters = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    this.viewerJoinState = (GraphQLGroupJoinState) parcel.readSerializable();
    this.viewerLikesSentence = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.viewerMarkedAsOpenOrClosed = (GraphQLClaimedAsClosedEnum) parcel.readSerializable();
    this.viewerPostStatus = (GraphQLGroupPostStatus) parcel.readSerializable();
    this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.viewerPushSubscriptionLevel = (GraphQLGroupPushSubscriptionLevel) parcel.readSerializable();
    this.viewerRating = parcel.readInt();
    this.viewerRecommendation = (GraphQLContactRecommendationField) parcel.readValue(GraphQLContactRecommendationField.class.getClassLoader());
    this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
    this.viewerSubscriptionLevel = (GraphQLGroupSubscriptionLevel) parcel.readSerializable();
    this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.viewerTimelineSavedCollection = (GraphQLTimelineAppCollection) parcel.readValue(GraphQLTimelineAppCollection.class.getClassLoader());
    this.viewerVisits = (GraphQLViewerVisitsConnection) parcel.readValue(GraphQLViewerVisitsConnection.class.getClassLoader());
    this.visibility = (GraphQLGroupVisibility) parcel.readSerializable();
    this.websitesString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.with = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
    this.workProject = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.year = parcel.readInt();
    this.yearOverview = (GraphQLTimelineYearOverview) parcel.readValue(GraphQLTimelineYearOverview.class.getClassLoader());
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(this.about);
    parcel.writeList(this.actionLinks);
    parcel.writeList(this.actions);
    parcel.writeString(this.activitySuggestedPrivacy);
    parcel.writeList(this.actors);
    parcel.writeLong(this.addedTime);
    parcel.writeValue(this.address);
    parcel.writeValue(this.adminDisplayPreference);
    parcel.writeValue(this.adminInfo);
    parcel.writeValue(this.album);
    parcel.writeValue(this.albumCoverPhoto);
    parcel.writeSerializable(this.albumType);
    parcel.writeValue(this.albums);
    parcel.writeList(this.allPhones);
    parcel.writeValue(this.allUsers);
    parcel.writeString(this.alternateName);
    parcel.writeValue(this.androidAppConfig);
    parcel.writeString(this.androidStoreUrlString);
    parcel.writeList(this.androidUrlsString);
    parcel.writeList(this.appCenterCategories);
    parcel.writeValue(this.appCenterCoverImage);
    parcel.writeValue(this.application);
    parcel.writeList(this.attachedActionLinks);
    parcel.writeValue(this.attachedStory);
    parcel.writeList(this.attachments);
    parcel.writeList(this.attribution);
    parcel.writeValue(this.author);
    parcel.writeDouble(this.averageStarRating);
    parcel.writeList(this.bannerLogo);
    parcel.writeValue(this.bestDescription);
    parcel.writeValue(this.bigPictureUrl);
    parcel.writeValue(this.bioText);
    parcel.writeValue(this.birthdate);
    parcel.writeValue(this.body);
    parcel.writeString(this.brand);
    parcel.writeList(this.businessInfo);
    parcel.writeList(this.bylines);
    parcel.writeString(this.cacheId);
    parcel.writeByte((byte) (this.canEditCaption ? 1 : 0));
    parcel.writeByte((byte) (this.canGuestsInviteFriends ? 1 : 0));
    parcel.writeByte((byte) (this.canShowNativeMobileFriendInviter ? 1 : 0));
    parcel.writeByte((byte) (this.canUpload ? 1 : 0));
    parcel.writeByte((byte) (this.canViewMembers ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerAddTags ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerAppendPhotos ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerComment ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerCommentWithPhoto ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerDelete ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerEdit ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerEditTag ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerInvite ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerJoin ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerLike ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerPostPhotoToTimeline ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerRate ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerSendGift ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerSubscribe ? 1 : 0));
    parcel.writeByte((byte) (this.canViewerUntag ? 1 : 0));
    parcel.writeString(this.canvasUrlString);
    parcel.writeList(this.categories);
    parcel.writeList(this.categoryNames);
    parcel.writeSerializable(this.categoryType);
    parcel.writeValue(this.childLocationsWithViewerLocation);
    parcel.writeValue(this.childLocationsWithoutViewerLocation);
    parcel.writeString(this.chooseSkuLine);
    parcel.writeString(this.chooseSkuSentence);
    parcel.writeValue(this.collections);
    parcel.writeString(this.color);
    parcel.writeValue(this.comments);
    parcel.writeString(this.conciseDescription);
    parcel.writeValue(this.contact);
    parcel.writeList(this.contributors);
    parcel.writeValue(this.coupons);
    parcel.writeValue(this.coverPhoto);
    parcel.writeLong(this.createdTime);
    parcel.writeValue(this.creationStory);
    parcel.writeLong(this.creationTime);
    parcel.writeString(this.curationSearchPlaceholder);
    parcel.writeString(this.curationTitle);
    parcel.writeString(this.curationUrlString);
    parcel.writeValue(this.currentPrice);
    parcel.writeString(this.description);
    parcel.writeList(this.descriptionAttribution);
    parcel.writeString(this.detailedDescription);
    parcel.writeValue(this.discoveryCards);
    parcel.writeValue(this.displayExplanation);
    parcel.writeString(this.displayName);
    parcel.writeByte((byte) (this.doesViewerLike ? 1 : 0));
    parcel.writeValue(this.editHistory);
    parcel.writeList(this.emailAddresses);
    parcel.writeValue(this.employer);
    parcel.writeList(this.entityCardActions);
    parcel.writeValue(this.entityCardImage);
    parcel.writeValue(this.entityCardSubtitle);
    parcel.writeString(this.eventBuyTicketDisplayUrlString);
    parcel.writeString(this.eventBuyTicketUrlString);
    parcel.writeValue(this.eventCoverPhoto);
    parcel.writeValue(this.eventCreator);
    parcel.writeValue(this.eventDescription);
    parcel.writeValue(this.eventMembers);
    parcel.writeValue(this.eventPlace);
    parcel.writeSerializable(this.eventVisibility);
    parcel.writeValue(this.explicitPlace);
    parcel.writeByte((byte) (this.expressedAsPlace ? 1 : 0));
    parcel.writeValue(this.faceBoxes);
    parcel.writeValue(this.featuredAboutProfiles);
    parcel.writeValue(this.featuredFriends);
    parcel.writeValue(this.feedback);
    parcel.writeValue(this.filterValues);
    parcel.writeValue(this.firstSection);
    parcel.writeValue(this.focus);
    parcel.writeValue(this.followupFeedUnits);
    parcel.writeValue(this.friendEventMembers);
    parcel.writeValue(this.friendEventMembersFirst5);
    parcel.writeValue(this.friendRecommendations);
    parcel.writeValue(this.friends);
    parcel.writeValue(this.friendsHereNow);
    parcel.writeValue(this.friendsHereNowSocialContext);
    parcel.writeValue(this.friendsWhoLike);
    parcel.writeValue(this.friendsWhoRecentlyUsed);
    parcel.writeValue(this.friendsWhoVisited);
    parcel.writeValue(this.friendsYouMayInvite);
    parcel.writeSerializable(this.friendshipStatus);
    parcel.writeString(this.fullDescription);
    parcel.writeList(this.fullImages);
    parcel.writeString(this.fullName);
    parcel.writeSerializable(this.gender);
    parcel.writeValue(this.globalUsageSummarySentence);
    parcel.writeString(this.graphApiWriteId);
    parcel.writeString(this.groupCoverPrimaryColor);
    parcel.writeString(this.groupCoverSecondaryColor);
    parcel.writeValue(this.groupIcon);
    parcel.writeValue(this.groupMediaset);
    parcel.writeValue(this.groupMembers);
    parcel.writeByte((byte) (this.hasComprehensiveTitle ? 1 : 0));
    parcel.writeByte((byte) (this.hasImpressum ? 1 : 0));
    parcel.writeByte((byte) (this.hasViewerCommentedRecently ? 1 : 0));
    parcel.writeByte((byte) (this.hasViewerSaved ? 1 : 0));
    parcel.writeValue(this.haveCollections);
    parcel.writeString(this.hideableToken);
    parcel.writeList(this.hours);
    parcel.writeValue(this.hugePictureUrl);
    parcel.writeValue(this.icon);
    parcel.writeValue(this.iconImage);
    parcel.writeString(this.id);
    parcel.writeValue(this.image);
    parcel.writeValue(this.imageHigh);
    parcel.writeValue(this.imageLow);
    parcel.writeValue(this.imageMedium);
    parcel.writeValue(this.imagePreview);
    parcel.writeValue(this.imageTiny);
    parcel.writeValue(this.implicitPlace);
    parcel.writeString(this.ineligibilityReason);
    parcel.writeValue(this.inlineActivities);
    parcel.writeValue(this.insights);
    parcel.writeValue(this.interactors);
    parcel.writeByte((byte) (this.isAllDay ? 1 : 0));
    parcel.writeByte((byte) (this.isAlwaysOpen ? 1 : 0));
    parcel.writeByte((byte) (this.isCanceled ? 1 : 0));
    parcel.writeByte((byte) (this.isDisturbing ? 1 : 0));
    parcel.writeByte((byte) (this.isFacebookApp ? 1 : 0));
    parcel.writeByte((byte) (this.isGame ? 1 : 0));
    parcel.writeByte((byte) (this.isGeoPage ? 1 : 0));
    parcel.writeByte((byte) (this.isMarkedAsSpam ? 1 : 0));
    parcel.writeByte((byte) (this.isMusicItem ? 1 : 0));
    parcel.writeByte((byte) (this.isOnSale ? 1 : 0));
    parcel.writeByte((byte) (this.isOnViewerContactList ? 1 : 0));
    parcel.writeByte((byte) (this.isOwned ? 1 : 0));
    parcel.writeByte((byte) (this.isPermanentlyClosed ? 1 : 0));
    parcel.writeByte((byte) (this.isVerified ? 1 : 0));
    parcel.writeByte((byte) (this.isViewerAdmin ? 1 : 0));
    parcel.writeByte((byte) (this.isViewerFriend ? 1 : 0));
    parcel.writeByte((byte) (this.isViewerNotifiedAbout ? 1 : 0));
    parcel.writeByte((byte) (this.isViewerSubscribed ? 1 : 0));
    parcel.writeByte((byte) (this.isVisitable ? 1 : 0));
    parcel.writeValue(this.itemPrice);
    parcel.writeSerializable(this.itemType);
    parcel.writeValue(this.items);
    parcel.writeString(this.label);
    parcel.writeString(this.legacyApiPostId);
    parcel.writeString(this.legacyApiStoryId);
    parcel.writeValue(this.likeSentence);
    parcel.writeValue(this.likedProfiles);
    parcel.writeValue(this.likers);
    parcel.writeString(this.livePermalinkTimeRangeSentence);
    parcel.writeString(this.livePermalinkTimeRangeSubtitle);
    parcel.writeValue(this.location);
    parcel.writeList(this.mapPoints);
    parcel.writeInt(this.mapZoomLevel);
    parcel.writeInt(this.maxPrice);
    parcel.writeValue(this.media);
    parcel.writeValue(this.menuInfo);
    parcel.writeValue(this.message);
    parcel.writeValue(this.messengerContact);
    parcel.writeInt(this.minPrice);
    parcel.writeString(this.mobileCanvasUrlString);
    parcel.writeLong(this.modifiedTime);
    parcel.writeValue(this.musicObject);
    parcel.writeSerializable(this.musicType);
    parcel.writeList(this.musicians);
    parcel.writeByte((byte) (this.mustPickSku ? 1 : 0));
    parcel.writeValue(this.mutualFriends);
    parcel.writeString(this.name);
    parcel.writeValue(this.negativeFeedbackActions);
    parcel.writeValue(this.nonfriendRecommendations);
    parcel.writeValue(this.openGraphComposerPreview);
    parcel.writeValue(this.openGraphMetadata);
    parcel.writeValue(this.openGraphNode);
    parcel.writeString(this.openTableId);
    parcel.writeValue(this.otherEventMembers);
    parcel.writeDouble(this.overallRating);
    parcel.writeValue(this.overallStarRating);
    parcel.writeValue(this.ownedEvents);
    parcel.writeValue(this.owner);
    parcel.writeValue(this.page);
    parcel.writeList(this.pageInfoSections);
    parcel.writeValue(this.pageLikers);
    parcel.writeList(this.pagePaymentOptions);
    parcel.writeValue(this.pageProducts);
    parcel.writeValue(this.pageVisits);
    parcel.writeValue(this.parentGroup);
    parcel.writeValue(this.peopleTalkingAbout);
    parcel.writeSerializable(this.permanentlyClosedStatus);
    parcel.writeValue(this.phoneNumber);
    parcel.writeValue(this.phoneticName);
    parcel.writeValue(this.photosTakenHere);
    parcel.writeValue(this.photosTakenOf);
    parcel.writeSerializable(this.placeType);
    parcel.writeString(this.plainBody);
    parcel.writeValue(this.postedItemPrivacyScope);
    parcel.writeValue(this.postedPhotos);
    parcel.writeList(this.previewUrls);
    parcel.writeString(this.priceRangeDescription);
    parcel.writeValue(this.primaryObjectNode);
    parcel.writeValue(this.privacyScope);
    parcel.writeString(this.privacyUrlString);
    parcel.writeValue(this.profilePhoto);
    parcel.writeValue(this.profilePicture);
    parcel.writeValue(this.profilePictureHighRes);
    parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
    parcel.writeValue(this.promotionInfo);
    parcel.writeSerializable(this.promotionStatus);
    parcel.writeValue(this.queryTitle);
    parcel.writeValue(this.raters);
    parcel.writeValue(this.rating);
    parcel.writeValue(this.ratingPrivacyOptions);
    parcel.writeValue(this.ratingTitle);
    parcel.writeValue(this.recentEvent);
    parcel.writeValue(this.recentPhoto);
    parcel.writeValue(this.recentPosters);
    parcel.writeList(this.redirectionInfo);
    parcel.writeList(this.renderModes);
    parcel.writeValue(this.reportInfo);
    parcel.writeValue(this.representedProfile);
    parcel.writeValue(this.requestableFields);
    parcel.writeValue(this.roles);
    parcel.writeValue(this.saveCollection);
    parcel.writeValue(this.saveInfo);
    parcel.writeValue(this.savedCollection);
    parcel.writeValue(this.school);
    parcel.writeValue(this.schoolClass);
    parcel.writeList(this.screenshotsAndroid);
    parcel.writeList(this.screenshotsMobileWeb);
    parcel.writeList(this.secondaryActions);
    parcel.writeSerializable(this.sectionType);
    parcel.writeValue(this.seenBy);
    parcel.writeSerializable(this.seenState);
    parcel.writeByte((byte) (this.senderMustPrepay ? 1 : 0));
    parcel.writeValue(this.setItems);
    parcel.writeString(this.setType);
    parcel.writeValue(this.shareable);
    parcel.writeList(this.shortCategoryNames);
    parcel.writeString(this.shortDescription);
    parcel.writeValue(this.shortSummary);
    parcel.writeByte((byte) (this.shouldShowReviewsOnProfile ? 1 : 0));
    parcel.writeValue(this.similarPages);
    parcel.writeValue(this.skus);
    parcel.writeValue(this.smallPictureUrl);
    parcel.writeValue(this.socialContext);
    parcel.writeValue(this.socialContextForNonLikingViewer);
    parcel.writeValue(this.socialUsageSummarySentence);
    parcel.writeString(this.sourceUrlString);
    parcel.writeValue(this.sponsoredData);
    parcel.writeList(this.spotlightLocalsSnippets);
    parcel.writeValue(this.squareLogo);
    parcel.writeString(this.standaloneUrlString);
    parcel.writeValue(this.storiesAbout);
    parcel.writeValue(this.storiesAtChildPages);
    parcel.writeValue(this.structuredName);
    parcel.writeList(this.styleList);
    parcel.writeSerializable(this.subscribeStatus);
    parcel.writeValue(this.subscribers);
    parcel.writeValue(this.subscriptions);
    parcel.writeList(this.substories);
    parcel.writeInt(this.substoryCount);
    parcel.writeString(this.subtitle);
    parcel.writeValue(this.suffix);
    parcel.writeValue(this.suggestedPlace);
    parcel.writeValue(this.suggestions);
    parcel.writeValue(this.suggestionsSearchResults);
    parcel.writeValue(this.summary);
    parcel.writeSerializable(this.superCategoryType);
    parcel.writeValue(this.supportedCollections);
    parcel.writeByte((byte) (this.supportsEventStories ? 1 : 0));
    parcel.writeByte((byte) (this.supportsRankedComments ? 1 : 0));
    parcel.writeByte((byte) (this.supportsSuggestions ? 1 : 0));
    parcel.writeString(this.surveyStartUrlString);
    parcel.writeValue(this.taggableActivitySuggestions);
    parcel.writeValue(this.tags);
    parcel.writeString(this.termsOfServiceUrlString);
    parcel.writeValue(this.thirdPartyOwner);
    parcel.writeList(this.thumbImages);
    parcel.writeValue(this.timeRange);
    parcel.writeString(this.timeRangeSentence);
    parcel.writeValue(this.timelineCollectionAppSections);
    parcel.writeValue(this.timelineContextItems);
    parcel.writeValue(this.timelineCoverCarouselMediaset);
    parcel.writeValue(this.timelineMoments);
    parcel.writeValue(this.timelineNavAppSections);
    parcel.writeValue(this.timelinePinnedUnit);
    parcel.writeValue(this.timelineSections);
    parcel.writeValue(this.timelineStories);
    parcel.writeValue(this.title);
    parcel.writeValue(this.to);
    parcel.writeValue(this.topLevelComments);
    parcel.writeValue(this.topicsContext);
    parcel.writeString(this.tracking);
    parcel.writeValue(this.treehouseheaderCoverPhoto);
    parcel.writeValue(this.underlyingAdminCreator);
    parcel.writeString(this.urlString);
    parcel.writeValue(this.via);
    parcel.writeValue(this.viewerActsAsPage);
    parcel.writeByte((byte) (this.viewerActsAsProfile ? 1 : 0));
    parcel.writeDouble(this.viewerAffinity);
    parcel.writeValue(this.viewerDoesNotLikeSentence);
    parcel.writeSerializable(this.viewerGuestStatus);
    parcel.writeByte((byte) (this.viewerHasAuthorized ? 1 : 0));
    parcel.writeList(this.viewerInviters);
    parcel.writeSerializable(this.viewerJoinState);
    parcel.writeValue(this.viewerLikesSentence);
    parcel.writeSerializable(this.viewerMarkedAsOpenOrClosed);
    parcel.writeSerializable(this.viewerPostStatus);
    parcel.writeList(this.viewerProfilePermissions);
    parcel.writeSerializable(this.viewerPushSubscriptionLevel);
    parcel.writeInt(this.viewerRating);
    parcel.writeValue(this.viewerRecommendation);
    parcel.writeSerializable(this.viewerSavedState);
    parcel.writeSerializable(this.viewerSubscriptionLevel);
    parcel.writeList(this.viewerTimelineCollectionsContaining);
    parcel.writeList(this.viewerTimelineCollectionsSupported);
    parcel.writeValue(this.viewerTimelineSavedCollection);
    parcel.writeValue(this.viewerVisits);
    parcel.writeSerializable(this.visibility);
    parcel.writeList(this.websitesString);
    parcel.writeList(this.with);
    parcel.writeValue(this.workProject);
    parcel.writeInt(this.year);
    parcel.writeValue(this.yearOverview);
    parcel.writeValue(this.objectType);
  }

  public static final Parcelable.Creator<GraphQLNode> CREATOR = new GeneratedGraphQLNode$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLNode(GeneratedGraphQLNode$Builder builder) {
    this.about = builder.about;
    this.actionLinks = builder.actionLinks == null ? ImmutableList.<GraphQLStoryActionLink>of() : builder.actionLinks;
    this.actions = builder.actions == null ? ImmutableList.<GraphQLOpenGraphAction>of() : builder.actions;
    this.activitySuggestedPrivacy = builder.activitySuggestedPrivacy;
    this.actors = builder.actors == null ? ImmutableList.<GraphQLActor>of() : builder.actors;
    this.addedTime = builder.addedTime;
    this.address = builder.address;
    this.adminDisplayPreference = builder.adminDisplayPreference;
    this.adminInfo = builder.adminInfo;
    this.album = builder.album;
    this.albumCoverPhoto = builder.albumCoverPhoto;
    this.albumType = builder.albumType;
    this.albums = builder.albums;
    this.allPhones = builder.allPhones == null ? ImmutableList.<GraphQLPhone>of() : builder.allPhones;
    this.allUsers = builder.allUsers;
    this.alternateName = builder.alternateName;
    this.androidAppConfig = builder.androidAppConfig;
    this.androidStoreUrlString = builder.androidStoreUrlString;
    this.androidUrlsString = builder.androidUrlsString == null ? ImmutableList.<String>of() : builder.androidUrlsString;
    this.appCenterCategories = builder.appCenterCategories == null ? ImmutableList.<String>of() : builder.appCenterCategories;
    this.appCenterCoverImage = builder.appCenterCoverImage;
    this.application = builder.application;
    this.attachedActionLinks = builder.attachedActionLinks == null ? ImmutableList.<GraphQLStoryActionLink>of() : builder.attachedActionLinks;
    this.attachedStory = builder.attachedStory;
    this.attachments = builder.attachments == null ? ImmutableList.<GraphQLStoryAttachment>of() : builder.attachments;
    this.attribution = builder.attribution == null ? ImmutableList.<GraphQLAttributionEntry>of() : builder.attribution;
    this.author = builder.author;
    this.averageStarRating = builder.averageStarRating;
    this.bannerLogo = builder.bannerLogo == null ? ImmutableList.<GraphQLImage>of() : builder.bannerLogo;
    this.bestDescription = builder.bestDescription;
    this.bigPictureUrl = builder.bigPictureUrl;
    this.bioText = builder.bioText;
    this.birthdate = builder.birthdate;
    this.body = builder.body;
    this.brand = builder.brand;
    this.businessInfo = builder.businessInfo == null ? ImmutableList.<GraphQLBusinessInfo>of() : builder.businessInfo;
    this.bylines = builder.bylines == null ? ImmutableList.<GraphQLBylineFragment>of() : builder.bylines;
    this.cacheId = builder.cacheId;
    this.canEditCaption = builder.canEditCaption;
    this.canGuestsInviteFriends = builder.canGuestsInviteFriends;
    this.canShowNativeMobileFriendInviter = builder.canShowNativeMobileFriendInviter;
    this.canUpload = builder.canUpload;
    this.canViewMembers = builder.canViewMembers;
    this.canViewerAddTags = builder.canViewerAddTags;
    this.canViewerAppendPhotos = builder.canViewerAppendPhotos;
    this.canViewerComment = builder.canViewerComment;
    this.canViewerCommentWithPhoto = builder.canViewerCommentWithPhoto;
    this.canViewerDelete = builder.canViewerDelete;
    this.canViewerEdit = builder.canViewerEdit;
    this.canViewerEditTag = builder.canViewerEditTag;
    this.canViewerInvite = builder.canViewerInvite;
    this.canViewerJoin = builder.canViewerJoin;
    this.canViewerLike = builder.canViewerLike;
    this.canViewerMessage = builder.canViewerMessage;
    this.canViewerPoke = builder.canViewerPoke;
    this.canViewerPost = builder.canViewerPost;
    this.canViewerPostPhotoToTimeline = builder.canViewerPostPhotoToTimeline;
    this.canViewerRate = builder.canViewerRate;
    this.canViewerSendGift = builder.canViewerSendGift;
    this.canViewerSubscribe = builder.canViewerSubscribe;
    this.canViewerUntag = builder.canViewerUntag;
    this.canvasUrlString = builder.canvasUrlString;
    this.categories = builder.categories == null ? ImmutableList.<String>of() : builder.categories;
    this.categoryNames = builder.categoryNames == null ? ImmutableList.<String>of() : builder.categoryNames;
    this.categoryType = builder.categoryType;
    this.childLocationsWithViewerLocation = builder.childLocationsWithViewerLocation;
    this.childLocationsWithoutViewerLocation = builder.childLocationsWithoutViewerLocation;
    this.chooseSkuLine = builder.chooseSkuLine;
    this.chooseSkuSentence = builder.chooseSkuSentence;
    this.collections = builder.collections;
    this.color = builder.color;
    this.comments = builder.comments;
    this.conciseDescription = builder.conciseDescription;
    this.contact = builder.contact;
    this.contributors = builder.contributors == null ? ImmutableList.<GraphQLActor>of() : builder.contributors;
    this.coupons = builder.coupons;
    this.coverPhoto = builder.coverPhoto;
    this.createdTime = builder.createdTime;
    this.creationStory = builder.creationStory;
    this.creationTime = builder.creationTime;
    this.curationSearchPlaceholder = builder.curationSearchPlaceholder;
    this.curationTitle = builder.curationTitle;
    this.curationUrlString = builder.curationUrlString;
    this.currentPrice = builder.currentPrice;
    this.description = builder.description;
    this.descriptionAttribution = builder.descriptionAttribution == null ? ImmutableList.<GraphQLAttributionEntry>of() : builder.descriptionAttribution;
    this.detailedDescription = builder.detailedDescription;
    this.discoveryCards = builder.discoveryCards;
    this.displayExplanation = builder.displayExplanation;
    this.displayName = builder.displayName;
    this.doesViewerLike = builder.doesViewerLike;
    this.editHistory = builder.editHistory;
    this.emailAddresses = builder.emailAddresses == null ? ImmutableList.<String>of() : builder.emailAddresses;
    this.employer = builder.employer;
    this.entityCardActions = builder.entityCardActions == null ? ImmutableList.<GraphQLEntityCardAction>of() : builder.entityCardActions;
    this.entityCardImage = builder.entityCardImage;
    this.entityCardSubtitle = builder.entityCardSubtitle;
    this.eventBuyTicketDisplayUrlString = builder.eventBuyTicketDisplayUrlString;
    this.eventBuyTicketUrlString = builder.eventBuyTicketUrlString;
    this.eventCoverPhoto = builder.eventCoverPhoto;
    this.eventCreator = builder.eventCreator;
    this.eventDescription = builder.eventDescription;
    this.eventMembers = builder.eventMembers;
    this.eventPlace = builder.eventPlace;
    this.eventVisibility = builder.eventVisibility;
    this.explicitPlace = builder.explicitPlace;
    this.expressedAsPlace = builder.expressedAsPlace;
    this.faceBoxes = builder.faceBoxes;
    this.featuredAboutProfiles = builder.featuredAboutProfiles;
    this.featuredFriends = builder.featuredFriends;
    this.feedback = builder.feedback;
    this.filterValues = builder.filterValues;
    this.firstSection = builder.firstSection;
    this.focus = builder.focus;
    this.followupFeedUnits = builder.followupFeedUnits;
    this.friendEventMembers = builder.friendEventMembers;
    this.friendEventMembersFirst5 = builder.friendEventMembersFirst5;
    this.friendRecommendations = builder.friendRecommendations;
    this.friends = builder.friends;
    this.friendsHereNow = builder.friendsHereNow;
    this.friendsHereNowSocialContext = builder.friendsHereNowSocialContext;
    this.friendsWhoLike = builder.friendsWhoLike;
    this.friendsWhoRecentlyUsed = builder.friendsWhoRecentlyUsed;
    this.friendsWhoVisited = builder.friendsWhoVisited;
    this.friendsYouMayInvite = builder.friendsYouMayInvite;
    this.friendshipStatus = builder.friendshipStatus;
    this.fullDescription = builder.fullDescription;
    this.fullImages = builder.fullImages == null ? ImmutableList.<GraphQLImage>of() : builder.fullImages;
    this.fullName = builder.fullName;
    this.gender = builder.gender;
    this.globalUsageSummarySentence = builder.globalUsageSummarySentence;
    this.graphApiWriteId = builder.graphApiWriteId;
    this.groupCoverPrimaryColor = builder.groupCoverPrimaryColor;
    this.groupCoverSecondaryColor = builder.groupCoverSecondaryColor;
    this.groupIcon = builder.groupIcon;
    this.groupMediaset = builder.groupMediaset;
    this.groupMembers = builder.groupMembers;
    this.hasComprehensiveTitle = builder.hasComprehensiveTitle;
    this.hasImpressum = builder.hasImpressum;
    this.hasViewerCommentedRecently = builder.hasViewerCommentedRecently;
    this.hasViewerSaved = builder.hasViewerSaved;
    this.haveCollections = null;
    this.hideableToken = builder.hideableToken;
    this.hours = builder.hours == null ? ImmutableList.<GraphQLTimeRange>of() : builder.hours;
    this.hugePictureUrl = builder.hugePictureUrl;
    this.icon = builder.icon;
    this.iconImage = builder.iconImage;
    this.id = builder.nodeId;
    this.image = builder.image;
    this.imageHigh = builder.imageHigh;
    this.imageLow = builder.imageLow;
    this.imageMedium = builder.imageMedium;
    this.imagePreview = builder.imagePreview;
    this.imageTiny = builder.imageTiny;
    this.implicitPlace = builder.implicitPlace;
    this.ineligibilityReason = builder.ineligibilityReason;
    this.inlineActivities = builder.inlineActivities;
    this.insights = builder.insights;
    this.interactors = builder.interactors;
    this.isAllDay = builder.isAllDay;
    this.isAlwaysOpen = builder.isAlwaysOpen;
    this.isCanceled = builder.isCanceled;
    this.isDisturbing = builder.isDisturbing;
    this.isFacebookApp = builder.isFacebookApp;
    this.isGame = builder.isGame;
    this.isGeoPage = builder.isGeoPage;
    this.isMarkedAsSpam = builder.isMarkedAsSpam;
    this.isMusicItem = builder.isMusicItem;
    this.isOnSale = builder.isOnSale;
    this.isOnViewerContactList = builder.isOnViewerContactList;
    this.isOwned = builder.isOwned;
    this.isPermanentlyClosed = builder.isPermanentlyClosed;
    this.isVerified = builder.isVerified;
    this.isViewerAdmin = builder.isViewerAdmin;
    this.isViewerFriend = builder.isViewerFriend;
    this.isViewerNotifiedAbout = builder.isViewerNotifiedAbout;
    this.isViewerSubscribed = builder.isViewerSubscribed;
    this.isVisitable = builder.isVisitable;
    this.itemPrice = builder.itemPrice;
    this.itemType = builder.itemType;
    this.items = builder.items;
    this.label = builder.label;
    this.legacyApiPostId = builder.legacyApiPostId;
    this.legacyApiStoryId = builder.legacyApiStoryId;
    this.likeSentence = builder.likeSentence;
    this.likedProfiles = builder.likedProfiles;
    this.likers = builder.likers;
    this.livePermalinkTimeRangeSentence = builder.livePermalinkTimeRangeSentence;
    this.livePermalinkTimeRangeSubtitle = builder.livePermalinkTimeRangeSubtitle;
    this.location = builder.location;
    this.mapPoints = builder.mapPoints == null ? ImmutableList.<GraphQLLocation>of() : builder.mapPoints;
    this.mapZoomLevel = builder.mapZoomLevel;
    this.maxPrice = builder.maxPrice;
    this.media = builder.media;
    this.menuInfo = builder.menuInfo;
    this.message = builder.message;
    this.messengerContact = builder.messengerContact;
    this.minPrice = builder.minPrice;
    this.mobileCanvasUrlString = builder.mobileCanvasUrlString;
    this.modifiedTime = builder.modifiedTime;
    this.musicObject = builder.musicObject;
    this.musicType = builder.musicType;
    this.musicians = builder.musicians == null ? ImmutableList.<GraphQLOpenGraphObject>of() : builder.musicians;
    this.mustPickSku = builder.mustPickSku;
    this.mutualFriends = builder.mutualFriends;
    this.name = builder.name;
    this.negativeFeedbackActions = builder.negativeFeedbackActions;
    this.nonfriendRecommendations = builder.nonfriendRecommendations;
    this.openGraphComposerPreview = builder.openGraphComposerPreview;
    this.openGraphMetadata = builder.openGraphMetadata;
    this.openGraphNode = builder.openGraphNode;
    this.openTableId = builder.openTableId;
    this.otherEventMembers = builder.otherEventMembers;
    this.overallRating = builder.overallRating;
    this.overallStarRating = builder.overallStarRating;
    this.ownedEvents = builder.ownedEvents;
    this.owner = builder.owner;
    this.page = builder.page;
    this.pageInfoSections = builder.pageInfoSections == null ? ImmutableList.<GraphQLPageInfoSection>of() : builder.pageInfoSections;
    this.pageLikers = builder.pageLikers;
    this.pagePaymentOptions = builder.pagePaymentOptions == null ? ImmutableList.<GraphQLPagePaymentOption>of() : builder.pagePaymentOptions;
    this.pageProducts = null;
    this.pageVisits = builder.pageVisits;
    this.parentGroup = builder.parentGroup;
    this.peopleTalkingAbout = builder.peopleTalkingAbout;
    this.permanentlyClosedStatus = builder.permanentlyClosedStatus;
    this.phoneNumber = builder.phoneNumber;
    this.phoneticName = builder.phoneticName;
    this.photosTakenHere = builder.photosTakenHere;
    this.photosTakenOf = builder.photosTakenOf;
    this.placeType = builder.placeType;
    this.plainBody = builder.plainBody;
    this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
    this.postedPhotos = builder.postedPhotos;
    this.previewUrls = builder.previewUrls == null ? ImmutableList.<GraphQLAudio>of() : builder.previewUrls;
    this.priceRangeDescription = builder.priceRangeDescription;
    this.primaryObjectNode = builder.primaryObjectNode;
    this.privacyScope = builder.privacyScope;
    this.privacyUrlString = builder.privacyUrlString;
    this.profilePhoto = builder.profilePhoto;
    this.profilePicture = builder.profilePicture;
    this.profilePictureHighRes = builder.profilePictureHighRes;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    this.promotionInfo = builder.promotionInfo;
    this.promotionStatus = GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.queryTitle = builder.queryTitle;
    this.raters = builder.raters;
    this.rating = builder.rating;
    this.ratingPrivacyOptions = builder.ratingPrivacyOptions;
    this.ratingTitle = builder.ratingTitle;
    this.recentEvent = builder.recentEvent;
    this.recentPhoto = builder.recentPhoto;
    this.recentPosters = builder.recentPosters;
    this.redirectionInfo = builder.redirectionInfo == null ? ImmutableList.<GraphQLRedirectionInfo>of() : builder.redirectionInfo;
    this.renderModes = builder.renderModes == null ? ImmutableList.<String>of() : builder.renderModes;
    this.reportInfo = builder.reportInfo;
    this.representedProfile = builder.representedProfile;
    this.requestableFields = builder.requestableFields;
    this.roles = builder.roles;
    this.saveCollection = null;
    this.saveInfo = builder.saveInfo;
    this.savedCollection = builder.savedCollection;
    this.school = builder.school;
    this.schoolClass = builder.schoolClass;
    this.screenshotsAndroid = builder.screenshotsAndroid == null ? ImmutableList.<GraphQLImage>of() : builder.screenshotsAndroid;
    this.screenshotsMobileWeb = builder.screenshotsMobileWeb == null ? ImmutableList.<GraphQLImage>of() : builder.screenshotsMobileWeb;
    this.secondaryActions = builder.secondaryActions == null ? ImmutableList.<GraphQLStoryActionLink>of() : builder.secondaryActions;
    this.sectionType = builder.sectionType;
    this.seenBy = builder.seenBy;
    this.seenState = builder.seenState;
    this.senderMustPrepay = builder.senderMustPrepay;
    this.setItems = builder.setItems;
    this.setType = null;
    this.shareable = builder.shareable;
    this.shortCategoryNames = builder.shortCategoryNames == null ? ImmutableList.<String>of() : builder.shortCategoryNames;
    this.shortDescription = builder.shortDescription;
    this.shortSummary = builder.shortSummary;
    this.shouldShowReviewsOnProfile = builder.shouldShowReviewsOnProfile;
    this.similarPages = builder.similarPages;
    this.skus = builder.skus;
    this.smallPictureUrl = builder.smallPictureUrl;
    this.socialContext = builder.socialContext;
    this.socialContextForNonLikingViewer = builder.socialContextForNonLikingViewer;
    this.socialUsageSummarySentence = builder.socialUsageSummarySentence;
    this.sourceUrlString = builder.sourceUrlString;
    this.sponsoredData = builder.sponsoredData;
    this.spotlightLocalsSnippets = builder.spotlightLocalsSnippets == null ? ImmutableList.<String>of() : builder.spotlightLocalsSnippets;
    this.squareLogo = builder.squareLogo;
    this.standaloneUrlString = builder.standaloneUrlString;
    this.storiesAbout = null;
    this.storiesAtChildPages = builder.storiesAtChildPages;
    this.structuredName = builder.structuredName;
    this.styleList = builder.styleList == null ? ImmutableList.<GraphQLTimelineAppCollectionStyle>of() : builder.styleList;
    this.subscribeStatus = builder.subscribeStatus;
    this.subscribers = null;
    this.subscriptions = null;
    this.substories = builder.substories == null ? ImmutableList.<GraphQLStory>of() : builder.substories;
    this.substoryCount = builder.substoryCount;
    this.subtitle = null;
    this.suffix = builder.suffix;
    this.suggestedPlace = builder.suggestedPlace;
    this.suggestions = builder.suggestions;
    this.suggestionsSearchResults = builder.suggestionsSearchResults;
    this.summary = builder.summary;
    this.superCategoryType = builder.superCategoryType;
    this.supportedCollections = null;
    this.supportsEventStories = builder.supportsEventStories;
    this.supportsRankedComments = builder.supportsRankedComments;
    this.supportsSuggestions = builder.supportsSuggestions;
    this.surveyStartUrlString = builder.surveyStartUrlString;
    this.taggableActivitySuggestions = builder.taggableActivitySuggestions;
    this.tags = builder.tags;
    this.termsOfServiceUrlString = builder.termsOfServiceUrlString;
    this.thirdPartyOwner = builder.thirdPartyOwner;
    this.thumbImages = builder.thumbImages == null ? ImmutableList.<GraphQLImage>of() : builder.thumbImages;
    this.timeRange = builder.timeRange;
    this.timeRangeSentence = builder.timeRangeSentence;
    this.timelineCollectionAppSections = builder.timelineCollectionAppSections;
    this.timelineContextItems = builder.timelineContextItems;
    this.timelineCoverCarouselMediaset = builder.timelineCoverCarouselMediaset;
    this.timelineMoments = builder.timelineMoments;
    this.timelineNavAppSections = null;
    this.timelinePinnedUnit = builder.timelinePinnedUnit;
    this.timelineSections = builder.timelineSections;
    this.timelineStories = builder.timelineStories;
    this.title = builder.title;
    this.to = builder.to;
    this.topLevelComments = builder.topLevelComments;
    this.topicsContext = builder.topicsContext;
    this.tracking = builder.tracking;
    this.treehouseheaderCoverPhoto = builder.treehouseheaderCoverPhoto;
    this.underlyingAdminCreator = builder.underlyingAdminCreator;
    this.urlString = builder.urlString;
    this.via = builder.via;
    this.viewerActsAsPage = builder.viewerActsAsPage;
    this.viewerActsAsProfile = builder.viewerActsAsProfile;
    this.viewerAffinity = builder.viewerAffinity;
    this.viewerDoesNotLikeSentence = builder.viewerDoesNotLikeSentence;
    this.viewerGuestStatus = builder.viewerGuestStatus;
    this.viewerHasAuthorized = builder.viewerHasAuthorized;
    this.viewerInviters = builder.viewerInviters == null ? ImmutableList.<GraphQLActor>of() : builder.viewerInviters;
    this.viewerJoinState = builder.viewerJoinState;
    this.viewerLikesSentence = builder.viewerLikesSentence;
    this.viewerMarkedAsOpenOrClosed = builder.viewerMarkedAsOpenOrClosed;
    this.viewerPostStatus = builder.viewerPostStatus;
    this.viewerProfilePermissions = builder.viewerProfilePermissions == null ? ImmutableList.<String>of() : builder.viewerProfilePermissions;
    this.viewerPushSubscriptionLevel = builder.viewerPushSubscriptionLevel;
    this.viewerRating = builder.viewerRating;
    this.viewerRecommendation = builder.viewerRecommendation;
    this.viewerSavedState = builder.viewerSavedState;
    this.viewerSubscriptionLevel = builder.viewerSubscriptionLevel;
    this.viewerTimelineCollectionsContaining = builder.viewerTimelineCollectionsContaining == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.viewerTimelineCollectionsContaining;
    this.viewerTimelineCollectionsSupported = builder.viewerTimelineCollectionsSupported == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.viewerTimelineCollectionsSupported;
    this.viewerTimelineSavedCollection = builder.viewerTimelineSavedCollection;
    this.viewerVisits = builder.viewerVisits;
    this.visibility = builder.visibility;
    this.websitesString = builder.websitesString == null ? ImmutableList.<String>of() : builder.websitesString;
    this.with = builder.with == null ? ImmutableList.<GraphQLProfile>of() : builder.with;
    this.workProject = builder.workProject;
    this.year = builder.year;
    this.yearOverview = builder.yearOverview;
    this.objectType = builder.objectType;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  private static <T> T orUnset(@Nullable T value, T unset) {
    return value == null ? unset : value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
