package com.facebook.identitygrowth.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code InferencesModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$Builder {
  @Nullable
  public ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel> edges;
}
