package com.facebook.identitygrowth.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PredefinedOptionsModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel$Builder {
  @Nullable
  public ImmutableList<ProfileQuestionGraphQLModels$OptionNodeFragmentModel> nodes;
}
