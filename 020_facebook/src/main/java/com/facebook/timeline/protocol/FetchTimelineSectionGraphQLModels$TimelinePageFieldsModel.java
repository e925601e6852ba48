/*
 * Holds one timeline section as an immutable value: its id, its label and an optional connection
 * of first units. Instances come from a Builder, from Jackson through the named deserializer, or
 * from an Android Parcel. The class answers both section interfaces, so the id and the label are
 * each exposed under several getter names. writeToParcel and the Parcel constructor share one
 * fixed field order. accept carries a visitor down into the units connection, and clone gives a
 * shallow copy that shares the nested units model.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelSerializer.class)
public final class FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelinePageFields,
    FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields,
    Cloneable {
  /**
   * Android reads this static field to rebuild instances; createFromParcel goes through the
   * private Parcel constructor, so fields come back in the order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel[size];
    }
  };
  public int cachedHashCode = 0;
  /**
   * Nested connection mapped from the timeline_units JSON key; when it is null, accept visits
   * nothing below this model.
   */
  @JsonProperty("timeline_units")
  @Nullable
  final FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel timelineUnits;
  @JsonProperty("id")
  @Nullable
  final String id;
  @JsonProperty("label")
  @Nullable
  final String label;

  /**
   * Routes through a fresh Builder, so an instance made this way holds whatever that Builder
   * carries by default for all three fields.
   */
  private FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel() {
    this(new FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel$Builder());
  }

  /**
   * Reads timelineUnits, then id, then label; the units model's class loader lets readParcelable
   * resolve the nested class, and a null that was written comes back as null.
   */
  private FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel(Parcel parcel) {
    this.timelineUnits = (FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel.class.getClassLoader());
    this.id = parcel.readString();
    this.label = parcel.readString();
  }

  @Override
  @Nullable
  public String getStoredId() {
    return this.id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Must match the Parcel constructor's order; swapping id and label here would not fail,
    // because both are strings, but would silently exchange their values.
    out.writeParcelable(this.timelineUnits, flags);
    out.writeString(this.id);
    out.writeString(this.label);
  }

  /**
   * getSectionType, getTitle and getSectionLabel all return label, so the three always agree.
   */
  @Override
  @Nullable
  public String getSectionType() {
    return this.label;
  }

  @Nullable
  public String getTitle() {
    return this.label;
  }

  /**
   * The section fragment's names for the same id and label.
   */
  @Override
  @Nullable
  public String getId() {
    return this.id;
  }

  /**
   * Returns the same id as getId and getStoredId.
   */
  @Override
  @Nullable
  public String getSectionId() {
    return this.id;
  }

  @Override
  @Nullable
  public String getSectionLabel() {
    return this.label;
  }

  @Override
  public Object clone() {
    // Object.clone makes a field-by-field copy of this Cloneable class, so the copy shares
    // timelineUnits and carries the current cachedHashCode; rethrow passes on anything thrown
    // without a checked declaration.
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, one object shared by every instance.
    return FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed constant, independent of the field values.
    return GraphQLObjectType.ObjectType.TimelineSection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The units are visited only when visitModel returns true and timelineUnits is set;
    // afterVisitModel runs either way, so each visitModel call is paired with one afterVisitModel
    // call.
    if (visitor.visitModel(this) && this.timelineUnits != null) {
      this.timelineUnits.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  private FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel$Builder builder) {
    // Builder values are copied as they stand, nulls included; no field gets a default here.
    this.timelineUnits = builder.timelineUnits;
    this.id = builder.id;
    this.label = builder.label;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
