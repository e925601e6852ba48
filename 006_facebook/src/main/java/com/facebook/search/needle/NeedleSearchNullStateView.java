/*
 * Builds a two-entry row from a layout, one entry for searching people and one for photos. Taps on
 * each entry are forwarded to a listener the caller supplies. initViews runs in the constructor,
 * so both entries exist before any listener is set.
 */
package com.facebook.search.needle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.fbui.widget.text.ImageWithTextView;

public class NeedleSearchNullStateView extends SegmentedLinearLayout
{
    private ImageWithTextView peopleSearchView;
    private ImageWithTextView photosSearchView;

    public NeedleSearchNullStateView(Context context)
    {
        super(context);
        initViews();
    }

    private void initViews()
    {
        setContentView(R.layout.graph_search_suggestion_needle_search_row);
        Resources resources = getResources();

        setSegmentedDividerPadding(
            resources.getDimensionPixelSize(R.dimen.needle_search_null_state_top_bottom_padding));
        // The divider thickness is the display density truncated to whole pixels, roughly 1 dp:
        // density 2.0 gives 2 px, and 1.5 gives 1 px.
        setDividerThickness((int) resources.getDisplayMetrics().density);
        setDivider(
            new ColorDrawable(resources.getColor(R.color.graph_search_list_divider_color)));
        setShowDividersInPosition(2);
        peopleSearchView = getView(R.id.people_search_container);
        photosSearchView = getView(R.id.photos_search_container);
    }

    /**
     * Each call replaces both click listeners. The captured listener must be non-null, because
     * every tap calls it directly.
     */
    public void setOnNeedleSearchActionClickListener(
        final OnNeedleSearchActionClickListener listener)
    {
        peopleSearchView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onSearchPeopleClick();
            }
        });

        photosSearchView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onSearchPhotosClick();
            }
        });
    }

    /**
     * Callback for the two entries; each method fires once per tap on its own entry.
     */
    public static interface OnNeedleSearchActionClickListener
    {
        void onSearchPeopleClick();

        void onSearchPhotosClick();
    }
}
