/*
 * Builds the composer title from localized string resources, unless a plugin title getter is
 * supplied, in which case its value is returned as is. Otherwise the title depends on the target
 * type, with the target name inserted for user, page and group targets.
 */
package com.facebook.composer.controller;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.plugin.ComposerPlugin$Getter;

import javax.inject.Inject;

public class ComposerTitleGenerator {
    private final Resources resources;

    /**
     * Resolves Resources through the injector; fromInjector is the public entry to this.
     */
    private static ComposerTitleGenerator createFromInjector(InjectorLike injectorLike) {
        return new ComposerTitleGenerator(ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public ComposerTitleGenerator(Resources resources) {
        this.resources = resources;
    }

    public static ComposerTitleGenerator fromInjector(InjectorLike component) {
        return createFromInjector(component);
    }

    public final String generateTitle(ComposerPlugin$Getter<String> titleGetter, ComposerConfiguration configuration, ComposerTargetData targetData) {
        if (titleGetter != null) {
            return titleGetter.get();
        }
        // Example: a PAGE target whose actsAsTarget is true gets the page admin post title,
        // otherwise the other-page title; an UNDIRECTED target in a SHARE composer gets the share
        // title.
        switch (targetData.targetType) {
            case UNDIRECTED:
                if (configuration.getComposerType() == ComposerType.SHARE) {
                    return this.resources.getString(R.string.share_composer_initial_title);
                }
                return this.resources.getString(R.string.composer_publish_title_text);
            case USER:
                return this.resources.getString(R.string.target_friend_timeline_selected, targetData.targetName);
            case PAGE:
                if (targetData.actsAsTarget) {
                    return this.resources.getString(R.string.composer_page_admin_post_title, targetData.targetName);
                }
                return this.resources.getString(R.string.target_other_page_selected, targetData.targetName);
            case GROUP:
                return this.resources.getString(R.string.target_in_group, targetData.targetName);
            default:
                // Any other target type shows the bare target name without a resource string.
                return targetData.targetName;
        }
    }
}
