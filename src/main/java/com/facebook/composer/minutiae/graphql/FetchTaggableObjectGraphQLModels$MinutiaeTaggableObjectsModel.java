/*
 * Holds one page of a taggable-objects connection, its list of edges and its page info, and moves
 * it between JSON, parcels and model visitors. JSON goes through the deserializer and serializer
 * named in the annotations, and getJsonFields returns that deserializer's key map. Callers read
 * edges through getEdges, which never returns null. Parcel writing also goes through getEdges, so
 * a model whose edges were null comes back from a parcel with an empty list.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The MinutiaeTaggableObjects fragment: a TaggableActivitySuggestionsConnection with its
 * page_info and its edges.
 */
@JsonDeserialize(using = FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelDeserializer.class)
@JsonSerialize(using = FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel implements FetchTaggableObjectGraphQLInterfaces$MinutiaeTaggableObjects, Cloneable {
  public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel> CREATOR = new Parcelable.Creator<FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel>() {
    @Override
    public FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel createFromParcel(Parcel parcel) {
      return new FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel(parcel);
    }

    @Override
    public FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel[] newArray(int size) {
      return new FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel[size];
    }
  };
  @JsonProperty("edges")
  @Nullable
  List<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> edges;
  @JsonProperty("page_info")
  @Nullable
  FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel pageInfo;

  public FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel() {
  }

  /**
   * The edges, empty when the answer has none.
   */
  @Override
  public ImmutableList<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> getEdges() {
    // Builds a fresh immutable copy on each call, so callers cannot change the stored list but pay
    // for a copy every time; for example, two stored edges give a new two-element list per call.
    // Guava's copyOf rejects null elements, so a null entry in edges makes this throw.
    return edges == null ? ImmutableList.<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel>of() : ImmutableList.copyOf(edges);
  }

  @Override
  @Nullable
  public FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel getPageInfo() {
    return pageInfo;
  }

  /**
   * Always leaves edges non-null. readList appends into the new ArrayList, using the edge model's
   * class loader to rebuild each item. Page info follows as one nested parcelable that may be
   * null.
   */
  protected FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel(Parcel parcel) {
    List<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> read = new ArrayList<>();
    parcel.readList(read, FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getClassLoader());
    this.edges = read;
    this.pageInfo = (FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel) parcel.readParcelable(FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The edge list goes first, then page info, because the parcel constructor reads them in that
    // order. Writing getEdges rather than the field turns a null list into an empty one.
    parcel.writeList(getEdges());
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelDeserializer.fieldMap;
  }

  /**
   * Reports the raw edges field, which may be null, not the copy from getEdges. afterVisitModel
   * runs whether or not visitModel allowed the fields to be visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
