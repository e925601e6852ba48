/*
 * An immutable pair of search flags built by StickerSearchHomeScreenExperiment.buildConfig. The
 * fields are set once in the package-private constructor and are read directly.
 */
package com.facebook.stickers.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class StickerSearchHomeScreenExperiment$Config {
    public final boolean searchEnabled;
    public final boolean recentsSearchEnabled;

    StickerSearchHomeScreenExperiment$Config(boolean searchEnabled, boolean recentsSearchEnabled) {
        this.searchEnabled = searchEnabled;
        this.recentsSearchEnabled = recentsSearchEnabled;
    }
}
