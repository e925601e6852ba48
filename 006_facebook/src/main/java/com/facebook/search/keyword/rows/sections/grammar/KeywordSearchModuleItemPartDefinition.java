/*
 * Renders one module item as a ContentViewWithButton row. getBinder pairs the type-specific binder
 * from the item binder factory with a background binder that styles the row as a middle position
 * with 6 units of top and bottom padding, and the shared rowType supplies the view. isNeeded
 * accepts every item, so whether a row appears is decided by the enclosing group. Instances are
 * cached per Android Context through getInstance, in the same way as the other context scoped
 * parts.
 */
package com.facebook.search.keyword.rows.sections.grammar;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * A part definition that renders a single item within a result set.
 */
@ContextScoped
public class KeywordSearchModuleItemPartDefinition<T>
    implements SinglePartDefinition<T, ContentViewWithButton> {


 private final BackgroundStyler backgroundStyler;
 private final KeywordSearchModuleItemBinderFactory binderFactory;
 /**
  * Static and shared by all instances, so every item row uses the same row type and view factory.
  */
 public static FeedRowType rowType = new FeedRowType() {
   @Override
   public View createView(ViewGroup parent) {
     return new ContentViewWithButton(parent.getContext());
   }
 };
 /**
  * Padding shared by every item row: 6 at the top and 6 at the bottom, with no other sides set
  * here.
  */
 private static final PaddingStyle padding =
     PaddingStyle.Builder.create().setTopPadding(6.0F).setBottomPadding(6.0F).build();

  @Inject
  public KeywordSearchModuleItemPartDefinition(
      KeywordSearchModuleItemBinderFactory binderFactory,
      BackgroundStyler backgroundStyler) {
    this.binderFactory = binderFactory;
    this.backgroundStyler = backgroundStyler;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Binder<ContentViewWithButton> getBinder(T item) {
    // The raw cast lets the position binder be used as a ContentViewWithButton binder; the
    // unchecked warning is suppressed for it.
    Binder<ContentViewWithButton> backgroundBinder =
        (Binder) backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, padding);
    // binderFor throws IllegalArgumentException for any item whose class is not exactly
    // GraphQLUser, so only user items can be bound by this part.
    return Binders.compose(binderFactory.binderFor(item), backgroundBinder);
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final boolean isNeeded(T item) {
    // Always true; empty modules are filtered out by the group parts before any item part is
    // asked.
    return true;
  }

  private static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition
  create(InjectorLike injector) {
        com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemBinderFactory
            binderFactory;
        binderFactory = com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemBinderFactory
            .getInstance(injector);
        com.facebook.feed.rows.styling.BackgroundStyler backgroundStyler;
        // The default background styler is fetched and cast to the BackgroundStyler interface this
        // part depends on.
        backgroundStyler = (com.facebook.feed.rows.styling.BackgroundStyler
            )com.facebook.feed.rows.styling.DefaultBackgroundStyler.getInstance(injector);
        return new com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition(
                binderFactory, backgroundStyler);
    }

  private static volatile java.lang.Object scopeKey;

  private static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition
  instance;

  public static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition
  getInstance(final com.facebook.inject.InjectorLike injector) {
        // Creates the lock and cache key once, using double-checked locking on a volatile field.
        if (scopeKey == null) {
            synchronized (com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition.class) {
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
            // Fails fast when no Context is on the injector's thread stack, since the cache below
            // is keyed per Context.
            if (context == null) {
                throw new com.facebook.inject.ProvisioningException(
                            "Called context scoped provider outside of context scope");
            }
            com.facebook.inject.ContextScope contextScope;
            contextScope = injector.getInstance(com.facebook.inject.ContextScope.class);
            com.facebook.common.propertybag.PropertyBag propertyBag;
            propertyBag = com.facebook.inject.ContextScope.getPropertyBag(context);
            synchronized (scopeKey) {
                com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition holder;
                // Keeps one instance per Context's property bag under scopeKey; a Context without
                // a bag falls back to the one static instance.
                if (propertyBag != null) {
                    holder = (com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemPartDefinition
                        ) propertyBag.getProperty(scopeKey);
                } else {
                    holder = instance;
                }
                if (holder == null) {
                    com.facebook.inject.InjectorThreadStack injectorThreadStack;
                    injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // The context scope is entered only while building, so the factory and styler
                    // are resolved for this Context, and the finally block always leaves it.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        holder = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        com.facebook.inject.ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, holder);
                    } else {
                        instance = holder;
                    }
                }
                return holder;
            }
        } finally {
            // Restores the scope flags that were active before this call.
            scopes.exitScope(oldScopes);
        }
    }
}
