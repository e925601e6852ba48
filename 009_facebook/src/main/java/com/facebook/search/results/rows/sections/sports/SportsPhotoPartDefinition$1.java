/*
 * Supplies the view for the sports photo row: createView inflates the photo layout using the
 * parent only for layout parameters and leaves attaching the view to the caller.
 */
package com.facebook.search.results.rows.sections.sports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;

final class SportsPhotoRowType extends FeedRowType {
    SportsPhotoRowType() {
    }

    @Override
    public final View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_sports_module_photo, parent, false);
    }
}
