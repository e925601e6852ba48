/*
 * Supplies the row shown when a search has no friend posts. Every unit is accepted, and views come
 * from rowType. The binder composes a background binder that adds vertical padding with a text
 * binder that uses the context field to format its message. getInstance keeps one instance per
 * context, stored in that context's property bag under a lazily created static key, or in a static
 * field when the context has no bag. createInstance builds the instance from the injector's
 * Context and the default background styler.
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
import com.facebook.search.results.rows.model.SearchResultsNoFeedPostsUnit;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNoFriendPostsPartDefinition
    implements SinglePartDefinition<SearchResultsNoFeedPostsUnit, BetterTextView> {
  public static final FeedRowType rowType = new SearchResultsNoFriendPostsPartDefinition$1();

  /**
   * Used only for contexts with no property bag, so all of those contexts share one instance.
   */
  private static SearchResultsNoFriendPostsPartDefinition unscopedInstance;
  /**
   * Volatile so a key published by one thread is seen by the others; it is created once under the
   * class lock.
   */
  private static volatile Object scopeKey;

  /**
   * Package-private for the text binder, which loads its message string through this context's
   * resources.
   */
  final Context context;
  private final BackgroundStyler backgroundStyler;

  @Inject
  public SearchResultsNoFriendPostsPartDefinition(
      Context context,
      BackgroundStyler backgroundStyler) {
    this.context = context;
    this.backgroundStyler = backgroundStyler;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  public final Binder<BetterTextView> getBinder(SearchResultsNoFeedPostsUnit unit) {
    return createBinder(unit);
  }

  @Override
  public final boolean isNeeded(SearchResultsNoFeedPostsUnit unit) {
    return true;
  }

  // Returns the instance bound to the current context, creating it on first use.
  public static SearchResultsNoFriendPostsPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsNoFriendPostsPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    SearchResultsNoFriendPostsPartDefinition retValue;

    ScopeSet scopeSet = ScopeSet.get();
    // The value returned by enterScope goes back to exitScope in the outer finally, which restores
    // the scope set even if creation throws.
    byte scopeTypes = scopeSet.enterScope((byte) 8);
    try {
      Context scopeAwareContext = injector.getInjector().getContext();
      if (scopeAwareContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(scopeAwareContext);

      // Holding the shared key's lock across lookup and creation stops a second thread from
      // creating another instance for the same context.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          retValue = (SearchResultsNoFriendPostsPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          retValue = unscopedInstance;
        }

        if (retValue == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();

          // Dependencies are resolved from the injector that is current inside the entered context
          // scope; the inner finally always leaves that scope.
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

  private static SearchResultsNoFriendPostsPartDefinition createInstance(InjectorLike injector) {
    return new SearchResultsNoFriendPostsPartDefinition(
        injector.getInstance(Context.class),
        DefaultBackgroundStyler.getInstance(injector));
  }

  private Binder<BetterTextView> createBinder(final SearchResultsNoFeedPostsUnit unit) {
    // The background binder runs first, with 4 top and 4 bottom padding on the default style, then
    // the text binder. The padding style is rebuilt on each call.
    return Binders.compose(backgroundStyler.createBackgroundBinder(unit,
            PaddingStyle.Builder.create().setTopPadding(4f).setBottomPadding(4f).build()),
        new SearchResultsNoFriendPostsPartDefinition$2(this, unit));
  }
}
