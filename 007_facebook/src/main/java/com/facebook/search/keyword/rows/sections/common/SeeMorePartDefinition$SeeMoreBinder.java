/*
 * Attaches a click listener for one item to a footer view. prepare must run before bind, because
 * prepare creates the listener that bind sets. unbind clears the listener, so a recycled footer no
 * longer carries this item's click.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;

class SeeMorePartDefinition$SeeMoreBinder implements Binder<FooterView> {
    private View.OnClickListener onClickListener;
    final SeeMorePartDefinition definition;
    final Object item;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    SeeMorePartDefinition$SeeMoreBinder(SeeMorePartDefinition seeMorePartDefinition, Object item, byte unused) {
        this(seeMorePartDefinition, item);
    }

    @Override
    public final void unbind(FooterView view) {
        unbindView(view);
    }

    @Override
    public final void bind(FooterView view) {
        bindView(view);
    }

    private SeeMorePartDefinition$SeeMoreBinder(SeeMorePartDefinition seeMorePartDefinition, Object item) {
        this.definition = seeMorePartDefinition;
        this.item = item;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // The listener is given this binder, and through it both the definition and the item.
        this.onClickListener = new SeeMorePartDefinition$SeeMoreBinder$1(this);
    }

    private void bindView(FooterView footerView) {
        footerView.setOnClickListener(this.onClickListener);
    }

    private static void unbindView(FooterView footerView) {
        footerView.setOnClickListener(null);
    }
}
