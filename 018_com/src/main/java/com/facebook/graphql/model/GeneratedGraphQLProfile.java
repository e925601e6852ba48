/*
 * Holds one GraphQL profile record and moves it between JSON-bound fields, Android parcels,
 * visitor walks and builder construction. Values enter through one of three constructors: the
 * no-argument one, which seeds empty lists, unset enum sentinels, zeros and nulls; the Parcel one,
 * reached through CREATOR; and the builder one, which swaps null lists for empty ones.
 * writeToParcel and the Parcel constructor must stay in lockstep, because the parcel is a plain
 * positional stream with no field names in it. accept gives the visitor this node and then each
 * non-null nested model in field order, and always ends with afterVisitModel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Abstract base whose data lives in public fields tagged with JSON keys, so values are set by
 * direct assignment rather than setters, and only some of the fields have getters. The instances
 * that CREATOR and the builder produce are GraphQLProfile objects.
 */
public abstract class GeneratedGraphQLProfile implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * Android finds this public static CREATOR field when it rebuilds a parceled object. It produces
   * GraphQLProfile rather than this abstract type.
   */
  public static final Parcelable.Creator<GraphQLProfile> CREATOR = new Parcelable.Creator<GraphQLProfile>() {

      @Override
      public GraphQLProfile createFromParcel(Parcel source) {
        // Reading starts at the parcel's current position, so the parcel must sit exactly where
        // writeToParcel began writing this object.
        return new GraphQLProfile(source);
      }

      @Override
      public GraphQLProfile[] newArray(int size) {
        // Lets the platform allocate typed arrays; for example, size 3 gives an array of three
        // null slots, to be filled later.
        return new GraphQLProfile[size];
      }
    };

  @JsonProperty("action_text")
  @Nullable
  public String actionText;

  @JsonProperty("address")
  @Nullable
  public GraphQLStreetAddress address;

  @JsonProperty("all_phones")
  @Nullable
  public ImmutableList<GraphQLPhone> allPhones;

  @JsonProperty("alternate_name")
  @Nullable
  public String alternateName;

  @JsonProperty("android_app_config")
  @Nullable
  public GraphQLAndroidAppConfig androidAppConfig;

  @JsonProperty("android_store_url")
  @Nullable
  public String androidStoreUrlString;

  /**
   * Primitive double, so it can't be null; the no-argument constructor sets 0.0, and a zero rating
   * and an unset one then hold the same value.
   */
  @Deprecated
  @JsonProperty("average_star_rating")
  public double averageStarRating;

  @JsonProperty("best_description")
  @Nullable
  public GraphQLTextWithEntities bestDescription;

  @JsonProperty("bio_text")
  @Nullable
  public GraphQLTextWithEntities bioText;

  @JsonProperty("bylines")
  @Nullable
  public ImmutableList<GraphQLBylineFragment> bylines;

  /**
   * Boolean flags like this one travel through the parcel as a single byte each, 1 for true and 0
   * for false.
   */
  @JsonProperty("can_viewer_message")
  public boolean canViewerMessage;

  @JsonProperty("can_viewer_poke")
  public boolean canViewerPoke;

  @JsonProperty("can_viewer_post")
  public boolean canViewerPost;

  @JsonProperty("category_names")
  @Nullable
  public ImmutableList<String> categoryNames;

  /**
   * The no-argument constructor and a new builder both start this field at
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so a profile with no known category reads as that sentinel
   * and not as null.
   */
  @JsonProperty("category_type")
  public GraphQLPageCategoryType categoryType;

  @JsonProperty("code")
  @Nullable
  public String code;

  @JsonProperty("cover_photo")
  @Nullable
  public GraphQLFocusedPhoto coverPhoto;

  @JsonProperty("does_viewer_like")
  public boolean doesViewerLike;

  @JsonProperty("email_addresses")
  @Nullable
  public ImmutableList<String> emailAddresses;

  @JsonProperty("facepile_large")
  @Nullable
  public GraphQLImage facepileLarge;

  @JsonProperty("facepile_single")
  @Nullable
  public GraphQLImage facepileSingle;

  @JsonProperty("facepile_small")
  @Nullable
  public GraphQLImage facepileSmall;

  @JsonProperty("feedback")
  @Nullable
  public GraphQLFeedback feedback;

  @JsonProperty("friends_who_like")
  @Nullable
  public GraphQLFriendsWhoLikeConnection friendsWhoLike;

  @JsonProperty("friendship_status")
  public GraphQLFriendshipStatus friendshipStatus;

  @JsonProperty("global_usage_summary_sentence")
  @Nullable
  public GraphQLTextWithEntities globalUsageSummarySentence;

  @JsonProperty("group_members")
  @Nullable
  public GraphQLGroupMembersConnection groupMembers;

  /**
   * getStableId returns this same field too, so a change to how id is filled also changes the
   * node's persistable identity.
   */
  @JsonProperty("id")
  @Nullable
  public String id;

  @JsonProperty("is_messenger_user")
  public boolean isMessengerUser;

  @JsonProperty("is_playable")
  public boolean isPlayable;

  @JsonProperty("is_verified")
  public boolean isVerified;

  @JsonProperty("is_viewer_friend")
  public boolean isViewerFriend;

  @JsonProperty("is_work_user")
  public boolean isWorkUser;

  @JsonProperty("location")
  @Nullable
  public GraphQLLocation location;

  @JsonProperty("mutual_friends")
  @Nullable
  public GraphQLMutualFriendsConnection mutualFriends;

  @JsonProperty("name")
  @Nullable
  public String name;

  @JsonProperty("open_graph_composer_preview")
  @Nullable
  public GraphQLStoryAttachment openGraphComposerPreview;

  @JsonProperty("page")
  @Nullable
  public GraphQLPage page;

  @JsonProperty("page_likers")
  @Nullable
  public GraphQLPageLikersConnection pageLikers;

  @JsonProperty("page_visits")
  @Nullable
  public GraphQLPageVisitsConnection pageVisits;

  @JsonProperty("playable_url")
  @Nullable
  public String playableUrlString;

  @JsonProperty("posted_item_privacy_scope")
  @Nullable
  public GraphQLPrivacyScope postedItemPrivacyScope;

  @JsonProperty("preliminary_profile_picture")
  @Nullable
  public GraphQLImage preliminaryProfilePicture;

  @JsonProperty("profile_image_large")
  @Nullable
  public GraphQLImage profileImageLarge;

  @JsonProperty("profile_image_small")
  @Nullable
  public GraphQLImage profileImageSmall;

  @JsonProperty("profile_photo")
  @Nullable
  public GraphQLPhoto profilePhoto;

  @JsonProperty("profile_picture")
  @Nullable
  public GraphQLImage profilePicture;

  @JsonProperty("profile_picture_is_silhouette")
  public boolean profilePictureIsSilhouette;

  @JsonProperty("rating_privacy_options")
  @Nullable
  public GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;

  @JsonProperty("related_article_title")
  @Nullable
  public String relatedArticleTitle;

  @JsonProperty("requestable_fields")
  @Nullable
  public GraphQLInfoRequestFieldsConnection requestableFields;

  @JsonProperty("short_category_names")
  @Nullable
  public ImmutableList<String> shortCategoryNames;

  @JsonProperty("social_context")
  @Nullable
  public GraphQLTextWithEntities socialContext;

  @JsonProperty("social_usage_summary_sentence")
  @Nullable
  public GraphQLTextWithEntities socialUsageSummarySentence;

  @JsonProperty("structured_name")
  @Nullable
  public GraphQLName structuredName;

  @JsonProperty("structured_names")
  @Nullable
  public ImmutableList<GraphQLName> structuredNames;

  @JsonProperty("subscribe_status")
  public GraphQLSubscribeStatus subscribeStatus;

  @JsonProperty("timeline_context_items")
  @Nullable
  public GraphQLTimelineContextListItemsConnection timelineContextItems;

  @JsonProperty("url")
  @Nullable
  public String urlString;

  /**
   * Written and read as a raw double in the parcel; the no-argument constructor starts it at 0.0.
   */
  @JsonProperty("viewer_affinity")
  public double viewerAffinity;

  @JsonProperty("viewer_join_state")
  public GraphQLGroupJoinState viewerJoinState;

  @JsonProperty("websites")
  @Nullable
  public ImmutableList<String> websitesString;

  /**
   * The four enum fields above go through the parcel with writeSerializable, but this one goes
   * through writeParcelable, and it starts as null instead of at a sentinel.
   */
  @JsonProperty("__type__")
  @Nullable
  public GraphQLObjectType objectType;

  @Nullable
  private GraphQLApplication application = null;

  @Nullable
  private GraphQLContact contact = null;

  @Nullable
  private GraphQLEvent event = null;

  @Nullable
  private GraphQLGroup group = null;

  @Nullable
  private GraphQLHashtag hashtag = null;

  @Nullable
  private GraphQLOpenGraphObject openGraphObject = null;

  @Nullable
  private GraphQLPage pageTarget = null;

  @Nullable
  private GraphQLVideo video = null;

  @Nullable
  private GraphQLUser user = null;

  @Nullable
  private GraphQLCarrierUpsellPromotion carrierUpsellPromotion = null;
  /**
   * Getters return the stored reference as is. accept reads children through these getters and not
   * through the fields, so an override of a getter in a subclass changes what accept visits.
   */
  @Nullable
  public GraphQLStreetAddress getAddress() {
    return this.address;
  }

  @Nullable
  public ImmutableList<GraphQLPhone> getAllPhones() {
    return this.allPhones;
  }

  @Nullable
  public GraphQLAndroidAppConfig getAndroidAppConfig() {
    return this.androidAppConfig;
  }

  @Nullable
  public GraphQLTextWithEntities getBestDescription() {
    return this.bestDescription;
  }

  @Nullable
  public GraphQLTextWithEntities getBioText() {
    return this.bioText;
  }

  @Nullable
  public ImmutableList<GraphQLBylineFragment> getBylines() {
    return this.bylines;
  }

  @Nullable
  public GraphQLFocusedPhoto getCoverPhoto() {
    return this.coverPhoto;
  }

  @Nullable
  public GraphQLImage getFacepileLarge() {
    return this.facepileLarge;
  }

  @Nullable
  public GraphQLImage getFacepileSingle() {
    return this.facepileSingle;
  }

  @Nullable
  public GraphQLImage getFacepileSmall() {
    return this.facepileSmall;
  }

  @Nullable
  public GraphQLFeedback getFeedback() {
    return this.feedback;
  }

  @Nullable
  public GraphQLFriendsWhoLikeConnection getFriendsWhoLike() {
    return this.friendsWhoLike;
  }

  @Nullable
  public GraphQLTextWithEntities getGlobalUsageSummarySentence() {
    return this.globalUsageSummarySentence;
  }

  @Nullable
  public GraphQLGroupMembersConnection getGroupMembers() {
    return this.groupMembers;
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  /**
   * Returns the raw primitive, so there is no null case: false unless the flag was set.
   */
  public boolean getIsPlayable() {
    return this.isPlayable;
  }

  @Nullable
  public String getPlayableUrlString() {
    return this.playableUrlString;
  }

  @Nullable
  public String getUrlString() {
    return this.urlString;
  }

  public boolean isVerified() {
    return this.isVerified;
  }

  @Nullable
  public GraphQLLocation getLocation() {
    return this.location;
  }

  @Nullable
  public GraphQLMutualFriendsConnection getMutualFriends() {
    return this.mutualFriends;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public GraphQLStoryAttachment getOpenGraphComposerPreview() {
    return this.openGraphComposerPreview;
  }

  @Nullable
  public GraphQLPage getPage() {
    return this.page;
  }

  @Nullable
  public GraphQLPageLikersConnection getPageLikers() {
    return this.pageLikers;
  }

  @Nullable
  public GraphQLPageVisitsConnection getPageVisits() {
    return this.pageVisits;
  }

  @Nullable
  public GraphQLPrivacyScope getPostedItemPrivacyScope() {
    return this.postedItemPrivacyScope;
  }

  @Nullable
  public GraphQLImage getPreliminaryProfilePicture() {
    return this.preliminaryProfilePicture;
  }

  @Nullable
  public GraphQLImage getProfileImageLarge() {
    return this.profileImageLarge;
  }

  @Nullable
  public GraphQLImage getProfileImageSmall() {
    return this.profileImageSmall;
  }

  @Nullable
  public GraphQLPhoto getProfilePhoto() {
    return this.profilePhoto;
  }

  @Nullable
  public GraphQLImage getProfilePicture() {
    return this.profilePicture;
  }

  @Nullable
  public GraphQLPrivacyOptionsOGRatingConnection getRatingPrivacyOptions() {
    return this.ratingPrivacyOptions;
  }

  @Nullable
  public GraphQLInfoRequestFieldsConnection getRequestableFields() {
    return this.requestableFields;
  }

  @Nullable
  public GraphQLTextWithEntities getSocialContext() {
    return this.socialContext;
  }

  @Nullable
  public GraphQLTextWithEntities getSocialUsageSummarySentence() {
    return this.socialUsageSummarySentence;
  }

  @Nullable
  public GraphQLName getStructuredName() {
    return this.structuredName;
  }

  @Nullable
  public ImmutableList<GraphQLName> getStructuredNames() {
    return this.structuredNames;
  }

  @Nullable
  public GraphQLTimelineContextListItemsConnection getTimelineContextItems() {
    return this.timelineContextItems;
  }

  /**
   * Shares the id field with getId, so two profiles with equal ids have the same stable id, and a
   * profile with no id returns null here.
   */
  @Nullable
  public String getStableId() {
    return this.id;
  }


  /**
   * Returns the deserializer's static map, the same object for every profile instance, not a map
   * built for each one.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLProfileDeserializer.jsonFields;
  }

  /**
   * Always reports Profile, whatever the objectType field read from __type__ holds;
   * getGraphqlObjectType returns that field.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Profile;
  }

  /** The type read from __type__, or null when the JSON or parcel held none. */
  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return this.objectType;
  }

  /**
   * If visitModel returns true, the walk goes down into 33 nested model fields in declaration
   * order, 3 of them lists that are walked element by element. Strings, flags, numbers, enums and
   * string lists are not visited. For example, with only address and a two-phone allPhones set,
   * the calls are visitModel(this), address.accept, phone 1 accept, phone 2 accept, then
   * afterVisitModel(this).
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A false result skips every child, but the call still reaches afterVisitModel at the end, so
    // each visitModel call gets its matching exit call.
    if (visitor.visitModel(this)) {
      if (getAddress() != null) {
        getAddress().accept(visitor);
      }
      if (getAllPhones() != null) {
        // Elements are visited in list order; an empty list, the default from the constructors,
        // visits nothing. Guava ImmutableLists can't hold null elements, so each item can be
        // dereferenced.
        for (GraphQLVisitableModel item : getAllPhones()) {
          item.accept(visitor);
        }
      }
      if (getAndroidAppConfig() != null) {
        getAndroidAppConfig().accept(visitor);
      }
      if (getBestDescription() != null) {
        getBestDescription().accept(visitor);
      }
      if (getBioText() != null) {
        getBioText().accept(visitor);
      }
      if (getBylines() != null) {
        for (GraphQLVisitableModel item : getBylines()) {
          item.accept(visitor);
        }
      }
      if (getCoverPhoto() != null) {
        getCoverPhoto().accept(visitor);
      }
      if (getFacepileLarge() != null) {
        getFacepileLarge().accept(visitor);
      }
      if (getFacepileSingle() != null) {
        getFacepileSingle().accept(visitor);
      }
      if (getFacepileSmall() != null) {
        getFacepileSmall().accept(visitor);
      }
      if (getFeedback() != null) {
        getFeedback().accept(visitor);
      }
      if (getFriendsWhoLike() != null) {
        getFriendsWhoLike().accept(visitor);
      }
      if (getGlobalUsageSummarySentence() != null) {
        getGlobalUsageSummarySentence().accept(visitor);
      }
      if (getGroupMembers() != null) {
        getGroupMembers().accept(visitor);
      }
      if (getLocation() != null) {
        getLocation().accept(visitor);
      }
      if (getMutualFriends() != null) {
        getMutualFriends().accept(visitor);
      }
      if (getOpenGraphComposerPreview() != null) {
        getOpenGraphComposerPreview().accept(visitor);
      }
      if (getPage() != null) {
        getPage().accept(visitor);
      }
      if (getPageLikers() != null) {
        getPageLikers().accept(visitor);
      }
      if (getPageVisits() != null) {
        getPageVisits().accept(visitor);
      }
      if (getPostedItemPrivacyScope() != null) {
        getPostedItemPrivacyScope().accept(visitor);
      }
      if (getPreliminaryProfilePicture() != null) {
        getPreliminaryProfilePicture().accept(visitor);
      }
      if (getProfileImageLarge() != null) {
        getProfileImageLarge().accept(visitor);
      }
      if (getProfileImageSmall() != null) {
        getProfileImageSmall().accept(visitor);
      }
      if (getProfilePhoto() != null) {
        getProfilePhoto().accept(visitor);
      }
      if (getProfilePicture() != null) {
        getProfilePicture().accept(visitor);
      }
      if (getRatingPrivacyOptions() != null) {
        getRatingPrivacyOptions().accept(visitor);
      }
      if (getRequestableFields() != null) {
        getRequestableFields().accept(visitor);
      }
      if (getSocialContext() != null) {
        getSocialContext().accept(visitor);
      }
      if (getSocialUsageSummarySentence() != null) {
        getSocialUsageSummarySentence().accept(visitor);
      }
      if (getStructuredName() != null) {
        getStructuredName().accept(visitor);
      }
      if (getStructuredNames() != null) {
        for (GraphQLVisitableModel item : getStructuredNames()) {
          item.accept(visitor);
        }
      }
      if (getTimelineContextItems() != null) {
        getTimelineContextItems().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Sets every declared JSON field explicitly: the seven list fields to empty ImmutableLists, the
   * four enums other than objectType to their UNSET sentinels, doubles to 0.0, flags to false and
   * all other references to null. Code that fills fields later can therefore iterate lists without
   * a null check until something assigns null to them.
   */
  public GeneratedGraphQLProfile() {
    this.actionText = null;
    this.address = null;
    this.allPhones = ImmutableList.of();
    this.alternateName = null;
    this.androidAppConfig = null;
    this.androidStoreUrlString = null;
    this.averageStarRating = 0.0;
    this.bestDescription = null;
    this.bioText = null;
    this.bylines = ImmutableList.of();
    this.canViewerMessage = false;
    this.canViewerPoke = false;
    this.canViewerPost = false;
    this.categoryNames = ImmutableList.of();
    this.categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.code = null;
    this.coverPhoto = null;
    this.doesViewerLike = false;
    this.emailAddresses = ImmutableList.of();
    this.facepileLarge = null;
    this.facepileSingle = null;
    this.facepileSmall = null;
    this.feedback = null;
    this.friendsWhoLike = null;
    this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.globalUsageSummarySentence = null;
    this.groupMembers = null;
    this.id = null;
    this.isMessengerUser = false;
    this.isPlayable = false;
    this.isVerified = false;
    this.isViewerFriend = false;
    this.isWorkUser = false;
    this.location = null;
    this.mutualFriends = null;
    this.name = null;
    this.openGraphComposerPreview = null;
    this.page = null;
    this.pageLikers = null;
    this.pageVisits = null;
    this.playableUrlString = null;
    this.postedItemPrivacyScope = null;
    this.preliminaryProfilePicture = null;
    this.profileImageLarge = null;
    this.profileImageSmall = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePictureIsSilhouette = false;
    this.ratingPrivacyOptions = null;
    this.relatedArticleTitle = null;
    this.requestableFields = null;
    this.shortCategoryNames = ImmutableList.of();
    this.socialContext = null;
    this.socialUsageSummarySentence = null;
    this.structuredName = null;
    this.structuredNames = ImmutableList.of();
    this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.timelineContextItems = null;
    this.urlString = null;
    this.viewerAffinity = 0.0;
    this.viewerJoinState = GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.websitesString = ImmutableList.of();
    this.objectType = null;
  }

  /**
   * Shallow copy through Object.clone: the copy shares every nested model and list reference with
   * the original, so changing a nested object through one of them shows through the other, while
   * reassigning a field affects only one.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable t) {
      // The class implements Cloneable, so CloneNotSupportedException is not expected here;
      // whatever is caught is rethrown unchanged through sneakyThrow, not wrapped.
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. The parcel is positional, so a
   * missing, extra or swapped read shifts every later field and gives wrong values or a
   * ClassCastException on the casts.
   */
  protected GeneratedGraphQLProfile(Parcel parcel) {
    this.actionText = parcel.readString();
    // Each nested read passes the class loader of its own type so the parcel can create that type;
    // a null written by writeParcelable comes back as null.
    this.address = (GraphQLStreetAddress)parcel.readParcelable(GraphQLStreetAddress.class.getClassLoader());
    // readArrayList gives a mutable ArrayList, which ImmutableListHelper converts to fit the
    // ImmutableList field type.
    this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhone.class.getClassLoader()));
    this.alternateName = parcel.readString();
    this.androidAppConfig = (GraphQLAndroidAppConfig)parcel.readParcelable(GraphQLAndroidAppConfig.class.getClassLoader());
    this.androidStoreUrlString = parcel.readString();
    this.averageStarRating = parcel.readDouble();
    this.bestDescription = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.bioText = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.bylines = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLBylineFragment.class.getClassLoader()));
    // Only byte 1 reads as true and any other byte reads as false; writeToParcel writes only 1 or
    // 0.
    this.canViewerMessage = parcel.readByte() == 1;
    this.canViewerPoke = parcel.readByte() == 1;
    this.canViewerPost = parcel.readByte() == 1;
    this.categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    // Enums come back through readSerializable and are cast, so the cast fails if the stream has
    // got out of step by this point.
    this.categoryType = (GraphQLPageCategoryType)parcel.readSerializable();
    this.code = parcel.readString();
    this.coverPhoto = (GraphQLFocusedPhoto)parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    this.doesViewerLike = parcel.readByte() == 1;
    this.emailAddresses = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.facepileLarge = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSingle = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSmall = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.feedback = (GraphQLFeedback)parcel.readParcelable(GraphQLFeedback.class.getClassLoader());
    this.friendsWhoLike = (GraphQLFriendsWhoLikeConnection)parcel.readParcelable(GraphQLFriendsWhoLikeConnection.class.getClassLoader());
    this.friendshipStatus = (GraphQLFriendshipStatus)parcel.readSerializable();
    this.globalUsageSummarySentence = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.groupMembers = (GraphQLGroupMembersConnection)parcel.readParcelable(GraphQLGroupMembersConnection.class.getClassLoader());
    this.id = parcel.readString();
    this.isMessengerUser = parcel.readByte() == 1;
    this.isPlayable = parcel.readByte() == 1;
    this.isVerified = parcel.readByte() == 1;
    this.isViewerFriend = parcel.readByte() == 1;
    this.isWorkUser = parcel.readByte() == 1;
    this.location = (GraphQLLocation)parcel.readParcelable(GraphQLLocation.class.getClassLoader());
    this.mutualFriends = (GraphQLMutualFriendsConnection)parcel.readParcelable(GraphQLMutualFriendsConnection.class.getClassLoader());
    this.name = parcel.readString();
    this.openGraphComposerPreview = (GraphQLStoryAttachment)parcel.readParcelable(GraphQLStoryAttachment.class.getClassLoader());
    this.page = (GraphQLPage)parcel.readParcelable(GraphQLPage.class.getClassLoader());
    this.pageLikers = (GraphQLPageLikersConnection)parcel.readParcelable(GraphQLPageLikersConnection.class.getClassLoader());
    this.pageVisits = (GraphQLPageVisitsConnection)parcel.readParcelable(GraphQLPageVisitsConnection.class.getClassLoader());
    this.playableUrlString = parcel.readString();
    this.postedItemPrivacyScope = (GraphQLPrivacyScope)parcel.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    this.preliminaryProfilePicture = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.profileImageLarge = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.profileImageSmall = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePhoto = (GraphQLPhoto)parcel.readParcelable(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureIsSilhouette = parcel.readByte() == 1;
    this.ratingPrivacyOptions = (GraphQLPrivacyOptionsOGRatingConnection)parcel.readParcelable(GraphQLPrivacyOptionsOGRatingConnection.class.getClassLoader());
    this.relatedArticleTitle = parcel.readString();
    this.requestableFields = (GraphQLInfoRequestFieldsConnection)parcel.readParcelable(GraphQLInfoRequestFieldsConnection.class.getClassLoader());
    this.shortCategoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.socialContext = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialUsageSummarySentence = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.structuredName = (GraphQLName)parcel.readParcelable(GraphQLName.class.getClassLoader());
    this.structuredNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLName.class.getClassLoader()));
    this.subscribeStatus = (GraphQLSubscribeStatus)parcel.readSerializable();
    this.timelineContextItems = (GraphQLTimelineContextListItemsConnection)parcel.readParcelable(GraphQLTimelineContextListItemsConnection.class.getClassLoader());
    this.urlString = parcel.readString();
    this.viewerAffinity = parcel.readDouble();
    this.viewerJoinState = (GraphQLGroupJoinState)parcel.readSerializable();
    this.websitesString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    // The last read, matching the last write in writeToParcel; if fields are added after it, they
    // must be added to both methods.
    this.objectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  /**
   * 0 declares that the parcel holds no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in declaration order, which the Parcel constructor mirrors. To add a field,
   * put its write and its read at the same position in both methods. flags passes unchanged to
   * every nested parcelable.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.actionText);
    parcel.writeParcelable(this.address, flags);
    // writeList writes the size and then each element, so every element must be of a type the
    // parcel can write, like these phones or the strings in the string lists.
    parcel.writeList(this.allPhones);
    parcel.writeString(this.alternateName);
    parcel.writeParcelable(this.androidAppConfig, flags);
    parcel.writeString(this.androidStoreUrlString);
    parcel.writeDouble(this.averageStarRating);
    parcel.writeParcelable(this.bestDescription, flags);
    parcel.writeParcelable(this.bioText, flags);
    parcel.writeList(this.bylines);
    // For example, canViewerMessage true and canViewerPoke false write byte 1 and then byte 0.
    parcel.writeByte((byte)(this.canViewerMessage ? 1 : 0));
    parcel.writeByte((byte)(this.canViewerPoke ? 1 : 0));
    parcel.writeByte((byte)(this.canViewerPost ? 1 : 0));
    parcel.writeList(this.categoryNames);
    // Written with writeSerializable to match readSerializable in the Parcel constructor;
    // switching one side to another Parcel method would break the round trip.
    parcel.writeSerializable(this.categoryType);
    parcel.writeString(this.code);
    parcel.writeParcelable(this.coverPhoto, flags);
    parcel.writeByte((byte)(this.doesViewerLike ? 1 : 0));
    parcel.writeList(this.emailAddresses);
    parcel.writeParcelable(this.facepileLarge, flags);
    parcel.writeParcelable(this.facepileSingle, flags);
    parcel.writeParcelable(this.facepileSmall, flags);
    parcel.writeParcelable(this.feedback, flags);
    parcel.writeParcelable(this.friendsWhoLike, flags);
    parcel.writeSerializable(this.friendshipStatus);
    parcel.writeParcelable(this.globalUsageSummarySentence, flags);
    parcel.writeParcelable(this.groupMembers, flags);
    parcel.writeString(this.id);
    parcel.writeByte((byte)(this.isMessengerUser ? 1 : 0));
    parcel.writeByte((byte)(this.isPlayable ? 1 : 0));
    parcel.writeByte((byte)(this.isVerified ? 1 : 0));
    parcel.writeByte((byte)(this.isViewerFriend ? 1 : 0));
    parcel.writeByte((byte)(this.isWorkUser ? 1 : 0));
    parcel.writeParcelable(this.location, flags);
    parcel.writeParcelable(this.mutualFriends, flags);
    parcel.writeString(this.name);
    parcel.writeParcelable(this.openGraphComposerPreview, flags);
    parcel.writeParcelable(this.page, flags);
    parcel.writeParcelable(this.pageLikers, flags);
    parcel.writeParcelable(this.pageVisits, flags);
    parcel.writeString(this.playableUrlString);
    parcel.writeParcelable(this.postedItemPrivacyScope, flags);
    parcel.writeParcelable(this.preliminaryProfilePicture, flags);
    parcel.writeParcelable(this.profileImageLarge, flags);
    parcel.writeParcelable(this.profileImageSmall, flags);
    parcel.writeParcelable(this.profilePhoto, flags);
    parcel.writeParcelable(this.profilePicture, flags);
    parcel.writeByte((byte)(this.profilePictureIsSilhouette ? 1 : 0));
    parcel.writeParcelable(this.ratingPrivacyOptions, flags);
    parcel.writeString(this.relatedArticleTitle);
    parcel.writeParcelable(this.requestableFields, flags);
    parcel.writeList(this.shortCategoryNames);
    parcel.writeParcelable(this.socialContext, flags);
    parcel.writeParcelable(this.socialUsageSummarySentence, flags);
    parcel.writeParcelable(this.structuredName, flags);
    parcel.writeList(this.structuredNames);
    parcel.writeSerializable(this.subscribeStatus);
    parcel.writeParcelable(this.timelineContextItems, flags);
    parcel.writeString(this.urlString);
    parcel.writeDouble(this.viewerAffinity);
    parcel.writeSerializable(this.viewerJoinState);
    parcel.writeList(this.websitesString);
    parcel.writeParcelable(this.objectType, flags);
  }

  /**
   * Copies builder fields one to one, except the seven list fields: a null list in the builder
   * becomes an empty ImmutableList. A non-null list is kept as the same reference and not copied.
   * Enums and objectType are copied as given, so a null set on the builder stays null.
   */
  protected GeneratedGraphQLProfile(GeneratedGraphQLProfile$Builder builder) {
    this.actionText = builder.actionText;
    this.address = builder.address;
    // For example, a builder that never set allPhones holds null, and the profile gets an empty
    // list of size 0; a builder list of two phones is stored as that same list.
    if (builder.allPhones == null) { this.allPhones = ImmutableList.of(); }
    else { this.allPhones = builder.allPhones; }
    this.alternateName = builder.alternateName;
    this.androidAppConfig = builder.androidAppConfig;
    this.androidStoreUrlString = builder.androidStoreUrlString;
    this.averageStarRating = builder.averageStarRating;
    this.bestDescription = builder.bestDescription;
    this.bioText = builder.bioText;
    if (builder.bylines == null) { this.bylines = ImmutableList.of(); }
    else { this.bylines = builder.bylines; }
    this.canViewerMessage = builder.canViewerMessage;
    this.canViewerPoke = builder.canViewerPoke;
    this.canViewerPost = builder.canViewerPost;
    if (builder.categoryNames == null) { this.categoryNames = ImmutableList.of(); }
    else { this.categoryNames = builder.categoryNames; }
    this.categoryType = builder.categoryType;
    this.code = builder.code;
    this.coverPhoto = builder.coverPhoto;
    this.doesViewerLike = builder.doesViewerLike;
    if (builder.emailAddresses == null) { this.emailAddresses = ImmutableList.of(); }
    else { this.emailAddresses = builder.emailAddresses; }
    this.facepileLarge = builder.facepileLarge;
    this.facepileSingle = builder.facepileSingle;
    this.facepileSmall = builder.facepileSmall;
    this.feedback = builder.feedback;
    this.friendsWhoLike = builder.friendsWhoLike;
    this.friendshipStatus = builder.friendshipStatus;
    this.globalUsageSummarySentence = builder.globalUsageSummarySentence;
    this.groupMembers = builder.groupMembers;
    this.id = builder.id;
    this.isMessengerUser = builder.isMessengerUser;
    this.isPlayable = builder.isPlayable;
    this.isVerified = builder.isVerified;
    this.isViewerFriend = builder.isViewerFriend;
    this.isWorkUser = builder.isWorkUser;
    this.location = builder.location;
    this.mutualFriends = builder.mutualFriends;
    this.name = builder.name;
    this.openGraphComposerPreview = builder.openGraphComposerPreview;
    this.page = builder.page;
    this.pageLikers = builder.pageLikers;
    this.pageVisits = builder.pageVisits;
    this.playableUrlString = builder.playableUrlString;
    this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
    this.preliminaryProfilePicture = builder.preliminaryProfilePicture;
    this.profileImageLarge = builder.profileImageLarge;
    this.profileImageSmall = builder.profileImageSmall;
    this.profilePhoto = builder.profilePhoto;
    this.profilePicture = builder.profilePicture;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    this.ratingPrivacyOptions = builder.ratingPrivacyOptions;
    this.relatedArticleTitle = builder.relatedArticleTitle;
    this.requestableFields = builder.requestableFields;
    if (builder.shortCategoryNames == null) { this.shortCategoryNames = ImmutableList.of(); }
    else { this.shortCategoryNames = builder.shortCategoryNames; }
    this.socialContext = builder.socialContext;
    this.socialUsageSummarySentence = builder.socialUsageSummarySentence;
    this.structuredName = builder.structuredName;
    if (builder.structuredNames == null) { this.structuredNames = ImmutableList.of(); }
    else { this.structuredNames = builder.structuredNames; }
    this.subscribeStatus = builder.subscribeStatus;
    this.timelineContextItems = builder.timelineContextItems;
    this.urlString = builder.urlString;
    this.viewerAffinity = builder.viewerAffinity;
    this.viewerJoinState = builder.viewerJoinState;
    if (builder.websitesString == null) { this.websitesString = ImmutableList.of(); }
    else { this.websitesString = builder.websitesString; }
    // A builder that never called setObjectType gives a null objectType here, so
    // getGraphqlObjectType returns null for that profile.
    this.objectType = builder.objectType;
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets clone write throw sneakyThrow(t) and satisfy the compiler,
    // but the method never returns normally.
    throw (T) thrown;
  }
}
