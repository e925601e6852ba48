/*
 * Holds one page of graph search link results, its list of edges and its page info, whether filled
 * from JSON by the generated deserializer or rebuilt from a Parcel. writeToParcel writes the edges
 * as a list and then the page info as a parcelable, and the Parcel constructor reads them back in
 * that same order, so the two must be changed together. accept lets a GraphQL visitor walk both
 * fields. clone goes through Object.clone, so the copy is shallow and shares the same edge list
 * and page info objects.
 */
package com.facebook.search.embed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelSerializer.class)
@JsonDeserialize(using = GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this creator by name when unparceling; it hands the Parcel to the protected
   * constructor, which must read fields in write order.
   */
  public static final Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel> CREATOR = new Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel>() {
    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel createFromParcel(Parcel parcel) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel(parcel);
    }

    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel[] newArray(int size) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel[size];
    }
  };
  /**
   * Null when not filled; getEdges returns it unchanged, so callers must handle null themselves.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel> edges;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel() {
  }

  @Nullable
  public ImmutableList<GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel> getEdges() {
    return edges;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  protected GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel(Parcel parcel) {
    // The edge model's class loader is passed so the edge Parcelables inside the list can be
    // instantiated; edges are read first because writeToParcel writes them first.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel.class.getClassLoader()));
    // Read second, matching writeParcelable after writeList in writeToParcel.
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parceled data declares no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order is the read order in the Parcel constructor: edges, then page info.
    parcel.writeList(edges);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The JSON field map comes from this model's deserializer rather than being kept here.
    return GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the two child fields are visited at all.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    // Called whether or not the children were visited, so a visitor always sees a matching
    // after-call.
    visitor.afterVisitModel(this);
  }
}
