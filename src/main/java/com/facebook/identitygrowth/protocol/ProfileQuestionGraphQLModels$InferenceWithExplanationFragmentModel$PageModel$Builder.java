package com.facebook.identitygrowth.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PageModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model profilePicture50;
  @Nullable
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model profilePicture74;
}
