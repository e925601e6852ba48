/*
 * Holds the product returned by the like mutation, as a
 * PopularProductFragmentsModels$PageProductModel that may be null. Jackson fills it through
 * PopularProductMutationsModels_PageProductLikeMutationModelDeserializer, which maps the product
 * key to the field. writeToParcel and the Parcel constructor move the same field through a Parcel,
 * clone copies it shallowly, and accept hands it to a GraphQLModelVisitor.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer of the mutation by which the viewer likes a product: the product as it is now.
 */
@JsonDeserialize(using = PopularProductMutationsModels_PageProductLikeMutationModelDeserializer.class)
public final class PopularProductMutationsModels$PageProductLikeMutationModel implements com.facebook.graphql.visitor.GraphQLVisitableModel, Parcelable, Cloneable {
  /**
   * Parcelable needs this public static CREATOR, which rebuilds the model through the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<PopularProductMutationsModels$PageProductLikeMutationModel> CREATOR =
      new Parcelable.Creator<PopularProductMutationsModels$PageProductLikeMutationModel>() {
        @Override
        public PopularProductMutationsModels$PageProductLikeMutationModel createFromParcel(Parcel parcel) {
          return new PopularProductMutationsModels$PageProductLikeMutationModel(parcel);
        }

        @Override
        public PopularProductMutationsModels$PageProductLikeMutationModel[] newArray(int size) {
          return new PopularProductMutationsModels$PageProductLikeMutationModel[size];
        }
      };

  @JsonProperty("product")
  @Nullable
  PopularProductFragmentsModels$PageProductModel product;

  public PopularProductMutationsModels$PageProductLikeMutationModel() {
  }

  /**
   * Reads the single value that writeToParcel wrote, using the product model's class loader so
   * that class can be found; both sides must keep the same order and count.
   */
  PopularProductMutationsModels$PageProductLikeMutationModel(Parcel parcel) {
    this.product = (PopularProductFragmentsModels$PageProductModel) parcel.readValue(PopularProductFragmentsModels$PageProductModel.class.getClassLoader());
  }

  @Nullable
  public PopularProductFragmentsModels$PageProductModel getProduct() {
    return product;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue also records the value's type, which is how readValue knows what to rebuild, null
    // included.
    parcel.writeValue(product);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PopularProductMutationsModels_PageProductLikeMutationModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The product is passed on only when visitModel returns true; afterVisitModel is called either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("product", "product", product, this);
    }
    visitor.afterVisitModel(this);
  }
}
