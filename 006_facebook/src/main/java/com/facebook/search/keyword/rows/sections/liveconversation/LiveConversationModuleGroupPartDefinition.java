/*
 * Builds the rows for one live-conversation search module: a title row, the stories section and a
 * "see more" row, in that order. The title supplier and the two click listeners are created at
 * construction and shared by every module this instance renders. Both listeners call back into
 * openModule, which cancels performance logging, logs the click with its event source, and opens
 * the module's URI with its config attached. getInstance hands out one instance per Android
 * context and stores it in that context's property bag when one exists.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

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
import com.facebook.search.keyword.logging.KeywordSearchPerformanceLogger;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition$OnSeeMoreClickListener;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinitionProvider;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$OnTitleClickListener;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$TitleSupplier;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinitionProvider;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class LiveConversationModuleGroupPartDefinition implements GroupPartDefinition<KeywordSearchLiveConversationModule> {
    /**
     * Used only when the current context has no property bag; all such contexts then share this
     * single instance.
     */
    private static LiveConversationModuleGroupPartDefinition instance;
    /**
     * Created lazily. It is both the key under which the instance is stored in each property bag
     * and the lock that serializes lookup and creation. Because it is volatile, a thread that
     * reads it as non-null also sees the finished object.
     */
    private static volatile Object instanceKey;
    /**
     * These initializers pass this before the constructor body has run. The callbacks only store
     * the reference and read resources or call openModule later, when they are used.
     */
    private final TitlePartDefinition$TitleSupplier<KeywordSearchLiveConversationModule> titleSupplier = new LiveConversationModuleGroupPartDefinition$1(this);
    private final SeeMorePartDefinition$OnSeeMoreClickListener<KeywordSearchLiveConversationModule> seeMoreClickListener = new LiveConversationModuleGroupPartDefinition$2(this);
    private final TitlePartDefinition$OnTitleClickListener<KeywordSearchLiveConversationModule> titleClickListener = new LiveConversationModuleGroupPartDefinition$3(this);
    private final Context context;
    /**
     * Package-visible so the title supplier can load its fallback title string.
     */
    final Resources resources;
    private final FbUriIntentHandler uriIntentHandler;
    private final NewsSearchAnalyticsLogger newsSearchAnalyticsLogger;
    private final TitlePartDefinitionProvider titlePartDefinitionProvider;
    private final LiveConversationModuleStoriesPartDefinition liveConversationModuleStoriesPartDefinition;
    private final SeeMorePartDefinitionProvider seeMorePartDefinitionProvider;
    private final KeywordSearchPerformanceLogger keywordSearchPerformanceLogger;

    /**
     * Resolves every dependency from the given injector; getInstance passes the injector that is
     * current on the thread stack after entering the context scope. The two part providers are
     * fetched as on-demand assisted providers and cast through Object.
     */
    private static LiveConversationModuleGroupPartDefinition createInstance(InjectorLike injector) {
        return new LiveConversationModuleGroupPartDefinition(injector.getInstance(Context.class),
                ResourcesMethodAutoProvider.getInstance(injector), FbUriIntentHandler.getInstance(injector),
                (TitlePartDefinitionProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(TitlePartDefinitionProvider.class),
                LiveConversationModuleStoriesPartDefinition.getInstance(injector),
                (SeeMorePartDefinitionProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(SeeMorePartDefinitionProvider.class),
                NewsSearchAnalyticsLogger.getInstance(injector),
                KeywordSearchPerformanceLogger.getInstance(injector));
    }

    @Override
    public final ImmutableList getChildren(KeywordSearchLiveConversationModule module) {
        // The module argument is ignored. Each call returns a new list with a new title part and a
        // new see-more part, while the stories part is the same instance every time.
        return createPartDefinitions();
    }

    @Override
    public final boolean isNeeded(KeywordSearchLiveConversationModule module) {
        // The group is shown for every module; there is no condition that hides it.
        return true;
    }

    // One instance per context: kept in the context's property bag, or in a static field when there is no bag.
    public static LiveConversationModuleGroupPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the key. The unlocked read skips the lock once the key
        // exists, and the second check inside the lock stops two racing threads from creating two
        // different keys, which would split the cache.
        if (instanceKey == null) {
            synchronized (LiveConversationModuleGroupPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Enters scope marker 8 for the whole lookup. The previous value is restored in the
        // finally block even when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        LiveConversationModuleGroupPartDefinition definition;
        try {
            Context context = injector.getInjector().getScopeAwareInjector().getContext();
            // A context-scoped object cannot be resolved without a current context, so the call
            // fails at once with ProvisioningException.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation run under one lock, so two threads asking for the same context
            // get the same instance instead of each creating one.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    definition = (LiveConversationModuleGroupPartDefinition) propertyBag.getProperty(instanceKey);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    // Creation runs with this context pushed onto the injector thread stack, so
                    // dependencies resolved inside createInstance see it. exitScope in the finally
                    // block pops it even if creation throws.
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, threadStack);
                    try {
                        definition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    // The new instance is stored where it was looked for, so the next call with
                    // the same context, or with no property bag, finds it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, definition);
                    } else {
                        instance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    @Inject
    public LiveConversationModuleGroupPartDefinition(Context context, Resources resources, FbUriIntentHandler fbUriIntentHandler, TitlePartDefinitionProvider titlePartDefinitionProvider, LiveConversationModuleStoriesPartDefinition liveConversationModuleStoriesPartDefinition, SeeMorePartDefinitionProvider seeMorePartDefinitionProvider, NewsSearchAnalyticsLogger searchAnalyticsLogger, KeywordSearchPerformanceLogger keywordSearchPerformanceLogger) {
        this.keywordSearchPerformanceLogger = keywordSearchPerformanceLogger;
        this.seeMorePartDefinitionProvider = seeMorePartDefinitionProvider;
        this.titlePartDefinitionProvider = titlePartDefinitionProvider;
        this.resources = resources;
        this.newsSearchAnalyticsLogger = searchAnalyticsLogger;
        this.context = context;
        this.uriIntentHandler = fbUriIntentHandler;
        this.liveConversationModuleStoriesPartDefinition = liveConversationModuleStoriesPartDefinition;
    }

    final void openModule(KeywordSearchLiveConversationModule liveConversationModule, SearchLoggingConstants.EventSource eventSource) {
        // Performance logging for the keyword search is cancelled first. The click is then
        // recorded with the module id and the event source, which is the see-more button or the
        // title.
        keywordSearchPerformanceLogger.cancelLogging();
        newsSearchAnalyticsLogger.logModuleClick(GraphSearchConstants.SearchType.KEYWORD_SEARCH_LIVE_CONVERSATIONS, liveConversationModule.getModuleId(), eventSource);
        Bundle extras = new Bundle();
        // The module's config travels as a Parcelable extra under the key lcm_module_config, so
        // whatever handles the opened URI can read it from the bundle.
        extras.putParcelable("lcm_module_config", liveConversationModule.getModuleConfig());
        uriIntentHandler.open(context, liveConversationModule.getUri(), extras);
    }

    /**
     * Wraps the injector in a Provider for callers that need a provider rather than an instance.
     */
    public static Provider<LiveConversationModuleGroupPartDefinition> getProvider(InjectorLike injector) {
        return new Provider_LiveConversationModuleGroupPartDefinition__com_facebook_search_keyword_rows_sections_liveconversation_LiveConversationModuleGroupPartDefinition__INJECTED_BY_TemplateInjector(injector);
    }

    private ImmutableList<PartDefinition<KeywordSearchLiveConversationModule>> createPartDefinitions() {
        // List order is row order: the title (built from the supplier, the title click listener
        // and a true flag), then the shared stories section, then the see-more row wired to its
        // click listener.
        return ImmutableList.of(titlePartDefinitionProvider.create(titleSupplier, titleClickListener, Boolean.valueOf(true)), liveConversationModuleStoriesPartDefinition, seeMorePartDefinitionProvider.create(seeMoreClickListener));
    }
}
