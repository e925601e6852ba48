/*
 * Holds the comment count of a feedback and moves it through JSON, Android parcels and GraphQL
 * visitors. Jackson fills count from the count key through the deserializer named in the
 * annotations. The parcel constructor and writeToParcel carry the count as a single int, and
 * accept reports it to a visitor. There is no builder; fromFeedback in the feedback model creates
 * an instance with the no-argument constructor and sets count directly.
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

@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_CommentsModelSerializer.class)
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_CommentsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel implements ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$Comments, Cloneable {
  /**
   * Used by Android to rebuild instances from a parcel; createFromParcel reads back what
   * writeToParcel wrote.
   */
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel> CREATOR = new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel>() {
    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel createFromParcel(Parcel parcel) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel(parcel);
    }

    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel[] newArray(int size) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel[size];
    }
  };
  @JsonProperty("count")
  int count;

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel() {
  }

  /**
   * Must read exactly the one int that writeToParcel writes, or later reads from a shared parcel
   * go out of step.
   */
  protected ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel(Parcel parcel) {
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

  /**
   * A field-by-field copy. With only an int field, the clone shares nothing with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_CommentsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the fields are visited, and afterVisitModel runs in either case.
    // The first two arguments are the JSON key and the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
