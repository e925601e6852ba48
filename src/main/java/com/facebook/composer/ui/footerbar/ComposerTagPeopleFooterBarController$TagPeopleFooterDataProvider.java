package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;

/** What the tag-people footer button reads from the composer to decide whether and how it shows. */
public interface ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider {
  Composition getComposerState();

  ComposerConfiguration getConfiguration();

  ComposerTargetData getTargetData();

  /** Whether the post has photos or videos attached. */
  boolean hasMedia();
}
