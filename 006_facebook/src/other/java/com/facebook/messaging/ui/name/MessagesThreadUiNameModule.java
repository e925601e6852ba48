/*
 * Registers the thread name bindings for messaging. configure installs the auto bindings, and two
 * annotated factory methods build ThreadNameViewComputer instances that differ only in their text
 * option. One uses the thread name when it is available; the other uses participant names only.
 * The method providers in this package call these factories.
 */
package com.facebook.messaging.ui.name;

import android.content.res.Resources;

import com.facebook.common.i18n.I18nJoiner;
import com.facebook.inject.AbstractLibraryModule;

public class MessagesThreadUiNameModule extends AbstractLibraryModule {
    protected final void configure() {
        installAutoBindings();
    }

    @DefaultThreadNameViewComputer
    public static ThreadNameViewComputer createDefaultThreadNameViewComputer(Resources resources, TextListWithMoreComputer textListWithMoreComputer, I18nJoiner joiner) {
        return new ThreadNameViewComputer(resources, textListWithMoreComputer, ThreadNameView$TextOptions.USE_THREAD_NAME_IF_AVAILABLE, joiner);
    }

    @NamesOnlyThreadNameViewComputer
    public static ThreadNameViewComputer createNamesOnlyThreadNameViewComputer(Resources resources, TextListWithMoreComputer textListWithMoreComputer, I18nJoiner joiner) {
        return new ThreadNameViewComputer(resources, textListWithMoreComputer, ThreadNameView$TextOptions.USE_PARTICIPANTS_NAMES_ONLY, joiner);
    }
}
