/*
 * Row type for unsupported typeahead items; its view is a plain BetterTextView made in code from
 * the parent's context, with no layout inflation.
 */
package com.facebook.search.typeahead.rows;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.text.BetterTextView;

final class UnsupportedSearchTypeaheadPartDefinition$1 extends FeedRowType {
    UnsupportedSearchTypeaheadPartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        return new BetterTextView(viewGroup.getContext());
    }
}
