package com.facebook.feed.util.composer.launch;

import android.view.View;

import com.facebook.analytics.NavigationLogger;

/**
 * A tap on a fab: logs which one was picked, disables all fabs so a second tap does nothing, runs
 * the fab's action and closes the sprout.
 */
class UnifiedPublisherSproutFragment$3 implements View.OnClickListener {
  final FabSpec fabSpec;
  final UnifiedPublisherSproutFragment fragment;

  UnifiedPublisherSproutFragment$3(UnifiedPublisherSproutFragment unifiedPublisherSproutFragment, FabSpec fabSpec) {
    this.fragment = unifiedPublisherSproutFragment;
    this.fabSpec = fabSpec;
  }

  @Override
  public void onClick(View v) {
    this.fragment.navigationLogger.get().setTapPoint(this.fabSpec.getAnalyticsName());
    this.fragment.analyticsLogger.log(SproutAnalyticsLogger$Events.SPROUT_SELECT, this.fabSpec.getAnalyticsName());
    this.fragment.disableFabs();
    this.fabSpec.getAction().run();
    this.fragment.dismiss();
  }
}
