/*
 * Creates ReactionProfileStoryHandler instances, pairing the caller's parent view and listener
 * with a ReactionIntentFactory fetched from the injector on each call.
 */
package com.facebook.reaction.attachment.handler;

import android.view.ViewGroup;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.attachment.ReactionAttachmentListener;

public class ReactionProfileStoryHandlerProvider
    extends AbstractAssistedProvider<ReactionProfileStoryHandler> {

  public ReactionProfileStoryHandler createHandler(
      ViewGroup parent,
      ReactionAttachmentListener reactionAttachmentListener) {
    // Each call returns a new handler; nothing is cached between calls.
    return new ReactionProfileStoryHandler(
        parent,
        reactionAttachmentListener,
        (ReactionIntentFactory) getInstance(ReactionIntentFactory.class)
    );
  }

}
