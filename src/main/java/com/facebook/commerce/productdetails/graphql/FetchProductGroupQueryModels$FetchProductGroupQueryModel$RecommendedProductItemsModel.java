/*
 * Holds the list of recommended items as an immutable list of NodesModel entries, and carries it
 * through Jackson JSON, Android Parcels and a GraphQLModelVisitor. Parcelling the list also
 * parcels every node and the image inside each one. One writeToParcel call therefore writes the
 * whole recommended-items tree, and one Parcel constructor call rebuilds it.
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

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems, Cloneable {
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel[size];
    }
  };
  /**
   * This is null until JSON or a Parcel sets it, so callers of getNodes must check before
   * iterating.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel> nodes;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel> getNodes() {
    return nodes;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel(Parcel parcel) {
    // Uses the NodesModel class loader so each parcelled node can be rebuilt by class name. The
    // list must be the only thing writeToParcel wrote, since nothing else is read here.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes a null list as a marker that readArrayList turns back into null.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so the immutable list is shared, not duplicated.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map directly.
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node list is visited only when visitModel returns true, and afterVisitModel closes the
    // visit either way.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
