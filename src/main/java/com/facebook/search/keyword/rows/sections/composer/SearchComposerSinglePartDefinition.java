/*
 * Supplies a composer module's single row: it is always needed, binds nothing, and its row type
 * builds a CustomLinearLayout holding the composer module layout. getInstance keeps one definition
 * per Android context. When the context has a property bag, the definition is stored there under a
 * shared key; otherwise it falls back to one static instance. The instance is created under a lock
 * on that key, inside the context scope.
 */
package com.facebook.search.keyword.rows.sections.composer;

import android.content.Context;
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
import com.facebook.search.keyword.model.SearchComposerModule;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Inject;

/**
 * The one row of a keyword search composer module: the composer prompt (camera, the viewer's
 * picture and the prompt text). The module carries no fields of its own to bind.
 */
@ContextScoped
public class SearchComposerSinglePartDefinition
    implements SinglePartDefinition<SearchComposerModule, View> {
  /**
   * Fallback used only when the context has no property bag, so all such contexts share this one
   * definition.
   */
  private static SearchComposerSinglePartDefinition instance;
  /**
   * Key for the property bag entry and also the lock guarding creation; created lazily with
   * double-checked locking, and volatile so other threads see it once it is set.
   */
  private static volatile Object propertyBagKey;

  /**
   * Shared by every instance, so getRowType returns the same row type object each time.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public final View createView(ViewGroup parent) {
      CustomLinearLayout view = new CustomLinearLayout(parent.getContext());
      view.setContentView(R.layout.news_composer_module);
      return view;
    }
  };

  @Inject
  public SearchComposerSinglePartDefinition() {
  }

  @Override
  public final boolean isNeeded(SearchComposerModule module) {
    // Every composer module gets its row; the module has no fields that could make it unnecessary.
    return true;
  }

  public final FeedRowType getRowType() {
    return rowType;
  }

  public final Binder<View> getBinder(SearchComposerModule module) {
    // The layout shows fixed content, so there is nothing to set on bind or clear on unbind.
    return Binders.noOp();
  }

  public static SearchComposerSinglePartDefinition getInstance(InjectorLike injector) {
    if (propertyBagKey == null) {
      synchronized (SearchComposerSinglePartDefinition.class) {
        if (propertyBagKey == null) {
          propertyBagKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is restored in the finally block, so nested provisioning unwinds
    // correctly even when an exception is thrown.
    byte previousScope = scopeSet.enterScope((byte) 8);
    SearchComposerSinglePartDefinition definition;
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped definition has nowhere to be kept without a context, so provisioning
      // fails here.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the key's lock across lookup and creation keeps two threads from each building a
      // definition for the same context.
      synchronized (propertyBagKey) {
        if (propertyBag != null) {
          definition = (SearchComposerSinglePartDefinition) propertyBag.getProperty(propertyBagKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Construction runs inside this context's scope, which is left in the finally block even
          // if the constructor throws.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            definition = new SearchComposerSinglePartDefinition();
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          // Stored per context, so later calls with the same context's bag return this same
          // definition.
          if (propertyBag != null) {
            propertyBag.setProperty(propertyBagKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }
}
