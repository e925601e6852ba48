/*
 * Wraps a single product node for one edge of the popular-products list, filled from the JSON key
 * node or from a parcel holding one value. Its getter returns the concrete product model,
 * narrowing the interface's return type.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A product popular at a page.
 */
@JsonDeserialize(using = PopularProductFragmentsModels_PopularAtProductsModel_EdgesModelDeserializer.class)
public final class PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel implements PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges, Cloneable {
  /**
   * Recreates edges from parcels made by writeToParcel.
   */
  public static final Parcelable.Creator<PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel> CREATOR =
      new Parcelable.Creator<PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel>() {
        @Override
        public PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel createFromParcel(Parcel parcel) {
          return new PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel(parcel);
        }

        @Override
        public PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel[] newArray(int size) {
          return new PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel[size];
        }
      };

  @JsonProperty("node")
  @Nullable
  PopularProductFragmentsModels$PageProductModel node;

  public PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel() {
  }

  PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel(Parcel parcel) {
    // The product model's class loader lets readValue rebuild the nested product; a null node
    // written by writeToParcel reads back as null.
    this.node = (PopularProductFragmentsModels$PageProductModel) parcel.readValue(PopularProductFragmentsModels$PageProductModel.class.getClassLoader());
  }

  /**
   * Returns the concrete model, a narrower type than the interface asks for, so callers need no
   * cast.
   */
  @Nullable
  public PopularProductFragmentsModels$PageProductModel getNode() {
    return node;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The single value written here is the only thing the parcel constructor reads.
    parcel.writeValue(node);
  }

  /**
   * Shallow copy: the clone points to the same product node.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PopularProductFragmentsModels_PopularAtProductsModel_EdgesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only when visitModel returns true; afterVisitModel is called in both
    // cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
