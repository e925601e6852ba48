package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

// This class is never initialized directly but rather its subclass. Having this constructor
// prevents initialization via any sub class other than GraphQLCurrencyQuantity$Builder
public class GeneratedGraphQLCurrencyQuantity$Builder {
  public double amount;
  public int amountWithOffset;
  @Nullable
  public String currency;
  public int offset;


  /**
   * This throws IllegalStateException unless the instance is a GraphQLCurrencyQuantity$Builder.
   * That check is what lets the setters and build cast this without failing.
   */
  public GeneratedGraphQLCurrencyQuantity$Builder() {
    Preconditions.checkState(this instanceof GraphQLCurrencyQuantity$Builder);
  }

  public GraphQLCurrencyQuantity$Builder setAmount(double newValue) {
    amount = newValue;
    return (GraphQLCurrencyQuantity$Builder) this;
  }

  public GraphQLCurrencyQuantity$Builder setAmountWithOffset(int newValue) {
    amountWithOffset = newValue;
    return (GraphQLCurrencyQuantity$Builder) this;
  }

  public GraphQLCurrencyQuantity$Builder setCurrency(@Nullable String newValue) {
    currency = newValue;
    return (GraphQLCurrencyQuantity$Builder) this;
  }

  public GraphQLCurrencyQuantity$Builder setOffset(int newValue) {
    offset = newValue;
    return (GraphQLCurrencyQuantity$Builder) this;
  }

  /**
   * Each call creates a new model from the current field values, so the builder can be reused.
   * postprocess runs only when the model implements Postprocessable.
   */
  public GraphQLCurrencyQuantity build() {
    GraphQLCurrencyQuantity result = new GraphQLCurrencyQuantity((GraphQLCurrencyQuantity$Builder) this);
    if (result instanceof Postprocessable) {
      ((Postprocessable) result).postProcess();
    }
    return result;
  }

}
