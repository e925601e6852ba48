/*
 * Row definition for the see-more footer, shown under every item since isNeeded always returns
 * true. getBinder pairs a click binder for the item with a background binder. That background
 * places the footer at the bottom of its section with 12.0 padding above and below. The click
 * listener comes from whoever constructs the definition, not from the injector.
 */
package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class SeeMorePartDefinition<T> implements SinglePartDefinition<T, FooterView> {
    private static final PaddingStyle PADDING_STYLE = PaddingStyle.Builder.createEmpty().setTopPadding(12.0f).setBottomPadding(12.0f).build();
    public static FeedRowType ROW_TYPE = new SeeMorePartDefinition$1();
    private final BackgroundStyler backgroundStyler;
    final SeeMorePartDefinition$OnSeeMoreClickListener onSeeMoreClickListener;

    @Inject
    public SeeMorePartDefinition(BackgroundStyler backgroundStyler, @Assisted SeeMorePartDefinition$OnSeeMoreClickListener onSeeMoreClickListener) {
        this.backgroundStyler = backgroundStyler;
        this.onSeeMoreClickListener = onSeeMoreClickListener;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    @Override
    public final Binder<FooterView> getBinder(T t) {
        // A new click binder is built per call, so each item gets its own listener.
        return Binders.compose(new SeeMorePartDefinition$SeeMoreBinder(this, t, (byte) 0), this.backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.BOTTOM, PADDING_STYLE));
    }

    @Override
    public final boolean isNeeded(T t) {
        return true;
    }
}
