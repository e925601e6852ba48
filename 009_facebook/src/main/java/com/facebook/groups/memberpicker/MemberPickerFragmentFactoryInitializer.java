/*
 * Registers one fragment factory that turns an intent into a MemberPickerFragment carrying the
 * intent's extras, tagged with the group member picker fragment type. The initializer itself is an
 * application-wide singleton created lazily under the injector's singleton scope, and
 * getFragmentFactories hands out a one-element list.
 */
package com.facebook.groups.memberpicker;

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
public class MemberPickerFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static class GroupsMemberPickerFragmentFactory implements IFragmentFactory {
    @Override
    public final Fragment createFragment(Intent intent) {
      MemberPickerFragment fragment = new MemberPickerFragment();
      // The intent's extras, which are null if it has none, become the fragment's arguments as
      // they are.
      fragment.setArguments(intent.getExtras());
      return fragment;
    }

    public final int getFragmentType() {
      return FragmentConstants.groupMemberPickerFragmentType;
    }
  }

  private static volatile MemberPickerFragmentFactoryInitializer instance;

  private static MemberPickerFragmentFactoryInitializer createInstance() {
    return new MemberPickerFragmentFactoryInitializer();
  }

  @Inject
  public MemberPickerFragmentFactoryInitializer() {
  }

  public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // A new factory is created on each call; the factory class holds no state.
    return ImmutableList.of(new GroupsMemberPickerFragmentFactory());
  }

  public static MemberPickerFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MemberPickerFragmentFactoryInitializer.class) {
        if (instance == null) {
          // A null injector leaves instance unset, so the method returns null until some call
          // supplies one.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte scopeSetState = scopeSet.getScope();
            try {
              SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
              try {
                // Construction takes no dependencies, so the application injector's result is
                // discarded.
                injector.getApplicationInjector();
                instance = createInstance();
              } finally {
                // The scope exits sit in finally blocks so an exception leaves the thread's scope
                // state as it was.
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(scopeSetState);
            }
          }
        }
      }
    }
    return MemberPickerFragmentFactoryInitializer.instance;
  }
}
