/*
 * Expands a module's item list into one row part per item, each reusing the single item part
 * definition. For a module with three items, getChildren returns three parts, and the part for
 * index 1 feeds model.getItems().get(1) into the item part. The group is skipped entirely for an
 * empty item list. Instances are cached per Android Context through getInstance, which builds them
 * with the context scoped item part.
 */
package com.facebook.search.keyword.rows.sections.grammar;

import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinitions;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * A class that encapsulates the rendering part for a set of results belonging to a module.
 */
@ContextScoped
public class KeywordSearchModuleItemsGroupPartDefinition<T> implements
    GroupPartDefinition<KeywordSearchModuleModel<T>> {

  /**
   * One shared definition serves every index; the per-item parts differ only in which list
   * position they read.
   */
  private final KeywordSearchModuleItemPartDefinition<T> itemPartDefinition;

  @Override
  public final boolean isNeeded(KeywordSearchModuleModel<T> model) {
    // An empty item list means no children would be built, so the group reports itself as not
    // needed.
    return hasItems(model);
  }

  @Override
  public final ImmutableList<PartDefinition<KeywordSearchModuleModel<T>>> getChildren(
      KeywordSearchModuleModel<T> model) {
    // Children are rebuilt from the model on every call, so their count follows the current list
    // size.
    return buildParts(model);
  }

  @Inject
  public KeywordSearchModuleItemsGroupPartDefinition(
      KeywordSearchModuleItemPartDefinition<T> itemPartDefinition) {
    this.itemPartDefinition = itemPartDefinition;
  }

  private ImmutableList<PartDefinition<KeywordSearchModuleModel<T>>> buildParts(
      KeywordSearchModuleModel<T> model) {
    ImmutableList.Builder<PartDefinition<KeywordSearchModuleModel<T>>>
        partDefinitions = new ImmutableList.Builder<PartDefinition<KeywordSearchModuleModel<T>>>();
    // Adds parts for indexes 0 through size - 1 in list order; only the index is captured, not the
    // item itself.
    for (int i = 0; i < model.getItems().size(); i++) {
      partDefinitions.add(createItemPart(i));
    }

    return partDefinitions.build();
  }

  private static boolean hasItems(KeywordSearchModuleModel<?> model) {
    return !model.getItems().isEmpty();
  }

  /**
   * Creates a new part for the item at the given index by wrapping the item part definition and
   * binding it with the item model.
   */
  private SinglePartDefinition<KeywordSearchModuleModel<T>, ContentViewWithButton>
      createItemPart(final int index) {
    // The wrapper maps the module model to the item at index through readInput below; get throws
    // IndexOutOfBoundsException if the list is shorter than index + 1 when readInput runs.
    return
        SinglePartDefinitions.mapInput(
            itemPartDefinition,
            new SinglePartDefinitions.ReadInputFromModel<KeywordSearchModuleModel<T>, Object>() {
              @Override
              public Object readInput(KeywordSearchModuleModel<T> model) {
                return model.getItems().get(index);
              }
            });
  }

  private static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition
  create(InjectorLike injector) {
        com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition
            itemPartDefinition;
        // Fetches the context scoped item part using the injector that getInstance passes in from
        // the entered context scope.
        itemPartDefinition = com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition
            .getInstance(injector);
        return new com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition(
                itemPartDefinition);
    }

  private static volatile java.lang.Object scopeKey;

  private static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition
  instance;

  public static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition
  getInstance(final com.facebook.inject.InjectorLike injector) {
        // Double-checked locking creates the cache key and lock object once for all contexts.
        if (scopeKey == null) {
            synchronized (com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition.class) {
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
            // Provisioning outside a Context fails, because the cached instance is stored per
            // Context.
            if (context == null) {
                throw new com.facebook.inject.ProvisioningException(
                            "Called context scoped provider outside of context scope");
            }
            com.facebook.inject.ContextScope contextScope;
            contextScope = injector.getInstance(com.facebook.inject.ContextScope.class);
            com.facebook.common.propertybag.PropertyBag propertyBag;
            propertyBag = com.facebook.inject.ContextScope.getPropertyBag(context);
            synchronized (scopeKey) {
                com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition holder;
                // Reads this Context's cached instance from its property bag, or the shared static
                // instance if the Context has no bag.
                if (propertyBag != null) {
                    holder = (com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemsGroupPartDefinition
                        ) propertyBag.getProperty(scopeKey);
                } else {
                    holder = instance;
                }
                if (holder == null) {
                    com.facebook.inject.InjectorThreadStack injectorThreadStack;
                    injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // Entering the context scope during create lets the item part resolve for the
                    // same Context; the finally block exits it even when create throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        holder = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        com.facebook.inject.ContextScope.exitScope(injectorThreadStack);
                    }
                    // Caches the new instance in the same place it was looked up.
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, holder);
                    } else {
                        instance = holder;
                    }
                }
                return holder;
            }
        } finally {
            // Restores the previous scope flags however the method exits.
            scopes.exitScope(oldScopes);
        }
    }
}
