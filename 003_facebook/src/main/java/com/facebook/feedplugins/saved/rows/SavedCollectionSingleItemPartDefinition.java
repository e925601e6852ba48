/*
 * Renders a saved-collection feed unit as a single item row, used only when the unit's item list
 * holds exactly one entry. The row framework asks isNeeded first and then getBinder. The binder
 * combines two binders: a page-item binder for the first item view model, made by
 * SavedCollectionPageItemBinderFactory, and a background position binder for a middle row.
 * getInstance hands out one definition per context. It caches that definition in the context's
 * property bag under a lazily made key, or in a static field when the context has no bag.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Binds a {@link SavedCollectionItemView} with the single view model of a collection
 * using {@link SavedCollectionPageItemBinderFactory}.
 */
@ContextScoped
public class SavedCollectionSingleItemPartDefinition
    implements SinglePartDefinition<GraphQLSavedCollectionFeedUnit, SavedCollectionItemView> {

  /**
   * Fallback cache, used only when the current context has no property bag; every such context
   * then shares this one definition.
   */
  private static SavedCollectionSingleItemPartDefinition instance;
  /**
   * Identity key for this definition's property bag entry. It is created once and marked volatile
   * so the unlocked null check in getInstance sees a key written by another thread.
   */
  private static volatile Object scopeKey;

  private final SavedCollectionPageItemBinderFactory pageItemBinderFactory;
  private final BackgroundStyler backgroundStyler;

  private static SavedCollectionSingleItemPartDefinition createInstance(InjectorLike injector) {
    return new SavedCollectionSingleItemPartDefinition(
        SavedCollectionPageItemBinderFactory.getInstance(injector),
        (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
  }

  @Inject
  public SavedCollectionSingleItemPartDefinition(
      SavedCollectionPageItemBinderFactory pageItemBinderFactory,
      BackgroundStyler backgroundStyler) {
    this.pageItemBinderFactory = pageItemBinderFactory;
    this.backgroundStyler = backgroundStyler;
  }

  @Override
  public final FeedRowType getRowType() {
    return SavedCollectionItemView.ROW_TYPE;
  }

  /**
   * Returns one instance per context; without a property bag for the context a
   * single static instance is shared.
   */
  public static SavedCollectionSingleItemPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the key: the outer check skips the lock once the key exists, and
    // the inner check stops two racing threads from each making a different key.
    if (scopeKey == null) {
      synchronized (SavedCollectionSingleItemPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters the scope used for the lookup. The finally block restores the previous scopes even
    // when the missing-context check throws, so a failed call does not leave the thread in this
    // scope.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SavedCollectionSingleItemPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding the key's lock makes read, create and store one step, so two threads in the same
      // context cannot each create and store their own definition.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          definition = (SavedCollectionSingleItemPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          definition = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  @Override
  public final boolean isNeeded(GraphQLSavedCollectionFeedUnit model) {
    return hasSingleItem(model);
  }

  private static boolean hasSingleItem(GraphQLSavedCollectionFeedUnit model) {
    // Example: a list of one item gives true. A list of zero or two items gives false, so this row
    // is skipped for that unit.
    return model.getItemsList().size() == 1;
  }

  @Override
  public final Binder<SavedCollectionItemView> getBinder(GraphQLSavedCollectionFeedUnit model) {
    return createBinder(model);
  }

  private Binder<SavedCollectionItemView> createBinder(GraphQLSavedCollectionFeedUnit model) {
    // get(0) relies on isNeeded having seen one entry in getItemsList, so getItemViewModels
    // must hold at least as many entries. true asks for full width, since this item is shown
    // alone.
    return Binders.compose(
        pageItemBinderFactory.createBinder(
            model.getItemViewModels().get(0), true),
        backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, PaddingStyle.DEFAULT));
  }
}
