/*
 * Holds the id of the story linked to a review and carries it through JSON, Android parcels and
 * model visitors. Jackson uses the named serializer and deserializer, and writeToParcel and the
 * parcel constructor exchange one string. getJsonFields hands out the deserializer's static field
 * table itself, the same object for every instance.
 */
package com.facebook.reviews.protocol.graphql;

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

@JsonSerialize(using = ReviewFragmentsModels_ReviewWithFeedbackModel_StoryModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_ReviewWithFeedbackModel_StoryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel implements ReviewFragmentsInterfaces$ReviewWithFeedback$Story, Cloneable {
  /**
   * Android recreates StoryModel instances through this static CREATOR, which delegates to the
   * parcel constructor.
   */
  public static final Parcelable.Creator<ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel> CREATOR = new Parcelable.Creator<ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel>() {
    @Override
    public ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel createFromParcel(Parcel parcel) {
      return new ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel(parcel);
    }

    @Override
    public ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel[] newArray(int size) {
      return new ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;

  public ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel() {
  }

  /**
   * Must read exactly what writeToParcel wrote, which is one string; null stays null.
   */
  protected ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel(Parcel parcel) {
    this.id = parcel.readString();
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
  }

  /**
   * Shallow copy via Object.clone; the copy and the original hold the same id string.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the shared static map, not a per-instance copy.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ReviewFragmentsModels_ReviewWithFeedbackModel_StoryModelDeserializer.jsonFields;
  }

  /**
   * The id goes to the visitor only if visitModel returns true, while afterVisitModel runs in both
   * cases.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
    }
    visitor.afterVisitModel(this);
  }
}
