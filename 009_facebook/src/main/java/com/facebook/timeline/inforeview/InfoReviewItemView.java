/*
 * Row view for one info review item, showing an icon, a title and an optional subtitle, with the
 * row and its close icon wired to InfoReviewHandler. The constructor inflates the layout and
 * attaches two listeners once. bind then stores the item, handler, data, event bus and ParcelUuid
 * in package-private fields, which those listeners read when clicked, and fills in the icon and
 * text. Rows can be rebound, so bind resets visibility and subtitle text each time.
 */
package com.facebook.timeline.inforeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.ParcelUuid;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.resources.ui.FbTextView;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment;

import javax.annotation.Nonnull;

public class InfoReviewItemView extends ContentView {
    /**
     * One static CallerContext tagged with this class is passed with every icon image load.
     */
    private static final CallerContext callerContext = new CallerContext(InfoReviewItemView.class);
    /**
     * Null until bind succeeds; the click listeners check handler and item before using them.
     */
    InfoReviewHandler handler;
    TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment item;
    TimelineInfoReviewData infoReviewData;
    TimelineHeaderEventBus eventBus;
    ParcelUuid uuid;
    private final SimpleDrawableHierarchyView iconView;
    private final FbTextView titleView;
    private final FbTextView subtitleView;

    public InfoReviewItemView(Context context) {
        this(context, null);
    }

    public InfoReviewItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setContentView(R.layout.timeline_info_review_item);
        setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.fbui_white)));
        // Only the last of the four border widths is non-zero, giving a single divider edge.
        setBorderWidths(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.timeline_info_review_divider));
        setBorderColor(getResources().getColor(R.color.timeline_info_review_divider));
        // The cast truncates the dimension to whole pixels.
        setThumbnailSize((int) getResources().getDimension(R.dimen.timeline_info_review_icon_size));
        this.iconView = (SimpleDrawableHierarchyView) getView(R.id.info_review_item_icon);
        this.titleView = (FbTextView) getView(R.id.info_review_item_title);
        this.subtitleView = (FbTextView) getView(R.id.info_review_item_subtitle);
        ImageView imageView = (ImageView) getView(R.id.info_review_item_close_icon);
        // Tapping anywhere on the row opens the redirect URL, while the close icon below hides the
        // item.
        setOnClickListener(new InfoReviewItemView$1(this));
        imageView.setOnClickListener(new InfoReviewItemView$2(this));
    }

    public final void bind(@Nonnull TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment infoReviewItemFragment, @Nonnull InfoReviewHandler infoReviewHandler, @Nonnull TimelineInfoReviewData timelineInfoReviewData, @Nonnull TimelineHeaderEventBus timelineHeaderEventBus, @Nonnull ParcelUuid parcelUuid) {
        // Items missing a title, redirect URL or icon are hidden. Any previously
        // bound values are left in place.
        if (infoReviewItemFragment.getTitle() == null || infoReviewItemFragment.getRedirectUrl() == null || infoReviewItemFragment.getIconImage() == null) {
            setVisibility(View.GONE);
            return;
        }
        // This is needed because a reused view may have been hidden by an
        // earlier bind.
        setVisibility(View.VISIBLE);
        this.item = infoReviewItemFragment;
        this.handler = infoReviewHandler;
        this.infoReviewData = timelineInfoReviewData;
        this.eventBus = timelineHeaderEventBus;
        this.uuid = parcelUuid;
        this.iconView.setImageURI(Uri.parse(infoReviewItemFragment.getIconImage().getUri()), callerContext);
        this.titleView.setText(infoReviewItemFragment.getTitle().getText());
        // Clearing the text when there is no subtitle keeps a reused row from showing an earlier
        // item's subtitle.
        if (infoReviewItemFragment.getSubtitle() != null) {
            this.subtitleView.setText(infoReviewItemFragment.getSubtitle().getText());
        } else {
            this.subtitleView.setText("");
        }
    }
}
