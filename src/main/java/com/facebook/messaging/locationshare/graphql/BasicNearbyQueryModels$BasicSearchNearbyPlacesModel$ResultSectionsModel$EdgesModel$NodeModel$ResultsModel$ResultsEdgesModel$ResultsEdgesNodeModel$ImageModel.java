/*
 * Holds the image URI of a place found by the basic nearby search. The value arrives only from
 * JSON, through the deserializer named on the class. It moves through a Parcel as one nullable
 * string and is reported to a GraphQL visitor as a string field. getJsonFields hands back the
 * deserializer's static FIELD_MAP, which all instances share. The URI is kept exactly as it
 * arrives; nothing here parses or checks it.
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
 * The image of a found place.
 */
@JsonDeserialize(using = BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModel_ImageModelDeserializer.class)
@AutoGenJsonDeserializer
public final class BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by name. createFromParcel uses the protected parcel
   * constructor.
   */
  public static final Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel> CREATOR = new Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel>() {
    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel createFromParcel(Parcel parcel) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel(parcel);
    }

    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel[] newArray(int size) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel[size];
    }
  };

  /**
   * Null when the response has no uri key. The value is passed through as text, not parsed.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Leaves uri null until it is filled.
   */
  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  protected BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel(Parcel parcel) {
    // Reads the single string that writeToParcel writes. The two methods must stay in step.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Parcel.writeString accepts null, so a missing URI makes the round trip as null.
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy is complete here, since the only field is an immutable String.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the shared static table, not one built per call.
    return BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModel_ImageModelDeserializer.FIELD_MAP;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Reports the uri string to the visitor only when visitModel returns true. afterVisitModel is
    // called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
