/*
 * Exposes one quick experiment whose config is a single Boolean read from the experiment
 * parameters under the key disable_fetching. The experiment framework passes the parameters to
 * getConfig, and the name returned by getName is the one ForceMessengerQuickExperimentSpecHolder
 * registers for this class. One shared instance is created lazily through getInstance.
 */
package com.facebook.messaging.forcemessenger.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DiodeDisableMessageFetchingQuickExperiment implements QuickExperiment<Boolean> {
  /**
   * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
   * instance, written under the lock.
   */
  private static volatile DiodeDisableMessageFetchingQuickExperiment instance;

  public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
      return parseDisableFetching(quickExperimentParameters);
  }

  private static DiodeDisableMessageFetchingQuickExperiment createInstance() {
      return new DiodeDisableMessageFetchingQuickExperiment();
  }

  @Inject
  public DiodeDisableMessageFetchingQuickExperiment() {
  }

  private static Boolean parseDisableFetching(QuickExperimentParameters quickExperimentParameters) {
      // False is passed as the default, so an experiment without a disable_fetching parameter
      // yields false; the result is cast, so a stored value that is not a Boolean throws
      // ClassCastException.
      return (Boolean) quickExperimentParameters.getValue("disable_fetching", false);
  }

  public static DiodeDisableMessageFetchingQuickExperiment getInstance(@Nullable InjectorLike injector) {
      // The outer check skips the lock once the instance exists, and the inner one stops a thread
      // that waited on the lock from building a second one. With a null injector and no instance
      // yet, null is returned and nothing is cached.
      if (instance == null) {
          synchronized (DiodeDisableMessageFetchingQuickExperiment.class) {
              if (instance == null) {
                  if (injector != null) {
                      // The singleton is built inside the singleton scope; the previous scope is restored afterwards.
                      ScopeSet scopeSet = ScopeSet.get();
                      byte previousScope = scopeSet.enterSingletonScope();
                      try {
                          InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                          try {
                              injector.getApplicationInjector();
                              instance = createInstance();
                          } finally {
                              SingletonScope.exitScope(stack);
                          }
                      } finally {
                          scopeSet.exitScope(previousScope);
                      }
                  }
              }
          }
      }
      return instance;
  }

  public final String getName() {
      return "diode_android_disable_message_fetching";
  }
}
