/*
 * Defines the footer row of a saved-collection unit, drawn in a one-button footer view. getBinder
 * composes a new per-unit footer binder, which sets the see-all text and handles clicks, with a
 * binder from the footer styler. The logger, event builder, save-button utilities and URI handler
 * are held here as package-visible fields that the footer binder and its click listener read.
 * getInstance keeps one instance per Android context in the context's property bag and creates it
 * inside the context scope on a miss.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.base.footer.OneButtonFooterStyler;
import com.facebook.feedplugins.base.footer.ui.OneButtonFooterView;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionFooterPartDefinition implements SinglePartDefinition<GraphQLSavedCollectionFeedUnit, OneButtonFooterView> {
    /**
     * Monitor for lookup and creation, and the key for this part in each context's property bag.
     */
    private static volatile Object lock;
    /**
     * Fallback store used when the context has no property bag, shared by all such contexts.
     */
    private static SavedCollectionFooterPartDefinition instance;
    /**
     * These four fields are package-visible for the footer binder and its click listener; no
     * method of this class reads them.
     */
    final AnalyticsLogger analyticsLogger;
    final NewsFeedAnalyticsEventBuilder eventBuilder;
    final SaveButtonUtils saveButtonUtils;
    final FbUriIntentHandler uriIntentHandler;
    private final OneButtonFooterStyler footerStyler;

    private static SavedCollectionFooterPartDefinition createInstance(InjectorLike injectorLike) {
        // The argument order differs from the field order: the logger, save utilities, URI
        // handler, styler, and then the event builder.
        return new SavedCollectionFooterPartDefinition(AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), SaveButtonUtils.getInstance(injectorLike), FbUriIntentHandler.getInstance(injectorLike), OneButtonFooterStyler.getInstance(injectorLike), NewsFeedAnalyticsEventBuilder.getInstance(injectorLike));
    }

    @Override
    public final FeedRowType getRowType() {
        return OneButtonFooterView.ROW_TYPE;
    }

    /**
     * True for any unit, so whether the footer appears depends on the parent that includes this
     * part.
     */
    @Override
    public final boolean isNeeded(GraphQLSavedCollectionFeedUnit item) {
        return true;
    }

    @Inject
    public SavedCollectionFooterPartDefinition(AnalyticsLogger analyticsLogger, SaveButtonUtils saveButtonUtils, FbUriIntentHandler fbUriIntentHandler, OneButtonFooterStyler oneButtonFooterStyler, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder) {
        this.saveButtonUtils = saveButtonUtils;
        this.uriIntentHandler = fbUriIntentHandler;
        this.analyticsLogger = analyticsLogger;
        this.footerStyler = oneButtonFooterStyler;
        this.eventBuilder = newsFeedAnalyticsEventBuilder;
    }

    // Returns the instance bound to the current context, creating it on first request.
    public static SavedCollectionFooterPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked so that only one lock object is ever published as the key.
        if (lock == null) {
            synchronized (SavedCollectionFooterPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is restored in the finally block on every exit, including the
        // throw.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Fails with ProvisioningException when no context is available to own the instance.
            if (context != null) {
                ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
                PropertyBag bag = ContextScope.getPropertyBag(context);
                SavedCollectionFooterPartDefinition savedCollectionFooterPartDefinition;
                // Holding the lock across lookup and creation keeps this context to a single
                // instance.
                synchronized (lock) {
                    savedCollectionFooterPartDefinition = bag != null ? (SavedCollectionFooterPartDefinition) bag.getProperty(lock) : instance;
                    if (savedCollectionFooterPartDefinition == null) {
                        InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                        // Child dependencies are resolved with this context entered, and the stack
                        // is popped in the inner finally even if createInstance throws.
                        contextScope.enterScope(context, stack);
                        try {
                            savedCollectionFooterPartDefinition = createInstance(stack.getCurrentInjector());
                        } finally {
                            ContextScope.exitScope(stack);
                        }
                        if (bag != null) {
                            bag.setProperty(lock, savedCollectionFooterPartDefinition);
                        } else {
                            instance = savedCollectionFooterPartDefinition;
                        }
                    }
                }
                return savedCollectionFooterPartDefinition;
            }
            throw new ProvisioningException("Called context scoped provider outside of context scope");
        } finally {
            scopeSet.exitScope(previousScopes);
        }
    }

    /**
     * Each call builds a new footer binder around the given unit, so each row's clicks act on its
     * own unit; the styler's binder is composed with it.
     */
    @Override
    public final Binder<OneButtonFooterView> getBinder(GraphQLSavedCollectionFeedUnit item) {
        // The byte argument only selects the package-visible binder constructor, and its value is
        // ignored.
        return Binders.compose(new SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder(this, item, (byte) 0), this.footerStyler.createBinder());
    }
}
