/*
 * Row factories for the add-to-groups list. The gap row is built in code, while the group and
 * add-link rows are inflated from layouts. viewTypes fixes the numbering that the adapter uses for
 * view types.
 */
package com.facebook.groups.fb4a.addtogroups;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.groups.staticadapter.StaticAdapter$InflatingViewType;
import com.facebook.groups.staticadapter.StaticAdapter$ViewType;
import com.google.common.collect.ImmutableList;

public class FB4AAddToGroupsListAdapterRows {
    // An empty row that only adds a small vertical gap.
    static final StaticAdapter$ViewType<View> placeholderRow = new StaticAdapter$ViewType<View>() {
        @Override
        public View createView(ViewGroup viewGroup) {
            LinearLayout smallGap = new LinearLayout(viewGroup.getContext());
            // The gap height comes from a dimension resource, so it scales with screen density.
            smallGap.setMinimumHeight(
                    viewGroup.getResources().getDimensionPixelSize(R.dimen.addtogroups_section_small_gap));
            return smallGap;
        }
    };

    static final StaticAdapter$ViewType<LinearLayout> groupRow =
            new StaticAdapter$InflatingViewType<LinearLayout>(R.layout.group_suggestions_row);

    static final StaticAdapter$ViewType<FrameLayout> addLinkRow =
            new StaticAdapter$InflatingViewType<FrameLayout>(R.layout.add_to_new_group_link);


    /**
     * The adapter's view-type numbers are positions in this list, so reordering it changes those
     * numbers. A factory that is missing here would make getItemViewType return -1 for its rows.
     */
    static final ImmutableList<StaticAdapter$ViewType<?>> viewTypes = ImmutableList.of(
            placeholderRow,
            groupRow,
            addLinkRow);
}
