package com.facebook.identitygrowth.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel$Builder {
  @Nullable
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel node;
}
