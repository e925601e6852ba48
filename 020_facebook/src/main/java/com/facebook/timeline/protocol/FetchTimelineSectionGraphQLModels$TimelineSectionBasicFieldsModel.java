/*
 * Holds a timeline section's id and label as an immutable value, without any units. Instances come
 * from a Builder, from Jackson through the named deserializer, or from an Android Parcel. Both
 * strings travel through a Parcel in a fixed order. accept has no children to visit and only
 * reports this model to the visitor.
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
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelSerializer.class)
public final class FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields,
    Cloneable {
  /**
   * Android reads this static field to rebuild instances; createFromParcel uses the private Parcel
   * constructor, which reads id before label.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel[size];
    }
  };
  public int cachedHashCode = 0;
  /**
   * Mapped from the id JSON key and also returned by getSectionId.
   */
  @JsonProperty("id")
  @Nullable
  final String id;
  /**
   * Mapped from the label JSON key and returned by getSectionLabel.
   */
  @JsonProperty("label")
  @Nullable
  final String label;

  private FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel() {
    // Delegates to the Builder constructor, so id and label take whatever a fresh Builder holds.
    this(new FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel$Builder());
  }

  private FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel(Parcel parcel) {
    // Reads id, then label; a null written by writeString comes back as null.
    this.id = parcel.readString();
    this.label = parcel.readString();
  }

  @Override
  @Nullable
  public String getId() {
    // Returns the same value as getSectionId.
    return this.id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Both values are strings, so swapping this order against the Parcel constructor would raise
    // no error but would exchange id and label.
    out.writeString(this.id);
    out.writeString(this.label);
  }

  @Override
  @Nullable
  public String getSectionLabel() {
    return this.label;
  }

  @Nullable
  public String getSectionId() {
    // Same value as getId, under the name the section interface uses.
    return this.id;
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy carries the same two string references and the current cachedHashCode.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, one object shared by every instance.
    return FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed constant, independent of id and label.
    return GraphQLObjectType.ObjectType.TimelineSection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // With no nested models, the boolean from visitModel is not needed; afterVisitModel is called
    // right after it.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  private FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel$Builder builder) {
    // Both values are copied as given, nulls included.
    this.id = builder.id;
    this.label = builder.label;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
