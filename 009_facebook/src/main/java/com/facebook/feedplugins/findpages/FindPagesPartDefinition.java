/*
 * Defines how a find-pages unit becomes one feed row: the shared row type makes the view and each
 * getBinder call makes a new binder. The binder's prepare works out the subtitle from the name of
 * the page whose id is the viewer's user id, falling back to a default string, and builds a click
 * listener; bind applies both to the view and unbind clears the listener, so prepare must run
 * before bind. getInstance keeps one definition per Android context by the same scoped lookup as
 * the declaration.
 */
package com.facebook.feedplugins.findpages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.findpages.ui.FindPagesView;
import com.facebook.graphql.model.GraphQLFindPagesFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.ipc.pages.PageInfo;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.pages.data.cache.PagesInfoCache;

import javax.inject.Inject;

@ContextScoped
public class FindPagesPartDefinition implements SinglePartDefinition<GraphQLFindPagesFeedUnit,
    FindPagesView> {
  /**
   * Used only when the current context has no property bag.
   */
  private static FindPagesPartDefinition instance;
  /**
   * Created once with double-checked locking; it is both the property-bag key and the lock for
   * creating an instance.
   */
  private static volatile Object scopeKey;
  /**
   * Used for resource strings when preparing the binder.
   */
  final Context context;
  /**
   * Supplies the user id used as page id in both the cache lookup and the click URL.
   */
  final ViewerContext viewerContext;
  final PagesInfoCache pagesInfoCache;
  final IFeedIntentBuilder intentBuilder;

  /**
   * One shared row type; each view it creates uses the parent's context.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public final View createView(ViewGroup parent) {
      View view = new FindPagesView(parent.getContext());
      return view;
    }
  };

  @Override
  public final Binder<FindPagesView> getBinder(final GraphQLFindPagesFeedUnit callerContext) {
    return newBinder();
  }

  @Inject
  public FindPagesPartDefinition(
      Context context,
      ViewerContext viewerContext,
      PagesInfoCache pagesInfoCache,
      IFeedIntentBuilder intentBuilder) {
    this.context = context;
    this.viewerContext = viewerContext;
    this.pagesInfoCache = pagesInfoCache;
    this.intentBuilder = intentBuilder;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final boolean isNeeded(GraphQLFindPagesFeedUnit callerContext) {
    // Every find-pages unit gets this row.
    return true;
  }

  private Binder<FindPagesView> newBinder() {
    return new FindPagesBinder(this);
  }

  /**
   * Holds per-row state that prepare fills and bind reads; a bind before prepare would set a null
   * title and listener.
   */
  private static class FindPagesBinder extends BaseBinder {
    private String title;
    private View.OnClickListener clickListener;
    private final FindPagesPartDefinition definition;

    FindPagesBinder(FindPagesPartDefinition definition) {
      this.definition = definition;
    }

    @Override
    public final void bind(View view) {
      FindPagesView findPagesView = (FindPagesView) view;
      updateView(findPagesView);
    }

    @Override
    public final void unbind(View view) {
      FindPagesView findPagesView = (FindPagesView) view;
      clearView(findPagesView);
    }

    @Override
    public final void prepare(BinderContext binderContext) {
      // The viewer's user id is looked up as a page id.
      String pageId = definition.viewerContext.getUserId();
      PageInfo pageInfo = definition.pagesInfoCache.get(pageId);
      // With no cache entry for that id, the default name resource is used instead of a page name.
      String ownerPageName = pageInfo != null
        ? pageInfo.pageName
        : definition.context.getString(R.string.feed_find_pages_default_name);
      // The name is put into the localized subtitle format.
      title = StringLocaleUtil.format(definition.context.getString(R.string.feed_find_pages_subtitle),
          ownerPageName);
      // Made once per prepare and reused by every bind of this binder.
      clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The user id is read at click time and put into the faceweb pages URL, which the intent
          // builder opens from the clicked view's context.
          definition.intentBuilder.handleUrl(view.getContext(),
              StringLocaleUtil.format("fb://faceweb/f?href=/pages?actAsPageID=%s",
                  definition.viewerContext.getUserId()));
        }
      };
    }

    private void updateView(FindPagesView view) {
      view.setSubtitleText(title);
      view.setButtonClickListener(clickListener);
    }

    /**
     * Only the listener is cleared; the subtitle stays until the next bind overwrites it.
     */
    private static void clearView(FindPagesView view) {
      view.setButtonClickListener(null);
    }
  }

  /**
   * Same per-context lookup as the declaration: one instance per property bag, or one shared
   * instance without a bag.
   */
  public static FindPagesPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (FindPagesPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope bits are kept and restored in the finally block whatever happens.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    FindPagesPartDefinition definition;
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
          definition = (FindPagesPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are built with this context as the current scope and the scope is left
          // even if creation throws.
          contextScope.enterScope(context, threadStack);
          try {
            definition = newInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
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

  private static FindPagesPartDefinition newInstance(InjectorLike injector) {
    // The intent builder is the pages manager feed builder, cast to the generic interface.
    return new FindPagesPartDefinition(
        injector.getInstance(Context.class),
        ViewerContextMethodAutoProvider.getInstance(injector),
        PagesInfoCache.getInstance(injector),
        (IFeedIntentBuilder) PagesManagerFeedIntentBuilder.getInstance(injector));
  }

  /**
   * Each call returns a new lazy; caching happens inside that lazy.
   */
  public static Lazy<FindPagesPartDefinition> getLazyInstance(InjectorLike injector) {
    return new LazyFindPagesPartDefinition(injector);
  }

}
