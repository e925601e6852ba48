/*
 * Supplies what ComposerTitleBarController needs to build and refresh the title bar: the menu
 * creator, toolbar listener, primary button spec and icon, title source, configuration, target
 * data and save-enabled flag.
 */
package com.facebook.composer.controller;

import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.HarrisonPlusIconType;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.plugin.ComposerPlugin$Getter;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import javax.annotation.Nullable;

public interface ComposerTitleBarController$DataProvider {
    @Nullable
    ComposerBaseTitleBar.MenuCreator getMenuCreator();

    FbTitleBar.OnToolbarButtonListener getToolbarButtonListener();

    TitleBarButtonSpec getButtonSpec();

    HarrisonPlusIconType getIconType();

    /**
     * When this is false, a refresh changes nothing and reports a soft error instead.
     */
    boolean isActionButtonPolicySet();

    ComposerPlugin$Getter<String> getTitleGetter();

    ComposerConfiguration getConfiguration();

    ComposerTargetData getTargetData();

    boolean isSaveEnabled();
}
