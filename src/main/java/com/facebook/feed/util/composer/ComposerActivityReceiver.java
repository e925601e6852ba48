package com.facebook.feed.util.composer;

import android.content.Context;
import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Tells a screen how the composer's posts to it end. While registered it hears the results that
 * {@link ComposerActivityBroadcaster} broadcasts; a post whose target the listener takes is passed
 * on as completed when it succeeded and as failed when the server refused it.
 */
public class ComposerActivityReceiver implements ActionReceiver {
  private final ComposerActivityReceiver$Listener listener;
  private final FbBroadcastManager.SelfRegistrableReceiver receiver;

  public ComposerActivityReceiver(
      FbBroadcastManager broadcastManager, ComposerActivityReceiver$Listener listener) {
    this.listener = listener;
    this.receiver = broadcastManager.obtainReceiverBuilder()
        .addActionReceiver(ComposerActivityBroadcaster.ACTION_PUBLISH_COMPLETE, this)
        .build();
  }

  public void register() {
    receiver.register();
  }

  public void unregister() {
    receiver.unregister();
  }

  @Override
  public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiver) {
    GraphQLStory story = intent.getParcelableExtra(ComposerActivityBroadcaster.EXTRA_STORY);
    if (!listener.isStoryForTarget(
        intent.getLongExtra(ComposerActivityBroadcaster.EXTRA_TARGET_ID, 0), story)) {
      return;
    }
    switch (ComposerActivityBroadcaster.Result.valueOf(
        intent.getStringExtra(ComposerActivityBroadcaster.EXTRA_RESULT))) {
      case SUCCESS:
        listener.onPostCompleted();
        break;
      case EXCEPTION:
        listener.onPostFailed();
        break;
      default:
        break;
    }
  }
}
