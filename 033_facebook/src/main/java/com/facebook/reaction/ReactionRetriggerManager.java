/*
 * Listens for the local news feed retrigger broadcast and, when the composer experiment config
 * enables feed retriggering and the intent carries a story id, reruns Reaction for that story. The
 * receiver is built once in the constructor and is attached and detached through register and
 * unregister. retrigger uses the story id as the session key: it opens a session on the
 * ANDROID_STORY surface, stops it, then hands the id and context to ReactionUtil.
 */
package com.facebook.reaction;

import android.content.Context;
import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.abtest.ReactionComposerQuickExperiment;
import com.facebook.reaction.abtest.ReactionExperimentController;

import javax.inject.Inject;
import com.facebook.reaction.abtest.ReactionComposerQuickExperiment$Config;

public class ReactionRetriggerManager {
  private final ReactionExperimentController experimentController;
  private final FbBroadcastManager broadcastManager;
  private final ReactionSessionManager sessionManager;
  private final ReactionUtil reactionUtil;
  /**
   * Built in the constructor; register and unregister only attach and detach it.
   */
  private FbBroadcastManager.SelfRegistrableReceiver feedReceiver;

  private static ReactionRetriggerManager createInstance(InjectorLike injector) {
    return new ReactionRetriggerManager(
        ReactionExperimentController.getInstance(injector),
        LocalFbBroadcastManager.getInstance(injector),
        ReactionSessionManager.getInstance(injector),
        ReactionUtil.getInstance(injector));
  }

  /**
   * Builds a fresh instance on every call rather than returning a shared one, so each caller gets
   * its own receiver.
   */
  public static ReactionRetriggerManager getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ReactionRetriggerManager(
      ReactionExperimentController experimentController,
      @LocalBroadcast FbBroadcastManager broadcastManager,
      ReactionSessionManager sessionManager,
      ReactionUtil reactionUtil) {
    this.experimentController = experimentController;
    this.broadcastManager = broadcastManager;
    this.sessionManager = sessionManager;
    this.reactionUtil = reactionUtil;
    this.feedReceiver = this.broadcastManager.obtainReceiverBuilder()
        .addActionReceiver("com.facebook.intent.action.REACTION_NEWS_FEED_RETRIGGER", new ActionReceiver() {
          @Override
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
            ReactionComposerQuickExperiment$Config config = getQuickExperimentConfig();
            String feedStoryUuid = intent.getStringExtra("feed_story_id");
            // A null config, a missing feed_story_id extra or a disabled feedRetriggerEnabled flag
            // each cause the broadcast to be ignored.
            if (config != null && config.feedRetriggerEnabled && feedStoryUuid != null) {
              retrigger(feedStoryUuid, context);
            }
          }
        }).build();
  }

  public ReactionComposerQuickExperiment$Config getQuickExperimentConfig() {
    return experimentController.getComposerConfig();
  }

  public void retrigger(String storyUuid, Context context) {
    // The session is opened and stopped right away under the story id before
    // ReactionUtil.retrigger runs. Called directly rather than from the receiver, this skips the
    // config check.
    sessionManager.openSession(
        storyUuid,
        ReactionTriggerInputTriggerData.Surface.ANDROID_STORY);
    sessionManager.stopSession(storyUuid);
    reactionUtil.retrigger(storyUuid, context);
  }

  public void register() {
    this.feedReceiver.register();
  }

  public void unregister() {
    this.feedReceiver.unregister();
  }
}
