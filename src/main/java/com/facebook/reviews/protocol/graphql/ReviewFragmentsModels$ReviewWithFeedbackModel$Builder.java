/*
 * Collects the eight fields of a ReviewWithFeedbackModel in public mutable fields, so a model can
 * be copied and altered. from copies every field reference out of an existing model, and the
 * setters replace single fields and return the builder for chaining. build hands the builder to
 * the model's package-private constructor, which copies each field back. Nested models are shared
 * by reference, not cloned.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel;

public final class ReviewFragmentsModels$ReviewWithFeedbackModel$Builder {
  public String id;
  /**
   * Stays 0 unless set or copied from a model, since an int cannot be null.
   */
  public int pageRating;
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel value;
  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel privacyScope;
  public ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel creator;
  public ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel page;
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel feedback;
  public ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel story;

  /**
   * Reads the model's package-private fields directly. For example,
   * from(model).setPageRating(5).build() gives a new model with rating 5, whose creator, page,
   * feedback and other nested objects are the same instances as in model.
   */
  public static ReviewFragmentsModels$ReviewWithFeedbackModel$Builder from(ReviewFragmentsModels$ReviewWithFeedbackModel model) {
    ReviewFragmentsModels$ReviewWithFeedbackModel$Builder builder = new ReviewFragmentsModels$ReviewWithFeedbackModel$Builder();
    builder.id = model.id;
    builder.pageRating = model.pageRating;
    builder.value = model.value;
    builder.privacyScope = model.privacyScope;
    builder.creator = model.creator;
    builder.page = model.page;
    builder.feedback = model.feedback;
    builder.story = model.story;
    return builder;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setPageRating(int pageRating) {
    this.pageRating = pageRating;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setValue(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel value) {
    this.value = value;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setPrivacyScope(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel privacyScope) {
    this.privacyScope = privacyScope;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setCreator(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel creator) {
    this.creator = creator;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setPage(ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel page) {
    this.page = page;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setFeedback(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel feedback) {
    this.feedback = feedback;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setStory(ReviewFragmentsModels$ReviewWithFeedbackModel$StoryModel story) {
    this.story = story;
    return this;
  }

  /**
   * Each call makes a new model from the current field values. Later setter calls on this builder
   * do not reach models already built, so the builder can be changed and built again.
   */
  public ReviewFragmentsModels$ReviewWithFeedbackModel build() {
    return new ReviewFragmentsModels$ReviewWithFeedbackModel(this);
  }
}
