/*
 * Holds one page of a connection: the list of edge models from JSON key "edges" and the page-info
 * model from "page_info". It is filled by Jackson through the named serializer and deserializer,
 * by its Builder, or from an Android Parcel, and it exposes both values through the interface
 * getters. The Parcel constructor must read the two fields in the order writeToParcel writes them:
 * edges first, then page info. accept passes a GraphQLModelVisitor over the list and then into the
 * page-info model.
 */
package com.facebook.search.protocol.livefeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel implements FetchLiveConversationCompactStoryGraphQLInterfaces$SearchLiveConversationCompactEdgeFragment, Cloneable {
  /**
   * Android calls createFromParcel when unparcelling; it runs the protected Parcel constructor.
   */
  public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel> CREATOR = new Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel>() {
    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel(parcel);
    }

    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel[] newArray(int size) {
      return new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel[size];
    }
  };
  /**
   * Both fields stay null when the no-argument constructor is used or the builder leaves them
   * unset.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> edges;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel() {
  }

  FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$Builder builder) {
    this.edges = builder.edges;
    this.pageInfo = builder.pageInfo;
  }

  @Override
  @Nullable
  public ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> getEdges() {
    return edges;
  }

  @Override
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  protected FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel(Parcel parcel) {
    // readArrayList loads each element with the EdgesModel class loader so the parcelled edges can
    // be recreated, and the result is wrapped as an ImmutableList to match the field type.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class.getClassLoader()));
    // readParcelable gives null back when writeToParcel wrote a null pageInfo, so a missing page
    // info survives the trip.
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes each edge through Parcel.writeValue; swapping these two writes without
    // swapping the reads in the Parcel constructor would misread both fields.
    parcel.writeList(edges);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow: the clone shares the same edges list and page-info object as the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The first argument is the JSON name and the second the Java field name, which is why
      // "page_info" and "pageInfo" differ; the list is visited before the page info.
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
