/*
 * Supplies the target data, composition, share params and configuration that the publish-mode
 * footer controller combines to decide whether its button is shown; the share params may be null.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;

public interface ComposerPublishModeFooterBarController$PublishModeFooterDataProvider {
    ComposerTargetData getTargetData();

    Composition getComposition();

    ComposerShareParams getShareParams();

    ComposerConfiguration getConfiguration();
}
