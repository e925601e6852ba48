/*
 * Lets the app build the storefront fragment from an intent. The initializer hands out a list
 * holding one factory, and that factory reads the "page_id" long extra and passes it to
 * StorefrontFragment.newInstance. The initializer itself is a lazily created singleton reached
 * through getInstance.
 */
package com.facebook.commerce.storefront.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StorefrontFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static volatile StorefrontFragmentFactoryInitializer sInstance = null;

  /**
   * Double-checked locking on the volatile field creates the instance once, inside the singleton
   * scope, and the finally blocks restore the previous scope. With a null injector and no instance
   * yet, it returns null.
   */
  public static StorefrontFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (StorefrontFragmentFactoryInitializer.class) {
        if (sInstance == null && injector != null) {
          ScopeSet $scopeSet = ScopeSet.get();
          byte $parentScope = $scopeSet.getScope();
          try {
            SingletonScope $singletonScope
              = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $ignore = $singletonScope.enterScope();
            try {
              injector.getApplicationInjector();
              sInstance = createInstance();
            } finally {
              SingletonScope.exitScope($ignore);
            }
          } finally {
            $scopeSet.exitScope($parentScope);
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public StorefrontFragmentFactoryInitializer() {}

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Each call returns a new list holding a new factory.
    return ImmutableList.of(new StorefrontFragmentFactory());
  }

  private static StorefrontFragmentFactoryInitializer createInstance() {
    return new StorefrontFragmentFactoryInitializer();
  }

  private static class StorefrontFragmentFactory implements IFragmentFactory {
    @Override
    public Fragment createFragment(Intent intent) {
      // An intent without the extra gives -1, which StorefrontFragment.onCreate rejects.
      long pageId = Long.valueOf(intent.getLongExtra(
          "page_id", /* defaultValue */ -1L));
      return StorefrontFragment.newInstance(pageId);
    }

    /**
     * Tells which fragment type this factory builds, using the value from the shared fragment
     * constants.
     */
    public int getFragmentType() {
      return FragmentConstants.storefrontFragmentType;
    }
  }
}
