/*
 * Holds the optional uri string of a place's profile picture, as returned under profile_picture in
 * the nearby places query. It is filled from JSON by the annotated deserializer and carried across
 * parcels as a single string. The string is written and read in one slot, so any added field must
 * be placed at the same position in both. accept reports uri only when visitModel returns true,
 * and always ends with afterVisitModel.
 */
package com.facebook.messaging.location.sending.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelSerializer.class)
@JsonDeserialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcel.readParcelable rebuilds this type through CREATOR, for example when the node model
   * reads its profile picture. Parcelable requires it to be a public static field with this name.
   */
  public static final Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel>() {
    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel createFromParcel(Parcel parcel) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel(parcel);
    }

    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel[] newArray(int size) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Leaves uri null until deserialization sets it.
   */
  public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel() {
  }

  @Nullable
  public String getUri() {
    // Returned as the raw string, with no parsing or validation here.
    return uri;
  }

  protected NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel(Parcel parcel) {
    // A null uri written by writeString reads back as null, so a picture without a uri stays
    // without one after the round trip.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the one field; the string is immutable, so the copy and the original
    // stay independent.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Field metadata comes from the generated deserializer, so JSON handling and visitors share
    // one description of the model.
    return NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The GraphQL name and the Java name are both uri, and the call is made even when the value
      // is null.
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
