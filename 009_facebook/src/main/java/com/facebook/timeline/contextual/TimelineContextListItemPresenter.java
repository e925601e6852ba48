/*
 * Shows one timeline context-list item in a PlutoniumContextualItemView and turns a click into a
 * ContextItemClickEvent on the header event bus. bindView takes every value from the GraphQL list
 * item: a thumbnail that prefers the secondary image, a primary icon centered inside the fixed
 * image size, a title, a subtitle built from the item's time and application, a badge and an
 * action flag. The view type affects only the info left margin. The private helpers and the
 * protected getters dereference the list item without checks, so they must only run after the null
 * check in bindView.
 */
package com.facebook.timeline.contextual;

import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelUuid;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.facebook.inject.Assisted;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;
import com.facebook.timeline.ui.TimelineComponentViewType;
import com.facebook.uicontrib.contextitem.ContextualItemPresenter;
import com.facebook.uicontrib.contextitem.PlutoniumContextualItemView;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TimelineContextListItemPresenter implements ContextualItemPresenter {
    private final TimelineHeaderEventBus eventBus;
    private final ParcelUuid uuid;
    private final TimelineComponentViewType viewType;
    private final DefaultTimeFormatUtil timeFormatUtil;
    @Nullable
    private final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem;

    @Inject
    public TimelineContextListItemPresenter(@Assisted ParcelUuid uuid, @Assisted FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem, @Assisted TimelineComponentViewType viewType, TimelineHeaderEventBus eventBus, DefaultTimeFormatUtil timeFormatUtil) {
        this.eventBus = eventBus;
        this.uuid = uuid;
        this.listItem = listItem;
        this.viewType = viewType;
        this.timeFormatUtil = timeFormatUtil;
    }

    public boolean bindView(PlutoniumContextualItemView view) {
        // A null item hides the row, and returning false reports that nothing was
        // bound.
        if (this.listItem == null) {
            view.setVisibility(View.GONE);
            return false;
        }
        view.setPresenter((ContextualItemPresenter) this);
        Resources resources = view.getResources();
        int imageSize = view.getResources().getDimensionPixelSize(R.dimen.plutonium_context_item_image_size);
        // Minimum height is the image size plus the vertical padding counted twice. For example, a
        // 40 px image with 8 px padding gives 56 px.
        view.setMinimumHeight((resources.getDimensionPixelSize(R.dimen.plutonium_context_item_padding_vertical) * 2) + imageSize);
        // The offsets come from the primary image's size. They are zero whenever the secondary
        // image is the one shown.
        view.setThumbnail(imageSize, getIconOffsetX(imageSize), getIconOffsetY(imageSize), getImageUri(), AnalyticsTag.TIMELINE);
        CharSequence titleText = this.listItem.getTitle() != null ? this.listItem.getTitle().getText() : null;
        view.setTitle(titleText, 2, SizeUtil.getTextSize(resources, R.dimen.fbui_text_size_medium));
        String subtitleText = this.listItem.getSubtitle() != null ? this.listItem.getSubtitle().getText() : null;
        view.getContext();
        // The subtitle templates come from the view. The result is shown on one line at the small
        // text size.
        view.setSubtitle(formatSubtitle(subtitleText, view.getUnformattedSubtitleDatetimeApplication(), view.getUnformattedSubtitleApplication()), 1, SizeUtil.getTextSize(resources, R.dimen.fbui_text_size_small));
        view.setBadgeCount(getBadgeCount());
        view.setInfoLeftMargin(getInfoLeftMargin(view));
        // Context rows show a separator, while the about variant hides it.
        view.setSeparatorVisibility(true);
        view.setHasAction(hasAction());
        return true;
    }

    public final void onUnbind(PlutoniumContextualItemView view) {
    }

    public final void onClick(PlutoniumContextualItemView view) {
        // The item is sent even if null, and the controller's click subscriber drops events that
        // have no item.
        this.eventBus.post(new TimelineContextualInfoEvents$ContextItemClickEvent(this.listItem));
    }

    private int getIconOffsetX(int imageSize) {
        // A secondary image, or no image at all, means no offset.
        if (this.listItem.getSecondaryImage() != null || this.listItem.getImage() == null) {
            return 0;
        }
        // Centers a smaller icon. With a 40 px slot and a 24 px image, (40 - 24) / 2 = 8. A 50 px
        // image gives -5, which is clamped to 0.
        return Math.max(0, (imageSize - this.listItem.getImage().getWidth()) / 2);
    }

    private int getIconOffsetY(int imageSize) {
        if (this.listItem.getSecondaryImage() != null || this.listItem.getImage() == null) {
            return 0;
        }
        return Math.max(0, (imageSize - this.listItem.getImage().getHeight()) / 2);
    }

    @Nullable
    private Uri getImageUri() {
        // Priority order: a secondary image with a URI comes first, then a primary image with a
        // URI, otherwise null.
        if (this.listItem.getSecondaryImage() != null && this.listItem.getSecondaryImage().getUri() != null) {
            return Uri.parse(this.listItem.getSecondaryImage().getUri());
        }
        if (this.listItem.getImage() == null || this.listItem.getImage().getUri() == null) {
            return null;
        }
        return Uri.parse(this.listItem.getImage().getUri());
    }

    @Nullable
    private String formatSubtitle(@Nullable String subtitle, String timeAndApplication, String applicationOnly) {
        // With no time (0) and no application, the subtitle is returned unchanged, and it may be
        // null.
        if (this.listItem.getTime() == 0 && this.listItem.getApplication() == null) {
            return subtitle;
        }
        // The item's time is multiplied by 1000 before formatting, giving the millisecond value
        // the relative formatter receives.
        String timeString = this.listItem.getTime() != 0 ? this.timeFormatUtil.format(TimeFormatUtil.TimeFormatStyle.EVENTS_RELATIVE_STYLE, this.listItem.getTime() * 1000L) : null;
        String applicationString = this.listItem.getApplication() != null ? this.listItem.getApplication().getApplicationId() : null;
        // Three cases follow. When both time and application are present, the time and then the
        // application id fill the combined template. When only the application is present, the
        // application-only template is used. When only the time is present, the relative time
        // string stays as it is.
        if ((timeString == null || applicationString == null) ? false : true) {
            timeString = StringLocaleUtil.formatLocalized(timeAndApplication, new Object[]{timeString, applicationString});
        } else if (timeString == null) {
            timeString = StringLocaleUtil.formatLocalized(applicationOnly, new Object[]{applicationString});
        }
        // A non-empty subtitle is joined in front with a period. For example, "A" plus "B" gives
        // "A. B". A null or empty subtitle returns only the time/application text.
        if (subtitle != null && !subtitle.isEmpty()) {
            return StringLocaleUtil.format("%s. %s", subtitle, timeString);
        }
        return timeString;
    }

    @Nullable
    protected final Integer getBadgeCount() {
        // A missing badge is passed to the view as a null Integer rather than 0.
        if (this.listItem.getBadgeCount() == null) {
            return null;
        }
        return Integer.valueOf(this.listItem.getBadgeCount().getCount());
    }

    private int getInfoLeftMargin(PlutoniumContextualItemView view) {
        // BEGIN and MIDDLE rows get the info margin, and any other view type gets 0.
        if (this.viewType == TimelineComponentViewType.BEGIN || this.viewType == TimelineComponentViewType.MIDDLE) {
            return view.getResources().getDimensionPixelSize(R.dimen.plutonium_context_item_info_left_margin);
        }
        return 0;
    }

    protected final boolean hasAction() {
        // The row is actionable if any of three holds: it has a URL, its node's object type id
        // equals 801, or its target type is COMPOSER. Each link in the chain is null-checked
        // before use.
        return this.listItem.getUrl() != null || ((this.listItem.getNode() != null && this.listItem.getNode().getObjectType() != null && 801 == this.listItem.getNode().getObjectType().getTypeId()) || (this.listItem.getTargetType() != null && this.listItem.getTargetType().equals(GraphQLTimelineContextListTargetType.COMPOSER)));
    }
}
