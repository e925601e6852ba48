/*
 * Gathers id, profile, social context, sponsored data and tracking for a
 * GraphQLCreativePagesYouMayLikeFeedUnitItem, filled by setters, by direct field writes, or from
 * an existing model through from. build hands the builder to the model's builder constructor,
 * which copies each reference unchanged, so no value is defaulted or checked along the way.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLCreativePagesYouMayLikeFeedUnitItem. Only GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLPage profile;

  @Nullable
  public GraphQLTextWithEntities socialContext;

  @Nullable
  public GraphQLSponsoredData sponsoredData;

  @Nullable
  public String tracking;

  public GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem$Builder() {
    // Guava's checkState throws IllegalStateException for any instance that is not a
    // GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder.
    Preconditions.checkState(this instanceof GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder from(GraphQLCreativePagesYouMayLikeFeedUnitItem model) {
    GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder builder = new GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder();
    builder.id = model.getId();
    builder.profile = model.getProfile();
    builder.socialContext = model.getSocialContext();
    builder.sponsoredData = model.getSponsoredData();
    builder.tracking = model.getTracking();
    return builder;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder) this;
  }

  /**
   * Passing null clears the profile; the built model then has a null profile, which accept skips.
   */
  public GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder setProfile(@Nullable GraphQLPage profile) {
    this.profile = profile;
    return (GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder) this;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder setSocialContext(@Nullable GraphQLTextWithEntities socialContext) {
    this.socialContext = socialContext;
    return (GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder) this;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder setSponsoredData(@Nullable GraphQLSponsoredData sponsoredData) {
    this.sponsoredData = sponsoredData;
    return (GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder) this;
  }

  /**
   * tracking is a plain string and, like id, is never passed to a visitor.
   */
  public GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder) this;
  }

  /**
   * Each call makes a fresh model from the current field values; the builder is not reset, so
   * repeated calls give models that share the same child objects.
   */
  public GraphQLCreativePagesYouMayLikeFeedUnitItem build() {
    GraphQLCreativePagesYouMayLikeFeedUnitItem model = new GraphQLCreativePagesYouMayLikeFeedUnitItem((GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
