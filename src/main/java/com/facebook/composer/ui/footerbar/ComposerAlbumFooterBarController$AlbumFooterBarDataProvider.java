package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;

/** What the album footer button reads from the composer to decide whether and how it shows. */
public interface ComposerAlbumFooterBarController$AlbumFooterBarDataProvider {
  Composition getComposerState();

  ComposerConfiguration getConfiguration();

  ComposerTargetData getTargetData();

  /** Whether the composer edits a post that is already published. */
  boolean isEditing();
}
