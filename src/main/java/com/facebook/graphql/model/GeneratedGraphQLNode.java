/*
 * Holds the combined field set of a graph node and converts it between four forms. Jackson
 * annotations map it to JSON keys. pack and loadFromBuffer move it to and from a flat buffer table
 * of 379 numbered slots. writeToParcel and the Parcel constructor move it through an Android
 * Parcel. A builder constructor fills it from a builder. The flat buffer and Parcel writers and
 * readers list the fields in the same order ending with objectType, so the two sides of each pair
 * must stay in step. Fresh instances hold empty lists, UNSET enum values, zeros, false and nulls;
 * accept walks the model-typed children depth-first for a visitor.
 */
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
  /**
   * Slot 0 of the flat buffer table and the first value in the Parcel. A text-with-entities model
   * that starts null and is one of the children accept hands to the visitor.
   */
  @JsonProperty("about")
  @Nullable
  GraphQLTextWithEntities about;
  /**
   * Slot 1. A model list that starts as an empty ImmutableList. pack turns it into offsets with
   * createModelOffsets and attaches them with addReferences, and it crosses a Parcel through
   * writeList and readArrayList.
   */
  @JsonProperty("action_links")
  @Nullable
  ImmutableList<GraphQLStoryActionLink> actionLinks;
  /**
   * Slot 2. A model list with the same empty default and list handling as actionLinks; accept
   * offers each element to the visitor.
   */
  @JsonProperty("actions")
  @Nullable
  ImmutableList<GraphQLOpenGraphAction> actions;
  /**
   * Slot 3. A plain string, so pack writes it with addString after startObject instead of building
   * an offset first. accept does not visit it.
   */
  @JsonProperty("activity_suggested_privacy")
  @Nullable
  String activitySuggestedPrivacy;
  /**
   * Slot 4. A list of actor models, empty by default; accept visits its elements one by one
   * through visitChildren.
   */
  @JsonProperty("actors")
  @Nullable
  ImmutableList<GraphQLActor> actors;
  /**
   * Slot 5. A long that starts at 0. pack and loadFromBuffer both pass 0L as the slot default, and
   * the Parcel carries it with writeLong and readLong.
   */
  @JsonProperty("added_time")
  long addedTime;
  /**
   * Slot 6. A street address model, null until set; pack writes it as a child table before the
   * node's own table is opened.
   */
  @JsonProperty("address")
  @Nullable
  GraphQLStreetAddress address;
  /**
   * Slot 7. A model reference that starts null and is written through createFlattenable like the
   * other single models.
   */
  @JsonProperty("admin_display_preference")
  @Nullable
  GraphQLPageAdminDisplayPreference adminDisplayPreference;
  /**
   * Slot 8. A model reference, null by default, that accept passes to the visitor when present.
   */
  @JsonProperty("admin_info")
  @Nullable
  GraphQLPageAdminInfo adminInfo;
  /**
   * Slot 9. An album model, null by default.
   */
  @JsonProperty("album")
  @Nullable
  GraphQLAlbum album;
  /**
   * Slot 10. A photo model, null by default; profilePhoto in slot 244 has the same type.
   */
  @JsonProperty("album_cover_photo")
  @Nullable
  GraphQLPhoto albumCoverPhoto;
  /**
   * Slot 11 and the first enum field. It starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE, is packed
   * with addEnum and loaded through orUnset. It crosses a Parcel as a Serializable, and accept
   * does not visit it.
   */
  @JsonProperty("album_type")
  @Nullable
  GraphQLPhotosAlbumAPIType albumType;
  /**
   * Slot 12. A connection model, null by default.
   */
  @JsonProperty("albums")
  @Nullable
  GraphQLAlbumsConnection albums;
  /**
   * Slot 13. A list of phone models, empty by default.
   */
  @JsonProperty("all_phones")
  @Nullable
  ImmutableList<GraphQLPhone> allPhones;
  /**
   * Slot 14. A connection model, null by default.
   */
  @JsonProperty("all_users")
  @Nullable
  GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection allUsers;
  /**
   * Slot 15. A string, null by default, written inline with addString.
   */
  @JsonProperty("alternate_name")
  @Nullable
  String alternateName;
  /**
   * Slot 16. A config model, null by default.
   */
  @JsonProperty("android_app_config")
  @Nullable
  GraphQLAndroidAppConfig androidAppConfig;
  /**
   * Slot 17. A string kept as text; nothing in this class parses it.
   */
  @JsonProperty("android_store_url")
  @Nullable
  String androidStoreUrlString;
  /**
   * Slot 18. A list of strings, packed with addStringList and loaded with getStringList. It starts
   * empty, and accept passes it by because strings are not visitable models.
   */
  @JsonProperty("android_urls")
  @Nullable
  ImmutableList<String> androidUrlsString;
  /**
   * Slot 19. A string list, empty by default, handled the same way as androidUrlsString in slot
   * 18.
   */
  @JsonProperty("app_center_categories")
  @Nullable
  ImmutableList<String> appCenterCategories;
  /**
   * Slot 20. An image model, null by default.
   */
  @JsonProperty("app_center_cover_image")
  @Nullable
  GraphQLImage appCenterCoverImage;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("app_collection_items")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollection> appCollectionItems;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("app_collections")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollection> appCollections;
  /**
   * Slot 23. An application model, null by default; slots 21 and 22 belong to the two app
   * collection lists above.
   */
  @JsonProperty("application")
  @Nullable
  GraphQLApplication application;
  /**
   * Slot 24. A list of action links, empty by default. actionLinks in slot 1 and secondaryActions
   * in slot 272 have the same element type.
   */
  @JsonProperty("attached_action_links")
  @Nullable
  ImmutableList<GraphQLStoryActionLink> attachedActionLinks;
  /**
   * Slot 25. A story model, null by default. creationStory, timelinePinnedUnit and story hold the
   * same type.
   */
  @JsonProperty("attached_story")
  @Nullable
  GraphQLStory attachedStory;
  /**
   * Slot 26. A list of attachment models, empty by default.
   */
  @JsonProperty("attachments")
  @Nullable
  ImmutableList<GraphQLStoryAttachment> attachments;
  /**
   * Slot 27. A list of attribution entries, empty by default; descriptionAttribution in slot 87
   * has the same element type.
   */
  @JsonProperty("attribution")
  @Nullable
  ImmutableList<GraphQLAttributionEntry> attribution;
  /**
   * Slot 28. An actor model, null by default.
   */
  @JsonProperty("author")
  @Nullable
  GraphQLActor author;
  /**
   * Slot 29. A double that starts at 0.0. pack and loadFromBuffer pass 0.0 as its slot default,
   * and the Parcel carries it with writeDouble and readDouble.
   */
  @JsonProperty("average_star_rating")
  double averageStarRating;
  /**
   * Slot 30. A list of image models, empty by default.
   */
  @JsonProperty("banner_logo")
  @Nullable
  ImmutableList<GraphQLImage> bannerLogo;
  /**
   * Slot 31. A text-with-entities model, null by default.
   */
  @JsonProperty("best_description")
  @Nullable
  GraphQLTextWithEntities bestDescription;
  /**
   * Slot 32. An image model rather than a string, null by default.
   */
  @JsonProperty("big_picture_url")
  @Nullable
  GraphQLImage bigPictureUrl;
  /**
   * Slot 33. A text-with-entities model, null by default.
   */
  @JsonProperty("bio_text")
  @Nullable
  GraphQLTextWithEntities bioText;
  /**
   * Slot 34. A date model, null by default.
   */
  @JsonProperty("birthdate")
  @Nullable
  GraphQLDate birthdate;
  /**
   * Slot 35. A text-with-entities model, null by default.
   */
  @JsonProperty("body")
  @Nullable
  GraphQLTextWithEntities body;
  /**
   * Slot 36. A string, null by default.
   */
  @JsonProperty("brand")
  @Nullable
  String brand;
  /**
   * Slot 37. A model list, empty by default.
   */
  @JsonProperty("business_info")
  @Nullable
  ImmutableList<GraphQLBusinessInfo> businessInfo;
  /**
   * Slot 38. A model list, empty by default.
   */
  @JsonProperty("bylines")
  @Nullable
  ImmutableList<GraphQLBylineFragment> bylines;
  /**
   * Slot 39. A string, packed with addString and parceled with writeString and readString.
   */
  @JsonProperty("cache_id")
  @Nullable
  String cacheId;
  /**
   * Slot 40, the first of a run of booleans in slots 40 to 62. Each starts false, is packed with
   * false as its default, crosses a Parcel as one byte, and is never visited.
   */
  @JsonProperty("can_edit_caption")
  boolean canEditCaption;
  /**
   * Slot 41. A boolean, false by default.
   */
  @JsonProperty("can_guests_invite_friends")
  boolean canGuestsInviteFriends;
  /**
   * Slot 42. A boolean, false by default.
   */
  @JsonProperty("can_show_native_mobile_friend_inviter")
  boolean canShowNativeMobileFriendInviter;
  /**
   * Slot 43. A boolean, false by default.
   */
  @JsonProperty("can_upload")
  boolean canUpload;
  /**
   * Slot 44. A boolean, false by default.
   */
  @JsonProperty("can_view_members")
  boolean canViewMembers;
  /**
   * Slot 45. A boolean, false by default.
   */
  @JsonProperty("can_viewer_add_tags")
  boolean canViewerAddTags;
  /**
   * Slot 46. A boolean, false by default.
   */
  @JsonProperty("can_viewer_append_photos")
  boolean canViewerAppendPhotos;
  /**
   * Slot 47. A boolean, false by default.
   */
  @JsonProperty("can_viewer_comment")
  boolean canViewerComment;
  /**
   * Slot 48. A boolean, false by default.
   */
  @JsonProperty("can_viewer_comment_with_photo")
  boolean canViewerCommentWithPhoto;
  /**
   * Slot 49. A boolean, false by default.
   */
  @JsonProperty("can_viewer_delete")
  boolean canViewerDelete;
  /**
   * Slot 50. A boolean, false by default.
   */
  @JsonProperty("can_viewer_edit")
  boolean canViewerEdit;
  /**
   * Slot 51. A boolean, false by default.
   */
  @JsonProperty("can_viewer_edit_tag")
  boolean canViewerEditTag;
  /**
   * Slot 52. A boolean, false by default.
   */
  @JsonProperty("can_viewer_invite")
  boolean canViewerInvite;
  /**
   * Slot 53. A boolean, false by default.
   */
  @JsonProperty("can_viewer_join")
  boolean canViewerJoin;
  /**
   * Slot 54. A boolean, false by default.
   */
  @JsonProperty("can_viewer_like")
  boolean canViewerLike;
  /**
   * Slot 55. A boolean, false by default.
   */
  @JsonProperty("can_viewer_message")
  boolean canViewerMessage;
  /**
   * Slot 56. A boolean, false by default.
   */
  @JsonProperty("can_viewer_poke")
  boolean canViewerPoke;
  /**
   * Slot 57. A boolean, false by default.
   */
  @JsonProperty("can_viewer_post")
  boolean canViewerPost;
  /**
   * Slot 58. A boolean, false by default.
   */
  @JsonProperty("can_viewer_post_photo_to_timeline")
  boolean canViewerPostPhotoToTimeline;
  /**
   * Slot 59. A boolean, false by default.
   */
  @JsonProperty("can_viewer_rate")
  boolean canViewerRate;
  /**
   * Slot 60. A boolean, false by default.
   */
  @JsonProperty("can_viewer_send_gift")
  boolean canViewerSendGift;
  /**
   * Slot 61. A boolean, false by default.
   */
  @JsonProperty("can_viewer_subscribe")
  boolean canViewerSubscribe;
  /**
   * Slot 62, the last boolean of the run; slot 63 is a string again.
   */
  @JsonProperty("can_viewer_untag")
  boolean canViewerUntag;
  /**
   * Slot 63. A string, null by default.
   */
  @JsonProperty("canvas_url")
  @Nullable
  String canvasUrlString;
  /**
   * Slot 64. A string list, empty by default.
   */
  @JsonProperty("categories")
  @Nullable
  ImmutableList<String> categories;
  /**
   * Slot 65. A string list, empty by default; shortCategoryNames in slot 281 has the same form.
   */
  @JsonProperty("category_names")
  @Nullable
  ImmutableList<String> categoryNames;
  /**
   * Slot 66. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("category_type")
  @Nullable
  GraphQLPageCategoryType categoryType;
  /**
   * Slot 67. A connection model, null by default; the field in slot 68 has the same type and is
   * packed separately.
   */
  @JsonProperty("child_locations_with_viewer_location")
  @Nullable
  GraphQLPageChildLocationsConnection childLocationsWithViewerLocation;
  /**
   * Slot 68. A connection model of the same type as slot 67, null by default.
   */
  @JsonProperty("child_locations_without_viewer_location")
  @Nullable
  GraphQLPageChildLocationsConnection childLocationsWithoutViewerLocation;
  /**
   * Slot 69. A string, null by default.
   */
  @JsonProperty("choose_sku_line")
  @Nullable
  String chooseSkuLine;
  /**
   * Slot 70. A string, null by default.
   */
  @JsonProperty("choose_sku_sentence")
  @Nullable
  String chooseSkuSentence;
  /**
   * Slot 71. A connection model, null by default.
   */
  @JsonProperty("collections")
  @Nullable
  GraphQLTimelineAppCollectionsConnection collections;
  /**
   * Slot 72. A string held as text; it is not parsed here.
   */
  @JsonProperty("color")
  @Nullable
  String color;
  /**
   * Slot 73. A comments connection model, null by default.
   */
  @JsonProperty("comments")
  @Nullable
  GraphQLCommentsConnection comments;
  /**
   * Slot 74. A string, null by default.
   */
  @JsonProperty("concise_description")
  @Nullable
  String conciseDescription;
  /**
   * Slot 75. A contact model; messengerContact in slot 200 has the same type.
   */
  @JsonProperty("contact")
  @Nullable
  GraphQLContact contact;
  /**
   * Slot 76. A list of actor models, empty by default.
   */
  @JsonProperty("contributors")
  @Nullable
  ImmutableList<GraphQLActor> contributors;
  /**
   * Slot 77. A connection model, null by default.
   */
  @JsonProperty("coupons")
  @Nullable
  GraphQLPageCouponsConnection coupons;
  /**
   * Slot 78. A focused-photo model. eventCoverPhoto, recentPhoto and treehouseheaderCoverPhoto
   * share this type.
   */
  @JsonProperty("cover_photo")
  @Nullable
  GraphQLFocusedPhoto coverPhoto;
  /**
   * Slot 79. A long, 0 by default.
   */
  @JsonProperty("created_time")
  long createdTime;
  /**
   * Slot 80. A story model, null by default.
   */
  @JsonProperty("creation_story")
  @Nullable
  GraphQLStory creationStory;
  /**
   * Slot 81. A long, 0 by default, kept apart from createdTime in slot 79; each is packed and
   * parceled on its own.
   */
  @JsonProperty("creation_time")
  long creationTime;
  /**
   * Slot 82. A string, null by default.
   */
  @JsonProperty("curation_search_placeholder")
  @Nullable
  String curationSearchPlaceholder;
  /**
   * Slot 83. A string, null by default.
   */
  @JsonProperty("curation_title")
  @Nullable
  String curationTitle;
  /**
   * Slot 84. A string, null by default.
   */
  @JsonProperty("curation_url")
  @Nullable
  String curationUrlString;
  /**
   * Slot 85. A currency quantity model; itemPrice in slot 182 has the same type.
   */
  @JsonProperty("current_price")
  @Nullable
  GraphQLCurrencyQuantity currentPrice;
  /**
   * Slot 86. A string, null by default.
   */
  @JsonProperty("description")
  @Nullable
  String description;
  /**
   * Slot 87. A list of attribution entries, empty by default.
   */
  @JsonProperty("description_attribution")
  @Nullable
  ImmutableList<GraphQLAttributionEntry> descriptionAttribution;
  /**
   * Slot 88. A string, null by default.
   */
  @JsonProperty("detailed_description")
  @Nullable
  String detailedDescription;
  /**
   * Slot 89. A connection model, null by default.
   */
  @JsonProperty("discovery_cards")
  @Nullable
  GraphQLDiscoveryCardsConnection discoveryCards;
  /**
   * Slot 90. A text-with-entities model, null by default.
   */
  @JsonProperty("display_explanation")
  @Nullable
  GraphQLTextWithEntities displayExplanation;
  /**
   * Slot 91. A string, null by default.
   */
  @JsonProperty("display_name")
  @Nullable
  String displayName;
  /**
   * Slot 92. A boolean, false by default, written with addBoolean between model slots.
   */
  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;
  /**
   * Slot 93. A connection model, null by default.
   */
  @JsonProperty("edit_history")
  @Nullable
  GraphQLEditHistoryConnection editHistory;
  /**
   * Slot 94. A string list, empty by default.
   */
  @JsonProperty("email_addresses")
  @Nullable
  ImmutableList<String> emailAddresses;
  /**
   * Slot 95. A page model. school, schoolClass, viewerActsAsPage and workProject also hold this
   * type.
   */
  @JsonProperty("employer")
  @Nullable
  GraphQLPage employer;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("enabled")
  boolean enabled;
  /**
   * Slot 97. A model list, empty by default; slot 96 is the enabled flag above.
   */
  @JsonProperty("entity_card_actions")
  @Nullable
  ImmutableList<GraphQLEntityCardAction> entityCardActions;
  /**
   * Slot 98. An image model, null by default.
   */
  @JsonProperty("entity_card_image")
  @Nullable
  GraphQLImage entityCardImage;
  /**
   * Slot 99. A text-with-entities model, null by default.
   */
  @JsonProperty("entity_card_subtitle")
  @Nullable
  GraphQLTextWithEntities entityCardSubtitle;
  /**
   * Slot 100. A string, null by default.
   */
  @JsonProperty("event_buy_ticket_display_url")
  @Nullable
  String eventBuyTicketDisplayUrlString;
  /**
   * Slot 101. A string, null by default.
   */
  @JsonProperty("event_buy_ticket_url")
  @Nullable
  String eventBuyTicketUrlString;
  /**
   * Slot 102. A focused-photo model, null by default.
   */
  @JsonProperty("event_cover_photo")
  @Nullable
  GraphQLFocusedPhoto eventCoverPhoto;
  /**
   * Slot 103. An actor model, null by default.
   */
  @JsonProperty("event_creator")
  @Nullable
  GraphQLActor eventCreator;
  /**
   * Slot 104. A text-with-entities model, null by default.
   */
  @JsonProperty("event_description")
  @Nullable
  GraphQLTextWithEntities eventDescription;
  /**
   * Slot 105. An event members connection. friendEventMembers, friendEventMembersFirst5 and
   * otherEventMembers share this type but use separate slots.
   */
  @JsonProperty("event_members")
  @Nullable
  GraphQLEventMembersConnection eventMembers;
  /**
   * Slot 106. A place model. explicitPlace, implicitPlace and suggestedPlace hold the same type.
   */
  @JsonProperty("event_place")
  @Nullable
  GraphQLPlace eventPlace;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("event_time_range_source")
  @Nullable
  GraphQLEventTimeRange eventTimeRangeSource;
  /**
   * Slot 108. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE; slot 107 is the time range
   * field above.
   */
  @JsonProperty("event_visibility")
  @Nullable
  GraphQLEventVisibility eventVisibility;
  /**
   * Slot 109. A place model, null by default.
   */
  @JsonProperty("explicit_place")
  @Nullable
  GraphQLPlace explicitPlace;
  /**
   * Slot 110. A boolean, false by default.
   */
  @JsonProperty("expressed_as_place")
  boolean expressedAsPlace;
  /**
   * Slot 111. A connection model, null by default.
   */
  @JsonProperty("face_boxes")
  @Nullable
  GraphQLPhotoFaceBoxesConnection faceBoxes;
  /**
   * Slot 112. A connection model, null by default.
   */
  @JsonProperty("featured_about_profiles")
  @Nullable
  GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  /**
   * Slot 113. A connection model, null by default.
   */
  @JsonProperty("featured_friends")
  @Nullable
  GraphQLFeaturedFriendsConnection featuredFriends;
  /**
   * Slot 114. A feedback model, null by default.
   */
  @JsonProperty("feedback")
  @Nullable
  GraphQLFeedback feedback;
  /**
   * Slot 115. A connection model, null by default.
   */
  @JsonProperty("filter_values")
  @Nullable
  GraphQLGraphSearchQueryFilterValuesConnection filterValues;
  /**
   * Slot 116. A sections connection of the same type as timelineSections in slot 334.
   */
  @JsonProperty("first_section")
  @Nullable
  GraphQLTimelineSectionsConnection firstSection;
  /**
   * Slot 117. A vector model, null by default.
   */
  @JsonProperty("focus")
  @Nullable
  GraphQLVect2 focus;
  /**
   * Slot 118. A connection model, null by default.
   */
  @JsonProperty("followup_feed_units")
  @Nullable
  GraphQLFollowUpFeedUnitsConnection followupFeedUnits;
  /**
   * Slot 119. An event members connection, null by default.
   */
  @JsonProperty("friend_event_members")
  @Nullable
  GraphQLEventMembersConnection friendEventMembers;
  /**
   * Slot 120. An event members connection of the same type as slot 119, packed as its own child
   * table.
   */
  @JsonProperty("friend_event_members_first5")
  @Nullable
  GraphQLEventMembersConnection friendEventMembersFirst5;
  /**
   * Slot 121. A recommendations connection; nonfriendRecommendations in slot 211 has the same
   * type.
   */
  @JsonProperty("friend_recommendations")
  @Nullable
  GraphQLPageRecommendationsConnection friendRecommendations;
  /**
   * Slot 122. A connection model, null by default.
   */
  @JsonProperty("friends")
  @Nullable
  GraphQLFriendsConnection friends;
  /**
   * Slot 123. A connection model, null by default.
   */
  @JsonProperty("friends_here_now")
  @Nullable
  GraphQLFriendsHereNowConnection friendsHereNow;
  /**
   * Slot 124. A text-with-entities model, null by default.
   */
  @JsonProperty("friends_here_now_social_context")
  @Nullable
  GraphQLTextWithEntities friendsHereNowSocialContext;
  /**
   * Slot 125. A connection model, null by default.
   */
  @JsonProperty("friends_who_like")
  @Nullable
  GraphQLFriendsWhoLikeConnection friendsWhoLike;
  /**
   * Slot 126. A connection model, null by default.
   */
  @JsonProperty("friends_who_recently_used")
  @Nullable
  GraphQLFriendsWhoRecentlyUsedAppConnection friendsWhoRecentlyUsed;
  /**
   * Slot 127. A connection model, null by default.
   */
  @JsonProperty("friends_who_visited")
  @Nullable
  GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
  /**
   * Slot 128. A connection model, null by default.
   */
  @JsonProperty("friends_you_may_invite")
  @Nullable
  GraphQLFriendsYouMayInviteConnection friendsYouMayInvite;
  /**
   * Slot 129. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;
  /**
   * Slot 130. A string, null by default.
   */
  @JsonProperty("full_description")
  @Nullable
  String fullDescription;
  /**
   * Slot 131. A list of image models, empty by default.
   */
  @JsonProperty("full_images")
  @Nullable
  ImmutableList<GraphQLImage> fullImages;
  /**
   * Slot 132. A string, null by default.
   */
  @JsonProperty("full_name")
  @Nullable
  String fullName;
  /**
   * Slot 133. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("gender")
  @Nullable
  GraphQLGender gender;
  /**
   * Slot 134. A text-with-entities model, null by default.
   */
  @JsonProperty("global_usage_summary_sentence")
  @Nullable
  GraphQLTextWithEntities globalUsageSummarySentence;
  /**
   * Slot 135. A string, null by default.
   */
  @JsonProperty("graph_api_write_id")
  @Nullable
  String graphApiWriteId;
  /**
   * Slot 136. A string kept as text.
   */
  @JsonProperty("group_cover_primary_color")
  @Nullable
  String groupCoverPrimaryColor;
  /**
   * Slot 137. A string kept as text, like slot 136.
   */
  @JsonProperty("group_cover_secondary_color")
  @Nullable
  String groupCoverSecondaryColor;
  /**
   * Slot 138. An icon model, null by default.
   */
  @JsonProperty("group_icon")
  @Nullable
  GraphQLMultiBackgroundIcon groupIcon;
  /**
   * Slot 139. A media set model; timelineCoverCarouselMediaset in slot 330 has the same type.
   */
  @JsonProperty("group_mediaset")
  @Nullable
  GraphQLMediaSet groupMediaset;
  /**
   * Slot 140. A connection model, null by default.
   */
  @JsonProperty("group_members")
  @Nullable
  GraphQLGroupMembersConnection groupMembers;
  /**
   * Slot 141, the first of four booleans in slots 141 to 144.
   */
  @JsonProperty("has_comprehensive_title")
  boolean hasComprehensiveTitle;
  /**
   * Slot 142. A boolean, false by default.
   */
  @JsonProperty("has_impressum")
  boolean hasImpressum;
  /**
   * Slot 143. A boolean, false by default.
   */
  @JsonProperty("has_viewer_commented_recently")
  boolean hasViewerCommentedRecently;
  /**
   * Slot 144. A boolean, false by default.
   */
  @JsonProperty("has_viewer_saved")
  boolean hasViewerSaved;
  /**
   * Slot 145. A collections connection, null by default. The builder constructor sets it to null
   * without reading the builder, so it is filled only through JSON, a buffer or a Parcel.
   */
  @JsonProperty("have_collections")
  @Nullable
  GraphQLSupportedTimelineCollectionsConnection haveCollections;
  /**
   * Slot 146. A string, null by default.
   */
  @JsonProperty("hideable_token")
  @Nullable
  String hideableToken;
  /**
   * Slot 147. A list of time range models, empty by default.
   */
  @JsonProperty("hours")
  @Nullable
  ImmutableList<GraphQLTimeRange> hours;
  /**
   * Slot 148. An image model, null by default.
   */
  @JsonProperty("huge_picture_url")
  @Nullable
  GraphQLImage hugePictureUrl;
  /**
   * Slot 149. An icon model, null by default.
   */
  @JsonProperty("icon")
  @Nullable
  GraphQLIcon icon;
  /**
   * Slot 150. An image model, null by default.
   */
  @JsonProperty("icon_image")
  @Nullable
  GraphQLImage iconImage;
  /**
   * Slot 151. A string id under the JSON key id. The builder constructor copies it from the
   * builder's nodeId field.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * Slot 152, the first of six image fields in slots 152 to 157, each packed as its own child
   * table.
   */
  @JsonProperty("image")
  @Nullable
  GraphQLImage image;
  /**
   * Slot 153. An image model, null by default.
   */
  @JsonProperty("image_high")
  @Nullable
  GraphQLImage imageHigh;
  /**
   * Slot 154. An image model, null by default.
   */
  @JsonProperty("image_low")
  @Nullable
  GraphQLImage imageLow;
  /**
   * Slot 155. An image model, null by default.
   */
  @JsonProperty("image_medium")
  @Nullable
  GraphQLImage imageMedium;
  /**
   * Slot 156. An image model, null by default.
   */
  @JsonProperty("image_preview")
  @Nullable
  GraphQLImage imagePreview;
  /**
   * Slot 157. An image model, null by default.
   */
  @JsonProperty("image_tiny")
  @Nullable
  GraphQLImage imageTiny;
  /**
   * Slot 158. A place model, null by default.
   */
  @JsonProperty("implicit_place")
  @Nullable
  GraphQLPlace implicitPlace;
  /**
   * Slot 159. A string, null by default.
   */
  @JsonProperty("ineligibility_reason")
  @Nullable
  String ineligibilityReason;
  /**
   * Slot 160. A connection model, null by default.
   */
  @JsonProperty("inline_activities")
  @Nullable
  GraphQLInlineActivitiesConnection inlineActivities;
  /**
   * Slot 161. An insights model, null by default.
   */
  @JsonProperty("insights")
  @Nullable
  GraphQLStoryInsights insights;
  /**
   * Slot 162. A connection model, null by default.
   */
  @JsonProperty("interactors")
  @Nullable
  GraphQLInteractorsConnection interactors;
  /**
   * Slot 163, the first of nineteen booleans in slots 163 to 181; pack creates no offsets for any
   * of them.
   */
  @JsonProperty("is_all_day")
  boolean isAllDay;
  /**
   * Slot 164. A boolean, false by default.
   */
  @JsonProperty("is_always_open")
  boolean isAlwaysOpen;
  /**
   * Slot 165. A boolean, false by default.
   */
  @JsonProperty("is_canceled")
  boolean isCanceled;
  /**
   * Slot 166. A boolean, false by default.
   */
  @JsonProperty("is_disturbing")
  boolean isDisturbing;
  /**
   * Slot 167. A boolean, false by default.
   */
  @JsonProperty("is_facebook_app")
  boolean isFacebookApp;
  /**
   * Slot 168. A boolean, false by default.
   */
  @JsonProperty("is_game")
  boolean isGame;
  /**
   * Slot 169. A boolean, false by default.
   */
  @JsonProperty("is_geo_page")
  boolean isGeoPage;
  /**
   * Slot 170. A boolean, false by default.
   */
  @JsonProperty("is_marked_as_spam")
  boolean isMarkedAsSpam;
  /**
   * Slot 171. A boolean, false by default.
   */
  @JsonProperty("is_music_item")
  boolean isMusicItem;
  /**
   * Slot 172. A boolean, false by default.
   */
  @JsonProperty("is_on_sale")
  boolean isOnSale;
  /**
   * Slot 173. A boolean, false by default.
   */
  @JsonProperty("is_on_viewer_contact_list")
  boolean isOnViewerContactList;
  /**
   * Slot 174. A boolean, false by default.
   */
  @JsonProperty("is_owned")
  boolean isOwned;
  /**
   * Slot 175. A boolean, false by default. It is separate from permanentlyClosedStatus in slot
   * 229, and nothing here keeps the two in agreement.
   */
  @JsonProperty("is_permanently_closed")
  boolean isPermanentlyClosed;
  /**
   * Slot 176. A boolean, false by default.
   */
  @JsonProperty("is_verified")
  boolean isVerified;
  /**
   * Slot 177. A boolean, false by default.
   */
  @JsonProperty("is_viewer_admin")
  boolean isViewerAdmin;
  /**
   * Slot 178. A boolean, false by default.
   */
  @JsonProperty("is_viewer_friend")
  boolean isViewerFriend;
  /**
   * Slot 179. A boolean, false by default.
   */
  @JsonProperty("is_viewer_notified_about")
  boolean isViewerNotifiedAbout;
  /**
   * Slot 180. A boolean, false by default.
   */
  @JsonProperty("is_viewer_subscribed")
  boolean isViewerSubscribed;
  /**
   * Slot 181, the last boolean of the run.
   */
  @JsonProperty("is_visitable")
  boolean isVisitable;
  /**
   * Slot 182. A currency quantity model, null by default.
   */
  @JsonProperty("item_price")
  @Nullable
  GraphQLCurrencyQuantity itemPrice;
  /**
   * Slot 183. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("item_type")
  @Nullable
  GraphQLTimelineContactItemType itemType;
  /**
   * Slot 184. A connection model, null by default.
   */
  @JsonProperty("items")
  @Nullable
  GraphQLTimelineAppCollectionItemsConnection items;
  /**
   * Slot 185. A string, null by default.
   */
  @JsonProperty("label")
  @Nullable
  String label;
  /**
   * Slot 186. A string id, null by default.
   */
  @JsonProperty("legacy_api_post_id")
  @Nullable
  String legacyApiPostId;
  /**
   * Slot 187. A string id, null by default.
   */
  @JsonProperty("legacy_api_story_id")
  @Nullable
  String legacyApiStoryId;
  /**
   * Slot 188. A text-with-entities model, null by default.
   */
  @JsonProperty("like_sentence")
  @Nullable
  GraphQLTextWithEntities likeSentence;
  /**
   * Slot 189. A connection model, null by default.
   */
  @JsonProperty("liked_profiles")
  @Nullable
  GraphQLLikedProfilesConnection likedProfiles;
  /**
   * Slot 190. A connection model, null by default.
   */
  @JsonProperty("likers")
  @Nullable
  GraphQLLikersOfContentConnection likers;
  /**
   * Slot 191. A string, null by default.
   */
  @JsonProperty("live_permalink_time_range_sentence")
  @Nullable
  String livePermalinkTimeRangeSentence;
  /**
   * Slot 192. A string, null by default.
   */
  @JsonProperty("live_permalink_time_range_subtitle")
  @Nullable
  String livePermalinkTimeRangeSubtitle;
  /**
   * Slot 193. A location model; mapPoints in slot 194 is a list of the same type.
   */
  @JsonProperty("location")
  @Nullable
  GraphQLLocation location;
  /**
   * Slot 194. A list of location models, empty by default.
   */
  @JsonProperty("map_points")
  @Nullable
  ImmutableList<GraphQLLocation> mapPoints;
  /**
   * Slot 195. An int, 0 by default, packed with addInt and parceled with writeInt.
   */
  @JsonProperty("map_zoom_level")
  int mapZoomLevel;
  /**
   * Slot 196. An int, 0 by default. minPrice lives apart in slot 201.
   */
  @JsonProperty("max_price")
  int maxPrice;
  /**
   * Slot 197. A connection model, null by default.
   */
  @JsonProperty("media")
  @Nullable
  GraphQLMediaSetMediaConnection media;
  /**
   * Slot 198. A menu info model, null by default.
   */
  @JsonProperty("menu_info")
  @Nullable
  GraphQLPageMenuInfo menuInfo;
  /**
   * Slot 199. A text-with-entities model, null by default.
   */
  @JsonProperty("message")
  @Nullable
  GraphQLTextWithEntities message;
  /**
   * Slot 200. A contact model, null by default.
   */
  @JsonProperty("messenger_contact")
  @Nullable
  GraphQLContact messengerContact;
  /**
   * Slot 201. An int, 0 by default.
   */
  @JsonProperty("min_price")
  int minPrice;
  /**
   * Slot 202. A string, null by default.
   */
  @JsonProperty("mobile_canvas_url")
  @Nullable
  String mobileCanvasUrlString;
  /**
   * Slot 203. A long, 0 by default.
   */
  @JsonProperty("modified_time")
  long modifiedTime;
  /**
   * Slot 204. An open graph object; musicians in slot 206 is a list of the same type.
   */
  @JsonProperty("music_object")
  @Nullable
  GraphQLOpenGraphObject musicObject;
  /**
   * Slot 205. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("music_type")
  @Nullable
  GraphQLMusicType musicType;
  /**
   * Slot 206. A list of open graph objects, empty by default.
   */
  @JsonProperty("musicians")
  @Nullable
  ImmutableList<GraphQLOpenGraphObject> musicians;
  /**
   * Slot 207. A boolean, false by default.
   */
  @JsonProperty("must_pick_sku")
  boolean mustPickSku;
  /**
   * Slot 208. A connection model, null by default.
   */
  @JsonProperty("mutual_friends")
  @Nullable
  GraphQLMutualFriendsConnection mutualFriends;
  /**
   * Slot 209. A string, null by default; structuredName in slot 301 is a separate model.
   */
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * Slot 210. A connection model, null by default.
   */
  @JsonProperty("negative_feedback_actions")
  @Nullable
  GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
  /**
   * Slot 211. A recommendations connection, null by default.
   */
  @JsonProperty("nonfriend_recommendations")
  @Nullable
  GraphQLPageRecommendationsConnection nonfriendRecommendations;
  /**
   * Slot 212. An attachment model, null by default.
   */
  @JsonProperty("open_graph_composer_preview")
  @Nullable
  GraphQLStoryAttachment openGraphComposerPreview;
  /**
   * Slot 213. A metadata model; thirdPartyOwner in slot 324 has the same type.
   */
  @JsonProperty("open_graph_metadata")
  @Nullable
  GraphQLOpenGraphMetadata openGraphMetadata;
  /**
   * Slot 214. A nested GraphQLNode, null by default. It goes through the same getModel,
   * createFlattenable and readValue paths as other models, and accept descends into it.
   */
  @JsonProperty("open_graph_node")
  @Nullable
  GraphQLNode openGraphNode;
  /**
   * Slot 215. A string, null by default.
   */
  @JsonProperty("open_table_id")
  @Nullable
  String openTableId;
  /**
   * Slot 216. An event members connection, null by default.
   */
  @JsonProperty("other_event_members")
  @Nullable
  GraphQLEventMembersConnection otherEventMembers;
  /**
   * Slot 217. A double, 0.0 by default; overallStarRating in slot 218 is a separate rating model.
   */
  @JsonProperty("overall_rating")
  double overallRating;
  /**
   * Slot 218. A rating model. rating in slot 252 and starRating in slot 297 have the same type.
   */
  @JsonProperty("overall_star_rating")
  @Nullable
  GraphQLRating overallStarRating;
  /**
   * Slot 219. A connection model, null by default.
   */
  @JsonProperty("owned_events")
  @Nullable
  GraphQLOwnedEventsConnection ownedEvents;
  /**
   * Slot 220. An actor model, null by default.
   */
  @JsonProperty("owner")
  @Nullable
  GraphQLActor owner;
  /**
   * Slot 221. A page model, null by default.
   */
  @JsonProperty("page")
  @Nullable
  GraphQLPage page;
  /**
   * Slot 222. A model list, empty by default.
   */
  @JsonProperty("page_info_sections")
  @Nullable
  ImmutableList<GraphQLPageInfoSection> pageInfoSections;
  /**
   * Slot 223. A connection model, null by default.
   */
  @JsonProperty("page_likers")
  @Nullable
  GraphQLPageLikersConnection pageLikers;
  /**
   * Slot 224. A list of enum values rather than models. pack writes it with addEnumList and
   * loadFromBuffer reads it with getEnumList, and accept skips it.
   */
  @JsonProperty("page_payment_options")
  @Nullable
  ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;
  /**
   * Slot 225. A connection model, null by default. The builder constructor sets it to null without
   * consulting the builder.
   */
  @JsonProperty("page_products")
  @Nullable
  GraphQLPageProductsConnection pageProducts;
  /**
   * Slot 226. A connection model, null by default.
   */
  @JsonProperty("page_visits")
  @Nullable
  GraphQLPageVisitsConnection pageVisits;
  /**
   * Slot 227. A group model, null by default.
   */
  @JsonProperty("parent_group")
  @Nullable
  GraphQLGroup parentGroup;
  /**
   * Slot 228. A connection model, null by default.
   */
  @JsonProperty("people_talking_about")
  @Nullable
  GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
  /**
   * Slot 229. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("permanently_closed_status")
  @Nullable
  GraphQLPermanentlyClosedStatus permanentlyClosedStatus;
  /**
   * Slot 230. A phone number model, null by default.
   */
  @JsonProperty("phone_number")
  @Nullable
  GraphQLPhoneNumber phoneNumber;
  /**
   * Slot 231. A GraphQLName model, the type whose Parcel factory is GeneratedGraphQLName$1;
   * structuredName in slot 301 has the same type.
   */
  @JsonProperty("phonetic_name")
  @Nullable
  GraphQLName phoneticName;
  /**
   * Slot 232. A connection model, null by default.
   */
  @JsonProperty("photos_taken_here")
  @Nullable
  GraphQLPhotosTakenHereConnection photosTakenHere;
  /**
   * Slot 233. A connection model, null by default.
   */
  @JsonProperty("photos_taken_of")
  @Nullable
  GraphQLPhotosTakenOfConnection photosTakenOf;
  /**
   * Slot 234. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("place_type")
  @Nullable
  GraphQLPlaceType placeType;
  /**
   * Slot 235. A string, null by default.
   */
  @JsonProperty("plain_body")
  @Nullable
  String plainBody;
  /**
   * Slot 236. A privacy scope model; privacyScope in slot 242 has the same type.
   */
  @JsonProperty("posted_item_privacy_scope")
  @Nullable
  GraphQLPrivacyScope postedItemPrivacyScope;
  /**
   * Slot 237. A connection model, null by default.
   */
  @JsonProperty("posted_photos")
  @Nullable
  GraphQLPostedPhotosConnection postedPhotos;
  /**
   * Slot 238. A list of audio models rather than strings, empty by default.
   */
  @JsonProperty("preview_urls")
  @Nullable
  ImmutableList<GraphQLAudio> previewUrls;
  /**
   * Slot 239. A string, null by default.
   */
  @JsonProperty("price_range_description")
  @Nullable
  String priceRangeDescription;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("primary_image_source")
  @Nullable
  GraphQLStoryAttachment primaryImageSource;
  /**
   * Slot 241. A nested GraphQLNode, null by default, which accept visits; slot 240 is the image
   * source field above.
   */
  @JsonProperty("primary_object_node")
  @Nullable
  GraphQLNode primaryObjectNode;
  /**
   * Slot 242. A privacy scope model, null by default.
   */
  @JsonProperty("privacy_scope")
  @Nullable
  GraphQLPrivacyScope privacyScope;
  /**
   * Slot 243. A string, null by default.
   */
  @JsonProperty("privacy_url")
  @Nullable
  String privacyUrlString;
  /**
   * Slot 244. A photo model, null by default.
   */
  @JsonProperty("profile_photo")
  @Nullable
  GraphQLPhoto profilePhoto;
  /**
   * Slot 245. An image model, null by default.
   */
  @JsonProperty("profile_picture")
  @Nullable
  GraphQLImage profilePicture;
  /**
   * Slot 246. An image model, null by default, packed separately from slot 245.
   */
  @JsonProperty("profile_picture_high_res")
  @Nullable
  GraphQLImage profilePictureHighRes;
  /**
   * Slot 247. A boolean, false by default.
   */
  @JsonProperty("profile_picture_is_silhouette")
  boolean profilePictureIsSilhouette;
  /**
   * Slot 248. A promotion info model, null by default.
   */
  @JsonProperty("promotion_info")
  @Nullable
  GraphQLPagePostPromotionInfo promotionInfo;
  /**
   * Slot 249. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE. The builder constructor also
   * sets it to that UNSET value without reading the builder.
   */
  @JsonProperty("promotion_status")
  @Nullable
  GraphQLBoostedPostStatus promotionStatus;
  /**
   * Slot 250. A title model, null by default.
   */
  @JsonProperty("query_title")
  @Nullable
  GraphQLGraphSearchQueryTitle queryTitle;
  /**
   * Slot 251. A connection model, null by default.
   */
  @JsonProperty("raters")
  @Nullable
  GraphQLPageStarRatersConnection raters;
  /**
   * Slot 252. A rating model, null by default.
   */
  @JsonProperty("rating")
  @Nullable
  GraphQLRating rating;
  /**
   * Slot 253. A connection model, null by default.
   */
  @JsonProperty("rating_privacy_options")
  @Nullable
  GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
  /**
   * Slot 254. A text-with-entities model, null by default.
   */
  @JsonProperty("rating_title")
  @Nullable
  GraphQLTextWithEntities ratingTitle;
  /**
   * Slot 255. An event model, null by default.
   */
  @JsonProperty("recent_event")
  @Nullable
  GraphQLEvent recentEvent;
  /**
   * Slot 256. A focused-photo model, null by default.
   */
  @JsonProperty("recent_photo")
  @Nullable
  GraphQLFocusedPhoto recentPhoto;
  /**
   * Slot 257. A connection model, null by default.
   */
  @JsonProperty("recent_posters")
  @Nullable
  GraphQLPageRecentPostersConnection recentPosters;
  /**
   * Slot 258. A model list, empty by default.
   */
  @JsonProperty("redirection_info")
  @Nullable
  ImmutableList<GraphQLRedirectionInfo> redirectionInfo;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("render_info")
  @Nullable
  GraphQLRenderInfo renderInfo;
  /**
   * Slot 260. A string list, empty by default; slot 259 is the render info field above.
   */
  @JsonProperty("render_modes")
  @Nullable
  ImmutableList<String> renderModes;
  /**
   * Slot 261. A report info model, null by default.
   */
  @JsonProperty("report_info")
  @Nullable
  GraphQLReportInfo reportInfo;
  /**
   * Slot 262. An actor model, null by default.
   */
  @JsonProperty("represented_profile")
  @Nullable
  GraphQLActor representedProfile;
  /**
   * Slot 263. A connection model, null by default.
   */
  @JsonProperty("requestable_fields")
  @Nullable
  GraphQLInfoRequestFieldsConnection requestableFields;
  /**
   * Slot 264. A role set model, null by default.
   */
  @JsonProperty("roles")
  @Nullable
  GraphQLPageRoleSet roles;
  /**
   * Slot 265. A collections connection, null by default. The builder constructor sets it to null
   * regardless of the builder.
   */
  @JsonProperty("save_collection")
  @Nullable
  GraphQLSupportedTimelineCollectionsConnection saveCollection;
  /**
   * Slot 266. A save info model, null by default.
   */
  @JsonProperty("save_info")
  @Nullable
  GraphQLStorySaveInfo saveInfo;
  /**
   * Slot 267. A collection model. viewerTimelineSavedCollection in slot 369 has the same type.
   */
  @JsonProperty("saved_collection")
  @Nullable
  GraphQLTimelineAppCollection savedCollection;
  /**
   * Slot 268. A page model, null by default.
   */
  @JsonProperty("school")
  @Nullable
  GraphQLPage school;
  /**
   * Slot 269. A page model, null by default.
   */
  @JsonProperty("school_class")
  @Nullable
  GraphQLPage schoolClass;
  /**
   * Slot 270. A list of image models, empty by default.
   */
  @JsonProperty("screenshots_android")
  @Nullable
  ImmutableList<GraphQLImage> screenshotsAndroid;
  /**
   * Slot 271. A list of image models, empty by default.
   */
  @JsonProperty("screenshots_mobile_web")
  @Nullable
  ImmutableList<GraphQLImage> screenshotsMobileWeb;
  /**
   * Slot 272. A list of action links, empty by default.
   */
  @JsonProperty("secondary_actions")
  @Nullable
  ImmutableList<GraphQLStoryActionLink> secondaryActions;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("secondary_image_source")
  @Nullable
  GraphQLStoryAttachment secondaryImageSource;
  /**
   * Slot 274. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE; slot 273 is the secondary
   * image source above.
   */
  @JsonProperty("section_type")
  @Nullable
  GraphQLTimelineAppSectionType sectionType;
  /**
   * Slot 275. A connection model, null by default.
   */
  @JsonProperty("seen_by")
  @Nullable
  GraphQLSeenByConnection seenBy;
  /**
   * Slot 276. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("seen_state")
  @Nullable
  GraphQLStorySeenState seenState;
  /**
   * Slot 277. A boolean, false by default.
   */
  @JsonProperty("sender_must_prepay")
  boolean senderMustPrepay;
  /**
   * Slot 278. A connection model, null by default.
   */
  @JsonProperty("set_items")
  @Nullable
  GraphQLContactsSetItemsConnection setItems;
  /**
   * Slot 279. A string, null by default. The builder constructor sets it to null without reading
   * the builder.
   */
  @JsonProperty("set_type")
  @Nullable
  String setType;
  /**
   * Slot 280. An entity model, null by default.
   */
  @JsonProperty("shareable")
  @Nullable
  GraphQLEntity shareable;
  /**
   * Slot 281. A string list, empty by default.
   */
  @JsonProperty("short_category_names")
  @Nullable
  ImmutableList<String> shortCategoryNames;
  /**
   * Slot 282. A string, null by default.
   */
  @JsonProperty("short_description")
  @Nullable
  String shortDescription;
  /**
   * Slot 283. A text-with-entities model, null by default.
   */
  @JsonProperty("short_summary")
  @Nullable
  GraphQLTextWithEntities shortSummary;
  /**
   * Slot 284. A boolean, false by default.
   */
  @JsonProperty("should_show_reviews_on_profile")
  boolean shouldShowReviewsOnProfile;
  /**
   * Slot 285. A connection model, null by default.
   */
  @JsonProperty("similar_pages")
  @Nullable
  GraphQLSimilarPagesConnection similarPages;
  /**
   * Slot 286. A connection model, null by default.
   */
  @JsonProperty("skus")
  @Nullable
  GraphQLGiftProductSkusConnection skus;
  /**
   * Slot 287. An image model rather than a string, null by default.
   */
  @JsonProperty("small_picture_url")
  @Nullable
  GraphQLImage smallPictureUrl;
  /**
   * Slot 288. A text-with-entities model, null by default.
   */
  @JsonProperty("social_context")
  @Nullable
  GraphQLTextWithEntities socialContext;
  /**
   * Slot 289. A text-with-entities model, null by default.
   */
  @JsonProperty("social_context_for_non_liking_viewer")
  @Nullable
  GraphQLTextWithEntities socialContextForNonLikingViewer;
  /**
   * Slot 290. A text-with-entities model, null by default.
   */
  @JsonProperty("social_usage_summary_sentence")
  @Nullable
  GraphQLTextWithEntities socialUsageSummarySentence;
  /**
   * Slot 291. A string, null by default.
   */
  @JsonProperty("source_url")
  @Nullable
  String sourceUrlString;
  /**
   * Slot 292. A sponsored data model, null by default.
   */
  @JsonProperty("sponsored_data")
  @Nullable
  GraphQLSponsoredData sponsoredData;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("sports_match_data")
  @Nullable
  GraphQLSportsDataMatchData sportsMatchData;
  /**
   * Slot 294. A string list, empty by default; slot 293 is the match data field above.
   */
  @JsonProperty("spotlight_locals_snippets")
  @Nullable
  ImmutableList<String> spotlightLocalsSnippets;
  /**
   * Slot 295. An image model, null by default.
   */
  @JsonProperty("square_logo")
  @Nullable
  GraphQLImage squareLogo;
  /**
   * Slot 296. A string, null by default.
   */
  @JsonProperty("standalone_url")
  @Nullable
  String standaloneUrlString;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("star_rating")
  @Nullable
  GraphQLRating starRating;
  /**
   * Slot 298. A connection model, null by default. The builder constructor sets it to null
   * whatever the builder holds.
   */
  @JsonProperty("stories_about")
  @Nullable
  GraphQLStoriesAboutPageConnection storiesAbout;
  /**
   * Slot 299. A connection model, null by default.
   */
  @JsonProperty("stories_at_child_pages")
  @Nullable
  GraphQLStoriesAtChildPagesConnection storiesAtChildPages;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("story")
  @Nullable
  GraphQLStory story;
  /**
   * Slot 301. A GraphQLName model, null by default.
   */
  @JsonProperty("structured_name")
  @Nullable
  GraphQLName structuredName;
  /**
   * Slot 302. The second enum list after slot 224, packed with addEnumList and read with
   * getEnumList; accept skips it.
   */
  @JsonProperty("style_list")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollectionStyle> styleList;
  /**
   * Slot 303. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("subscribe_status")
  @Nullable
  GraphQLSubscribeStatus subscribeStatus;
  /**
   * Slot 304. A connection model, null by default. The builder constructor sets it to null without
   * consulting the builder.
   */
  @JsonProperty("subscribers")
  @Nullable
  GraphQLSubscribersConnection subscribers;
  /**
   * Slot 305. A connection model, null by default, also set to null by the builder constructor.
   */
  @JsonProperty("subscriptions")
  @Nullable
  GraphQLSubscriptionsConnection subscriptions;
  /**
   * Slot 306. A list of story models, empty by default.
   */
  @JsonProperty("substories")
  @Nullable
  ImmutableList<GraphQLStory> substories;
  /**
   * Slot 307. An int, 0 by default. It is stored and loaded on its own and is not computed from
   * the size of substories in slot 306.
   */
  @JsonProperty("substory_count")
  int substoryCount;
  /**
   * Slot 308. A string, null by default. The builder constructor sets it to null without reading
   * the builder.
   */
  @JsonProperty("subtitle")
  @Nullable
  String subtitle;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("subtitle_source")
  @Nullable
  GraphQLTextWithEntities subtitleSource;
  /**
   * Slot 310. A text-with-entities model, null by default; slot 309 is the subtitle source above.
   */
  @JsonProperty("suffix")
  @Nullable
  GraphQLTextWithEntities suffix;
  /**
   * Slot 311. A place model, null by default.
   */
  @JsonProperty("suggested_place")
  @Nullable
  GraphQLPlace suggestedPlace;
  /**
   * Slot 312. A suggestions connection; slot 313 holds the same type.
   */
  @JsonProperty("suggestions")
  @Nullable
  GraphQLTimelineAppCollectionSuggestionsConnection suggestions;
  /**
   * Slot 313. A suggestions connection, null by default.
   */
  @JsonProperty("suggestions_search_results")
  @Nullable
  GraphQLTimelineAppCollectionSuggestionsConnection suggestionsSearchResults;
  /**
   * Slot 314. A text-with-entities model, null by default.
   */
  @JsonProperty("summary")
  @Nullable
  GraphQLTextWithEntities summary;
  /**
   * Slot 315. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE; categoryType in slot 66 is a
   * separate enum.
   */
  @JsonProperty("super_category_type")
  @Nullable
  GraphQLPageSuperCategoryType superCategoryType;
  /**
   * Slot 316. A collections connection, null by default. The builder constructor sets it to null
   * regardless of the builder.
   */
  @JsonProperty("supported_collections")
  @Nullable
  GraphQLSupportedTimelineCollectionsConnection supportedCollections;
  /**
   * Slot 317, the first of three booleans in slots 317 to 319.
   */
  @JsonProperty("supports_event_stories")
  boolean supportsEventStories;
  /**
   * Slot 318. A boolean, false by default.
   */
  @JsonProperty("supports_ranked_comments")
  boolean supportsRankedComments;
  /**
   * Slot 319. A boolean, false by default.
   */
  @JsonProperty("supports_suggestions")
  boolean supportsSuggestions;
  /**
   * Slot 320. A string, null by default.
   */
  @JsonProperty("survey_start_url")
  @Nullable
  String surveyStartUrlString;
  /**
   * Slot 321. A connection model, null by default.
   */
  @JsonProperty("taggable_activity_suggestions")
  @Nullable
  GraphQLTaggableActivitySuggestionsConnection taggableActivitySuggestions;
  /**
   * Slot 322. A tags connection model, null by default.
   */
  @JsonProperty("tags")
  @Nullable
  GraphQLPhotoTagsConnection tags;
  /**
   * Slot 323. A string, null by default.
   */
  @JsonProperty("terms_of_service_url")
  @Nullable
  String termsOfServiceUrlString;
  /**
   * Slot 324. A metadata model, null by default.
   */
  @JsonProperty("third_party_owner")
  @Nullable
  GraphQLOpenGraphMetadata thirdPartyOwner;
  /**
   * Slot 325. A list of image models, empty by default.
   */
  @JsonProperty("thumb_images")
  @Nullable
  ImmutableList<GraphQLImage> thumbImages;
  /**
   * Slot 326. A time range model, null by default.
   */
  @JsonProperty("time_range")
  @Nullable
  GraphQLEventTimeRange timeRange;
  /**
   * Slot 327. A string, null by default.
   */
  @JsonProperty("time_range_sentence")
  @Nullable
  String timeRangeSentence;
  /**
   * Slot 328. A connection model, null by default.
   */
  @JsonProperty("timeline_collection_app_sections")
  @Nullable
  GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;
  /**
   * Slot 329. A connection model, null by default.
   */
  @JsonProperty("timeline_context_items")
  @Nullable
  GraphQLTimelineContextListItemsConnection timelineContextItems;
  /**
   * Slot 330. A media set model, null by default.
   */
  @JsonProperty("timeline_cover_carousel_mediaset")
  @Nullable
  GraphQLMediaSet timelineCoverCarouselMediaset;
  /**
   * Slot 331. A connection model, null by default.
   */
  @JsonProperty("timeline_moments")
  @Nullable
  GraphQLTimelineMomentsConnection timelineMoments;
  /**
   * Slot 332. A connection model, null by default. The builder constructor sets it to null without
   * reading the builder.
   */
  @JsonProperty("timeline_nav_app_sections")
  @Nullable
  GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
  /**
   * Slot 333. A story model, null by default.
   */
  @JsonProperty("timeline_pinned_unit")
  @Nullable
  GraphQLStory timelinePinnedUnit;
  /**
   * Slot 334. A sections connection, null by default.
   */
  @JsonProperty("timeline_sections")
  @Nullable
  GraphQLTimelineSectionsConnection timelineSections;
  /**
   * Slot 335. A connection model, null by default.
   */
  @JsonProperty("timeline_stories")
  @Nullable
  GraphQLTimelineStoriesConnection timelineStories;
  /**
   * Slot 336. A text-with-entities model rather than a string, null by default.
   */
  @JsonProperty("title")
  @Nullable
  GraphQLTextWithEntities title;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("title_source")
  @Nullable
  GraphQLNode titleSource;
  /**
   * Slot 338. A profile model, null by default; slot 337 is the title source above.
   */
  @JsonProperty("to")
  @Nullable
  GraphQLProfile to;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("top_headline_object")
  @Nullable
  GraphQLNode topHeadlineObject;
  /**
   * Slot 340. A connection model, null by default; slot 339 is the headline object above.
   */
  @JsonProperty("top_level_comments")
  @Nullable
  GraphQLTopLevelCommentsConnection topLevelComments;
  /**
   * Slot 341. A topics context model, null by default.
   */
  @JsonProperty("topics_context")
  @Nullable
  GraphQLStoryTopicsContext topicsContext;
  /**
   * Slot 342. A string, null by default.
   */
  @JsonProperty("tracking")
  @Nullable
  String tracking;
  /**
   * Slot 343. A focused-photo model, null by default.
   */
  @JsonProperty("treehouseheader_cover_photo")
  @Nullable
  GraphQLFocusedPhoto treehouseheaderCoverPhoto;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("trending_topic_data")
  @Nullable
  GraphQLTrendingTopicData trendingTopicData;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("trending_topic_name")
  @Nullable
  String trendingTopicName;
  /**
   * Slot 346. A profile model, null by default; slots 344 and 345 are the trending topic fields
   * above.
   */
  @JsonProperty("underlying_admin_creator")
  @Nullable
  GraphQLProfile underlyingAdminCreator;
  /**
   * Slot 347. A string under the JSON key url. It is independent of the urls list in slot 348.
   */
  @JsonProperty("url")
  @Nullable
  String urlString;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("urls")
  @Nullable
  ImmutableList<String> urls;
  /**
   * Slot 349. An actor model, null by default.
   */
  @JsonProperty("via")
  @Nullable
  GraphQLActor via;
  /**
   * Slot 350. A page model, null by default.
   */
  @JsonProperty("viewer_acts_as_page")
  @Nullable
  GraphQLPage viewerActsAsPage;
  /**
   * Slot 351. A boolean, false by default; the page reference in slot 350 is separate.
   */
  @JsonProperty("viewer_acts_as_profile")
  boolean viewerActsAsProfile;
  /**
   * Slot 352. A double, 0.0 by default.
   */
  @JsonProperty("viewer_affinity")
  double viewerAffinity;
  /**
   * Slot 353. A text-with-entities model, null by default.
   */
  @JsonProperty("viewer_does_not_like_sentence")
  @Nullable
  GraphQLTextWithEntities viewerDoesNotLikeSentence;
  /**
   * Slot 354. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("viewer_guest_status")
  @Nullable
  GraphQLEventGuestStatus viewerGuestStatus;
  /**
   * Slot 355. A boolean, false by default.
   */
  @JsonProperty("viewer_has_authorized")
  boolean viewerHasAuthorized;
  /**
   * Slot 356. A list of actor models, empty by default.
   */
  @JsonProperty("viewer_inviters")
  @Nullable
  ImmutableList<GraphQLActor> viewerInviters;
  /**
   * Slot 357. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("viewer_join_state")
  @Nullable
  GraphQLGroupJoinState viewerJoinState;
  /**
   * Slot 358. A text-with-entities model, null by default.
   */
  @JsonProperty("viewer_likes_sentence")
  @Nullable
  GraphQLTextWithEntities viewerLikesSentence;
  /**
   * Slot 359. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("viewer_marked_as_open_or_closed")
  @Nullable
  GraphQLClaimedAsClosedEnum viewerMarkedAsOpenOrClosed;
  /**
   * Slot 360. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("viewer_post_status")
  @Nullable
  GraphQLGroupPostStatus viewerPostStatus;
  /**
   * Slot 361. A string list, empty by default.
   */
  @JsonProperty("viewer_profile_permissions")
  @Nullable
  ImmutableList<String> viewerProfilePermissions;
  /**
   * Slot 362. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE; viewerSubscriptionLevel in
   * slot 366 is a different enum type.
   */
  @JsonProperty("viewer_push_subscription_level")
  @Nullable
  GraphQLGroupPushSubscriptionLevel viewerPushSubscriptionLevel;
  /**
   * Slot 363. An int, 0 by default.
   */
  @JsonProperty("viewer_rating")
  int viewerRating;
  /**
   * Slot 364. A recommendation model, null by default.
   */
  @JsonProperty("viewer_recommendation")
  @Nullable
  GraphQLContactRecommendationField viewerRecommendation;
  /**
   * Slot 365. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("viewer_saved_state")
  @Nullable
  GraphQLSavedState viewerSavedState;
  /**
   * Slot 366. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("viewer_subscription_level")
  @Nullable
  GraphQLGroupSubscriptionLevel viewerSubscriptionLevel;
  /**
   * Slot 367. A list of collection models, empty by default.
   */
  @JsonProperty("viewer_timeline_collections_containing")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
  /**
   * Slot 368. A list of collection models, empty by default.
   */
  @JsonProperty("viewer_timeline_collections_supported")
  @Nullable
  ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
  /**
   * Slot 369. A collection model, null by default.
   */
  @JsonProperty("viewer_timeline_saved_collection")
  @Nullable
  GraphQLTimelineAppCollection viewerTimelineSavedCollection;
  /**
   * Slot 370. A connection model, null by default.
   */
  @JsonProperty("viewer_visits")
  @Nullable
  GraphQLViewerVisitsConnection viewerVisits;
  /**
   * Slot 371. An enum starting at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
   */
  @JsonProperty("visibility")
  @Nullable
  GraphQLGroupVisibility visibility;
  /** Callers read it; GraphQLNodeDeserializer maps no JSON key to it, so JSON leaves it unset. */
  @JsonProperty("visibility_sentence")
  @Nullable
  GraphQLTextWithEntities visibilitySentence;
  /**
   * Slot 373. A string list under the JSON key websites, empty by default; slot 372 is the
   * visibility sentence above.
   */
  @JsonProperty("websites")
  @Nullable
  ImmutableList<String> websitesString;
  /**
   * Slot 374. A list of profile models, empty by default.
   */
  @JsonProperty("with")
  @Nullable
  ImmutableList<GraphQLProfile> with;
  /**
   * Slot 375. A page model, null by default.
   */
  @JsonProperty("work_project")
  @Nullable
  GraphQLPage workProject;
  /**
   * Slot 376. An int, 0 by default.
   */
  @JsonProperty("year")
  int year;
  /**
   * Slot 377. The last model slot, null by default.
   */
  @JsonProperty("year_overview")
  @Nullable
  GraphQLTimelineYearOverview yearOverview;
  /**
   * Slot 378, the last slot. The flat buffer stores only its name as a string, while the Parcel
   * stores the whole object with writeValue. It starts null, which getModelObjectType reports as
   * Unknown.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("about")
  public GraphQLTextWithEntities getAbout() {
    return this.about;
  }

  /**
   * List getters return the stored ImmutableList itself. On a node built with no arguments or from
   * a builder it is empty rather than null.
   */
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

  /**
   * Returns the UNSET sentinel rather than null on a fresh or buffer-loaded node. A builder-made
   * node returns whatever enum value the builder held.
   */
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

  /**
   * Returns the raw string stored under android_store_url; no URL object is built here.
   */
  @Nullable
  @JsonGetter("android_store_url")
  public String getAndroidStoreUrlString() {
    return this.androidStoreUrlString;
  }

  /**
   * The field and getter names end in String while the JSON key is android_urls, so lookups by
   * JSON name must use the key.
   */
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
  @JsonGetter("app_collection_items")
  public ImmutableList<GraphQLTimelineAppCollection> getAppCollectionItems() {
    return this.appCollectionItems;
  }

  @Nullable
  @JsonGetter("app_collections")
  public ImmutableList<GraphQLTimelineAppCollection> getAppCollections() {
    return this.appCollections;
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

  /**
   * Returns the double as stored; 0.0 is also the default on a fresh node.
   */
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

  /**
   * Returns an image model, not a URL string.
   */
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

  /**
   * Boolean getters return false on a fresh node and after the builder constructor when the
   * builder left the flag unset.
   */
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

  /**
   * createdTime and creationTime are two independent longs with separate keys and slots.
   */
  @JsonGetter("created_time")
  public long getCreatedTime() {
    return this.createdTime;
  }

  @Nullable
  @JsonGetter("creation_story")
  public GraphQLStory getCreationStory() {
    return this.creationStory;
  }

  /**
   * Independent of getCreatedTime; see slots 79 and 81.
   */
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

  /**
   * Named isEnabled rather than getEnabled, unlike getIsAllDay and the can-getters. A builder-made
   * node always returns false here.
   */
  @JsonGetter("enabled")
  public boolean isEnabled() {
    return this.enabled;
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
  @JsonGetter("event_time_range_source")
  public GraphQLEventTimeRange getEventTimeRangeSource() {
    return this.eventTimeRangeSource;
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

  /**
   * Enum getters here return the UNSET sentinel on a fresh node instead of null.
   */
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

  /**
   * Returns null on a builder-made node, because the builder constructor does not copy this field.
   */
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

  /**
   * On a builder-made node this is the builder's nodeId value.
   */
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

  /**
   * The field name keeps its is prefix, so the getter becomes getIsAllDay; the JSON key is
   * is_all_day.
   */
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

  /**
   * Returns the int as stored; 0 when unset.
   */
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

  /**
   * Returns the plain string name; the structured name model comes from getStructuredName.
   */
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

  /**
   * Returns a nested node, which can carry its own full set of these fields.
   */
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

  /**
   * Returns a list of enum values; it is empty rather than null on a fresh node.
   */
  @Nullable
  @JsonGetter("page_payment_options")
  public ImmutableList<GraphQLPagePaymentOption> getPagePaymentOptions() {
    return this.pagePaymentOptions;
  }

  /**
   * Always null on a builder-made node, since the builder constructor sets it to null.
   */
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
  @JsonGetter("primary_image_source")
  public GraphQLStoryAttachment getPrimaryImageSource() {
    return this.primaryImageSource;
  }

  /**
   * Returns a nested node, null by default.
   */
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

  /**
   * A builder-made node returns UNSET_OR_UNRECOGNIZED_ENUM_VALUE here whatever the builder held.
   */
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
  @JsonGetter("render_info")
  public GraphQLRenderInfo getRenderInfo() {
    return this.renderInfo;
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

  /**
   * Always null on a builder-made node.
   */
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
  @JsonGetter("secondary_image_source")
  public GraphQLStoryAttachment getSecondaryImageSource() {
    return this.secondaryImageSource;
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

  /**
   * Always null on a builder-made node.
   */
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
  @JsonGetter("sports_match_data")
  public GraphQLSportsDataMatchData getSportsMatchData() {
    return this.sportsMatchData;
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
  @JsonGetter("star_rating")
  public GraphQLRating getStarRating() {
    return this.starRating;
  }

  /**
   * Always null on a builder-made node.
   */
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
  @JsonGetter("story")
  public GraphQLStory getStory() {
    return this.story;
  }

  /**
   * Returns the GraphQLName model, or null when absent.
   */
  @Nullable
  @JsonGetter("structured_name")
  public GraphQLName getStructuredName() {
    return this.structuredName;
  }

  /**
   * Returns the list of enum values read from slot 302.
   */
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

  /**
   * Always null on a builder-made node.
   */
  @Nullable
  @JsonGetter("subscribers")
  public GraphQLSubscribersConnection getSubscribers() {
    return this.subscribers;
  }

  /**
   * Always null on a builder-made node.
   */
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

  /**
   * Returns the stored count, which need not equal getSubstories().size().
   */
  @JsonGetter("substory_count")
  public int getSubstoryCount() {
    return this.substoryCount;
  }

  /**
   * Always null on a builder-made node.
   */
  @Nullable
  @JsonGetter("subtitle")
  public String getSubtitle() {
    return this.subtitle;
  }

  @Nullable
  @JsonGetter("subtitle_source")
  public GraphQLTextWithEntities getSubtitleSource() {
    return this.subtitleSource;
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

  /**
   * Always null on a builder-made node.
   */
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

  /**
   * Always null on a builder-made node.
   */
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
  @JsonGetter("title_source")
  public GraphQLNode getTitleSource() {
    return this.titleSource;
  }

  /**
   * Returns the profile model under the JSON key to.
   */
  @Nullable
  @JsonGetter("to")
  public GraphQLProfile getTo() {
    return this.to;
  }

  @Nullable
  @JsonGetter("top_headline_object")
  public GraphQLNode getTopHeadlineObject() {
    return this.topHeadlineObject;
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
  @JsonGetter("trending_topic_data")
  public GraphQLTrendingTopicData getTrendingTopicData() {
    return this.trendingTopicData;
  }

  @Nullable
  @JsonGetter("trending_topic_name")
  public String getTrendingTopicName() {
    return this.trendingTopicName;
  }

  @Nullable
  @JsonGetter("underlying_admin_creator")
  public GraphQLProfile getUnderlyingAdminCreator() {
    return this.underlyingAdminCreator;
  }

  /**
   * Returns the single string under the key url; getUrls returns the separate list under urls.
   */
  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("urls")
  public ImmutableList<String> getUrls() {
    return this.urls;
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

  /**
   * Returns the double as stored; 0.0 when unset.
   */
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

  /**
   * Returns the int as stored; 0 when unset.
   */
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
  @JsonGetter("visibility_sentence")
  public GraphQLTextWithEntities getVisibilitySentence() {
    return this.visibilitySentence;
  }

  /**
   * The JSON key is websites while the field and getter carry a String suffix.
   */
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

  /**
   * May return null; getModelObjectType gives the same value with an Unknown fallback.
   */
  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  /**
   * Instance entry point to the shared static cache. All nodes return the same map, whatever their
   * field values.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return jsonFields();
  }

  /**
   * Filled by jsonFields() on first use and then kept for the life of the class; null until then.
   */
  @Nullable
  private static Map<String, FbJsonField> jsonFields;

  /**
   * The deserializer keeps its table private, so the map is built once from its public lookups.
   */
  private static synchronized Map<String, FbJsonField> jsonFields() {
    // Only the first caller builds the map. Because the method is static synchronized it locks on
    // the class, so two threads cannot both build it.
    if (jsonFields == null) {
      // A deserializer instance is created here because getField is called on an instance, while
      // getJsonFields is called on the class.
      GraphQLNodeDeserializer deserializer = new GraphQLNodeDeserializer();
      Map<String, FbJsonField> fields = new HashMap<String, FbJsonField>();
      // Iterates the JSON names the deserializer publishes and asks it for the field behind each
      // one.
      for (String name : GraphQLNodeDeserializer.getJsonFields()) {
        FbJsonField field = deserializer.getField(name);
        // A name with no field is left out. For example, if three names come back and getField
        // returns null for one, the map holds two entries.
        if (field != null) {
          fields.put(name, field);
        }
      }
      // The unmodifiable wrapper stops callers who share the cached map from adding or removing
      // entries.
      jsonFields = Collections.unmodifiableMap(fields);
    }
    return jsonFields;
  }

  /**
   * The type named by the __type__ key; Unknown when the response carried none.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // For example, a null objectType yields ObjectType.Unknown; otherwise the call passes to
    // objectType.getObjectType().
    return this.objectType == null ? GraphQLObjectType.ObjectType.Unknown : this.objectType.getObjectType();
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Children go in field order. Single models go through visitChild and lists through
      // visitChildren, while strings, string lists, enums and primitives are left out.
      visitChild(modelVisitor, this.about);
      // visitChildren accepts a null list and passes each element through the same visitable check
      // as a single child.
      visitChildren(modelVisitor, this.actionLinks);
      visitChildren(modelVisitor, this.actions);
      // Each child's own accept runs to completion, including its afterVisitModel, before the next
      // sibling starts, so the walk is depth-first.
      visitChildren(modelVisitor, this.actors);
      visitChild(modelVisitor, this.address);
      visitChild(modelVisitor, this.adminDisplayPreference);
      visitChild(modelVisitor, this.adminInfo);
      visitChild(modelVisitor, this.album);
      visitChild(modelVisitor, this.albumCoverPhoto);
      visitChild(modelVisitor, this.albums);
      visitChildren(modelVisitor, this.allPhones);
      visitChild(modelVisitor, this.allUsers);
      // androidUrlsString and appCenterCategories are not visited; they are string lists.
      visitChild(modelVisitor, this.androidAppConfig);
      visitChild(modelVisitor, this.appCenterCoverImage);
      // The two app collection lists are visited when they hold elements, which can happen after
      // loading from a buffer or a Parcel.
      visitChildren(modelVisitor, this.appCollectionItems);
      visitChildren(modelVisitor, this.appCollections);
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
      // categories, categoryNames and categoryType fall between bylines and this line and are
      // skipped as non-models.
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
      // Visited only if present; the builder constructor always leaves it null.
      visitChild(modelVisitor, this.eventTimeRangeSource);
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
      // A nested node is entered through its own accept, so the visitor recurses into it the same
      // way it walks this node.
      visitChild(modelVisitor, this.openGraphNode);
      visitChild(modelVisitor, this.otherEventMembers);
      visitChild(modelVisitor, this.overallStarRating);
      visitChild(modelVisitor, this.ownedEvents);
      visitChild(modelVisitor, this.owner);
      visitChild(modelVisitor, this.page);
      visitChildren(modelVisitor, this.pageInfoSections);
      visitChild(modelVisitor, this.pageLikers);
      // pagePaymentOptions, between pageLikers and pageProducts, is skipped because it holds enum
      // values, not models.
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
      // The two image source fields are null on builder-made nodes, so visitChild passes over them
      // there.
      visitChild(modelVisitor, this.primaryImageSource);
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
      visitChild(modelVisitor, this.renderInfo);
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
      visitChild(modelVisitor, this.secondaryImageSource);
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
      visitChild(modelVisitor, this.sportsMatchData);
      visitChild(modelVisitor, this.squareLogo);
      visitChild(modelVisitor, this.starRating);
      visitChild(modelVisitor, this.storiesAbout);
      visitChild(modelVisitor, this.storiesAtChildPages);
      visitChild(modelVisitor, this.story);
      // styleList and subscribeStatus, between structuredName and subscribers, are skipped as an
      // enum list and an enum.
      visitChild(modelVisitor, this.structuredName);
      visitChild(modelVisitor, this.subscribers);
      visitChild(modelVisitor, this.subscriptions);
      visitChildren(modelVisitor, this.substories);
      visitChild(modelVisitor, this.subtitleSource);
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
      // titleSource and topHeadlineObject are nested nodes; as with openGraphNode, the visitor
      // recurses into them when present.
      visitChild(modelVisitor, this.titleSource);
      visitChild(modelVisitor, this.to);
      visitChild(modelVisitor, this.topHeadlineObject);
      visitChild(modelVisitor, this.topLevelComments);
      visitChild(modelVisitor, this.topicsContext);
      visitChild(modelVisitor, this.treehouseheaderCoverPhoto);
      visitChild(modelVisitor, this.trendingTopicData);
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
      visitChild(modelVisitor, this.visibilitySentence);
      visitChildren(modelVisitor, this.with);
      visitChild(modelVisitor, this.workProject);
      // objectType is not visited, even though it is the last field.
      visitChild(modelVisitor, this.yearOverview);
    }
    // Runs once per accept call, after all visited children have finished their own
    // afterVisitModel.
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLNode() {
    // Model and string references start null.
    this.about = null;
    // Lists start as ImmutableList.of(), so callers can iterate a fresh node's lists without a
    // null check.
    this.actionLinks = ImmutableList.of();
    this.actions = ImmutableList.of();
    this.activitySuggestedPrivacy = null;
    this.actors = ImmutableList.of();
    // Numbers start at 0, the same value pack and loadFromBuffer pass as slot defaults.
    this.addedTime = 0;
    this.address = null;
    this.adminDisplayPreference = null;
    this.adminInfo = null;
    this.album = null;
    this.albumCoverPhoto = null;
    // Enums start at the UNSET sentinel, which is also what loadFromBuffer puts in place when
    // getEnum yields null.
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
    this.appCollectionItems = ImmutableList.of();
    this.appCollections = ImmutableList.of();
    this.application = null;
    this.attachedActionLinks = ImmutableList.of();
    this.attachedStory = null;
    this.attachments = ImmutableList.of();
    this.attribution = ImmutableList.of();
    this.author = null;
    // Doubles start at 0.0.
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
    // Booleans start false, the default pack also passes to addBoolean.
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
    // enabled starts false here, as it does in the builder constructor.
    this.enabled = false;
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
    this.eventTimeRangeSource = null;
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
    // id starts null; the builder constructor fills it from nodeId.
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
    // The enum list starts empty like the model lists.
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
    this.primaryImageSource = null;
    this.primaryObjectNode = null;
    this.privacyScope = null;
    this.privacyUrlString = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePictureHighRes = null;
    this.profilePictureIsSilhouette = false;
    this.promotionInfo = null;
    // Starts at UNSET, the same value the builder constructor always gives it.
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
    this.renderInfo = null;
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
    this.secondaryImageSource = null;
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
    this.sportsMatchData = null;
    this.spotlightLocalsSnippets = ImmutableList.of();
    this.squareLogo = null;
    this.standaloneUrlString = null;
    this.starRating = null;
    this.storiesAbout = null;
    this.storiesAtChildPages = null;
    this.story = null;
    this.structuredName = null;
    // The second enum list starts empty.
    this.styleList = ImmutableList.of();
    this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.subscribers = null;
    this.subscriptions = null;
    this.substories = ImmutableList.of();
    this.substoryCount = 0;
    this.subtitle = null;
    this.subtitleSource = null;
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
    this.titleSource = null;
    this.to = null;
    this.topHeadlineObject = null;
    this.topLevelComments = null;
    this.topicsContext = null;
    this.tracking = null;
    this.treehouseheaderCoverPhoto = null;
    this.trendingTopicData = null;
    this.trendingTopicName = null;
    this.underlyingAdminCreator = null;
    this.urlString = null;
    // urls starts empty, as in the builder constructor.
    this.urls = ImmutableList.of();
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
    this.visibilitySentence = null;
    this.websitesString = ImmutableList.of();
    this.with = ImmutableList.of();
    this.workProject = null;
    this.year = 0;
    this.yearOverview = null;
    // A null objectType makes getModelObjectType report Unknown and makes pack write a null string
    // to slot 378.
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies field by field, so the clone shares each list, child model and string
      // with this node instead of copying them.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Object.clone cannot throw here because the class implements Cloneable, but Java requires
      // the catch; rethrow passes the exception on without wrapping it.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 378 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // customOffset locates this node's table inside customBuffer, and each call below reads one
    // slot of it. getModel builds an instance of the named class from the child table, here slot
    // 0, which pack filled with addReference(0, i0).
    this.about = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLTextWithEntities.class);
    // Model lists come from getModelList and pass through ImmutableListHelper so the field keeps
    // its ImmutableList type.
    this.actionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 1, GraphQLStoryActionLink.class));
    this.actions = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 2, GraphQLOpenGraphAction.class));
    // Strings are read straight from the slot; slot 3 pairs with addString(3, ...) in pack.
    this.activitySuggestedPrivacy = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.actors = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 4, GraphQLActor.class));
    // The 0L here is the same default pack gives addLong for slot 5.
    this.addedTime = FlatBuffer.getLong(customBuffer, customOffset, 5, 0L);
    this.address = FlatBuffer.getModel(customBuffer, customOffset, 6, GraphQLStreetAddress.class);
    this.adminDisplayPreference = FlatBuffer.getModel(customBuffer, customOffset, 7, GraphQLPageAdminDisplayPreference.class);
    this.adminInfo = FlatBuffer.getModel(customBuffer, customOffset, 8, GraphQLPageAdminInfo.class);
    this.album = FlatBuffer.getModel(customBuffer, customOffset, 9, GraphQLAlbum.class);
    this.albumCoverPhoto = FlatBuffer.getModel(customBuffer, customOffset, 10, GraphQLPhoto.class);
    // If getEnum yields null for slot 11, orUnset puts UNSET_OR_UNRECOGNIZED_ENUM_VALUE in its
    // place, so albumType keeps the non-null default a fresh node has.
    this.albumType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 11, GraphQLPhotosAlbumAPIType.class), GraphQLPhotosAlbumAPIType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.albums = FlatBuffer.getModel(customBuffer, customOffset, 12, GraphQLAlbumsConnection.class);
    this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 13, GraphQLPhone.class));
    this.allUsers = FlatBuffer.getModel(customBuffer, customOffset, 14, GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class);
    this.alternateName = FlatBuffer.getString(customBuffer, customOffset, 15);
    this.androidAppConfig = FlatBuffer.getModel(customBuffer, customOffset, 16, GraphQLAndroidAppConfig.class);
    this.androidStoreUrlString = FlatBuffer.getString(customBuffer, customOffset, 17);
    // String lists use getStringList, the read side of addStringList in pack.
    this.androidUrlsString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 18));
    this.appCenterCategories = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 19));
    this.appCenterCoverImage = FlatBuffer.getModel(customBuffer, customOffset, 20, GraphQLImage.class);
    this.appCollectionItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 21, GraphQLTimelineAppCollection.class));
    this.appCollections = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 22, GraphQLTimelineAppCollection.class));
    this.application = FlatBuffer.getModel(customBuffer, customOffset, 23, GraphQLApplication.class);
    this.attachedActionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 24, GraphQLStoryActionLink.class));
    this.attachedStory = FlatBuffer.getModel(customBuffer, customOffset, 25, GraphQLStory.class);
    this.attachments = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 26, GraphQLStoryAttachment.class));
    this.attribution = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 27, GraphQLAttributionEntry.class));
    this.author = FlatBuffer.getModel(customBuffer, customOffset, 28, GraphQLActor.class);
    // Doubles are read with 0.0 as the default, matching addDouble in pack.
    this.averageStarRating = FlatBuffer.getDouble(customBuffer, customOffset, 29, 0.0);
    this.bannerLogo = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 30, GraphQLImage.class));
    this.bestDescription = FlatBuffer.getModel(customBuffer, customOffset, 31, GraphQLTextWithEntities.class);
    this.bigPictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 32, GraphQLImage.class);
    this.bioText = FlatBuffer.getModel(customBuffer, customOffset, 33, GraphQLTextWithEntities.class);
    this.birthdate = FlatBuffer.getModel(customBuffer, customOffset, 34, GraphQLDate.class);
    this.body = FlatBuffer.getModel(customBuffer, customOffset, 35, GraphQLTextWithEntities.class);
    this.brand = FlatBuffer.getString(customBuffer, customOffset, 36);
    this.businessInfo = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 37, GraphQLBusinessInfo.class));
    this.bylines = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 38, GraphQLBylineFragment.class));
    this.cacheId = FlatBuffer.getString(customBuffer, customOffset, 39);
    // getBoolean takes no default argument, unlike the long, int and double readers; pack writes
    // each boolean with false as its default.
    this.canEditCaption = FlatBuffer.getBoolean(customBuffer, customOffset, 40);
    this.canGuestsInviteFriends = FlatBuffer.getBoolean(customBuffer, customOffset, 41);
    this.canShowNativeMobileFriendInviter = FlatBuffer.getBoolean(customBuffer, customOffset, 42);
    this.canUpload = FlatBuffer.getBoolean(customBuffer, customOffset, 43);
    this.canViewMembers = FlatBuffer.getBoolean(customBuffer, customOffset, 44);
    this.canViewerAddTags = FlatBuffer.getBoolean(customBuffer, customOffset, 45);
    this.canViewerAppendPhotos = FlatBuffer.getBoolean(customBuffer, customOffset, 46);
    this.canViewerComment = FlatBuffer.getBoolean(customBuffer, customOffset, 47);
    this.canViewerCommentWithPhoto = FlatBuffer.getBoolean(customBuffer, customOffset, 48);
    this.canViewerDelete = FlatBuffer.getBoolean(customBuffer, customOffset, 49);
    this.canViewerEdit = FlatBuffer.getBoolean(customBuffer, customOffset, 50);
    this.canViewerEditTag = FlatBuffer.getBoolean(customBuffer, customOffset, 51);
    this.canViewerInvite = FlatBuffer.getBoolean(customBuffer, customOffset, 52);
    this.canViewerJoin = FlatBuffer.getBoolean(customBuffer, customOffset, 53);
    this.canViewerLike = FlatBuffer.getBoolean(customBuffer, customOffset, 54);
    this.canViewerMessage = FlatBuffer.getBoolean(customBuffer, customOffset, 55);
    this.canViewerPoke = FlatBuffer.getBoolean(customBuffer, customOffset, 56);
    this.canViewerPost = FlatBuffer.getBoolean(customBuffer, customOffset, 57);
    this.canViewerPostPhotoToTimeline = FlatBuffer.getBoolean(customBuffer, customOffset, 58);
    this.canViewerRate = FlatBuffer.getBoolean(customBuffer, customOffset, 59);
    this.canViewerSendGift = FlatBuffer.getBoolean(customBuffer, customOffset, 60);
    this.canViewerSubscribe = FlatBuffer.getBoolean(customBuffer, customOffset, 61);
    this.canViewerUntag = FlatBuffer.getBoolean(customBuffer, customOffset, 62);
    this.canvasUrlString = FlatBuffer.getString(customBuffer, customOffset, 63);
    this.categories = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 64));
    this.categoryNames = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 65));
    this.categoryType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 66, GraphQLPageCategoryType.class), GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.childLocationsWithViewerLocation = FlatBuffer.getModel(customBuffer, customOffset, 67, GraphQLPageChildLocationsConnection.class);
    this.childLocationsWithoutViewerLocation = FlatBuffer.getModel(customBuffer, customOffset, 68, GraphQLPageChildLocationsConnection.class);
    this.chooseSkuLine = FlatBuffer.getString(customBuffer, customOffset, 69);
    this.chooseSkuSentence = FlatBuffer.getString(customBuffer, customOffset, 70);
    this.collections = FlatBuffer.getModel(customBuffer, customOffset, 71, GraphQLTimelineAppCollectionsConnection.class);
    this.color = FlatBuffer.getString(customBuffer, customOffset, 72);
    this.comments = FlatBuffer.getModel(customBuffer, customOffset, 73, GraphQLCommentsConnection.class);
    this.conciseDescription = FlatBuffer.getString(customBuffer, customOffset, 74);
    this.contact = FlatBuffer.getModel(customBuffer, customOffset, 75, GraphQLContact.class);
    this.contributors = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 76, GraphQLActor.class));
    this.coupons = FlatBuffer.getModel(customBuffer, customOffset, 77, GraphQLPageCouponsConnection.class);
    this.coverPhoto = FlatBuffer.getModel(customBuffer, customOffset, 78, GraphQLFocusedPhoto.class);
    this.createdTime = FlatBuffer.getLong(customBuffer, customOffset, 79, 0L);
    this.creationStory = FlatBuffer.getModel(customBuffer, customOffset, 80, GraphQLStory.class);
    this.creationTime = FlatBuffer.getLong(customBuffer, customOffset, 81, 0L);
    this.curationSearchPlaceholder = FlatBuffer.getString(customBuffer, customOffset, 82);
    this.curationTitle = FlatBuffer.getString(customBuffer, customOffset, 83);
    this.curationUrlString = FlatBuffer.getString(customBuffer, customOffset, 84);
    this.currentPrice = FlatBuffer.getModel(customBuffer, customOffset, 85, GraphQLCurrencyQuantity.class);
    this.description = FlatBuffer.getString(customBuffer, customOffset, 86);
    this.descriptionAttribution = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 87, GraphQLAttributionEntry.class));
    this.detailedDescription = FlatBuffer.getString(customBuffer, customOffset, 88);
    this.discoveryCards = FlatBuffer.getModel(customBuffer, customOffset, 89, GraphQLDiscoveryCardsConnection.class);
    this.displayExplanation = FlatBuffer.getModel(customBuffer, customOffset, 90, GraphQLTextWithEntities.class);
    this.displayName = FlatBuffer.getString(customBuffer, customOffset, 91);
    this.doesViewerLike = FlatBuffer.getBoolean(customBuffer, customOffset, 92);
    this.editHistory = FlatBuffer.getModel(customBuffer, customOffset, 93, GraphQLEditHistoryConnection.class);
    this.emailAddresses = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 94));
    this.employer = FlatBuffer.getModel(customBuffer, customOffset, 95, GraphQLPage.class);
    // Slot 96 is read here, so a buffer can carry enabled as true even though builder-made nodes
    // always hold false.
    this.enabled = FlatBuffer.getBoolean(customBuffer, customOffset, 96);
    this.entityCardActions = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 97, GraphQLEntityCardAction.class));
    this.entityCardImage = FlatBuffer.getModel(customBuffer, customOffset, 98, GraphQLImage.class);
    this.entityCardSubtitle = FlatBuffer.getModel(customBuffer, customOffset, 99, GraphQLTextWithEntities.class);
    this.eventBuyTicketDisplayUrlString = FlatBuffer.getString(customBuffer, customOffset, 100);
    this.eventBuyTicketUrlString = FlatBuffer.getString(customBuffer, customOffset, 101);
    this.eventCoverPhoto = FlatBuffer.getModel(customBuffer, customOffset, 102, GraphQLFocusedPhoto.class);
    this.eventCreator = FlatBuffer.getModel(customBuffer, customOffset, 103, GraphQLActor.class);
    this.eventDescription = FlatBuffer.getModel(customBuffer, customOffset, 104, GraphQLTextWithEntities.class);
    this.eventMembers = FlatBuffer.getModel(customBuffer, customOffset, 105, GraphQLEventMembersConnection.class);
    this.eventPlace = FlatBuffer.getModel(customBuffer, customOffset, 106, GraphQLPlace.class);
    // Read from slot 107 here, although a JSON parse leaves this field unset and the builder
    // constructor sets it to null.
    this.eventTimeRangeSource = FlatBuffer.getModel(customBuffer, customOffset, 107, GraphQLEventTimeRange.class);
    this.eventVisibility = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 108, GraphQLEventVisibility.class), GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.explicitPlace = FlatBuffer.getModel(customBuffer, customOffset, 109, GraphQLPlace.class);
    this.expressedAsPlace = FlatBuffer.getBoolean(customBuffer, customOffset, 110);
    this.faceBoxes = FlatBuffer.getModel(customBuffer, customOffset, 111, GraphQLPhotoFaceBoxesConnection.class);
    this.featuredAboutProfiles = FlatBuffer.getModel(customBuffer, customOffset, 112, GraphQLFeaturedAboutProfilesConnection.class);
    this.featuredFriends = FlatBuffer.getModel(customBuffer, customOffset, 113, GraphQLFeaturedFriendsConnection.class);
    this.feedback = FlatBuffer.getModel(customBuffer, customOffset, 114, GraphQLFeedback.class);
    this.filterValues = FlatBuffer.getModel(customBuffer, customOffset, 115, GraphQLGraphSearchQueryFilterValuesConnection.class);
    this.firstSection = FlatBuffer.getModel(customBuffer, customOffset, 116, GraphQLTimelineSectionsConnection.class);
    this.focus = FlatBuffer.getModel(customBuffer, customOffset, 117, GraphQLVect2.class);
    this.followupFeedUnits = FlatBuffer.getModel(customBuffer, customOffset, 118, GraphQLFollowUpFeedUnitsConnection.class);
    this.friendEventMembers = FlatBuffer.getModel(customBuffer, customOffset, 119, GraphQLEventMembersConnection.class);
    this.friendEventMembersFirst5 = FlatBuffer.getModel(customBuffer, customOffset, 120, GraphQLEventMembersConnection.class);
    this.friendRecommendations = FlatBuffer.getModel(customBuffer, customOffset, 121, GraphQLPageRecommendationsConnection.class);
    this.friends = FlatBuffer.getModel(customBuffer, customOffset, 122, GraphQLFriendsConnection.class);
    this.friendsHereNow = FlatBuffer.getModel(customBuffer, customOffset, 123, GraphQLFriendsHereNowConnection.class);
    this.friendsHereNowSocialContext = FlatBuffer.getModel(customBuffer, customOffset, 124, GraphQLTextWithEntities.class);
    this.friendsWhoLike = FlatBuffer.getModel(customBuffer, customOffset, 125, GraphQLFriendsWhoLikeConnection.class);
    this.friendsWhoRecentlyUsed = FlatBuffer.getModel(customBuffer, customOffset, 126, GraphQLFriendsWhoRecentlyUsedAppConnection.class);
    this.friendsWhoVisited = FlatBuffer.getModel(customBuffer, customOffset, 127, GraphQLFriendsWhoVisitedConnection.class);
    this.friendsYouMayInvite = FlatBuffer.getModel(customBuffer, customOffset, 128, GraphQLFriendsYouMayInviteConnection.class);
    this.friendshipStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 129, GraphQLFriendshipStatus.class), GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.fullDescription = FlatBuffer.getString(customBuffer, customOffset, 130);
    this.fullImages = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 131, GraphQLImage.class));
    this.fullName = FlatBuffer.getString(customBuffer, customOffset, 132);
    this.gender = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 133, GraphQLGender.class), GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.globalUsageSummarySentence = FlatBuffer.getModel(customBuffer, customOffset, 134, GraphQLTextWithEntities.class);
    this.graphApiWriteId = FlatBuffer.getString(customBuffer, customOffset, 135);
    this.groupCoverPrimaryColor = FlatBuffer.getString(customBuffer, customOffset, 136);
    this.groupCoverSecondaryColor = FlatBuffer.getString(customBuffer, customOffset, 137);
    this.groupIcon = FlatBuffer.getModel(customBuffer, customOffset, 138, GraphQLMultiBackgroundIcon.class);
    this.groupMediaset = FlatBuffer.getModel(customBuffer, customOffset, 139, GraphQLMediaSet.class);
    this.groupMembers = FlatBuffer.getModel(customBuffer, customOffset, 140, GraphQLGroupMembersConnection.class);
    this.hasComprehensiveTitle = FlatBuffer.getBoolean(customBuffer, customOffset, 141);
    this.hasImpressum = FlatBuffer.getBoolean(customBuffer, customOffset, 142);
    this.hasViewerCommentedRecently = FlatBuffer.getBoolean(customBuffer, customOffset, 143);
    this.hasViewerSaved = FlatBuffer.getBoolean(customBuffer, customOffset, 144);
    this.haveCollections = FlatBuffer.getModel(customBuffer, customOffset, 145, GraphQLSupportedTimelineCollectionsConnection.class);
    this.hideableToken = FlatBuffer.getString(customBuffer, customOffset, 146);
    this.hours = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 147, GraphQLTimeRange.class));
    this.hugePictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 148, GraphQLImage.class);
    this.icon = FlatBuffer.getModel(customBuffer, customOffset, 149, GraphQLIcon.class);
    this.iconImage = FlatBuffer.getModel(customBuffer, customOffset, 150, GraphQLImage.class);
    // Slot 151 holds the id string.
    this.id = FlatBuffer.getString(customBuffer, customOffset, 151);
    this.image = FlatBuffer.getModel(customBuffer, customOffset, 152, GraphQLImage.class);
    this.imageHigh = FlatBuffer.getModel(customBuffer, customOffset, 153, GraphQLImage.class);
    this.imageLow = FlatBuffer.getModel(customBuffer, customOffset, 154, GraphQLImage.class);
    this.imageMedium = FlatBuffer.getModel(customBuffer, customOffset, 155, GraphQLImage.class);
    this.imagePreview = FlatBuffer.getModel(customBuffer, customOffset, 156, GraphQLImage.class);
    this.imageTiny = FlatBuffer.getModel(customBuffer, customOffset, 157, GraphQLImage.class);
    this.implicitPlace = FlatBuffer.getModel(customBuffer, customOffset, 158, GraphQLPlace.class);
    this.ineligibilityReason = FlatBuffer.getString(customBuffer, customOffset, 159);
    this.inlineActivities = FlatBuffer.getModel(customBuffer, customOffset, 160, GraphQLInlineActivitiesConnection.class);
    this.insights = FlatBuffer.getModel(customBuffer, customOffset, 161, GraphQLStoryInsights.class);
    this.interactors = FlatBuffer.getModel(customBuffer, customOffset, 162, GraphQLInteractorsConnection.class);
    this.isAllDay = FlatBuffer.getBoolean(customBuffer, customOffset, 163);
    this.isAlwaysOpen = FlatBuffer.getBoolean(customBuffer, customOffset, 164);
    this.isCanceled = FlatBuffer.getBoolean(customBuffer, customOffset, 165);
    this.isDisturbing = FlatBuffer.getBoolean(customBuffer, customOffset, 166);
    this.isFacebookApp = FlatBuffer.getBoolean(customBuffer, customOffset, 167);
    this.isGame = FlatBuffer.getBoolean(customBuffer, customOffset, 168);
    this.isGeoPage = FlatBuffer.getBoolean(customBuffer, customOffset, 169);
    this.isMarkedAsSpam = FlatBuffer.getBoolean(customBuffer, customOffset, 170);
    this.isMusicItem = FlatBuffer.getBoolean(customBuffer, customOffset, 171);
    this.isOnSale = FlatBuffer.getBoolean(customBuffer, customOffset, 172);
    this.isOnViewerContactList = FlatBuffer.getBoolean(customBuffer, customOffset, 173);
    this.isOwned = FlatBuffer.getBoolean(customBuffer, customOffset, 174);
    this.isPermanentlyClosed = FlatBuffer.getBoolean(customBuffer, customOffset, 175);
    this.isVerified = FlatBuffer.getBoolean(customBuffer, customOffset, 176);
    this.isViewerAdmin = FlatBuffer.getBoolean(customBuffer, customOffset, 177);
    this.isViewerFriend = FlatBuffer.getBoolean(customBuffer, customOffset, 178);
    this.isViewerNotifiedAbout = FlatBuffer.getBoolean(customBuffer, customOffset, 179);
    this.isViewerSubscribed = FlatBuffer.getBoolean(customBuffer, customOffset, 180);
    this.isVisitable = FlatBuffer.getBoolean(customBuffer, customOffset, 181);
    this.itemPrice = FlatBuffer.getModel(customBuffer, customOffset, 182, GraphQLCurrencyQuantity.class);
    this.itemType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 183, GraphQLTimelineContactItemType.class), GraphQLTimelineContactItemType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.items = FlatBuffer.getModel(customBuffer, customOffset, 184, GraphQLTimelineAppCollectionItemsConnection.class);
    this.label = FlatBuffer.getString(customBuffer, customOffset, 185);
    this.legacyApiPostId = FlatBuffer.getString(customBuffer, customOffset, 186);
    this.legacyApiStoryId = FlatBuffer.getString(customBuffer, customOffset, 187);
    this.likeSentence = FlatBuffer.getModel(customBuffer, customOffset, 188, GraphQLTextWithEntities.class);
    this.likedProfiles = FlatBuffer.getModel(customBuffer, customOffset, 189, GraphQLLikedProfilesConnection.class);
    this.likers = FlatBuffer.getModel(customBuffer, customOffset, 190, GraphQLLikersOfContentConnection.class);
    this.livePermalinkTimeRangeSentence = FlatBuffer.getString(customBuffer, customOffset, 191);
    this.livePermalinkTimeRangeSubtitle = FlatBuffer.getString(customBuffer, customOffset, 192);
    this.location = FlatBuffer.getModel(customBuffer, customOffset, 193, GraphQLLocation.class);
    this.mapPoints = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 194, GraphQLLocation.class));
    // Ints use 0 as the default on both sides; this is slot 195.
    this.mapZoomLevel = FlatBuffer.getInt(customBuffer, customOffset, 195, 0);
    this.maxPrice = FlatBuffer.getInt(customBuffer, customOffset, 196, 0);
    this.media = FlatBuffer.getModel(customBuffer, customOffset, 197, GraphQLMediaSetMediaConnection.class);
    this.menuInfo = FlatBuffer.getModel(customBuffer, customOffset, 198, GraphQLPageMenuInfo.class);
    this.message = FlatBuffer.getModel(customBuffer, customOffset, 199, GraphQLTextWithEntities.class);
    this.messengerContact = FlatBuffer.getModel(customBuffer, customOffset, 200, GraphQLContact.class);
    this.minPrice = FlatBuffer.getInt(customBuffer, customOffset, 201, 0);
    this.mobileCanvasUrlString = FlatBuffer.getString(customBuffer, customOffset, 202);
    this.modifiedTime = FlatBuffer.getLong(customBuffer, customOffset, 203, 0L);
    this.musicObject = FlatBuffer.getModel(customBuffer, customOffset, 204, GraphQLOpenGraphObject.class);
    this.musicType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 205, GraphQLMusicType.class), GraphQLMusicType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.musicians = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 206, GraphQLOpenGraphObject.class));
    this.mustPickSku = FlatBuffer.getBoolean(customBuffer, customOffset, 207);
    this.mutualFriends = FlatBuffer.getModel(customBuffer, customOffset, 208, GraphQLMutualFriendsConnection.class);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 209);
    this.negativeFeedbackActions = FlatBuffer.getModel(customBuffer, customOffset, 210, GraphQLNegativeFeedbackActionsConnection.class);
    this.nonfriendRecommendations = FlatBuffer.getModel(customBuffer, customOffset, 211, GraphQLPageRecommendationsConnection.class);
    this.openGraphComposerPreview = FlatBuffer.getModel(customBuffer, customOffset, 212, GraphQLStoryAttachment.class);
    this.openGraphMetadata = FlatBuffer.getModel(customBuffer, customOffset, 213, GraphQLOpenGraphMetadata.class);
    // A nested GraphQLNode is read through the same getModel call as any other model type.
    this.openGraphNode = FlatBuffer.getModel(customBuffer, customOffset, 214, GraphQLNode.class);
    this.openTableId = FlatBuffer.getString(customBuffer, customOffset, 215);
    this.otherEventMembers = FlatBuffer.getModel(customBuffer, customOffset, 216, GraphQLEventMembersConnection.class);
    this.overallRating = FlatBuffer.getDouble(customBuffer, customOffset, 217, 0.0);
    this.overallStarRating = FlatBuffer.getModel(customBuffer, customOffset, 218, GraphQLRating.class);
    this.ownedEvents = FlatBuffer.getModel(customBuffer, customOffset, 219, GraphQLOwnedEventsConnection.class);
    this.owner = FlatBuffer.getModel(customBuffer, customOffset, 220, GraphQLActor.class);
    this.page = FlatBuffer.getModel(customBuffer, customOffset, 221, GraphQLPage.class);
    this.pageInfoSections = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 222, GraphQLPageInfoSection.class));
    this.pageLikers = FlatBuffer.getModel(customBuffer, customOffset, 223, GraphQLPageLikersConnection.class);
    // Slot 224 is a list of enums read by getEnumList. Unlike single enums, no orUnset
    // substitution is applied to it or its elements.
    this.pagePaymentOptions = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(customBuffer, customOffset, 224, GraphQLPagePaymentOption.class));
    this.pageProducts = FlatBuffer.getModel(customBuffer, customOffset, 225, GraphQLPageProductsConnection.class);
    this.pageVisits = FlatBuffer.getModel(customBuffer, customOffset, 226, GraphQLPageVisitsConnection.class);
    this.parentGroup = FlatBuffer.getModel(customBuffer, customOffset, 227, GraphQLGroup.class);
    this.peopleTalkingAbout = FlatBuffer.getModel(customBuffer, customOffset, 228, GraphQLPeopleTalkingAboutConnection.class);
    this.permanentlyClosedStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 229, GraphQLPermanentlyClosedStatus.class), GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.phoneNumber = FlatBuffer.getModel(customBuffer, customOffset, 230, GraphQLPhoneNumber.class);
    this.phoneticName = FlatBuffer.getModel(customBuffer, customOffset, 231, GraphQLName.class);
    this.photosTakenHere = FlatBuffer.getModel(customBuffer, customOffset, 232, GraphQLPhotosTakenHereConnection.class);
    this.photosTakenOf = FlatBuffer.getModel(customBuffer, customOffset, 233, GraphQLPhotosTakenOfConnection.class);
    this.placeType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 234, GraphQLPlaceType.class), GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.plainBody = FlatBuffer.getString(customBuffer, customOffset, 235);
    this.postedItemPrivacyScope = FlatBuffer.getModel(customBuffer, customOffset, 236, GraphQLPrivacyScope.class);
    this.postedPhotos = FlatBuffer.getModel(customBuffer, customOffset, 237, GraphQLPostedPhotosConnection.class);
    this.previewUrls = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 238, GraphQLAudio.class));
    this.priceRangeDescription = FlatBuffer.getString(customBuffer, customOffset, 239);
    this.primaryImageSource = FlatBuffer.getModel(customBuffer, customOffset, 240, GraphQLStoryAttachment.class);
    this.primaryObjectNode = FlatBuffer.getModel(customBuffer, customOffset, 241, GraphQLNode.class);
    this.privacyScope = FlatBuffer.getModel(customBuffer, customOffset, 242, GraphQLPrivacyScope.class);
    this.privacyUrlString = FlatBuffer.getString(customBuffer, customOffset, 243);
    this.profilePhoto = FlatBuffer.getModel(customBuffer, customOffset, 244, GraphQLPhoto.class);
    this.profilePicture = FlatBuffer.getModel(customBuffer, customOffset, 245, GraphQLImage.class);
    this.profilePictureHighRes = FlatBuffer.getModel(customBuffer, customOffset, 246, GraphQLImage.class);
    this.profilePictureIsSilhouette = FlatBuffer.getBoolean(customBuffer, customOffset, 247);
    this.promotionInfo = FlatBuffer.getModel(customBuffer, customOffset, 248, GraphQLPagePostPromotionInfo.class);
    this.promotionStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 249, GraphQLBoostedPostStatus.class), GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.queryTitle = FlatBuffer.getModel(customBuffer, customOffset, 250, GraphQLGraphSearchQueryTitle.class);
    this.raters = FlatBuffer.getModel(customBuffer, customOffset, 251, GraphQLPageStarRatersConnection.class);
    this.rating = FlatBuffer.getModel(customBuffer, customOffset, 252, GraphQLRating.class);
    this.ratingPrivacyOptions = FlatBuffer.getModel(customBuffer, customOffset, 253, GraphQLPrivacyOptionsOGRatingConnection.class);
    this.ratingTitle = FlatBuffer.getModel(customBuffer, customOffset, 254, GraphQLTextWithEntities.class);
    this.recentEvent = FlatBuffer.getModel(customBuffer, customOffset, 255, GraphQLEvent.class);
    this.recentPhoto = FlatBuffer.getModel(customBuffer, customOffset, 256, GraphQLFocusedPhoto.class);
    this.recentPosters = FlatBuffer.getModel(customBuffer, customOffset, 257, GraphQLPageRecentPostersConnection.class);
    this.redirectionInfo = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 258, GraphQLRedirectionInfo.class));
    this.renderInfo = FlatBuffer.getModel(customBuffer, customOffset, 259, GraphQLRenderInfo.class);
    this.renderModes = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 260));
    this.reportInfo = FlatBuffer.getModel(customBuffer, customOffset, 261, GraphQLReportInfo.class);
    this.representedProfile = FlatBuffer.getModel(customBuffer, customOffset, 262, GraphQLActor.class);
    this.requestableFields = FlatBuffer.getModel(customBuffer, customOffset, 263, GraphQLInfoRequestFieldsConnection.class);
    this.roles = FlatBuffer.getModel(customBuffer, customOffset, 264, GraphQLPageRoleSet.class);
    this.saveCollection = FlatBuffer.getModel(customBuffer, customOffset, 265, GraphQLSupportedTimelineCollectionsConnection.class);
    this.saveInfo = FlatBuffer.getModel(customBuffer, customOffset, 266, GraphQLStorySaveInfo.class);
    this.savedCollection = FlatBuffer.getModel(customBuffer, customOffset, 267, GraphQLTimelineAppCollection.class);
    this.school = FlatBuffer.getModel(customBuffer, customOffset, 268, GraphQLPage.class);
    this.schoolClass = FlatBuffer.getModel(customBuffer, customOffset, 269, GraphQLPage.class);
    this.screenshotsAndroid = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 270, GraphQLImage.class));
    this.screenshotsMobileWeb = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 271, GraphQLImage.class));
    this.secondaryActions = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 272, GraphQLStoryActionLink.class));
    this.secondaryImageSource = FlatBuffer.getModel(customBuffer, customOffset, 273, GraphQLStoryAttachment.class);
    this.sectionType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 274, GraphQLTimelineAppSectionType.class), GraphQLTimelineAppSectionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.seenBy = FlatBuffer.getModel(customBuffer, customOffset, 275, GraphQLSeenByConnection.class);
    this.seenState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 276, GraphQLStorySeenState.class), GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.senderMustPrepay = FlatBuffer.getBoolean(customBuffer, customOffset, 277);
    this.setItems = FlatBuffer.getModel(customBuffer, customOffset, 278, GraphQLContactsSetItemsConnection.class);
    this.setType = FlatBuffer.getString(customBuffer, customOffset, 279);
    this.shareable = FlatBuffer.getModel(customBuffer, customOffset, 280, GraphQLEntity.class);
    this.shortCategoryNames = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 281));
    this.shortDescription = FlatBuffer.getString(customBuffer, customOffset, 282);
    this.shortSummary = FlatBuffer.getModel(customBuffer, customOffset, 283, GraphQLTextWithEntities.class);
    this.shouldShowReviewsOnProfile = FlatBuffer.getBoolean(customBuffer, customOffset, 284);
    this.similarPages = FlatBuffer.getModel(customBuffer, customOffset, 285, GraphQLSimilarPagesConnection.class);
    this.skus = FlatBuffer.getModel(customBuffer, customOffset, 286, GraphQLGiftProductSkusConnection.class);
    this.smallPictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 287, GraphQLImage.class);
    this.socialContext = FlatBuffer.getModel(customBuffer, customOffset, 288, GraphQLTextWithEntities.class);
    this.socialContextForNonLikingViewer = FlatBuffer.getModel(customBuffer, customOffset, 289, GraphQLTextWithEntities.class);
    this.socialUsageSummarySentence = FlatBuffer.getModel(customBuffer, customOffset, 290, GraphQLTextWithEntities.class);
    this.sourceUrlString = FlatBuffer.getString(customBuffer, customOffset, 291);
    this.sponsoredData = FlatBuffer.getModel(customBuffer, customOffset, 292, GraphQLSponsoredData.class);
    this.sportsMatchData = FlatBuffer.getModel(customBuffer, customOffset, 293, GraphQLSportsDataMatchData.class);
    this.spotlightLocalsSnippets = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 294));
    this.squareLogo = FlatBuffer.getModel(customBuffer, customOffset, 295, GraphQLImage.class);
    this.standaloneUrlString = FlatBuffer.getString(customBuffer, customOffset, 296);
    this.starRating = FlatBuffer.getModel(customBuffer, customOffset, 297, GraphQLRating.class);
    this.storiesAbout = FlatBuffer.getModel(customBuffer, customOffset, 298, GraphQLStoriesAboutPageConnection.class);
    this.storiesAtChildPages = FlatBuffer.getModel(customBuffer, customOffset, 299, GraphQLStoriesAtChildPagesConnection.class);
    this.story = FlatBuffer.getModel(customBuffer, customOffset, 300, GraphQLStory.class);
    this.structuredName = FlatBuffer.getModel(customBuffer, customOffset, 301, GraphQLName.class);
    // Slot 302 is the other enum list and is read the same way as slot 224.
    this.styleList = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(customBuffer, customOffset, 302, GraphQLTimelineAppCollectionStyle.class));
    this.subscribeStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 303, GraphQLSubscribeStatus.class), GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.subscribers = FlatBuffer.getModel(customBuffer, customOffset, 304, GraphQLSubscribersConnection.class);
    this.subscriptions = FlatBuffer.getModel(customBuffer, customOffset, 305, GraphQLSubscriptionsConnection.class);
    this.substories = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 306, GraphQLStory.class));
    // substoryCount is read on its own from slot 307, not derived from the list in slot 306.
    this.substoryCount = FlatBuffer.getInt(customBuffer, customOffset, 307, 0);
    this.subtitle = FlatBuffer.getString(customBuffer, customOffset, 308);
    this.subtitleSource = FlatBuffer.getModel(customBuffer, customOffset, 309, GraphQLTextWithEntities.class);
    this.suffix = FlatBuffer.getModel(customBuffer, customOffset, 310, GraphQLTextWithEntities.class);
    this.suggestedPlace = FlatBuffer.getModel(customBuffer, customOffset, 311, GraphQLPlace.class);
    this.suggestions = FlatBuffer.getModel(customBuffer, customOffset, 312, GraphQLTimelineAppCollectionSuggestionsConnection.class);
    this.suggestionsSearchResults = FlatBuffer.getModel(customBuffer, customOffset, 313, GraphQLTimelineAppCollectionSuggestionsConnection.class);
    this.summary = FlatBuffer.getModel(customBuffer, customOffset, 314, GraphQLTextWithEntities.class);
    this.superCategoryType = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 315, GraphQLPageSuperCategoryType.class), GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.supportedCollections = FlatBuffer.getModel(customBuffer, customOffset, 316, GraphQLSupportedTimelineCollectionsConnection.class);
    this.supportsEventStories = FlatBuffer.getBoolean(customBuffer, customOffset, 317);
    this.supportsRankedComments = FlatBuffer.getBoolean(customBuffer, customOffset, 318);
    this.supportsSuggestions = FlatBuffer.getBoolean(customBuffer, customOffset, 319);
    this.surveyStartUrlString = FlatBuffer.getString(customBuffer, customOffset, 320);
    this.taggableActivitySuggestions = FlatBuffer.getModel(customBuffer, customOffset, 321, GraphQLTaggableActivitySuggestionsConnection.class);
    this.tags = FlatBuffer.getModel(customBuffer, customOffset, 322, GraphQLPhotoTagsConnection.class);
    this.termsOfServiceUrlString = FlatBuffer.getString(customBuffer, customOffset, 323);
    this.thirdPartyOwner = FlatBuffer.getModel(customBuffer, customOffset, 324, GraphQLOpenGraphMetadata.class);
    this.thumbImages = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 325, GraphQLImage.class));
    this.timeRange = FlatBuffer.getModel(customBuffer, customOffset, 326, GraphQLEventTimeRange.class);
    this.timeRangeSentence = FlatBuffer.getString(customBuffer, customOffset, 327);
    this.timelineCollectionAppSections = FlatBuffer.getModel(customBuffer, customOffset, 328, GraphQLTimelineAppSectionsConnection.class);
    this.timelineContextItems = FlatBuffer.getModel(customBuffer, customOffset, 329, GraphQLTimelineContextListItemsConnection.class);
    this.timelineCoverCarouselMediaset = FlatBuffer.getModel(customBuffer, customOffset, 330, GraphQLMediaSet.class);
    this.timelineMoments = FlatBuffer.getModel(customBuffer, customOffset, 331, GraphQLTimelineMomentsConnection.class);
    this.timelineNavAppSections = FlatBuffer.getModel(customBuffer, customOffset, 332, GraphQLTimelineNavAppSectionsConnection.class);
    this.timelinePinnedUnit = FlatBuffer.getModel(customBuffer, customOffset, 333, GraphQLStory.class);
    this.timelineSections = FlatBuffer.getModel(customBuffer, customOffset, 334, GraphQLTimelineSectionsConnection.class);
    this.timelineStories = FlatBuffer.getModel(customBuffer, customOffset, 335, GraphQLTimelineStoriesConnection.class);
    this.title = FlatBuffer.getModel(customBuffer, customOffset, 336, GraphQLTextWithEntities.class);
    this.titleSource = FlatBuffer.getModel(customBuffer, customOffset, 337, GraphQLNode.class);
    this.to = FlatBuffer.getModel(customBuffer, customOffset, 338, GraphQLProfile.class);
    this.topHeadlineObject = FlatBuffer.getModel(customBuffer, customOffset, 339, GraphQLNode.class);
    this.topLevelComments = FlatBuffer.getModel(customBuffer, customOffset, 340, GraphQLTopLevelCommentsConnection.class);
    this.topicsContext = FlatBuffer.getModel(customBuffer, customOffset, 341, GraphQLStoryTopicsContext.class);
    this.tracking = FlatBuffer.getString(customBuffer, customOffset, 342);
    this.treehouseheaderCoverPhoto = FlatBuffer.getModel(customBuffer, customOffset, 343, GraphQLFocusedPhoto.class);
    this.trendingTopicData = FlatBuffer.getModel(customBuffer, customOffset, 344, GraphQLTrendingTopicData.class);
    this.trendingTopicName = FlatBuffer.getString(customBuffer, customOffset, 345);
    this.underlyingAdminCreator = FlatBuffer.getModel(customBuffer, customOffset, 346, GraphQLProfile.class);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 347);
    this.urls = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 348));
    this.via = FlatBuffer.getModel(customBuffer, customOffset, 349, GraphQLActor.class);
    this.viewerActsAsPage = FlatBuffer.getModel(customBuffer, customOffset, 350, GraphQLPage.class);
    this.viewerActsAsProfile = FlatBuffer.getBoolean(customBuffer, customOffset, 351);
    this.viewerAffinity = FlatBuffer.getDouble(customBuffer, customOffset, 352, 0.0);
    this.viewerDoesNotLikeSentence = FlatBuffer.getModel(customBuffer, customOffset, 353, GraphQLTextWithEntities.class);
    this.viewerGuestStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 354, GraphQLEventGuestStatus.class), GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerHasAuthorized = FlatBuffer.getBoolean(customBuffer, customOffset, 355);
    this.viewerInviters = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 356, GraphQLActor.class));
    this.viewerJoinState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 357, GraphQLGroupJoinState.class), GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerLikesSentence = FlatBuffer.getModel(customBuffer, customOffset, 358, GraphQLTextWithEntities.class);
    this.viewerMarkedAsOpenOrClosed = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 359, GraphQLClaimedAsClosedEnum.class), GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerPostStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 360, GraphQLGroupPostStatus.class), GraphQLGroupPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 361));
    this.viewerPushSubscriptionLevel = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 362, GraphQLGroupPushSubscriptionLevel.class), GraphQLGroupPushSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerRating = FlatBuffer.getInt(customBuffer, customOffset, 363, 0);
    this.viewerRecommendation = FlatBuffer.getModel(customBuffer, customOffset, 364, GraphQLContactRecommendationField.class);
    this.viewerSavedState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 365, GraphQLSavedState.class), GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerSubscriptionLevel = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 366, GraphQLGroupSubscriptionLevel.class), GraphQLGroupSubscriptionLevel.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 367, GraphQLTimelineAppCollection.class));
    this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 368, GraphQLTimelineAppCollection.class));
    this.viewerTimelineSavedCollection = FlatBuffer.getModel(customBuffer, customOffset, 369, GraphQLTimelineAppCollection.class);
    this.viewerVisits = FlatBuffer.getModel(customBuffer, customOffset, 370, GraphQLViewerVisitsConnection.class);
    this.visibility = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 371, GraphQLGroupVisibility.class), GraphQLGroupVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.visibilitySentence = FlatBuffer.getModel(customBuffer, customOffset, 372, GraphQLTextWithEntities.class);
    this.websitesString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(customBuffer, customOffset, 373));
    this.with = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 374, GraphQLProfile.class));
    this.workProject = FlatBuffer.getModel(customBuffer, customOffset, 375, GraphQLPage.class);
    this.year = FlatBuffer.getInt(customBuffer, customOffset, 376, 0);
    this.yearOverview = FlatBuffer.getModel(customBuffer, customOffset, 377, GraphQLTimelineYearOverview.class);
    // Slot 378 stores the type's name. A null string leaves objectType null, and any other string
    // is wrapped in a new GraphQLObjectType; getString is called twice on the same slot, once to
    // test and once to build.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 378) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 378));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Child models are written before this table is opened. Each offset is kept in a local named
    // after its slot, so i0 feeds slot 0.
    int i0 = flatBufferBuilder.createFlattenable(this.about);
    // createModelOffsets returns one offset per list element as an int[], which addReferences
    // attaches later.
    int[] i1 = flatBufferBuilder.createModelOffsets(this.actionLinks);
    int[] i2 = flatBufferBuilder.createModelOffsets(this.actions);
    // The numbering jumps from i2 to i4 because slot 3 is a string and slot 5 a long, and neither
    // needs an offset built here.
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
    // i17 to i19 are missing because slots 17 to 19 are a string and two string lists, added
    // directly after startObject.
    int i20 = flatBufferBuilder.createFlattenable(this.appCenterCoverImage);
    int[] i21 = flatBufferBuilder.createModelOffsets(this.appCollectionItems);
    int[] i22 = flatBufferBuilder.createModelOffsets(this.appCollections);
    int i23 = flatBufferBuilder.createFlattenable(this.application);
    int[] i24 = flatBufferBuilder.createModelOffsets(this.attachedActionLinks);
    int i25 = flatBufferBuilder.createFlattenable(this.attachedStory);
    int[] i26 = flatBufferBuilder.createModelOffsets(this.attachments);
    int[] i27 = flatBufferBuilder.createModelOffsets(this.attribution);
    int i28 = flatBufferBuilder.createFlattenable(this.author);
    int[] i30 = flatBufferBuilder.createModelOffsets(this.bannerLogo);
    int i31 = flatBufferBuilder.createFlattenable(this.bestDescription);
    int i32 = flatBufferBuilder.createFlattenable(this.bigPictureUrl);
    int i33 = flatBufferBuilder.createFlattenable(this.bioText);
    int i34 = flatBufferBuilder.createFlattenable(this.birthdate);
    int i35 = flatBufferBuilder.createFlattenable(this.body);
    int[] i37 = flatBufferBuilder.createModelOffsets(this.businessInfo);
    int[] i38 = flatBufferBuilder.createModelOffsets(this.bylines);
    // After i38 the next offset is i67, because slots 39 to 66 hold strings, booleans, string
    // lists and an enum.
    int i67 = flatBufferBuilder.createFlattenable(this.childLocationsWithViewerLocation);
    int i68 = flatBufferBuilder.createFlattenable(this.childLocationsWithoutViewerLocation);
    int i71 = flatBufferBuilder.createFlattenable(this.collections);
    int i73 = flatBufferBuilder.createFlattenable(this.comments);
    int i75 = flatBufferBuilder.createFlattenable(this.contact);
    int[] i76 = flatBufferBuilder.createModelOffsets(this.contributors);
    int i77 = flatBufferBuilder.createFlattenable(this.coupons);
    int i78 = flatBufferBuilder.createFlattenable(this.coverPhoto);
    int i80 = flatBufferBuilder.createFlattenable(this.creationStory);
    int i85 = flatBufferBuilder.createFlattenable(this.currentPrice);
    int[] i87 = flatBufferBuilder.createModelOffsets(this.descriptionAttribution);
    int i89 = flatBufferBuilder.createFlattenable(this.discoveryCards);
    int i90 = flatBufferBuilder.createFlattenable(this.displayExplanation);
    int i93 = flatBufferBuilder.createFlattenable(this.editHistory);
    int i95 = flatBufferBuilder.createFlattenable(this.employer);
    int[] i97 = flatBufferBuilder.createModelOffsets(this.entityCardActions);
    int i98 = flatBufferBuilder.createFlattenable(this.entityCardImage);
    int i99 = flatBufferBuilder.createFlattenable(this.entityCardSubtitle);
    int i102 = flatBufferBuilder.createFlattenable(this.eventCoverPhoto);
    int i103 = flatBufferBuilder.createFlattenable(this.eventCreator);
    int i104 = flatBufferBuilder.createFlattenable(this.eventDescription);
    int i105 = flatBufferBuilder.createFlattenable(this.eventMembers);
    int i106 = flatBufferBuilder.createFlattenable(this.eventPlace);
    int i107 = flatBufferBuilder.createFlattenable(this.eventTimeRangeSource);
    // No i108: slot 108 is an enum written with addEnum.
    int i109 = flatBufferBuilder.createFlattenable(this.explicitPlace);
    int i111 = flatBufferBuilder.createFlattenable(this.faceBoxes);
    int i112 = flatBufferBuilder.createFlattenable(this.featuredAboutProfiles);
    int i113 = flatBufferBuilder.createFlattenable(this.featuredFriends);
    int i114 = flatBufferBuilder.createFlattenable(this.feedback);
    int i115 = flatBufferBuilder.createFlattenable(this.filterValues);
    int i116 = flatBufferBuilder.createFlattenable(this.firstSection);
    int i117 = flatBufferBuilder.createFlattenable(this.focus);
    int i118 = flatBufferBuilder.createFlattenable(this.followupFeedUnits);
    int i119 = flatBufferBuilder.createFlattenable(this.friendEventMembers);
    int i120 = flatBufferBuilder.createFlattenable(this.friendEventMembersFirst5);
    int i121 = flatBufferBuilder.createFlattenable(this.friendRecommendations);
    int i122 = flatBufferBuilder.createFlattenable(this.friends);
    int i123 = flatBufferBuilder.createFlattenable(this.friendsHereNow);
    int i124 = flatBufferBuilder.createFlattenable(this.friendsHereNowSocialContext);
    int i125 = flatBufferBuilder.createFlattenable(this.friendsWhoLike);
    int i126 = flatBufferBuilder.createFlattenable(this.friendsWhoRecentlyUsed);
    int i127 = flatBufferBuilder.createFlattenable(this.friendsWhoVisited);
    int i128 = flatBufferBuilder.createFlattenable(this.friendsYouMayInvite);
    // No i129 or i130: an enum and a string take those slots.
    int[] i131 = flatBufferBuilder.createModelOffsets(this.fullImages);
    int i134 = flatBufferBuilder.createFlattenable(this.globalUsageSummarySentence);
    int i138 = flatBufferBuilder.createFlattenable(this.groupIcon);
    int i139 = flatBufferBuilder.createFlattenable(this.groupMediaset);
    int i140 = flatBufferBuilder.createFlattenable(this.groupMembers);
    int i145 = flatBufferBuilder.createFlattenable(this.haveCollections);
    int[] i147 = flatBufferBuilder.createModelOffsets(this.hours);
    int i148 = flatBufferBuilder.createFlattenable(this.hugePictureUrl);
    int i149 = flatBufferBuilder.createFlattenable(this.icon);
    int i150 = flatBufferBuilder.createFlattenable(this.iconImage);
    int i152 = flatBufferBuilder.createFlattenable(this.image);
    int i153 = flatBufferBuilder.createFlattenable(this.imageHigh);
    int i154 = flatBufferBuilder.createFlattenable(this.imageLow);
    int i155 = flatBufferBuilder.createFlattenable(this.imageMedium);
    int i156 = flatBufferBuilder.createFlattenable(this.imagePreview);
    int i157 = flatBufferBuilder.createFlattenable(this.imageTiny);
    int i158 = flatBufferBuilder.createFlattenable(this.implicitPlace);
    int i160 = flatBufferBuilder.createFlattenable(this.inlineActivities);
    int i161 = flatBufferBuilder.createFlattenable(this.insights);
    int i162 = flatBufferBuilder.createFlattenable(this.interactors);
    // i163 to i181 are absent because slots 163 to 181 are all booleans.
    int i182 = flatBufferBuilder.createFlattenable(this.itemPrice);
    int i184 = flatBufferBuilder.createFlattenable(this.items);
    int i188 = flatBufferBuilder.createFlattenable(this.likeSentence);
    int i189 = flatBufferBuilder.createFlattenable(this.likedProfiles);
    int i190 = flatBufferBuilder.createFlattenable(this.likers);
    int i193 = flatBufferBuilder.createFlattenable(this.location);
    int[] i194 = flatBufferBuilder.createModelOffsets(this.mapPoints);
    int i197 = flatBufferBuilder.createFlattenable(this.media);
    int i198 = flatBufferBuilder.createFlattenable(this.menuInfo);
    int i199 = flatBufferBuilder.createFlattenable(this.message);
    int i200 = flatBufferBuilder.createFlattenable(this.messengerContact);
    int i204 = flatBufferBuilder.createFlattenable(this.musicObject);
    int[] i206 = flatBufferBuilder.createModelOffsets(this.musicians);
    int i208 = flatBufferBuilder.createFlattenable(this.mutualFriends);
    int i210 = flatBufferBuilder.createFlattenable(this.negativeFeedbackActions);
    int i211 = flatBufferBuilder.createFlattenable(this.nonfriendRecommendations);
    int i212 = flatBufferBuilder.createFlattenable(this.openGraphComposerPreview);
    int i213 = flatBufferBuilder.createFlattenable(this.openGraphMetadata);
    int i214 = flatBufferBuilder.createFlattenable(this.openGraphNode);
    int i216 = flatBufferBuilder.createFlattenable(this.otherEventMembers);
    int i218 = flatBufferBuilder.createFlattenable(this.overallStarRating);
    int i219 = flatBufferBuilder.createFlattenable(this.ownedEvents);
    int i220 = flatBufferBuilder.createFlattenable(this.owner);
    int i221 = flatBufferBuilder.createFlattenable(this.page);
    int[] i222 = flatBufferBuilder.createModelOffsets(this.pageInfoSections);
    int i223 = flatBufferBuilder.createFlattenable(this.pageLikers);
    // No i224: the enum list in slot 224 is written directly with addEnumList.
    int i225 = flatBufferBuilder.createFlattenable(this.pageProducts);
    int i226 = flatBufferBuilder.createFlattenable(this.pageVisits);
    int i227 = flatBufferBuilder.createFlattenable(this.parentGroup);
    int i228 = flatBufferBuilder.createFlattenable(this.peopleTalkingAbout);
    int i230 = flatBufferBuilder.createFlattenable(this.phoneNumber);
    int i231 = flatBufferBuilder.createFlattenable(this.phoneticName);
    int i232 = flatBufferBuilder.createFlattenable(this.photosTakenHere);
    int i233 = flatBufferBuilder.createFlattenable(this.photosTakenOf);
    int i236 = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
    int i237 = flatBufferBuilder.createFlattenable(this.postedPhotos);
    int[] i238 = flatBufferBuilder.createModelOffsets(this.previewUrls);
    int i240 = flatBufferBuilder.createFlattenable(this.primaryImageSource);
    int i241 = flatBufferBuilder.createFlattenable(this.primaryObjectNode);
    int i242 = flatBufferBuilder.createFlattenable(this.privacyScope);
    int i244 = flatBufferBuilder.createFlattenable(this.profilePhoto);
    int i245 = flatBufferBuilder.createFlattenable(this.profilePicture);
    int i246 = flatBufferBuilder.createFlattenable(this.profilePictureHighRes);
    int i248 = flatBufferBuilder.createFlattenable(this.promotionInfo);
    int i250 = flatBufferBuilder.createFlattenable(this.queryTitle);
    int i251 = flatBufferBuilder.createFlattenable(this.raters);
    int i252 = flatBufferBuilder.createFlattenable(this.rating);
    int i253 = flatBufferBuilder.createFlattenable(this.ratingPrivacyOptions);
    int i254 = flatBufferBuilder.createFlattenable(this.ratingTitle);
    int i255 = flatBufferBuilder.createFlattenable(this.recentEvent);
    int i256 = flatBufferBuilder.createFlattenable(this.recentPhoto);
    int i257 = flatBufferBuilder.createFlattenable(this.recentPosters);
    int[] i258 = flatBufferBuilder.createModelOffsets(this.redirectionInfo);
    int i259 = flatBufferBuilder.createFlattenable(this.renderInfo);
    int i261 = flatBufferBuilder.createFlattenable(this.reportInfo);
    int i262 = flatBufferBuilder.createFlattenable(this.representedProfile);
    int i263 = flatBufferBuilder.createFlattenable(this.requestableFields);
    int i264 = flatBufferBuilder.createFlattenable(this.roles);
    int i265 = flatBufferBuilder.createFlattenable(this.saveCollection);
    int i266 = flatBufferBuilder.createFlattenable(this.saveInfo);
    int i267 = flatBufferBuilder.createFlattenable(this.savedCollection);
    int i268 = flatBufferBuilder.createFlattenable(this.school);
    int i269 = flatBufferBuilder.createFlattenable(this.schoolClass);
    int[] i270 = flatBufferBuilder.createModelOffsets(this.screenshotsAndroid);
    int[] i271 = flatBufferBuilder.createModelOffsets(this.screenshotsMobileWeb);
    int[] i272 = flatBufferBuilder.createModelOffsets(this.secondaryActions);
    int i273 = flatBufferBuilder.createFlattenable(this.secondaryImageSource);
    int i275 = flatBufferBuilder.createFlattenable(this.seenBy);
    int i278 = flatBufferBuilder.createFlattenable(this.setItems);
    int i280 = flatBufferBuilder.createFlattenable(this.shareable);
    int i283 = flatBufferBuilder.createFlattenable(this.shortSummary);
    int i285 = flatBufferBuilder.createFlattenable(this.similarPages);
    int i286 = flatBufferBuilder.createFlattenable(this.skus);
    int i287 = flatBufferBuilder.createFlattenable(this.smallPictureUrl);
    int i288 = flatBufferBuilder.createFlattenable(this.socialContext);
    int i289 = flatBufferBuilder.createFlattenable(this.socialContextForNonLikingViewer);
    int i290 = flatBufferBuilder.createFlattenable(this.socialUsageSummarySentence);
    int i292 = flatBufferBuilder.createFlattenable(this.sponsoredData);
    int i293 = flatBufferBuilder.createFlattenable(this.sportsMatchData);
    int i295 = flatBufferBuilder.createFlattenable(this.squareLogo);
    int i297 = flatBufferBuilder.createFlattenable(this.starRating);
    int i298 = flatBufferBuilder.createFlattenable(this.storiesAbout);
    int i299 = flatBufferBuilder.createFlattenable(this.storiesAtChildPages);
    int i300 = flatBufferBuilder.createFlattenable(this.story);
    int i301 = flatBufferBuilder.createFlattenable(this.structuredName);
    int i304 = flatBufferBuilder.createFlattenable(this.subscribers);
    int i305 = flatBufferBuilder.createFlattenable(this.subscriptions);
    // i306 is an offset array, while the count in slot 307 is added as a plain int.
    int[] i306 = flatBufferBuilder.createModelOffsets(this.substories);
    int i309 = flatBufferBuilder.createFlattenable(this.subtitleSource);
    int i310 = flatBufferBuilder.createFlattenable(this.suffix);
    int i311 = flatBufferBuilder.createFlattenable(this.suggestedPlace);
    int i312 = flatBufferBuilder.createFlattenable(this.suggestions);
    int i313 = flatBufferBuilder.createFlattenable(this.suggestionsSearchResults);
    int i314 = flatBufferBuilder.createFlattenable(this.summary);
    int i316 = flatBufferBuilder.createFlattenable(this.supportedCollections);
    int i321 = flatBufferBuilder.createFlattenable(this.taggableActivitySuggestions);
    int i322 = flatBufferBuilder.createFlattenable(this.tags);
    int i324 = flatBufferBuilder.createFlattenable(this.thirdPartyOwner);
    int[] i325 = flatBufferBuilder.createModelOffsets(this.thumbImages);
    int i326 = flatBufferBuilder.createFlattenable(this.timeRange);
    int i328 = flatBufferBuilder.createFlattenable(this.timelineCollectionAppSections);
    int i329 = flatBufferBuilder.createFlattenable(this.timelineContextItems);
    int i330 = flatBufferBuilder.createFlattenable(this.timelineCoverCarouselMediaset);
    int i331 = flatBufferBuilder.createFlattenable(this.timelineMoments);
    int i332 = flatBufferBuilder.createFlattenable(this.timelineNavAppSections);
    int i333 = flatBufferBuilder.createFlattenable(this.timelinePinnedUnit);
    int i334 = flatBufferBuilder.createFlattenable(this.timelineSections);
    int i335 = flatBufferBuilder.createFlattenable(this.timelineStories);
    int i336 = flatBufferBuilder.createFlattenable(this.title);
    int i337 = flatBufferBuilder.createFlattenable(this.titleSource);
    int i338 = flatBufferBuilder.createFlattenable(this.to);
    int i339 = flatBufferBuilder.createFlattenable(this.topHeadlineObject);
    int i340 = flatBufferBuilder.createFlattenable(this.topLevelComments);
    int i341 = flatBufferBuilder.createFlattenable(this.topicsContext);
    int i343 = flatBufferBuilder.createFlattenable(this.treehouseheaderCoverPhoto);
    int i344 = flatBufferBuilder.createFlattenable(this.trendingTopicData);
    int i346 = flatBufferBuilder.createFlattenable(this.underlyingAdminCreator);
    int i349 = flatBufferBuilder.createFlattenable(this.via);
    int i350 = flatBufferBuilder.createFlattenable(this.viewerActsAsPage);
    int i353 = flatBufferBuilder.createFlattenable(this.viewerDoesNotLikeSentence);
    int[] i356 = flatBufferBuilder.createModelOffsets(this.viewerInviters);
    int i358 = flatBufferBuilder.createFlattenable(this.viewerLikesSentence);
    int i364 = flatBufferBuilder.createFlattenable(this.viewerRecommendation);
    int[] i367 = flatBufferBuilder.createModelOffsets(this.viewerTimelineCollectionsContaining);
    int[] i368 = flatBufferBuilder.createModelOffsets(this.viewerTimelineCollectionsSupported);
    int i369 = flatBufferBuilder.createFlattenable(this.viewerTimelineSavedCollection);
    int i370 = flatBufferBuilder.createFlattenable(this.viewerVisits);
    int i372 = flatBufferBuilder.createFlattenable(this.visibilitySentence);
    int[] i374 = flatBufferBuilder.createModelOffsets(this.with);
    int i375 = flatBufferBuilder.createFlattenable(this.workProject);
    // i377 is the last offset; slot 378 holds a string and needs none.
    int i377 = flatBufferBuilder.createFlattenable(this.yearOverview);
    // Opens a table of 379 slots, numbered 0 to 378. A new field needs the next index, this count
    // raised by one, and the same index in loadFromBuffer.
    flatBufferBuilder.startObject(379);
    // The slots are filled in index order using the offsets from the first phase.
    flatBufferBuilder.addReference(0, i0);
    // addReferences attaches the whole int[] from createModelOffsets as the list in slot 1.
    flatBufferBuilder.addReferences(1, i1);
    flatBufferBuilder.addReferences(2, i2);
    // Strings are handed to addString as they are; no offset was made for them earlier.
    flatBufferBuilder.addString(3, this.activitySuggestedPrivacy);
    flatBufferBuilder.addReferences(4, i4);
    // The third argument is the default, the same 0L that loadFromBuffer passes when reading slot
    // 5.
    flatBufferBuilder.addLong(5, this.addedTime, 0L);
    flatBufferBuilder.addReference(6, i6);
    flatBufferBuilder.addReference(7, i7);
    flatBufferBuilder.addReference(8, i8);
    flatBufferBuilder.addReference(9, i9);
    flatBufferBuilder.addReference(10, i10);
    // Enums are passed as values to addEnum; loadFromBuffer reads them back with getEnum and
    // orUnset.
    flatBufferBuilder.addEnum(11, this.albumType);
    flatBufferBuilder.addReference(12, i12);
    flatBufferBuilder.addReferences(13, i13);
    flatBufferBuilder.addReference(14, i14);
    flatBufferBuilder.addString(15, this.alternateName);
    flatBufferBuilder.addReference(16, i16);
    flatBufferBuilder.addString(17, this.androidStoreUrlString);
    // String lists go to addStringList as the ImmutableList itself.
    flatBufferBuilder.addStringList(18, this.androidUrlsString);
    flatBufferBuilder.addStringList(19, this.appCenterCategories);
    flatBufferBuilder.addReference(20, i20);
    flatBufferBuilder.addReferences(21, i21);
    flatBufferBuilder.addReferences(22, i22);
    flatBufferBuilder.addReference(23, i23);
    flatBufferBuilder.addReferences(24, i24);
    flatBufferBuilder.addReference(25, i25);
    flatBufferBuilder.addReferences(26, i26);
    flatBufferBuilder.addReferences(27, i27);
    flatBufferBuilder.addReference(28, i28);
    // The 0.0 default matches the one loadFromBuffer uses for slot 29.
    flatBufferBuilder.addDouble(29, this.averageStarRating, 0.0);
    flatBufferBuilder.addReferences(30, i30);
    flatBufferBuilder.addReference(31, i31);
    flatBufferBuilder.addReference(32, i32);
    flatBufferBuilder.addReference(33, i33);
    flatBufferBuilder.addReference(34, i34);
    flatBufferBuilder.addReference(35, i35);
    flatBufferBuilder.addString(36, this.brand);
    flatBufferBuilder.addReferences(37, i37);
    flatBufferBuilder.addReferences(38, i38);
    flatBufferBuilder.addString(39, this.cacheId);
    // Booleans pass false as their default, which matches the field's initial value.
    flatBufferBuilder.addBoolean(40, this.canEditCaption, false);
    flatBufferBuilder.addBoolean(41, this.canGuestsInviteFriends, false);
    flatBufferBuilder.addBoolean(42, this.canShowNativeMobileFriendInviter, false);
    flatBufferBuilder.addBoolean(43, this.canUpload, false);
    flatBufferBuilder.addBoolean(44, this.canViewMembers, false);
    flatBufferBuilder.addBoolean(45, this.canViewerAddTags, false);
    flatBufferBuilder.addBoolean(46, this.canViewerAppendPhotos, false);
    flatBufferBuilder.addBoolean(47, this.canViewerComment, false);
    flatBufferBuilder.addBoolean(48, this.canViewerCommentWithPhoto, false);
    flatBufferBuilder.addBoolean(49, this.canViewerDelete, false);
    flatBufferBuilder.addBoolean(50, this.canViewerEdit, false);
    flatBufferBuilder.addBoolean(51, this.canViewerEditTag, false);
    flatBufferBuilder.addBoolean(52, this.canViewerInvite, false);
    flatBufferBuilder.addBoolean(53, this.canViewerJoin, false);
    flatBufferBuilder.addBoolean(54, this.canViewerLike, false);
    flatBufferBuilder.addBoolean(55, this.canViewerMessage, false);
    flatBufferBuilder.addBoolean(56, this.canViewerPoke, false);
    flatBufferBuilder.addBoolean(57, this.canViewerPost, false);
    flatBufferBuilder.addBoolean(58, this.canViewerPostPhotoToTimeline, false);
    flatBufferBuilder.addBoolean(59, this.canViewerRate, false);
    flatBufferBuilder.addBoolean(60, this.canViewerSendGift, false);
    flatBufferBuilder.addBoolean(61, this.canViewerSubscribe, false);
    flatBufferBuilder.addBoolean(62, this.canViewerUntag, false);
    flatBufferBuilder.addString(63, this.canvasUrlString);
    flatBufferBuilder.addStringList(64, this.categories);
    flatBufferBuilder.addStringList(65, this.categoryNames);
    flatBufferBuilder.addEnum(66, this.categoryType);
    flatBufferBuilder.addReference(67, i67);
    flatBufferBuilder.addReference(68, i68);
    flatBufferBuilder.addString(69, this.chooseSkuLine);
    flatBufferBuilder.addString(70, this.chooseSkuSentence);
    flatBufferBuilder.addReference(71, i71);
    flatBufferBuilder.addString(72, this.color);
    flatBufferBuilder.addReference(73, i73);
    flatBufferBuilder.addString(74, this.conciseDescription);
    flatBufferBuilder.addReference(75, i75);
    flatBufferBuilder.addReferences(76, i76);
    flatBufferBuilder.addReference(77, i77);
    flatBufferBuilder.addReference(78, i78);
    flatBufferBuilder.addLong(79, this.createdTime, 0L);
    flatBufferBuilder.addReference(80, i80);
    flatBufferBuilder.addLong(81, this.creationTime, 0L);
    flatBufferBuilder.addString(82, this.curationSearchPlaceholder);
    flatBufferBuilder.addString(83, this.curationTitle);
    flatBufferBuilder.addString(84, this.curationUrlString);
    flatBufferBuilder.addReference(85, i85);
    flatBufferBuilder.addString(86, this.description);
    flatBufferBuilder.addReferences(87, i87);
    flatBufferBuilder.addString(88, this.detailedDescription);
    flatBufferBuilder.addReference(89, i89);
    flatBufferBuilder.addReference(90, i90);
    flatBufferBuilder.addString(91, this.displayName);
    flatBufferBuilder.addBoolean(92, this.doesViewerLike, false);
    flatBufferBuilder.addReference(93, i93);
    flatBufferBuilder.addStringList(94, this.emailAddresses);
    flatBufferBuilder.addReference(95, i95);
    flatBufferBuilder.addBoolean(96, this.enabled, false);
    flatBufferBuilder.addReferences(97, i97);
    flatBufferBuilder.addReference(98, i98);
    flatBufferBuilder.addReference(99, i99);
    flatBufferBuilder.addString(100, this.eventBuyTicketDisplayUrlString);
    flatBufferBuilder.addString(101, this.eventBuyTicketUrlString);
    flatBufferBuilder.addReference(102, i102);
    flatBufferBuilder.addReference(103, i103);
    flatBufferBuilder.addReference(104, i104);
    flatBufferBuilder.addReference(105, i105);
    flatBufferBuilder.addReference(106, i106);
    flatBufferBuilder.addReference(107, i107);
    flatBufferBuilder.addEnum(108, this.eventVisibility);
    flatBufferBuilder.addReference(109, i109);
    flatBufferBuilder.addBoolean(110, this.expressedAsPlace, false);
    flatBufferBuilder.addReference(111, i111);
    flatBufferBuilder.addReference(112, i112);
    flatBufferBuilder.addReference(113, i113);
    flatBufferBuilder.addReference(114, i114);
    flatBufferBuilder.addReference(115, i115);
    flatBufferBuilder.addReference(116, i116);
    flatBufferBuilder.addReference(117, i117);
    flatBufferBuilder.addReference(118, i118);
    flatBufferBuilder.addReference(119, i119);
    flatBufferBuilder.addReference(120, i120);
    flatBufferBuilder.addReference(121, i121);
    flatBufferBuilder.addReference(122, i122);
    flatBufferBuilder.addReference(123, i123);
    flatBufferBuilder.addReference(124, i124);
    flatBufferBuilder.addReference(125, i125);
    flatBufferBuilder.addReference(126, i126);
    flatBufferBuilder.addReference(127, i127);
    flatBufferBuilder.addReference(128, i128);
    flatBufferBuilder.addEnum(129, this.friendshipStatus);
    flatBufferBuilder.addString(130, this.fullDescription);
    flatBufferBuilder.addReferences(131, i131);
    flatBufferBuilder.addString(132, this.fullName);
    flatBufferBuilder.addEnum(133, this.gender);
    flatBufferBuilder.addReference(134, i134);
    flatBufferBuilder.addString(135, this.graphApiWriteId);
    flatBufferBuilder.addString(136, this.groupCoverPrimaryColor);
    flatBufferBuilder.addString(137, this.groupCoverSecondaryColor);
    flatBufferBuilder.addReference(138, i138);
    flatBufferBuilder.addReference(139, i139);
    flatBufferBuilder.addReference(140, i140);
    flatBufferBuilder.addBoolean(141, this.hasComprehensiveTitle, false);
    flatBufferBuilder.addBoolean(142, this.hasImpressum, false);
    flatBufferBuilder.addBoolean(143, this.hasViewerCommentedRecently, false);
    flatBufferBuilder.addBoolean(144, this.hasViewerSaved, false);
    flatBufferBuilder.addReference(145, i145);
    flatBufferBuilder.addString(146, this.hideableToken);
    flatBufferBuilder.addReferences(147, i147);
    flatBufferBuilder.addReference(148, i148);
    flatBufferBuilder.addReference(149, i149);
    flatBufferBuilder.addReference(150, i150);
    // Slot 151, the id, is written as a plain string.
    flatBufferBuilder.addString(151, this.id);
    flatBufferBuilder.addReference(152, i152);
    flatBufferBuilder.addReference(153, i153);
    flatBufferBuilder.addReference(154, i154);
    flatBufferBuilder.addReference(155, i155);
    flatBufferBuilder.addReference(156, i156);
    flatBufferBuilder.addReference(157, i157);
    flatBufferBuilder.addReference(158, i158);
    flatBufferBuilder.addString(159, this.ineligibilityReason);
    flatBufferBuilder.addReference(160, i160);
    flatBufferBuilder.addReference(161, i161);
    flatBufferBuilder.addReference(162, i162);
    flatBufferBuilder.addBoolean(163, this.isAllDay, false);
    flatBufferBuilder.addBoolean(164, this.isAlwaysOpen, false);
    flatBufferBuilder.addBoolean(165, this.isCanceled, false);
    flatBufferBuilder.addBoolean(166, this.isDisturbing, false);
    flatBufferBuilder.addBoolean(167, this.isFacebookApp, false);
    flatBufferBuilder.addBoolean(168, this.isGame, false);
    flatBufferBuilder.addBoolean(169, this.isGeoPage, false);
    flatBufferBuilder.addBoolean(170, this.isMarkedAsSpam, false);
    flatBufferBuilder.addBoolean(171, this.isMusicItem, false);
    flatBufferBuilder.addBoolean(172, this.isOnSale, false);
    flatBufferBuilder.addBoolean(173, this.isOnViewerContactList, false);
    flatBufferBuilder.addBoolean(174, this.isOwned, false);
    flatBufferBuilder.addBoolean(175, this.isPermanentlyClosed, false);
    flatBufferBuilder.addBoolean(176, this.isVerified, false);
    flatBufferBuilder.addBoolean(177, this.isViewerAdmin, false);
    flatBufferBuilder.addBoolean(178, this.isViewerFriend, false);
    flatBufferBuilder.addBoolean(179, this.isViewerNotifiedAbout, false);
    flatBufferBuilder.addBoolean(180, this.isViewerSubscribed, false);
    flatBufferBuilder.addBoolean(181, this.isVisitable, false);
    flatBufferBuilder.addReference(182, i182);
    flatBufferBuilder.addEnum(183, this.itemType);
    flatBufferBuilder.addReference(184, i184);
    flatBufferBuilder.addString(185, this.label);
    flatBufferBuilder.addString(186, this.legacyApiPostId);
    flatBufferBuilder.addString(187, this.legacyApiStoryId);
    flatBufferBuilder.addReference(188, i188);
    flatBufferBuilder.addReference(189, i189);
    flatBufferBuilder.addReference(190, i190);
    flatBufferBuilder.addString(191, this.livePermalinkTimeRangeSentence);
    flatBufferBuilder.addString(192, this.livePermalinkTimeRangeSubtitle);
    flatBufferBuilder.addReference(193, i193);
    flatBufferBuilder.addReferences(194, i194);
    // Ints pass 0 as their default, the same value loadFromBuffer uses.
    flatBufferBuilder.addInt(195, this.mapZoomLevel, 0);
    flatBufferBuilder.addInt(196, this.maxPrice, 0);
    flatBufferBuilder.addReference(197, i197);
    flatBufferBuilder.addReference(198, i198);
    flatBufferBuilder.addReference(199, i199);
    flatBufferBuilder.addReference(200, i200);
    flatBufferBuilder.addInt(201, this.minPrice, 0);
    flatBufferBuilder.addString(202, this.mobileCanvasUrlString);
    flatBufferBuilder.addLong(203, this.modifiedTime, 0L);
    flatBufferBuilder.addReference(204, i204);
    flatBufferBuilder.addEnum(205, this.musicType);
    flatBufferBuilder.addReferences(206, i206);
    flatBufferBuilder.addBoolean(207, this.mustPickSku, false);
    flatBufferBuilder.addReference(208, i208);
    flatBufferBuilder.addString(209, this.name);
    flatBufferBuilder.addReference(210, i210);
    flatBufferBuilder.addReference(211, i211);
    flatBufferBuilder.addReference(212, i212);
    flatBufferBuilder.addReference(213, i213);
    flatBufferBuilder.addReference(214, i214);
    flatBufferBuilder.addString(215, this.openTableId);
    flatBufferBuilder.addReference(216, i216);
    flatBufferBuilder.addDouble(217, this.overallRating, 0.0);
    flatBufferBuilder.addReference(218, i218);
    flatBufferBuilder.addReference(219, i219);
    flatBufferBuilder.addReference(220, i220);
    flatBufferBuilder.addReference(221, i221);
    flatBufferBuilder.addReferences(222, i222);
    flatBufferBuilder.addReference(223, i223);
    // The enum list goes in through addEnumList and is read back by getEnumList at slot 224.
    flatBufferBuilder.addEnumList(224, this.pagePaymentOptions);
    flatBufferBuilder.addReference(225, i225);
    flatBufferBuilder.addReference(226, i226);
    flatBufferBuilder.addReference(227, i227);
    flatBufferBuilder.addReference(228, i228);
    flatBufferBuilder.addEnum(229, this.permanentlyClosedStatus);
    flatBufferBuilder.addReference(230, i230);
    flatBufferBuilder.addReference(231, i231);
    flatBufferBuilder.addReference(232, i232);
    flatBufferBuilder.addReference(233, i233);
    flatBufferBuilder.addEnum(234, this.placeType);
    flatBufferBuilder.addString(235, this.plainBody);
    flatBufferBuilder.addReference(236, i236);
    flatBufferBuilder.addReference(237, i237);
    flatBufferBuilder.addReferences(238, i238);
    flatBufferBuilder.addString(239, this.priceRangeDescription);
    flatBufferBuilder.addReference(240, i240);
    flatBufferBuilder.addReference(241, i241);
    flatBufferBuilder.addReference(242, i242);
    flatBufferBuilder.addString(243, this.privacyUrlString);
    flatBufferBuilder.addReference(244, i244);
    flatBufferBuilder.addReference(245, i245);
    flatBufferBuilder.addReference(246, i246);
    flatBufferBuilder.addBoolean(247, this.profilePictureIsSilhouette, false);
    flatBufferBuilder.addReference(248, i248);
    flatBufferBuilder.addEnum(249, this.promotionStatus);
    flatBufferBuilder.addReference(250, i250);
    flatBufferBuilder.addReference(251, i251);
    flatBufferBuilder.addReference(252, i252);
    flatBufferBuilder.addReference(253, i253);
    flatBufferBuilder.addReference(254, i254);
    flatBufferBuilder.addReference(255, i255);
    flatBufferBuilder.addReference(256, i256);
    flatBufferBuilder.addReference(257, i257);
    flatBufferBuilder.addReferences(258, i258);
    flatBufferBuilder.addReference(259, i259);
    flatBufferBuilder.addStringList(260, this.renderModes);
    flatBufferBuilder.addReference(261, i261);
    flatBufferBuilder.addReference(262, i262);
    flatBufferBuilder.addReference(263, i263);
    flatBufferBuilder.addReference(264, i264);
    flatBufferBuilder.addReference(265, i265);
    flatBufferBuilder.addReference(266, i266);
    flatBufferBuilder.addReference(267, i267);
    flatBufferBuilder.addReference(268, i268);
    flatBufferBuilder.addReference(269, i269);
    flatBufferBuilder.addReferences(270, i270);
    flatBufferBuilder.addReferences(271, i271);
    flatBufferBuilder.addReferences(272, i272);
    flatBufferBuilder.addReference(273, i273);
    flatBufferBuilder.addEnum(274, this.sectionType);
    flatBufferBuilder.addReference(275, i275);
    flatBufferBuilder.addEnum(276, this.seenState);
    flatBufferBuilder.addBoolean(277, this.senderMustPrepay, false);
    flatBufferBuilder.addReference(278, i278);
    flatBufferBuilder.addString(279, this.setType);
    flatBufferBuilder.addReference(280, i280);
    flatBufferBuilder.addStringList(281, this.shortCategoryNames);
    flatBufferBuilder.addString(282, this.shortDescription);
    flatBufferBuilder.addReference(283, i283);
    flatBufferBuilder.addBoolean(284, this.shouldShowReviewsOnProfile, false);
    flatBufferBuilder.addReference(285, i285);
    flatBufferBuilder.addReference(286, i286);
    flatBufferBuilder.addReference(287, i287);
    flatBufferBuilder.addReference(288, i288);
    flatBufferBuilder.addReference(289, i289);
    flatBufferBuilder.addReference(290, i290);
    flatBufferBuilder.addString(291, this.sourceUrlString);
    flatBufferBuilder.addReference(292, i292);
    flatBufferBuilder.addReference(293, i293);
    flatBufferBuilder.addStringList(294, this.spotlightLocalsSnippets);
    flatBufferBuilder.addReference(295, i295);
    flatBufferBuilder.addString(296, this.standaloneUrlString);
    flatBufferBuilder.addReference(297, i297);
    flatBufferBuilder.addReference(298, i298);
    flatBufferBuilder.addReference(299, i299);
    flatBufferBuilder.addReference(300, i300);
    flatBufferBuilder.addReference(301, i301);
    // The second enum list, at slot 302.
    flatBufferBuilder.addEnumList(302, this.styleList);
    flatBufferBuilder.addEnum(303, this.subscribeStatus);
    flatBufferBuilder.addReference(304, i304);
    flatBufferBuilder.addReference(305, i305);
    flatBufferBuilder.addReferences(306, i306);
    // The count is written as an int of its own, separate from the substories offsets in slot 306.
    flatBufferBuilder.addInt(307, this.substoryCount, 0);
    flatBufferBuilder.addString(308, this.subtitle);
    flatBufferBuilder.addReference(309, i309);
    flatBufferBuilder.addReference(310, i310);
    flatBufferBuilder.addReference(311, i311);
    flatBufferBuilder.addReference(312, i312);
    flatBufferBuilder.addReference(313, i313);
    flatBufferBuilder.addReference(314, i314);
    flatBufferBuilder.addEnum(315, this.superCategoryType);
    flatBufferBuilder.addReference(316, i316);
    flatBufferBuilder.addBoolean(317, this.supportsEventStories, false);
    flatBufferBuilder.addBoolean(318, this.supportsRankedComments, false);
    flatBufferBuilder.addBoolean(319, this.supportsSuggestions, false);
    flatBufferBuilder.addString(320, this.surveyStartUrlString);
    flatBufferBuilder.addReference(321, i321);
    flatBufferBuilder.addReference(322, i322);
    flatBufferBuilder.addString(323, this.termsOfServiceUrlString);
    flatBufferBuilder.addReference(324, i324);
    flatBufferBuilder.addReferences(325, i325);
    flatBufferBuilder.addReference(326, i326);
    flatBufferBuilder.addString(327, this.timeRangeSentence);
    flatBufferBuilder.addReference(328, i328);
    flatBufferBuilder.addReference(329, i329);
    flatBufferBuilder.addReference(330, i330);
    flatBufferBuilder.addReference(331, i331);
    flatBufferBuilder.addReference(332, i332);
    flatBufferBuilder.addReference(333, i333);
    flatBufferBuilder.addReference(334, i334);
    flatBufferBuilder.addReference(335, i335);
    flatBufferBuilder.addReference(336, i336);
    flatBufferBuilder.addReference(337, i337);
    flatBufferBuilder.addReference(338, i338);
    flatBufferBuilder.addReference(339, i339);
    flatBufferBuilder.addReference(340, i340);
    flatBufferBuilder.addReference(341, i341);
    flatBufferBuilder.addString(342, this.tracking);
    flatBufferBuilder.addReference(343, i343);
    flatBufferBuilder.addReference(344, i344);
    flatBufferBuilder.addString(345, this.trendingTopicName);
    flatBufferBuilder.addReference(346, i346);
    flatBufferBuilder.addString(347, this.urlString);
    flatBufferBuilder.addStringList(348, this.urls);
    flatBufferBuilder.addReference(349, i349);
    flatBufferBuilder.addReference(350, i350);
    flatBufferBuilder.addBoolean(351, this.viewerActsAsProfile, false);
    flatBufferBuilder.addDouble(352, this.viewerAffinity, 0.0);
    flatBufferBuilder.addReference(353, i353);
    flatBufferBuilder.addEnum(354, this.viewerGuestStatus);
    flatBufferBuilder.addBoolean(355, this.viewerHasAuthorized, false);
    flatBufferBuilder.addReferences(356, i356);
    flatBufferBuilder.addEnum(357, this.viewerJoinState);
    flatBufferBuilder.addReference(358, i358);
    flatBufferBuilder.addEnum(359, this.viewerMarkedAsOpenOrClosed);
    flatBufferBuilder.addEnum(360, this.viewerPostStatus);
    flatBufferBuilder.addStringList(361, this.viewerProfilePermissions);
    flatBufferBuilder.addEnum(362, this.viewerPushSubscriptionLevel);
    flatBufferBuilder.addInt(363, this.viewerRating, 0);
    flatBufferBuilder.addReference(364, i364);
    flatBufferBuilder.addEnum(365, this.viewerSavedState);
    flatBufferBuilder.addEnum(366, this.viewerSubscriptionLevel);
    flatBufferBuilder.addReferences(367, i367);
    flatBufferBuilder.addReferences(368, i368);
    flatBufferBuilder.addReference(369, i369);
    flatBufferBuilder.addReference(370, i370);
    flatBufferBuilder.addEnum(371, this.visibility);
    flatBufferBuilder.addReference(372, i372);
    flatBufferBuilder.addStringList(373, this.websitesString);
    flatBufferBuilder.addReferences(374, i374);
    flatBufferBuilder.addReference(375, i375);
    flatBufferBuilder.addInt(376, this.year, 0);
    flatBufferBuilder.addReference(377, i377);
    // objectType is written as its name, or as null when unset; loadFromBuffer rebuilds a
    // GraphQLObjectType from that name.
    flatBufferBuilder.addString(378, this.objectType == null ? null : this.objectType.getName());
    // Closes the table and returns the offset endObject gives back for it.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // 0 means the flattened node carries no file descriptors.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLNode(Parcel parcel) {
    // readValue reads the type tag writeValue wrote, then the value, using the class loader of the
    // expected class. A null written by writeValue comes back as null.
    this.about = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    // readArrayList returns a mutable ArrayList, which is converted so the field keeps its
    // ImmutableList type.
    this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.actions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLOpenGraphAction.class.getClassLoader()));
    // Strings pair with writeString in the same position.
    this.activitySuggestedPrivacy = parcel.readString();
    this.actors = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    // Longs pair with writeLong.
    this.addedTime = parcel.readLong();
    this.address = (GraphQLStreetAddress) parcel.readValue(GraphQLStreetAddress.class.getClassLoader());
    this.adminDisplayPreference = (GraphQLPageAdminDisplayPreference) parcel.readValue(GraphQLPageAdminDisplayPreference.class.getClassLoader());
    this.adminInfo = (GraphQLPageAdminInfo) parcel.readValue(GraphQLPageAdminInfo.class.getClassLoader());
    this.album = (GraphQLAlbum) parcel.readValue(GraphQLAlbum.class.getClassLoader());
    this.albumCoverPhoto = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
    // Enums arrive as Serializable and are cast back to their enum type, so a different type at
    // this position would fail the cast.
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
    this.appCollectionItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.appCollections = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.application = (GraphQLApplication) parcel.readValue(GraphQLApplication.class.getClassLoader());
    this.attachedActionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.attachedStory = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.attachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
    this.attribution = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAttributionEntry.class.getClassLoader()));
    this.author = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    // Doubles pair with writeDouble.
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
    // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and only 1
    // reads back as true.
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
    this.enabled = parcel.readByte() == 1;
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
    this.eventTimeRangeSource = (GraphQLEventTimeRange) parcel.readValue(GraphQLEventTimeRange.class.getClassLoader());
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
    // The id is read as a plain string at its position in the sequence.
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
    // Ints pair with writeInt.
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
    // A nested node travels through readValue like the other models, using GraphQLNode's class
    // loader.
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
    // The enum list travels through writeList and readArrayList like the model lists, element by
    // element through Parcel's generic value encoding.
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
    this.primaryImageSource = (GraphQLStoryAttachment) parcel.readValue(GraphQLStoryAttachment.class.getClassLoader());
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
    this.renderInfo = (GraphQLRenderInfo) parcel.readValue(GraphQLRenderInfo.class.getClassLoader());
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
    this.secondaryImageSource = (GraphQLStoryAttachment) parcel.readValue(GraphQLStoryAttachment.class.getClassLoader());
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
    this.sportsMatchData = (GraphQLSportsDataMatchData) parcel.readValue(GraphQLSportsDataMatchData.class.getClassLoader());
    this.spotlightLocalsSnippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.squareLogo = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.standaloneUrlString = parcel.readString();
    this.starRating = (GraphQLRating) parcel.readValue(GraphQLRating.class.getClassLoader());
    this.storiesAbout = (GraphQLStoriesAboutPageConnection) parcel.readValue(GraphQLStoriesAboutPageConnection.class.getClassLoader());
    this.storiesAtChildPages = (GraphQLStoriesAtChildPagesConnection) parcel.readValue(GraphQLStoriesAtChildPagesConnection.class.getClassLoader());
    this.story = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.structuredName = (GraphQLName) parcel.readValue(GraphQLName.class.getClassLoader());
    // The second enum list, read the same way as pagePaymentOptions.
    this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollectionStyle.class.getClassLoader()));
    this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
    this.subscribers = (GraphQLSubscribersConnection) parcel.readValue(GraphQLSubscribersConnection.class.getClassLoader());
    this.subscriptions = (GraphQLSubscriptionsConnection) parcel.readValue(GraphQLSubscriptionsConnection.class.getClassLoader());
    this.substories = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStory.class.getClassLoader()));
    // The count comes back on its own, after the substories list.
    this.substoryCount = parcel.readInt();
    this.subtitle = parcel.readString();
    this.subtitleSource = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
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
    this.titleSource = (GraphQLNode) parcel.readValue(GraphQLNode.class.getClassLoader());
    this.to = (GraphQLProfile) parcel.readValue(GraphQLProfile.class.getClassLoader());
    this.topHeadlineObject = (GraphQLNode) parcel.readValue(GraphQLNode.class.getClassLoader());
    this.topLevelComments = (GraphQLTopLevelCommentsConnection) parcel.readValue(GraphQLTopLevelCommentsConnection.class.getClassLoader());
    this.topicsContext = (GraphQLStoryTopicsContext) parcel.readValue(GraphQLStoryTopicsContext.class.getClassLoader());
    this.tracking = parcel.readString();
    this.treehouseheaderCoverPhoto = (GraphQLFocusedPhoto) parcel.readValue(GraphQLFocusedPhoto.class.getClassLoader());
    this.trendingTopicData = (GraphQLTrendingTopicData) parcel.readValue(GraphQLTrendingTopicData.class.getClassLoader());
    this.trendingTopicName = parcel.readString();
    this.underlyingAdminCreator = (GraphQLProfile) parcel.readValue(GraphQLProfile.class.getClassLoader());
    this.urlString = parcel.readString();
    this.urls = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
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
    this.visibilitySentence = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.websitesString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.with = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
    this.workProject = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.year = parcel.readInt();
    this.yearOverview = (GraphQLTimelineYearOverview) parcel.readValue(GraphQLTimelineYearOverview.class.getClassLoader());
    // objectType comes back as a whole object through readValue, unlike the flat buffer, which
    // keeps only its name.
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes in exactly the order the Parcel constructor reads. Adding a field to one side only
    // would shift every read after it.
    parcel.writeValue(this.about);
    // writeList writes the list size and then each element through Parcel's generic value
    // encoding.
    parcel.writeList(this.actionLinks);
    parcel.writeList(this.actions);
    // writeString accepts null, which readString returns as null.
    parcel.writeString(this.activitySuggestedPrivacy);
    parcel.writeList(this.actors);
    // Longs are written with writeLong.
    parcel.writeLong(this.addedTime);
    parcel.writeValue(this.address);
    parcel.writeValue(this.adminDisplayPreference);
    parcel.writeValue(this.adminInfo);
    parcel.writeValue(this.album);
    parcel.writeValue(this.albumCoverPhoto);
    // Enums go in as Serializable, matching readSerializable on the other side.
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
    parcel.writeList(this.appCollectionItems);
    parcel.writeList(this.appCollections);
    parcel.writeValue(this.application);
    parcel.writeList(this.attachedActionLinks);
    parcel.writeValue(this.attachedStory);
    parcel.writeList(this.attachments);
    parcel.writeList(this.attribution);
    parcel.writeValue(this.author);
    // Doubles are written with writeDouble.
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
    // Each boolean becomes one byte, 1 for true and 0 for false.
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
    parcel.writeByte((byte) (this.enabled ? 1 : 0));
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
    parcel.writeValue(this.eventTimeRangeSource);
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
    // The id is written as a plain string.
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
    // Ints are written with writeInt.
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
    // The enum list is written with writeList like the model lists.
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
    parcel.writeValue(this.primaryImageSource);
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
    parcel.writeValue(this.renderInfo);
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
    parcel.writeValue(this.secondaryImageSource);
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
    parcel.writeValue(this.sportsMatchData);
    parcel.writeList(this.spotlightLocalsSnippets);
    parcel.writeValue(this.squareLogo);
    parcel.writeString(this.standaloneUrlString);
    parcel.writeValue(this.starRating);
    parcel.writeValue(this.storiesAbout);
    parcel.writeValue(this.storiesAtChildPages);
    parcel.writeValue(this.story);
    parcel.writeValue(this.structuredName);
    parcel.writeList(this.styleList);
    parcel.writeSerializable(this.subscribeStatus);
    parcel.writeValue(this.subscribers);
    parcel.writeValue(this.subscriptions);
    parcel.writeList(this.substories);
    // The count is written separately from the substories list above it.
    parcel.writeInt(this.substoryCount);
    parcel.writeString(this.subtitle);
    parcel.writeValue(this.subtitleSource);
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
    parcel.writeValue(this.titleSource);
    parcel.writeValue(this.to);
    parcel.writeValue(this.topHeadlineObject);
    parcel.writeValue(this.topLevelComments);
    parcel.writeValue(this.topicsContext);
    parcel.writeString(this.tracking);
    parcel.writeValue(this.treehouseheaderCoverPhoto);
    parcel.writeValue(this.trendingTopicData);
    parcel.writeString(this.trendingTopicName);
    parcel.writeValue(this.underlyingAdminCreator);
    parcel.writeString(this.urlString);
    parcel.writeList(this.urls);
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
    parcel.writeValue(this.visibilitySentence);
    parcel.writeList(this.websitesString);
    parcel.writeList(this.with);
    parcel.writeValue(this.workProject);
    parcel.writeInt(this.year);
    parcel.writeValue(this.yearOverview);
    // The last value written, matching the last read in the Parcel constructor.
    parcel.writeValue(this.objectType);
  }

  /**
   * Android reads this static CREATOR field to rebuild nodes from a Parcel; it delegates to
   * GeneratedGraphQLNode$1, which constructs a GraphQLNode.
   */
  public static final Parcelable.Creator<GraphQLNode> CREATOR = new GeneratedGraphQLNode$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLNode(GeneratedGraphQLNode$Builder builder) {
    // Single references are copied as they are, nulls included.
    this.about = builder.about;
    // The explicit type argument on ImmutableList.of() lets both branches of the conditional have
    // the same element type.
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
    // Enum fields are copied without orUnset, so a null in the builder becomes a null here instead
    // of the UNSET sentinel.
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
    // Not read from the builder; it is always empty here, while appCollections on the next line is
    // copied.
    this.appCollectionItems = ImmutableList.of();
    this.appCollections = builder.appCollections == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.appCollections;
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
    // Always false on a builder-made node, whatever the builder holds.
    this.enabled = false;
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
    // Always null on a builder-made node.
    this.eventTimeRangeSource = null;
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
    // Always null on a builder-made node.
    this.haveCollections = null;
    this.hideableToken = builder.hideableToken;
    this.hours = builder.hours == null ? ImmutableList.<GraphQLTimeRange>of() : builder.hours;
    this.hugePictureUrl = builder.hugePictureUrl;
    this.icon = builder.icon;
    this.iconImage = builder.iconImage;
    // The id comes from the builder's nodeId, not from a field named id.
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
    // Always null on a builder-made node.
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
    // Always null on a builder-made node.
    this.primaryImageSource = null;
    this.primaryObjectNode = builder.primaryObjectNode;
    this.privacyScope = builder.privacyScope;
    this.privacyUrlString = builder.privacyUrlString;
    this.profilePhoto = builder.profilePhoto;
    this.profilePicture = builder.profilePicture;
    this.profilePictureHighRes = builder.profilePictureHighRes;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    this.promotionInfo = builder.promotionInfo;
    // Always the UNSET sentinel on a builder-made node, not the builder's value.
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
    // Always null on a builder-made node.
    this.renderInfo = null;
    this.renderModes = builder.renderModes == null ? ImmutableList.<String>of() : builder.renderModes;
    this.reportInfo = builder.reportInfo;
    this.representedProfile = builder.representedProfile;
    this.requestableFields = builder.requestableFields;
    this.roles = builder.roles;
    // Always null on a builder-made node.
    this.saveCollection = null;
    this.saveInfo = builder.saveInfo;
    this.savedCollection = builder.savedCollection;
    this.school = builder.school;
    this.schoolClass = builder.schoolClass;
    this.screenshotsAndroid = builder.screenshotsAndroid == null ? ImmutableList.<GraphQLImage>of() : builder.screenshotsAndroid;
    this.screenshotsMobileWeb = builder.screenshotsMobileWeb == null ? ImmutableList.<GraphQLImage>of() : builder.screenshotsMobileWeb;
    this.secondaryActions = builder.secondaryActions == null ? ImmutableList.<GraphQLStoryActionLink>of() : builder.secondaryActions;
    // Always null on a builder-made node.
    this.secondaryImageSource = null;
    this.sectionType = builder.sectionType;
    this.seenBy = builder.seenBy;
    this.seenState = builder.seenState;
    this.senderMustPrepay = builder.senderMustPrepay;
    this.setItems = builder.setItems;
    // Always null on a builder-made node.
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
    // Always null on a builder-made node.
    this.sportsMatchData = null;
    this.spotlightLocalsSnippets = builder.spotlightLocalsSnippets == null ? ImmutableList.<String>of() : builder.spotlightLocalsSnippets;
    this.squareLogo = builder.squareLogo;
    this.standaloneUrlString = builder.standaloneUrlString;
    // Always null on a builder-made node.
    this.starRating = null;
    // Always null on a builder-made node.
    this.storiesAbout = null;
    this.storiesAtChildPages = builder.storiesAtChildPages;
    // Always null on a builder-made node.
    this.story = null;
    this.structuredName = builder.structuredName;
    this.styleList = builder.styleList == null ? ImmutableList.<GraphQLTimelineAppCollectionStyle>of() : builder.styleList;
    this.subscribeStatus = builder.subscribeStatus;
    // subscribers and subscriptions on the next line are both set to null without reading the
    // builder.
    this.subscribers = null;
    this.subscriptions = null;
    this.substories = builder.substories == null ? ImmutableList.<GraphQLStory>of() : builder.substories;
    // The count is copied as is; nothing checks it against the substories list above.
    this.substoryCount = builder.substoryCount;
    // subtitle and subtitleSource on the next line are both null on a builder-made node.
    this.subtitle = null;
    this.subtitleSource = null;
    this.suffix = builder.suffix;
    this.suggestedPlace = builder.suggestedPlace;
    this.suggestions = builder.suggestions;
    this.suggestionsSearchResults = builder.suggestionsSearchResults;
    this.summary = builder.summary;
    this.superCategoryType = builder.superCategoryType;
    // Always null on a builder-made node.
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
    // Always null on a builder-made node.
    this.timelineNavAppSections = null;
    this.timelinePinnedUnit = builder.timelinePinnedUnit;
    this.timelineSections = builder.timelineSections;
    this.timelineStories = builder.timelineStories;
    this.title = builder.title;
    // titleSource here and topHeadlineObject two lines down are both null on a builder-made node.
    this.titleSource = null;
    this.to = builder.to;
    this.topHeadlineObject = null;
    this.topLevelComments = builder.topLevelComments;
    this.topicsContext = builder.topicsContext;
    this.tracking = builder.tracking;
    this.treehouseheaderCoverPhoto = builder.treehouseheaderCoverPhoto;
    // Both trending topic fields are null on a builder-made node.
    this.trendingTopicData = null;
    this.trendingTopicName = null;
    this.underlyingAdminCreator = builder.underlyingAdminCreator;
    this.urlString = builder.urlString;
    // Always empty on a builder-made node; the builder is not consulted.
    this.urls = ImmutableList.of();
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
    // Always null on a builder-made node.
    this.visibilitySentence = null;
    this.websitesString = builder.websitesString == null ? ImmutableList.<String>of() : builder.websitesString;
    this.with = builder.with == null ? ImmutableList.<GraphQLProfile>of() : builder.with;
    this.workProject = builder.workProject;
    this.year = builder.year;
    this.yearOverview = builder.yearOverview;
    // objectType is copied as is, so a builder without one leaves getModelObjectType reporting
    // Unknown.
    this.objectType = builder.objectType;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so a null child is skipped by the same test that skips strings
    // and enums.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * Skips a null list; each element is passed to visitChild, so nulls and non-model elements
   * inside the list are skipped as well.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * Returns unset when value is null and value otherwise; for example, a null enum from getEnum
   * becomes the UNSET constant, and a non-null one comes back unchanged.
   */
  private static <T> T orUnset(@Nullable T value, T unset) {
    return value == null ? unset : value;
  }

  /**
   * Erasure makes the cast to T unchecked, so the original checked exception is thrown unwrapped.
   * The RuntimeException return type lets callers write throw rethrow(e), and the method never
   * returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
