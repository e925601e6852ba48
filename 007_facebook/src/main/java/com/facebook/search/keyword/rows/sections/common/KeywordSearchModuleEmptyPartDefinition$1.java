/*
 * Row type whose every row view is a new, bare View built from the parent's context.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;

final class KeywordSearchModuleEmptyPartDefinition$1 extends FeedRowType {
    public final View createView(ViewGroup parent) {
        return new View(parent.getContext());
    }
}
