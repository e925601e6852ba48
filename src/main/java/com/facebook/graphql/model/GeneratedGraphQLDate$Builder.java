/*
 * Collects a date's day, month, text and year: from copies them out of an existing GraphQLDate,
 * each setter changes one and chains, and build turns the current values into a new model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLDate. Only GraphQLDate$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLDate$Builder {
  /**
   * The int fields stay 0 until set, the same value a GraphQLDate gets from its no-argument
   * constructor.
   */
  public int day;

  public int month;

  @Nullable
  public String text;

  public int year;

  public GeneratedGraphQLDate$Builder() {
    Preconditions.checkState(this instanceof GraphQLDate$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLDate$Builder from(GraphQLDate model) {
    GraphQLDate$Builder builder = new GraphQLDate$Builder();
    builder.day = model.getDay();
    builder.month = model.getMonth();
    builder.text = model.getText();
    builder.year = model.getYear();
    return builder;
  }

  public GraphQLDate$Builder setDay(int day) {
    this.day = day;
    return (GraphQLDate$Builder) this;
  }

  public GraphQLDate$Builder setMonth(int month) {
    this.month = month;
    return (GraphQLDate$Builder) this;
  }

  public GraphQLDate$Builder setText(@Nullable String text) {
    this.text = text;
    return (GraphQLDate$Builder) this;
  }

  public GraphQLDate$Builder setYear(int year) {
    this.year = year;
    return (GraphQLDate$Builder) this;
  }

  /**
   * Each call constructs a separate model from the current values, then runs postProcess only when
   * that model implements Postprocessable.
   */
  public GraphQLDate build() {
    GraphQLDate model = new GraphQLDate((GraphQLDate$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
