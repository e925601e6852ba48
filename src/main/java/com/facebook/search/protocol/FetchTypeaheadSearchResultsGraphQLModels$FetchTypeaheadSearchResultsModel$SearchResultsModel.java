/*
 * Groups a list of edge models with a page-info model, read from the JSON keys "edges" and
 * "page_info". Parcelling writes the list first, with each element tagged by its class so it can
 * be rebuilt, and then the page info. accept reports both fields to a GraphQLModelVisitor. The
 * list may be null, and it is kept as an ImmutableList once built.
 */
package com.facebook.search.protocol;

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

@JsonSerialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel implements FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults, Cloneable {
  /**
   * Android rebuilds instances through this static field. createFromParcel delegates to the Parcel
   * constructor, and newArray returns an array whose slots start null.
   */
  public static final Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel> CREATOR = new Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel>() {
    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel(parcel);
    }

    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel[] newArray(int size) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel[size];
    }
  };
  /**
   * Null until deserialized or read from a Parcel. When set, it holds EdgesModel entries in
   * response order.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel> edges;
  @JsonProperty("page_info")
  @Nullable
  FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel pageInfo;

  /**
   * Both fields start null.
   */
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel> getEdges() {
    return edges;
  }

  @Override
  @Nullable
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel getPageInfo() {
    return pageInfo;
  }

  protected FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel(Parcel parcel) {
    // readArrayList reads what writeList wrote. Each element was stored by writeValue with its
    // Parcelable class name, and EdgesModel's class loader lets those names resolve. The resulting
    // ArrayList, or null if a null list was written, becomes the ImmutableList held here.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class.getClassLoader()));
    this.pageInfo = (FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel) parcel.readParcelable(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The list must be written before pageInfo, since the Parcel constructor reads in that order.
    // Each EdgesModel element writes its node inline, so one call carries the whole list.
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
    return FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The list goes to visitListField as one value. How each element is handled is left to the
    // visitor, and afterVisitModel follows either way.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
