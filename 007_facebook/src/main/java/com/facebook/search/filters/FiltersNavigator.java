/*
 * Starts the value picker screen for a delegated filter, with or without typeahead, and asks for
 * its result under request code 2. One instance is kept per context. getInstance stores that
 * instance in the context's property bag, keyed by a shared lock object, or in a static fallback
 * when the context has no bag.
 */
package com.facebook.search.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.filters.customfiltervalue.CustomFilterValueListActivity;
import com.facebook.search.model.MainFilter;

import javax.inject.Inject;

/**
 * Navigation to appropriate views for a {@link MainFilter}.
 */
@ContextScoped
public class FiltersNavigator {
  private final Context context;
  private final SecureContextHelper secureContextHelper;

  @Inject
  public FiltersNavigator(
      Context context,
      SecureContextHelper secureContextHelper) {
    this.context = context;
    this.secureContextHelper = secureContextHelper;
  }

  /**
   * Given a {@link MainFilter}, opens up an activity to allow the
   * user to choose a value for the filter.
   */
  public final void openFilterValueList(Activity that, MainFilter filter) {
    startFilterValueList(that, filter, false);
  }

  /**
   * Given a {@link MainFilter}, opens up an activity to allow the
   * user to choose a value for the filter via a filter with typeahead.
   */
  public final void openFilterValueListWithTypeahead(
      Activity that,
      MainFilter filter) {
    startFilterValueList(that, filter, true);
  }

  private void startFilterValueList(
      Activity that,
      MainFilter filter,
      boolean withTypeahead) {
    // The intent carries the filter and the typeahead flag. The picker is started for result from
    // the given activity, not from the injected context, so the result returns to that activity.
    Intent intent = new Intent(context, CustomFilterValueListActivity.class);
    intent.putExtra("extra_main_filter", filter);
    intent.putExtra("extra_show_typeahead", withTypeahead);
    // FilterSetsActivity expects request code 2 in onActivityResult.
    secureContextHelper.startActivityForResult(intent, 2, that);
  }

  /**
   * Created once, lazily; it is both the monitor for creating instances and the key in each
   * property bag.
   */
  private static volatile Object lock;
  private static FiltersNavigator fallbackInstance;

  private static FiltersNavigator createFromInjector(InjectorLike injector) {
    return new FiltersNavigator(
        injector.getInstance(Context.class),
        DefaultSecureContextHelper.getInstance(injector));
  }

  public static FiltersNavigator getInstance(InjectorLike injector) {
    // Double-checked so that only one lock object is ever created.
    if (lock == null) {
      synchronized (FiltersNavigator.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeState = scopeSet.enterScope((byte) 8);
    FiltersNavigator instance;
    try {
      Context scopeContext = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // Without a current context there is no scope to hold the instance, so provisioning fails.
      if (scopeContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(scopeContext);
      synchronized (lock) {
        // Each context reuses the navigator in its own bag; contexts without a bag share the
        // single fallback instance.
        instance = bag != null ? (FiltersNavigator) bag.getProperty(lock) : fallbackInstance;
        if (instance == null) {
          InjectorThreadStack injectorThreadStack =
              injector.getScopeAwareInjector().getInjectorThreadStack();
          // Creation runs inside the context scope so the new instance gets that context's
          // dependencies; the scope is exited even if creation throws.
          scope.enterScope(scopeContext, injectorThreadStack);
          try {
            instance = createFromInjector(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (bag != null) {
            bag.setProperty(lock, instance);
          } else {
            fallbackInstance = instance;
          }
        }
      }
    } finally {
      // Restores the earlier scope state whatever happened above.
      scopeSet.exitScope(scopeState);
    }
    return instance;
  }
}
