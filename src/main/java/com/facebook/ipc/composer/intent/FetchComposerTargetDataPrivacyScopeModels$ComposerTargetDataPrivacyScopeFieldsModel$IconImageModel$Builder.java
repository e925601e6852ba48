package com.facebook.ipc.composer.intent;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the IconImageModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder {
    @Nullable
    public String name;
}
