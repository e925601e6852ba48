/*
 * Groups the header and body rows shown as search tips when a search finds nothing, and provides
 * one instance per Android context through the injector. The constructor builds both child parts
 * once, with the header part listed first and both sharing the same background styler, and
 * getChildren returns that same list for every model. getInstance caches the instance in the
 * context's property bag, keyed by a lazily created lock object, or in a static field when the
 * context has no bag. It builds the instance through create with the context scope entered.
 */
package com.facebook.search.results.rows.sections.noresults;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsResultsNoUnit;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsTipsGroupPartDefinition implements GroupPartDefinition<SearchResultsResultsNoUnit> {
  private static SearchResultsTipsGroupPartDefinition instance;
  /**
   * Serves as both the property-bag key and the lock around lookup and creation; the
   * double-checked block creates it at most once, and volatile lets other threads see the assigned
   * object.
   */
  private static volatile Object installer;
  private ImmutableList<PartDefinition<SearchResultsResultsNoUnit>> parts;

  public final ImmutableList<PartDefinition<SearchResultsResultsNoUnit>> getChildren(final SearchResultsResultsNoUnit prop)
    { return getParts(); } @Override public final boolean isNeeded(final SearchResultsResultsNoUnit prop) { return true; }  @Inject
  public SearchResultsTipsGroupPartDefinition(final BackgroundStyler backgroundStyler) {
    this.parts = ImmutableList.of(
      new SearchResultsTipsGroupPartDefinition$HeaderPartDefinition(backgroundStyler),
      new SearchResultsTipsGroupPartDefinition$ContentPartDefinition(backgroundStyler)
    );
  }

  public static SearchResultsTipsGroupPartDefinition getInstance(final InjectorLike injector) {
    if (installer == null) {
      synchronized (SearchResultsTipsGroupPartDefinition.class) {
        if (installer == null) {
          installer = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope state is kept so the finally block can restore it even when provisioning
    // throws.
    final byte SCOPE_STATE_TMP = scopeSet.enterScope((byte) 8);
    SearchResultsTipsGroupPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // A context must be on the injector's thread stack; without one there is no bag or scope to
      // provision into.
      if (context == null) throw new ProvisioningException("Called context scoped provider outside of context scope");
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the lock across both lookup and creation means two threads asking for the same bag
      // get the same instance.
      synchronized (installer) {
        // Without a property bag the instance is kept in the static field.
        if (propertyBag != null) {
          definition = (SearchResultsTipsGroupPartDefinition) propertyBag.getProperty(installer);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // create runs with this context's scope entered so its dependencies resolve against it;
          // exitScope in finally pops the scope even if creation throws.
          contextScope.enterScope(context, stack);
          try {
            definition = SearchResultsTipsGroupPartDefinition.create(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(installer, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(SCOPE_STATE_TMP);
    }
    return definition;
  }
  private ImmutableList<PartDefinition<SearchResultsResultsNoUnit>> getParts() { return parts; }
  private static SearchResultsTipsGroupPartDefinition create(final InjectorLike injector) {
    return new SearchResultsTipsGroupPartDefinition(
      (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector)
    );
  }
}
