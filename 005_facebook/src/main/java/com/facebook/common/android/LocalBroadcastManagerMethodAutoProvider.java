/*
 * Supplies a LocalBroadcastManager built by AndroidModule from a Context. The static getter fills
 * a class-wide cache once, under the class lock and inside the singleton scope. get instead goes
 * through provideLocalBroadcastManager and leaves that cache alone.
 */
package com.facebook.common.android;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

/**
 * Providers methods from AndroidModule
 */
public final class LocalBroadcastManagerMethodAutoProvider extends AbstractProvider<LocalBroadcastManager> {

  public static LocalBroadcastManager getLocalBroadcastManager(@Nullable InjectorLike injector) {
    
      synchronized (LocalBroadcastManagerMethodAutoProvider.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The current scope byte is saved before anything runs, so the outer finally can
            // restore it even if the SingletonScope lookup or the build throws.
            byte state = scopeSet.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              // The returned stack must be handed back to exitScope. The inner finally closes this
              // scope before the outer one restores the saved state, so the exits run in reverse
              // order of entry.
              InjectorThreadStack stack = scope.enterScope();
              try {
                instance = fromContext(injector.getInjector());
              } finally {
                scope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(state);
            }
          }
        }
      }
    
    return instance;
  }
  
  private static LocalBroadcastManager fromContext(InjectorLike injector) {
    return AndroidModule.provideLocalBroadcastManager(injector.getInstance(Context.class));
  }
  
  public LocalBroadcastManager provideLocalBroadcastManager() {
    return AndroidModule.provideLocalBroadcastManager(getInstance(Context.class));
  }
  

  private static LocalBroadcastManager instance;

  public LocalBroadcastManagerMethodAutoProvider() {
  }


  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager();
  }

}
