/*
 * Holds mutable copies of the six GraphQLAdAccount values so a caller can start empty or from an
 * existing model through from, change values with chained setters, and then call build to get a
 * new model. Each setter stores its argument as given and returns the builder cast to
 * GraphQLAdAccount$Builder, which chaining depends on. build hands the builder to the model's
 * builder constructor and then runs optional post-processing on the result.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLAdAccount. Only GraphQLAdAccount$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLAdAccount$Builder {
  @Nullable
  public String accountInfo;

  @Nullable
  public GraphQLCurrencyQuantity adsCurrency;

  /**
   * Primitive, so a builder that never calls setHasFundingSource holds false rather than null.
   */
  public boolean hasFundingSource;

  @Nullable
  public String id;

  @Nullable
  public String legacyAccountId;

  @Nullable
  public String paymentInfo;

  public GeneratedGraphQLAdAccount$Builder() {
    // Guava's checkState throws IllegalStateException when this object is not a
    // GraphQLAdAccount$Builder, which keeps the downcasts in the setters and in build from failing
    // later.
    Preconditions.checkState(this instanceof GraphQLAdAccount$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAdAccount$Builder from(GraphQLAdAccount model) {
    GraphQLAdAccount$Builder builder = new GraphQLAdAccount$Builder();
    builder.accountInfo = model.getAccountInfo();
    builder.adsCurrency = model.getAdsCurrency();
    builder.hasFundingSource = model.getHasFundingSource();
    builder.id = model.getId();
    builder.legacyAccountId = model.getLegacyAccountId();
    builder.paymentInfo = model.getPaymentInfo();
    return builder;
  }

  public GraphQLAdAccount$Builder setAccountInfo(@Nullable String accountInfo) {
    this.accountInfo = accountInfo;
    return (GraphQLAdAccount$Builder) this;
  }

  public GraphQLAdAccount$Builder setAdsCurrency(@Nullable GraphQLCurrencyQuantity adsCurrency) {
    this.adsCurrency = adsCurrency;
    return (GraphQLAdAccount$Builder) this;
  }

  public GraphQLAdAccount$Builder setHasFundingSource(boolean hasFundingSource) {
    this.hasFundingSource = hasFundingSource;
    return (GraphQLAdAccount$Builder) this;
  }

  public GraphQLAdAccount$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLAdAccount$Builder) this;
  }

  public GraphQLAdAccount$Builder setLegacyAccountId(@Nullable String legacyAccountId) {
    this.legacyAccountId = legacyAccountId;
    return (GraphQLAdAccount$Builder) this;
  }

  public GraphQLAdAccount$Builder setPaymentInfo(@Nullable String paymentInfo) {
    this.paymentInfo = paymentInfo;
    return (GraphQLAdAccount$Builder) this;
  }

  public GraphQLAdAccount build() {
    GraphQLAdAccount model = new GraphQLAdAccount((GraphQLAdAccount$Builder) this);
    // Post-processing runs only if the model class implements Postprocessable, and always before
    // the model reaches the caller.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
