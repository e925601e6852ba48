package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiSharePagerItemView;
import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * One card of a multi-share attachment in the legacy feed pager: the subattachment's image, its
 * title and its description. The call to action is not shown on these cards.
 */
public class StorySubAttachmentViewMultiShare extends MultiSharePagerItemView {

  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(StorySubAttachmentViewMultiShare.class, "newsfeed_angora_attachment_view");

  private final TextView titleView;
  private final TextView descriptionView;

  public StorySubAttachmentViewMultiShare(Context context) {
    super(context, R.layout.multi_share_product_item_view);
    this.titleView = getView(R.id.multi_share_item_title);
    this.descriptionView = getView(R.id.multi_share_item_description);
    getActionButton().setVisibility(View.GONE);
  }

  /**
   * Shows the subattachment. position is its index in the pager and itemPosition where it sits
   * (first, inner or last); the card looks the same wherever it sits, the pager's padding tells
   * them apart.
   */
  public void bindAttachment(
      GraphQLStoryAttachment attachment, int position, HScrollFeedItem$Position itemPosition) {
    GraphQLImage image = attachment.getMediaImage();
    setImageUri(image != null ? image.getUri() : null, CALLER_CONTEXT);
    titleView.setText(attachment.getTitleOrEmpty());
    CharSequence description =
        attachment.getDescription() != null ? attachment.getDescription().getText() : null;
    descriptionView.setText(description);
    descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
  }
}
