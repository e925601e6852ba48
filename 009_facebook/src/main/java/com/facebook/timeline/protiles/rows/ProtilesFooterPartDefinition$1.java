/*
 * Row type for the protiles footer, making each row view as a new ProtilesFooterView from the
 * parent's context.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.timeline.protiles.views.ProtilesFooterView;

final class ProtilesFooterPartDefinition$1 extends FeedRowType {
    ProtilesFooterPartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup root) {
        return new ProtilesFooterView(root.getContext());
    }
}
