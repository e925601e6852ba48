/*
 * Decides whether a story gets a See Translation row and supplies its binder and row type.
 * isNeeded needs both the gatekeeper flag, read once from its provider in the constructor, and the
 * story's translation-available flag. getBinder composes a SeeTranslationBinder, which receives
 * this definition and so its TranslationDataLoader, with the background styler's divider binder.
 * getInstance keeps one instance per Android Context in that context's property bag under a shared
 * key. It falls back to a single static instance when the context has no bag and builds the
 * instance inside the context scope.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.annotations.Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.IsSeeTranslationEnabled;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.translation.TranslationDataLoader;
import com.facebook.feed.rows.sections.translation.TranslationView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class SeeTranslationPartDefinition implements SinglePartDefinition<GraphQLStory, TranslationView> {
    /**
     * Used only when the context has no property bag; then every such context shares this one
     * instance.
     */
    private static SeeTranslationPartDefinition sharedInstance;
    /**
     * Key for each context's property bag entry and also the lock around lookup and creation;
     * volatile so the unlocked null test sees a key another thread has set.
     */
    private static volatile Object instanceKey;
    private static final PaddingStyle PADDING_STYLE = PaddingStyle.DEFAULT;
    /**
     * One row type object shared by every instance; getRowType returns it.
     */
    public static final FeedRowType ROW_TYPE = new SeeTranslationPartDefinition$1();
    private final BackgroundStyler backgroundStyler;
    private final boolean isSeeTranslationEnabled;
    /**
     * Package-private, unlike the other fields; the binder is handed this instance in
     * createTranslationBinder.
     */
    final TranslationDataLoader translationDataLoader;

    private static SeeTranslationPartDefinition createInstance(InjectorLike injectorLike) {
        return new SeeTranslationPartDefinition((BackgroundStyler) DefaultBackgroundStyler.getInstance(injectorLike), Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider.getProvider(injectorLike), TranslationDataLoader.getInstance(injectorLike));
    }

    @Override
    public final Binder getBinder(GraphQLStory props) {
        GraphQLStory graphQLStory = props;
        return createTranslationBinder(graphQLStory);
    }

    @Override
    public final boolean isNeeded(GraphQLStory props) {
        GraphQLStory graphQLStory = props;
        return shouldShowTranslation(graphQLStory);
    }

    // Returns the instance kept for the current context, creating it on first use.
    public static SeeTranslationPartDefinition getInstance(InjectorLike injectorLike) {
        // The unlocked test skips the class lock once the key exists, and the second test inside
        // the lock stops two racing threads from each creating a key.
        if (instanceKey == null) {
            synchronized (SeeTranslationPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is saved so the outer finally can restore it, even when
        // provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SeeTranslationPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Context-scoped instances need a current Context; without one, no property bag can be
            // chosen, so provisioning fails.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One lock for all contexts makes the check-then-create atomic, so two threads on the
            // same context cannot both build an instance.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    definition = (SeeTranslationPartDefinition) propertyBag.getProperty(instanceKey);
                } else {
                    definition = sharedInstance;
                }
                if (definition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope so the new instance's injected
                    // dependencies resolve for this context; exitScope in the finally undoes it
                    // even if construction throws.
                    contextScope.enterScope(context, threadStack);
                    try {
                        definition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    // The instance is stored in the same place it was looked up, so the next call
                    // for this context finds it and skips creation.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, definition);
                    } else {
                        sharedInstance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    @Inject
    public SeeTranslationPartDefinition(BackgroundStyler backgroundStyler, @IsSeeTranslationEnabled Provider<Boolean> provider, TranslationDataLoader translationDataLoader) {
        this.backgroundStyler = backgroundStyler;
        // Read once, so the flag stays fixed for this instance's life; a null from the provider
        // would throw NullPointerException on unboxing.
        this.isSeeTranslationEnabled = provider.get().booleanValue();
        this.translationDataLoader = translationDataLoader;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private Binder<TranslationView> createTranslationBinder(GraphQLStory graphQLStory) {
        // Both binders run against the same TranslationView: the translation binder first, then
        // the divider binder using default padding.
        return Binders.compose(new SeeTranslationPartDefinition$SeeTranslationBinder(this, graphQLStory), this.backgroundStyler.getDividerBinder(graphQLStory, PADDING_STYLE));
    }

    private boolean shouldShowTranslation(GraphQLStory graphQLStory) {
        // The && skips the story when the gatekeeper is off; for example, flag true with no
        // translation available for the viewer gives false, so no row is added.
        return this.isSeeTranslationEnabled && graphQLStory.getTranslationAvailableForViewer();
    }
}
