/*
 * Holds the list of rating items and a count of items the viewer has not rated, forming the items
 * object of the query. The count is a primitive int and the edges an ImmutableList of edge models.
 * Both go into and come back from a parcel, and both are offered to a visitor, count first. From a
 * parcel the list is read as an ArrayList, then handed to ImmutableListHelper.toImmutableList
 * before it is stored.
 */
package com.facebook.ratingsection.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel[size];
    }
  };
  /**
   * Primitive int, so it has no null and reads as 0 until set. It is a separate value from the
   * response, not computed from the size of edges.
   */
  @JsonProperty("viewer_non_rated_count")
  int viewerNonRatedCount;
  /**
   * The rating items in response order, one edge model per item.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel> edges;

  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel() {
  }

  public int getViewerNonRatedCount() {
    return viewerNonRatedCount;
  }

  @Nullable
  public ImmutableList<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel> getEdges() {
    return edges;
  }

  /**
   * Reads the count as an int, then the list, matching writeToParcel. readArrayList uses the edge
   * class's loader so each element can be rebuilt through its CREATOR.
   */
  protected GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel(Parcel parcel) {
    this.viewerNonRatedCount = parcel.readInt();
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeList writes each edge with writeValue, which records its class name before its fields,
   * and writes a null list as length -1.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(viewerNonRatedCount);
    parcel.writeList(edges);
  }

  /**
   * Shallow copy: the clone shares the same immutable list and the edge models in it.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelDeserializer.getFieldMap();
  }

  /**
   * The count is visited as an int field, then the edges as a list field, and only when visitModel
   * returns true.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("viewer_non_rated_count", "viewerNonRatedCount", viewerNonRatedCount, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
