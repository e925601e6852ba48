package com.facebook.composer.activity;

import com.facebook.composer.controller.ComposerTitleBarController$DataProvider;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.HarrisonPlusIconType;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.plugin.ComposerPlugin$Getter;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

/**
 * Data provider for the title bar controller. It answers each query from the fragment at call
 * time: toolbar button listener, primary button spec, icon type, menu creator, configuration and
 * target data. Whether save is enabled is left to the fragment's publishChecker, given whether the
 * composer has content.
 */
class ComposerFragment$79 implements ComposerTitleBarController$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$79(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final FbTitleBar.OnToolbarButtonListener getToolbarButtonListener() {
        return this.fragment.toolbarButtonListener;
    }

    public final TitleBarButtonSpec getButtonSpec() {
        return this.fragment.getPrimaryButtonSpec();
    }

    public final HarrisonPlusIconType getIconType() {
        return this.fragment.getHarrisonPlusIconType();
    }

    public final boolean isActionButtonPolicySet() {
        // Reports whether a publishChecker is set. isSaveEnabled calls publishChecker directly, so
        // it relies on this being true.
        return this.fragment.publishChecker != null;
    }

    public final ComposerPlugin$Getter<String> getTitleGetter() {
        // Returns null when no plugin is set. Otherwise it returns the plugin's own title getter.
        return this.fragment.plugin == null ? null : this.fragment.plugin.getTitleGetter();
    }

    public final ComposerConfiguration getConfiguration() {
        return this.fragment.composerModel.configuration;
    }

    public final ComposerTargetData getTargetData() {
        return this.fragment.composerModel.targetData;
    }

    public final boolean isSaveEnabled() {
        return this.fragment.publishChecker.canPublish(this.fragment.hasContent());
    }

    public final ComposerBaseTitleBar.MenuCreator getMenuCreator() {
        return this.fragment.menuCreator;
    }
}
