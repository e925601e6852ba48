/*
 * Represents a group with its variant label strings and its ordered list of product items, and
 * carries them through Jackson JSON, Android Parcels and a GraphQLModelVisitor. Each
 * OrderedProductItemsModel in the list is parcelled by its own writeToParcel and rebuilt through
 * its CREATOR, so the whole item tree travels inside this group's Parcel.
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

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group, Cloneable {
  /**
   * Android looks up CREATOR by name, and createFromParcel hands off to the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel[size];
    }
  };
  /**
   * This is null until JSON or a Parcel sets it, and it may also be an empty list.
   * getVariantLabels returns either case unchanged.
   */
  @JsonProperty("variant_labels")
  @Nullable
  ImmutableList<String> variantLabels;
  @JsonProperty("ordered_product_items")
  @Nullable
  ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel> orderedProductItems;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel() {
  }

  @Override
  @Nullable
  public ImmutableList<String> getVariantLabels() {
    return variantLabels;
  }

  @Override
  @Nullable
  public ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel> getOrderedProductItems() {
    return orderedProductItems;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel(Parcel parcel) {
    // Reads in the same order writeToParcel writes, the string list first and the item list
    // second. Swapping them would misread both.
    this.variantLabels = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    // The item class loader is needed because the items are Parcelables stored by class name
    // inside the list.
    this.orderedProductItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStringList(variantLabels);
    parcel.writeList(orderedProductItems);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, but both lists are immutable, so neither copy can change the other
    // through them.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A visitor that returns false from visitModel skips both lists, so nothing nested is visited
    // from here, and afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitListField("variant_labels", "variantLabels", variantLabels, this);
      visitor.visitListField("ordered_product_items", "orderedProductItems", orderedProductItems, this);
    }
    visitor.afterVisitModel(this);
  }
}
