/*
 * Produces the channel list as an already completed future holding three fixed sample channels. It
 * runs that future through TasksManager under task key 1, and cancelFetch uses the same key. The
 * two methods share no state besides tasksManager and that key.
 */
package com.facebook.channels.protocol;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Inject;

/**
 * Supplies the channel data shown in the channel selector.
 */
public class ChannelsFetcher {
  private final TasksManager<Integer> tasksManager;

  @Inject
  public ChannelsFetcher(TasksManager tasksManager) {
    this.tasksManager = tasksManager;
  }
  
  public final void fetchChannels(AbstractDisposableFutureCallback<ImmutableList<ChannelsModel>> callback) {
    // This key must match the one in cancelFetch, or cancelling would address a different task.
    Integer taskId = 1;
    ListenableFuture<ImmutableList<ChannelsModel>> channelFuture = buildChannelsFuture();
    tasksManager.startTask(taskId, channelFuture, callback);
  }

  public final void cancelFetch() {
    tasksManager.cancelTask(1);
  }

  /**
   * The returned future is already complete, holding three channels with ids "1", "2" and "3";
   * when the callback runs depends on TasksManager.
   */
  private static ListenableFuture<ImmutableList<ChannelsModel>> buildChannelsFuture() {
    ImmutableList.Builder<ChannelsModel> channelsBuilder = new ImmutableList.Builder<ChannelsModel>();
    
    // Fixed sample channels
    channelsBuilder.add(new ChannelsModel$Builder()
        .setId("1")
        .setName("Channel1")
        .setDefaultCoverPhotoUri()
        .setDefaultPostCount()
        .build());

    channelsBuilder.add(new ChannelsModel$Builder()
        .setId("2")
        .setName("Channel2")
        .setDefaultCoverPhotoUri()
        .setDefaultPostCount()
        .build());

    channelsBuilder.add(new ChannelsModel$Builder()
        .setId("3")
        .setName("Channel3")
        .setDefaultCoverPhotoUri()
        .setDefaultPostCount()
        .build());

    SettableFuture<ImmutableList<ChannelsModel>> future = SettableFuture.create();
    // set() completes the future at once, before startTask receives it.
    future.set(channelsBuilder.build());
    return future;
  }

  public static ChannelsFetcher getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ChannelsFetcher create(InjectorLike injector) {
    return new ChannelsFetcher(TasksManager.getInstance(injector));
  }
}
