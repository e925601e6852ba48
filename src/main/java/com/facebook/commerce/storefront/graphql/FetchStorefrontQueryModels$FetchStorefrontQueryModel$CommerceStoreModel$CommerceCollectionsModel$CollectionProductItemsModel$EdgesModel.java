/*
 * Wraps a single product node as one edge of a storefront collection's item list, holding only a
 * nullable node. JSON goes through the annotated serializer and deserializer, and parceling nests
 * the node with its class name. accept passes the node to the visitor as a model field, so each of
 * these steps reaches down into the node model.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel implements FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges, Cloneable {
  /**
   * Android uses this to rebuild edges, including each element of the collection model's edges
   * list read with readArrayList; it calls the Parcel constructor.
   */
  public static final Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel>() {
    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel(parcel);
    }

    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel[] newArray(int size) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel[size];
    }
  };
  @JsonProperty("node")
  @Nullable
  FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel node;

  /**
   * Empty constructor, so node stays null until it is set.
   */
  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel() {
  }

  @Override
  @Nullable
  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  protected FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel(Parcel parcel) {
    // The node model's class loader lets the parcel resolve the class name that writeParcelable
    // stored, and a null node written there reads back as null.
    this.node = (FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel) parcel.readParcelable(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Returns 0, since nothing in an edge or its node writes a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // flags are passed on to the node, so its writeToParcel gets the same ones.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Makes a shallow copy: the clone points to the same node instance, so changes to that node
    // show through both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reads the key table from the deserializer's static getFieldMap; no per-instance map is
    // built.
    return FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is offered only when visitModel returns true, and afterVisitModel follows
    // regardless.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
