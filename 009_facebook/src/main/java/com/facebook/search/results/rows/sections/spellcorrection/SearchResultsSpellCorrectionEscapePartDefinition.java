/*
 * Builds the tappable "escape" row of a spell-correction unit, which lets the user rerun the
 * search with the other form of the query. The part is shown only for SHOWING or DID_YOU_MEAN
 * confidence. For each unit, createBinder prepares a title resource, the query text and a click
 * listener in prepare. It then applies them to a ContentViewWithButton in bind and removes the
 * listener in unbind. A click posts an escape event on the shared EventsStream and then launches a
 * new search activity. getInstance keeps one definition per Android context, or one static
 * definition when the context has no property bag.
 */
package com.facebook.search.results.rows.sections.spellcorrection;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchSpellerConfidence;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.intent.SearchResultsIntentBuilder;
import com.facebook.search.logging.SearchResultsSource;
import com.facebook.search.results.rows.events.SearchResultsSpellCorrectionEscapeEvent;
import com.facebook.search.results.rows.model.SearchResultsSpellCorrectionUnit;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsSpellCorrectionEscapePartDefinition
    implements SinglePartDefinition<SearchResultsSpellCorrectionUnit, ContentViewWithButton> {

    /**
     * Inflates the escape layout with attachToRoot set to false. The parent is used only for
     * layout parameters, and the returned view is left for the row framework to attach.
     */
    public static final FeedRowType rowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.keyword_search_spell_correction_escape,
                    parent,
                    false);
        }
    };

    /**
     * The four collaborators are shared by every binder this definition creates. The event stream,
     * context helper and intent builder are used only from inside the click listener.
     */
    private final BackgroundStyler backgroundStyler;
    final EventsStream eventsStream;
    final SecureContextHelper secureContextHelper;
    final SearchResultsIntentBuilder intentBuilder;

    /**
     * Builds the definition from the given injector. getInstance calls it only after entering the
     * context scope, so each dependency resolves against that same context.
     */
    private static SearchResultsSpellCorrectionEscapePartDefinition createDefinition(
            InjectorLike injector) {
        return new SearchResultsSpellCorrectionEscapePartDefinition(
                DefaultBackgroundStyler.getInstance(injector),
                EventsStream.getInstance(injector),
                DefaultSecureContextHelper.getInstance(injector),
                SearchResultsIntentBuilder.getInstance(injector));
    }


    @Override
    public final Binder getBinder(SearchResultsSpellCorrectionUnit m) {
        return createBinder((SearchResultsSpellCorrectionUnit) m);
    }

    @Override
    public final boolean isNeeded(SearchResultsSpellCorrectionUnit m) {
        return shouldShow((SearchResultsSpellCorrectionUnit) m);
    }

    private static SearchResultsSpellCorrectionEscapePartDefinition instance;
    private static volatile Object instanceLock;

    // Returns the instance bound to the current context, creating it on first request.
    public static SearchResultsSpellCorrectionEscapePartDefinition getInstance(
            InjectorLike injector) {
        // Creates the per-class lock object lazily with double-checked locking on the class
        // monitor. The field is volatile, so other threads see a fully published lock. Later calls
        // skip the class-level synchronization.
        if (instanceLock == null) {
            synchronized (SearchResultsSpellCorrectionEscapePartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        // The scope set is changed for the whole lookup, and the finally block restores the
        // previous value even when provisioning throws.
        ScopeSet scopeSet = ScopeSet.get();
        byte prevScopeSet = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getInjector().getInjectorThreadStack().getContext();
            // A context-scoped instance cannot be resolved without a current context, so lookup
            // fails fast instead of creating an unscoped instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            SearchResultsSpellCorrectionEscapePartDefinition reference;
            // Instances are cached in the context's property bag under instanceLock as the key, so
            // each context gets its own definition. When the context has no bag, the static
            // instance field serves as a single fallback shared by all such contexts.
            PropertyBag contextScopedPropertyBag = ContextScope.getPropertyBag(context);
            synchronized (instanceLock) {
                if (contextScopedPropertyBag != null) {
                    reference = (SearchResultsSpellCorrectionEscapePartDefinition) contextScopedPropertyBag.getProperty(instanceLock);
                } else {
                    reference = instance;
                }
                // Creation happens while instanceLock is held, so two threads looking up the same
                // context cannot build two definitions. The context scope is entered around
                // createDefinition and exited in finally, which keeps the injector thread stack
                // balanced if construction fails.
                if (reference == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        InjectorLike injectorLike = injectorThreadStack.getCurrentInjector();
                        reference = createDefinition(injectorLike);
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedPropertyBag != null) {
                        contextScopedPropertyBag.setProperty(instanceLock, reference);
                    } else {
                        instance = reference;
                    }
                }
                return reference;
            }
        } finally {
            scopeSet.exitScope(prevScopeSet);
        }
    }

    @Override
    public final FeedRowType getRowType() {
        return rowType;
    }

    @Inject
    public SearchResultsSpellCorrectionEscapePartDefinition(
            BackgroundStyler backgroundStyler,
            EventsStream eventsStream,
            SecureContextHelper secureContextHelper,
            SearchResultsIntentBuilder intentBuilder) {
        this.backgroundStyler = backgroundStyler;
        this.eventsStream = eventsStream;
        this.secureContextHelper = secureContextHelper;
        this.intentBuilder = intentBuilder;
    }

    /**
     * Combines a view binder for title, text and click with a background binder whose top padding
     * depends on confidence. The result applies both binders to the same view.
     */
    private Binder<ContentViewWithButton> createBinder(
            final SearchResultsSpellCorrectionUnit unit) {
        BaseBinder<ContentViewWithButton> baseBinder =
                new BaseBinder<ContentViewWithButton>() {
                    private View.OnClickListener clickListener;
                    private int titleResId;
                    private String text;

                    @Override
                    public final void bind(ContentViewWithButton contentView) {
                        bindButton(contentView);
                    }

                    @Override
                    public final void unbind(ContentViewWithButton contentView) {
                        unbindButton(contentView);
                    }

                    // The click listener and display values are computed once per binder in
                    // prepare. bind then only applies them, so a recycled view is rebound without
                    // rebuilding them.
                    @Override
                    public final void prepare(BinderContext binderContext) {
                        clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View viewToClickedOn) {
                                // The event is posted before the new search starts. For
                                // DID_YOU_MEAN, the search reruns with the corrected text and
                                // function. Any other confidence (in practice SHOWING, given
                                // shouldShow) falls back to the original text and function. The
                                // search is requested as an exact match with the
                                // spell-correction-escape source.
                                eventsStream.post(new SearchResultsSpellCorrectionEscapeEvent(unit));
                                String text;
                                String originalQuery;
                                if (unit.confidence == GraphQLGraphSearchSpellerConfidence.DID_YOU_MEAN) {
                                    text = unit.correctedQueryText;
                                    originalQuery = unit.correctedQueryFunction;
                                } else {
                                    text = unit.originalQueryText;
                                    originalQuery = unit.originalQueryFunction;
                                }
                                Intent intent = intentBuilder.buildSearchIntent(
                                        text,
                                        originalQuery,
                                        "content",
                                        SearchResultsSource.SPELL_CORRECTION_ESCAPE,
                                        ExactMatchInputExactMatch.TRUE);
                                secureContextHelper.startFacebookActivity(intent, viewToClickedOn.getContext());
                            }
                        };
                        // SHOWING pairs the "showing" string with the original query, meaning the
                        // results used a correction and the row offers the original. Otherwise the
                        // "did you mean" string is paired with the corrected query. For example,
                        // under DID_YOU_MEAN with corrected text "pizza", the row shows the
                        // did-you-mean title filled with "pizza".
                        titleResId = (unit.confidence == GraphQLGraphSearchSpellerConfidence.SHOWING)
                                ? R.string.spell_correction_escape_showing
                                : R.string.spell_correction_escape_didyoumean;
                        text = (unit.confidence == GraphQLGraphSearchSpellerConfidence.SHOWING)
                                ? unit.originalQueryText
                                : unit.correctedQueryText;
                    }

                    private void bindButton(ContentViewWithButton contentView) {
                        // The query text is HTML-escaped before it is formatted into the string
                        // resource, and the result is then parsed with Html.fromHtml. Markup in
                        // the resource is therefore rendered, while characters such as "<" or "&"
                        // typed by the user appear literally. A null text is passed through as
                        // null.
                        contentView.setTitleText(Html.fromHtml(
                                contentView.getContext().getString(titleResId,
                                        text == null ? null : TextUtils.htmlEncode(text))));
                        contentView.setTitleTextAppearance(R.style.SearchCaspianHeader);
                        contentView.setActionButtonBackground(null);
                        contentView.setOnClickListener(clickListener);
                    }

                    // Clearing the listener stops a recycled view from still launching the search
                    // of the unit it showed before.
                    private void unbindButton(ContentViewWithButton contentView) {
                        contentView.setOnClickListener(null);
                    }

                };

        // DID_YOU_MEAN gets no top padding, and every other confidence gets a top padding of 2.
        float topPadding = (unit.confidence == GraphQLGraphSearchSpellerConfidence.DID_YOU_MEAN) ? 0 : 2;

        return Binders.compose(baseBinder,
        Binders.cast(backgroundStyler.createBackgroundBinder(
                unit,
                PaddingStyle.Builder.create()
                        .setTopPadding(topPadding)
                        .build())));
    }

    /**
     * isNeeded uses this check. The escape row appears for SHOWING and DID_YOU_MEAN but not for
     * INCLUDING, which is only titled by the title part.
     */
    private static boolean shouldShow(SearchResultsSpellCorrectionUnit unit) {
        return (unit.confidence == GraphQLGraphSearchSpellerConfidence.SHOWING ||
                unit.confidence == GraphQLGraphSearchSpellerConfidence.DID_YOU_MEAN);
    }
}
