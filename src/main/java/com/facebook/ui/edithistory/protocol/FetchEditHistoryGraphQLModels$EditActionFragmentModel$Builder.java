package com.facebook.ui.edithistory.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EditActionFragmentModel} constructor. Every field starts at its default.
 */
public final class FetchEditHistoryGraphQLModels$EditActionFragmentModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String url;
  public long time;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel message;
}
