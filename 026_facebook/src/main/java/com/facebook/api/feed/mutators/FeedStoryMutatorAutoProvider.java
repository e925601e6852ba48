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

  /**
   * The nine dependencies follow FeedStoryMutator's constructor parameter order and are resolved
   * from the injector on every call.
   */
  public FeedStoryMutator createFeedStoryMutator() {
    return new FeedStoryMutator(
        (FeedbackMutator) getInstance(FeedbackMutator.class),
        (AttachmentMutator) getInstance(AttachmentMutator.class),
        (AttachmentListMutator) getInstance(AttachmentListMutator.class),
        (ActionLinkMutator) getInstance(ActionLinkMutator.class),
        (StorySaveInfoMutator) getInstance(StorySaveInfoMutator.class),
        (ActionLinkListMutator) getInstance(ActionLinkListMutator.class),
        (AttachmentTargetMutator) getInstance(AttachmentTargetMutator.class),
        (FbErrorReporter) getInstance(FbErrorReporter.class),
        (Clock) getInstance(Clock.class)
        );
  }
}
