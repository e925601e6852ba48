/*
 * Holds one store from the commerce card answer: a nullable url string and a nullable list of
 * collection models. The fields are filled from JSON by the deserializer named in the annotation,
 * or rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, url then collections. getJsonFields hands back that deserializer's static field map,
 * and accept walks both fields for a GraphQLModelVisitor.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The page's store: its URL and its product collections.
 */
@JsonDeserialize(using = PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this public static field named CREATOR when it rebuilds the model from a
   * Parcel, as the readValue call in QueryModel does.
   */
  public static final Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel> CREATOR = new Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel>() {
    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel createFromParcel(Parcel parcel) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel(parcel);
    }

    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel[] newArray(int size) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel[size];
    }
  };
  @JsonProperty("url")
  @Nullable
  String url;
  @JsonProperty("commerce_collections")
  @Nullable
  ImmutableList<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel> commerceCollections;

  /**
   * Leaves url and commerceCollections null until something sets them.
   */
  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel() {
  }

  protected PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel(Parcel parcel) {
    this.url = parcel.readString();
    // The CommerceCollectionsModel class loader lets readArrayList resolve the element classes
    // that writeList recorded.
    this.commerceCollections = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel.class.getClassLoader()));
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  @Nullable
  public ImmutableList<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel> getCommerceCollections() {
    return commerceCollections;
  }

  @Override
  public int describeContents() {
    // Zero, because neither field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(url);
    parcel.writeList(commerceCollections);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies field references, so the copy shares the same url string and the same
    // list instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field forces the deserializer class to initialize, and that
    // initialization registers it in GlobalAutoGenDeserializerCache.
    return PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are visited only when visitModel returns true, and afterVisitModel runs either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("url", "url", url, this);
      visitor.visitListField("commerce_collections", "commerce_collections", commerceCollections, this);
    }
    visitor.afterVisitModel(this);
  }
}
