/*
 * Mutable builder for DefaultImageFieldsModel. Each setter stores its value and returns the same
 * builder for chaining, and build copies the current values into a new model.
 */
package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

public final class CommonGraphQLModels$DefaultImageFieldsModel$Builder {
  @Nullable
  public String uri;
  /**
   * Fields left unset keep Java defaults: uri null, width and height 0.
   */
  public int width;
  public int height;

  public CommonGraphQLModels$DefaultImageFieldsModel$Builder setUri(@Nullable String uri) {
    this.uri = uri;
    return this;
  }

  public CommonGraphQLModels$DefaultImageFieldsModel$Builder setWidth(int width) {
    this.width = width;
    return this;
  }

  public CommonGraphQLModels$DefaultImageFieldsModel$Builder setHeight(int height) {
    this.height = height;
    return this;
  }

  /**
   * Each call creates a separate model from the builder's values at that moment. Later setter
   * calls do not affect models already built.
   */
  public CommonGraphQLModels$DefaultImageFieldsModel build() {
    return new CommonGraphQLModels$DefaultImageFieldsModel(this);
  }
}
