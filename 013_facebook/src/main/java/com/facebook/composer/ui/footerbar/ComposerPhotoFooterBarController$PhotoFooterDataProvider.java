/*
 * Read-only queries that the photo footer controller makes about the composer (its type, its
 * target type, and flags about links, tag editing, media and photos) to decide whether to show the
 * photo button.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

public interface ComposerPhotoFooterBarController$PhotoFooterDataProvider {
    ComposerType getComposerType();

    TargetType getTargetType();

    boolean hasLinkForShare();

    boolean isEditTagEnabled();

    boolean isMediaDisabled();

    boolean hasPhotos();
}
