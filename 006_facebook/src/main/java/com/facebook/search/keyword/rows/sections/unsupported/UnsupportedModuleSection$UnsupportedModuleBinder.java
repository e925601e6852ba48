/*
 * Shows an unsupported module's text in the TextView row and centers it. prepare and unbind do
 * nothing, so the view keeps its text and gravity until it is bound again.
 */
package com.facebook.search.keyword.rows.sections.unsupported;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.search.keyword.model.KeywordSearchUnsupportedModule;

class UnsupportedModuleSection$UnsupportedModuleBinder implements Binder {
    final UnsupportedModuleSection section;
    private final KeywordSearchUnsupportedModule unsupportedModule;

    public UnsupportedModuleSection$UnsupportedModuleBinder(UnsupportedModuleSection section, KeywordSearchUnsupportedModule unsupportedModule) {
        this.section = section;
        this.unsupportedModule = unsupportedModule;
    }

    @Override
    public final void unbind(View view) {
    }

    @Override
    public final void bind(View view) {
        // The cast depends on the row type creating a TextView; any other view throws
        // ClassCastException.
        TextView noResultsView = (TextView) view;
        // 17 centers the text both ways
        noResultsView.setGravity(Gravity.CENTER);
        // If the module has no text, the TextView shows empty text, because setText treats null as
        // empty.
        noResultsView.setText(this.unsupportedModule.getText());
    }

    @Override
    public final void prepare(BinderContext binderContext) {
    }
}
