package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineContextItemsModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel$Builder {
  @Nullable
  public ImmutableList<PersonCardGraphQLModels$PersonCardContextItemModel> nodes;
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
}
