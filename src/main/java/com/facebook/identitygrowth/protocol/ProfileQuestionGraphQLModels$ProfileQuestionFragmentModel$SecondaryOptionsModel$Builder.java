package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SecondaryOptionsModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$Builder {
  @Nullable
  public ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel> edges;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel listPrompt;
}
