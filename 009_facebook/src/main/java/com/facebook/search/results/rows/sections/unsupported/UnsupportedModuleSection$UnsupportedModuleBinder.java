/*
 * Binds a search unit of an unsupported type to a text view: bind casts the view to
 * BetterTextView, centres the text and shows the unit's debug text, while prepare and unbind do
 * nothing.
 */
package com.facebook.search.results.rows.sections.unsupported;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.search.results.rows.model.SearchResultsUnsupportedFeedUnit;
import com.facebook.widget.text.BetterTextView;

class UnsupportedModuleBinder implements Binder {
    final UnsupportedModuleSection section;
    private final SearchResultsUnsupportedFeedUnit feedUnit;

    public UnsupportedModuleBinder(UnsupportedModuleSection unsupportedModuleSection, SearchResultsUnsupportedFeedUnit feedUnit) {
        this.section = unsupportedModuleSection;
        this.feedUnit = feedUnit;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
    }

    @Override
    public final void bind(View view) {
        bindText((BetterTextView) view);
    }

    @Override
    public final void unbind(View view) {
    }

    private void bindText(BetterTextView textView) {
        // 17 is Gravity.CENTER, centring the text both horizontally and vertically.
        textView.setGravity(17);
        textView.setText(this.feedUnit.getDebugText());
    }
}
