package com.facebook.ui.edithistory.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EditHistoryModel} constructor. Every field starts at its default.
 */
public final class FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel$Builder {
  public int count;
  @Nullable
  public ImmutableList<FetchEditHistoryGraphQLModels$EditActionFragmentModel> nodes;
}
