/*
 * Holds one place from the search tree: the leaf reached through result_sections, edges, node,
 * results, edges and node. It carries a name string and three nested models for the address, image
 * and location. Jackson fills the fields through the deserializer named on the class, and
 * getJsonFields returns that deserializer's FIELD_MAP. The object can cross process boundaries as
 * a Parcel, where writeToParcel and the Parcel constructor must agree on field order. A
 * GraphQLModelVisitor can walk its four fields through accept.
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
 * A place found by the nearby places search: its name, address, image and location.
 */
@JsonDeserialize(using = BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModelDeserializer.class)
@AutoGenJsonDeserializer
public final class BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * CREATOR lets Android rebuild the object from a Parcel: createFromParcel delegates to the
   * protected Parcel constructor, and newArray only allocates a typed array whose slots start
   * null.
   */
  public static final Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel> CREATOR = new Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel>() {
    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel createFromParcel(Parcel parcel) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel(parcel);
    }

    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel[] newArray(int size) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel[size];
    }
  };

  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("address")
  @Nullable
  BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel address;
  @JsonProperty("image")
  @Nullable
  BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel image;
  @JsonProperty("location")
  @Nullable
  BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel location;

  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel() {
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel getAddress() {
    return address;
  }

  @Nullable
  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel getImage() {
    return image;
  }

  @Nullable
  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel getLocation() {
    return location;
  }

  /**
   * Reads in exactly the order writeToParcel writes: the string, then address, image and location.
   * Swapping the order on either side misaligns every later read. Each readParcelable gets the
   * nested class's loader so the Parcel can resolve that type, and a field written as null comes
   * back as null.
   */
  protected BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel(Parcel parcel) {
    this.name = parcel.readString();
    this.address = (BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel) parcel.readParcelable(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$AddressModel.class.getClassLoader());
    this.image = (BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel) parcel.readParcelable(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$ImageModel.class.getClassLoader());
    this.location = (BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel) parcel.readParcelable(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel$NodeModel$ResultsModel$ResultsEdgesModel$ResultsEdgesNodeModel$LocationModel.class.getClassLoader());
  }

  /**
   * No file descriptors are written, so there are no special contents to report.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null fields are written as null markers rather than skipped, which keeps every value at the
   * position the Parcel constructor expects.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    parcel.writeParcelable(address, flags);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(location, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares the same address, image and location
   * instances with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's shared, unmodifiable map of JSON names to fields; reading it
   * initializes that deserializer class on first use.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModel_NodeModel_ResultsModel_ResultsEdgesModel_ResultsEdgesNodeModelDeserializer.FIELD_MAP;
  }

  /**
   * The fields are visited only when visitModel returns true, in the same order in which they are
   * parcelled. afterVisitModel runs either way, so the visitor always gets a closing call for each
   * model. Each nested model is handed over as it is, null included.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("address", "address", address, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("location", "location", location, this);
    }
    visitor.afterVisitModel(this);
  }
}
