package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code InferenceWithExplanationFragmentModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$Builder {
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel promptAddToCategory;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel explanation;
  @Nullable
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel page;
}
