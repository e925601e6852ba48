/*
 * Holds a store's list of collections, the level between the query's top-level model and each
 * collection. The list is the only field. JSON maps it under commerce_collections through the
 * annotated serializer and deserializer. A Parcel carries it as a list of collection models, and
 * accept hands it to the visitor as one list field.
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

@JsonSerialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModelSerializer.class)
@JsonDeserialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel implements FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore, Cloneable {
  public static final Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel> CREATOR = new Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel>() {
    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel createFromParcel(Parcel parcel) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel(parcel);
    }

    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel[] newArray(int size) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel[size];
    }
  };
  /**
   * Null until set; getCommerceCollections returns it unchanged, so callers must handle null.
   */
  @JsonProperty("commerce_collections")
  @Nullable
  ImmutableList<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel> commerceCollections;

  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel> getCommerceCollections() {
    return commerceCollections;
  }

  /**
   * readArrayList needs the collection model's class loader to resolve each element's CREATOR. The
   * resulting ArrayList is then wrapped by ImmutableListHelper.toImmutableList.
   */
  protected FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel(Parcel parcel) {
    this.commerceCollections = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes each element with a type marker that the constructor's readArrayList reads
    // back. A null list is written as a null marker.
    parcel.writeList(commerceCollections);
  }

  /**
   * The clone shares the same list object. The list itself cannot be modified, but its collection
   * models are the same instances in both copies.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's shared static map. Reading it initializes that class, which
   * registers the deserializer.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModelDeserializer.jsonFields;
  }

  /**
   * The whole list goes to visitListField. Whether each collection inside it is visited is decided
   * there, not here.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("commerce_collections", "commerceCollections", commerceCollections, this);
    }
    visitor.afterVisitModel(this);
  }
}
