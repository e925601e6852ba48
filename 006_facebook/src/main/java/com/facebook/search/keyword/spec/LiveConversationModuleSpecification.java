/*
 * Turns a keyword-search live-conversation result fragment into one
 * KeywordSearchLiveConversationModule and names the row part that renders it.
 * ModuleSpecificationRegistry files this spec under the AGGREGATED_STORIES style and the
 * LIVE_CONVERSATION_MODULE role, and its isEnabled check always passes for this class. Instances
 * are context-scoped. getInstance caches one per Android context through that context's property
 * bag, so it must be called while a context scope is active.
 */
package com.facebook.search.keyword.spec;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.keyword.rows.sections.liveconversation.LiveConversationModuleGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class LiveConversationModuleSpecification implements ModuleSpecification {
    public static final AnalyticsTag analyticsTag = AnalyticsTag.MODULE_GRAPH_SEARCH_LIVE_CONVERSATION;
    /**
     * A provider rather than an instance, so the part definition is resolved only when
     * getPartDefinition asks for it.
     */
    Provider<LiveConversationModuleGroupPartDefinition> groupPartDefinitionProvider;
    /**
     * Fallback cache, used only when the current context has no property bag. It is read and
     * written under lock.
     */
    private static LiveConversationModuleSpecification instance;
    /**
     * Created lazily by getInstance. It is both the monitor for cache access and the property-bag
     * key under which this class's instance is stored.
     */
    private static volatile Object lock;

    private static LiveConversationModuleSpecification createInstance(InjectorLike injector) {
        return new LiveConversationModuleSpecification(LiveConversationModuleGroupPartDefinition.getProvider(injector));
    }

    @Inject
    public LiveConversationModuleSpecification(Provider<LiveConversationModuleGroupPartDefinition> groupPartDefinitionProvider) {
        this.groupPartDefinitionProvider = groupPartDefinitionProvider;
    }

    @Override
    public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
        ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> edges = module.getResults().getEdges();
        ImmutableList.Builder topicEntityIDsBUilder = ImmutableList.builder();
        Iterator it = edges.iterator();
        while (it.hasNext()) {
            GraphQLNode node = ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) it.next()).getNode();
            if (node != null) {
                topicEntityIDsBUilder.add(node.getId());
            }
        }
        // Stays null unless a see-more query exists, and even then its query function may be null.
        String seeMoreURL = null;
        // The title is null when see-more or its title is missing. The query function below is null
        // only when see-more itself is missing.
        String titleText = (module.getSeeMoreQuery() == null || module.getSeeMoreQuery().getQueryTitle() == null) ? null : module.getSeeMoreQuery().getQueryTitle().getText();
        if (module.getSeeMoreQuery() != null) {
            seeMoreURL = module.getSeeMoreQuery().getQueryFunction();
        }
        return ImmutableList.of(new KeywordSearchLiveConversationModule(topicEntityIDsBUilder.build(), module.getLiveConversationModuleConfig(), module.getModuleId(), titleText, seeMoreURL));
    }

    /**
     * Returns the instance for the context current on the injector. It creates it at most once per
     * property bag, or once statically when there is no bag, and throws ProvisioningException when
     * no context is in scope.
     */
    public static LiveConversationModuleSpecification getInstance(InjectorLike injector) {
        // Double-checked creation of the shared lock. Because the field is volatile, other threads
        // see the new object before they synchronize on it.
        if (lock == null) {
            synchronized (LiveConversationModuleSpecification.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope byte is kept so the finally block can restore it even if provisioning
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        LiveConversationModuleSpecification specification;
        try {
            Context context = injector.getInjector().getScopeAwareInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Holding the lock across both lookup and store means two threads racing on the same
            // context create only one instance.
            synchronized (lock) {
                // Cached per context in its property bag, or statically when the context has none.
                if (propertyBag != null) {
                    specification = (LiveConversationModuleSpecification) propertyBag.getProperty(lock);
                } else {
                    specification = instance;
                }
                if (specification == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope so the dependencies built for this
                    // instance see the same context. exitScope in the finally pops it even when
                    // construction fails.
                    contextScope.enterScope(context, threadStack);
                    try {
                        specification = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, specification);
                    } else {
                        instance = specification;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return specification;
    }

    @Override
    public final GroupPartDefinition getPartDefinition(Object model) {
        if (model instanceof KeywordSearchLiveConversationModule) {
            return this.groupPartDefinitionProvider.get();
        }
        return null;
    }

    @Override
    public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
        return GraphQLGraphSearchResultsDisplayStyle.AGGREGATED_STORIES;
    }

    @Override
    public final GraphQLGraphSearchResultRole getRole() {
        return GraphQLGraphSearchResultRole.LIVE_CONVERSATION_MODULE;
    }
}
