/*
 * Holds one review with its rating, text, privacy scope, creator, page, story and feedback, and
 * moves it between JSON, Android parcels, a builder and model visitors. Jackson reads and writes
 * it through the named serializer and deserializer, and the Builder constructor copies a builder's
 * fields. writeToParcel and the parcel constructor must agree on field order, and accept hands
 * each field to a visitor. Getters return the concrete nested model classes in place of the
 * interface types they override.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A review (a page recommendation): its writer, rating, text and audience, the page it rates, the
 * story it was posted as and its feedback.
 */
@JsonSerialize(using = ReviewFragmentsModels_ReviewWithFeedbackModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_ReviewWithFeedbackModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$ReviewWithFeedbackModel implements ReviewFragmentsInterfaces$ReviewWithFeedback, Cloneable {
  /**
   * Android rebuilds instances through this static CREATOR, which delegates to the parcel
   * constructor.
   */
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
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * A primitive int, so it is 0 on a model made by the no-arg constructor or from a builder where
   * it was never set.
   */
  @JsonProperty("page_rating")
  int pageRating;
  @JsonProperty("value")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel value;
  @JsonProperty("privacy_scope")
  @Nullable
  ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel privacyScope;
  @JsonProperty("creator")
  @Nullable
  ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel creator;
  @JsonProperty("page")
  @Nullable
  ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel page;
  @JsonProperty("feedback")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel feedback;
  @JsonProperty("story")
  @Nullable
  ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel story;

  public ReviewFragmentsModels$ReviewWithFeedbackModel() {
  }

  /**
   * Used by Builder.build. Each field is copied by reference, so nested models are shared with the
   * builder and any other model built from it.
   */
  ReviewFragmentsModels$ReviewWithFeedbackModel(ReviewFragmentsModels$ReviewWithFeedbackModel$Builder builder) {
    this.id = builder.id;
    this.pageRating = builder.pageRating;
    this.value = builder.value;
    this.privacyScope = builder.privacyScope;
    this.creator = builder.creator;
    this.page = builder.page;
    this.feedback = builder.feedback;
    this.story = builder.story;
  }

  /**
   * The order must match writeToParcel: id, rating, then value, privacyScope, creator, page,
   * feedback and story. Reading out of order would cast a nested model to the wrong class.
   */
  protected ReviewFragmentsModels$ReviewWithFeedbackModel(Parcel parcel) {
    this.id = parcel.readString();
    this.pageRating = parcel.readInt();
    this.value = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
    this.privacyScope = (ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel) parcel.readParcelable(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel.class.getClassLoader());
    this.creator = (ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel) parcel.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel.class.getClassLoader());
    this.page = (ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel) parcel.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel.class.getClassLoader());
    this.feedback = (ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getClassLoader());
    this.story = (ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel) parcel.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel.class.getClassLoader());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public int getPageRating() {
    return pageRating;
  }

  @Override
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getValue() {
    return value;
  }

  /**
   * Overrides the interface getter with a covariant return, so callers holding the model get
   * SelectedPrivacyOptionFieldsModel without casting.
   */
  @Override
  @Nullable
  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel getPrivacyScope() {
    return privacyScope;
  }

  @Override
  @Nullable
  public ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel getCreator() {
    return creator;
  }

  @Override
  @Nullable
  public ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel getPage() {
    return page;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel getFeedback() {
    return feedback;
  }

  /**
   * Returns the same field as getFeedback, but it is not an override of any interface method.
   */
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel getFeedbackModel() {
    return feedback;
  }

  @Override
  @Nullable
  public ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel getStory() {
    return story;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A null nested model is written as a null marker by writeParcelable and read back as null by
   * the parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeInt(pageRating);
    parcel.writeParcelable(value, flags);
    parcel.writeParcelable(privacyScope, flags);
    parcel.writeParcelable(creator, flags);
    parcel.writeParcelable(page, flags);
    parcel.writeParcelable(feedback, flags);
    parcel.writeParcelable(story, flags);
  }

  /**
   * Shallow: the clone shares all nested models with the original, so mutating a nested model
   * through either object shows in both.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ReviewFragmentsModels_ReviewWithFeedbackModelDeserializer.jsonFields;
  }

  /**
   * Visits the eight fields in declaration order, passing both the JSON key and the Java field
   * name, with nested models going through visitModelField. If visitModel returns false, none are
   * visited, but afterVisitModel still runs.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitIntField("page_rating", "pageRating", pageRating, this);
      visitor.visitModelField("value", "value", value, this);
      visitor.visitModelField("privacy_scope", "privacyScope", privacyScope, this);
      visitor.visitModelField("creator", "creator", creator, this);
      visitor.visitModelField("page", "page", page, this);
      visitor.visitModelField("feedback", "feedback", feedback, this);
      visitor.visitModelField("story", "story", story, this);
    }
    visitor.afterVisitModel(this);
  }
}
