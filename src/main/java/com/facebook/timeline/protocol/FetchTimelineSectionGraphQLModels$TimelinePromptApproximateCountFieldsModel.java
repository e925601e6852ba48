/*
 * Carries a single int count that is filled by Jackson through the deserializer's field map, by
 * the builder, or from a parcel, and is written back to a parcel or reported to a
 * GraphQLModelVisitor. Unlike the models here that read a static field off their deserializer,
 * getJsonFields calls the deserializer's synchronized getFieldMap, which builds and registers the
 * map on first use.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The approximate count of a timeline prompt: how many items the prompt's badge stands for.
 */
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelinePromptApproximateCountFieldsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor, which reads back the single int.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel[size];
    }
  };
  /**
   * Defaults to 0 when never set, which cannot be told apart from a real count of 0.
   */
  @JsonProperty("count")
  int count;

  public FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel() {
  }

  /**
   * Package-private, so only same-package code such as the builder's build method can call it; it
   * copies the builder's count at that moment.
   */
  FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel(
      FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel$Builder builder) {
    this.count = builder.count;
  }

  /**
   * Reads exactly one int, matching the single writeInt in writeToParcel; adding a field means
   * changing both in the same order.
   */
  protected FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  /**
   * The only field is a primitive int, so the shallow Object.clone gives a fully independent copy.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Referencing the deserializer loads its class, whose static block builds the map and registers
   * the deserializer if that has not happened yet.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionGraphQLModels_TimelinePromptApproximateCountFieldsModelDeserializer.getFieldMap();
  }

  /**
   * afterVisitModel runs even when visitModel returns false and the count is skipped.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
