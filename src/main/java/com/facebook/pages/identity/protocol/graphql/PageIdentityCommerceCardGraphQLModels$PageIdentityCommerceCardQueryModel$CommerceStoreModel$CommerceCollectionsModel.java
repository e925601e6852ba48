/*
 * Describes one product collection of a store: its id and its first product items, either of which
 * may be null. Jackson fills both fields through the deserializer named in the annotation. Across
 * a Parcel the id is written first with writeString and the items second with writeValue, and the
 * parcel constructor reads them back in that same order. Any new field must therefore be added at
 * the same place on both sides. A GraphQL visitor meets the id and then the items, and only when
 * visitModel returns true.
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
 * A product collection of the store: its id and its first product items.
 */
@JsonDeserialize(using = PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds a collection from a Parcel through the protected parcel constructor; newArray only
   * allocates an empty array of the given size.
   */
  public static final Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel> CREATOR = new Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel>() {
    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel createFromParcel(Parcel parcel) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel(parcel);
    }

    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel[] newArray(int size) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("collection_product_items")
  @Nullable
  PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel collectionProductItems;

  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel() {
  }

  protected PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel(Parcel parcel) {
    this.id = parcel.readString();
    // Reading must follow writeToParcel's order: a collection written as its id and then its items
    // with three edges reads back the string first, then the items model holding the same three
    // edges.
    this.collectionProductItems = (PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel) parcel.readValue(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel getCollectionProductItems() {
    return collectionProductItems;
  }

  @Override
  public int describeContents() {
    // Returns 0: nothing in the parcel is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    // The items model writes its edge list in turn, so the whole tree below this collection
    // travels inside this one value.
    parcel.writeValue(collectionProductItems);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone shares the same items object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("collection_product_items", "collection_product_items", collectionProductItems, this);
    }
    visitor.afterVisitModel(this);
  }
}
