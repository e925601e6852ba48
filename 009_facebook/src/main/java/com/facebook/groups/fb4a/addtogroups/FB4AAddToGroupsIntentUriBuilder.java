/*
 * Maps the add-to-groups link pattern to the fragment chrome activity and the add-to-groups
 * fragment type. The profile id placeholder in the pattern uses the same key as the extra set by
 * FB4AAddToGroupsIntentBuilder. getInstance creates one shared instance lazily inside the
 * injector's singleton scope and restores the saved scope on every path.
 */
package com.facebook.groups.fb4a.addtogroups;

import android.os.Bundle;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FB4AAddToGroupsIntentUriBuilder extends UriIntentBuilder
{
  private static volatile FB4AAddToGroupsIntentUriBuilder instance;

  private static FB4AAddToGroupsIntentUriBuilder createInstance()
  {
    return new FB4AAddToGroupsIntentUriBuilder();
  }

  @Inject
  public FB4AAddToGroupsIntentUriBuilder()
  {
    // Stays empty; no extra arguments are added to the registered route.
    Bundle bundle = new Bundle();
    // The placeholder name is inserted into the braces, so the value matched there arrives under
    // "com.facebook.katana.profile.id".
    registerUri(StringLocaleUtil.format(FBLinks.build("groups/addtogroups/{%s}"), new Object[] { "com.facebook.katana.profile.id" }), FragmentChromeActivity.class, FragmentConstants.addToGroupsFragmentType, bundle);
  }

  public static FB4AAddToGroupsIntentUriBuilder getInstance(@Nullable InjectorLike like)
  {
    try {
      if (instance == null) {
        synchronized (FB4AAddToGroupsIntentUriBuilder.class) {
          // With a null injector and no instance yet, nothing is built and null is returned.
          if (instance == null && like != null) {
            ScopeSet set = ScopeSet.get();
            byte savedScope = set.getScope();
            Throwable e;
            InjectorThreadStack stack;
            try {
              stack = like.getInstance(SingletonScope.class).enterScope();
            } catch (Throwable e1) {
              e = e1;
              set.exitScope(savedScope);
              throw e;
            }
            try {
              // The returned injector is unused because the constructor takes no dependencies.
              like.getApplicationInjector();
              instance = createInstance();
            } catch (Throwable e1) {
              try {
                SingletonScope.exitScope(stack);
                throw e1;
              } catch (Throwable e2) {
                e = e2;
                set.exitScope(savedScope);
                throw e;
              }
            }
            try {
              SingletonScope.exitScope(stack);
            } catch (Throwable e1) {
              e = e1;
              set.exitScope(savedScope);
              throw e;
            }
            set.exitScope(savedScope);
          }
        }
      }
      return instance;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  protected final boolean isEnabled()
  {
    // Always true, so this class never switches the registered route off.
    return true;
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Erasure makes this cast unchecked, which lets checked throwables pass out of getInstance
    // without being declared.
    throw (T) thrown;
  }
}
