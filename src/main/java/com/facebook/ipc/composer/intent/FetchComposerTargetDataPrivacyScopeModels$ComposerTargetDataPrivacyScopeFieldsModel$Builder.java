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
}
