/*
 * Assembles the live conversations module in keyword search results from three child parts in
 * order: a title row, the stories row and a see-more row. A title click and a see-more click both
 * go through openModule, which logs the click and then opens the unit's URI with the module
 * config. The title and see-more parts are made new on each getChildren call from assisted
 * providers, while the stories part is one injected instance. getInstance keeps one instance per
 * context, in that context's property bag.
 */
package com.facebook.search.results.rows.sections.liveconversation;

import android.content.Context;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$TitleSupplier;
import android.content.res.Resources;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.results.rows.KeywordSearchAnalyticsLogger;
import com.facebook.search.results.rows.model.SearchResultsLiveFeedUnit;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinitionProvider;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinitionProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$OnTitleClickListener;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition$OnSeeMoreClickListener;

@ContextScoped
public class LiveConversationModuleGroupPartDefinition
  implements GroupPartDefinition<SearchResultsLiveFeedUnit> {

  /**
   * Not private, because the anonymous titleSupplier reads it to load the fallback title string.
   */
  final Resources resources;

  private final Context context;
  private final FbUriIntentHandler uriIntentHandler;
  private final TitlePartDefinitionProvider titlePartDefinitionProvider;
  private final LiveConversationModuleStoriesPartDefinition storiesPartDefinition;
  private final SeeMorePartDefinitionProvider seeMorePartDefinitionProvider;
  private final KeywordSearchAnalyticsLogger analyticsLogger;

  /**
   * Gives the title row no highlights, a fixed icon and a fixed text color, and takes only the
   * title text from the model.
   */
  private final TitlePartDefinition$TitleSupplier<SearchResultsLiveFeedUnit> titleSupplier =
    new TitlePartDefinition$TitleSupplier<SearchResultsLiveFeedUnit>() {
      @Override
      public ImmutableList<String> getHighlights(SearchResultsLiveFeedUnit model) {
        return ImmutableList.of();
      }

      @Override
      public String getTitle(SearchResultsLiveFeedUnit model) {
        // The unit's own module title is used when present; if getModuleTitle returns null, the
        // localized live conversations title resource is shown instead.
        return model.getModuleTitle() != null ? model.getModuleTitle() : resources.getString(
          R.string.live_conversations_title);
      }

      @Override
      public int getIconResourceId(SearchResultsLiveFeedUnit model) {
        return R.drawable.live_conversation_icon;
      }

      @Override
      public int getTextColor(SearchResultsLiveFeedUnit model) {
        return R.color.keyword_live_conversation_title;
      }
    };

  /**
   * Forwards a see-more click to openModule with the BUTTON_SEE_MORE source; the title listener
   * below does the same with MODULE_TITLE, so the two logged events differ only by source.
   */
  private final SeeMorePartDefinition$OnSeeMoreClickListener<SearchResultsLiveFeedUnit>
    seeMoreClickListener =
    new SeeMorePartDefinition$OnSeeMoreClickListener<SearchResultsLiveFeedUnit>() {
      @Override
      public void onSeeMoreClick(SearchResultsLiveFeedUnit model) {
        logSeeMoreClick(model);
      }

      private void logSeeMoreClick(SearchResultsLiveFeedUnit model) {
        openModule(model, SearchLoggingConstants.EventSource.BUTTON_SEE_MORE);
      }
    };

  private final TitlePartDefinition$OnTitleClickListener<SearchResultsLiveFeedUnit>
    titleClickListener = new TitlePartDefinition$OnTitleClickListener<SearchResultsLiveFeedUnit>() {
      @Override
      public void onTitleClick(SearchResultsLiveFeedUnit model) {
        logTitleClick(model);
      }

      private void logTitleClick(SearchResultsLiveFeedUnit model) {
        openModule(model, SearchLoggingConstants.EventSource.MODULE_TITLE);
      }
    };

  @Inject
  public LiveConversationModuleGroupPartDefinition(
      Context context,
      Resources resources,
      FbUriIntentHandler uriIntentHandler,
      TitlePartDefinitionProvider titlePartDefinitionProvider,
      LiveConversationModuleStoriesPartDefinition storiesPartDefinition,
      SeeMorePartDefinitionProvider seeMorePartDefinitionProvider,
      KeywordSearchAnalyticsLogger analyticsLogger) {
    this.context = context;
    this.resources = resources;
    this.uriIntentHandler = uriIntentHandler;
    this.titlePartDefinitionProvider = titlePartDefinitionProvider;
    this.storiesPartDefinition = storiesPartDefinition;
    this.seeMorePartDefinitionProvider = seeMorePartDefinitionProvider;
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Logs before it navigates, so the click is recorded before the open is attempted. Both
   * listeners reach it with the same model, and they differ only in eventSource.
   */
  final void openModule(SearchResultsLiveFeedUnit model, SearchLoggingConstants.EventSource eventSource) {
    // The unit's see-more query is logged under the keyword live conversations search type.
    analyticsLogger.logSeeMoreClicked(GraphSearchConstants.SearchType.KEYWORD_SEARCH_LIVE_CONVERSATIONS,
      model.getSeeMoreQuery(), eventSource);

    Bundle launcherBundle = new Bundle();
    // The opened screen gets the unit's module config as a parcelable under the
    // "lcm_module_config" key.
    launcherBundle.putParcelable("lcm_module_config", model.getLiveConversationModuleConfig());

    uriIntentHandler.open(context, model.getUri(), launcherBundle);
  }

  /**
   * Every live feed unit gets the module, with no filtering by content.
   */
  @Override
  public final boolean isNeeded(SearchResultsLiveFeedUnit feedUnit) {
    return true;
  }

  @Override
  public final ImmutableList<PartDefinition<SearchResultsLiveFeedUnit>> getChildren(
      SearchResultsLiveFeedUnit model) {
    // A new list is built on each call, so its title and see-more parts are never reused from
    // earlier calls.
    return createPartDefinitions();
  }

  private ImmutableList<PartDefinition<SearchResultsLiveFeedUnit>> createPartDefinitions() {
    // List order is display order: title, then stories, then see-more.
    return ImmutableList.<PartDefinition<SearchResultsLiveFeedUnit>>of(
      titlePartDefinitionProvider.create(titleSupplier, titleClickListener, true),
      storiesPartDefinition,
      seeMorePartDefinitionProvider.create(seeMoreClickListener));
  }

  /**
   * Serves both as the lock and as the key for the property bag. It is volatile so the
   * double-checked lazy creation below publishes it safely to other threads.
   */
  private static volatile Object instanceLock;
  /**
   * Used only when the scoped context has no property bag, and then shared by every such context.
   */
  private static LiveConversationModuleGroupPartDefinition defaultInstance;

  // One instance per context: kept in the context's property bag, or shared when there is none.
  public static LiveConversationModuleGroupPartDefinition getInstance(InjectorLike injector) {
    // Checked once outside and once inside the class lock, so at most one lock object is ever
    // created.
    if (instanceLock == null) {
      synchronized (LiveConversationModuleGroupPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    final ScopeSet scopeSet = ScopeSet.get();
    // The previous scope set is saved here and restored in the finally block, even if provisioning
    // throws.
    final byte previousScopes =
      scopeSet.enterScope((byte) 8);
    try {
      // The context has to come from the scope-aware injector; a null means the call came from
      // outside a context scope, and that is rejected.
      Context scopedContext = injector.getInjector().getScopeAwareInjector().getContext();
      if (scopedContext == null) {
        throw new ProvisioningException(
          "Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(scopedContext);
      LiveConversationModuleGroupPartDefinition instance;
      // Lookup and creation both run under the one lock, so two threads asking for the same
      // context cannot create two instances.
      synchronized (instanceLock) {
        if (propertyBag != null) {
          instance = (LiveConversationModuleGroupPartDefinition) propertyBag.getProperty(instanceLock);
        } else {
          instance = defaultInstance;
        }

        if (instance == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // The instance is created inside the context scope, so its own dependencies resolve
          // against that context; the scope is exited in finally even if creation fails.
          contextScope.enterScope(scopedContext, injectorThreadStack);
          try {
            instance = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          // The cache is filled only after creation succeeds, so a failed creation leaves nothing
          // stored and the next call tries again.
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, instance);
          } else {
            defaultInstance = instance;
          }
        }
      }
      return instance;
    } finally {
      scopeSet.exitScope(previousScopes);
    }
  }

  private static LiveConversationModuleGroupPartDefinition createInstance(InjectorLike injector) {
    // Arguments follow the constructor's order. The title and see-more providers are on-demand
    // assisted providers, and the stories part comes from its own getInstance.
    return new LiveConversationModuleGroupPartDefinition(
      injector.getInstance(Context.class),
      ResourcesMethodAutoProvider.getInstance(injector),
      FbUriIntentHandler.getInstance(injector),
      (TitlePartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(
        TitlePartDefinitionProvider.class),
      LiveConversationModuleStoriesPartDefinition.getInstance(injector),
      (SeeMorePartDefinitionProvider)
        injector.getOnDemandAssistedProviderForStaticDi(SeeMorePartDefinitionProvider.class),
      KeywordSearchAnalyticsLogger.getInstance(injector));
  }

  public static Provider<LiveConversationModuleGroupPartDefinition> getProvider(
    final InjectorLike injector) {
    return new Provider_LiveConversationModuleGroupPartDefinition__com_facebook_search_results_rows_sections_liveconversation_LiveConversationModuleGroupPartDefinition__INJECTED_BY_TemplateInjector(
      injector);
  }
}
