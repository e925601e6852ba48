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

@JsonSerialize(using = ReviewFragmentsModels_ReviewWithFeedbackModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_ReviewWithFeedbackModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$ReviewWithFeedbackModel implements ReviewFragmentsInterfaces$ReviewWithFeedback, Cloneable {
  public static final Parcelable.Creator<ReviewFragmentsModels$ReviewWithFeedbackModel> CREATOR = new Parcelable.Creator<ReviewFragmentsModels$ReviewWithFeedbackModel>() {
    @Override
    public ReviewFragmentsModels$ReviewWithFeedbackModel createFromParcel(Parcel parcel) {
      return new ReviewFragmentsModels$ReviewWithFeedbackModel(parcel);
    }

    @Override
    public ReviewFragmentsModels$ReviewWithFeedbackModel[] newArray(int size) {
      return new ReviewFragmentsModels$ReviewWithFeedbackModel[size];
    }
  };
  @JsonProperty("rating")
  int rating;

  public ReviewFragmentsModels$ReviewWithFeedbackModel() {
  }

  ReviewFragmentsModels$ReviewWithFeedbackModel(ReviewFragmentsModels$ReviewWithFeedbackModel$Builder builder) {
    this.rating = builder.rating;
  }

  @Override
  public int getRating() {
    return rating;
  }

  protected ReviewFragmentsModels$ReviewWithFeedbackModel(Parcel parcel) {
    this.rating = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(rating);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ReviewFragmentsModels_ReviewWithFeedbackModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("rating", "rating", rating, this);
    }
    visitor.afterVisitModel(this);
  }
}
