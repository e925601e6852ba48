/*
 * Supplies FeedStoryMutator: get delegates to createFeedStoryMutator, which resolves nine
 * dependencies through getInstance and passes them to the constructor by position. The argument
 * order must match the constructor's parameter order, so adding or reordering a dependency means
 * editing both together.
 */
package com.facebook.api.feed.mutators;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;

public final class FeedStoryMutatorAutoProvider
    extends AbstractProvider<FeedStoryMutator> {

  @Override
  public FeedStoryMutator get() {
    return createFeedStoryMutator();
  }

  public FeedStoryMutator createFeedStoryMutator() {
    return new FeedStoryMutator(
        getInstance(FeedbackMutator.class),
        getInstance(AttachmentMutator.class),
        getInstance(AttachmentListMutator.class),
        getInstance(ActionLinkMutator.class),
        getInstance(StorySaveInfoMutator.class),
        getInstance(ActionLinkListMutator.class),
        getInstance(AttachmentTargetMutator.class),
        getInstance(FbErrorReporter.class),
        getInstance(Clock.class)
        );
  }
}
