/*
 * Supplies the typeahead divider row: its row type inflates the divider layout, every divider unit
 * is shown, and its binder does nothing, so the row never varies by unit. getInstance keeps one
 * definition per Android context, stored in that context's property bag under a private key
 * object, or in a static field when the context has no bag.
 */
package com.facebook.search.typeahead.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.suggestions.DividerTypeaheadUnit;

import javax.inject.Inject;

/**
 * A simple spec that renders a divider of the specified layout.
 */
@ContextScoped
public class SearchTypeaheadDividerPartDefinition implements SinglePartDefinition<DividerTypeaheadUnit, View> {
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      // With attachToRoot false, parent supplies the layout parameters but the inflated view comes
      // back unattached.
      return LayoutInflater.from(parent.getContext())
          .inflate(R.layout.typeahead_divider_row_view, parent, false);
    }
  };

  @Override
  public final boolean isNeeded(DividerTypeaheadUnit model) {
    return true;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Inject
  public SearchTypeaheadDividerPartDefinition() {
  }

  public static SearchTypeaheadDividerPartDefinition getInstance(InjectorLike injector) {
    // instanceKey is created lazily with double-checked locking on the class; because it is
    // volatile, every thread sees the same key object, which serves both as the lock and as the
    // property bag key.
    if (instanceKey == null) {
      synchronized (SearchTypeaheadDividerPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SearchTypeaheadDividerPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Context-scoped lookup needs a current context; without one the call fails with
      // ProvisioningException instead of creating a definition.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the key's lock across both lookup and creation means two threads asking for the
      // same context get one definition, not two.
      synchronized (instanceKey) {
        if (propertyBag != null) {
          definition = (SearchTypeaheadDividerPartDefinition) propertyBag.getProperty(instanceKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope, and the finally exits it even if construction
          // throws.
          contextScope.enterScope(context, threadStack);
          try {
            threadStack.getCurrentInjector();
            definition = createInstance();
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      // Restores the scope set saved when entering scope 8, whether the lookup succeeded or threw.
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  private static Binder<View> createBinder() {
    return Binders.noOp();
  }

  private static SearchTypeaheadDividerPartDefinition instance;

  // Lock and property bag key for the context scoped instance.
  private static volatile Object instanceKey;

  private static SearchTypeaheadDividerPartDefinition createInstance() {
    return new SearchTypeaheadDividerPartDefinition();
  }

  @Override
  public final Binder<View> getBinder(DividerTypeaheadUnit model) {
    return createBinder();
  }
}
