/*
 * Wraps a keyword search module in a fixed sequence of three child parts, the header, the per-item
 * group and the footer, all handed the same module model. The group takes part in rendering only
 * when the module has at least one item, so an empty module shows neither header nor footer.
 * Instances are context scoped: getInstance caches one per Android Context and builds it through
 * create, which pulls each child from its own getInstance under the injector of the entered scope.
 */
package com.facebook.search.keyword.rows.sections.grammar;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleFooterPartDefinition;
import com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleHeaderPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * A convenience part that groups together a module header, the content items in that module and
 * a footer.
 */
@ContextScoped
public class KeywordSearchModuleGroupPartDefinition<T> implements
    GroupPartDefinition<KeywordSearchModuleModel<T>> {

  /**
   * Built once in the constructor and never rebuilt, so every model gets the same three children
   * in header, items, footer order.
   */
  private ImmutableList<PartDefinition<KeywordSearchModuleModel<T>>> partDefinitions;

  @Override
  public final boolean isNeeded(KeywordSearchModuleModel<T> model) {
    // Returns false for an empty item list, which drops the header and footer along with the
    // items.
    return hasItems(model);
  }

  @Override
  public final ImmutableList<PartDefinition<KeywordSearchModuleModel<T>>> getChildren(
      KeywordSearchModuleModel<T> model) {
    // The model is ignored here; per-item expansion happens inside the items group child.
    return getPartDefinitions();
  }

  private static boolean hasItems(KeywordSearchModuleModel<?> model) {
    return !model.getItems().isEmpty();
  }

  @Inject
  public KeywordSearchModuleGroupPartDefinition(
      KeywordSearchModuleHeaderPartDefinition keywordSearchModuleHeaderPartDefinition,
      KeywordSearchModuleItemsGroupPartDefinition keywordSearchModuleItemsGroupPartDefinition,
      KeywordSearchModuleFooterPartDefinition keywordSearchModuleFooterPartDefinition) {
    partDefinitions =
        ImmutableList.<PartDefinition<KeywordSearchModuleModel<T>>>of(
            keywordSearchModuleHeaderPartDefinition,
            keywordSearchModuleItemsGroupPartDefinition,
            keywordSearchModuleFooterPartDefinition);
  }

  /**
   * Resolves the three children through their static getInstance methods, using the injector that
   * getInstance passes in from the entered context scope.
   */
  private static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition
  create(InjectorLike injector) {
        com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleHeaderPartDefinition
            headerPartDefinition;
        headerPartDefinition = com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleHeaderPartDefinition
            .getInstance(injector);
        com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition
            itemsGroupPartDefinition;
        itemsGroupPartDefinition = 
            com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition
            .getInstance(injector);
        com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleFooterPartDefinition
            footerPartDefinition;
        footerPartDefinition = 
            com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleFooterPartDefinition
            .getInstance(injector);
        return new com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition(
                headerPartDefinition, itemsGroupPartDefinition, footerPartDefinition);
    }

  private static volatile java.lang.Object scopeKey;

  private static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition
  instance;

  public static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition
  getInstance(final com.facebook.inject.InjectorLike injector) {
        // Lazily creates the lock and cache key once per class with double-checked locking; the
        // volatile field lets another thread see the finished object.
        if (scopeKey == null) {
            synchronized (com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new java.lang.Object();
                }
            }
        }
        com.facebook.inject.ScopeSet scopes;
        scopes = com.facebook.inject.ScopeSet.get();
        byte oldScopes;
        // 8 is the context scope flag
        oldScopes = scopes.enterScope((byte) 8);
        try {
            android.content.Context context;
            context = injector.getInjector().getInjectorThreadStack().getContext();
            // Lookup needs an Android Context on the injector's thread stack; without one there is
            // no per-context cache to use, so provisioning fails.
            if (context == null) {
                throw new com.facebook.inject.ProvisioningException(
                            "Called context scoped provider outside of context scope");
            }
            com.facebook.inject.ContextScope contextScope;
            contextScope = injector.getInstance(com.facebook.inject.ContextScope.class);
            com.facebook.common.propertybag.PropertyBag propertyBag;
            propertyBag = com.facebook.inject.ContextScope.getPropertyBag(context);
            synchronized (scopeKey) {
                com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition holder;
                // Each Context's property bag holds its own instance under scopeKey; when the
                // Context has no bag, the single static instance is shared instead.
                if (propertyBag != null) {
                    holder = (com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleGroupPartDefinition
                        ) propertyBag.getProperty(scopeKey);
                } else {
                    holder = instance;
                }
                if (holder == null) {
                    com.facebook.inject.InjectorThreadStack injectorThreadStack;
                    injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // Enters the context scope around create so the children it resolves see the
                    // same Context, and the finally block leaves the scope even if creation
                    // throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        holder = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        com.facebook.inject.ContextScope.exitScope(injectorThreadStack);
                    }
                    // Stores the new instance where it was looked up, so later calls for the same
                    // Context return it without rebuilding.
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, holder);
                    } else {
                        instance = holder;
                    }
                }
                return holder;
            }
        } finally {
            // Restores the scope flags saved before entry, whether the method returns or throws.
            scopes.exitScope(oldScopes);
        }
    }

  private ImmutableList<PartDefinition<KeywordSearchModuleModel<T>>> getPartDefinitions() {
    return partDefinitions;
  }
}
