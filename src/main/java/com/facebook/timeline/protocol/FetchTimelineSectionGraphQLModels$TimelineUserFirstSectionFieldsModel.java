/*
 * Models a timeline section with a nullable id, label and units connection, and meets the
 * section-basic-fields contract by having getSectionId return id and getSectionLabel return label.
 * Values arrive through the annotated deserializer or a parcel and leave through the serializer, a
 * parcel or a visitor. writeToParcel and the Parcel constructor must keep the same order, id then
 * label then the nested units model, because changing one without the other shifts every later
 * read.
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
 * The first timeline section of a user, with its first units.
 */
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel implements FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
   * array of null slots.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel[size];
    }
  };
  /**
   * Read by getId and by getSectionId, so any change to id shows through both accessors.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("label")
  @Nullable
  String label;
  /**
   * Nested connection holding page info and feed units; stays null when nothing assigns it.
   */
  @JsonProperty("timeline_units")
  @Nullable
  FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel timelineUnits;

  public FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel() {
  }

  /**
   * Returns the same field as getSectionId below, so the two can never differ.
   */
  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel getTimelineUnits() {
    return timelineUnits;
  }

  @Override
  @Nullable
  public String getSectionId() {
    return id;
  }

  /**
   * Backed by label, which has no other getter in this class.
   */
  @Override
  @Nullable
  public String getSectionLabel() {
    return label;
  }

  /**
   * Reads two strings and then the nested model, in the exact order writeToParcel wrote them; a
   * null string or model reads back as null.
   */
  protected FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
    this.label = parcel.readString();
    this.timelineUnits = (FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order id, label, timelineUnits here must match the Parcel constructor read for read.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(label);
    parcel.writeParcelable(timelineUnits, flags);
  }

  /**
   * Shallow copy: the strings are immutable, but the clone shares the same timelineUnits instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelDeserializer.fieldMap;
  }

  /**
   * Visits id, label and then timeline_units, each under its JSON name then its Java name;
   * afterVisitModel runs even when visitModel returns false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("label", "label", label, this);
      visitor.visitModelField("timeline_units", "timelineUnits", timelineUnits, this);
    }
    visitor.afterVisitModel(this);
  }
}
