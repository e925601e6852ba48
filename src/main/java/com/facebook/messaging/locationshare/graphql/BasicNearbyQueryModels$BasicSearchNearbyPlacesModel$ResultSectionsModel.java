/*
 * Holds the list of section edges in the search result, and each edge leads to one section's
 * places. The list fills from JSON through the named deserializer, which is given the edge model
 * as the element class. It travels through a Parcel as a list of Parcelables. accept gives the
 * visitor the whole list as one list field.
 */
package com.facebook.messaging.locationshare.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The sections of the nearby places search result.
 */
@JsonDeserialize(using = BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel> CREATOR = new Parcelable.Creator<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel>() {
    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel createFromParcel(Parcel parcel) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel(parcel);
    }

    @Override
    public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel[] newArray(int size) {
      return new BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel[size];
    }
  };

  /**
   * Defaults to the empty ImmutableList, so a fresh instance reports zero sections instead of
   * null.
   */
  @JsonProperty("edges")
  ImmutableList<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel> edges = ImmutableList.of();

  public BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel() {
  }

  public ImmutableList<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel> getEdges() {
    return edges;
  }

  /**
   * readArrayList rebuilds each edge with the edge model's class loader and keeps the written
   * order. ImmutableListHelper then turns the ArrayList into an ImmutableList.
   */
  protected BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel(Parcel parcel) {
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeList writes the count and then each element as a Parcelable, which in turn writes its own
   * node and everything under it.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModelDeserializer.FIELD_MAP;
  }

  /**
   * visitListField receives the list itself, not each edge. afterVisitModel runs whether or not
   * visitModel let the list be visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
