/*
 * Holds a profile's values in final fields, each mapped to a JSON key by its @JsonProperty, and
 * fills them in one of three ways: a no-arg constructor that sets empty defaults, a constructor
 * that copies a GeneratedGraphQLProfile$Builder's values, and a constructor that reads an Android
 * Parcel. writeToParcel and the Parcel constructor must agree exactly on field order and encoding,
 * because a Parcel stores bare values with no names. CREATOR lets Android rebuild GraphQLProfile
 * objects from a Parcel. The only state that changes after construction is a group of cache
 * fields: asContact fills contactCache the first time it is called on a Contact-typed profile and
 * returns that same object afterwards.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLProfile implements Parcelable {

  /**
   * Android finds this field by the name CREATOR when unparcelling. createFromParcel builds a
   * fresh GraphQLProfile from the Parcel's current read position, and newArray only allocates an
   * array of the given size whose slots are all null.
   */
  public static final Parcelable.Creator<GraphQLProfile> CREATOR =
      new Parcelable.Creator<GraphQLProfile>() {
        @Override
        public GraphQLProfile createFromParcel(Parcel in) {
          return new GraphQLProfile(in);
        }

        @Override
        public GraphQLProfile[] newArray(int size) {
          return new GraphQLProfile[size];
        }
      };

  @JsonProperty("action_text")
  public final String actionText;
  @JsonProperty("address")
  public final GraphQLStreetAddress address;
  @JsonProperty("all_phones")
  public final ImmutableList<GraphQLPhone> allPhones;
  @JsonProperty("alternate_name")
  public final String alternateName;
  @JsonProperty("android_app_config")
  public final GraphQLAndroidAppConfig androidAppConfig;
  @JsonProperty("android_store_url")
  public final String androidStoreUrlString;
  @JsonProperty("average_star_rating")
  @Deprecated
  public final double averageStarRating;
  @JsonProperty("best_description")
  public final GraphQLTextWithEntities bestDescription;
  @JsonProperty("can_viewer_message")
  public final boolean canViewerMessage;
  @JsonProperty("can_viewer_poke")
  public final boolean canViewerPoke;
  @JsonProperty("can_viewer_post")
  public final boolean canViewerPost;
  @JsonProperty("can_viewer_send_gift")
  public final boolean canViewerSendGift;
  @JsonProperty("category_names")
  public final ImmutableList<String> categoryNames;
  /**
   * This field, friendshipStatus, gender, subscribeStatus and viewerJoinState go through the
   * Parcel with writeSerializable and readSerializable, while objectType goes through
   * writeParcelable.
   */
  @JsonProperty("category_type")
  public final GraphQLPageCategoryType categoryType;
  @JsonProperty("code")
  public final String code;
  @JsonProperty("cover_photo")
  public final GraphQLFocusedPhoto coverPhoto;
  @JsonProperty("does_viewer_like")
  public final boolean doesViewerLike;
  @JsonProperty("email_addresses")
  public final ImmutableList<String> emailAddresses;
  @JsonProperty("facepile_large")
  public final GraphQLImage facepileLarge;
  @JsonProperty("facepile_single")
  public final GraphQLImage facepileSingle;
  @JsonProperty("facepile_small")
  public final GraphQLImage facepileSmall;
  @JsonProperty("friendship_status")
  public final GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("gender")
  public final GraphQLGender gender;
  @JsonProperty("global_usage_summary_sentence")
  public final GraphQLTextWithEntities globalUsageSummarySentence;
  @JsonProperty("group_members")
  public final GraphQLGroupMembersConnection groupMembers;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("is_verified")
  public final boolean isVerified;
  @JsonProperty("is_viewer_notified_about")
  public final boolean isViewerNotifiedAbout;
  @JsonProperty("location")
  public final GraphQLLocation location;
  @JsonProperty("mutual_friends")
  public final GraphQLMutualFriendsConnection mutualFriends;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("overall_star_rating")
  public final GraphQLRating overallStarRating;
  @JsonProperty("page")
  public final GraphQLPage page;
  @JsonProperty("page_likers")
  public final GraphQLPageLikersConnection pageLikers;
  @JsonProperty("page_visits")
  public final GraphQLPageVisitsConnection pageVisits;
  @JsonProperty("posted_item_privacy_scope")
  public final GraphQLPrivacyScope postedItemPrivacyScope;
  @JsonProperty("profile_photo")
  public final GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture")
  public final GraphQLImage profilePicture;
  @JsonProperty("profile_picture_is_silhouette")
  public final boolean profilePictureIsSilhouette;
  @JsonProperty("rating_privacy_options")
  public final GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
  @JsonProperty("short_category_names")
  public final ImmutableList<String> shortCategoryNames;
  @JsonProperty("social_context")
  public final GraphQLTextWithEntities socialContext;
  @JsonProperty("social_usage_summary_sentence")
  public final GraphQLTextWithEntities socialUsageSummarySentence;
  @JsonProperty("structured_name")
  public final GraphQLName structuredName;
  @JsonProperty("subscribe_status")
  public final GraphQLSubscribeStatus subscribeStatus;
  @JsonProperty("supported_collections")
  public final GraphQLSupportedTimelineCollectionsConnection supportedCollections;
  @JsonProperty("url")
  public final String urlString;
  @JsonProperty("viewer_join_state")
  public final GraphQLGroupJoinState viewerJoinState;
  /**
   * Stored under the key __type__; asContact reads this value and returns null whenever it is
   * null.
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType objectType;
  /**
   * Per-instance caches that start null under every constructor, since their initializers run for
   * each one. They are not final and are left out of both the builder copy and the Parcel, so a
   * profile rebuilt from a Parcel starts with none of them filled. asContact fills contactCache.
   */
  private GraphQLApplication applicationCache = null;
  private GraphQLContact contactCache = null;
  private GraphQLEvent eventCache = null;
  private GraphQLGroup groupCache = null;
  private GraphQLHashtag hashtagCache = null;
  private GraphQLOpenGraphObject openGraphObjectCache = null;
  private GraphQLPage pageCache = null;
  private GraphQLPageProduct pageProductCache = null;
  private GraphQLUser userCache = null;
  private GraphQLCarrierUpsellPromotion carrierUpsellPromotionCache = null;

  /**
   * Because the fields are final, Java requires this constructor to assign each one, hence the
   * explicit nulls, false flags and 0.0. The five status enums get
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, matching the builder's constructor, while
   * objectType stays null so that asContact returns null.
   */
  public GeneratedGraphQLProfile() {
    this.actionText = null;
    this.address = null;
    this.allPhones = null;
    this.alternateName = null;
    this.androidAppConfig = null;
    this.androidStoreUrlString = null;
    this.averageStarRating = 0.0;
    this.bestDescription = null;
    this.canViewerMessage = false;
    this.canViewerPoke = false;
    this.canViewerPost = false;
    this.canViewerSendGift = false;
    this.categoryNames = null;
    this.categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.code = null;
    this.coverPhoto = null;
    this.doesViewerLike = false;
    this.emailAddresses = null;
    this.facepileLarge = null;
    this.facepileSingle = null;
    this.facepileSmall = null;
    this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.gender = GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.globalUsageSummarySentence = null;
    this.groupMembers = null;
    this.id = null;
    this.isVerified = false;
    this.isViewerNotifiedAbout = false;
    this.location = null;
    this.mutualFriends = null;
    this.name = null;
    this.overallStarRating = null;
    this.page = null;
    this.pageLikers = null;
    this.pageVisits = null;
    this.postedItemPrivacyScope = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePictureIsSilhouette = false;
    this.ratingPrivacyOptions = null;
    this.shortCategoryNames = null;
    this.socialContext = null;
    this.socialUsageSummarySentence = null;
    this.structuredName = null;
    this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.supportedCollections = null;
    this.urlString = null;
    this.viewerJoinState = GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.objectType = null;
  }

  /**
   * Copies the builder's value for each of the 49 fields declared here by plain assignment, so
   * lists and nested objects are shared with the builder rather than cloned. Nothing is checked: a
   * null in the builder becomes a null here.
   */
  protected GeneratedGraphQLProfile(GeneratedGraphQLProfile$Builder builder) {
    this.actionText = builder.actionText;
    this.address = builder.address;
    this.allPhones = builder.allPhones;
    this.alternateName = builder.alternateName;
    this.androidAppConfig = builder.androidAppConfig;
    this.androidStoreUrlString = builder.androidStoreUrlString;
    this.averageStarRating = builder.averageStarRating;
    this.bestDescription = builder.bestDescription;
    this.canViewerMessage = builder.canViewerMessage;
    this.canViewerPoke = builder.canViewerPoke;
    this.canViewerPost = builder.canViewerPost;
    this.canViewerSendGift = builder.canViewerSendGift;
    this.categoryNames = builder.categoryNames;
    this.categoryType = builder.categoryType;
    this.code = builder.code;
    this.coverPhoto = builder.coverPhoto;
    this.doesViewerLike = builder.doesViewerLike;
    this.emailAddresses = builder.emailAddresses;
    this.facepileLarge = builder.facepileLarge;
    this.facepileSingle = builder.facepileSingle;
    this.facepileSmall = builder.facepileSmall;
    this.friendshipStatus = builder.friendshipStatus;
    this.gender = builder.gender;
    this.globalUsageSummarySentence = builder.globalUsageSummarySentence;
    this.groupMembers = builder.groupMembers;
    this.id = builder.id;
    this.isVerified = builder.isVerified;
    this.isViewerNotifiedAbout = builder.isViewerNotifiedAbout;
    this.location = builder.location;
    this.mutualFriends = builder.mutualFriends;
    this.name = builder.name;
    this.overallStarRating = builder.overallStarRating;
    this.page = builder.page;
    this.pageLikers = builder.pageLikers;
    this.pageVisits = builder.pageVisits;
    this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
    this.profilePhoto = builder.profilePhoto;
    this.profilePicture = builder.profilePicture;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    this.ratingPrivacyOptions = builder.ratingPrivacyOptions;
    this.shortCategoryNames = builder.shortCategoryNames;
    this.socialContext = builder.socialContext;
    this.socialUsageSummarySentence = builder.socialUsageSummarySentence;
    this.structuredName = builder.structuredName;
    this.subscribeStatus = builder.subscribeStatus;
    this.supportedCollections = builder.supportedCollections;
    this.urlString = builder.urlString;
    this.viewerJoinState = builder.viewerJoinState;
    this.objectType = builder.objectType;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them, because the Parcel holds only
   * values in sequence. Moving, adding or dropping a read without the matching write makes every
   * later read consume the wrong bytes. For example, if the four can-viewer bytes were read before
   * bestDescription, its Parcelable read would start on those flag bytes.
   */
  protected GeneratedGraphQLProfile(Parcel in) {
    this.actionText = in.readString();
    // Each nested model is read with its own class's loader so the stored class can be resolved,
    // and a null that writeParcelable wrote comes back as null.
    this.address = (GraphQLStreetAddress) in.readParcelable(GraphQLStreetAddress.class.getClassLoader());
    // writeList stored the list's elements, which come back as an ArrayList; ImmutableListHelper
    // turns that into the ImmutableList type the field needs.
    this.allPhones = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPhone.class.getClassLoader()));
    this.alternateName = in.readString();
    this.androidAppConfig = (GraphQLAndroidAppConfig) in.readParcelable(GraphQLAndroidAppConfig.class.getClassLoader());
    this.androidStoreUrlString = in.readString();
    this.averageStarRating = in.readDouble();
    this.bestDescription = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // A byte equal to 1 reads as true, while 0, which writeToParcel uses for false, or any other
    // byte reads as false.
    this.canViewerMessage = in.readByte() == 1;
    this.canViewerPoke = in.readByte() == 1;
    this.canViewerPost = in.readByte() == 1;
    this.canViewerSendGift = in.readByte() == 1;
    this.categoryNames = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    // Cast back from readSerializable, which yields the object writeSerializable stored, or null
    // if null was written.
    this.categoryType = (GraphQLPageCategoryType) in.readSerializable();
    this.code = in.readString();
    this.coverPhoto = (GraphQLFocusedPhoto) in.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    this.doesViewerLike = in.readByte() == 1;
    this.emailAddresses = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.facepileLarge = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSingle = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSmall = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.friendshipStatus = (GraphQLFriendshipStatus) in.readSerializable();
    this.gender = (GraphQLGender) in.readSerializable();
    this.globalUsageSummarySentence = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.groupMembers = (GraphQLGroupMembersConnection) in.readParcelable(GraphQLGroupMembersConnection.class.getClassLoader());
    this.id = in.readString();
    this.isVerified = in.readByte() == 1;
    this.isViewerNotifiedAbout = in.readByte() == 1;
    this.location = (GraphQLLocation) in.readParcelable(GraphQLLocation.class.getClassLoader());
    this.mutualFriends = (GraphQLMutualFriendsConnection) in.readParcelable(GraphQLMutualFriendsConnection.class.getClassLoader());
    this.name = in.readString();
    this.overallStarRating = (GraphQLRating) in.readParcelable(GraphQLRating.class.getClassLoader());
    this.page = (GraphQLPage) in.readParcelable(GraphQLPage.class.getClassLoader());
    this.pageLikers = (GraphQLPageLikersConnection) in.readParcelable(GraphQLPageLikersConnection.class.getClassLoader());
    this.pageVisits = (GraphQLPageVisitsConnection) in.readParcelable(GraphQLPageVisitsConnection.class.getClassLoader());
    this.postedItemPrivacyScope = (GraphQLPrivacyScope) in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    this.profilePhoto = (GraphQLPhoto) in.readParcelable(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureIsSilhouette = in.readByte() == 1;
    this.ratingPrivacyOptions = (GraphQLPrivacyOptionsOGRatingConnection) in.readParcelable(GraphQLPrivacyOptionsOGRatingConnection.class.getClassLoader());
    this.shortCategoryNames = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.socialContext = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialUsageSummarySentence = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.structuredName = (GraphQLName) in.readParcelable(GraphQLName.class.getClassLoader());
    this.subscribeStatus = (GraphQLSubscribeStatus) in.readSerializable();
    this.supportedCollections = (GraphQLSupportedTimelineCollectionsConnection) in.readParcelable(GraphQLSupportedTimelineCollectionsConnection.class.getClassLoader());
    this.urlString = in.readString();
    this.viewerJoinState = (GraphQLGroupJoinState) in.readSerializable();
    // objectType is read last, as a Parcelable rather than a Serializable, because writeToParcel
    // writes it last with writeParcelable.
    this.objectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.actionText);
    out.writeParcelable(this.address, flags);
    // Lists are written with writeList, which the reader pairs with readArrayList, and their
    // elements must themselves be types a Parcel can write.
    out.writeList(this.allPhones);
    out.writeString(this.alternateName);
    out.writeParcelable(this.androidAppConfig, flags);
    out.writeString(this.androidStoreUrlString);
    out.writeDouble(this.averageStarRating);
    out.writeParcelable(this.bestDescription, flags);
    // Each boolean becomes one byte, 1 for true and 0 for false. For example, canViewerMessage
    // true writes 1, which the reader turns back into true by comparing with 1.
    out.writeByte(this.canViewerMessage ? (byte) 1 : (byte) 0);
    out.writeByte(this.canViewerPoke ? (byte) 1 : (byte) 0);
    out.writeByte(this.canViewerPost ? (byte) 1 : (byte) 0);
    out.writeByte(this.canViewerSendGift ? (byte) 1 : (byte) 0);
    out.writeList(this.categoryNames);
    out.writeSerializable(this.categoryType);
    out.writeString(this.code);
    out.writeParcelable(this.coverPhoto, flags);
    out.writeByte(this.doesViewerLike ? (byte) 1 : (byte) 0);
    out.writeList(this.emailAddresses);
    out.writeParcelable(this.facepileLarge, flags);
    out.writeParcelable(this.facepileSingle, flags);
    out.writeParcelable(this.facepileSmall, flags);
    out.writeSerializable(this.friendshipStatus);
    out.writeSerializable(this.gender);
    out.writeParcelable(this.globalUsageSummarySentence, flags);
    out.writeParcelable(this.groupMembers, flags);
    out.writeString(this.id);
    out.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
    out.writeByte(this.isViewerNotifiedAbout ? (byte) 1 : (byte) 0);
    out.writeParcelable(this.location, flags);
    out.writeParcelable(this.mutualFriends, flags);
    out.writeString(this.name);
    out.writeParcelable(this.overallStarRating, flags);
    out.writeParcelable(this.page, flags);
    out.writeParcelable(this.pageLikers, flags);
    out.writeParcelable(this.pageVisits, flags);
    out.writeParcelable(this.postedItemPrivacyScope, flags);
    out.writeParcelable(this.profilePhoto, flags);
    out.writeParcelable(this.profilePicture, flags);
    out.writeByte(this.profilePictureIsSilhouette ? (byte) 1 : (byte) 0);
    out.writeParcelable(this.ratingPrivacyOptions, flags);
    out.writeList(this.shortCategoryNames);
    out.writeParcelable(this.socialContext, flags);
    out.writeParcelable(this.socialUsageSummarySentence, flags);
    out.writeParcelable(this.structuredName, flags);
    out.writeSerializable(this.subscribeStatus);
    out.writeParcelable(this.supportedCollections, flags);
    out.writeString(this.urlString);
    out.writeSerializable(this.viewerJoinState);
    out.writeParcelable(this.objectType, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Builds and caches a contact view of this profile; null unless the profile is a Contact.
  public GraphQLContact asContact() {
    // A single return variable, so all three outcomes leave through the one return at the end.
    GraphQLContact contact;
    // Testing objectType for null first keeps getObjectType() from being called on null, and any
    // type other than Contact then yields null.
    if (this.objectType != null && this.objectType.getObjectType() == GraphQLObjectType.ObjectType.Contact) {
      // After the first build, every call on this profile returns the same cached object. Since
      // the fields copied into it are final references, the cache cannot fall out of step with
      // them.
      if (this.contactCache != null) {
        contact = this.contactCache;
      } else {
        // Only ten profile fields pass to the contact: the three facepiles, id, name,
        // profilePhoto, profilePicture, the silhouette flag, structuredName and urlString. No
        // other field of this profile reaches the contact builder.
        GraphQLContact$Builder builder = new GraphQLContact$Builder();
        builder.setFacepileLarge(this.facepileLarge);
        builder.setFacepileSingle(this.facepileSingle);
        builder.setFacepileSmall(this.facepileSmall);
        builder.setId(this.id);
        builder.setName(this.name);
        builder.setProfilePhoto(this.profilePhoto);
        builder.setProfilePicture(this.profilePicture);
        builder.setProfilePictureIsSilhouette(this.profilePictureIsSilhouette);
        builder.setStructuredName(this.structuredName);
        builder.setUrlString(this.urlString);
        // Stored before returning so that later calls take the cache branch instead of building
        // again.
        this.contactCache = builder.build();
        contact = this.contactCache;
      }
    } else {
      // Nothing is cached for a non-contact profile, so each call repeats only the type test.
      contact = null;
    }
    return contact;
  }
}
