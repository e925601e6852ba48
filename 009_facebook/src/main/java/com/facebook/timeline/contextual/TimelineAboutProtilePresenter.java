/*
 * Binds one context-list item into a PlutoniumContextualItemView in a compact layout. The row
 * shows an icon from the primary image with no centering offset, a title of up to two lines, no
 * subtitle and no separator. Vertical padding depends on the row's position: a BEGIN row gets the
 * top-item padding, an END row gets the bottom-item padding, and every other edge uses the shared
 * items padding. The badge and the action flag come from the base presenter's protected final
 * helpers, so they behave as they do on ordinary context rows.
 */
package com.facebook.timeline.contextual;

import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelUuid;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.util.SizeUtil;
import com.facebook.inject.Assisted;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;
import com.facebook.timeline.ui.TimelineComponentViewType;
import com.facebook.uicontrib.contextitem.PlutoniumContextualItemView;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TimelineAboutProtilePresenter extends TimelineContextListItemPresenter {
    /**
     * Kept as its own copy because the base class holds the view type privately. The getTopPadding
     * and getBottomPadding methods read it.
     */
    private final TimelineComponentViewType viewType2;
    @Nullable
    private final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem;

    @Inject
    public TimelineAboutProtilePresenter(@Assisted ParcelUuid uuid, @Assisted FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem, @Assisted TimelineComponentViewType viewType, TimelineHeaderEventBus eventBus, DefaultTimeFormatUtil timeFormatUtil) {
        super(uuid, listItem, viewType, eventBus, timeFormatUtil);
        this.listItem = listItem;
        this.viewType2 = viewType;
    }

    @Override
    public final boolean bindView(PlutoniumContextualItemView view) {
        // A row with no data takes no space, and false tells the caller nothing
        // was bound.
        if (this.listItem == null) {
            view.setVisibility(View.GONE);
            return false;
        }
        view.setPresenter(this);
        Resources resources = view.getResources();
        int iconSize = view.getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_about_icon_size);
        int top = getTopPadding(resources);
        int bottom = getBottomPadding(resources);
        // Minimum height is the icon plus both paddings. For example, a 24 px icon with 12 px top
        // and 16 px bottom padding gives 52 px.
        view.setMinimumHeight((iconSize + top) + bottom);
        // Reads the left padding before setPadding on the next line, which keeps left and right
        // unchanged and replaces only top and bottom.
        view.setThumbnailPadding(view.getPaddingLeft());
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // Both offsets are zero here, unlike the base class, which centers small icons. A null URI
        // from getIconUri is passed straight through.
        view.setThumbnail(iconSize, 0, 0, getIconUri(), AnalyticsTag.TIMELINE);
        CharSequence titleText = this.listItem.getTitle() != null ? this.listItem.getTitle().getText() : null;
        view.setTitle(titleText, 2, SizeUtil.getTextSize(resources, R.dimen.fbui_text_size_medium));
        // Clears the subtitle with zero lines and zero size, so the view shows no subtitle for
        // this row.
        view.setSubtitle(null, 0, 0);
        // getBadgeCount and hasAction dereference the list item without a check. They are safe to
        // call here only because of the null return above.
        view.setBadgeCount(getBadgeCount());
        view.setSeparatorVisibility(false);
        view.setHasAction(hasAction());
        return true;
    }

    private int getTopPadding(Resources resources) {
        if (this.viewType2 == TimelineComponentViewType.BEGIN) {
            return resources.getDimensionPixelSize(R.dimen.plutonium_timeline_about_top_item_padding);
        }
        return resources.getDimensionPixelSize(R.dimen.plutonium_timeline_about_items_padding);
    }

    private int getBottomPadding(Resources resources) {
        if (this.viewType2 == TimelineComponentViewType.END) {
            return resources.getDimensionPixelSize(R.dimen.plutonium_timeline_about_bottom_item_padding);
        }
        return resources.getDimensionPixelSize(R.dimen.plutonium_timeline_about_items_padding);
    }

    @Nullable
    private Uri getIconUri() {
        // Reads only the primary image and never looks at a secondary image. A missing image or a
        // missing URI string gives null.
        if (this.listItem.getImage() == null || this.listItem.getImage().getUri() == null) {
            return null;
        }
        return Uri.parse(this.listItem.getImage().getUri());
    }
}
