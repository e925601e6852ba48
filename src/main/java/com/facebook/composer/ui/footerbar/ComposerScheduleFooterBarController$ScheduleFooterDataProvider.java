package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;

/** What the schedule footer button reads from the composer to decide whether it shows. */
public interface ComposerScheduleFooterBarController$ScheduleFooterDataProvider {
  Composition getComposition();

  ComposerConfiguration getConfiguration();

  ComposerTargetData getTargetData();
}
