/*
 * Collects an icon image's name through a chained setter and passes itself to the IconImageModel
 * constructor in build(); the public field may also be set directly.
 */
package com.facebook.ipc.composer.intent;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the IconImageModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder {
    @Nullable
    public String name;

    /**
     * Returns this so the call can be chained into build().
     */
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel build() {
        return new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel(this);
    }
}
