/*
 * Holds the fields of a place returned by GraphQL and moves them between four forms. JSON goes
 * through the Jackson annotations, a flat buffer through initFromBuffer and serializeToBuffer, an
 * Android Parcel through the parcel constructor and writeToParcel, and a builder through the
 * builder constructor. Flat buffer slot numbers 0 to 30 and the parcel field order are fixed
 * separately in each read and write method, so each pair must change together. accept walks the
 * nested models depth first for a GraphQLModelVisitor. GraphQLPlace is the concrete type that
 * CREATOR and the builder create.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPlace implements Parcelable, Flattenable,
    GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * JSON keys use the GraphQL snake_case names. A few Java names differ from their key: urlString
   * maps to url, websitesString to websites, and objectType to __type__.
   */
  @JsonProperty("address") @Nullable private GraphQLStreetAddress address;
  @JsonProperty("all_phones") @Nullable private ImmutableList<GraphQLPhone> allPhones;
  /**
   * The fields declared without private are categoryNames, id, isOwned, location, name,
   * profilePicture, superCategoryType, urlString and objectType. Other classes in this package can
   * read and write them directly, not only through the getters.
   */
  @JsonProperty("category_names") @Nullable ImmutableList<String> categoryNames;
  /**
   * Enum fields start as UNSET_OR_UNRECOGNIZED_ENUM_VALUE in the no-argument constructor rather
   * than null.
   */
  @JsonProperty("category_type") private GraphQLPageCategoryType categoryType;
  @JsonProperty("city") @Nullable private GraphQLPage city;
  @JsonProperty("contextual_name") @Nullable private String contextualName;
  /**
   * event, openGraphObject and page have no JSON mapping. Each constructor sets them only to null,
   * and no read or write method here stores them.
   */
  @Nullable private GraphQLEvent event;
  @JsonProperty("event_members") @Nullable private GraphQLEventMembersConnection eventMembers;
  /**
   * eventPlace is itself a GraphQLPlace, so a place can nest another place of the same layout to
   * any depth.
   */
  @JsonProperty("event_place") @Nullable private GraphQLPlace eventPlace;
  @JsonProperty("friends_who_visited") @Nullable
  private GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
  @JsonProperty("full_name") @Nullable private String fullName;
  /**
   * Deprecated flag kept beside viewerSavedState. The two are stored and serialized independently,
   * and nothing here keeps them in agreement.
   */
  @JsonProperty("has_viewer_saved") @Deprecated private boolean hasViewerSaved;
  @JsonProperty("id") @Nullable String id;
  @JsonProperty("is_owned") boolean isOwned;
  @JsonProperty("location") @Nullable GraphQLLocation location;
  @JsonProperty("name") @Nullable String name;
  /**
   * Every constructor sets this public field to 0. Inside writeToParcel, the parameter of the same
   * name shadows it.
   */
  public int flags;
  @Nullable
  private GraphQLOpenGraphObject openGraphObject;
  @JsonProperty("overall_star_rating") @Nullable private GraphQLRating overallStarRating;
  @Nullable private GraphQLPage page;
  @JsonProperty("page_visits") @Nullable private GraphQLPageVisitsConnection pageVisits;
  @JsonProperty("place_type") private GraphQLPlaceType placeType;
  @JsonProperty("profile_photo") @Nullable private GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture") @Nullable GraphQLImage profilePicture;
  @JsonProperty("profile_picture_is_silhouette") private boolean profilePictureIsSilhouette;
  @JsonProperty("rating_privacy_options") @Nullable
  private GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
  @JsonProperty("saved_collection") @Nullable private GraphQLTimelineAppCollection savedCollection;
  @JsonProperty("should_show_reviews_on_profile") private boolean shouldShowReviewsOnProfile;
  @JsonProperty("super_category_type") GraphQLPageSuperCategoryType superCategoryType;
  @JsonProperty("url") @Nullable String urlString;
  @JsonProperty("viewer_recommendation") @Nullable
  private GraphQLContactRecommendationField viewerRecommendation;
  @JsonProperty("viewer_saved_state") private GraphQLSavedState viewerSavedState;
  @JsonProperty("viewer_visits") @Nullable private GraphQLViewerVisitsConnection viewerVisits;
  @JsonProperty("websites") @Nullable private ImmutableList<String> websitesString;
  @JsonProperty("__type__") @Nullable GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("address")
  public GraphQLStreetAddress getAddress() {
    return address;
  }

  @Nullable
  @JsonGetter("all_phones")
  public ImmutableList<GraphQLPhone> getAllPhones() {
    return allPhones;
  }

  @Nullable
  @JsonGetter("category_names")
  public ImmutableList<String> getCategoryNames() {
    return categoryNames;
  }

  @JsonGetter("category_type")
  public GraphQLPageCategoryType getCategoryType() {
    return categoryType;
  }

  @Nullable
  @JsonGetter("city")
  public GraphQLPage getCity() {
    return city;
  }

  @Nullable
  @JsonGetter("contextual_name")
  public String getContextualName() {
    return contextualName;
  }

  @Nullable
  @JsonGetter("event_members")
  public GraphQLEventMembersConnection getEventMembers() {
    return eventMembers;
  }

  @Nullable
  @JsonGetter("event_place")
  public GraphQLPlace getEventPlace() {
    return eventPlace;
  }

  @Nullable
  @JsonGetter("friends_who_visited")
  public GraphQLFriendsWhoVisitedConnection getFriendsWhoVisited() {
    return friendsWhoVisited;
  }

  @Nullable
  @JsonGetter("full_name")
  public String getFullName() {
    return fullName;
  }

  @JsonGetter("has_viewer_saved")
  public boolean getHasViewerSaved() {
    return hasViewerSaved;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return id;
  }

  @JsonGetter("is_owned")
  public boolean getIsOwned() {
    return isOwned;
  }

  @Nullable
  @JsonGetter("location")
  public GraphQLLocation getLocation() {
    return location;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return name;
  }

  @Nullable
  @JsonGetter("overall_star_rating")
  public GraphQLRating getOverallStarRating() {
    return overallStarRating;
  }

  @Nullable
  @JsonGetter("page_visits")
  public GraphQLPageVisitsConnection getPageVisits() {
    return pageVisits;
  }

  @JsonGetter("place_type")
  public GraphQLPlaceType getPlaceType() {
    return placeType;
  }

  @Nullable
  @JsonGetter("profile_photo")
  public GraphQLPhoto getProfilePhoto() {
    return profilePhoto;
  }

  @Nullable
  @JsonGetter("profile_picture")
  public GraphQLImage getProfilePicture() {
    return profilePicture;
  }

  @JsonGetter("profile_picture_is_silhouette")
  public boolean getProfilePictureIsSilhouette() {
    return profilePictureIsSilhouette;
  }

  @Nullable
  @JsonGetter("rating_privacy_options")
  public GraphQLPrivacyOptionsOGRatingConnection getRatingPrivacyOptions() {
    return ratingPrivacyOptions;
  }

  @Nullable
  @JsonGetter("saved_collection")
  public GraphQLTimelineAppCollection getSavedCollection() {
    return savedCollection;
  }

  @JsonGetter("should_show_reviews_on_profile")
  public boolean getShouldShowReviewsOnProfile() {
    return shouldShowReviewsOnProfile;
  }

  @JsonGetter("super_category_type")
  public GraphQLPageSuperCategoryType getSuperCategoryType() {
    return superCategoryType;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return urlString;
  }

  @Nullable
  @JsonGetter("viewer_recommendation")
  public GraphQLContactRecommendationField getViewerRecommendation() {
    return viewerRecommendation;
  }

  @JsonGetter("viewer_saved_state")
  public GraphQLSavedState getViewerSavedState() {
    return viewerSavedState;
  }

  @Nullable
  @JsonGetter("viewer_visits")
  public GraphQLViewerVisitsConnection getViewerVisits() {
    return viewerVisits;
  }

  @Nullable
  @JsonGetter("websites")
  public ImmutableList<String> getWebsites() {
    return websitesString;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  /**
   * Returns the same id field as getId, but carries no JSON mapping.
   */
  @Nullable
  public String getPlaceId() {
    return id;
  }

  /**
   * Returns the same static map object from GraphQLPlaceDeserializer for every instance.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPlaceDeserializer.fieldMap;
  }

  /**
   * Fixed as Place for every instance, independent of the objectType field that JSON or a buffer
   * fills.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Place;
  }

  /**
   * visitModel decides whether to descend. When it returns false no child is visited, but
   * afterVisitModel is still called, so each visit is closed exactly once. Non-null children are
   * visited in field order, and string lists, enums and plain values are skipped. For example, a
   * place with only address and city set calls visitModel(place), address.accept, city.accept,
   * then afterVisitModel(place).
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getAddress() != null) {
        getAddress().accept(visitor);
      }
      if (getAllPhones() != null) {
        // Phones are visited in list order. A null list is skipped as a whole.
        for (GraphQLVisitableModel model : getAllPhones()) {
          model.accept(visitor);
        }
      }
      if (getCity() != null) {
        getCity().accept(visitor);
      }
      if (getEventMembers() != null) {
        getEventMembers().accept(visitor);
      }
      if (getEventPlace() != null) {
        // Visiting a nested place recurses into this same method for that place.
        getEventPlace().accept(visitor);
      }
      if (getFriendsWhoVisited() != null) {
        getFriendsWhoVisited().accept(visitor);
      }
      if (getLocation() != null) {
        getLocation().accept(visitor);
      }
      if (getOverallStarRating() != null) {
        getOverallStarRating().accept(visitor);
      }
      if (getPageVisits() != null) {
        getPageVisits().accept(visitor);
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
      if (getSavedCollection() != null) {
        getSavedCollection().accept(visitor);
      }
      if (getViewerRecommendation() != null) {
        getViewerRecommendation().accept(visitor);
      }
      if (getViewerVisits() != null) {
        getViewerVisits().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Lists start as empty ImmutableList and enums as UNSET_OR_UNRECOGNIZED_ENUM_VALUE. A model
   * whose fields are never filled therefore still returns non-null lists and enums, while all
   * other references and objectType stay null.
   */
  public GeneratedGraphQLPlace() {
    event = null;
    openGraphObject = null;
    page = null;
    flags = 0;
    address = null;
    allPhones = ImmutableList.of();
    categoryNames = ImmutableList.of();
    categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    city = null;
    contextualName = null;
    eventMembers = null;
    eventPlace = null;
    friendsWhoVisited = null;
    fullName = null;
    hasViewerSaved = false;
    id = null;
    isOwned = false;
    location = null;
    name = null;
    overallStarRating = null;
    pageVisits = null;
    placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    profilePhoto = null;
    profilePicture = null;
    profilePictureIsSilhouette = false;
    ratingPrivacyOptions = null;
    savedCollection = null;
    shouldShowReviewsOnProfile = false;
    superCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    urlString = null;
    viewerRecommendation = null;
    viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    viewerVisits = null;
    websitesString = ImmutableList.of();
    objectType = null;
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares nested models and lists with this
   * instance. Because the class implements Cloneable, the catch is not reached in normal use.
   * sneakyThrow rethrows the exception unchecked, so clone need not declare it.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads each field by slot index from the flat buffer table at offset _off. Each index must
   * match the one serializeToBuffer writes for that field: address is 0, websites is 29 and object
   * type is 30. A field's value depends only on its slot, not on the order of these lines.
   */
  public void initFromBuffer(ByteBuffer _b, int _off) {
    address = FlatBuffer.getModel(_b, _off, 0, GraphQLStreetAddress.class);
    // Model and string lists from the buffer are wrapped as ImmutableList through
    // ImmutableListHelper before they are stored.
    allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_b, _off, 1, GraphQLPhone.class));
    categoryNames = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(_b, _off, 2));
    categoryType = FlatBuffer.getEnum(_b, _off, 3, GraphQLPageCategoryType.class);
    city = FlatBuffer.getModel(_b, _off, 4, GraphQLPage.class);
    contextualName = FlatBuffer.getString(_b, _off, 5);
    eventMembers = FlatBuffer.getModel(_b, _off, 6, GraphQLEventMembersConnection.class);
    eventPlace = FlatBuffer.getModel(_b, _off, 7, GraphQLPlace.class);
    friendsWhoVisited = FlatBuffer.getModel(_b, _off, 8, GraphQLFriendsWhoVisitedConnection.class);
    fullName = FlatBuffer.getString(_b, _off, 9);
    // A boolean is a byte with default 0 and becomes true only when the byte is exactly 1. Any
    // other stored value, such as 2, reads as false.
    hasViewerSaved = FlatBuffer.getByte(_b, _off, 10, (byte)0) == 1;
    id = FlatBuffer.getString(_b, _off, 11);
    isOwned = FlatBuffer.getByte(_b, _off, 12, (byte)0) == 1;
    location = FlatBuffer.getModel(_b, _off, 13, GraphQLLocation.class);
    name = FlatBuffer.getString(_b, _off, 14);
    overallStarRating = FlatBuffer.getModel(_b, _off, 15, GraphQLRating.class);
    pageVisits = FlatBuffer.getModel(_b, _off, 16, GraphQLPageVisitsConnection.class);
    placeType = FlatBuffer.getEnum(_b, _off, 17, GraphQLPlaceType.class);
    profilePhoto = FlatBuffer.getModel(_b, _off, 18, GraphQLPhoto.class);
    profilePicture = FlatBuffer.getModel(_b, _off, 19, GraphQLImage.class);
    profilePictureIsSilhouette = FlatBuffer.getByte(_b, _off, 20, (byte)0) == 1;
    ratingPrivacyOptions = FlatBuffer.getModel(_b, _off, 21, GraphQLPrivacyOptionsOGRatingConnection.class);
    savedCollection = FlatBuffer.getModel(_b, _off, 22, GraphQLTimelineAppCollection.class);
    shouldShowReviewsOnProfile = FlatBuffer.getByte(_b, _off, 23, (byte)0) == 1;
    superCategoryType = FlatBuffer.getEnum(_b, _off, 24, GraphQLPageSuperCategoryType.class);
    urlString = FlatBuffer.getString(_b, _off, 25);
    viewerRecommendation = FlatBuffer.getModel(_b, _off, 26, GraphQLContactRecommendationField.class);
    viewerSavedState = FlatBuffer.getEnum(_b, _off, 27, GraphQLSavedState.class);
    viewerVisits = FlatBuffer.getModel(_b, _off, 28, GraphQLViewerVisitsConnection.class);
    websitesString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(_b, _off, 29));
    // objectType is assigned only when slot 30 holds a value. Otherwise the field keeps what it
    // held before, which is null for a model made by the no-argument constructor.
    GraphQLObjectType.ObjectType objectType_OBJECT_TYPE = FlatBuffer.getEnum(_b, _off, 30, GraphQLObjectType.ObjectType.class);
    if (objectType_OBJECT_TYPE != null) {
      objectType = new GraphQLObjectType(objectType_OBJECT_TYPE);
    }
  }

  /**
   * Nested models and the phone list are written first because their offsets must exist before
   * startObject opens this table. FlatBuffers does not allow building one table while another is
   * open. Strings, string lists and enums are added by value inside the table. The method returns
   * the offset of the finished table for a parent to reference.
   */
  public int serializeToBuffer(FlatBufferBuilder flatBufferBuilder) {
    // createFlattenable is called for every nested model, including null ones. Each resulting
    // offset goes into the matching addReference slot below.
    int offset_address = flatBufferBuilder.createFlattenable(address);
    // One offset per phone, added below as a vector in slot 1.
    int[] offset_allPhones = flatBufferBuilder.createModelOffsets(allPhones);
    int offset_city = flatBufferBuilder.createFlattenable(city);
    int offset_eventMembers = flatBufferBuilder.createFlattenable(eventMembers);
    int offset_eventPlace = flatBufferBuilder.createFlattenable(eventPlace);
    int offset_friendsWhoVisited = flatBufferBuilder.createFlattenable(friendsWhoVisited);
    int offset_location = flatBufferBuilder.createFlattenable(location);
    int offset_overallStarRating = flatBufferBuilder.createFlattenable(overallStarRating);
    int offset_pageVisits = flatBufferBuilder.createFlattenable(pageVisits);
    int offset_profilePhoto = flatBufferBuilder.createFlattenable(profilePhoto);
    int offset_profilePicture = flatBufferBuilder.createFlattenable(profilePicture);
    int offset_ratingPrivacyOptions = flatBufferBuilder.createFlattenable(ratingPrivacyOptions);
    int offset_savedCollection = flatBufferBuilder.createFlattenable(savedCollection);
    int offset_viewerRecommendation = flatBufferBuilder.createFlattenable(viewerRecommendation);
    int offset_viewerVisits = flatBufferBuilder.createFlattenable(viewerVisits);

    // 31 slots cover indices 0 through 30, and the last holds the object type.
    flatBufferBuilder.startObject(31);
    flatBufferBuilder.addReference(0, offset_address);
    flatBufferBuilder.addReferences(1, offset_allPhones);
    flatBufferBuilder.addStringList(2, categoryNames);
    flatBufferBuilder.addEnum(3, categoryType);
    flatBufferBuilder.addReference(4, offset_city);
    flatBufferBuilder.addString(5, contextualName);
    flatBufferBuilder.addReference(6, offset_eventMembers);
    flatBufferBuilder.addReference(7, offset_eventPlace);
    flatBufferBuilder.addReference(8, offset_friendsWhoVisited);
    flatBufferBuilder.addString(9, fullName);
    // Booleans are written as byte 1 or 0 with default 0. A false value therefore equals the
    // default, and initFromBuffer reads it back as false.
    flatBufferBuilder.addByte(10, (byte) (hasViewerSaved ? 1 : 0), 0);
    flatBufferBuilder.addString(11, id);
    flatBufferBuilder.addByte(12, (byte) (isOwned ? 1 : 0), 0);
    flatBufferBuilder.addReference(13, offset_location);
    flatBufferBuilder.addString(14, name);
    flatBufferBuilder.addReference(15, offset_overallStarRating);
    flatBufferBuilder.addReference(16, offset_pageVisits);
    flatBufferBuilder.addEnum(17, placeType);
    flatBufferBuilder.addReference(18, offset_profilePhoto);
    flatBufferBuilder.addReference(19, offset_profilePicture);
    flatBufferBuilder.addByte(20, (byte) (profilePictureIsSilhouette ? 1 : 0), 0);
    flatBufferBuilder.addReference(21, offset_ratingPrivacyOptions);
    flatBufferBuilder.addReference(22, offset_savedCollection);
    flatBufferBuilder.addByte(23, (byte) (shouldShowReviewsOnProfile ? 1 : 0), 0);
    flatBufferBuilder.addEnum(24, superCategoryType);
    flatBufferBuilder.addString(25, urlString);
    flatBufferBuilder.addReference(26, offset_viewerRecommendation);
    flatBufferBuilder.addEnum(27, viewerSavedState);
    flatBufferBuilder.addReference(28, offset_viewerVisits);
    flatBufferBuilder.addStringList(29, websitesString);
    // When objectType is null, slot 30 is left unset, and initFromBuffer then leaves objectType
    // unchanged on read.
    if (objectType != null) {
      flatBufferBuilder.addEnum(30, objectType.getType());
    }
    return flatBufferBuilder.endObject();
  }

  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
  /**
   * Reads fields in exactly the order writeToParcel writes them. Parcel data has no field names,
   * so reordering or adding a field in one method without the other shifts every later read.
   * Booleans come back true only for byte 1, enums are read as Serializable, and the fields
   * outside serialization stay null.
   */
  protected GeneratedGraphQLPlace(Parcel parcel) {
    event = null;
    openGraphObject = null;
    page = null;
    flags = 0;
    // Each nested model is read with its own class's loader so that the Parcel can instantiate its
    // Parcelable type.
    address = (GraphQLStreetAddress) parcel.readParcelable(GraphQLStreetAddress.class.getClassLoader());
    // Lists written by writeList are read back as ArrayList and then converted to ImmutableList.
    allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhone.class.getClassLoader()));
    categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    categoryType = (GraphQLPageCategoryType) parcel.readSerializable();
    city = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
    contextualName = parcel.readString();
    eventMembers = (GraphQLEventMembersConnection) parcel.readParcelable(GraphQLEventMembersConnection.class.getClassLoader());
    eventPlace = (GraphQLPlace) parcel.readParcelable(GraphQLPlace.class.getClassLoader());
    friendsWhoVisited = (GraphQLFriendsWhoVisitedConnection) parcel.readParcelable(GraphQLFriendsWhoVisitedConnection.class.getClassLoader());
    fullName = parcel.readString();
    hasViewerSaved = parcel.readByte() == 1;
    id = parcel.readString();
    isOwned = parcel.readByte() == 1;
    location = (GraphQLLocation) parcel.readParcelable(GraphQLLocation.class.getClassLoader());
    name = parcel.readString();
    overallStarRating = (GraphQLRating) parcel.readParcelable(GraphQLRating.class.getClassLoader());
    pageVisits = (GraphQLPageVisitsConnection) parcel.readParcelable(GraphQLPageVisitsConnection.class.getClassLoader());
    placeType = (GraphQLPlaceType) parcel.readSerializable();
    profilePhoto = (GraphQLPhoto) parcel.readParcelable(GraphQLPhoto.class.getClassLoader());
    profilePicture = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
    profilePictureIsSilhouette = parcel.readByte() == 1;
    ratingPrivacyOptions = (GraphQLPrivacyOptionsOGRatingConnection) parcel.readParcelable(GraphQLPrivacyOptionsOGRatingConnection.class.getClassLoader());
    savedCollection = (GraphQLTimelineAppCollection) parcel.readParcelable(GraphQLTimelineAppCollection.class.getClassLoader());
    shouldShowReviewsOnProfile = parcel.readByte() == 1;
    superCategoryType = (GraphQLPageSuperCategoryType) parcel.readSerializable();
    urlString = parcel.readString();
    viewerRecommendation = (GraphQLContactRecommendationField) parcel.readParcelable(GraphQLContactRecommendationField.class.getClassLoader());
    viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
    viewerVisits = (GraphQLViewerVisitsConnection) parcel.readParcelable(GraphQLViewerVisitsConnection.class.getClassLoader());
    websitesString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    // objectType travels here as a Parcelable, whereas the flat buffer stores only its enum in
    // slot 30.
    objectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  /**
   * flags is the parameter here, not the field, and it is passed on to every nested
   * writeParcelable. Strings and booleans are written inline and enums as Serializable, matching
   * the reads in the parcel constructor one for one.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(address, flags);
    out.writeList(allPhones);
    out.writeList(categoryNames);
    out.writeSerializable(categoryType);
    out.writeParcelable(city, flags);
    out.writeString(contextualName);
    out.writeParcelable(eventMembers, flags);
    out.writeParcelable(eventPlace, flags);
    out.writeParcelable(friendsWhoVisited, flags);
    out.writeString(fullName);
    out.writeByte((byte) (hasViewerSaved ? 1:0));
    out.writeString(id);
    out.writeByte((byte) (isOwned ? 1:0));
    out.writeParcelable(location, flags);
    out.writeString(name);
    out.writeParcelable(overallStarRating, flags);
    out.writeParcelable(pageVisits, flags);
    out.writeSerializable(placeType);
    out.writeParcelable(profilePhoto, flags);
    out.writeParcelable(profilePicture, flags);
    out.writeByte((byte) (profilePictureIsSilhouette ? 1:0));
    out.writeParcelable(ratingPrivacyOptions, flags);
    out.writeParcelable(savedCollection, flags);
    out.writeByte((byte) (shouldShowReviewsOnProfile ? 1:0));
    out.writeSerializable(superCategoryType);
    out.writeString(urlString);
    out.writeParcelable(viewerRecommendation, flags);
    out.writeSerializable(viewerSavedState);
    out.writeParcelable(viewerVisits, flags);
    out.writeList(websitesString);
    out.writeParcelable(objectType, flags);
  }

  /**
   * Android looks up this static field to rebuild a place from a Parcel. Both createFromParcel and
   * newArray produce the concrete GraphQLPlace type, not this abstract class.
   */
  public static final Parcelable.Creator<GraphQLPlace> CREATOR = new Parcelable.Creator() {
    @Override
    public GraphQLPlace createFromParcel(Parcel parcel) {
      return newPlaceFromParcel(parcel);
    }

    public GraphQLPlace newPlaceFromParcel(Parcel parcel) {
      return new GraphQLPlace(parcel);
    }

    // Returns an array with numArgs null entries for the Parcel machinery to fill.
    public GraphQLPlace[] newPlaceArray(int numArgs) {
      return new GraphQLPlace[numArgs];
    }

    @Override
    public GraphQLPlace[] newArray(int numArgs) {
      return newPlaceArray(numArgs);
    }
    
  };

  /**
   * Takes the builder's values by reference, so the model and builder share lists and nested
   * models. A null list in the builder becomes an empty ImmutableList, so allPhones, categoryNames
   * and websitesString are never null after this constructor. Other references keep null as given,
   * and enum fields take whatever the builder held.
   */
  protected GeneratedGraphQLPlace(GeneratedGraphQLPlace$Builder builder) {
    event = null;
    openGraphObject = null;
    page = null;
    flags = 0;
    address = builder.address;
    if (builder.allPhones == null) {
      allPhones = ImmutableList.of();
    } else {
      allPhones = builder.allPhones;
    }
    if (builder.categoryNames == null) {
      categoryNames = ImmutableList.of();
    } else {
      categoryNames = builder.categoryNames;
    }
    categoryType = builder.categoryType;
    city = builder.city;
    contextualName = builder.contextualName;
    eventMembers = builder.eventMembers;
    eventPlace = builder.eventPlace;
    friendsWhoVisited = builder.friendsWhoVisited;
    fullName = builder.fullName;
    hasViewerSaved = builder.hasViewerSaved;
    id = builder.id;
    isOwned = builder.isOwned;
    location = builder.location;
    name = builder.name;
    overallStarRating = builder.overallStarRating;
    pageVisits = builder.pageVisits;
    placeType = builder.placeType;
    profilePhoto = builder.profilePhoto;
    profilePicture = builder.profilePicture;
    profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    ratingPrivacyOptions = builder.ratingPrivacyOptions;
    savedCollection = builder.savedCollection;
    shouldShowReviewsOnProfile = builder.shouldShowReviewsOnProfile;
    superCategoryType = builder.superCategoryType;
    urlString = builder.urlString;
    viewerRecommendation = builder.viewerRecommendation;
    viewerSavedState = builder.viewerSavedState;
    viewerVisits = builder.viewerVisits;
    if (builder.websitesString == null) {
      websitesString = ImmutableList.of();
    } else {
      websitesString = builder.websitesString;
    }
    objectType = builder.objectType;
  }

  // Rethrows the given exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so any Throwable, including a checked
    // one, is thrown. Callers write throw sneakyThrow(e) so the compiler sees that the path ends
    // there.
    throw (T) thrown;
  }

}
