/*
 * Holds the latitude and longitude of a place node as two primitive doubles, read from JSON and
 * carried across parcels. Because both are primitives, an object made by the no-argument
 * constructor holds 0.0 for each, so at this level the point (0, 0) cannot be told apart from
 * values never set. writeToParcel writes latitude and then longitude, and the parcel constructor
 * reads them back in the same order. Reversing either order would silently swap the coordinates.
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

@JsonSerialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelSerializer.class)
@JsonDeserialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel> CREATOR = new Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel>() {
    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel createFromParcel(Parcel parcel) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel(parcel);
    }

    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel[] newArray(int size) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel[size];
    }
  };
  /**
   * Not marked nullable, because a double always has a value.
   */
  @JsonProperty("latitude")
  double latitude;
  @JsonProperty("longitude")
  double longitude;

  /**
   * Both coordinates start at 0.0 until deserialization or a parcel sets them.
   */
  public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel() {
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  protected NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel(Parcel parcel) {
    // For a place at 37.48, -122.15 the parcel holds 37.48 and then -122.15, eight bytes each, and
    // these two reads restore them to the same fields.
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(latitude);
    parcel.writeDouble(longitude);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy is enough here: both fields are primitives, so the clone shares nothing with
    // this object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Field metadata comes from the generated deserializer's table, which keeps the JSON and
    // visitor views of the model in step.
    return NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each coordinate is reported as a double field whose GraphQL and Java names are the same.
      visitor.visitDoubleField("latitude", "latitude", latitude, this);
      visitor.visitDoubleField("longitude", "longitude", longitude, this);
    }
    visitor.afterVisitModel(this);
  }
}
