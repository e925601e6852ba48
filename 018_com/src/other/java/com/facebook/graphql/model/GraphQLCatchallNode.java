/*
 * Holds one node's data from a GraphQL response, with optional fields for people, pages, places
 * and groups. It moves through three paths: the builder fills the fields, the JSON deserializer
 * and serializer named in the annotations map it to and from the snake_case keys, and the Parcel
 * constructor and writeToParcel pass it between Android components. Five values (friendship
 * status, subscribe status, timeline context items, cover media set and doesViewerLike) are
 * wrapped lazily in one MutableTimelineState, and the public accessors read them through that
 * object. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with the same encodings.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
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
 * This is a mutant hybrid node type that is filled with all sorts of unrelated
 * and uncoordinated properties that aren't all on any one GraphQLObjectType.
 * Do not use. Instead, use the appropriate GraphQL<ObjectTypeName> object.
 */
@JsonDeserialize(using = GraphQLCatchallNodeDeserializer.class)
@JsonSerialize(using = GraphQLCatchallNodeSerializer.class)
@Deprecated
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCatchallNode implements Parcelable, Dedupable {

  /**
   * Android uses this static CREATOR to rebuild nodes. createFromParcel delegates to the Parcel
   * constructor, and newArray only allocates an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<GraphQLCatchallNode> CREATOR
    = new Parcelable.Creator<GraphQLCatchallNode>() {
    public GraphQLCatchallNode createFromParcel(Parcel in) {
      return new GraphQLCatchallNode(in);
    }

    public GraphQLCatchallNode[] newArray(int size) {
      return new GraphQLCatchallNode[size];
    }
  };

  @JsonIgnore
  private MutableTimelineState timelineState;

  /**
   * The "__type__" key carries the node's object type. Builders made from a page or a user fix
   * this value, while other sources copy it.
   */
  @JsonProperty("__type__") public final GraphQLObjectType objectType;
  @JsonProperty("address") public final GraphQLStreetAddress address;
  @JsonProperty("admin_info") public final GraphQLPageAdminInfo adminInfo;
  @JsonProperty("all_phones")
  public final List<GraphQLPhone> allPhones;
  @JsonProperty("alternate_name") public final String alternateName;
  @JsonProperty("background_image_high") public final GraphQLImage backgroundImageHigh;
  @JsonProperty("background_image_low") public final GraphQLImage backgroundImageLow;
  @JsonProperty("background_image_medium") public final GraphQLImage backgroundImageMedium;
  @JsonProperty("birthdate") public final GraphQLDate birthdate;
  @JsonProperty("bylines")
  public final List<GraphQLBylineFragment> bylines;
  @JsonProperty("can_viewer_message") public final boolean canViewerMessage;
  @JsonProperty("can_viewer_post") public final boolean canViewerPost;
  @JsonProperty("can_viewer_post_photo_to_timeline") public final boolean canViewerPostPhotoToTimeline;
  @JsonProperty("can_viewer_poke") public final boolean canViewerPoke;
  @JsonProperty("category_names") public final ImmutableList<String> categoryNames;
  @JsonProperty("cover_photo") public final GraphQLFocusedPhoto coverPhoto;
  @JsonProperty("does_viewer_like") public final boolean doesViewerLike;
  @JsonProperty("email_addresses")
  public final List<String> emailAddresses;
  @JsonProperty("expressed_as_place") public final boolean expressedAsPlace;
  @JsonProperty("facepile_large") public final GraphQLImage facepileLarge;
  @JsonProperty("facepile_single") public final GraphQLImage facepileSingle;
  @JsonProperty("facepile_small") public final GraphQLImage facepileSmall;
  @JsonProperty("featured_about_profiles") public final GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  @JsonProperty("featured_friends")
  public final GraphQLFeaturedFriendsConnection featuredFriends;
  @JsonProperty("first_section")
  public final GraphQLTimelineSectionsConnection firstSection;
  /**
   * friendshipStatus has no public modifier, so code outside the package reads it through
   * getFriendshipStatus(), which goes through the timeline state.
   */
  @JsonProperty("friendship_status") final GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("group_members") public final GraphQLGroupMembersConnection groupMembers;
  @JsonProperty("hours")
  public final ImmutableList<GraphQLTimeRange> hours;
  @JsonProperty("id") public final String id;
  @JsonProperty("is_owned") public final boolean isOwned;
  @JsonProperty("is_verified") public final boolean isVerified;
  @JsonProperty("is_work_user") public final boolean isWorkUser;
  @JsonProperty("liked_profiles") public final GraphQLLikedProfilesConnection likedProfiles;
  @JsonProperty("location")
  public final GraphQLLocation location;
  @JsonProperty("mutual_friends") public final GraphQLMutualFriendsConnection mutualFriends;
  @JsonProperty("name") public final String name;
  @JsonProperty("name_search_tokens")
  public final ImmutableList<String> nameSearchTokens;
  @JsonProperty("page")
  public final GraphQLPage page;
  @JsonProperty("page_likers") public final GraphQLPageLikersConnection pageLikers;
  @JsonProperty("page_visits") public final GraphQLPageVisitsConnection pageVisits;
  @JsonProperty("people_talking_about") public final GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
  @JsonProperty("phone_number") public final GraphQLPhoneNumber phoneNumber;
  @JsonProperty("posted_item_privacy_scope") public final GraphQLPrivacyScope postedItemPrivacyScope;
  @JsonProperty("price_range_description") public final String priceRangeDescription;
  @JsonProperty("profile_photo") public final GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture") public final GraphQLImage profilePicture;
  @JsonProperty("profile_picture_is_silhouette") public final boolean profilePictureIsSilhouette;
  @JsonProperty("recent_photo") public final GraphQLFocusedPhoto recentPhoto;
  @JsonProperty("short_category_names")
  public final List<String> shortCategoryNames;
  @JsonProperty("structured_name") public final GraphQLName structuredName;
  /**
   * subscribeStatus is package-private as well, and outside reads go through getSubscribeStatus().
   */
  @JsonProperty("subscribe_status") final GraphQLSubscribeStatus subscribeStatus;
  @JsonProperty("super_category_type") public final GraphQLPageSuperCategoryType superCategoryType;
  /**
   * The context items and cover media set are package-private too. They seed the timeline state,
   * and callers read them through getTimelineContextItems() and getTimelineCoverMediaSet().
   */
  @JsonProperty("timeline_context_items") final GraphQLTimelineContextListItemsConnection timelineContextItems;
  @JsonProperty("timeline_cover_carousel_mediaset") final GraphQLMediaSet timelineCoverMediaSet;
  @JsonProperty("timeline_sections") public final GraphQLTimelineSectionsConnection timelineSections;
  @JsonProperty("url") public final String urlString;
  @JsonProperty("viewer_acts_as_profile") public final boolean viewerActsAsProfile;
  @JsonProperty("viewer_join_state") public final GraphQLGroupJoinStatus viewerJoinState;
  @JsonProperty("viewer_profile_permissions") public final ImmutableList<String> viewerProfilePermissions;

  /**
   * Builds through an empty builder, so every field gets the builder's defaults: unset statuses,
   * UNKNOWN join state, and null or false elsewhere.
   */
  public GraphQLCatchallNode() {
    this(new GraphQLCatchallNode$Builder());
  }

  /**
   * Copies every builder field one to one. The only renamed field is the builder's streetAddress,
   * which becomes address. The order of the assignments does not matter here because none of them
   * reads another field.
   */
  protected GraphQLCatchallNode(GraphQLCatchallNode$Builder builder) {
    id = builder.id;
    name = builder.name;
    friendshipStatus = builder.friendshipStatus;
    subscribeStatus = builder.subscribeStatus;
    profilePicture = builder.profilePicture;
    objectType = builder.objectType;
    doesViewerLike = builder.doesViewerLike;
    mutualFriends = builder.mutualFriends;
    birthdate = builder.birthdate;
    location = builder.location;
    urlString = builder.urlString;
    address = builder.streetAddress;
    categoryNames = builder.categoryNames;
    shortCategoryNames = builder.shortCategoryNames;
    canViewerMessage = builder.canViewerMessage;
    phoneNumber = builder.phoneNumber;
    pageLikers = builder.pageLikers;
    pageVisits = builder.pageVisits;
    bylines = builder.bylines;
    coverPhoto = builder.coverPhoto;
    timelineSections = builder.timelineSections;
    timelineContextItems = builder.timelineContextItems;
    timelineCoverMediaSet = builder.timelineCoverMediaSet;
    profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    featuredFriends = builder.featuredFriends;
    page = builder.page;
    peopleTalkingAbout = builder.peopleTalkingAbout;
    allPhones = builder.allPhones;
    viewerProfilePermissions = builder.viewerProfilePermissions;
    priceRangeDescription = builder.priceRangeDescription;
    hours = builder.hours;
    groupMembers = builder.groupMembers;
    facepileLarge = builder.facepileLarge;
    facepileSmall = builder.facepileSmall;
    facepileSingle = builder.facepileSingle;
    firstSection = builder.firstSection;
    profilePhoto = builder.profilePhoto;
    structuredName = builder.structuredName;
    alternateName = builder.alternateName;
    isVerified = builder.isVerified;
    isWorkUser = builder.isWorkUser;
    featuredAboutProfiles = builder.featuredAboutProfiles;
    likedProfiles = builder.likedProfiles;
    recentPhoto = builder.recentPhoto;
    backgroundImageLow = builder.backgroundImageLow;
    backgroundImageMedium = builder.backgroundImageMedium;
    backgroundImageHigh = builder.backgroundImageHigh;
    canViewerPost = builder.canViewerPost;
    canViewerPoke = builder.canViewerPoke;
    viewerActsAsProfile = builder.viewerActsAsProfile;
    postedItemPrivacyScope = builder.postedItemPrivacyScope;
    canViewerPostPhotoToTimeline = builder.canViewerPostPhotoToTimeline;
    superCategoryType = builder.superCategoryType;
    emailAddresses = builder.emailAddresses;
    viewerJoinState = builder.viewerJoinState;
    nameSearchTokens = builder.nameSearchTokens;
    adminInfo = builder.adminInfo;
    isOwned = builder.isOwned;
    expressedAsPlace = builder.expressedAsPlace;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
   * reordering a read without the matching write shifts every later value onto the wrong field.
   * Enums arrive as name strings and are parsed back with fromString. Booleans arrive as ints
   * compared with 1.
   */
  protected GraphQLCatchallNode(Parcel in) {
    id = in.readString();
    name = in.readString();
    friendshipStatus = GraphQLFriendshipStatus.fromString(in.readString());
    profilePicture = in.readParcelable(GraphQLImage.class.getClassLoader());
    // This flag is read as a byte because writeToParcel writes it with writeByte. Every other
    // boolean is an int, and mixing the two widths would misalign the fields that follow.
    profilePictureIsSilhouette = (in.readByte() == 1);
    objectType = in.readParcelable(GraphQLObjectType.class.getClassLoader());
    doesViewerLike = in.readInt() == 1;
    mutualFriends = in.readParcelable(GraphQLMutualFriendsConnection.class.getClassLoader());
    birthdate = in.readParcelable(GraphQLDate.class.getClassLoader());
    facepileLarge = in.readParcelable(GraphQLImage.class.getClassLoader());
    facepileSmall = in.readParcelable(GraphQLImage.class.getClassLoader());
    facepileSingle = in.readParcelable(GraphQLImage.class.getClassLoader());
    timelineSections = in.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
    firstSection = in.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
    timelineContextItems = in.readParcelable(GraphQLTimelineContextListItem.class.getClassLoader());
    timelineCoverMediaSet = in.readParcelable(GraphQLMediaSet.class.getClassLoader());
    profilePhoto = in.readParcelable(GraphQLPhoto.class.getClassLoader());
    structuredName = in.readParcelable(GraphQLName.class.getClassLoader());
    alternateName = in.readString();
    isVerified = in.readInt() == 1;
    isWorkUser = in.readInt() == 1;
    featuredFriends = in.readParcelable(GraphQLFeaturedFriendsConnection.class.getClassLoader());
    featuredAboutProfiles = in.readParcelable(GraphQLFeaturedAboutProfilesConnection.class.getClassLoader());
    likedProfiles  = in.readParcelable(GraphQLLikedProfilesConnection.class.getClassLoader());
    recentPhoto = in.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    backgroundImageLow = in.readParcelable(GraphQLImage.class.getClassLoader());
    backgroundImageMedium = in.readParcelable(GraphQLImage.class.getClassLoader());
    backgroundImageHigh = in.readParcelable(GraphQLImage.class.getClassLoader());
    coverPhoto = in.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    pageLikers = in.readParcelable(GraphQLPageLikersConnection.class.getClassLoader());
    pageVisits = in.readParcelable(GraphQLPageVisitsConnection.class.getClassLoader());
    peopleTalkingAbout = in.readParcelable(GraphQLPeopleTalkingAboutConnection.class.getClassLoader());
    bylines = in.readArrayList(GraphQLBylineFragment.class.getClassLoader());
    allPhones = in.readArrayList(GraphQLPhone.class.getClassLoader());
    canViewerMessage = in.readInt() == 1;
    canViewerPost = in.readInt() == 1;
    canViewerPoke = in.readInt() == 1;
    subscribeStatus = GraphQLSubscribeStatus.fromString(in.readString());
    viewerActsAsProfile = in.readInt() == 1;
    // The list comes back as a plain ArrayList and is wrapped by ImmutableListHelper, because the
    // field is typed ImmutableList. shortCategoryNames and emailAddresses are List fields and keep
    // the ArrayList as it is.
    viewerProfilePermissions = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    postedItemPrivacyScope = in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    canViewerPostPhotoToTimeline = in.readInt() == 1;
    categoryNames = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    shortCategoryNames = in.readArrayList(String.class.getClassLoader());
    phoneNumber = in.readParcelable(GraphQLPhoneNumber.class.getClassLoader());
    priceRangeDescription = in.readString();
    page = in.readParcelable(GraphQLCatchallNode.class.getClassLoader());
    hours = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimeRange.class.getClassLoader()));
    location = in.readParcelable(GraphQLLocation.class.getClassLoader());
    // This field is the only one sent as a Java Serializable, matching writeSerializable. The cast
    // assumes the stream holds a GraphQLPageSuperCategoryType or null.
    superCategoryType = (GraphQLPageSuperCategoryType) in.readSerializable();
    address = in.readParcelable(GraphQLStreetAddress.class.getClassLoader());
    urlString = in.readString();
    emailAddresses = in.readArrayList(String.class.getClassLoader());
    // The reader parses the name string that writeToParcel produced with viewerJoinState.name().
    viewerJoinState = GraphQLGroupJoinStatus.fromString(in.readString());
    groupMembers = in.readParcelable(GraphQLGroupMembersConnection.class.getClassLoader());
    nameSearchTokens = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    adminInfo = in.readParcelable(GraphQLPageAdminInfo.class.getClassLoader());
    // Builds the timeline state eagerly. By this point all five of its inputs (friendship status,
    // doesViewerLike, context items, cover media set and subscribe status) have been read, so the
    // state sees their final values.
    getTimelineState();
    isOwned = in.readInt() == 1;
    expressedAsPlace = in.readInt() == 1;
  }

  /**
   * Writes the fields in the order the Parcel constructor reads them. Nested objects go through
   * writeParcelable, lists through writeList, and enums as their name() strings.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(id);
    out.writeString(name);
    // The friendship status is taken through the timeline-state accessor, as are the subscribe
    // status, context items and cover media set below. The parcel therefore carries what that
    // state reports, not the raw fields.
    out.writeString(getFriendshipStatus().name());
    out.writeParcelable(profilePicture, flags);
    out.writeByte((byte)(profilePictureIsSilhouette ? 1 : 0));
    out.writeParcelable(objectType, flags);
    out.writeInt(doesViewerLike ? 1 : 0);
    out.writeParcelable(mutualFriends, flags);
    out.writeParcelable(birthdate, flags);
    out.writeParcelable(facepileLarge, flags);
    out.writeParcelable(facepileSmall, flags);
    out.writeParcelable(facepileSingle, flags);
    out.writeParcelable(timelineSections, flags);
    out.writeParcelable(firstSection, flags);
    out.writeParcelable(getTimelineContextItems(), flags);
    out.writeParcelable(getTimelineCoverMediaSet(), flags);
    out.writeParcelable(profilePhoto, flags);
    out.writeParcelable(structuredName, flags);
    out.writeString(alternateName);
    out.writeInt(isVerified ? 1 : 0);
    out.writeInt(isWorkUser ? 1 : 0);
    out.writeParcelable(featuredFriends, flags);
    out.writeParcelable(featuredAboutProfiles, flags);
    out.writeParcelable(likedProfiles, flags);
    out.writeParcelable(recentPhoto, flags);
    out.writeParcelable(backgroundImageLow, flags);
    out.writeParcelable(backgroundImageMedium, flags);
    out.writeParcelable(backgroundImageHigh, flags);
    out.writeParcelable(coverPhoto, flags);
    out.writeParcelable(pageLikers, flags);
    out.writeParcelable(pageVisits, flags);
    out.writeParcelable(peopleTalkingAbout, flags);
    // writeList writes the element count followed by each element, and readArrayList in the
    // constructor restores it. Lists passed here may be Immutable or plain, since both are read
    // back as ArrayList.
    out.writeList(bylines);
    out.writeList(allPhones);
    out.writeInt(canViewerMessage ? 1 : 0);
    out.writeInt(canViewerPost ? 1 : 0);
    out.writeInt(canViewerPoke ? 1 : 0);
    out.writeString(getSubscribeStatus().name());
    out.writeInt(viewerActsAsProfile ? 1 : 0);
    out.writeList(viewerProfilePermissions);
    out.writeParcelable(postedItemPrivacyScope, flags);
    out.writeInt(canViewerPostPhotoToTimeline ? 1 : 0);
    out.writeList(categoryNames);
    out.writeList(shortCategoryNames);
    out.writeParcelable(phoneNumber, flags);
    out.writeString(priceRangeDescription);
    out.writeParcelable(page, flags);
    out.writeList(hours);
    out.writeParcelable(location, flags);
    // This field is written with writeSerializable, so the reader must use readSerializable at the
    // same position.
    out.writeSerializable(superCategoryType);
    out.writeParcelable(address, flags);
    out.writeString(urlString);
    out.writeList(emailAddresses);
    // name() is called on the join state, so it must be non-null. A node built from the default
    // builder writes the name of UNKNOWN, and the reader parses it back with fromString.
    out.writeString(viewerJoinState.name());
    out.writeParcelable(groupMembers, flags);
    out.writeList(nameSearchTokens);
    out.writeParcelable(adminInfo, flags);
    out.writeInt(isOwned ? 1 : 0);
    out.writeInt(expressedAsPlace ? 1 : 0);
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @JsonIgnore
  @Override
  public String getId() {
    return id;
  }

  /**
   * Returns true only when both the picture and its uriString are non-null. The && short-circuits,
   * so a null picture never reaches the field access. An empty uriString still counts as present.
   */
  public boolean hasProfilePictureUri() {
    return profilePicture != null && profilePicture.uriString != null;
  }

  /**
   * Creates the state from the five final fields on the first call, and every later call returns
   * the same instance. All the timeline accessors and the Parcel constructor therefore share one
   * state object per node.
   */
  @JsonIgnore
  private MutableTimelineState getTimelineState() {
    if (timelineState == null) {
      timelineState = new MutableTimelineState(
          friendshipStatus,
          subscribeStatus,
          timelineContextItems,
          timelineCoverMediaSet,
          doesViewerLike);
    }
    return timelineState;
  }
  
  /**
   * Reads doesViewerLike through the timeline state rather than the final field.
   * GraphQLCatchallNode$Builder's copy constructor uses this to fill its doesViewerLike.
   */
  public boolean isTimelineFlagSet() {
    return getTimelineState().doesViewerLike();
  }

  /**
   * Returns the subscribe status held by the timeline state. writeToParcel calls name() on the
   * result.
   */
  @JsonIgnore
  public GraphQLSubscribeStatus getSubscribeStatus() {
    return getTimelineState().getSubscribeStatus();
  }

  /**
   * Returns the context items from the timeline state. Both the builder's copy constructor and
   * writeToParcel use this instead of the field.
   */
  @JsonIgnore
  public GraphQLTimelineContextListItemsConnection getTimelineContextItems() {
    return getTimelineState().getTimelineContextItems();
  }

  /**
   * Returns the cover media set from the timeline state. Both the builder's copy constructor and
   * writeToParcel use this instead of the field.
   */
  @JsonIgnore
  public GraphQLMediaSet getTimelineCoverMediaSet() {
    return getTimelineState().getTimelineCoverMediaSet();
  }

  /**
   * Returns the friendship status from the timeline state. writeToParcel calls name() on it, so
   * the state must not return null.
   */
  @JsonIgnore
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return getTimelineState().getFriendshipStatus();
  }
}
