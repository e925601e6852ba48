/*
 * Wraps one product item of a collection as an edge whose node, a NodeModel that may be null,
 * carries the item's image. Jackson fills the node through the deserializer named in the
 * annotation. Across a Parcel the node is the only value, written with writeValue and read back
 * with readValue and a cast to NodeModel, so a change to the node's type has to reach both sides.
 * A GraphQL visitor reaches the node, and through it the image, only when visitModel returns true
 * for this edge.
 */
package com.facebook.pages.identity.protocol.graphql;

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
 * One product item of a collection.
 */
@JsonDeserialize(using = PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds an edge from a Parcel through the protected parcel constructor; newArray only
   * allocates an empty array of the given size.
   */
  public static final Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel> CREATOR = new Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel>() {
    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel(parcel);
    }

    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel[] newArray(int size) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel[size];
    }
  };
  @JsonProperty("node")
  @Nullable
  PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel node;

  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel() {
  }

  protected PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel(Parcel parcel) {
    // The NodeModel class's loader is what lets readValue rebuild the node; a null node written by
    // writeToParcel reads back as null.
    this.node = (PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel) parcel.readValue(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Nullable
  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  @Override
  public int describeContents() {
    // Returns 0: nothing in the parcel is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue hands the node to the Parcel with its type tag, so the node writes its own image
    // in turn through its writeToParcel.
    parcel.writeValue(node);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone shares the same node object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs whether or not visitModel lets the visitor into the node.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
