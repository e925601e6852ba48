/*
 * Builds the adapters used by the news feed list and its permalink screen, holding the context,
 * analytics tagger and permalink helper they need. getInstance hands out one factory per
 * context-scope property bag and creates it on first request through createFromInjector. Only the
 * permalink and recycle-view adapters are built; the news-feed and diagnostics methods throw
 * UnsupportedOperationException.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.permalink.PermalinkAdapter;
import com.facebook.feed.ui.permalink.PermalinkAdapterUtil;
import com.facebook.feed.ui.permalink.StoryPermalinkAdapter;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListAdapter;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.listview.ManagedRecycleViewAdapter;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Handles dependency injection for the splay of Adapters that go into the Newsfeed's Listview
 */
@ContextScoped
public class FeedAdapterFactoryImpl implements FeedAdapterFactory {
  private final Context context;
  private final AnalyticsTagger analyticsTagger;
  private final PermalinkAdapterUtil permalinkAdapterUtil;

  private static FeedAdapterFactoryImpl createFromInjector(InjectorLike injector) {
    return new FeedAdapterFactoryImpl(
        (Context) injector.getInstance(Context.class),
        (AnalyticsTagger) AnalyticsTagger.getInstance(injector),
        (PermalinkAdapterUtil) PermalinkAdapterUtil.fromInjector(injector));
  }

  @Inject
  public FeedAdapterFactoryImpl(
      Context context,
      AnalyticsTagger analyticsTagger,
      PermalinkAdapterUtil permalinkAdapterUtil) {
    // A null context fails here with NullPointerException rather than later inside a created
    // adapter.
    this.context = Preconditions.checkNotNull(context);
    this.analyticsTagger = analyticsTagger;
    this.permalinkAdapterUtil = permalinkAdapterUtil;
  }

  /**
   * Fallback instance, used when the current context has no property bag.
   */
  private static FeedAdapterFactoryImpl _UL_sharedInstance;
  /**
   * Key under which the instance is stored in each context's property bag; created lazily once,
   * and volatile so the double-checked creation below publishes it to other threads.
   */
  private static volatile Object _UL_bagKey;

  public static FeedAdapterFactoryImpl getInstance(InjectorLike injector) {
    if (_UL_bagKey == null) {
      synchronized (FeedAdapterFactoryImpl.class) {
        if (_UL_bagKey == null) {
          _UL_bagKey = new Object();
        }
      }
    }
    FeedAdapterFactoryImpl instance;
    ScopeSet scopes = ScopeSet.get();
    // The previous scope byte is saved and restored in the finally block, even when provisioning
    // throws.
    byte oldScopes = scopes.enterScope((byte) 8);
    try {
      // The context on top of the injector's thread stack selects which property bag, and so which
      // instance, is used; with none, provisioning fails.
      Context appScope = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (appScope == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = (ContextScope)injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = scope.getPropertyBag(appScope);
      // Holding this lock across look-up and creation means at most one factory is made per
      // property bag or for the shared fallback.
      synchronized (_UL_bagKey) {
        if (propertyBag != null) {
          instance = (FeedAdapterFactoryImpl) propertyBag.getProperty(_UL_bagKey);
        } else {
          instance = _UL_sharedInstance;
        }

        if (instance != null) {
          // The finally block still exits the scope on this early return.
          return instance;
        }
        instance = createFromInjector(injector);
        if (propertyBag != null) {
          propertyBag.setProperty(_UL_bagKey, instance);
        } else {
          _UL_sharedInstance = instance;
        }
      }
    } finally {
      scopes.exitScope(oldScopes);
    }
    return instance;
  }

  @Override
  public PermalinkAdapter createPermalinkAdapter(
      GraphQLStory story,
      PagedCommentCollection comments,
      FeedUnitViewStyle storyView,
      BaseFeedStoryMenuHelper menuHelper) {

    // Each call builds a fresh permalink adapter bound to this factory's context and permalink
    // helper.
    return new StoryPermalinkAdapter(
        context,
        story,
        comments,
        storyView,
        menuHelper,
        permalinkAdapterUtil);
  }

  @Override
  public NewsFeedAdapter createNewsFeedAdapter(
      boolean showSubstoriesInline,
      boolean groupSubstoriesBySection,
      FeedUnitViewStyle defaultStoryViewStyle,
      FeedUnitCollection feedUnitCollection,
      StoryRenderContext storyRenderContext,
      AbsListView listView) {

    // MultiRowAdapter doesn't use this
    throw new UnsupportedOperationException("Only the multi-row adapter is used");
  }

  @Override
  public ManagedRecycleViewAdapter createRecycleViewAdapter(
      BetterListView listView,
      FbListAdapter listAdapter,
      FbListItemViewPoolManager poolManager,
      FbErrorReporter errorReporter) {

    // The caller's list, adapter, pool and reporter are joined with this factory's analytics
    // tagger.
    return new ManagedRecycleViewAdapter(
        listView, listAdapter, poolManager, errorReporter, analyticsTagger, null);
  }

  @Override
  public DiagnosticsFeedAdapter createDiagnosticsAdapter(ListAdapter delegate) {
    // For now we only use diagnostics in Multi-Row
    throw new UnsupportedOperationException("Only available in multi-row");
  }
}
