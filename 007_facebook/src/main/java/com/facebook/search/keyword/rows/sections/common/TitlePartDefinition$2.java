/*
 * Binds one item's title to a TitleView. prepare computes the highlighted text and the click
 * listener once. bind then copies them onto the view, together with the divider flag and the icon
 * and text color from the title supplier, so prepare must come before bind. unbind clears only the
 * click listener.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.text.SpannableString;
import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;

class TitlePartDefinition$2 implements Binder<TitleView> {
    private SpannableString titleText;
    private View.OnClickListener onClickListener;
    final TitlePartDefinition definition;
    final Object item;

    TitlePartDefinition$2(TitlePartDefinition titlePartDefinition, Object item) {
        this.definition = titlePartDefinition;
        this.item = item;
    }

    @Override
    public final void unbind(TitleView view) {
        unbindView(view);
    }

    @Override
    public final void bind(TitleView view) {
        bindView(view);
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // Built here rather than in bind, so rebinding the same item does not rebuild the spans.
        this.titleText = this.definition.createTitleText(this.item);
        this.onClickListener = new TitlePartDefinition$2$1(this);
    }

    // A resource id of 0 leaves the view's icon and text color unchanged.
    private void bindView(TitleView titleView) {
        titleView.setHasDivider(this.definition.hasDivider);
        titleView.setText(this.titleText);
        titleView.setOnClickListener(this.onClickListener);
        int iconResourceId = this.definition.titleSupplier.getIconResourceId(this.item);
        if (iconResourceId != 0) {
            titleView.setTitleIconResourceId(iconResourceId);
        }
        int textColorResourceId = this.definition.titleSupplier.getTextColor(this.item);
        if (textColorResourceId != 0) {
            // The supplier returns a color resource id. It is resolved to a color through the
            // view's resources on every bind.
            titleView.setTextColor(titleView.getResources().getColor(textColorResourceId));
        }
    }

    private static void unbindView(TitleView titleView) {
        titleView.setOnClickListener(null);
    }
}
