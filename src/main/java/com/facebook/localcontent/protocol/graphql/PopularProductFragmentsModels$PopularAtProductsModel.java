/*
 * Holds one page of popular-product edges and its page info, filled from the JSON keys edges and
 * page_info or from a parcel. The edge list is written as a list and the page info as a single
 * value, in that order, and the parcel constructor reads them back the same way. getEdges hides a
 * missing list behind an empty one, while accept hands the visitor the raw field.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A page of the products popular at a page, most popular first, and where the next page starts.
 */
@JsonDeserialize(using = PopularProductFragmentsModels_PopularAtProductsModelDeserializer.class)
public final class PopularProductFragmentsModels$PopularAtProductsModel implements PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts, Cloneable {
  /**
   * Rebuilds the model from parcels written by writeToParcel.
   */
  public static final Parcelable.Creator<PopularProductFragmentsModels$PopularAtProductsModel> CREATOR =
      new Parcelable.Creator<PopularProductFragmentsModels$PopularAtProductsModel>() {
        @Override
        public PopularProductFragmentsModels$PopularAtProductsModel createFromParcel(Parcel parcel) {
          return new PopularProductFragmentsModels$PopularAtProductsModel(parcel);
        }

        @Override
        public PopularProductFragmentsModels$PopularAtProductsModel[] newArray(int size) {
          return new PopularProductFragmentsModels$PopularAtProductsModel[size];
        }
      };

  /**
   * May stay null when no list was set; read it through getEdges to get an empty list instead.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel> edges;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public PopularProductFragmentsModels$PopularAtProductsModel() {
  }

  PopularProductFragmentsModels$PopularAtProductsModel(Parcel parcel) {
    // readArrayList uses the edge model's class loader to rebuild each edge, and the result is
    // passed through ImmutableListHelper before it is stored.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel.class.getClassLoader()));
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readValue(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  /** Empty, never null. */
  @Nonnull
  public ImmutableList<PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel> getEdges() {
    // Example: a model built with the empty constructor has null edges, so this returns
    // ImmutableList.of(), with size 0.
    return edges == null ? ImmutableList.<PopularProductFragmentsModels$PopularAtProductsModel$EdgesModel>of() : edges;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Edges go first and page info second; the parcel constructor reads them in the same order.
    parcel.writeList(edges);
    parcel.writeValue(pageInfo);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow: the clone shares the edge list and the page info object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PopularProductFragmentsModels_PopularAtProductsModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Passes the edges field itself, which may be null, not the empty list getEdges returns.
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "page_info", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
