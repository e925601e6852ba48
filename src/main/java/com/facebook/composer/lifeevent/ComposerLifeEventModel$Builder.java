package com.facebook.composer.lifeevent;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ComposerLifeEventModel} constructor. Every field starts at its default.
 */
public final class ComposerLifeEventModel$Builder {
  @Nullable
  public String title;
  @Nullable
  public String subtitle;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel icon;
  @Nullable
  public String iconId;

  public ComposerLifeEventModel build() {
    return new ComposerLifeEventModel(this);
  }
}
