/*
 * Page model whose fields are declared in the generated superclass. Its getters return the stored
 * references directly, with no copying, null checks or defaults. Beyond the getters it adds one
 * in-place setter for the like state and two derived views, a catch-all node and an actor, each
 * built fresh on every call. It also provides the hooks that let VisitableModels walk the model
 * and find its JSON field table. List fields are ImmutableList, so callers cannot change them
 * through the getters.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;
import com.facebook.graphql.enums.GraphQLObjectType;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLClaimedAsClosedEnum;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.collect.ImmutableList;

public class GraphQLPage extends GeneratedGraphQLPage implements GraphQLVisitableModel, Cloneable {
  /**
   * Empty page; all fields keep whatever defaults the generated superclass gives them.
   */
  public GraphQLPage() {
    super();
  }

  /**
   * Public, unlike the protected parcel constructors of the feed unit classes, so any code can
   * rebuild a page from a parcel.
   */
  public GraphQLPage(Parcel in) {
    super(in);
  }

  /**
   * Takes the generated builder type, so a GraphQLPage$Builder is accepted as well.
   */
  public GraphQLPage(GeneratedGraphQLPage$Builder builder) {
    super(builder);
  }

  public GraphQLTextWithEntities getAbout() {
    return about;
  }

  public GraphQLStreetAddress getAddress() {
    return address;
  }

  public GraphQLPageAdminDisplayPreference getAdminDisplayPreference() {
    return adminDisplayPreference;
  }

  public GraphQLPageAdminInfo getAdminInfo() {
    return adminInfo;
  }

  public GraphQLAlbumsConnection getAlbums() {
    return albums;
  }

  /**
   * An ImmutableList, so a caller that needs to change the phones must build its own list.
   */
  public ImmutableList<GraphQLPhone> getAllPhones() {
    return allPhones;
  }

  public ImmutableList<GraphQLAttributionEntry> getAttribution() {
    return attribution;
  }

  /**
   * One of three background image sizes, each held in its own field; this one does not fall back
   * to the others.
   */
  public GraphQLImage getBackgroundImageHigh() {
    return backgroundImageHigh;
  }

  public GraphQLImage getBackgroundImageLow() {
    return backgroundImageLow;
  }

  public GraphQLImage getBackgroundImageMedium() {
    return backgroundImageMedium;
  }

  public GraphQLTextWithEntities getBestDescription() {
    return bestDescription;
  }

  public GraphQLImage getBigPictureUrl() {
    return bigPictureUrl;
  }

  public ImmutableList<GraphQLBusinessInfo> getBusinessInfo() {
    return businessInfo;
  }

  /**
   * Primitive boolean getters such as this one cannot return null, so an unset value cannot be
   * told apart from false.
   */
  public boolean getCanViewerMessage() {
    return canViewerMessage;
  }

  public boolean getCanViewerPost() {
    return canViewerPost;
  }

  public boolean getCanViewerPostPhotoToTimeline() {
    return canViewerPostPhotoToTimeline;
  }

  /**
   * getCategories, getCategoryNames and getShortCategoryNames each return their own list; none is
   * derived from another here.
   */
  public ImmutableList<String> getCategories() {
    return categories;
  }

  public ImmutableList<String> getCategoryNames() {
    return categoryNames;
  }

  public GraphQLPageCategoryType getCategoryType() {
    return categoryType;
  }

  public String getContextualName() {
    return contextualName;
  }

  public GraphQLPageCouponsConnection getCoupons() {
    return coupons;
  }

  public GraphQLFocusedPhoto getCoverPhoto() {
    return coverPhoto;
  }

  /**
   * Reflects any change made by mutateDoesViewerLikePRIVATE, since both use the same field.
   */
  public boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  /** Changes the like state of this page in place, for caches that update it where it is. */
  public void mutateDoesViewerLikePRIVATE(boolean doesViewerLike) {
    // Every holder of this same instance sees the new value through getDoesViewerLike.
    this.doesViewerLike = doesViewerLike;
  }

  public ImmutableList<String> getEmailAddresses() {
    return emailAddresses;
  }

  public GraphQLEventsOccurringHereConnection getEventsOccurringHere() {
    return eventsOccurringHere;
  }

  public boolean getExpressedAsPlace() {
    return expressedAsPlace;
  }

  /**
   * Same connection type as getTimelineSections, but read from a separate field.
   */
  public GraphQLTimelineSectionsConnection getFirstSection() {
    return firstSection;
  }

  public GraphQLFollowUpFeedUnitsConnection getFollowupFeedUnits() {
    return followupFeedUnits;
  }

  /**
   * Shares its type with getNonfriendRecommendations; the two come from separate fields.
   */
  public GraphQLPageRecommendationsConnection getFriendRecommendations() {
    return friendRecommendations;
  }

  public GraphQLFriendsWhoLikeConnection getFriendsWhoLike() {
    return friendsWhoLike;
  }

  public GraphQLFriendsWhoVisitedConnection getFriendsWhoVisited() {
    return friendsWhoVisited;
  }

  public GraphQLFriendsYouMayInviteConnection getFriendsYouMayInvite() {
    return friendsYouMayInvite;
  }

  /**
   * Returned as stored and kept apart from getName, which is the name asActor uses.
   */
  public String getFullName() {
    return fullName;
  }

  public ImmutableList<GraphQLTimeRange> getHours() {
    return hours;
  }

  public GraphQLImage getHugePictureUrl() {
    return hugePictureUrl;
  }

  /**
   * The id that asActor copies into the actor.
   */
  public String getId() {
    return id;
  }

  public boolean getIsAlwaysOpen() {
    return isAlwaysOpen;
  }

  public boolean getIsOwned() {
    return isOwned;
  }

  public boolean getIsPermanentlyClosed() {
    return isPermanentlyClosed;
  }

  public boolean getIsVerified() {
    return isVerified;
  }

  public GraphQLLikedProfilesConnection getLikedProfiles() {
    return likedProfiles;
  }

  public GraphQLLocation getLocation() {
    return location;
  }

  /**
   * Primitive int, so an absent zoom level cannot be marked by null.
   */
  public int getMapZoomLevel() {
    return mapZoomLevel;
  }

  public GraphQLPageMenuInfo getMenuInfo() {
    return menuInfo;
  }

  public String getName() {
    return name;
  }

  public ImmutableList<String> getNameSearchTokens() {
    return nameSearchTokens;
  }

  public GraphQLPageRecommendationsConnection getNonfriendRecommendations() {
    return nonfriendRecommendations;
  }

  /**
   * A plain double, separate from the structured rating that getOverallStarRating returns.
   */
  public double getOverallRating() {
    return overallRating;
  }

  public GraphQLRating getOverallStarRating() {
    return overallStarRating;
  }

  public GraphQLOwnedEventsConnection getOwnedEvents() {
    return ownedEvents;
  }

  public ImmutableList<GraphQLPageInfoSection> getPageInfoSections() {
    return pageInfoSections;
  }

  public GraphQLPageLikersConnection getPageLikers() {
    return pageLikers;
  }

  public ImmutableList<GraphQLPagePaymentOption> getPagePaymentOptions() {
    return pagePaymentOptions;
  }

  public GraphQLPageVisitsConnection getPageVisits() {
    return pageVisits;
  }

  public GraphQLPermanentlyClosedStatus getPermanentlyClosedStatus() {
    return permanentlyClosedStatus;
  }

  public GraphQLPhoneNumber getPhoneNumber() {
    return phoneNumber;
  }

  public GraphQLPhotosTakenHereConnection getPhotosTakenHere() {
    return photosTakenHere;
  }

  public GraphQLPhotosTakenOfConnection getPhotosTakenOf() {
    return photosTakenOf;
  }

  public GraphQLPlaceType getPlaceType() {
    return placeType;
  }

  public GraphQLPrivacyScope getPostedItemPrivacyScope() {
    return postedItemPrivacyScope;
  }

  public GraphQLPostedPhotosConnection getPostedPhotos() {
    return postedPhotos;
  }

  public GraphQLPhoto getProfilePhoto() {
    return profilePhoto;
  }

  /**
   * The picture asActor copies; getProfilePictureHighRes and getProfilePhoto read separate fields.
   */
  public GraphQLImage getProfilePicture() {
    return profilePicture;
  }

  public GraphQLImage getProfilePictureHighRes() {
    return profilePictureHighRes;
  }

  public boolean getProfilePictureIsSilhouette() {
    return profilePictureIsSilhouette;
  }

  public GraphQLPageStarRatersConnection getRaters() {
    return raters;
  }

  public GraphQLPrivacyOptionsOGRatingConnection getRatingPrivacyOptions() {
    return ratingPrivacyOptions;
  }

  public GraphQLFocusedPhoto getRecentPhoto() {
    return recentPhoto;
  }

  public GraphQLPageRecentPostersConnection getRecentPosters() {
    return recentPosters;
  }

  public GraphQLPageRoleSet getRoles() {
    return roles;
  }

  public ImmutableList<String> getShortCategoryNames() {
    return shortCategoryNames;
  }

  public GraphQLImage getSmallPictureUrl() {
    return smallPictureUrl;
  }

  public GraphQLSubscribeStatus getSubscribeStatus() {
    return subscribeStatus;
  }

  public GraphQLPageSuperCategoryType getSuperCategoryType() {
    return superCategoryType;
  }

  public GraphQLStory getTimelinePinnedUnit() {
    return timelinePinnedUnit;
  }

  public GraphQLTimelineSectionsConnection getTimelineSections() {
    return timelineSections;
  }

  /**
   * Also copied into the actor by asActor.
   */
  public String getUrlString() {
    return urlString;
  }

  public GraphQLClaimedAsClosedEnum getViewerMarkedAsOpenOrClosed() {
    return viewerMarkedAsOpenOrClosed;
  }

  public ImmutableList<String> getViewerProfilePermissions() {
    return viewerProfilePermissions;
  }

  /**
   * Primitive int, so it never returns null.
   */
  public int getViewerRating() {
    return viewerRating;
  }

  public GraphQLContactRecommendationField getViewerRecommendation() {
    return viewerRecommendation;
  }

  public ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsContaining() {
    return viewerTimelineCollectionsContaining;
  }

  public ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsSupported() {
    return viewerTimelineCollectionsSupported;
  }

  public GraphQLTimelineAppCollection getViewerTimelineSavedCollection() {
    return viewerTimelineSavedCollection;
  }

  public GraphQLViewerVisitsConnection getViewerVisits() {
    return viewerVisits;
  }

  public ImmutableList<String> getWebsitesString() {
    return websitesString;
  }

  /** This page as a catch-all node, built from its fields. */
  public GraphQLCatchallNode getCatchallNode() {
    // Each call builds a new node from this page through the builder; nothing is cached, so
    // repeated calls give distinct objects.
    return new GraphQLCatchallNode$Builder(this).build();
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // Keyed by the class literal rather than getClass, so a subclass gets the page's table.
    return VisitableModels.jsonFields(GraphQLPage.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Fixed at Page whatever object type the instance was loaded with, unlike
    // GraphQLPageAdminDisplayPreference, which reports its stored type.
    return GraphQLObjectType.ObjectType.Page;
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    VisitableModels.accept(this, visitor);
  }

  /**
   * Widens clone to public. Declaring Cloneable lets Object.clone copy the instance instead of
   * throwing, should the superclass chain reach it.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /** This page as an actor (a page posting or commenting as itself). */
  public GraphQLActor asActor() {
    // Copies only the id, name, profile picture and URL, and sets the type to Page. All other page
    // fields are left out of the actor, which is built new on each call.
    return new GraphQLActor$Builder()
        .setId(getId())
        .setName(getName())
        .setProfilePicture(getProfilePicture())
        .setUrlString(getUrlString())
        .setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.Page))
        .build();
  }
}
