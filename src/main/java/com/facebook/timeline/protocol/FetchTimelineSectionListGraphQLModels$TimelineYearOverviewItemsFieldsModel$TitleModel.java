/*
 * Holds the text of a year overview item's title as a single nullable string, and moves it between
 * JSON, parcels and the model visitor. The parcel carries only that one string, written with
 * writeString and read with readString.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel implements FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsFields$Title, Cloneable {
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel[size];
    }
  };
  /**
   * Null until set from JSON or a parcel; getText returns it unchanged.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel() {
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel(Parcel parcel) {
    // The only value in this model's parcel, so there is no order to keep in step with
    // writeToParcel. A null written there is read back as null.
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy shares the same String, which cannot change, so the two copies stay independent for
    // this field.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the text is skipped, but afterVisitModel is still called.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
