/*
 * Plugs find-pages feed units into the feed: it adds the find-pages row type and registers a lazy
 * root part that wraps the find-pages part definition in a group. getInstance hands out one
 * declaration per Android context, creating it inside that context's scope, and the part
 * definition is only resolved when the registered lazy is first asked for it.
 */
package com.facebook.feedplugins.findpages;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.rows.RootPartRegistrationController;
import com.facebook.feed.rows.RootPartsDeclaration;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.GroupPartDefinitions;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.graphql.model.GraphQLFindPagesFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class FindPagesDeclaration implements FeedRowSupportDeclaration, RootPartsDeclaration {

  /**
   * Used only when the current context has no property bag.
   */
  private static FindPagesDeclaration instance;
  /**
   * Created once with double-checked locking; it is both the property-bag key and the lock for
   * creating an instance.
   */
  private static volatile Object scopeKey;
  /**
   * Held lazily so the part definition is built only when the root part is requested.
   */
  final Lazy<FindPagesPartDefinition> partDefinitionLazy;

  @Override
  public final void registerRowTypes(ListItemRowController listItemRowController) {
    listItemRowController.addRowType(FindPagesPartDefinition.rowType);
  }

  @Inject
  @SuppressWarnings("unchecked")
  public FindPagesDeclaration(
      Lazy<FindPagesPartDefinition> partDefinitionLazy) {
    this.partDefinitionLazy = partDefinitionLazy;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void registerRootParts(RootPartRegistrationController registrationController) {
    // Every get call wraps the part definition in a new group.
    registrationController.register(GraphQLFindPagesFeedUnit.class,
        new Lazy<GroupPartDefinition<GraphQLFindPagesFeedUnit>>() {

          @Override
          public GroupPartDefinition<GraphQLFindPagesFeedUnit> get() {
            return createPartDefinition();
          }

          private GroupPartDefinition<GraphQLFindPagesFeedUnit> createPartDefinition() {
            // The raw cast lets the group built from one part be returned as a group of find-pages
            // units.
            return (GroupPartDefinition) GroupPartDefinitions.of(partDefinitionLazy.get());
          }
        });
  }

  public static FindPagesDeclaration getInstance(InjectorLike injector) {
    // The volatile check avoids locking once the key exists; the inner check stops two threads
    // from each making a key.
    if (scopeKey == null) {
      synchronized (FindPagesDeclaration.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope bits are kept and restored in the finally block whatever happens.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    FindPagesDeclaration declaration;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context-scoped instance cannot be made without a context, so the call fails here.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      // One instance per context, kept in the context's property bag when it has one.
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation share one lock, so concurrent callers for the same context get the
      // same instance.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          declaration = (FindPagesDeclaration) propertyBag.getProperty(scopeKey);
        } else {
          declaration = instance;
        }
        if (declaration == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are built with this context as the current scope and the scope is left
          // even if creation throws.
          contextScope.enterScope(context, threadStack);
          try {
            declaration = newInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, declaration);
          } else {
            instance = declaration;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return declaration;
  }

  /**
   * Takes the part definition as a lazy rather than building it now.
   */
  private static FindPagesDeclaration newInstance(InjectorLike injector) {
    return new FindPagesDeclaration(
        (Lazy) FindPagesPartDefinition.getLazyInstance(injector));
  }
}
