/*
 * Holds one page of timeline feed units: nullable page info plus a nullable immutable list of
 * GraphQLFeedUnit nodes. It moves between JSON through the annotated serializer and deserializer,
 * Android parcels through CREATOR and the protected Parcel constructor, and visitors through
 * accept. The parcel stores page info first and the node list second, and both directions must
 * keep that order.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLFeedUnit;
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
 * Connection model pairing paging state with the feed units of one fetch.
 */
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
   * array of null slots.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel[size];
    }
  };
  /**
   * Paging state for this page of units; null when nothing set it.
   */
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
  /**
   * ImmutableList, so the list a caller gets from getNodes cannot be changed through this model.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<GraphQLFeedUnit> nodes;

  public FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel() {
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  /**
   * Returns the stored list itself; since it is an ImmutableList, callers cannot alter this
   * model's nodes through it.
   */
  @Nullable
  public ImmutableList<GraphQLFeedUnit> getNodes() {
    return nodes;
  }

  protected FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel(Parcel parcel) {
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    // readArrayList rebuilds a plain ArrayList with the feed-unit class loader, and
    // ImmutableListHelper converts it to the ImmutableList type the field needs.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFeedUnit.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(pageInfo, flags);
    // writeList writes each element with Parcel.writeValue, so each node must be a type Parcel can
    // write, such as a Parcelable.
    parcel.writeList(nodes);
  }

  /**
   * Shallow copy: the clone shares the same pageInfo and nodes list as the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelDeserializer.fieldMap;
  }

  /**
   * page_info is reported as a nested model and nodes as a list; afterVisitModel runs even when
   * visitModel returns false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
