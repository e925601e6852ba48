/*
 * Holds one education flag, an optional education type string and an optional privacy suggestion,
 * and is nested inside the audience-info model. JSON binding goes through the annotated
 * deserializer and serializer classes. Parcel transport writes and reads the three values
 * positionally, in a fixed order. Visitor traversal descends into the privacy suggestion when the
 * visitor asks for it. Fields are final and set only by the Builder or Parcel constructors.
 */
package com.facebook.privacy.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchAudienceInfoModels_DefaultEducationInfoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchAudienceInfoModels_DefaultEducationInfoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchAudienceInfoModels$DefaultEducationInfoFieldsModel implements Parcelable, FetchAudienceInfoInterfaces$DefaultEducationInfoFields, Cloneable {
  public static final Parcelable.Creator<FetchAudienceInfoModels$DefaultEducationInfoFieldsModel> CREATOR = new Parcelable.Creator<FetchAudienceInfoModels$DefaultEducationInfoFieldsModel>() {
    public final FetchAudienceInfoModels$DefaultEducationInfoFieldsModel createFromParcel(Parcel parcel) {
      return new FetchAudienceInfoModels$DefaultEducationInfoFieldsModel(parcel);
    }

    public final FetchAudienceInfoModels$DefaultEducationInfoFieldsModel[] newArray(int size) {
      return new FetchAudienceInfoModels$DefaultEducationInfoFieldsModel[size];
    }
  };

  /**
   * eligibleForEducation is a primitive flag, while educationType and privacySuggestion may be
   * null.
   */
  @JsonProperty("eligible_for_education")
  final boolean eligibleForEducation;
  @JsonProperty("education_type")
  @Nullable
  final String educationType;
  @JsonProperty("privacy_suggestion")
  @Nullable
  final GraphQLPrivacyOption privacySuggestion;

  @Override
  public final int describeContents() {
    return 0;
  }

  public final boolean getEligibleForEducation() {
    return this.eligibleForEducation;
  }

  /**
   * Copies every field from a fresh Builder, so the values are that Builder's starting state.
   */
  private FetchAudienceInfoModels$DefaultEducationInfoFieldsModel() {
    this(new FetchAudienceInfoModels$DefaultEducationInfoFieldsModel$Builder());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The write order (flag, then string, then option) must match the Parcel constructor's read
    // order; writeString and writeParcelable both carry null through the round trip.
    parcel.writeByte((byte) (this.eligibleForEducation ? 1 : 0));
    parcel.writeString(this.educationType);
    parcel.writeParcelable(this.privacySuggestion, flags);
  }

  private FetchAudienceInfoModels$DefaultEducationInfoFieldsModel(Parcel parcel) {
    // Any byte other than 1 reads as false.
    this.eligibleForEducation = parcel.readByte() == 1;
    this.educationType = parcel.readString();
    // GraphQLPrivacyOption's loader lets readParcelable locate that class's CREATOR.
    this.privacySuggestion = (GraphQLPrivacyOption) parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same privacySuggestion reference.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // Descends into privacySuggestion only when visitModel returns true and the suggestion is
    // present; afterVisitModel still runs for this model either way.
    if (graphQLModelVisitor.visitModel(this) && this.privacySuggestion != null) {
      this.privacySuggestion.accept(graphQLModelVisitor);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchAudienceInfoModels_DefaultEducationInfoFieldsModelDeserializer.fieldMap;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.DefaultPrivacyEducationInfo;
  }

  private FetchAudienceInfoModels$DefaultEducationInfoFieldsModel(FetchAudienceInfoModels$DefaultEducationInfoFieldsModel$Builder builder) {
    this.eligibleForEducation = builder.eligibleForEducation;
    this.educationType = builder.educationType;
    this.privacySuggestion = builder.privacySuggestion;
  }

  // Throws the given throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Erasure turns this cast into a no-op, so the original throwable escapes unchanged.
    throw (T) thrown;
  }
}
