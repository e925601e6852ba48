package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerPageData;

/** What the boost footer button reads from the composer: the post and the page it is for. */
public interface ComposerBoostFooterBarController$BoostFooterDataProvider {
  Composition getComposition();

  ComposerPageData getPageData();
}
