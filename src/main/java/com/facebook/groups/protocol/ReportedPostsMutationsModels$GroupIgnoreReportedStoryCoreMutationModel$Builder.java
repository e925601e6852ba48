package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupIgnoreReportedStoryCoreMutationModel} constructor. Every field starts at its default.
 */
public final class ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$Builder {
  @Nullable
  public ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel group;
}
