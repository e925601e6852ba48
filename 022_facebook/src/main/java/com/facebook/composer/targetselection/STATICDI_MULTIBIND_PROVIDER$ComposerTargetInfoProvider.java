/*
 * Builds the set of composer target info providers: the default provider and the pages provider,
 * each fetched from the injector. get() forwards the injector given at construction to the static
 * method, so code that holds only an injector can build the same set without an instance.
 */
package com.facebook.composer.targetselection;

import com.facebook.composer.activity.DefaultComposerTargetInfoProvider;
import com.facebook.composer.pages.PagesComposerTargetInfoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ComposerTargetInfoProvider implements Provider<Set<ComposerTargetInfoProvider>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$ComposerTargetInfoProvider(InjectorLike injector) {
        this.injector = injector;
    }

    @Override
    public Set<ComposerTargetInfoProvider> get() {
        return provideTargetInfoProviders(this.injector);
    }

    public static Set<ComposerTargetInfoProvider> provideTargetInfoProviders(InjectorLike injector) {
        // A new set is made on every call, with the default provider added before the pages one.
        MultiBinderSet multiBinderSet = new MultiBinderSet(2);
        multiBinderSet.add(DefaultComposerTargetInfoProvider.getInstance(injector));
        multiBinderSet.add(PagesComposerTargetInfoProvider.getInstance(injector));
        return multiBinderSet;
    }
}
