/*
 * Binds a ProtileModel to one ProtilesFooterView row. prepare works out the title and builds the
 * click listener once; bind applies both to the view, and unbind removes the listener so a
 * recycled view no longer posts events for this model.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.views.ProtilesFooterView;

class ProtilesFooterPartDefinition$ProtilesHeaderBinder extends BaseBinder {
    private String title;
    private View.OnClickListener clickListener;
    final ProtilesFooterPartDefinition definition;
    final ProtileModel model;

    public ProtilesFooterPartDefinition$ProtilesHeaderBinder(ProtilesFooterPartDefinition protilesFooterPartDefinition, ProtileModel protileModel) {
        this.definition = protilesFooterPartDefinition;
        this.model = protileModel;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // A null or empty item list gives a null title, so a section with zero items shows no
        // footer text; otherwise the model's footer string is used.
        this.title = (this.model.getItems() == null || this.model.getItems().isEmpty()) ? null : this.model.getFooter();
        // Built in prepare, not in bind, so every bind of this binder reuses one listener.
        this.clickListener = new ProtilesFooterPartDefinition$ProtilesHeaderBinder$1(this);
    }

    @Override
    public final void bind(View view) {
        bindView((ProtilesFooterView) view);
    }

    private void bindView(ProtilesFooterView protilesView) {
        protilesView.setTitle(this.title);
        protilesView.setOnClickListener(this.clickListener);
    }

    private static void unbindView(ProtilesFooterView protilesView) {
        // Only the listener is cleared; the title stays until the next bind replaces it.
        protilesView.setOnClickListener(null);
    }

    @Override
    public final void unbind(View view) {
        unbindView((ProtilesFooterView) view);
    }
}
