/*
 * Root of the commerce card answer, holding one nullable commerceStore model. The model is read
 * from JSON by the annotated deserializer or rebuilt from a Parcel. writeToParcel stores the whole
 * nested store with writeValue, and the Parcel constructor reads it back with readValue, so the
 * two must stay paired. getJsonFields exposes the deserializer's static map, and accept visits the
 * store as a nested model.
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
 * The answer of PageIdentityCommerceCardQuery: the page's commerce store.
 */
@JsonDeserialize(using = PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this CREATOR field to rebuild the model from a Parcel.
   */
  public static final Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel> CREATOR = new Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel>() {
    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel createFromParcel(Parcel parcel) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel(parcel);
    }

    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel[] newArray(int size) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel[size];
    }
  };
  @JsonProperty("commerce_store")
  @Nullable
  PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel commerceStore;

  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel() {
  }

  protected PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel(Parcel parcel) {
    // readValue first reads a type tag. For a null store it returns null; otherwise the
    // CommerceStoreModel loader resolves the class name that writeValue wrote, and that class's
    // CREATOR builds the object.
    this.commerceStore = (PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel) parcel.readValue(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel.class.getClassLoader());
  }

  @Nullable
  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel getCommerceStore() {
    return commerceStore;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue tags the value, so a null store comes back as null without a separate flag.
    parcel.writeValue(commerceStore);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so the clone shares the same CommerceStoreModel instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel is called even when visitModel declines to visit the child store.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("commerce_store", "commerce_store", commerceStore, this);
    }
    visitor.afterVisitModel(this);
  }
}
