/*
 * Binds a title row by giving a BetterTextView the SearchCaspianHeader text appearance and the
 * model's title as its text.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.widget.text.BetterTextView;

class KeywordSearchModuleTitlePartDefinition$HeaderBinder extends BaseBinder<BetterTextView> {
    final KeywordSearchModuleTitlePartDefinition partDefinition;
    private KeywordSearchModuleModel model;

    /**
     * Accepts a plain View and casts it, so binding a view that is not a BetterTextView throws
     * ClassCastException.
     */
    public final void bind(View view) {
        applyTitle((BetterTextView) view);
    }

    public KeywordSearchModuleTitlePartDefinition$HeaderBinder(KeywordSearchModuleTitlePartDefinition partDefinition, KeywordSearchModuleModel model) {
        this.partDefinition = partDefinition;
        this.model = model;
    }

    private void applyTitle(BetterTextView textView) {
        textView.setTextAppearance(textView.getContext(), R.style.SearchCaspianHeader);
        // get() expects the title to be present, which is the condition the title part's isNeeded
        // checks through hasTitle.
        textView.setText((CharSequence) this.model.getTitle().get());
    }
}
