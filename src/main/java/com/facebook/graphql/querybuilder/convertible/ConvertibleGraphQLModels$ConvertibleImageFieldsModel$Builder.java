/*
 * Collects an image's uri, width and height through chained setters and turns them into a
 * ConvertibleImageFieldsModel with build. Any field left unset stays null or 0.
 */
package com.facebook.graphql.querybuilder.convertible;

import javax.annotation.Nullable;

public final class ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder {
  @Nullable
  public String uri;
  public int width;
  public int height;

  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder setUri(@Nullable String uri) {
    this.uri = uri;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder setWidth(int width) {
    this.width = width;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder setHeight(int height) {
    this.height = height;
    return this;
  }

  /**
   * Copies the current values into a new model. Setters called later on this builder do not change
   * models already built.
   */
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel build() {
    return new ConvertibleGraphQLModels$ConvertibleImageFieldsModel(this);
  }
}
