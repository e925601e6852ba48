/*
 * Carries the four item fields in public mutable fields until build: a page profile, a social
 * context text, sponsored data and a tracking string. Callers either start empty or copy an
 * existing item with from, then adjust fields through the chained setters and call build, which
 * passes the builder to the item's builder constructor. No field is a list, so every field left
 * unset reaches the model as null. Each build call creates a new item from the values held at that
 * time.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPYMLWithLargeImageFeedUnitItem. Only GraphQLPYMLWithLargeImageFeedUnitItem$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPYMLWithLargeImageFeedUnitItem$Builder {
  @Nullable
  public GraphQLPage profile;

  @Nullable
  public GraphQLTextWithEntities socialContext;

  @Nullable
  public GraphQLSponsoredData sponsoredData;

  @Nullable
  public String tracking;

  public GeneratedGraphQLPYMLWithLargeImageFeedUnitItem$Builder() {
    // Guava raises IllegalStateException here when the runtime class is not the concrete builder,
    // before any later cast could fail.
    Preconditions.checkState(this instanceof GraphQLPYMLWithLargeImageFeedUnitItem$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPYMLWithLargeImageFeedUnitItem$Builder from(GraphQLPYMLWithLargeImageFeedUnitItem model) {
    GraphQLPYMLWithLargeImageFeedUnitItem$Builder builder = new GraphQLPYMLWithLargeImageFeedUnitItem$Builder();
    builder.profile = model.getProfile();
    builder.socialContext = model.getSocialContext();
    builder.sponsoredData = model.getSponsoredData();
    // Every getter of the model is copied, so building right after from gives an item with the
    // same four values.
    builder.tracking = model.getTracking();
    return builder;
  }

  public GraphQLPYMLWithLargeImageFeedUnitItem$Builder setProfile(@Nullable GraphQLPage profile) {
    this.profile = profile;
    return (GraphQLPYMLWithLargeImageFeedUnitItem$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnitItem$Builder setSocialContext(@Nullable GraphQLTextWithEntities socialContext) {
    this.socialContext = socialContext;
    return (GraphQLPYMLWithLargeImageFeedUnitItem$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnitItem$Builder setSponsoredData(@Nullable GraphQLSponsoredData sponsoredData) {
    this.sponsoredData = sponsoredData;
    return (GraphQLPYMLWithLargeImageFeedUnitItem$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnitItem$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLPYMLWithLargeImageFeedUnitItem$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnitItem build() {
    GraphQLPYMLWithLargeImageFeedUnitItem model = new GraphQLPYMLWithLargeImageFeedUnitItem((GraphQLPYMLWithLargeImageFeedUnitItem$Builder) this);
    // The Postprocessable hook runs only after the constructor has copied all four fields.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
