/*
 * Registers HoursPickerFragment with the fragment-factory system. The initializer is a lazily
 * created, process-wide singleton. It returns one factory that maps
 * FragmentConstants.hoursPickerFragmentType to HoursPickerFragment.newInstance(intent).
 * getInstance builds the singleton inside singleton scope and leaves both scopes in reverse order,
 * even if creation throws.
 */
package com.facebook.crowdsourcing.picker.hours;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers the factory that builds HoursPickerFragment for
 * FragmentConstants.hoursPickerFragmentType.
 */
@Singleton
public class HoursPickerFragmentFactoryInitializer implements IFragmentFactoryInitializer {

  /**
   * Volatile so the unlocked first null check in getInstance cannot see a partly built object
   * under double-checked locking.
   */
  private static volatile HoursPickerFragmentFactoryInitializer INSTANCE;

  @Inject
  public HoursPickerFragmentFactoryInitializer() {}

  @Override
  public ImmutableList<? extends IFragmentFactory> getFragmentFactories() {
    // Builds a new list and factory on each call; the factory keeps no state, so the copies behave
    // the same.
    return ImmutableList.of(new HoursPickerFragmentFactory());
  }

  public static HoursPickerFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (HoursPickerFragmentFactoryInitializer.class) {
        if (INSTANCE == null) {
          // A null injector leaves INSTANCE unset and returns null. A later call with an injector
          // can still create it.
          if (injector != null) {
            ScopeSet scopes = ScopeSet.get();
            // The previous scope byte is kept so the finally block can restore it after creation.
            byte prevScopes = scopes.enterSingletonScope();

            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                INSTANCE = HoursPickerFragmentFactoryInitializer.createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            }
            finally {
              scopes.exitScope(prevScopes);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static HoursPickerFragmentFactoryInitializer createInstance() {
    return new HoursPickerFragmentFactoryInitializer();
  }

  /**
   * The factory keeps no state; each createFragment call makes a new fragment from the given
   * intent.
   */
  private static final class HoursPickerFragmentFactory implements IFragmentFactory {

    @Override
    public int getFragmentType() {
      return FragmentConstants.hoursPickerFragmentType;
    }

    @Override
    public Fragment createFragment(Intent intent) {
      return HoursPickerFragment.newInstance(intent);
    }
  }
}
