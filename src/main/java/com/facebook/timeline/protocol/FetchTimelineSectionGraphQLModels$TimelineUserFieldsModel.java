/*
 * Wraps one nullable timeline-units connection and moves it between JSON through the annotated
 * serializer and deserializer, Android parcels through CREATOR and the protected Parcel
 * constructor, and visitors through accept. The parcel holds just this one nested Parcelable, so
 * writeToParcel and the Parcel constructor must stay in step. The nested connection carries page
 * info and feed units, and this class passes it along without looking inside.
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
 * A user read for the first units of their timeline.
 */
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
   * array of null slots.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel[size];
    }
  };
  /**
   * Package-private, so same-package code can assign it directly; null until the deserializer, a
   * parcel or such code sets it.
   */
  @JsonProperty("timeline_units")
  @Nullable
  FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel timelineUnits;

  public FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel() {
  }

  /**
   * Returns the stored reference itself, so callers see the same nested model this object holds.
   */
  @Nullable
  public FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel getTimelineUnits() {
    return timelineUnits;
  }

  /**
   * Uses the nested model's class loader so Android can resolve the concrete type; a null written
   * earlier reads back as null.
   */
  protected FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel(Parcel parcel) {
    this.timelineUnits = (FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes only timelineUnits, which the Parcel constructor reads back as its single value.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(timelineUnits, flags);
  }

  /**
   * Shallow copy: the clone and the original share one timelineUnits instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the static map held by the deserializer class instead of building one per instance.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelDeserializer.fieldMap;
  }

  /**
   * The field is reported under its JSON name first and its Java name second; afterVisitModel runs
   * even when visitModel returns false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("timeline_units", "timelineUnits", timelineUnits, this);
    }
    visitor.afterVisitModel(this);
  }
}
