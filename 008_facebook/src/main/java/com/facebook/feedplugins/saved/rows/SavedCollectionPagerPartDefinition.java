/*
 * Feed row part that shows a saved collection unit's items as a horizontal pager. For each unit,
 * getBinder builds a delegate over the unit's item view models and gets a pager binder for it with
 * a fixed page style. It then composes that with a middle-position background binder. Pages use
 * the shared item view type and binders from the context-scoped item binder factory, and page
 * selection is reported to the viewport event listener. getInstance keeps one instance per
 * context, in the context's property bag or, without one, in a static field.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.logging.FeedLoggingViewportEventListener;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.pager.PageStyleFactory;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.feed.rows.pager.PagerBinderProvider;
import com.facebook.feed.rows.pager.PagerRowType;
import com.facebook.feed.rows.pager.RowViewPager;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclablepager.ViewType;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionPagerPartDefinition
  implements SinglePartDefinition<GraphQLSavedCollectionFeedUnit, RowViewPager>
{
  /**
   * Shared by all contexts that have no property bag.
   */
  private static SavedCollectionPagerPartDefinition sharedInstance;
  /**
   * Lazily created; serves as the property bag key and as the lock for lookup and creation.
   */
  private static volatile Object scopeKey;
  /**
   * One stateless view type shared by every page and every instance.
   */
  public static final ViewType<SavedCollectionItemView> itemViewType = new SavedCollectionPagerPartDefinition$1();
  private static final PaddingStyle paddingStyle = PaddingStyle.DEFAULT;
  private final BackgroundStyler backgroundStyler;
  /**
   * Package-private so the page delegate can create item binders from it.
   */
  final SavedCollectionPageItemBinderFactory itemBinderFactory;
  private final PageStyleFactory pageStyleFactory;
  private final PagerBinderProvider pagerBinderProvider;
  /**
   * Package-private so the page delegate can report the selected page.
   */
  final FeedLoggingViewportEventListener viewportEventListener;

  private static SavedCollectionPagerPartDefinition createInstance(InjectorLike injectorLike)
  {
    // The pager binder provider is fetched as an on-demand assisted provider; its get later
    // receives each unit's delegate and page style.
    return new SavedCollectionPagerPartDefinition((BackgroundStyler)DefaultBackgroundStyler.getInstance(injectorLike), PageStyleFactory.getInstance(injectorLike), injectorLike.getOnDemandAssistedProviderForStaticDi(PagerBinderProvider.class), SavedCollectionPageItemBinderFactory.getInstance(injectorLike), FeedLoggingViewportEventListener.getInstance(injectorLike));
  }

  /**
   * Returns the instance bound to the current context, creating it on first use.
   */
  public static SavedCollectionPagerPartDefinition getInstance(InjectorLike injectorLike)
  {
    // Double-checked key creation under the class lock; the volatile field makes the key visible
    // to all threads once set.
    if (scopeKey == null)
    {
      synchronized (SavedCollectionPagerPartDefinition.class)
      {
        if (scopeKey == null)
        {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    SavedCollectionPagerPartDefinition definition;
    try
    {
      Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
      // Fails when called with no current context.
      if (context == null)
      {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation share one lock, so a context never gets two instances.
      synchronized (scopeKey)
      {
        if (bag != null)
        {
          definition = (SavedCollectionPagerPartDefinition)bag.getProperty(scopeKey);
        }
        else
        {
          definition = sharedInstance;
        }
        if (definition == null)
        {
          InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope, which the finally always leaves.
          contextScope.enterScope(context, stack);
          try
          {
            definition = createInstance(stack.getCurrentInjector());
          }
          finally
          {
            ContextScope.exitScope(stack);
          }
          if (bag != null)
          {
            bag.setProperty(scopeKey, definition);
          }
          else
          {
            sharedInstance = definition;
          }
        }
      }
    }
    finally
    {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  @Inject
  public SavedCollectionPagerPartDefinition(BackgroundStyler backgroundStyler, PageStyleFactory pageStyleFactory, PagerBinderProvider pagerBinderProvider, SavedCollectionPageItemBinderFactory itemBinderFactory, FeedLoggingViewportEventListener viewportEventListener)
  {
    this.pageStyleFactory = pageStyleFactory;
    this.backgroundStyler = backgroundStyler;
    this.pagerBinderProvider = pagerBinderProvider;
    this.itemBinderFactory = itemBinderFactory;
    this.viewportEventListener = viewportEventListener;
  }

  /**
   * Combines a pager binder, built from this unit's delegate and a page style made from 244.0F and
   * the default padding, with the background binder for a middle position using the same padding.
   * A new delegate and pager binder are made on every call.
   */
  private Binder<RowViewPager> createBinder(GraphQLSavedCollectionFeedUnit unit)
  {
    return Binders.compose(this.pagerBinderProvider.get(createDelegate(unit), this.pageStyleFactory.createPageStyle(244.0F, paddingStyle)), this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, paddingStyle));
  }

  private PagerBinder$Delegate createDelegate(GraphQLSavedCollectionFeedUnit unit)
  {
    // The delegate keeps this list as fetched here, while its visible position is read from and
    // written to the unit itself.
    ImmutableList itemViewModels = unit.getItemViewModels();
    return new SavedCollectionPagerPartDefinition$2(this, itemViewModels, unit);
  }

  @Override
  public final boolean isNeeded(GraphQLSavedCollectionFeedUnit model)
  {
    // Always true, so every saved collection unit gets a pager row.
    return true;
  }

  @Override
  public final FeedRowType getRowType()
  {
    return PagerRowType.ROW_TYPE;
  }

  /**
   * Builds a new binder on each call; nothing is cached per unit.
   */
  @Override
  public final Binder getBinder(GraphQLSavedCollectionFeedUnit model)
  {
    return createBinder(model);
  }
}
