package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.List;

@JsonDeserialize(using = GraphQLCatchallNodeDeserializer.class)
@Deprecated
@AutoGenJsonDeserializer
public class GraphQLCatchallNode implements Parcelable, Dedupable {

  @JsonProperty("can_viewer_message")
  public final boolean canViewerMessage;
  @JsonProperty("can_viewer_send_gift")
  public final boolean canViewerSendGift;
  /**
   * Only the starting value: getDoesViewerLike() returns the holder's copy, which is seeded from
   * this field the first time the holder is created.
   */
  @JsonProperty("does_viewer_like")
  public final boolean doesViewerLike;
  /**
   * Package-private and only the value seen at construction; the current value lives in the holder
   * and is read through isViewerNotifiedAbout().
   */
  @JsonProperty("is_viewer_notified_about")
  final boolean isViewerNotifiedAbout;
  @JsonProperty("profile_picture_is_silhouette")
  public final boolean profilePictureIsSilhouette;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("name")
  public final String name;
  @JsonProperty("profile_picture")
  public final GraphQLImage profilePicture;
  /**
   * Read from the JSON key __type__; in the Parcel this value travels as a Parcelable rather than
   * as an enum name.
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType objectType;
  @JsonProperty("mutual_friends")
  public final GraphQLMutualFriendsConnection mutualFriends;
  @JsonProperty("birthdate")
  public final GraphQLDate birthdate;
  /**
   * Private, so outside code reads the holder's current copy through getTimelineContextItems(),
   * which the setter can replace without touching this field.
   */
  @JsonProperty("timeline_context_items")
  private final GraphQLTimelineContextListItemsConnection timelineContextItems;
  /**
   * Starting value only; getFriendshipStatus() and setFriendshipStatus() work on the holder, so
   * this field keeps whatever the node was built with.
   */
  @JsonProperty("friendship_status")
  final GraphQLFriendshipStatus friendshipStatus;
  /**
   * Starting value only, like friendshipStatus; the holder carries any later change made through
   * setSubscribeStatus().
   */
  @JsonProperty("subscribe_status")
  final GraphQLSubscribeStatus subscribeStatus;
  @JsonProperty("facepile_large")
  public final GraphQLImage facepileLarge;
  @JsonProperty("facepile_small")
  public final GraphQLImage facepileSmall;
  @JsonProperty("facepile_single")
  public final GraphQLImage facepileSingle;
  @JsonProperty("timeline_sections")
  public final GraphQLTimelineSectionsConnection timelineSections;
  @JsonProperty("first_section")
  public final GraphQLTimelineSectionsConnection firstSection;
  @JsonProperty("timeline_nav_app_sections")
  public final GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
  @JsonProperty("timeline_moments")
  public final GraphQLTimelineMomentsConnection timelineMoments;
  @JsonProperty("profile_photo")
  public final GraphQLPhoto profilePhoto;
  @JsonProperty("birthday")
  public final String birthday;
  @JsonProperty("gender")
  public final GraphQLGender gender;
  @JsonProperty("structured_name")
  public final GraphQLName structuredName;
  @JsonProperty("alternate_name")
  public final String alternateName;
  @JsonProperty("is_verified")
  public final boolean isVerified;
  @JsonProperty("featured_friends")
  public final GraphQLFeaturedFriendsConnection featuredFriends;
  @JsonProperty("featured_about_profiles")
  public final GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  @JsonProperty("liked_profiles")
  public final GraphQLLikedProfilesConnection likedProfiles;
  @JsonProperty("subscriptions")
  public final GraphQLSubscriptionsConnection subscriptions;
  @JsonProperty("subscribers")
  public final GraphQLSubscribersConnection subscribers;
  @JsonProperty("recent_photo")
  public final GraphQLFocusedPhoto recentPhoto;
  @JsonProperty("background_image_low")
  public final GraphQLImage backgroundImageLow;
  @JsonProperty("background_image_medium")
  public final GraphQLImage backgroundImageMedium;
  @JsonProperty("background_image_high")
  public final GraphQLImage backgroundImageHigh;
  @JsonProperty("cover_photo")
  public final GraphQLFocusedPhoto coverPhoto;
  @JsonProperty("page_likers")
  public final GraphQLPageLikersConnection pageLikers;
  @JsonProperty("page_visits")
  public final GraphQLPageVisitsConnection pageVisits;
  @JsonProperty("people_talking_about")
  public final GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
  /**
   * Declared as a plain List, so after a Parcel round trip it holds the ArrayList that
   * readArrayList returns.
   */
  @JsonProperty("bylines")
  public final List<GraphQLBylineFragment> bylines;
  @JsonProperty("all_phones")
  public final List<GraphQLPhone> allPhones;
  @JsonProperty("timeline_collection_app_sections")
  public final GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;
  @JsonProperty("friend_lists")
  public final GraphQLFriendListsConnection friendLists;
  @JsonProperty("can_viewer_post")
  public final boolean canViewerPost;
  @JsonProperty("can_viewer_poke")
  public final boolean canViewerPoke;
  @JsonProperty("viewer_acts_as_profile")
  public final boolean viewerActsAsProfile;
  @JsonProperty("posted_item_privacy_scope")
  public final GraphQLPrivacyScope postedItemPrivacyScope;
  @JsonProperty("about")
  public final GraphQLTextWithEntities about;
  @JsonProperty("can_viewer_post_photo_to_timeline")
  public final boolean canViewerPostPhotoToTimeline;
  /**
   * Typed as ImmutableList, so the Parcel constructor has to convert the ArrayList it reads
   * through ImmutableListHelper before it can be stored here.
   */
  @JsonProperty("category_names")
  public final ImmutableList<String> categoryNames;
  @JsonProperty("short_category_names")
  public final List<String> shortCategoryNames;
  @JsonProperty("phone_number")
  public final GraphQLPhoneNumber phoneNumber;
  @JsonProperty("price_range_description")
  public final String priceRangeDescription;
  @JsonProperty("page")
  public final GraphQLPage page;
  @JsonProperty("hours")
  public final ImmutableList<GraphQLTimeRange> hours;
  @JsonProperty("location")
  public final GraphQLLocation location;
  @JsonProperty("super_category_type")
  public final GraphQLPageSuperCategoryType superCategoryType;
  @JsonProperty("address")
  public final GraphQLStreetAddress address;
  @JsonProperty("viewer_profile_permissions")
  public final ImmutableList<String> viewerProfilePermissions;
  @JsonProperty("viewer_join_state")
  public final GraphQLGroupJoinStatus viewerJoinState;
  @JsonProperty("group_members")
  public final GraphQLGroupMembersConnection groupMembers;
  @JsonProperty("name_search_tokens")
  public final ImmutableList<String> nameSearchTokens;
  @JsonProperty("admin_info")
  public final GraphQLPageAdminInfo adminInfo;
  @JsonProperty("is_owned")
  public final boolean isOwned;
  @JsonProperty("expressed_as_place")
  public final boolean expressedAsPlace;
  @JsonProperty("url")
  public final String urlString;
  @JsonProperty("email_addresses")
  public final List<String> emailAddresses;

  /**
   * Not part of the JSON and not final. It is null until the first call of
   * getMutableTimelineState(); from then on it is the one holder that all the timeline getters and
   * setters share for this instance.
   */
  @JsonIgnore
  private MutableTimelineState mutableTimelineState;

  /**
   * Gives a node with every builder default: null references, false flags,
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for friendship and subscribe status, and UNKNOWN for the
   * group join state.
   */
  public GraphQLCatchallNode() {
    this(new GraphQLCatchallNode$Builder());
  }

  /**
   * Copies each builder field into the matching final field. Only references are copied, so lists
   * and nested objects are shared with the builder, while reassigning a builder field later leaves
   * this node unchanged. The timeline holder is not created here but on first use, from the values
   * assigned below.
   */
  protected GraphQLCatchallNode(GraphQLCatchallNode$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.friendshipStatus = builder.friendshipStatus;
    this.subscribeStatus = builder.subscribeStatus;
    this.profilePicture = builder.profilePicture;
    this.objectType = builder.objectType;
    this.doesViewerLike = builder.doesViewerLike;
    this.canViewerSendGift = builder.canViewerSendGift;
    this.mutualFriends = builder.mutualFriends;
    this.birthdate = builder.birthdate;
    this.location = builder.location;
    this.urlString = builder.urlString;
    this.address = builder.address;
    this.categoryNames = builder.categoryNames;
    this.shortCategoryNames = builder.shortCategoryNames;
    this.canViewerMessage = builder.canViewerMessage;
    this.phoneNumber = builder.phoneNumber;
    this.pageLikers = builder.pageLikers;
    this.pageVisits = builder.pageVisits;
    this.bylines = builder.bylines;
    this.coverPhoto = builder.coverPhoto;
    this.timelineSections = builder.timelineSections;
    this.timelineCollectionAppSections = builder.timelineCollectionAppSections;
    this.timelineContextItems = builder.timelineContextItems;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    this.featuredFriends = builder.featuredFriends;
    this.page = builder.page;
    this.peopleTalkingAbout = builder.peopleTalkingAbout;
    this.allPhones = builder.allPhones;
    this.viewerProfilePermissions = builder.viewerProfilePermissions;
    this.priceRangeDescription = builder.priceRangeDescription;
    this.hours = builder.hours;
    this.groupMembers = builder.groupMembers;
    this.facepileLarge = builder.facepileLarge;
    this.facepileSmall = builder.facepileSmall;
    this.facepileSingle = builder.facepileSingle;
    this.firstSection = builder.firstSection;
    this.timelineNavAppSections = builder.timelineNavAppSections;
    this.timelineMoments = builder.timelineMoments;
    this.profilePhoto = builder.profilePhoto;
    this.birthday = builder.birthday;
    this.gender = builder.gender;
    this.structuredName = builder.structuredName;
    this.alternateName = builder.alternateName;
    this.isVerified = builder.isVerified;
    this.featuredAboutProfiles = builder.featuredAboutProfiles;
    this.likedProfiles = builder.likedProfiles;
    this.subscriptions = builder.subscriptions;
    this.subscribers = builder.subscribers;
    this.recentPhoto = builder.recentPhoto;
    this.backgroundImageLow = builder.backgroundImageLow;
    this.backgroundImageMedium = builder.backgroundImageMedium;
    this.backgroundImageHigh = builder.backgroundImageHigh;
    this.friendLists = builder.friendLists;
    this.canViewerPost = builder.canViewerPost;
    this.canViewerPoke = builder.canViewerPoke;
    this.isViewerNotifiedAbout = builder.isViewerNotifiedAbout;
    this.viewerActsAsProfile = builder.viewerActsAsProfile;
    this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
    this.about = builder.about;
    this.canViewerPostPhotoToTimeline = builder.canViewerPostPhotoToTimeline;
    this.superCategoryType = builder.superCategoryType;
    this.emailAddresses = builder.emailAddresses;
    this.viewerJoinState = builder.viewerJoinState;
    this.nameSearchTokens = builder.nameSearchTokens;
    this.adminInfo = builder.adminInfo;
    this.isOwned = builder.isOwned;
    this.expressedAsPlace = builder.expressedAsPlace;
  }

  /**
   * Rebuilds a node from data written by writeToParcel. Each read must keep the same position and
   * encoding as its matching write, because a Parcel carries no field names and a single shifted
   * read misaligns every value after it.
   */
  protected GraphQLCatchallNode(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // Enums of this kind are written as their name() string and mapped back through fromString.
    this.friendshipStatus = GraphQLFriendshipStatus.fromString(parcel.readString());
    this.profilePicture = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    // This flag is written with writeByte while the other flags use writeInt, so the read call
    // here has to match that write call.
    this.profilePictureIsSilhouette = parcel.readByte() == 1;
    this.objectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.doesViewerLike = parcel.readInt() == 1;
    this.canViewerSendGift = parcel.readInt() == 1;
    this.mutualFriends = parcel.readParcelable(GraphQLMutualFriendsConnection.class.getClassLoader());
    this.birthdate = parcel.readParcelable(GraphQLDate.class.getClassLoader());
    this.facepileLarge = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSmall = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.facepileSingle = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.timelineSections =
        parcel.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.firstSection =
        parcel.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
    this.timelineNavAppSections =
        parcel.readParcelable(GraphQLTimelineAppSection.class.getClassLoader());
    this.timelineMoments =
        parcel.readParcelable(GraphQLTimelineMomentsConnection.class.getClassLoader());
    this.timelineCollectionAppSections =
        parcel.readParcelable(GraphQLTimelineAppSection.class.getClassLoader());
    this.timelineContextItems =
        parcel.readParcelable(GraphQLTimelineContextListItem.class.getClassLoader());
    this.profilePhoto =
        parcel.readParcelable(GraphQLPhoto.class.getClassLoader());
    this.birthday = parcel.readString();
    // gender and superCategoryType travel as Serializable and need a cast on the way back.
    this.gender = (GraphQLGender) parcel.readSerializable();
    this.structuredName = parcel.readParcelable(GraphQLName.class.getClassLoader());
    this.alternateName = parcel.readString();
    this.isVerified = parcel.readInt() == 1;
    this.featuredFriends =
        parcel.readParcelable(GraphQLFeaturedFriendsConnection.class.getClassLoader());
    this.featuredAboutProfiles =
        parcel.readParcelable(GraphQLFeaturedAboutProfilesConnection.class.getClassLoader());
    this.likedProfiles =
        parcel.readParcelable(GraphQLLikedProfilesConnection.class.getClassLoader());
    this.subscriptions =
        parcel.readParcelable(GraphQLSubscriptionsConnection.class.getClassLoader());
    this.subscribers =
        parcel.readParcelable(GraphQLSubscribersConnection.class.getClassLoader());
    this.recentPhoto =
        parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    this.backgroundImageLow =
        parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.backgroundImageMedium =
        parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.backgroundImageHigh =
        parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.coverPhoto = parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    this.pageLikers = parcel.readParcelable(GraphQLPageLikersConnection.class.getClassLoader());
    this.pageVisits = parcel.readParcelable(GraphQLPageVisitsConnection.class.getClassLoader());
    this.peopleTalkingAbout =
        parcel.readParcelable(GraphQLPeopleTalkingAboutConnection.class.getClassLoader());
    this.bylines = parcel.readArrayList(GraphQLBylineFragment.class.getClassLoader());
    this.allPhones = parcel.readArrayList(GraphQLPhone.class.getClassLoader());
    this.friendLists =
        parcel.readParcelable(GraphQLFriendListsConnection.class.getClassLoader());
    this.canViewerMessage = parcel.readInt() == 1;
    this.canViewerPost = parcel.readInt() == 1;
    this.canViewerPoke = parcel.readInt() == 1;
    this.subscribeStatus = GraphQLSubscribeStatus.fromString(parcel.readString());
    this.isViewerNotifiedAbout = parcel.readInt() == 1;
    this.viewerActsAsProfile = parcel.readInt() == 1;
    // Lists come back from readArrayList as ArrayList. Fields typed ImmutableList are converted
    // with ImmutableListHelper, while plain List fields such as shortCategoryNames keep the
    // ArrayList as it is.
    this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(
        parcel.readArrayList(String.class.getClassLoader()));
    this.postedItemPrivacyScope =
        parcel.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    this.about = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.canViewerPostPhotoToTimeline = parcel.readInt() == 1;
    this.categoryNames = ImmutableListHelper.toImmutableList(
        parcel.readArrayList(String.class.getClassLoader()));
    this.shortCategoryNames = parcel.readArrayList(String.class.getClassLoader());
    this.phoneNumber =
        parcel.readParcelable(GraphQLPhoneNumber.class.getClassLoader());
    this.priceRangeDescription = parcel.readString();
    this.page = parcel.readParcelable(GraphQLCatchallNode.class.getClassLoader());
    this.hours = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimeRange.class.getClassLoader()));
    this.location = parcel.readParcelable(GraphQLLocation.class.getClassLoader());
    this.superCategoryType = (GraphQLPageSuperCategoryType) parcel.readSerializable();
    this.address = parcel.readParcelable(GraphQLStreetAddress.class.getClassLoader());
    this.urlString = parcel.readString();
    this.emailAddresses = parcel.readArrayList(String.class.getClassLoader());
    this.viewerJoinState = GraphQLGroupJoinStatus.fromString(parcel.readString());
    this.groupMembers = parcel.readParcelable(GraphQLGroupMembersConnection.class.getClassLoader());
    this.nameSearchTokens = ImmutableListHelper.toImmutableList(
        parcel.readArrayList(String.class.getClassLoader()));
    this.adminInfo = parcel.readParcelable(GraphQLPageAdminInfo.class.getClassLoader());
    // Creates the timeline holder at this point, after friendshipStatus, subscribeStatus,
    // isViewerNotifiedAbout, timelineContextItems and doesViewerLike have all been read, so it
    // starts with the parcelled values. Called before those assignments, it would capture Java's
    // defaults (null and false) instead, and since the holder is created only once those defaults
    // would stick.
    getMutableTimelineState();
    this.isOwned = parcel.readInt() == 1;
    this.expressedAsPlace = parcel.readInt() == 1;
  }

  @Override
  public int describeContents() {
    // The node writes no file descriptors, so it reports no special content flags.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    // Friendship status, subscribe status, the notified flag and the context items come from the
    // holder through the getters, so the written values are the ones the setters last stored; the
    // other fields are written from their final values.
    parcel.writeString(getFriendshipStatus().name());
    parcel.writeParcelable(this.profilePicture, flags);
    parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
    parcel.writeParcelable(this.objectType, flags);
    parcel.writeInt(this.doesViewerLike ? 1 : 0);
    parcel.writeInt(this.canViewerSendGift ? 1 : 0);
    parcel.writeParcelable(this.mutualFriends, flags);
    parcel.writeParcelable(this.birthdate, flags);
    parcel.writeParcelable(this.facepileLarge, flags);
    parcel.writeParcelable(this.facepileSmall, flags);
    parcel.writeParcelable(this.facepileSingle, flags);
    parcel.writeParcelable(this.timelineSections, flags);
    parcel.writeParcelable(this.firstSection, flags);
    parcel.writeParcelable(this.timelineNavAppSections, flags);
    parcel.writeParcelable(this.timelineMoments, flags);
    parcel.writeParcelable(this.timelineCollectionAppSections, flags);
    parcel.writeParcelable(getTimelineContextItems(), flags);
    parcel.writeParcelable(this.profilePhoto, flags);
    parcel.writeString(this.birthday);
    parcel.writeSerializable(this.gender);
    parcel.writeParcelable(this.structuredName, flags);
    parcel.writeString(this.alternateName);
    parcel.writeInt(this.isVerified ? 1 : 0);
    parcel.writeParcelable(this.featuredFriends, flags);
    parcel.writeParcelable(this.featuredAboutProfiles, flags);
    parcel.writeParcelable(this.likedProfiles, flags);
    parcel.writeParcelable(this.subscriptions, flags);
    parcel.writeParcelable(this.subscribers, flags);
    parcel.writeParcelable(this.recentPhoto, flags);
    parcel.writeParcelable(this.backgroundImageLow, flags);
    parcel.writeParcelable(this.backgroundImageMedium, flags);
    parcel.writeParcelable(this.backgroundImageHigh, flags);
    parcel.writeParcelable(this.coverPhoto, flags);
    parcel.writeParcelable(this.pageLikers, flags);
    parcel.writeParcelable(this.pageVisits, flags);
    parcel.writeParcelable(this.peopleTalkingAbout, flags);
    // writeList records each element together with its type, which lets readArrayList rebuild it
    // with the class loader it is given.
    parcel.writeList(this.bylines);
    parcel.writeList(this.allPhones);
    parcel.writeParcelable(this.friendLists, flags);
    parcel.writeInt(this.canViewerMessage ? 1 : 0);
    parcel.writeInt(this.canViewerPost ? 1 : 0);
    parcel.writeInt(this.canViewerPoke ? 1 : 0);
    parcel.writeString(getSubscribeStatus().name());
    parcel.writeInt(isViewerNotifiedAbout() ? 1 : 0);
    parcel.writeInt(this.viewerActsAsProfile ? 1 : 0);
    parcel.writeList(this.viewerProfilePermissions);
    parcel.writeParcelable(this.postedItemPrivacyScope, flags);
    parcel.writeParcelable(this.about, flags);
    parcel.writeInt(this.canViewerPostPhotoToTimeline ? 1 : 0);
    parcel.writeList(this.categoryNames);
    parcel.writeList(this.shortCategoryNames);
    parcel.writeParcelable(this.phoneNumber, flags);
    parcel.writeString(this.priceRangeDescription);
    parcel.writeParcelable(this.page, flags);
    parcel.writeList(this.hours);
    parcel.writeParcelable(this.location, flags);
    parcel.writeSerializable(this.superCategoryType);
    parcel.writeParcelable(this.address, flags);
    parcel.writeString(this.urlString);
    parcel.writeList(this.emailAddresses);
    // Written as its name() string to match GraphQLGroupJoinStatus.fromString on the read side;
    // the builder's UNKNOWN default means an unset join state still has a name.
    parcel.writeString(this.viewerJoinState.name());
    parcel.writeParcelable(this.groupMembers, flags);
    parcel.writeList(this.nameSearchTokens);
    parcel.writeParcelable(this.adminInfo, flags);
    parcel.writeInt(this.isOwned ? 1 : 0);
    parcel.writeInt(this.expressedAsPlace ? 1 : 0);
  }

  public String getId() {
    return this.id;
  }

  public boolean hasProfilePicture() {
    // True only when the image exists and carries a URI string; an image whose uriString is null
    // counts as having no picture.
    return this.profilePicture != null && this.profilePicture.uriString != null;
  }

  /** Lazily creates the holder for the state that may change after the node was fetched. */
  @JsonIgnore
  private MutableTimelineState getMutableTimelineState() {
    // The holder is seeded once from the five final fields. Later calls return the same object, so
    // values written through the setters are never reset from the finals.
    if (mutableTimelineState == null) {
      mutableTimelineState =
          new MutableTimelineState(
              friendshipStatus,
              subscribeStatus,
              isViewerNotifiedAbout,
              timelineContextItems,
              doesViewerLike);
    }

    return mutableTimelineState;
  }

  public boolean getDoesViewerLike() {
    // Returns the holder's value, which starts equal to the doesViewerLike field.
    return getMutableTimelineState().getDoesViewerLike();
  }

  /** The node's id, used as its deduplication key. */
  @Override
  @JsonIgnore
  public String getDedupKey() {
    return this.id;
  }

  @JsonIgnore
  public GraphQLSubscribeStatus getSubscribeStatus() {
    // Creates the holder on the first call if needed; reads and writes of the subscribe status
    // never touch the final subscribeStatus field.
    return getMutableTimelineState().getSubscribeStatus();
  }

  @JsonIgnore
  public void setSubscribeStatus(GraphQLSubscribeStatus status) {
    // Changes only the holder, so the public final field and a builder copy that reads it directly
    // still show the old status.
    getMutableTimelineState().setSubscribeStatus(status);
  }

  @JsonIgnore
  public GraphQLTimelineContextListItemsConnection getTimelineContextItems() {
    return getMutableTimelineState().getTimelineContextItems();
  }

  @JsonIgnore
  public void setTimelineContextItems(GraphQLTimelineContextListItemsConnection timelineContextItems) {
    // Replaces the holder's connection; writeToParcel and the builder's copy constructor both read
    // the value through the getter, so they pick up the new one.
    getMutableTimelineState().setTimelineContextItems(timelineContextItems);
  }

  @JsonIgnore
  public boolean isViewerNotifiedAbout() {
    return getMutableTimelineState().isViewerNotifiedAbout();
  }

  @JsonIgnore
  public void setIsViewerNotifiedAbout(boolean notifiedAbout) {
    // Updates only the holder; writeToParcel reads the flag through isViewerNotifiedAbout(), so
    // the new value is what gets parcelled.
    getMutableTimelineState().setIsViewerNotifiedAbout(notifiedAbout);
  }

  @JsonIgnore
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return getMutableTimelineState().getFriendshipStatus();
  }

  @JsonIgnore
  public void setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    // Stored in the holder only; writeToParcel writes getFriendshipStatus().name(), so the new
    // status is the one that travels.
    getMutableTimelineState().setFriendshipStatus(friendshipStatus);
  }

  /**
   * Android looks up this static field by name to rebuild nodes from a Parcel, and
   * createFromParcel delegates to the Parcel constructor. newArray only allocates an array of
   * nulls of the requested size.
   */
  public static final Parcelable.Creator<GraphQLCatchallNode> CREATOR = new Parcelable.Creator<GraphQLCatchallNode>() {
      public GraphQLCatchallNode createFromParcel(Parcel source) {
          return new GraphQLCatchallNode(source);
      }

      public GraphQLCatchallNode[] newArray(int size) {
          return new GraphQLCatchallNode[size];
      }
  };
}
