/*
 * Supplies the names-only thread name view computer through two paths. get resolves resources, the
 * text list computer and the joiner from this provider itself. provideNamesOnlyComputer resolves
 * them from a given injector. Both pass the three dependencies to
 * createNamesOnlyThreadNameViewComputer, which returns a new computer on every call.
 */
package com.facebook.messaging.ui.name;

import android.content.res.Resources;

import com.facebook.common.i18n.I18nJoiner;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

public final class ThreadNameViewComputer_NamesOnlyThreadNameViewComputerMethodAutoProvider extends AbstractProvider<ThreadNameViewComputer> {
    public final ThreadNameViewComputer get() {
        return createInstance();
    }

    private static ThreadNameViewComputer createFromInjector(InjectorLike injector) {
        return MessagesThreadUiNameModule.createNamesOnlyThreadNameViewComputer((Resources) ResourcesMethodAutoProvider.getInstance(injector), (TextListWithMoreComputer) TextListWithMoreComputer.getInstance(injector), (I18nJoiner) I18nJoiner.getInstance(injector));
    }

    private ThreadNameViewComputer createInstance() {
        // Uses this provider as the injector for all three lookups, whereas createFromInjector
        // uses the injector the caller passes in.
        return MessagesThreadUiNameModule.createNamesOnlyThreadNameViewComputer((Resources) ResourcesMethodAutoProvider.getInstance(this), (TextListWithMoreComputer) TextListWithMoreComputer.getInstance(this), (I18nJoiner) I18nJoiner.getInstance(this));
    }

    public static ThreadNameViewComputer provideNamesOnlyComputer(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }
}
