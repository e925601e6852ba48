/*
 * Holds the immutable field values of a user object and moves them between three forms: a builder,
 * an Android Parcel, and the JSON keys named by the JsonProperty annotations. Values arrive
 * through one of three constructors (all defaults, copied from a builder, or read back from a
 * Parcel) and are never reassigned afterwards. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, since a Parcel carries no field names. CREATOR links
 * that constructor to Android's unmarshalling. getProfile derives a GraphQLProfile from a subset
 * of the fields on first use and caches it in the only field this class writes after construction.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * Abstract, so live instances are subclasses such as GraphQLUser; a Parcel round trip always
 * yields a GraphQLUser because that is the type CREATOR builds.
 */
public abstract class GeneratedGraphQLUser implements Parcelable {

  /**
   * Android looks up this public static field named CREATOR when a parcel names the class, so its
   * name and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<GraphQLUser> CREATOR =
      new Parcelable.Creator<GraphQLUser>() {
    public GraphQLUser createFromParcel(Parcel source) {
      // The parcel's read position must be at the start of the data writeToParcel wrote for this
      // object.
      return new GraphQLUser(source);
    }
    public GraphQLUser[] newArray(int size) {
      // Only allocates the array; every slot stays null for the caller to fill.
      return new GraphQLUser[size];
    }
  };

  private GraphQLNode node = null;

  private GraphQLEntity entity = null;

  private GraphQLActor actor = null;

  private GraphQLPrivacyAudienceMember privacyAudienceMember = null;

  // Lazily built profile view of this user
  private GraphQLProfile profile = null;
  /**
   * Jackson binds each annotated field to the snake_case key named in its JsonProperty, so the
   * JSON key, not the Java name, is what must match the incoming data.
   */
  @JsonProperty("address")
  public final GraphQLStreetAddress address;
  @JsonProperty("albums")
  public final GraphQLAlbumsConnection albums;
  @JsonProperty("alternate_name")
  public final String alternateName;
  @JsonProperty("all_phones")
  public final ImmutableList<GraphQLPhone> allPhones;
  @JsonProperty("background_image_high")
  public final GraphQLImage backgroundImageHigh;
  @JsonProperty("background_image_low")
  public final GraphQLImage backgroundImageLow;
  @JsonProperty("background_image_medium")
  public final GraphQLImage backgroundImageMedium;
  @JsonProperty("big_picture_url")
  public final GraphQLImage bigPictureUrl;
  @JsonProperty("birthdate")
  public final GraphQLDate birthdate;
/**
 * The deprecated fields bioText, firstName and friendLists are still filled by every constructor
 * and still parceled. Removing one means changing all three constructors and writeToParcel
 * together.
 */
@Deprecated
  @JsonProperty("bio_text")
  public final GraphQLTextWithEntities bioText;
  @JsonProperty("birthday")
  public final String birthday;
  @JsonProperty("bylines")
  public final ImmutableList<GraphQLBylineFragment> bylines;
  @JsonProperty("can_viewer_message")
  public final boolean canViewerMessage;
  @JsonProperty("can_viewer_poke")
  public final boolean canViewerPoke;
  @JsonProperty("can_viewer_post")
  public final boolean canViewerPost;
  @JsonProperty("can_viewer_send_gift")
  public final boolean canViewerSendGift;
  @JsonProperty("cover_photo")
  public final GraphQLFocusedPhoto coverPhoto;
  @JsonProperty("current_city")
  public final GraphQLPage currentCity;
  @JsonProperty("email_addresses")
  public final ImmutableList<String> emailAddresses;
  @JsonProperty("events")
  public final GraphQLEventsConnection events;
  @JsonProperty("facepile_large")
  public final GraphQLImage facepileLarge;
  @JsonProperty("facepile_single")
  public final GraphQLImage facepileSingle;
  @JsonProperty("facepile_small")
  public final GraphQLImage facepileSmall;
  @JsonProperty("featured_about_profiles")
  public final GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  @JsonProperty("featured_friends")
  public final GraphQLFeaturedFriendsConnection featuredFriends;
@Deprecated
  @JsonProperty("first_name")
  public final String firstName;
  @JsonProperty("first_section")
  public final GraphQLTimelineSectionsConnection firstSection;
@Deprecated
  @JsonProperty("friend_lists")
  public final GraphQLFriendListsConnection friendLists;
  @JsonProperty("friends")
  public final GraphQLFriendsConnection friends;
  /**
   * Enum fields hold UNSET_OR_UNRECOGNIZED_ENUM_VALUE after the no-argument constructor, or
   * whatever the builder held, null included. Both survive a Parcel round trip because they go
   * through writeSerializable.
   */
  @JsonProperty("friendship_status")
  public final GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("gender")
  public final GraphQLGender gender;
  @JsonProperty("huge_picture_url")
  public final GraphQLImage hugePictureUrl;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("is_memorialized")
  public final boolean isMemorialized;
  @JsonProperty("is_messenger_user")
  public final boolean isMessengerUser;
  @JsonProperty("is_mobile_pushable")
  public final boolean isMobilePushable;
  @JsonProperty("is_verified")
  public final boolean isVerified;
  @JsonProperty("is_viewer_friend")
  public final boolean isViewerFriend;
  @JsonProperty("is_viewer_notified_about")
  public final boolean isViewerNotifiedAbout;
  @JsonProperty("liked_profiles")
  public final GraphQLLikedProfilesConnection likedProfiles;
  @JsonProperty("mailing_addresses")
  public final GraphQLMailingAddressesConnection mailingAddresses;
  @JsonProperty("messenger_contact")
  public final GraphQLContact messengerContact;
  @JsonProperty("messenger_install_time")
  public final long messengerInstallTime;
  @JsonProperty("mutual_friends")
  public final GraphQLMutualFriendsConnection mutualFriends;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("name_search_tokens")
  public final ImmutableList<String> nameSearchTokens;
  @JsonProperty("posted_item_privacy_scope")
  public final GraphQLPrivacyScope postedItemPrivacyScope;
  @JsonProperty("profile_photo")
  public final GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture")
  public final GraphQLImage profilePicture;
  @JsonProperty("profile_picture_high_res")
  public final GraphQLImage profilePictureHighRes;
  @JsonProperty("profile_picture_is_silhouette")
  public final boolean profilePictureIsSilhouette;
  /**
   * Written with writeDouble and read with readDouble, so the value comes back at full double
   * precision.
   */
  @JsonProperty("rank")
  public final double rank;
  @JsonProperty("recent_event")
  public final GraphQLEvent recentEvent;
  @JsonProperty("recent_photo")
  public final GraphQLFocusedPhoto recentPhoto;
  @JsonProperty("small_picture_url")
  public final GraphQLImage smallPictureUrl;
  @JsonProperty("structured_name")
  public final GraphQLName structuredName;
  @JsonProperty("subscribe_status")
  public final GraphQLSubscribeStatus subscribeStatus;
  @JsonProperty("subscribers")
  public final GraphQLSubscribersConnection subscribers;
  @JsonProperty("subscriptions")
  public final GraphQLSubscriptionsConnection subscriptions;
  @JsonProperty("timeline_collection_app_sections")
  public final GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;
  @JsonProperty("timeline_context_items")
  public final GraphQLTimelineContextListItemsConnection timelineContextItems;
  @JsonProperty("timeline_moments")
  public final GraphQLTimelineMomentsConnection timelineMoments;
  @JsonProperty("timeline_nav_app_sections")
  public final GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
  @JsonProperty("timeline_prompt")
  public final GraphQLTimelinePrompt timelinePrompt;
  @JsonProperty("timeline_sections")
  public final GraphQLTimelineSectionsConnection timelineSections;
  /**
   * The JSON key url maps to urlString and websites maps to websitesString. Renaming these fields
   * keeps the wire format only while the annotations keep their keys.
   */
  @JsonProperty("url")
  public final String urlString;
  @JsonProperty("websites")
  public final ImmutableList<String> websitesString;
  @JsonProperty("with_tagging_rank")
  public final double withTaggingRank;

  /**
   * Produces a user with every field empty: references null, flags false, numbers 0, and the three
   * enums at UNSET_OR_UNRECOGNIZED_ENUM_VALUE, the same starting values the builder's fields have.
   * Each final field must be assigned exactly once in each constructor, so a new field needs a
   * line here and in the other two.
   */
  public GeneratedGraphQLUser() {
    node = null;
    entity = null;
    actor = null;
    privacyAudienceMember = null;
    profile = null;
    address = null;
    albums = null;
    alternateName = null;
    allPhones = null;
    backgroundImageHigh = null;
    backgroundImageLow = null;
    backgroundImageMedium = null;
    bigPictureUrl = null;
    birthdate = null;
    birthday = null;
    bylines = null;
    canViewerMessage = false;
    canViewerPoke = false;
    canViewerPost = false;
    canViewerSendGift = false;
    coverPhoto = null;
    currentCity = null;
    emailAddresses = null;
    events = null;
    facepileLarge = null;
    facepileSingle = null;
    facepileSmall = null;
    featuredAboutProfiles = null;
    featuredFriends = null;
    firstName = null;
    firstSection = null;
    friendLists = null;
    friends = null;
    // The enums get the sentinel rather than null, so a default-built object holds a non-null
    // value in these three fields.
    friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    gender = GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    hugePictureUrl = null;
    id = null;
    isMemorialized = false;
    isMessengerUser = false;
    isMobilePushable = false;
    isVerified = false;
    isViewerFriend = false;
    isViewerNotifiedAbout = false;
    likedProfiles = null;
    mailingAddresses = null;
    messengerContact = null;
    messengerInstallTime = 0;
    mutualFriends = null;
    name = null;
    nameSearchTokens = null;
    postedItemPrivacyScope = null;
    profilePhoto = null;
    profilePicture = null;
    profilePictureHighRes = null;
    profilePictureIsSilhouette = false;
    rank = 0;
    recentEvent = null;
    recentPhoto = null;
    smallPictureUrl = null;
    structuredName = null;
    subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    subscribers = null;
    subscriptions = null;
    timelineCollectionAppSections = null;
    timelineContextItems = null;
    timelineMoments = null;
    timelineNavAppSections = null;
    timelinePrompt = null;
    timelineSections = null;
    urlString = null;
    // bioText is assigned near the end although it is declared near the top. Assignment order in a
    // constructor has no effect, unlike the read order in the Parcel constructor.
    bioText = null;
    websitesString = null;
    withTaggingRank = 0;
  }


  /**
   * Copies each builder field by plain assignment, with no null checks, defaults or copying. A
   * null in the builder stays null here, an enum included, and lists and nested objects are the
   * same instances the builder held. profile starts null, so getProfile derives it from these
   * values on first call.
   */
  protected GeneratedGraphQLUser(GeneratedGraphQLUser$Builder builder) {
    node = null;
    entity = null;
    actor = null;
    privacyAudienceMember = null;
    profile = null;
    address = builder.address;
    albums = builder.albums;
    alternateName = builder.alternateName;
    allPhones = builder.allPhones;
    backgroundImageHigh = builder.backgroundImageHigh;
    backgroundImageLow = builder.backgroundImageLow;
    backgroundImageMedium = builder.backgroundImageMedium;
    bigPictureUrl = builder.bigPictureUrl;
    birthdate = builder.birthdate;
    birthday = builder.birthday;
    bylines = builder.bylines;
    canViewerMessage = builder.canViewerMessage;
    canViewerPoke = builder.canViewerPoke;
    canViewerPost = builder.canViewerPost;
    canViewerSendGift = builder.canViewerSendGift;
    coverPhoto = builder.coverPhoto;
    currentCity = builder.currentCity;
    emailAddresses = builder.emailAddresses;
    events = builder.events;
    facepileLarge = builder.facepileLarge;
    facepileSingle = builder.facepileSingle;
    facepileSmall = builder.facepileSmall;
    featuredAboutProfiles = builder.featuredAboutProfiles;
    featuredFriends = builder.featuredFriends;
    firstName = builder.firstName;
    firstSection = builder.firstSection;
    friendLists = builder.friendLists;
    friends = builder.friends;
    friendshipStatus = builder.friendshipStatus;
    gender = builder.gender;
    hugePictureUrl = builder.hugePictureUrl;
    id = builder.id;
    isMemorialized = builder.isMemorialized;
    isMessengerUser = builder.isMessengerUser;
    isMobilePushable = builder.isMobilePushable;
    isVerified = builder.isVerified;
    isViewerFriend = builder.isViewerFriend;
    isViewerNotifiedAbout = builder.isViewerNotifiedAbout;
    likedProfiles = builder.likedProfiles;
    mailingAddresses = builder.mailingAddresses;
    messengerContact = builder.messengerContact;
    messengerInstallTime = builder.messengerInstallTime;
    mutualFriends = builder.mutualFriends;
    name = builder.name;
    nameSearchTokens = builder.nameSearchTokens;
    postedItemPrivacyScope = builder.postedItemPrivacyScope;
    profilePhoto = builder.profilePhoto;
    profilePicture = builder.profilePicture;
    profilePictureHighRes = builder.profilePictureHighRes;
    profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    rank = builder.rank;
    recentEvent = builder.recentEvent;
    recentPhoto = builder.recentPhoto;
    smallPictureUrl = builder.smallPictureUrl;
    structuredName = builder.structuredName;
    subscribeStatus = builder.subscribeStatus;
    subscribers = builder.subscribers;
    subscriptions = builder.subscriptions;
    timelineCollectionAppSections = builder.timelineCollectionAppSections;
    timelineContextItems = builder.timelineContextItems;
    timelineMoments = builder.timelineMoments;
    timelineNavAppSections = builder.timelineNavAppSections;
    timelinePrompt = builder.timelinePrompt;
    timelineSections = builder.timelineSections;
    urlString = builder.urlString;
    bioText = builder.bioText;
    websitesString = builder.websitesString;
    withTaggingRank = builder.withTaggingRank;
  }


  /**
   * Reads fields in exactly the order writeToParcel writes them. That order differs from the
   * declaration order: allPhones comes before alternateName, and bioText after urlString. Reading
   * any field out of turn shifts every later read onto the wrong bytes. The suppression covers
   * turning the raw ArrayList from readArrayList into typed lists.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLUser(Parcel in) {
    node = null;
    entity = null;
    actor = null;
    privacyAudienceMember = null;
    profile = null;
    // readParcelable resolves the class name that writeParcelable stored using the given class
    // loader, and yields null where a null was written.
    this.address = (GraphQLStreetAddress) in.readParcelable(GraphQLStreetAddress.class.getClassLoader());
    this.albums = (GraphQLAlbumsConnection) in.readParcelable(GraphQLAlbumsConnection.class.getClassLoader());
    // readArrayList returns a mutable ArrayList whose elements are resolved with the GraphQLPhone
    // class loader; ImmutableListHelper.toImmutableList converts it to the ImmutableList the field
    // type requires.
    this.allPhones = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPhone.class.getClassLoader()));
    this.alternateName = in.readString();
    this.backgroundImageHigh = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.backgroundImageLow = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.backgroundImageMedium = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.bigPictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.birthdate = (GraphQLDate) in.readParcelable(GraphQLDate.class.getClassLoader());
    this.birthday = in.readString();
    this.bylines = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLBylineFragment.class.getClassLoader()));
    // A boolean travels as one byte; only the value 1 reads back as true, so any other byte gives
    // false.
    this.canViewerMessage = in.readByte() == 1;
    this.canViewerPoke = in.readByte() == 1;
    this.canViewerPost = in.readByte() == 1;
    this.canViewerSendGift = in.readByte() == 1;
    this.coverPhoto = (GraphQLFocusedPhoto) in.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    this.currentCity = (GraphQLPage) in.readParcelable(GraphQLPage.class.getClassLoader());
    this.emailAddresses = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.events = (GraphQLEventsConnection) in.readParcelable(GraphQLEventsConnection.class.getClassLoader());
    this.facepileLarge = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSingle = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSmall = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.featuredAboutProfiles = (GraphQLFeaturedAboutProfilesConnection) in.readParcelable(GraphQLFeaturedAboutProfilesConnection.class.getClassLoader());
    this.featuredFriends = (GraphQLFeaturedFriendsConnection) in.readParcelable(GraphQLFeaturedFriendsConnection.class.getClassLoader());
    this.firstName = in.readString();
    this.firstSection = (GraphQLTimelineSectionsConnection) in.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.friendLists = (GraphQLFriendListsConnection) in.readParcelable(GraphQLFriendListsConnection.class.getClassLoader());
    this.friends = (GraphQLFriendsConnection) in.readParcelable(GraphQLFriendsConnection.class.getClassLoader());
    // Enums come back through Java serialization. The cast must name the same enum type as the
    // matching writeSerializable call, or it throws ClassCastException.
    this.friendshipStatus = (GraphQLFriendshipStatus) in.readSerializable();
    this.gender = (GraphQLGender) in.readSerializable();
    this.hugePictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = in.readString();
    this.isMemorialized = in.readByte() == 1;
    this.isMessengerUser = in.readByte() == 1;
    this.isMobilePushable = in.readByte() == 1;
    this.isVerified = in.readByte() == 1;
    this.isViewerFriend = in.readByte() == 1;
    this.isViewerNotifiedAbout = in.readByte() == 1;
    this.likedProfiles = (GraphQLLikedProfilesConnection) in.readParcelable(GraphQLLikedProfilesConnection.class.getClassLoader());
    this.mailingAddresses = (GraphQLMailingAddressesConnection) in.readParcelable(GraphQLMailingAddressesConnection.class.getClassLoader());
    this.messengerContact = (GraphQLContact) in.readParcelable(GraphQLContact.class.getClassLoader());
    this.messengerInstallTime = in.readLong();
    this.mutualFriends = (GraphQLMutualFriendsConnection) in.readParcelable(GraphQLMutualFriendsConnection.class.getClassLoader());
    this.name = in.readString();
    this.nameSearchTokens = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.postedItemPrivacyScope = (GraphQLPrivacyScope) in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    this.profilePhoto = (GraphQLPhoto) in.readParcelable(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureHighRes = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.profilePictureIsSilhouette = in.readByte() == 1;
    this.rank = in.readDouble();
    this.recentEvent = (GraphQLEvent) in.readParcelable(GraphQLEvent.class.getClassLoader());
    this.recentPhoto = (GraphQLFocusedPhoto) in.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    this.smallPictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.structuredName = (GraphQLName) in.readParcelable(GraphQLName.class.getClassLoader());
    this.subscribeStatus = (GraphQLSubscribeStatus) in.readSerializable();
    this.subscribers = (GraphQLSubscribersConnection) in.readParcelable(GraphQLSubscribersConnection.class.getClassLoader());
    this.subscriptions = (GraphQLSubscriptionsConnection) in.readParcelable(GraphQLSubscriptionsConnection.class.getClassLoader());
    this.timelineCollectionAppSections = (GraphQLTimelineAppSectionsConnection) in.readParcelable(GraphQLTimelineAppSectionsConnection.class.getClassLoader());
    this.timelineContextItems = (GraphQLTimelineContextListItemsConnection) in.readParcelable(GraphQLTimelineContextListItemsConnection.class.getClassLoader());
    this.timelineMoments = (GraphQLTimelineMomentsConnection) in.readParcelable(GraphQLTimelineMomentsConnection.class.getClassLoader());
    this.timelineNavAppSections = (GraphQLTimelineNavAppSectionsConnection) in.readParcelable(GraphQLTimelineNavAppSectionsConnection.class.getClassLoader());
    this.timelinePrompt = (GraphQLTimelinePrompt) in.readParcelable(GraphQLTimelinePrompt.class.getClassLoader());
    this.timelineSections = (GraphQLTimelineSectionsConnection) in.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.urlString = in.readString();
    this.bioText = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.websitesString = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    // withTaggingRank is this object's last value in the parcel; the read position after it
    // belongs to whatever the caller wrote next.
    this.withTaggingRank = in.readDouble();
  }

  @Override
  public int describeContents() {
    // 0 declares that the flattened form contains no file descriptors.
    return 0;
  }

  /**
   * Writes the fields in a fixed order that the Parcel constructor replays, so any insert, removal
   * or reorder here must be mirrored there. profile and the other private helper fields are not
   * written, so a user read back from a parcel rebuilds its profile lazily. flags is passed
   * unchanged to each nested writeParcelable.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.address, flags);
    out.writeParcelable(this.albums, flags);
    // writeList records the size and then each element by its own type, so the elements must be
    // types a Parcel can write; readArrayList reverses this.
    out.writeList(this.allPhones);
    out.writeString(this.alternateName);
    out.writeParcelable(this.backgroundImageHigh, flags);
    out.writeParcelable(this.backgroundImageLow, flags);
    out.writeParcelable(this.backgroundImageMedium, flags);
    out.writeParcelable(this.bigPictureUrl, flags);
    out.writeParcelable(this.birthdate, flags);
    out.writeString(this.birthday);
    out.writeList(this.bylines);
    // Each boolean becomes byte 1 or 0, matching the constructor's == 1 test.
    out.writeByte((byte)(this.canViewerMessage ? 1 : 0));
    out.writeByte((byte)(this.canViewerPoke ? 1 : 0));
    out.writeByte((byte)(this.canViewerPost ? 1 : 0));
    out.writeByte((byte)(this.canViewerSendGift ? 1 : 0));
    out.writeParcelable(this.coverPhoto, flags);
    out.writeParcelable(this.currentCity, flags);
    out.writeList(this.emailAddresses);
    out.writeParcelable(this.events, flags);
    out.writeParcelable(this.facepileLarge, flags);
    out.writeParcelable(this.facepileSingle, flags);
    out.writeParcelable(this.facepileSmall, flags);
    out.writeParcelable(this.featuredAboutProfiles, flags);
    out.writeParcelable(this.featuredFriends, flags);
    out.writeString(this.firstName);
    out.writeParcelable(this.firstSection, flags);
    out.writeParcelable(this.friendLists, flags);
    out.writeParcelable(this.friends, flags);
    // writeSerializable stores the enum through Java serialization, which records the constant by
    // name rather than by ordinal.
    out.writeSerializable(this.friendshipStatus);
    out.writeSerializable(this.gender);
    out.writeParcelable(this.hugePictureUrl, flags);
    out.writeString(this.id);
    out.writeByte((byte)(this.isMemorialized ? 1 : 0));
    out.writeByte((byte)(this.isMessengerUser ? 1 : 0));
    out.writeByte((byte)(this.isMobilePushable ? 1 : 0));
    out.writeByte((byte)(this.isVerified ? 1 : 0));
    out.writeByte((byte)(this.isViewerFriend ? 1 : 0));
    out.writeByte((byte)(this.isViewerNotifiedAbout ? 1 : 0));
    out.writeParcelable(this.likedProfiles, flags);
    out.writeParcelable(this.mailingAddresses, flags);
    out.writeParcelable(this.messengerContact, flags);
    out.writeLong(this.messengerInstallTime);
    out.writeParcelable(this.mutualFriends, flags);
    out.writeString(this.name);
    out.writeList(this.nameSearchTokens);
    out.writeParcelable(this.postedItemPrivacyScope, flags);
    out.writeParcelable(this.profilePhoto, flags);
    out.writeParcelable(this.profilePicture, flags);
    out.writeParcelable(this.profilePictureHighRes, flags);
    out.writeByte((byte)(this.profilePictureIsSilhouette ? 1 : 0));
    out.writeDouble(this.rank);
    out.writeParcelable(this.recentEvent, flags);
    out.writeParcelable(this.recentPhoto, flags);
    out.writeParcelable(this.smallPictureUrl, flags);
    out.writeParcelable(this.structuredName, flags);
    out.writeSerializable(this.subscribeStatus);
    out.writeParcelable(this.subscribers, flags);
    out.writeParcelable(this.subscriptions, flags);
    out.writeParcelable(this.timelineCollectionAppSections, flags);
    out.writeParcelable(this.timelineContextItems, flags);
    out.writeParcelable(this.timelineMoments, flags);
    out.writeParcelable(this.timelineNavAppSections, flags);
    out.writeParcelable(this.timelinePrompt, flags);
    out.writeParcelable(this.timelineSections, flags);
    out.writeString(this.urlString);
    // bioText is written right after urlString, and the constructor reads it right after
    // urlString; these two positions must stay paired.
    out.writeParcelable(this.bioText, flags);
    out.writeList(this.websitesString);
    // Last value written; the constructor's final readDouble consumes it.
    out.writeDouble(this.withTaggingRank);
  }

  /**
   * Returns the cached profile when one exists. Otherwise it copies 26 of this user's fields into
   * a new GraphQLProfile$Builder, tags it with the User object type and caches the result. Because
   * every copied field is final, the cached profile cannot fall out of step with this object.
   * Fields with no profile setter called here, such as albums, birthday or friends, are not
   * carried over.
   */
  public GraphQLProfile getProfile() {
    if (this.profile != null) return this.profile;
    GraphQLProfile$Builder builder = new GraphQLProfile$Builder();
    builder.setAddress(this.address);
    builder.setAllPhones(this.allPhones);
    builder.setAlternateName(this.alternateName);
    builder.setCanViewerMessage(this.canViewerMessage);
    builder.setCanViewerPoke(this.canViewerPoke);
    builder.setCanViewerPost(this.canViewerPost);
    builder.setCanViewerSendGift(this.canViewerSendGift);
    builder.setCoverPhoto(this.coverPhoto);
    builder.setEmailAddresses(this.emailAddresses);
    builder.setFacepileLarge(this.facepileLarge);
    builder.setFacepileSingle(this.facepileSingle);
    builder.setFacepileSmall(this.facepileSmall);
    builder.setFriendshipStatus(this.friendshipStatus);
    builder.setGender(this.gender);
    builder.setId(this.id);
    builder.setIsVerified(this.isVerified);
    builder.setIsViewerNotifiedAbout(this.isViewerNotifiedAbout);
    builder.setMutualFriends(this.mutualFriends);
    builder.setName(this.name);
    builder.setPostedItemPrivacyScope(this.postedItemPrivacyScope);
    builder.setProfilePhoto(this.profilePhoto);
    builder.setProfilePicture(this.profilePicture);
    builder.setProfilePictureIsSilhouette(this.profilePictureIsSilhouette);
    builder.setStructuredName(this.structuredName);
    builder.setSubscribeStatus(this.subscribeStatus);
    builder.setUrlString(this.urlString);
    // The object type is not one of the user's fields, so it is set here explicitly as User.
    builder.setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.User));
    // Built once and then reused: later calls return this same instance without creating another
    // builder.
    this.profile = builder.build();
    return this.profile;
  }
}
