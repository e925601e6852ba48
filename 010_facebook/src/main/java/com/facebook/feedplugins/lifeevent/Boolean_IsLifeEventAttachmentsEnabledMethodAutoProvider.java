/*
 * Supplies the life event attachments flag for dependency injection: both get() and the static
 * provideIsLifeEventAttachmentsEnabled() return
 * LifeEventAttachmentModule.isLifeEventAttachmentsEnabled() through private helpers.
 */
package com.facebook.feedplugins.lifeevent;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsLifeEventAttachmentsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        return getEnabledFlag();
    }

    private static Boolean getEnabledFlag() {
        return LifeEventAttachmentModule.isLifeEventAttachmentsEnabled();
    }

    private static Boolean getEnabledFlagFromModule() {
        return LifeEventAttachmentModule.isLifeEventAttachmentsEnabled();
    }

    public static Boolean provideIsLifeEventAttachmentsEnabled() {
        return getEnabledFlagFromModule();
    }
}
