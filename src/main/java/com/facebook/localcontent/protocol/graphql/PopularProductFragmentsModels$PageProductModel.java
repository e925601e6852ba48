/*
 * Holds one product's fields as read from JSON through the annotated keys or from a parcel, and
 * hands them back through the PageProduct getters. Parcel reading and writing use one fixed field
 * order, so the parcel constructor and writeToParcel must change together. from turns any
 * PageProduct into this model, getJsonFields reuses the key map of the matching deserializer, and
 * accept walks each field for a visitor.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A product of a page (or a list or sublist of its products): its name, whether the viewer likes it and the sentence shown for either state, and the sublists and products it holds.
 */
@JsonDeserialize(using = PopularProductFragmentsModels_PageProductModelDeserializer.class)
public final class PopularProductFragmentsModels$PageProductModel implements PopularProductFragmentsInterfaces$PageProduct, Cloneable {
  /**
   * Rebuilds instances from parcels written by writeToParcel; newArray only allocates, leaving
   * every slot null.
   */
  public static final Parcelable.Creator<PopularProductFragmentsModels$PageProductModel> CREATOR =
      new Parcelable.Creator<PopularProductFragmentsModels$PageProductModel>() {
        @Override
        public PopularProductFragmentsModels$PageProductModel createFromParcel(Parcel parcel) {
          return new PopularProductFragmentsModels$PageProductModel(parcel);
        }

        @Override
        public PopularProductFragmentsModels$PageProductModel[] newArray(int size) {
          return new PopularProductFragmentsModels$PageProductModel[size];
        }
      };

  /**
   * Package-private, which lets the builder in this package read and set them directly; each
   * annotation names the JSON key that fills the field.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * False on a model made with the empty constructor until something sets it.
   */
  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;
  @JsonProperty("viewer_likes_sentence")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel viewerLikesSentence;
  @JsonProperty("viewer_does_not_like_sentence")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel viewerDoesNotLikeSentence;
  @JsonProperty("page_product_list_sublists")
  @Nullable
  FetchPopularProductListGraphQLModels$PageProductSublistsModel pageProductListSublists;
  @JsonProperty("page_product_list_products")
  @Nullable
  FetchPopularProductListGraphQLModels$PageProductListProductsModel pageProductListProducts;

  /**
   * Used by the builder and by from; every field starts null or false.
   */
  public PopularProductFragmentsModels$PageProductModel() {
  }

  /**
   * Reads fields in the exact order writeToParcel writes them: two strings, one byte, then four
   * values; a shift in either method misreads every later field.
   */
  PopularProductFragmentsModels$PageProductModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // Only a byte of 1 reads as liked; writeToParcel writes 1 or 0.
    this.doesViewerLike = parcel.readByte() == 1;
    // The class loader of the expected type lets readValue rebuild the nested parcelable; the cast
    // throws ClassCastException if the parcel holds another type.
    this.viewerLikesSentence = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readValue(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
    this.viewerDoesNotLikeSentence = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readValue(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
    this.pageProductListSublists = (FetchPopularProductListGraphQLModels$PageProductSublistsModel) parcel.readValue(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class.getClassLoader());
    this.pageProductListProducts = (FetchPopularProductListGraphQLModels$PageProductListProductsModel) parcel.readValue(FetchPopularProductListGraphQLModels$PageProductListProductsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getViewerLikesSentence() {
    return viewerLikesSentence;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getViewerDoesNotLikeSentence() {
    return viewerDoesNotLikeSentence;
  }

  @Nullable
  public FetchPopularProductListGraphQLModels$PageProductSublistsModel getPageProductListSublists() {
    return pageProductListSublists;
  }

  @Nullable
  public FetchPopularProductListGraphQLModels$PageProductListProductsModel getPageProductListProducts() {
    return pageProductListProducts;
  }

  /**
   * The product as this model: itself when it is one, else a copy of its fields (sentences and
   * lists that are not models of this query are left out).
   */
  @Nullable
  public static PopularProductFragmentsModels$PageProductModel from(
      @Nullable PopularProductFragmentsInterfaces$PageProduct product) {
    // A null input returns null, and an existing model is returned as is, not copied, so changes
    // to the result show in the input.
    if (product == null || product instanceof PopularProductFragmentsModels$PageProductModel) {
      return (PopularProductFragmentsModels$PageProductModel) product;
    }
    PopularProductFragmentsModels$PageProductModel model =
        new PopularProductFragmentsModels$PageProductModel();
    model.id = product.getId();
    model.name = product.getName();
    // Plain values are always copied; only nested objects go through the instanceof checks below.
    model.doesViewerLike = product.getDoesViewerLike();
    // instanceof is false for null, so a null sentence also leaves the field null.
    if (product.getViewerLikesSentence() instanceof ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) {
      model.viewerLikesSentence =
          (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) product.getViewerLikesSentence();
    }
    if (product.getViewerDoesNotLikeSentence() instanceof ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) {
      model.viewerDoesNotLikeSentence =
          (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) product.getViewerDoesNotLikeSentence();
    }
    if (product.getPageProductListSublists() instanceof FetchPopularProductListGraphQLModels$PageProductSublistsModel) {
      model.pageProductListSublists =
          (FetchPopularProductListGraphQLModels$PageProductSublistsModel) product.getPageProductListSublists();
    }
    // Example: a product whose products list is some other PageProductListProducts implementation
    // yields a model with this field null even though the source had a value.
    if (product.getPageProductListProducts() instanceof FetchPopularProductListGraphQLModels$PageProductListProductsModel) {
      model.pageProductListProducts =
          (FetchPopularProductListGraphQLModels$PageProductListProductsModel) product.getPageProductListProducts();
    }
    return model;
  }


  /**
   * 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    // Stores the boolean as 1 or 0, matching the check in the parcel constructor.
    parcel.writeByte((byte) (doesViewerLike ? 1 : 0));
    // writeValue records each nested object's type with it, which readValue needs to rebuild it.
    parcel.writeValue(viewerLikesSentence);
    parcel.writeValue(viewerDoesNotLikeSentence);
    parcel.writeValue(pageProductListSublists);
    parcel.writeValue(pageProductListProducts);
  }

  /**
   * Shallow: the clone shares the nested sentence and list models with this one; since Cloneable
   * is implemented, the exception is not thrown here.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Delegates to the deserializer's static getFields, so the key map comes from that class rather
   * than from this one.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PopularProductFragmentsModels_PageProductModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      // Each call passes the field's JSON key with its current value, in the order the fields are
      // declared.
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitBooleanField("does_viewer_like", "does_viewer_like", doesViewerLike, this);
      // Nested models are handed over even when null; whether they are entered is up to the
      // visitor.
      visitor.visitModelField("viewer_likes_sentence", "viewer_likes_sentence", viewerLikesSentence, this);
      visitor.visitModelField("viewer_does_not_like_sentence", "viewer_does_not_like_sentence", viewerDoesNotLikeSentence, this);
      visitor.visitModelField("page_product_list_sublists", "page_product_list_sublists", pageProductListSublists, this);
      visitor.visitModelField("page_product_list_products", "page_product_list_products", pageProductListProducts, this);
    }
    visitor.afterVisitModel(this);
  }
}
