package com.facebook.channels.activity;

import com.facebook.channels.protocol.ChannelsModel;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.google.common.collect.ImmutableList;

/**
 * Receives the result of the channel fetch and hands a non-empty list to the owning activity's
 * adapter, then tells the grid to redraw.
 */
class ChannelSelectorActivity$2 extends AbstractDisposableFutureCallback<ImmutableList<ChannelsModel>> {
  final ChannelSelectorActivity activity;

  ChannelSelectorActivity$2(ChannelSelectorActivity activity)
  {
    super();
    this.activity = activity;
  }

  protected final void onNonCancellationFailure(Throwable e) {
  }

  protected final void onSuccessfulResult(ImmutableList<ChannelsModel> result) {
    onChannelsLoaded(result);
  }

  private void onChannelsLoaded(ImmutableList<ChannelsModel> channels) {
    // An empty result leaves the adapter untouched, so the placeholder cell and any earlier
    // channels stay shown.
    if (!channels.isEmpty()) {
      this.activity.channelListAdapter.replaceItems(channels);
      this.activity.channelListAdapter.notifyDataSetChanged();
    }
  }
}
