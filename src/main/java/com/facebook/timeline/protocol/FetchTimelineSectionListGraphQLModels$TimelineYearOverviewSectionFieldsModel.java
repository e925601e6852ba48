/*
 * Holds one year section of a timeline, with its year, overview, id and label, behind the
 * FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewSectionFields interface. It moves
 * through JSON, parcels and visitors like the sibling models. Two getters read the same id field,
 * and getOverview reads the field stored under the JSON key year_overview. Parcels hold the four
 * fields in a fixed order that writeToParcel and the parcel constructor must share.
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

/**
 * The timeline section of one year, with the overview of that year.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel implements FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewSectionFields, Cloneable {
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel[size];
    }
  };
  /**
   * Primitive, so it reads 0 after the no-arg constructor and is never null.
   */
  @JsonProperty("year")
  int year;
  /**
   * JSON key year_overview; exposed through getOverview rather than a getter named after the
   * field.
   */
  @JsonProperty("year_overview")
  @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel yearOverview;
  /**
   * Returned by both getId and getSectionId.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("label")
  @Nullable
  String label;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel() {
  }

  @Override
  public int getYear() {
    return year;
  }

  @Override
  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel getOverview() {
    return yearOverview;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  /**
   * Same value as getId: the section's id is this model's id.
   */
  @Override
  @Nullable
  public String getSectionId() {
    return id;
  }

  @Override
  @Nullable
  public String getSectionLabel() {
    return label;
  }

  /**
   * Reads year, overview, id and label in the order writeToParcel writes them; a new field must be
   * appended at the same spot in both methods, or every later value is read from the wrong bytes.
   */
  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel(Parcel parcel) {
    this.year = parcel.readInt();
    this.yearOverview = (FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel.class.getClassLoader());
    this.id = parcel.readString();
    this.label = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(year);
    // Writes the overview with its class name, so the constructor's readParcelable needs a class
    // loader for the overview model; null is written as a null marker.
    parcel.writeParcelable(yearOverview, flags);
    parcel.writeString(id);
    parcel.writeString(label);
  }

  /**
   * Shallow copy: the overview model is shared with the clone.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelDeserializer.JSON_FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Reports each of the four fields under its JSON key and Java name when visitModel returns
    // true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("year", "year", year, this);
      visitor.visitModelField("year_overview", "yearOverview", yearOverview, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("label", "label", label, this);
    }
    visitor.afterVisitModel(this);
  }
}
