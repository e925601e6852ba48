package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code OptionNodeFragmentModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$OptionNodeFragmentModel$Builder {
  @Nullable
  public String optionId;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel optionPrompt;
}
