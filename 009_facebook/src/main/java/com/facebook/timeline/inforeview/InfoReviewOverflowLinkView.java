/*
 * Row view for an info review overflow link, showing an icon and a prompt; tapping the row opens
 * the link's URL. The constructor inflates the layout and attaches the click listener. bind stores
 * the handler and link that the listener reads, then fills in the row.
 */
package com.facebook.timeline.inforeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink;

import javax.annotation.Nonnull;

public class InfoReviewOverflowLinkView extends ContentView {
    private static final CallerContext callerContext = new CallerContext(InfoReviewOverflowLinkView.class);
    InfoReviewHandler handler;
    TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink overflowLink;
    private final SimpleDrawableHierarchyView iconView;

    public InfoReviewOverflowLinkView(Context context) {
        super(context);
        setContentView(R.layout.timeline_info_review_overflow_link_item);
        setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.fbui_white)));
        setBorderWidths(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.timeline_info_review_divider));
        setBorderColor(getResources().getColor(R.color.timeline_info_review_divider));
        // The prompt is shown through ContentView's own title text, so its appearance is set here
        // rather than on a separate text view.
        setTitleTextAppearance(R.style.timeline_info_review_title_text);
        setThumbnailSize((int) getResources().getDimension(R.dimen.timeline_info_review_icon_size));
        this.iconView = (SimpleDrawableHierarchyView) getView(R.id.info_review_overflow_link_item_icon);
        setOnClickListener(new InfoReviewOverflowLinkView$1(this));
    }

    public final void bind(@Nonnull TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink infoReviewOverflowLink, @Nonnull InfoReviewHandler infoReviewHandler) {
        // A link missing its prompt, URL or icon hides the row and returns before storing
        // anything, so an earlier link and handler stay in place.
        if (infoReviewOverflowLink.getPrompt() == null || infoReviewOverflowLink.getUrl() == null || infoReviewOverflowLink.getIcon() == null) {
            setVisibility(View.GONE);
            return;
        }
        // Restores visibility on a reused row that an earlier bind hid.
        setVisibility(View.VISIBLE);
        this.handler = infoReviewHandler;
        this.overflowLink = infoReviewOverflowLink;
        setTitleText(infoReviewOverflowLink.getPrompt().getText());
        this.iconView.setImageURI(Uri.parse(infoReviewOverflowLink.getIcon().getUri()), callerContext);
    }
}
