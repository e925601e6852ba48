/*
 * Assisted provider that builds ReactionProfileAttachmentAdapter objects by combining three values
 * supplied by the caller with three services it looks up, using itself as the injector.
 */
package com.facebook.reaction.attachment;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.reaction.ReactionUtil;
import com.facebook.reaction.analytics.ReactionAnalyticsLogger;

public class ReactionProfileAttachmentAdapterProvider extends AbstractAssistedProvider<ReactionProfileAttachmentAdapter> {
  /**
   * Each call returns a new adapter. profileId, surface and storyId are passed through unchanged
   * and in that order, and the thread util, analytics logger and reaction util are resolved from
   * this provider.
   */
  public ReactionProfileAttachmentAdapter createAdapter(String profileId, ReactionTriggerInputTriggerData.Surface surface, String storyId) {
    return new ReactionProfileAttachmentAdapter(
        profileId,
        surface,
        storyId,
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(this),
        ReactionAnalyticsLogger.getInstance(this),
        ReactionUtil.getInstance(this));
  }
}
