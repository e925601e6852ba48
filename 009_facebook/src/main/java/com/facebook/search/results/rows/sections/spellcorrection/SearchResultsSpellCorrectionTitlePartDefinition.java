/*
 * Builds the header text row of a spell-correction unit, shown only for SHOWING or INCLUDING
 * confidence. The header always reads the corrected query, formatted into either the "showing" or
 * the "including" title string. The row uses the shared text row type and a background whose
 * position and bottom padding depend on confidence. getInstance caches one definition per context,
 * falling back to a static field when the context has no property bag.
 */
package com.facebook.search.results.rows.sections.spellcorrection;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLGraphSearchSpellerConfidence;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsSpellCorrectionUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsSpellCorrectionTitlePartDefinition
    implements SinglePartDefinition<SearchResultsSpellCorrectionUnit, BetterTextView> {

    /**
     * The only dependency. It supplies the positioned background binder composed with the text
     * binder.
     */
    private final BackgroundStyler backgroundStyler;

    private static SearchResultsSpellCorrectionTitlePartDefinition createDefinition(
            InjectorLike injector) {
        return new SearchResultsSpellCorrectionTitlePartDefinition(
                DefaultBackgroundStyler.getInstance(injector));
    }


    @Override
    public final Binder getBinder(SearchResultsSpellCorrectionUnit m) {
        return createBinder(m);
    }

    @Override
    public final boolean isNeeded(SearchResultsSpellCorrectionUnit m) {
        return shouldShow(m);
    }

    @Inject
    public SearchResultsSpellCorrectionTitlePartDefinition(
            BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    @Override
    public final FeedRowType getRowType() {
        // The row reuses the common search text row type, so the bound view is the text view that
        // type creates.
        return SearchResultsTextFeedRowType.ROW_TYPE;
    }

    private static SearchResultsSpellCorrectionTitlePartDefinition instance;
    private static volatile Object instanceLock;

    // Returns the instance bound to the current context, creating it on first request.
    public static SearchResultsSpellCorrectionTitlePartDefinition getInstance(
            InjectorLike injector) {
        // Same double-checked lazy lock and context-scoped caching as the other spell-correction
        // parts. The property bag is keyed by this class's own lock object, so the three parts
        // never collide in one bag.
        if (instanceLock == null) {
            synchronized (SearchResultsSpellCorrectionTitlePartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte prevScopeSet = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            SearchResultsSpellCorrectionTitlePartDefinition reference;
            PropertyBag contextScopedPropertyBag = ContextScope.getPropertyBag(context);
            synchronized (instanceLock) {
                if (contextScopedPropertyBag != null) {
                    reference = (SearchResultsSpellCorrectionTitlePartDefinition) contextScopedPropertyBag.getProperty(instanceLock);
                } else {
                    reference = instance;
                }
                // The definition is created at most once per property bag while instanceLock is
                // held. The context scope is exited in finally so the injector thread stack stays
                // balanced.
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

    private Binder<BetterTextView> createBinder(
            final SearchResultsSpellCorrectionUnit unit) {
        BaseBinder<BetterTextView> baseBinder =
                new BaseBinder<BetterTextView>() {
                    private int titleResId;

                    @Override
                    public final void bind(BetterTextView textView) {
                        bindText(textView);
                    }

                    @Override
                    public final void prepare(BinderContext binderContext) {
                        // SHOWING selects the "showing" title. Any other confidence selects
                        // "including", which given shouldShow means INCLUDING.
                        titleResId = (unit.confidence == GraphQLGraphSearchSpellerConfidence.SHOWING)
                                ? R.string.spell_correction_title_showing
                                : R.string.spell_correction_title_including;
                    }

                    private void bindText(BetterTextView textView) {
                        // Unlike the escape row, this row uses correctedQueryText for both
                        // confidences. The text is HTML-escaped before formatting, and the result
                        // is then parsed as HTML. A corrected query such as "a<b" is displayed
                        // literally, while the resource's own markup is rendered. A null corrected
                        // text is passed to getString as null.
                        String text = textView.getContext().getString(titleResId,
                                unit.correctedQueryText == null ? null : TextUtils.htmlEncode(unit.correctedQueryText));
                        textView.setTextAppearance(textView.getContext(), R.style.SearchCaspianHeader_Dark);
                        textView.setText(Html.fromHtml(text));
                    }

                };

        // INCLUDING places the row in the middle with no bottom padding. In practice SHOWING gets
        // a bottom divider and a bottom padding of 4, which separates the title from the escape
        // row that follows it under SHOWING.
        BackgroundStyler.Position backgroundPosition =
                (unit.confidence == GraphQLGraphSearchSpellerConfidence.INCLUDING)
                ? BackgroundStyler.Position.MIDDLE
                : BackgroundStyler.Position.DIVIDER_BOTTOM_NON_TOP;

        float bottomPadding = (unit.confidence == GraphQLGraphSearchSpellerConfidence.INCLUDING) ? 0 : 4;

        // The text binder and the background binder both act on the same view. Binders.cast adapts
        // the background binder's view type so that the two can be composed.
        return Binders.compose(baseBinder,
        Binders.cast(backgroundStyler.getPositionBinder(backgroundPosition, PaddingStyle.Builder.create()
                        .setBottomPadding(bottomPadding)
                        .build())));
    }

    /**
     * isNeeded uses this check. DID_YOU_MEAN has no title row, and only the escape row represents
     * it.
     */
    private static boolean shouldShow(SearchResultsSpellCorrectionUnit unit) {
        return unit.confidence == GraphQLGraphSearchSpellerConfidence.SHOWING ||
                unit.confidence == GraphQLGraphSearchSpellerConfidence.INCLUDING;
    }
}
