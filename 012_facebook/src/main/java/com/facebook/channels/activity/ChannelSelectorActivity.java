/*
 * Shows a grid of channels with a close button. On creation it injects the fetcher and adapter,
 * binds the adapter to the grid, and starts the fetch, whose callback fills the adapter. onDestroy
 * cancels the fetch task started here.
 */
package com.facebook.channels.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.channels.ChannelListAdapter;
import com.facebook.channels.protocol.ChannelsFetcher;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

public class ChannelSelectorActivity extends FbFragmentActivity {
  @Inject
  ChannelsFetcher channelsFetcher;

  @Inject
  ChannelListAdapter channelListAdapter;

  private GridView gridView;
  private ImageView closeButton;
  
  @Override
  protected final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);

    // Injection must come before setAdapter, because otherwise channelListAdapter would still be
    // null when the grid receives it.
    injectMe(this);
    setContentView(R.layout.channel_selector_activity);

    gridView = (GridView) findRequiredView(R.id.channel_selector_grid_view);
    gridView.setAdapter(channelListAdapter);

    closeButton = (ImageView) findRequiredView(R.id.channel_selector_close);
    closeButton.setOnClickListener(new ChannelSelectorActivity$1(this));

    // The fetch starts last, after the grid has its adapter, so the callback's replaceItems
    // updates the adapter the grid is showing.
    fetchChannels();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    channelsFetcher.cancelFetch();
  }

  private void fetchChannels() {
    channelsFetcher.fetchChannels(new ChannelSelectorActivity$2(this));
  }

  private static <T extends Context> void injectMe(T target) {
    injectMe(target, target);
  }

  /**
   * Fields are assigned directly from the getInstance factories, and the cast requires target to
   * be a ChannelSelectorActivity. ChannelListAdapter.getInstance builds a new adapter on each
   * call, so each activity gets its own.
   */
  private static void injectMe(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ChannelSelectorActivity activity = (ChannelSelectorActivity) target;
    
    activity.channelsFetcher = ChannelsFetcher.getInstance(injector);
    activity.channelListAdapter = ChannelListAdapter.getInstance(injector);
  }
}
