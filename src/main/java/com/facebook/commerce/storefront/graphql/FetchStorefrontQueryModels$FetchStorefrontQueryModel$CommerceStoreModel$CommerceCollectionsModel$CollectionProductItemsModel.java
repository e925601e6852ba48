/*
 * Holds the product items of a storefront collection: an int count and a nullable immutable list
 * of edge models, each wrapping one product node. Parceling, JSON and visitor handling all reach
 * the items through the edges list, so one call here walks the whole item tree below it.
 * getJsonFields returns the deserializer's static jsonFields map directly.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModelSerializer.class)
@JsonDeserialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel implements FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems, Cloneable {
  /**
   * Rebuilds the model through the Parcel constructor when Android unparcels it.
   */
  public static final Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel> CREATOR = new Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel>() {
    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel createFromParcel(Parcel parcel) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel(parcel);
    }

    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel[] newArray(int size) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel[size];
    }
  };
  /**
   * Taken from the JSON count key as given; nothing here ties it to the size of edges.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel> edges;

  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  @Nullable
  public ImmutableList<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel> getEdges() {
    return edges;
  }

  /**
   * Reads count first and edges second, matching writeToParcel. readArrayList rebuilds each edge
   * through its CREATOR using the edge class's loader, and the result is converted to the
   * ImmutableList the field requires.
   */
  protected FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel(Parcel parcel) {
    this.count = parcel.readInt();
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    // 0, as no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    // Each edge is written with writeValue, which for a parcelable element stores its class name
    // and then calls its writeToParcel, down to the nodes and their prices and images.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Makes a shallow copy; the clone shares the same edges list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // count is visited as an int and edges as a list field when visitModel returns true;
    // afterVisitModel always runs.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
