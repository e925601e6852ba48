/*
 * Wraps one items connection model, the same connection type that TimelineYearOverviewFieldsModel
 * holds beside its photos. It parcels the connection with writeParcelable and reads it back with
 * readParcelable, visits it as a model field, and clones by copying the reference.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A year overview read for its items only.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel[size];
    }
  };
  /**
   * Null until set from JSON or a parcel.
   */
  @JsonProperty("items")
  @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel items;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel() {
  }

  /**
   * Reaching the list takes two steps, model.getItems().getItems(), and either step may return
   * null.
   */
  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel getItems() {
    return items;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel(Parcel parcel) {
    // The only value in this parcel. The child's class loader lets readParcelable recreate it, and
    // a null child comes back as null.
    this.items = (FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(items, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy shares the same connection model with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The connection is visited only when visitModel returns true; afterVisitModel runs either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("items", "items", items, this);
    }
    visitor.afterVisitModel(this);
  }
}
