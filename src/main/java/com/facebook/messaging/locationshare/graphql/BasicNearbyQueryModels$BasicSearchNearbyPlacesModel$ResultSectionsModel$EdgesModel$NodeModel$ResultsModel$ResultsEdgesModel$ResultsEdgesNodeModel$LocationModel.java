/*
 * Holds the coordinates of a place found by the basic nearby search as a latitude and a longitude,
 * both doubles. The values come only from JSON, through the deserializer named on the class. They
 * move through a Parcel as two doubles, latitude first, and are reported to a GraphQL visitor in
 * that same order. The code sets no range on either value, and because both are primitives, a key
 * missing from the response leaves 0.0 rather than null. getJsonFields returns the deserializer's
 * static FIELD_MAP, which all instances share.
 */
package com.facebook.messaging.locationshare.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Where a found place is.
 */
@JsonDeserialize(using = BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModel_LocationModelDeserializer.class)
@AutoGenJsonDeserializer
public final class BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by name when rebuilding the model. newArray only allocates an
   * array of the requested size.
   */
  public static final Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel> CREATOR = new Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel>() {
    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel createFromParcel(Parcel parcel) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel(parcel);
    }

    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel[] newArray(int size) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel[size];
    }
  };

  /**
   * Defaults to 0.0 when never set, so a missing latitude cannot be told apart from a real 0.0
   * here.
   */
  @JsonProperty("latitude")
  double latitude;
  /**
   * Also defaults to 0.0, with the same limit as latitude.
   */
  @JsonProperty("longitude")
  double longitude;

  /**
   * Both coordinates start at 0.0 until the deserializer or a parcel sets them.
   */
  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel() {
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  protected BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel(Parcel parcel) {
    // Reads latitude and then longitude, matching writeToParcel. Reversed, a place at latitude
    // 48.85 and longitude 2.35 would come back as latitude 2.35 and longitude 48.85.
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Two doubles of 8 bytes each: 16 bytes per location in the parcel.
    parcel.writeDouble(latitude);
    parcel.writeDouble(longitude);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy duplicates both coordinates, since they are primitives.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the shared static table of the deserializer.
    return BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModel_LocationModelDeserializer.FIELD_MAP;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits latitude and then longitude, only when visitModel returns true. afterVisitModel
    // always follows.
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("latitude", "latitude", latitude, this);
      visitor.visitDoubleField("longitude", "longitude", longitude, this);
    }
    visitor.afterVisitModel(this);
  }
}
