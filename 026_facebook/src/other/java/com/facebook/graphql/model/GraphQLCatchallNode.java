/*
 * Holds a GraphQL node whose `__type__` can vary, with person, page, group and place fields side
 * by side. It is filled either by the generated Jackson deserializer through the @JsonProperty
 * names or by the Builder constructor. Six of its values are handed to a lazily created
 * MutableTimelineState: friendship status, subscribe status, the notified flag, context items,
 * cover media set and the like flag. Public accessors for five of these read and write that state,
 * so changes made after construction live there rather than in the final fields. writeToParcel and
 * the Parcel constructor share one fixed field sequence, so they must change together.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Implements Parcelable, so it can travel inside a Parcel through CREATOR, and Dedupable, whose
 * getId is answered with id.
 */
@Deprecated
@JsonDeserialize(using = GraphQLCatchallNodeDeserializer.class)
@JsonSerialize(using = GraphQLCatchallNodeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCatchallNode implements Parcelable, Dedupable {

  /**
   * Returned unchanged by both getId and getStableId, and it is the first value written to a
   * parcel.
   */
  @JsonProperty("id")
  public final String id;

  @JsonProperty("name")
  public final String name;

  /**
   * Only the initial value passed into the timeline state. getFriendshipStatus and
   * setFriendshipStatus use the state, so this field keeps the construction-time value after any
   * update.
   */
  @JsonProperty("friendship_status")
  final GraphQLFriendshipStatus friendshipStatus;

  @JsonIgnore
  private MutableTimelineState timelineState;

  @JsonProperty("profile_picture")
  public final GraphQLImage profilePicture;

  /**
   * The only boolean parcelled as a single byte. Every other boolean goes through writeInt, so the
   * reading side must use readByte for this one and readInt for the rest.
   */
  @JsonProperty("profile_picture_is_silhouette")
  public final boolean profilePictureIsSilhouette;

  /**
   * Parcelled with writeParcelable, unlike friendshipStatus, subscribeStatus and viewerJoinState,
   * which travel as name strings, and gender and superCategoryType, which travel as Serializable.
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType objectType;

  /**
   * Passed into the timeline state as well, but writeToParcel writes this field directly, not the
   * state's copy.
   */
  @JsonProperty("does_viewer_like")
  public final boolean doesViewerLike;

  @JsonProperty("can_viewer_send_gift")
  public final boolean canViewerSendGift;

  @JsonProperty("mutual_friends")
  public final GraphQLMutualFriendsConnection mutualFriends;

  @JsonProperty("birthdate")
  public final GraphQLDate birthdate;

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

  @JsonProperty("timeline_moments")
  public final GraphQLTimelineMomentsConnection timelineMoments;

  @JsonProperty("timeline_collection_app_sections")
  public final GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;

  /**
   * Initial value only. getTimelineContextItems returns the state's copy, and writeToParcel writes
   * that copy.
   */
  @JsonProperty("timeline_context_items")
  final GraphQLTimelineContextListItemsConnection timelineContextItems;

  /**
   * Initial value only. Reads go through getTimelineCoverMediaSet and the timeline state.
   */
  @JsonProperty("timeline_cover_carousel_mediaset")
  final GraphQLMediaSet timelineCoverMediaSet;

  @JsonProperty("profile_photo")
  public final GraphQLPhoto profilePhoto;

  /**
   * Parcelled with writeSerializable and cast back on read. A null value is written and read back
   * as null by Parcel.
   */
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
   * A plain List. After a parcel round trip it holds the ArrayList from readArrayList, not an
   * immutable list.
   */
  @JsonProperty("bylines")
  public final List<GraphQLBylineFragment> bylines;

  @JsonProperty("all_phones")
  public final List<GraphQLPhone> allPhones;

  @JsonProperty("friend_lists")
  public final GraphQLFriendListsConnection friendLists;

  @JsonProperty("can_viewer_message")
  public final boolean canViewerMessage;

  @JsonProperty("can_viewer_post")
  public final boolean canViewerPost;

  @JsonProperty("can_viewer_poke")
  public final boolean canViewerPoke;

  /**
   * Initial value only. getSubscribeStatus and setSubscribeStatus use the timeline state, and the
   * parcel carries the state's value.
   */
  @JsonProperty("subscribe_status")
  final GraphQLSubscribeStatus subscribeStatus;

  /**
   * Initial value only. The parcel writes isViewerNotifiedAbout(), the timeline state's value, not
   * this field.
   */
  @JsonProperty("is_viewer_notified_about")
  final boolean isViewerNotifiedAbout;

  @JsonProperty("viewer_acts_as_profile")
  public final boolean viewerActsAsProfile;

  /**
   * On read, the ArrayList from the parcel is passed through ImmutableListHelper.toImmutableList
   * so it fits this ImmutableList type. categoryNames, hours and nameSearchTokens are handled the
   * same way.
   */
  @JsonProperty("viewer_profile_permissions")
  public final ImmutableList<String> viewerProfilePermissions;

  @JsonProperty("posted_item_privacy_scope")
  public final GraphQLPrivacyScope postedItemPrivacyScope;

  @JsonProperty("about")
  public final GraphQLTextWithEntities about;

  @JsonProperty("can_viewer_post_photo_to_timeline")
  public final boolean canViewerPostPhotoToTimeline;

  @JsonProperty("category_names")
  public final ImmutableList<String> categoryNames;

  @JsonProperty("short_category_names")
  public final List<String> shortCategoryNames;

  @JsonProperty("page")
  public final GraphQLPage page;

  @JsonProperty("phone_number")
  public final GraphQLPhoneNumber phoneNumber;

  @JsonProperty("price_range_description")
  public final String priceRangeDescription;

  @JsonProperty("hours")
  public final ImmutableList<GraphQLTimeRange> hours;

  @JsonProperty("location")
  public final GraphQLLocation location;

  // Page-specific
  @JsonProperty("super_category_type")
  public final GraphQLPageSuperCategoryType superCategoryType;

  @JsonProperty("address")
  public final GraphQLStreetAddress address;

  @JsonProperty("url")
  public final String urlString;

  @JsonProperty("email_addresses")
  public final List<String> emailAddresses;

  /**
   * Parcelled as its enum name, and writeToParcel calls name() on it directly, so it must be
   * non-null whenever the node is parcelled.
   */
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

  // Place-specific
  @JsonProperty("expressed_as_place")
  public final boolean expressedAsPlace;

  /**
   * Delegates to the Builder constructor with a new Builder, so each field takes whatever initial
   * value that Builder holds.
   */
  public GraphQLCatchallNode() {
    this(new Builder());
  }

  /**
   * Plain assignments, so their order here has no effect, unlike the parcel sequence.
   * timelineState is not set and stays null until first access.
   */
  protected GraphQLCatchallNode(Builder builder) {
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
    this.timelineCoverMediaSet = builder.timelineCoverMediaSet;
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
    this.timelineMoments = builder.timelineMoments;

    this.profilePhoto = builder.profilePhoto;

    this.gender = builder.gender;
    this.structuredName = builder.structuredName;
    this.alternateName = builder.alternateName;
    this.isVerified = builder.isVerified;

    this.featuredAboutProfiles = builder.featuredAboutProfiles;

    this.likedProfiles = builder.likedProfiles;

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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the wire format: the Parcel constructor reads the same values, in the same
    // order and with the same widths. Any insertion, removal or reorder must be mirrored there, or
    // every later value is read from the wrong position.
    dest.writeString(id);
    dest.writeString(name);
    // Read back with GraphQLFriendshipStatus.fromString. The getter returns the timeline state's
    // current value, so a status changed through the setter survives the round trip, and that
    // value must be non-null for name().
    dest.writeString(getFriendshipStatus().name());
    dest.writeParcelable(profilePicture, flags);
    dest.writeByte((byte) (profilePictureIsSilhouette ? 1 : 0));
    dest.writeParcelable(objectType, flags);
    // Booleans are encoded as 1 or 0. For example, true writes 1 and readInt() == 1 restores true,
    // and any other int would read back as false.
    dest.writeInt(doesViewerLike ? 1 : 0);
    dest.writeInt(canViewerSendGift ? 1 : 0);
    dest.writeParcelable(mutualFriends, flags);
    dest.writeParcelable(birthdate, flags);

    dest.writeParcelable(facepileLarge, flags);
    dest.writeParcelable(facepileSmall, flags);
    dest.writeParcelable(facepileSingle, flags);
    dest.writeParcelable(timelineSections, flags);

    dest.writeParcelable(firstSection, flags);

    dest.writeParcelable(timelineMoments, flags);
    dest.writeParcelable(timelineCollectionAppSections, flags);
    // Written through the getters, which also create timelineState if nothing has touched it yet.
    dest.writeParcelable(getTimelineContextItems(), flags);
    dest.writeParcelable(getTimelineCoverMediaSet(), flags);
    dest.writeParcelable(profilePhoto, flags);

    dest.writeSerializable(gender);
    dest.writeParcelable(structuredName, flags);
    dest.writeString(alternateName);
    dest.writeInt(isVerified ? 1 : 0);

    dest.writeParcelable(featuredFriends, flags);

    dest.writeParcelable(featuredAboutProfiles, flags);

    dest.writeParcelable(likedProfiles, flags);

    dest.writeParcelable(recentPhoto, flags);

    dest.writeParcelable(backgroundImageLow, flags);
    dest.writeParcelable(backgroundImageMedium, flags);
    dest.writeParcelable(backgroundImageHigh, flags);

    dest.writeParcelable(coverPhoto, flags);

    dest.writeParcelable(pageLikers, flags);
    dest.writeParcelable(pageVisits, flags);

    dest.writeParcelable(peopleTalkingAbout, flags);

    // writeList writes each element with Parcel's generic value writer. The Parcel constructor
    // restores the list with readArrayList.
    dest.writeList(bylines);

    dest.writeList(allPhones);

    dest.writeParcelable(friendLists, flags);

    dest.writeInt(canViewerMessage ? 1 : 0);

    dest.writeInt(canViewerPost ? 1 : 0);
    dest.writeInt(canViewerPoke ? 1 : 0);
    // Mirrors the friendship status encoding: the name string goes out here, and
    // GraphQLSubscribeStatus.fromString rebuilds it on read.
    dest.writeString(getSubscribeStatus().name());
    dest.writeInt(isViewerNotifiedAbout() ? 1 : 0);

    dest.writeInt(viewerActsAsProfile ? 1 : 0);
    dest.writeList(viewerProfilePermissions);

    dest.writeParcelable(postedItemPrivacyScope, flags);

    dest.writeParcelable(about, flags);

    dest.writeInt(canViewerPostPhotoToTimeline ? 1 : 0);

    dest.writeList(categoryNames);

    dest.writeList(shortCategoryNames);

    dest.writeParcelable(phoneNumber, flags);

    dest.writeString(priceRangeDescription);

    dest.writeParcelable(page, flags);

    dest.writeList(hours);

    dest.writeParcelable(location, flags);

    dest.writeSerializable(superCategoryType);

    dest.writeParcelable(address, flags);

    dest.writeString(urlString);

    dest.writeList(emailAddresses);

    // Read back with GraphQLGroupJoinStatus.fromString.
    dest.writeString(viewerJoinState.name());
    dest.writeParcelable(groupMembers, flags);
    dest.writeList(nameSearchTokens);
    dest.writeParcelable(adminInfo, flags);

    // These two ints are the last values in the parcel, and the constructor reads them last as
    // well.
    dest.writeInt(isOwned ? 1 : 0);
    dest.writeInt(expressedAsPlace ? 1 : 0);
  }

  /**
   * Android looks up a static field named CREATOR to rebuild instances. createFromParcel hands the
   * whole Parcel to the protected Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLCatchallNode> CREATOR
      = new Parcelable.Creator<GraphQLCatchallNode>() {
    @Override
    public GraphQLCatchallNode createFromParcel(Parcel source) {
      return new GraphQLCatchallNode(source);
    }

    @Override
    public GraphQLCatchallNode[] newArray(int size) {
      // Returns an array of the given size with every slot null, as Parcelable.Creator requires.
      return new GraphQLCatchallNode[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero declares that no special contents such as file descriptors are written.
    return 0;
  }

  /**
   * Mirrors writeToParcel step by step. Each readParcelable receives a class loader so the Parcel
   * can instantiate the class recorded in the stream.
   */
  protected GraphQLCatchallNode(Parcel source) {
    id = source.readString();
    name = source.readString();
    friendshipStatus = GraphQLFriendshipStatus.fromString(source.readString());
    profilePicture = source.readParcelable(GraphQLImage.class.getClassLoader());
    // Matches the single byte written for this flag: 1 gives true, anything else false.
    profilePictureIsSilhouette = source.readByte() == 1;
    objectType = source.readParcelable(GraphQLObjectType.class.getClassLoader());
    doesViewerLike = source.readInt() == 1;
    canViewerSendGift = source.readInt() == 1;
    mutualFriends = source.readParcelable(GraphQLMutualFriendsConnection.class.getClassLoader());
    birthdate = source.readParcelable(GraphQLDate.class.getClassLoader());

    facepileLarge = source.readParcelable(GraphQLImage.class.getClassLoader());
    facepileSmall = source.readParcelable(GraphQLImage.class.getClassLoader());
    facepileSingle = source.readParcelable(GraphQLImage.class.getClassLoader());
    timelineSections = source.readParcelable(
        GraphQLTimelineSectionsConnection.class.getClassLoader());

    firstSection = source.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());

    timelineMoments = source.readParcelable(GraphQLTimelineMomentsConnection.class.getClassLoader());
    timelineCollectionAppSections = source.readParcelable(GraphQLTimelineAppSection.class.getClassLoader());
    timelineContextItems = source.readParcelable(GraphQLTimelineContextListItem.class.getClassLoader());
    timelineCoverMediaSet = source.readParcelable(GraphQLMediaSet.class.getClassLoader());
    profilePhoto = source.readParcelable(GraphQLPhoto.class.getClassLoader());

    // The cast restores the enum type, since readSerializable returns a plain Serializable.
    gender = (GraphQLGender) source.readSerializable();
    structuredName = source.readParcelable(GraphQLName.class.getClassLoader());
    alternateName = source.readString();
    isVerified = source.readInt() == 1;

    featuredFriends = source.readParcelable(GraphQLFeaturedFriendsConnection.class.getClassLoader());

    featuredAboutProfiles = source.readParcelable(GraphQLFeaturedAboutProfilesConnection.class.getClassLoader());

    likedProfiles = source.readParcelable(GraphQLLikedProfilesConnection.class.getClassLoader());

    recentPhoto = source.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());

    backgroundImageLow = source.readParcelable(GraphQLImage.class.getClassLoader());
    backgroundImageMedium = source.readParcelable(GraphQLImage.class.getClassLoader());
    backgroundImageHigh = source.readParcelable(GraphQLImage.class.getClassLoader());

    coverPhoto = source.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());

    pageLikers = source.readParcelable(GraphQLPageLikersConnection.class.getClassLoader());
    pageVisits = source.readParcelable(GraphQLPageVisitsConnection.class.getClassLoader());

    peopleTalkingAbout = source.readParcelable(GraphQLPeopleTalkingAboutConnection.class.getClassLoader());

    // Kept as the mutable ArrayList returned by readArrayList; allPhones, shortCategoryNames and
    // emailAddresses are likewise left as ArrayLists.
    bylines = source.readArrayList(GraphQLBylineFragment.class.getClassLoader());

    allPhones = source.readArrayList(GraphQLPhone.class.getClassLoader());

    friendLists = source.readParcelable(GraphQLFriendListsConnection.class.getClassLoader());

    canViewerMessage = source.readInt() == 1;

    canViewerPost = source.readInt() == 1;
    canViewerPoke = source.readInt() == 1;
    subscribeStatus = GraphQLSubscribeStatus.fromString(source.readString());
    isViewerNotifiedAbout = source.readInt() == 1;

    viewerActsAsProfile = source.readInt() == 1;
    // Converted to ImmutableList because readArrayList returns a mutable ArrayList.
    viewerProfilePermissions = ImmutableListHelper.toImmutableList(source.readArrayList(String.class.getClassLoader()));

    postedItemPrivacyScope = source.readParcelable(GraphQLPrivacyScope.class.getClassLoader());

    about = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());

    canViewerPostPhotoToTimeline = source.readInt() == 1;

    // The same list-to-ImmutableList conversion, applied to the category names.
    categoryNames = ImmutableListHelper.toImmutableList(source.readArrayList(String.class.getClassLoader()));

    shortCategoryNames = source.readArrayList(String.class.getClassLoader());

    phoneNumber = source.readParcelable(GraphQLPhoneNumber.class.getClassLoader());

    priceRangeDescription = source.readString();

    page = source.readParcelable(GraphQLCatchallNode.class.getClassLoader());

    hours = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimeRange.class.getClassLoader()));

    location = source.readParcelable(GraphQLLocation.class.getClassLoader());

    superCategoryType = (GraphQLPageSuperCategoryType) source.readSerializable();

    address = source.readParcelable(GraphQLStreetAddress.class.getClassLoader());

    urlString = source.readString();

    emailAddresses = source.readArrayList(String.class.getClassLoader());

    viewerJoinState = GraphQLGroupJoinStatus.fromString(source.readString());
    groupMembers = source.readParcelable(GraphQLGroupMembersConnection.class.getClassLoader());
    nameSearchTokens = ImmutableListHelper.toImmutableList(source.readArrayList(String.class.getClassLoader()));
    adminInfo = source.readParcelable(GraphQLPageAdminInfo.class.getClassLoader());
    // Builds the mutable timeline state from the values read above
    getTimelineState();

    // Read after getTimelineState runs, but the state takes none of these last two values, so only
    // the parcel order matters for them.
    isOwned = source.readInt() == 1;

    expressedAsPlace = source.readInt() == 1;
  }

  @Override
  @JsonIgnore
  public String getId() {
    // Returns the raw id, which may be null if none was set.
    return id;
  }

  public String getStableId() {
    // Returns the same id as getId.
    return id;
  }

  public String getDisplayName() {
    // Substitutes an empty string whenever StringUtil.isEmpty reports name as empty; otherwise it
    // returns name unchanged.
    return !StringUtil.isEmpty(name) ? name : "";
  }

  public boolean hasProfilePicture() {
    // True only when both the image object and its uriString are non-null. An image with no URI
    // counts as no picture.
    return profilePicture != null && profilePicture.uriString != null;
  }

  @JsonIgnore
  private MutableTimelineState getTimelineState() {
    // Builds the state from the final fields on the first call only, then returns the same
    // instance. That lets setter changes be seen by later getters and by writeToParcel, while the
    // final fields keep their construction-time values.
    if (timelineState == null) {
      // Created lazily on first access
      timelineState = new MutableTimelineState(
          friendshipStatus,
          subscribeStatus,
          isViewerNotifiedAbout,
          timelineContextItems,
          timelineCoverMediaSet,
          doesViewerLike);
    }
    return timelineState;
  }

  public boolean isTimelineEnabled() {
    // The decision is made entirely by MutableTimelineState from the values it was built with or
    // has since been given.
    return getTimelineState().isTimelineEnabled();
  }

  @JsonIgnore
  public GraphQLSubscribeStatus getSubscribeStatus() {
    // Returns the state's current value, which may differ from the final subscribeStatus field
    // after setSubscribeStatus has been called.
    return getTimelineState().getSubscribeStatus();
  }

  @JsonIgnore
  public void setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    // Updates only the timeline state. The final subscribeStatus field is unchanged, but
    // getSubscribeStatus and the next writeToParcel see the new value.
    getTimelineState().setSubscribeStatus(subscribeStatus);
  }

  @JsonIgnore
  public GraphQLTimelineContextListItemsConnection getTimelineContextItems() {
    // Returns the state's copy, which is also what writeToParcel sends.
    return getTimelineState().getTimelineContextItems();
  }

  @JsonIgnore
  public GraphQLMediaSet getTimelineCoverMediaSet() {
    // Returns the state's copy, which is also what writeToParcel sends.
    return getTimelineState().getTimelineCoverMediaSet();
  }

  @JsonIgnore
  public boolean isViewerNotifiedAbout() {
    // Returns the state's flag, which is the value writeToParcel encodes as 1 or 0.
    return getTimelineState().isViewerNotifiedAbout();
  }

  @JsonIgnore
  public void setViewerNotifiedAbout(boolean isViewerNotifiedAbout) {
    // Changes only the timeline state's flag. The final isViewerNotifiedAbout field keeps its
    // original value.
    getTimelineState().setViewerNotifiedAbout(isViewerNotifiedAbout);
  }

  @JsonIgnore
  public GraphQLFriendshipStatus getFriendshipStatus() {
    // Returns the state's value, whose name() writeToParcel writes, so it must not be null when
    // parcelling.
    return getTimelineState().getFriendshipStatus();
  }

  @JsonIgnore
  public void setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    // Updates only the timeline state, leaving the final friendshipStatus field as constructed.
    getTimelineState().setFriendshipStatus(friendshipStatus);
  }

}
