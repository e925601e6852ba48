/*
 * Chooses which of four text part definitions renders a story's content text. The constructor
 * hands them to the selector base class through select, two or calls and orElse: the node part,
 * the flat layout part wrapped as a single part with the environment controller, the component
 * part, and last the plain layout part. isNeeded returns true for every story but logs an exposure
 * for the UI frameworks experiment on each call. getInstance shares one instance per context.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.components.feed.ContentTextComponentPart;
import com.facebook.feed.rows.FeedEnvironmentController;
import com.facebook.feed.rows.abtest.FeedUiFrameworksExperiment;
import com.facebook.feed.rows.core.parts.FlatPartRenderer;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class TextSelectorPartDefinition extends SelectorPartDefinition<GraphQLStory> {
    private static TextSelectorPartDefinition sInstance;
    private static volatile Object sInstanceLock;
    /**
     * Kept only to log exposure in isTextNeeded; the candidate parts are not stored as fields,
     * only registered with the selector.
     */
    private final QuickExperimentController quickExperimentController;
    private final FeedUiFrameworksExperiment feedUiFrameworksExperiment;

    private static TextSelectorPartDefinition createInstance(InjectorLike injectorLike) {
        // All candidates come from the same injector, except FeedEnvironmentController, which is
        // taken from its global getInstance without the injector.
        return new TextSelectorPartDefinition(QuickExperimentControllerImpl.getInstance(injectorLike), (FeedUiFrameworksExperiment) FeedUiFrameworksExperiment.getInstance(injectorLike), (ContentTextComponentPart) ContentTextComponentPart.getInstance(injectorLike), FlatContentTextLayoutPartDefinition.getInstance(injectorLike), (ContentTextLayoutPartDefinition) ContentTextLayoutPartDefinition.getInstance(injectorLike), ContentTextNodePartDefinition.getInstance(injectorLike), FeedEnvironmentController.getInstance());
    }

    @Override
    public final boolean isNeeded(GraphQLStory obj) {
        // Called per story, so the exposure is logged once per check rather than once per
        // instance.
        return isTextNeeded();
    }

    @Inject
    public TextSelectorPartDefinition(QuickExperimentController quickExperimentController, FeedUiFrameworksExperiment feedUiFrameworksExperiment, ContentTextComponentPart contentTextComponentPart, FlatContentTextLayoutPartDefinition flatContentTextLayoutPartDefinition, ContentTextLayoutPartDefinition contentTextLayoutPartDefinition, ContentTextNodePartDefinition contentTextNodePartDefinition, FeedEnvironmentController feedEnvironmentController) {
        this.quickExperimentController = quickExperimentController;
        this.feedUiFrameworksExperiment = feedUiFrameworksExperiment;
        // This chain fixes the order in which the selector is given its candidates, with orElse
        // naming the last one; reordering it changes which part can render the text.
        select(contentTextNodePartDefinition).or(FlatPartRenderer.asSinglePart(flatContentTextLayoutPartDefinition, feedEnvironmentController)).or(contentTextComponentPart.asPartDefinition()).orElse(contentTextLayoutPartDefinition);
    }

    // One instance per context, kept in the context's property bag when there is one
    public static TextSelectorPartDefinition getInstance(InjectorLike injectorLike) {
        // The lock object is made once under the class monitor; volatile lets the first
        // unsynchronized check see it fully published.
        if (sInstanceLock == null) {
            synchronized (TextSelectorPartDefinition.class) {
                if (sInstanceLock == null) {
                    sInstanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is saved here and restored in finally, even if a lookup or
        // construction throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        TextSelectorPartDefinition textSelectorPartDefinition;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Instances are keyed on the context, so a call without one fails instead of caching.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (sInstanceLock) {
                if (propertyBag != null) {
                    textSelectorPartDefinition = (TextSelectorPartDefinition) propertyBag.getProperty(sInstanceLock);
                } else {
                    textSelectorPartDefinition = sInstance;
                }
                // createInstance runs inside the context scope so the seven dependencies resolve
                // against this context; the result goes into the property bag, or into sInstance
                // when the context has none.
                if (textSelectorPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, threadStack);
                    try {
                        textSelectorPartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sInstanceLock, textSelectorPartDefinition);
                    } else {
                        sInstance = textSelectorPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return textSelectorPartDefinition;
    }

    // Logs the experiment exposure; the text part is always needed
    private boolean isTextNeeded() {
        this.quickExperimentController.logExposure(this.feedUiFrameworksExperiment);
        return true;
    }
}
