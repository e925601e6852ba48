package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code LifeEventTypeSuggestionsModel} constructor. Every field starts at its default.
 */
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel$Builder {
  @Nullable
  public String description;
  @Nullable
  public String iconId;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel icon;
}
