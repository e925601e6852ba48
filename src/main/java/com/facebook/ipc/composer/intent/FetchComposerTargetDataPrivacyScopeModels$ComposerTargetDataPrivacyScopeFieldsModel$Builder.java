/*
 * Collects a privacy scope's label and icon image through chained setters, then passes itself to
 * the model's constructor in build(); its fields are public, so they can also be set directly, and
 * nothing here checks them.
 */
package com.facebook.ipc.composer.intent;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the ComposerTargetDataPrivacyScopeFieldsModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder {
    @Nullable
    public String label;
    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImage;

    /**
     * Returns this so setters chain; a null label is stored as given.
     */
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder setIconImage(@Nullable FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    /**
     * Each call hands this same builder to a fresh model constructor, so what the model keeps is
     * decided there.
     */
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel build() {
        return new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel(this);
    }
}
