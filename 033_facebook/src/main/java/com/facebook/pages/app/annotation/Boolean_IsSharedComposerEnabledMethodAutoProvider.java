/*
 * Injection provider for a Boolean: provide() and provideIsSharedComposerEnabled() both return
 * PagesAppAnnotationModule.provideSharedComposerEnabled(), which is called on each request.
 */
package com.facebook.pages.app.annotation;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsSharedComposerEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override // com.facebook.inject.AbstractProvider
    public Object provide() {
        return provideIsSharedComposerEnabled();
    }

    public Boolean provideIsSharedComposerEnabled() {
        return PagesAppAnnotationModule.provideSharedComposerEnabled();
    }
}
