/*
 * Renders a saved-collection feed unit as a horizontally paged row. getBinder combines two
 * binders: a pager binder and a background binder for a middle row, both using the same default
 * padding. The pager binder is built from a delegate over the unit's item view models and from a
 * page style made by PageStyleFactory. The delegate is given this definition, whose
 * package-visible fields hold the page-item binder factory and the viewport event listener.
 * getInstance caches one definition per context in the context's property bag, or in a static
 * field when the context has none.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.logging.FeedLoggingViewportEventListener;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.pager.PageStyleFactory;
import com.facebook.feed.rows.sections.pager.PagerBinder$Delegate;
import com.facebook.feed.rows.sections.pager.PagerBinderProvider;
import com.facebook.feed.rows.sections.pager.PagerRowType;
import com.facebook.feed.rows.sections.pager.RowViewPager;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.model.SavedCollectionFeedUnit;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclablepager.ViewType;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Part for a horizontal pager of the items of a saved collection.
 */
@ContextScoped
public class SavedCollectionPagerPartDefinition
    implements SinglePartDefinition<SavedCollectionFeedUnit, RowViewPager> {

  /**
   * Fallback cache, used only when the current context has no property bag.
   */
  private static SavedCollectionPagerPartDefinition instance;
  private static volatile Object scopeKey;

  /**
   * Public and static, so one view type object serves every instance and any caller outside this
   * class.
   */
  public static final ViewType<SavedCollectionItemView> savedItemViewType =
      new SavedCollectionPagerPartDefinition$1();

  /**
   * One padding style feeds both the page style and the background binder, keeping the pager's
   * pages and the row background aligned.
   */
  private static final PaddingStyle paddingStyle = PaddingStyle.DEFAULT;

  /**
   * These two fields are package-visible rather than private, so code in this package holding an
   * instance can reach them.
   */
  final SavedCollectionPageItemBinderFactory pageItemBinderFactory;
  final FeedLoggingViewportEventListener viewportEventListener;

  private final PageStyleFactory pageStyleFactory;
  private final BackgroundStyler backgroundStyler;
  private final PagerBinderProvider pagerBinderProvider;

  private static SavedCollectionPagerPartDefinition createInstance(InjectorLike injector) {
    return new SavedCollectionPagerPartDefinition(
        (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector),
        (PageStyleFactory) PageStyleFactory.getInstance(injector),
        (PagerBinderProvider) (Object) injector.getInstance(PagerBinderProvider.class),
        (SavedCollectionPageItemBinderFactory) SavedCollectionPageItemBinderFactory.getInstance(injector),
        (FeedLoggingViewportEventListener) FeedLoggingViewportEventListener.getInstance(injector));
  }

  /**
   * Returns one instance per context; without a property bag for the context a
   * single static instance is shared.
   */
  public static SavedCollectionPagerPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the volatile key: the lock is taken only while the key is still
    // null, and the inner check stops two threads from making two keys.
    if (scopeKey == null) {
      synchronized (SavedCollectionPagerPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters the scope for the lookup; the finally block restores the previous scopes whether the
    // lookup succeeds or throws ProvisioningException.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SavedCollectionPagerPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Locking on the key makes check, create and store atomic, so one context never ends up with
      // two definitions.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          definition = (SavedCollectionPagerPartDefinition) propertyBag.getProperty(scopeKey);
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

  @Inject
  public SavedCollectionPagerPartDefinition(
      BackgroundStyler backgroundStyler,
      PageStyleFactory pageStyleFactory,
      PagerBinderProvider pagerBinderProvider,
      SavedCollectionPageItemBinderFactory pageItemBinderFactory,
      FeedLoggingViewportEventListener viewportEventListener) {
    this.pageStyleFactory = pageStyleFactory;
    this.backgroundStyler = backgroundStyler;
    this.pagerBinderProvider = pagerBinderProvider;
    this.pageItemBinderFactory = pageItemBinderFactory;
    this.viewportEventListener = viewportEventListener;
  }

  @Override
  public final FeedRowType getRowType() {
    return PagerRowType.ROW_TYPE;
  }

  @Override
  public final boolean isApplicable(SavedCollectionFeedUnit model) {
    // Every saved-collection unit is accepted; unlike the single-item part, there is no check on
    // item count.
    return true;
  }

  @Override
  public final Binder<RowViewPager> getBinder(SavedCollectionFeedUnit model) {
    return createPagerBinder(model);
  }

  private Binder<RowViewPager> createPagerBinder(SavedCollectionFeedUnit model) {
    // Both binders run against the same RowViewPager. The pager binder fills the pages from the
    // item view models, and the background binder styles the row as a middle row with the shared
    // padding.
    return Binders.compose(
        pagerBinderProvider.create(createPagerDelegate(model),
            pageStyleFactory.create(244.0F, paddingStyle)),
        backgroundStyler.createBinder(BackgroundStyler.Position.MIDDLE, paddingStyle));
  }

  private PagerBinder$Delegate createPagerDelegate(
      SavedCollectionFeedUnit model) {
    // The list is fetched once per binder and handed to the delegate together with the model, so
    // each binder pages over the list as it was when getBinder ran.
    final ImmutableList<SavedCollectionFeedUnitItemViewModel> itemViewModels =
        model.getItemViewModels();
    return new SavedCollectionPagerPartDefinition$2(this, itemViewModels, model);
  }

}
