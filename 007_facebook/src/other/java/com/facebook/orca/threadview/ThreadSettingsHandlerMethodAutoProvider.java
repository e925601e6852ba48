/*
 * Supplies a ThreadSettingsHandler by passing OrcaThreadSettingsHandler.getInstance() to
 * ThreadViewModule.provideThreadSettingsHandler. The static getInstance and the instance get
 * follow the same path, and the injector argument is never read, so every call resolves the
 * handler the same way.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class ThreadSettingsHandlerMethodAutoProvider
  extends AbstractProvider<ThreadSettingsHandler>
{
  public static ThreadSettingsHandler getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }
  
  public final ThreadSettingsHandler get()
  {
    return provideHandler();
  }
  
  private static ThreadSettingsHandler createInstance(InjectorLike injector)
  {
    return ThreadViewModule.provideThreadSettingsHandler((OrcaThreadSettingsHandler)OrcaThreadSettingsHandler.getInstance());
  }
  
  private ThreadSettingsHandler provideHandler()
  {
    return ThreadViewModule.provideThreadSettingsHandler((OrcaThreadSettingsHandler)OrcaThreadSettingsHandler.getInstance());
  }
}
