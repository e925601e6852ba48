/*
 * Holds the single count of a privacy options composer connection for building a model. from
 * copies an existing model's count, setCount changes it with chaining, and build passes this
 * builder to the model's builder constructor.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPrivacyOptionsComposerConnection. Only GraphQLPrivacyOptionsComposerConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPrivacyOptionsComposerConnection$Builder {
  /**
   * A primitive int, so it starts at 0 and stays 0 unless setCount or from sets it.
   */
  public int count;

  public GeneratedGraphQLPrivacyOptionsComposerConnection$Builder() {
    // Throws IllegalStateException when the base class itself is constructed, since setCount and
    // build cast this to the subclass.
    Preconditions.checkState(this instanceof GraphQLPrivacyOptionsComposerConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPrivacyOptionsComposerConnection$Builder from(GraphQLPrivacyOptionsComposerConnection model) {
    GraphQLPrivacyOptionsComposerConnection$Builder builder = new GraphQLPrivacyOptionsComposerConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLPrivacyOptionsComposerConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLPrivacyOptionsComposerConnection$Builder) this;
  }

  public GraphQLPrivacyOptionsComposerConnection build() {
    // Each call makes a new model from the current count, so build may be called more than once.
    GraphQLPrivacyOptionsComposerConnection model = new GraphQLPrivacyOptionsComposerConnection((GraphQLPrivacyOptionsComposerConnection$Builder) this);
    // postProcess runs only when the concrete model implements Postprocessable.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
