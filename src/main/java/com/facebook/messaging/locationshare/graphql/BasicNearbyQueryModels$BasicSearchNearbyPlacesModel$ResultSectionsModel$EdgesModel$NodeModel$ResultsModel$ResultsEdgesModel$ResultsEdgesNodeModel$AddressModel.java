/*
 * Holds the optional full address text of a place found by the basic nearby search. The model is
 * read from JSON only, through the single deserializer named on the class, and has no serializer
 * annotation. It also moves through a Parcel as one string and exposes that string to a GraphQL
 * visitor. getJsonFields returns the deserializer's static FIELD_MAP, so every instance shares one
 * table of JSON keys.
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
import javax.annotation.Nullable;

/**
 * The address of a found place.
 */
@JsonDeserialize(using = BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModel_AddressModelDeserializer.class)
@AutoGenJsonDeserializer
public final class BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by name when unparcelling. createFromParcel delegates to the
   * protected constructor, and newArray gives an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel> CREATOR = new Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel>() {
    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel createFromParcel(Parcel parcel) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel(parcel);
    }

    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel[] newArray(int size) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel[size];
    }
  };

  /**
   * Stays null when the response has no full_address key. Parcel.writeString and readString carry
   * null through unchanged.
   */
  @JsonProperty("full_address")
  @Nullable
  String fullAddress;

  /**
   * Leaves fullAddress null until JSON or a parcel sets it.
   */
  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel() {
  }

  @Nullable
  public String getFullAddress() {
    return fullAddress;
  }

  protected BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel(Parcel parcel) {
    // Reads one string, the only value writeToParcel writes. A field added to one side must be
    // added to the other.
    this.fullAddress = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes one string, null included.
    parcel.writeString(fullAddress);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone shares the same String, which is immutable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared map, not a copy.
    return BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModel_AddressModelDeserializer.FIELD_MAP;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits full_address only when visitModel returns true. afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("full_address", "full_address", fullAddress, this);
    }
    visitor.afterVisitModel(this);
  }
}
