/*
 * Supplies the KeyguardManager that AndroidModule derives from a Context, with no cache, so each
 * call reaches AndroidModule again.
 */
package com.facebook.common.android;

import android.app.KeyguardManager;
import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from AndroidModule
 */
public final class KeyguardManagerMethodAutoProvider extends AbstractProvider<KeyguardManager> {

  /**
   * Static path for callers holding only an injector, which must be non-null.
   */
  public static KeyguardManager getKeyguardManager(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static KeyguardManager fromContext(InjectorLike injector) {
    return AndroidModule.provideKeyguardManager(injector.getInstance(Context.class));
  }
  
  /**
   * Resolves Context through this provider's inherited getInstance rather than a passed injector;
   * get delegates here.
   */
  public KeyguardManager provideKeyguardManager() {
    return AndroidModule.provideKeyguardManager(getInstance(Context.class));
  }
  


  public KeyguardManagerMethodAutoProvider() {
  }


  @Override
  public KeyguardManager get() {
    return provideKeyguardManager();
  }

}
