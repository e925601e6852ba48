/*
 * Collects every field of a place model in public, mutable slots so that a GraphQLPlace can be
 * assembled from scratch or copied with changes. fromPlace copies each getter's value from an
 * existing place into a fresh GraphQLPlace$Builder. The chained setters overwrite single slots.
 * build passes the builder itself to the GraphQLPlace constructor, which reads these fields
 * directly. Every setter and build casts this to GraphQLPlace$Builder, and the constructor's
 * instance check is what keeps those casts from failing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLPlace$Builder {
  @Nullable
  public GraphQLStreetAddress address;
  @Nullable
  public ImmutableList<GraphQLPhone> allPhones;
  @Nullable
  public ImmutableList<String> categoryNames;
  /**
   * This and the other enum slots never start as null. The constructor sets them to
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so a builder that never sets them still yields a model with
   * a defined enum.
   */
  public GraphQLPageCategoryType categoryType;
  @Nullable
  public GraphQLPage city;
  @Nullable
  public String contextualName;
  @Nullable
  public GraphQLEventMembersConnection eventMembers;
  @Nullable
  public GraphQLPlace eventPlace;
  @Nullable
  public GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
  @Nullable
  public String fullName;
  /**
   * Primitive booleans default to false when never set, so unlike the reference slots they cannot
   * mark a value as absent.
   */
  public boolean hasViewerSaved;
  @Nullable
  public String id;
  public boolean isOwned;
  @Nullable
  public GraphQLLocation location;
  @Nullable
  public String name;
  @Nullable
  public GraphQLRating overallStarRating;
  @Nullable
  public GraphQLPageVisitsConnection pageVisits;
  @Nullable
  public GraphQLPhoto profilePhoto;
  @Nullable
  public GraphQLImage profilePicture;
  public boolean profilePictureIsSilhouette;
  @Nullable
  public GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
  @Nullable
  public GraphQLTimelineAppCollection savedCollection;
  public boolean shouldShowReviewsOnProfile;
  @Nullable
  public String urlString;

  @Nullable
  public GraphQLContactRecommendationField viewerRecommendation;
  public GraphQLPlaceType placeType;
  public GraphQLPageSuperCategoryType superCategoryType;
  public GraphQLSavedState viewerSavedState;
  @Nullable
  public GraphQLViewerVisitsConnection viewerVisits;
  /**
   * Filled from getWebsites in fromPlace. The model serializes this list under the JSON key
   * websites.
   */
  @Nullable
  public ImmutableList<String> websitesString;
  /**
   * Left null unless set. The model then writes null to its parcel and leaves slot 30 out of its
   * flat buffer.
   */
  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLPlace$Builder() {
    this.categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.superCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.objectType = null;
    // Throws IllegalStateException when this class is instantiated directly rather than through
    // GraphQLPlace$Builder. Without this check, the casts in the setters and in build would fail
    // later with ClassCastException.
    Preconditions.checkState(this instanceof GraphQLPlace$Builder);
  }

  /**
   * Makes a shallow copy. Lists and nested models are the same references that the place holds, so
   * the builder and the source share them. An empty list in the place stays empty here because the
   * getters are copied as they are.
   */
  public static GraphQLPlace$Builder fromPlace(GraphQLPlace place)
  {
    GraphQLPlace$Builder builder = new GraphQLPlace$Builder();
    builder.address = place.getAddress();
    builder.allPhones = place.getAllPhones();
    builder.categoryNames = place.getCategoryNames();
    builder.categoryType = place.getCategoryType();
    builder.city = place.getCity();
    builder.contextualName = place.getContextualName();
    builder.eventMembers = place.getEventMembers();
    builder.eventPlace = place.getEventPlace();
    builder.friendsWhoVisited = place.getFriendsWhoVisited();
    builder.fullName = place.getFullName();
    // The if/else assigns flag exactly the getter's value. For example, getHasViewerSaved()
    // returning true gives hasViewerSaved true. The same flag variable is reused for the next
    // three booleans.
    boolean flag;
    if (!place.getHasViewerSaved())
      flag = false;
    else
      flag = true;
    builder.hasViewerSaved = flag;
    builder.id = place.getId();
    if (!place.getIsOwned())
      flag = false;
    else
      flag = true;
    builder.isOwned = flag;
    builder.location = place.getLocation();
    builder.name = place.getName();
    builder.overallStarRating = place.getOverallStarRating();
    builder.pageVisits = place.getPageVisits();
    builder.placeType = place.getPlaceType();
    builder.profilePhoto = place.getProfilePhoto();
    builder.profilePicture = place.getProfilePicture();
    if (!place.getProfilePictureIsSilhouette())
      flag = false;
    else
      flag = true;
    builder.profilePictureIsSilhouette = flag;
    builder.ratingPrivacyOptions = place.getRatingPrivacyOptions();
    builder.savedCollection = place.getSavedCollection();
    if (!place.getShouldShowReviewsOnProfile())
      flag = false;
    else
      flag = true;
    builder.shouldShowReviewsOnProfile = flag;
    builder.superCategoryType = place.getSuperCategoryType();
    builder.urlString = place.getUrlString();
    builder.viewerRecommendation = place.getViewerRecommendation();
    builder.viewerSavedState = place.getViewerSavedState();
    builder.viewerVisits = place.getViewerVisits();
    // websitesString takes the list from getWebsites; only the names differ.
    builder.websitesString = place.getWebsites();
    builder.objectType = place.getObjectType();
    return builder;
  }
  /**
   * Each setter returns the builder as GraphQLPlace$Builder, so calls chain, for example
   * fromPlace(p).setName(n).build(). hasViewerSaved and viewerSavedState are separate slots, so
   * setting one leaves the other unchanged.
   */
  public GraphQLPlace$Builder setHasViewerSaved(boolean hasViewerSaved)
  {
    this.hasViewerSaved = hasViewerSaved;
    return ((GraphQLPlace$Builder)this);
  }

  public GraphQLPlace$Builder setViewerSavedState(GraphQLSavedState viewerSavedState)
  {
    this.viewerSavedState = viewerSavedState;
    return ((GraphQLPlace$Builder)this);
  }

  public GraphQLPlace$Builder setId(@Nullable String id)
  {
    this.id = id;
    return ((GraphQLPlace$Builder)this);
  }

  public GraphQLPlace$Builder setLocation(@Nullable GraphQLLocation location)
  {
    this.location = location;
    return ((GraphQLPlace$Builder)this);
  }

  public GraphQLPlace$Builder setName(@Nullable String name)
  {
    this.name = name;
    return ((GraphQLPlace$Builder)this);
  }

  public GraphQLPlace$Builder setPageVisits(@Nullable GraphQLPageVisitsConnection pageVisits)
  {
    this.pageVisits = pageVisits;
    return ((GraphQLPlace$Builder)this);
  }

  public GraphQLPlace$Builder setProfilePicture(@Nullable GraphQLImage profilePicture)
  {
    this.profilePicture = profilePicture;
    return ((GraphQLPlace$Builder)this);
  }

  public GraphQLPlace$Builder setUrlString(@Nullable String urlString)
  {
    this.urlString = urlString;
    return ((GraphQLPlace$Builder)this);
  }

  /**
   * Passing null here makes the built model omit its object type from the flat buffer.
   */
  public GeneratedGraphQLPlace$Builder setObjectType(@Nullable GraphQLObjectType objectType)
  {
    this.objectType = objectType;
    return ((GraphQLPlace$Builder)this);
  }

  /**
   * Each call creates a new GraphQLPlace from the builder's current fields, so one builder can
   * produce several models that share the same nested references. postProcess runs only when
   * GraphQLPlace implements Postprocessable.
   */
  public GraphQLPlace build()
  {
    GraphQLPlace place = new GraphQLPlace((GraphQLPlace$Builder)this);
    if ((place instanceof Postprocessable)) {
      ((Postprocessable)place).postProcess();
    }
    return place;
  }
}
