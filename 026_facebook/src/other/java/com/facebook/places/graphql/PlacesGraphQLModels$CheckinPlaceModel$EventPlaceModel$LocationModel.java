/*
 * Holds a coordinate pair for an event place as two doubles. Values come from the annotated JSON
 * deserializer or from a Parcel, where latitude is written and read before longitude. The getters
 * return the stored numbers unchanged, with no range check, and accept reports both to a visitor
 * as double fields.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Gives latitude and longitude
 */
@JsonDeserialize(using =
    PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelDeserializer.class)
@JsonSerialize(using =
    PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel
    implements PlacesGraphQLInterfaces$CheckinPlace$EventPlace$Location, Cloneable {

  /**
   * Factory Android calls to rebuild a location. It delegates to the protected Parcel constructor.
   */
  public static final Parcelable.Creator<
      PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel> CREATOR =
      new Parcelable.Creator<
          PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel
            createFromParcel(Parcel source) {
          return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel(source);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel[] newArray(
            int size) {
          return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel[size];
        }
   };

  /**
   * Primitive doubles, so a default-constructed location reports 0.0 for both coordinates.
   */
  @JsonProperty("latitude")
  double latitude;

  @JsonProperty("longitude")
  double longitude;

  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel() {
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  protected PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel(Parcel source) {
    // Reads two doubles in write order. For example, a location written as 52.5 then 13.4 reads
    // back with latitude 52.5 and longitude 13.4, and swapped reads would exchange them.
    latitude = source.readDouble();
    longitude = source.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
  }

  @Override
  public Object clone() {
    // The shallow clone copies both doubles by value.
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getFieldMap() {
    // Returns the deserializer's static field map, shared by all instances.
    return PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Location;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // The coordinates are visited only if visitModel returns true, while afterVisitModel runs in
    // both cases.
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("latitude", "latitude", latitude, this);
      visitor.visitDoubleField("longitude", "longitude", longitude, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets the original throwable pass through as it is.
    throw (T) thrown;
  }

}
