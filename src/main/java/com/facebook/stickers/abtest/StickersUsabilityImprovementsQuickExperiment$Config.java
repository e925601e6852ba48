/*
 * Holds four sticker feature flags in public final fields, each set once by the constructor; there
 * are no getters, so readers use the fields directly.
 */
package com.facebook.stickers.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable set of the sticker usability flags. Its constructor is package-private, so only code
 * in this package builds one.
 */
@Immutable
public class StickersUsabilityImprovementsQuickExperiment$Config {
    public final boolean stickerAssetDiskStorageEnabled;
    public final boolean predownloadStickersAnimationEnabled;
    public final boolean previewStickerPopupEnabled;
    public final boolean autodownloadStickersEnabled;

    /**
     * The four arguments are all booleans, so a call that swaps two of them still compiles;
     * callers must pass them in this order.
     */
    StickersUsabilityImprovementsQuickExperiment$Config(boolean stickerAssetDiskStorageEnabled, boolean predownloadStickersAnimationEnabled, boolean previewStickerPopupEnabled, boolean autodownloadStickersEnabled) {
        this.stickerAssetDiskStorageEnabled = stickerAssetDiskStorageEnabled;
        this.predownloadStickersAnimationEnabled = predownloadStickersAnimationEnabled;
        this.previewStickerPopupEnabled = previewStickerPopupEnabled;
        this.autodownloadStickersEnabled = autodownloadStickersEnabled;
    }
}
