/*
 * Gathers a text value through setText and turns it into a ConvertibleTextWithEntitiesFieldsModel
 * with build. Text left unset stays null.
 */
package com.facebook.graphql.querybuilder.convertible;

import javax.annotation.Nullable;

public final class ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder {
  @Nullable
  public String text;

  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder setText(@Nullable String text) {
    this.text = text;
    return this;
  }

  /**
   * Copies the current text into a new model. Later setText calls do not affect it.
   */
  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel build() {
    return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel(this);
  }
}
