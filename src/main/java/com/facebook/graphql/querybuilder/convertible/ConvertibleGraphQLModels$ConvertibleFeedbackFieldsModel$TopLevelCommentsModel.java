/*
 * Holds the top-level comment count of a feedback and carries it through JSON, Android parcels and
 * visitors. Jackson fills count from the count key using the deserializer named in the
 * annotations. The parcel constructor and writeToParcel move the count as a single int, and accept
 * reports it as an int field. There is no builder constructor, so fromFeedback in the feedback
 * model sets count directly on an instance made with the no-argument constructor.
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

@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_TopLevelCommentsModelSerializer.class)
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_TopLevelCommentsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel implements ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$TopLevelComments, Cloneable {
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel> CREATOR = new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel>() {
    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel createFromParcel(Parcel parcel) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel(parcel);
    }

    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel[] newArray(int size) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel[size];
    }
  };
  @JsonProperty("count")
  int count;

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel() {
  }

  /**
   * This getter is declared here, not in the interface the class implements, so getFeedback
   * reaches it through this concrete type.
   */
  public int getCount() {
    return count;
  }

  /**
   * Must read back exactly the one int that writeToParcel writes.
   */
  protected ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel(Parcel parcel) {
    this.count = parcel.readInt();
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
    // Returns the static map held by this model's deserializer class, shared by all instances.
    return ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_TopLevelCommentsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // count reaches the visitor only when visitModel returns true; afterVisitModel runs either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
