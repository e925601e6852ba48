/*
 * Supplies the no-results message row for a search. isNeeded accepts a unit unless the unit asks
 * to hide the message. Views come from the row type in SearchResultsTextFeedRowType. The binder
 * composes the message text binder with a background binder that adds 6 units of bottom padding.
 * getInstance keeps one instance per context, in the context's property bag under a lazily created
 * static key or in a static field when the context has no bag. createInstance builds the instance
 * with the default background styler.
 */
package com.facebook.search.results.rows.sections.noresults;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsResultsNoUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNoResultsMessagePartDefinition
    implements SinglePartDefinition<SearchResultsResultsNoUnit, BetterTextView> {
  private final BackgroundStyler backgroundStyler;

  @Inject
  public SearchResultsNoResultsMessagePartDefinition(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }

  @Override
  public final FeedRowType getRowType() {
    return SearchResultsTextFeedRowType.ROW_TYPE;
  }

  public final Binder<BetterTextView> getBinder(SearchResultsResultsNoUnit object) {
    return createBinder(object);
  }

  @Override
  public final boolean isNeeded(SearchResultsResultsNoUnit object) {
    return shouldShowMessage(object);
  }

  /**
   * Serves all contexts that have no property bag.
   */
  private static SearchResultsNoResultsMessagePartDefinition unscopedInstance;
  /**
   * Created lazily under the class lock; volatile makes the key visible to other threads before
   * they lock on it.
   */
  private static volatile Object scopeKey;

  // Returns the instance bound to the current context, creating it on first use.
  public static SearchResultsNoResultsMessagePartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsNoResultsMessagePartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    SearchResultsNoResultsMessagePartDefinition retValue;

    ScopeSet scopeSet = ScopeSet.get();
    // The value enterScope returns is restored through exitScope in the finally below, even if
    // creation throws.
    byte scopeTypes = scopeSet.enterScope((byte) 8);
    try {
      Context scopeAwareContext = injector.getInjector().getContext();
      if (scopeAwareContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(scopeAwareContext);

      // Lookup and creation run under the shared key's lock, so one context never gets two
      // instances.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          retValue = (SearchResultsNoResultsMessagePartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          retValue = unscopedInstance;
        }

        if (retValue == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();

          // The styler is resolved inside the entered context scope from that scope's current
          // injector; the inner finally always leaves the scope.
          contextScope.enterScope(scopeAwareContext, injectorThreadStack);

          try {
            retValue = createInstance(injectorThreadStack.getCurrentInjector());

          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }

          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, retValue);
          } else {
            unscopedInstance = retValue;
          }
        }
      }
    } finally {
      scopeSet.exitScope(scopeTypes);
    }

    return retValue;
  }

  private static SearchResultsNoResultsMessagePartDefinition createInstance(InjectorLike injector) {

    return new SearchResultsNoResultsMessagePartDefinition(
        DefaultBackgroundStyler.getInstance(injector));
  }

  private Binder<BetterTextView> createBinder(final SearchResultsResultsNoUnit searchResultsUnit) {
    // The padding style is built anew on each call, and Binders.cast adapts the background
    // binder's type so it composes with the text binder.
    return Binders.compose(
        new SearchResultsNoResultsMessagePartDefinition$1(this, searchResultsUnit),
        Binders.cast(backgroundStyler.createBackgroundBinder(searchResultsUnit,
          PaddingStyle.Builder.create().setBottomPadding(6f).build())));
  }

  private static boolean shouldShowMessage(SearchResultsResultsNoUnit object) {
    // Example: when shouldHideMessage returns true this gives false, and no row is created for the
    // unit.
    return !object.shouldHideMessage();
  }
}
