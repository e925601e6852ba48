/*
 * Wraps one nullable first-section connection model and moves it between JSON through the
 * annotated serializer and deserializer, Android parcels through CREATOR and the protected Parcel
 * constructor, and GraphQLModelVisitor walks through accept. The parcel holds just this one nested
 * Parcelable, so writeToParcel and the Parcel constructor must change together. getJsonFields
 * hands out the deserializer's static field map instead of building one per instance.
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
 * A profile read for the first section of its timeline.
 */
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
   * array whose slots are all null.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel[size];
    }
  };
  /**
   * Package-private rather than private, so same-package code can assign it directly; it stays
   * null after the no-argument constructor until something sets it.
   */
  @JsonProperty("first_section")
  @Nullable
  FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel firstSection;

  public FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel() {
  }

  @Nullable
  public FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel getFirstSection() {
    return firstSection;
  }

  /**
   * Uses the nested model's class loader so Android can resolve the concrete Parcelable; a null
   * written by writeParcelable reads back as null.
   */
  protected FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel(Parcel parcel) {
    this.firstSection = (FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes only firstSection, and the Parcel constructor must read the same single value in the
   * same position.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(firstSection, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same firstSection instance with the
   * original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelDeserializer.fieldMap;
  }

  /**
   * The field is visited only when visitModel returns true, but afterVisitModel runs in both
   * cases, so every visitModel call is followed by it.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("first_section", "firstSection", firstSection, this);
    }
    visitor.afterVisitModel(this);
  }
}
