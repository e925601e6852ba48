/*
 * Holds one page of a story's reaction attachments: an ordered list of edges plus the paging info
 * that tells where the next page begins. JSON fills it through the generated serializer pair. It
 * also round-trips through a Parcel, with edges written as a list and then paging info as a
 * parcelable, read back in that order. getEdges never returns null, while getPageInfo may. accept
 * passes both fields to a GraphQL model visitor.
 */
package com.facebook.reaction.protocol.graphql;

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

/**
 * A page of a story's reaction attachments: the attachment edges and where the next page starts.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * The Parcelable reader is defined in a separate class rather than inline.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel> CREATOR = new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$1();

  /**
   * Starts as an empty list on the no-argument path. The parcel constructor or JSON may still
   * store null, which is why getEdges checks again.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel> edges = ImmutableList.of();

  /**
   * Paging info for this page; null when the response had none.
   */
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel() {
  }

  /**
   * Edges are read first as a list using the edge class's loader and wrapped immutable; then
   * paging info is read, matching writeToParcel.
   */
  protected FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel(Parcel parcel) {
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class.getClassLoader()));
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  @Nonnull
  public ImmutableList<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel> getEdges() {
    // Falls back to a shared empty list when edges is null, so callers can loop safely.
    return this.edges == null ? ImmutableList.<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel>of() : this.edges;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return this.pageInfo;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Edges must be written before paging info to match the read order in the parcel constructor.
    parcel.writeList(this.edges);
    parcel.writeParcelable(this.pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same edge list and paging model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map held by the generated deserializer for this type.
    return FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Each field is reported under its JSON name and its Java name, for example page_info and
    // pageInfo; afterVisitModel runs even when the visitor declines to enter.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", this.edges, this);
      visitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
