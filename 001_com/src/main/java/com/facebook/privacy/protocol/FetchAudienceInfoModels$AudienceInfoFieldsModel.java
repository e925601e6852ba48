/*
 * Holds the audience-info flags and an optional nested default-education model. The model is
 * filled from JSON through the annotated serializer and deserializer classes, passed across
 * Android Parcels, and walked by GraphQL model visitors. Instances come from a Builder, from a
 * Parcel, or from the no-arg constructor, which uses a fresh Builder. All fields are final, so a
 * model does not change once built. The Parcel constructor reads values back by position, so it
 * depends on the exact order in which writeToParcel writes them.
 */
package com.facebook.privacy.protocol;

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

@JsonDeserialize(using = FetchAudienceInfoModels_AudienceInfoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchAudienceInfoModels_AudienceInfoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchAudienceInfoModels$AudienceInfoFieldsModel implements Parcelable, FetchAudienceInfoInterfaces$AudienceInfoFields, Cloneable {
  /**
   * Rebuilds instances through the private Parcel constructor; newArray returns an array of nulls
   * of the requested size, as Parcelable.Creator expects.
   */
  public static final Parcelable.Creator<FetchAudienceInfoModels$AudienceInfoFieldsModel> CREATOR = new Parcelable.Creator<FetchAudienceInfoModels$AudienceInfoFieldsModel>() {
    public final FetchAudienceInfoModels$AudienceInfoFieldsModel createFromParcel(Parcel parcel) {
      return new FetchAudienceInfoModels$AudienceInfoFieldsModel(parcel);
    }

    public final FetchAudienceInfoModels$AudienceInfoFieldsModel[] newArray(int size) {
      return new FetchAudienceInfoModels$AudienceInfoFieldsModel[size];
    }
  };

  /**
   * Each JSON key binds one final field, so deserialized values are fixed at construction.
   */
  @JsonProperty("eligible_for_audience_alignment_education")
  final boolean eligibleForAudienceAlignmentEducation;
  @JsonProperty("eligible_for_newcomer_audience_selector")
  final boolean eligibleForNewcomerAudienceSelector;
  @JsonProperty("eligible_for_audience_alignment_roadblock")
  final boolean eligibleForAudienceAlignmentRoadblock;
  /**
   * May be null, so accept, writeToParcel and callers of the getter must all cope with a missing
   * nested model.
   */
  @JsonProperty("default_privacy_education_info")
  @Nullable
  final FetchAudienceInfoModels$DefaultEducationInfoFieldsModel defaultPrivacyEducationInfo;

  @Override
  public final int describeContents() {
    return 0;
  }

  public final boolean getEligibleForAudienceAlignmentEducation() {
    return this.eligibleForAudienceAlignmentEducation;
  }

  public final boolean getEligibleForNewcomerAudienceSelector() {
    return this.eligibleForNewcomerAudienceSelector;
  }

  public final boolean getEligibleForAudienceAlignmentRoadblock() {
    return this.eligibleForAudienceAlignmentRoadblock;
  }

  @Nullable
  public final FetchAudienceInfoModels$DefaultEducationInfoFieldsModel getDefaultPrivacyEducationInfo() {
    return this.defaultPrivacyEducationInfo;
  }

  /**
   * Fills every field from a fresh Builder, so the values are whatever that Builder starts with.
   */
  private FetchAudienceInfoModels$AudienceInfoFieldsModel() {
    this(new FetchAudienceInfoModels$AudienceInfoFieldsModel$Builder());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (this.eligibleForAudienceAlignmentEducation ? 1 : 0));
    parcel.writeByte((byte) (this.eligibleForNewcomerAudienceSelector ? 1 : 0));
    parcel.writeByte((byte) (this.eligibleForAudienceAlignmentRoadblock ? 1 : 0));
    // A null nested model is written as a null marker and read back as null.
    parcel.writeParcelable(this.defaultPrivacyEducationInfo, flags);
  }

  private FetchAudienceInfoModels$AudienceInfoFieldsModel(Parcel parcel) {
    // Only a byte equal to 1 reads as true, which matches the 1 or 0 written by writeToParcel.
    this.eligibleForAudienceAlignmentEducation = parcel.readByte() == 1;
    this.eligibleForNewcomerAudienceSelector = parcel.readByte() == 1;
    this.eligibleForAudienceAlignmentRoadblock = parcel.readByte() == 1;
    // The nested class's loader is passed so that readParcelable can find that model's CREATOR.
    this.defaultPrivacyEducationInfo = (FetchAudienceInfoModels$DefaultEducationInfoFieldsModel) parcel.readParcelable(FetchAudienceInfoModels$DefaultEducationInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same nested education model reference.
      return super.clone();
    } catch (Throwable throwable) {
      // Because the class implements Cloneable, super.clone should not fail here; any throwable is
      // rethrown unchanged, and the leading throw only satisfies the compiler's flow check.
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // The result of visitModel decides whether to descend into the nested model; afterVisitModel
    // runs in every case, even when the descent is skipped or the child is null.
    if (graphQLModelVisitor.visitModel(this) && this.defaultPrivacyEducationInfo != null) {
      this.defaultPrivacyEducationInfo.accept(graphQLModelVisitor);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map rather than building a new one for each instance.
    return FetchAudienceInfoModels_AudienceInfoFieldsModelDeserializer.fieldMap;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.AudienceInfo;
  }

  private FetchAudienceInfoModels$AudienceInfoFieldsModel(FetchAudienceInfoModels$AudienceInfoFieldsModel$Builder builder) {
    this.eligibleForAudienceAlignmentEducation = builder.eligibleForAudienceAlignmentEducation;
    this.eligibleForNewcomerAudienceSelector = builder.eligibleForNewcomerAudienceSelector;
    this.eligibleForAudienceAlignmentRoadblock = builder.eligibleForAudienceAlignmentRoadblock;
    this.defaultPrivacyEducationInfo = builder.defaultPrivacyEducationInfo;
  }

  // Throws the given throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
