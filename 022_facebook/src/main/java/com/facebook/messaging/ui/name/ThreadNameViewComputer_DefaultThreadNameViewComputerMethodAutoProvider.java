/*
 * Builds the default ThreadNameViewComputer by passing Resources, a new TextListWithMoreComputer
 * and the I18nJoiner to MessagesThreadUiNameModule.createDefaultViewComputer. The static create
 * path resolves these from a supplied injector, while get and createInstance resolve them from
 * this provider, which serves as the injector.
 */
package com.facebook.messaging.ui.name;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.i18n.I18nJoiner;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class ThreadNameViewComputer_DefaultThreadNameViewComputerMethodAutoProvider
    extends AbstractProvider<ThreadNameViewComputer> {
  @Override
  public ThreadNameViewComputer get() {
    // Each get call builds a new computer; nothing is cached here.
    return createInstance();
  }

  private static ThreadNameViewComputer buildInstance(InjectorLike injector) {
    return MessagesThreadUiNameModule.createDefaultViewComputer(ResourcesMethodAutoProvider.getInstance(injector), TextListWithMoreComputer.create(injector), I18nJoiner.getInstance(injector));
  }

  public ThreadNameViewComputer createInstance() {
    return MessagesThreadUiNameModule.createDefaultViewComputer(ResourcesMethodAutoProvider.getInstance(this), TextListWithMoreComputer.create(this), I18nJoiner.getInstance(this));
  }

  public static ThreadNameViewComputer create(final InjectorLike injector) {
    return buildInstance(injector);
  }
}
