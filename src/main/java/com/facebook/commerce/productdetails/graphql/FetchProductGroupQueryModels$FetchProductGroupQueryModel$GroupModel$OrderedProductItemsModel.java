/*
 * Describes one product item with its variant values, an inventory count, its images and its
 * current price, and carries them through Jackson JSON, Android Parcels and a GraphQLModelVisitor.
 * The nested ImagesModel and CurrentPriceModel are parcelled inside this item through their own
 * Parcel code. Because of that, writeToParcel and the Parcel constructor must walk the four fields
 * in the same order. accept hands each field to the visitor under its JSON name and its Java name.
 */
package com.facebook.commerce.productdetails.graphql;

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

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems, Cloneable {
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel[size];
    }
  };
  @JsonProperty("variant_values")
  @Nullable
  ImmutableList<String> variantValues;
  /**
   * This is a primitive int, so it is 0 rather than null when nothing sets it, and a real count of
   * zero cannot be told apart from an absent value.
   */
  @JsonProperty("commerce_inventory")
  int commerceInventory;
  @JsonProperty("images")
  @Nullable
  ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel> images;
  @JsonProperty("current_price")
  @Nullable
  FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel currentPrice;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<String> getVariantValues() {
    return variantValues;
  }

  @Override
  public int getCommerceInventory() {
    return commerceInventory;
  }

  @Override
  @Nullable
  public ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel> getImages() {
    return images;
  }

  @Override
  @Nullable
  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel getCurrentPrice() {
    return currentPrice;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel(Parcel parcel) {
    // The field order here mirrors writeToParcel exactly: strings, then the int, then the image
    // list, then the price. Reading the int before the string list would misparse every later
    // value.
    this.variantValues = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    this.commerceInventory = parcel.readInt();
    // The ImagesModel class loader lets the Parcel find each image entry by class name when it
    // rebuilds the list.
    this.images = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel.class.getClassLoader()));
    // readParcelable returns null when writeToParcel wrote a null price, so currentPrice stays
    // nullable across the round trip.
    this.currentPrice = (FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel) parcel.readParcelable(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStringList(variantValues);
    parcel.writeInt(commerceInventory);
    parcel.writeList(images);
    // The flags are passed through so the nested price is written under the same Parcelable write
    // flags as this item.
    parcel.writeParcelable(currentPrice, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy: the clone shares the lists and the same CurrentPriceModel instance,
    // so copying the nested price needs its own clone call.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The lists, the int and the nested model each go to the matching visitor method. A false
    // result from visitModel skips all four, but afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitListField("variant_values", "variantValues", variantValues, this);
      visitor.visitIntField("commerce_inventory", "commerceInventory", commerceInventory, this);
      visitor.visitListField("images", "images", images, this);
      visitor.visitModelField("current_price", "currentPrice", currentPrice, this);
    }
    visitor.afterVisitModel(this);
  }
}
