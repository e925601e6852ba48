/*
 * Builds the intent that opens the add-to-groups fragment for a profile. It targets the component
 * the provider gives, names the fragment type, and passes the profile id as a string extra.
 * getInstance creates one shared instance lazily inside the injector's singleton scope, and
 * restores the saved scope on success and on every failure path. rethrowUnchecked lets checked
 * throwables pass through without being declared.
 */
package com.facebook.groups.fb4a.addtogroups;

import android.content.ComponentName;
import android.content.Intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class FB4AAddToGroupsIntentBuilder
{
  private static volatile FB4AAddToGroupsIntentBuilder instance;
  /**
   * Read again on each buildIntent call, not once at construction.
   */
  private final Provider<ComponentName> componentNameProvider;

  private static FB4AAddToGroupsIntentBuilder createInstance(InjectorLike like)
  {
    return new FB4AAddToGroupsIntentBuilder(ComponentName_FragmentChromeActivityMethodAutoProvider.getProvider(like));
  }

  @Inject
  public FB4AAddToGroupsIntentBuilder(@FragmentChromeActivity Provider<ComponentName> componentNameProvider)
  {
    this.componentNameProvider = componentNameProvider;
  }

  public final Intent buildIntent(long profileId)
  {
    // The component comes from the provider and the fragment type from a shared constant, so the
    // receiving activity can pick which fragment to show.
    Intent intent = new Intent().setComponent(this.componentNameProvider.get());
    intent.putExtra("target_fragment", FragmentConstants.addToGroupsFragmentType);
    // Stored as a string, for example 42 becomes "42", under the same key as the placeholder in
    // FB4AAddToGroupsIntentUriBuilder.
    intent.putExtra("com.facebook.katana.profile.id", Long.toString(profileId));
    return intent;
  }

  public static FB4AAddToGroupsIntentBuilder getInstance(@Nullable InjectorLike like)
  {
    try {
      if (instance == null) {
        synchronized (FB4AAddToGroupsIntentBuilder.class) {
          // If the injector is null and no instance exists yet, null is returned.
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
              // Dependencies come from the application injector, not from the one passed in.
              instance = createInstance(like.getApplicationInjector());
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
            // Only reached on success, after leaving the singleton scope; each failure path
            // restores the scope itself before rethrowing.
            set.exitScope(savedScope);
          }
        }
      }
      return instance;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public static Lazy<FB4AAddToGroupsIntentBuilder> getLazy(InjectorLike like)
  {
    return new Provider_FB4AAddToGroupsIntentBuilder__com_facebook_groups_fb4a_addtogroups_FB4AAddToGroupsIntentBuilder__INJECTED_BY_TemplateInjector(like);
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Erasure makes this cast unchecked, so the original throwable leaves as is. The method never
    // returns normally.
    throw (T) thrown;
  }
}
