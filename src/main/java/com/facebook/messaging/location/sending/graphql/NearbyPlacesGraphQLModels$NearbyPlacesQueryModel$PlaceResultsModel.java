/*
 * Holds the list of place edges for one nearby places result and carries it through three paths:
 * JSON, via the serializer and deserializer named in the annotations; an Android Parcel, via
 * CREATOR, the protected parcel constructor and writeToParcel; and a GraphQL visitor walk, via
 * accept. The parcel constructor must read back exactly what writeToParcel wrote, which is a
 * single list. getJsonFields returns the deserializer's shared static table instead of building
 * one per instance.
 */
package com.facebook.messaging.location.sending.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.google.common.collect.ImmutableList;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The places of a nearby places result, one edge per place, nearest first as the server orders them.
 */
@JsonSerialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModelSerializer.class)
@JsonDeserialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by its name when rebuilding the model from a Parcel.
   * createFromParcel hands the parcel to the protected constructor, and newArray only sizes an
   * empty array.
   */
  public static final Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel> CREATOR = new Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel>() {
    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel createFromParcel(Parcel parcel) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel(parcel);
    }

    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel[] newArray(int size) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel[size];
    }
  };
  /**
   * The deserializer's table finds this field by its Java name, edges. Renaming it makes
   * getDeclaredField throw the first time that table is built.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel> edges;

  /**
   * Leaves edges null until JSON or a parcel fills it, so getEdges can return null.
   */
  public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel() {
  }

  @Nullable
  public ImmutableList<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel> getEdges() {
    return edges;
  }

  protected NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel(Parcel parcel) {
    // Passes the edge class's loader so readArrayList can rebuild each element, then wraps the
    // result as an immutable list. This must mirror the writeList call in writeToParcel.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the list as a single list value. Writing anything before or after it here would shift
    // what the parcel constructor reads.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same edges list object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The edges list is visited only when visitModel returns true. afterVisitModel runs in both
    // cases, so each visitModel call is followed by one afterVisitModel call.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
