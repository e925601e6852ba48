/*
 * Holds the product returned by the unlike mutation, a nullable
 * PopularProductFragmentsModels$PageProductModel.
 * PopularProductMutationsModels_PageProductUnlikeMutationModelDeserializer maps the JSON key
 * product onto the field for Jackson. The same field is what the Parcel methods write and read,
 * what clone copies by reference and what accept offers to a visitor, so a new field needs all of
 * these.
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
 * The answer of the mutation by which the viewer no longer likes a product: the product as it is now.
 */
@JsonDeserialize(using = PopularProductMutationsModels_PageProductUnlikeMutationModelDeserializer.class)
public final class PopularProductMutationsModels$PageProductUnlikeMutationModel implements com.facebook.graphql.visitor.GraphQLVisitableModel, Parcelable, Cloneable {
  /**
   * The Parcelable contract looks up this static CREATOR to rebuild instances and arrays of them.
   */
  public static final Parcelable.Creator<PopularProductMutationsModels$PageProductUnlikeMutationModel> CREATOR =
      new Parcelable.Creator<PopularProductMutationsModels$PageProductUnlikeMutationModel>() {
        @Override
        public PopularProductMutationsModels$PageProductUnlikeMutationModel createFromParcel(Parcel parcel) {
          return new PopularProductMutationsModels$PageProductUnlikeMutationModel(parcel);
        }

        @Override
        public PopularProductMutationsModels$PageProductUnlikeMutationModel[] newArray(int size) {
          return new PopularProductMutationsModels$PageProductUnlikeMutationModel[size];
        }
      };

  @JsonProperty("product")
  @Nullable
  PopularProductFragmentsModels$PageProductModel product;

  public PopularProductMutationsModels$PageProductUnlikeMutationModel() {
  }

  PopularProductMutationsModels$PageProductUnlikeMutationModel(Parcel parcel) {
    // Must mirror writeToParcel: one readValue for the one writeValue, with the product model's
    // class loader so its class can be found.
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
    parcel.writeValue(product);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The shallow copy shares the product object with the original, so a change made to that
    // product shows through both.
    return super.clone();
  }

  /**
   * Returns the deserializer's shared read-only map; calling it first initializes the deserializer
   * class, which builds the map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PopularProductMutationsModels_PageProductUnlikeMutationModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("product", "product", product, this);
    }
    visitor.afterVisitModel(this);
  }
}
