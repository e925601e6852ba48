/*
 * Renders a story's substories as a horizontal pager row in the feed, with a divider background.
 * Each bind composes a pager binder from the injected provider, a page style built from padding
 * and a dimension resource, and a fresh delegate wrapping the story. The delegate and its fetch
 * callback reach back into the package-visible eventBus, errorReporter, substoriesFetcher and
 * pageItemFactory fields. getInstance keeps one instance per context scope and builds it with
 * createInstance inside that scope.
 */
package com.facebook.feedplugins.multipoststory.rows;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.data.AggregatedSubstoriesFetcher;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.pager.PageStyle;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.feed.rows.pager.PagerBinderProvider;
import com.facebook.feed.rows.pager.PagerRowType;
import com.facebook.feed.rows.pager.RowViewPager;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.DefaultPaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class MultiPostStoryPagerPartDefinition implements SinglePartDefinition<GraphQLStory, RowViewPager> {
  static final String TAG = MultiPostStoryPagerPartDefinition.class.getSimpleName();
  
  private final Context context;
  /**
   * Package-visible because the fetch callback posts its mutation events here.
   */
  final FeedEventBus eventBus;
  private final BackgroundStyler backgroundStyler;
  private final FeedRenderUtils feedRenderUtils;
  final FbErrorReporter errorReporter;
  private final PagerBinderProvider pagerBinderProvider;
  private final PaddingStyleResolver paddingStyleResolver;
  /**
   * Package-visible so the pager delegate can request more substories as pages are selected.
   */
  final AggregatedSubstoriesFetcher substoriesFetcher;
  final MultiPostStoryPageItemFactory pageItemFactory;

  private static MultiPostStoryPagerPartDefinition createInstance(InjectorLike injector) {
    return new MultiPostStoryPagerPartDefinition(
        injector.getInstance(Context.class),
        FeedEventBus.getInstance(injector),
        DefaultBackgroundStyler.getInstance(injector),
        FeedRenderUtils.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        (PagerBinderProvider) injector.getOnDemandAssistedProviderForStaticDi(PagerBinderProvider.class),
        DefaultPaddingStyleResolver.getInstance(injector),
        AggregatedSubstoriesFetcher.getInstance(injector),
        MultiPostStoryPageItemFactory.getInstance(injector));
  }

  @Inject
  public MultiPostStoryPagerPartDefinition(
      Context context,
      FeedEventBus eventBus,
      BackgroundStyler backgroundStyler,
      FeedRenderUtils feedRenderUtils,
      FbErrorReporter errorReporter,
      PagerBinderProvider pagerBinderProvider,
      PaddingStyleResolver paddingStyleResolver,
      AggregatedSubstoriesFetcher substoriesFetcher,
      MultiPostStoryPageItemFactory pageItemFactory) {
    this.context = context;
    this.eventBus = eventBus;
    this.backgroundStyler = backgroundStyler;
    this.feedRenderUtils = feedRenderUtils;
    this.errorReporter = errorReporter;
    this.pagerBinderProvider = pagerBinderProvider;
    this.paddingStyleResolver = paddingStyleResolver;
    this.substoriesFetcher = substoriesFetcher;
    this.pageItemFactory = pageItemFactory;
  }

  @Override
  public final Binder buildBinder(Object model) {
    // Untyped entry point required by the interface; it casts, so a model that is not a story
    // throws ClassCastException.
    return this.buildBinder((GraphQLStory) model);
  }

  @Override
  public final FeedRowType getRowType() {
    return PagerRowType.ROW_TYPE;
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    // No condition is checked, so every story sent to this part gets a pager row, even one whose
    // substory list is empty.
    return true;
  }

  private Binder<RowViewPager> buildBinder(final GraphQLStory story) {
    // Takes the default side padding at depth 0, in dp, and converts it to pixels for the page
    // style.
    float pagePadding = paddingStyleResolver.getPaddingValues(PaddingStyle.DEFAULT).getSidePadding().forDepth(0);
    int pagePaddingPx = SizeUtil.dpToPx(context, pagePadding);
    // getDimension yields pixels, and the width is converted back to dp below, so the page style
    // receives the width in dp and the padding in pixels.
    int pageWidth = (int) context.getResources().getDimension(R.dimen.multi_post_pager_item_width);
    PageStyle pageStyle = PageStyle.create(
        (float) SizeUtil.convertPixelsToDp(context, pageWidth),
        pagePaddingPx);
    // Both binders act on the same RowViewPager: the pager binder supplies the pages and the
    // divider binder draws the background.
    return Binders.compose(
        pagerBinderProvider.get(createDelegate(story), pageStyle),
        backgroundStyler.getDividerBinder(story, PaddingStyle.DEFAULT));
  }

  private PagerBinder$Delegate createDelegate(final GraphQLStory story) {
    // A new delegate is made on every bind, so page state lives on the story rather than on a
    // long-lived object.
    return new MultiPostStoryPagerPartDefinition$1(this, story);
  }
  
  // Returns the instance bound to the current context scope, creating it on first use.
  public static MultiPostStoryPagerPartDefinition getInstance(InjectorLike injector) {
    // The lock is created lazily with double-checked locking; volatile on the field makes the new
    // object visible to other threads.
    if (lock == null) {
      synchronized (MultiPostStoryPagerPartDefinition.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    MultiPostStoryPagerPartDefinition multiPostStoryPagerPartDefinition;
    PropertyBag contextScope;
    ScopeSet scopeSet = ScopeSet.get();
    // Enters scope 8 on the scope set and keeps the previous scope, which the outer finally block
    // restores even when provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = (Context) injector.getInjector().getScopeAwareInjector().getContext();
      // Without a context there is nowhere to cache a context-scoped instance, so the lookup fails
      // instead of creating one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      contextScope = ContextScope.getPropertyBag(context);
      synchronized (lock) {
        // The lock doubles as the property key, so each context's bag holds at most one instance
        // of this class. Contexts without a bag share the static field.
        if (contextScope != null) {
          multiPostStoryPagerPartDefinition = (MultiPostStoryPagerPartDefinition) contextScope.getProperty(lock);
        } else {
          multiPostStoryPagerPartDefinition = instance;
        }
        if (multiPostStoryPagerPartDefinition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are created inside the context scope so their own context-scoped lookups
          // resolve against this context. exitScope runs even if creation throws.
          contextScopeInstance.enterScope(context, injectorThreadStack);
          try {
            multiPostStoryPagerPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScope != null) {
            contextScope.setProperty(lock, multiPostStoryPagerPartDefinition);
          } else {
            instance = multiPostStoryPagerPartDefinition;
          }
        }
      }
      return multiPostStoryPagerPartDefinition;
    } finally {
      scopeSet.exitScope(previousScope);
    }
  }
  
  private static MultiPostStoryPagerPartDefinition instance;
  /**
   * Both the monitor for getInstance and the key under which the instance is stored in each
   * context's property bag.
   */
  private static volatile Object lock;
}
