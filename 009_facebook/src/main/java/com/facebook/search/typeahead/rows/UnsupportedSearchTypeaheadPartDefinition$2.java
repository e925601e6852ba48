/*
 * Binder for the fallback row; it shows the item's view type name, centred, so a row for an
 * unhandled unit type still has visible text.
 */
package com.facebook.search.typeahead.rows;

import android.view.Gravity;
import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.widget.text.BetterTextView;

class UnsupportedSearchTypeaheadPartDefinition$2 extends BaseBinder<BetterTextView> {
    final UnsupportedSearchTypeaheadPartDefinition definition;
    final TypeaheadUnit unit;

    UnsupportedSearchTypeaheadPartDefinition$2(UnsupportedSearchTypeaheadPartDefinition unsupportedSearchTypeaheadPartDefinition, TypeaheadUnit typeaheadUnit) {
        this.definition = unsupportedSearchTypeaheadPartDefinition;
        this.unit = typeaheadUnit;
    }

    @Override
    public final void bind(BetterTextView view) {
        bindView(view);
    }

    private void bindView(BetterTextView betterTextView) {
        betterTextView.setGravity(Gravity.CENTER);
        // getViewType() must not return null, because toString is called on the result directly; a
        // null view type throws NullPointerException during binding.
        betterTextView.setText(this.unit.getViewType().toString());
    }
}
