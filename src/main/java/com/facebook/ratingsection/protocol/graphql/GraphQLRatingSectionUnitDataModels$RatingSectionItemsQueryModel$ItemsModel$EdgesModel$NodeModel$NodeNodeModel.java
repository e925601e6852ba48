/*
 * Holds the page being rated inside one rating item. Its fields are those the
 * RatingSectionUnitPageFields fragment selects, plus an explicit_place page of the same shape. The
 * serializer and deserializer classes named in the annotations read and write its JSON. Android
 * parcels carry it through writeToParcel and the parcel constructor, and a GraphQLModelVisitor
 * walks its fields through accept. The getters hand back the stored references, so any object
 * field may be null; the boolean cannot be.
 */
package com.facebook.ratingsection.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by name to rebuild the model from a parcel. createFromParcel
   * hands off to the protected parcel constructor, and newArray only allocates an empty typed
   * array.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel[size];
    }
  };
  /**
   * Object type from the response's __type__ field, kept as a GraphQLObjectType that is parcelled
   * like the nested models.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * Uses the page fields model, so the place carries the same kinds of fields as this node:
   * picture, photo, recommendation and privacy options.
   */
  @JsonProperty("explicit_place")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel explicitPlace;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * A primitive, so a missing value cannot be told apart from false; it stays false unless set.
   */
  @JsonProperty("profile_picture_is_silhouette")
  boolean profilePictureIsSilhouette;
  /**
   * The page fields model's picture type, which the fragment requests at <picture_width> by
   * <picture_height>.
   */
  @JsonProperty("profile_picture")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel profilePicture;
  @JsonProperty("profile_photo")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel profilePhoto;
  @JsonProperty("viewer_recommendation")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel viewerRecommendation;
  /**
   * Rating privacy choices; the fragment fills each edge node from PrivacyOptionFields and
   * PrivacyRowInputFields.
   */
  @JsonProperty("rating_privacy_options")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel ratingPrivacyOptions;

  /**
   * Leaves every reference null and the boolean false until the deserializer or a caller sets the
   * package-private fields.
   */
  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel() {
  }

  /**
   * The place the page stands for, when the rated node is a page of a place.
   */
  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel getExplicitPlace() {
    return explicitPlace;
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public boolean getProfilePictureIsSilhouette() {
    return profilePictureIsSilhouette;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel getProfilePicture() {
    return profilePicture;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel getProfilePhoto() {
    return profilePhoto;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel getViewerRecommendation() {
    return viewerRecommendation;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel getRatingPrivacyOptions() {
    return ratingPrivacyOptions;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field in only
   * one of the two methods shifts every later read onto the wrong bytes. Each nested model is read
   * with its own class loader so Android can find its CREATOR.
   */
  protected GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.explicitPlace = (GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    // Byte 1 gives true. Any other byte, including the 0 written for false, gives false.
    this.profilePictureIsSilhouette = parcel.readByte() == 1;
    this.profilePicture = (GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel.class.getClassLoader());
    this.profilePhoto = (GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel.class.getClassLoader());
    this.viewerRecommendation = (GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel.class.getClassLoader());
    this.ratingPrivacyOptions = (GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel.class.getClassLoader());
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null references are allowed here: writeString and writeParcelable record a null marker that
   * the matching reads in the parcel constructor turn back into null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(explicitPlace, flags);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeByte((byte) (profilePictureIsSilhouette ? 1 : 0));
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeParcelable(profilePhoto, flags);
    parcel.writeParcelable(viewerRecommendation, flags);
    parcel.writeParcelable(ratingPrivacyOptions, flags);
  }

  /**
   * Shallow copy from Object.clone, so the copy shares the nested models and strings with this
   * one. The declared exception does not occur, since the class implements Cloneable.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the field map held by the deserializer class, the same for every instance, not one
   * built from this object's values.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelDeserializer.getJsonFieldMap();
  }

  /**
   * Visits the fields, in declaration order, only when visitModel returns true, passing each
   * field's JSON name and Java name. afterVisitModel runs either way, so a visitor that skips this
   * model still gets the closing call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("explicit_place", "explicitPlace", explicitPlace, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitBooleanField("profile_picture_is_silhouette", "profilePictureIsSilhouette", profilePictureIsSilhouette, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitModelField("profile_photo", "profilePhoto", profilePhoto, this);
      visitor.visitModelField("viewer_recommendation", "viewerRecommendation", viewerRecommendation, this);
      visitor.visitModelField("rating_privacy_options", "ratingPrivacyOptions", ratingPrivacyOptions, this);
    }
    visitor.afterVisitModel(this);
  }
}
