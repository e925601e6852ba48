/*
 * Supplies the composition, configuration and page data that the implicit-location footer
 * controller reads whenever it decides whether to show its label.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerPageData;

public interface ComposerImplicitLocationFooterBarController$ImplicitLocationFooterDataProvider {
    Composition getComposition();

    ComposerConfiguration getConfiguration();

    ComposerPageData getPageData();
}
