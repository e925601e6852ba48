/*
 * Generic title row for search result sections, needed for every item. The caller supplies a title
 * supplier for text, highlights, icon and color, plus a click listener and whether to draw a
 * divider. The injector supplies the background styler and the analytics binder provider.
 * getBinder composes three binders per item: the title binder, a top-positioned background with
 * 12.0 padding above and below, and an analytics binder whose search type comes from the item.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.Assisted;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;

import java.util.Iterator;

import javax.inject.Inject;

public class TitlePartDefinition<T> implements SinglePartDefinition<T, TitleView> {
    private static final PaddingStyle PADDING_STYLE = PaddingStyle.Builder.createEmpty().setTopPadding(12.0f).setBottomPadding(12.0f).build();
    public static final FeedRowType ROW_TYPE = new TitlePartDefinition$1();
    private final BackgroundStyler backgroundStyler;
    private final NewsSearchAnalyticsBinderProvider newsSearchAnalyticsBinderProvider;
    final TitlePartDefinition$TitleSupplier titleSupplier;
    final TitlePartDefinition$OnTitleClickListener onTitleClickListener;
    final boolean hasDivider;

    @Inject
    public TitlePartDefinition(BackgroundStyler backgroundStyler, NewsSearchAnalyticsBinderProvider newsSearchAnalyticsBinderProvider, @Assisted TitlePartDefinition$TitleSupplier titleSupplier, @Assisted TitlePartDefinition$OnTitleClickListener onTitleClickListener, @Assisted Boolean hasDivider) {
        this.backgroundStyler = backgroundStyler;
        this.newsSearchAnalyticsBinderProvider = newsSearchAnalyticsBinderProvider;
        this.titleSupplier = titleSupplier;
        this.onTitleClickListener = onTitleClickListener;
        // Unboxed once here, so a null Boolean argument throws NullPointerException in the
        // constructor.
        this.hasDivider = hasDivider.booleanValue();
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    @Override
    public final Binder<TitleView> getBinder(T t) {
        // Each call builds new binders, so the analytics binder's log-once flag holds per
        // getBinder result, not per definition.
        return Binders.compose(createTitleBinder(t), createBackgroundBinder(), this.newsSearchAnalyticsBinderProvider.create(NewsSearchAnalyticsLogger.getSearchType(t)));
    }

    @Override
    public final boolean isNeeded(T t) {
        return true;
    }

    private Binder<TitleView> createTitleBinder(T t) {
        return new TitlePartDefinition$2(this, t);
    }

    // Builds the title text with each highlighted term set in bold.
    final SpannableString createTitleText(T t) {
        String title = this.titleSupplier.getTitle(t);
        SpannableString spannableString = new SpannableString(title);
        Iterator iterator = this.titleSupplier.getHighlights(t).iterator();
        while (iterator.hasNext()) {
            String highlight = (String) iterator.next();
            // Matching is case-sensitive, and only the first occurrence of each highlight is
            // bolded. A highlight that is absent from the title is skipped. For the title "cat
            // videos" and the highlight "videos", indexOf gives 4 and the span covers 4 to 10.
            int indexOf = title.indexOf(highlight);
            if (indexOf >= 0) {
                spannableString.setSpan(new StyleSpan(1), indexOf, highlight.length() + indexOf, 33);
            }
        }
        return spannableString;
    }

    private Binder<View> createBackgroundBinder() {
        return this.backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.TOP, PADDING_STYLE);
    }
}
