/*
 * Holds the liker count of a feedback and carries it through JSON, Android parcels, visitors and a
 * builder. Jackson reads count from the count key through the annotated deserializer, whose static
 * field map getJsonFields returns. The parcel constructor and writeToParcel move the count as one
 * int, and the builder constructor copies it from a builder. The feedback model creates these with
 * the builder in fromFeedback and reads getCount in getFeedback.
 */
package com.facebook.graphql.querybuilder.convertible;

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

@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_LikersModelSerializer.class)
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_LikersModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel implements ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$Likers, Cloneable {
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel> CREATOR = new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel>() {
    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel createFromParcel(Parcel parcel) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel(parcel);
    }

    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel[] newArray(int size) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel[size];
    }
  };
  @JsonProperty("count")
  int count;

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel() {
  }

  /**
   * Reached through build on the builder. It copies the builder's count, so later changes to the
   * builder do not affect this model.
   */
  ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder builder) {
    this.count = builder.count;
  }

  /**
   * Reads the single int that writeToParcel writes; the two must keep the same order and type.
   */
  protected ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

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

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_LikersModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true; afterVisitModel always runs.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
