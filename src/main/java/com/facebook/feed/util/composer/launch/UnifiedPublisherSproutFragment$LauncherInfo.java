package com.facebook.feed.util.composer.launch;

import com.facebook.uicontrib.fab.FabWithLabelView;
import com.google.common.base.Optional;

/**
 * The view of one fab in the sprout, and its vertical distance to the primary fab once the layout
 * listener has measured it (absent before).
 */
class UnifiedPublisherSproutFragment$LauncherInfo {
  final FabWithLabelView view;
  Optional<Integer> translationOffset = Optional.absent();

  UnifiedPublisherSproutFragment$LauncherInfo(FabWithLabelView view) {
    this.view = view;
  }
}
