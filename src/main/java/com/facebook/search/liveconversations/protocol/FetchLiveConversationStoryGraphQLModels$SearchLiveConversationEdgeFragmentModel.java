/*
 * Holds one page of live conversation results: the list of story edges and the page info that goes
 * with it. The model moves between JSON (keys "edges" and "page_info"), Android parcels and
 * GraphQL visitors. The parcel stores the list first and the page info second, and the Parcel
 * constructor reads them back in that order. accept reports both fields to the visitor, the list
 * before the page info.
 */
package com.facebook.search.liveconversations.protocol;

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
 * Jackson uses the serializer and deserializer classes named here for this model instead of
 * reflecting over its fields.
 */
@JsonSerialize(using = FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel> CREATOR = new Parcelable.Creator<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel>() {
    @Override
    public FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel(parcel);
    }

    @Override
    public FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel[] newArray(int size) {
      return new FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel[size];
    }
  };
  /**
   * The edge list from the JSON key "edges". As an ImmutableList, it cannot be changed by readers.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel> edges;
  /**
   * Paging data from the JSON key "page_info". The Java field name differs from the key.
   */
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel() {
  }

  @Nullable
  public ImmutableList<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel> getEdges() {
    return edges;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  protected FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel(Parcel parcel) {
    // readArrayList rebuilds each EdgesModel using that class's loader. The result is passed
    // through ImmutableListHelper.toImmutableList to match the field's type.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class.getClassLoader()));
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes each edge as a parcelable value. It has to come before pageInfo, because
    // the constructor reads in this order.
    parcel.writeList(edges);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone shares both the edge list and the page info object with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The first argument is the JSON key and the second the Java field name, as "page_info" and
      // "pageInfo" on the next call show.
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    // Always reached, so the visitor sees the end of this model even when the fields were skipped.
    visitor.afterVisitModel(this);
  }
}
