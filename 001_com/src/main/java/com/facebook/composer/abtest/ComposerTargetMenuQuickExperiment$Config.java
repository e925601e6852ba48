package com.facebook.composer.abtest;

import com.google.common.base.Optional;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable result of createConfig. showMenuForStatus is false whenever the parameter is absent;
 * shareTitle and undirectedTitle are absent when the experiment gives no title (or an empty one),
 * and the composer then uses its own title.
 */
@Immutable
public class ComposerTargetMenuQuickExperiment$Config {
    public final boolean showMenuForStatus;
    /** The composer title for a share. */
    public final Optional<String> shareTitle;
    /** The composer title for a post that is not directed at a target. */
    public final Optional<String> undirectedTitle;

    ComposerTargetMenuQuickExperiment$Config(boolean showMenuForStatus) {
        this(showMenuForStatus, null, null);
    }

    ComposerTargetMenuQuickExperiment$Config(
            boolean showMenuForStatus, String shareTitle, String undirectedTitle) {
        this.showMenuForStatus = showMenuForStatus;
        this.shareTitle = titleOf(shareTitle);
        this.undirectedTitle = titleOf(undirectedTitle);
    }

    private static Optional<String> titleOf(String title) {
        return title == null || title.isEmpty() ? Optional.<String>absent() : Optional.of(title);
    }
}
