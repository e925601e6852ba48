package com.facebook.feed.rows.sections.attachments.multishare.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * One page of a multi-share attachment pager: a card with the item's image and a link-open call
 * to action. The card view takes the item's click; the call to action carries the item's logging
 * index.
 */
public abstract class MultiSharePagerItemView extends CustomLinearLayout {

  private final View cardView;
  private final SimpleDrawableHierarchyView imageView;
  private final View actionButton;

  protected MultiSharePagerItemView(Context context, int layoutResId) {
    super(context);
    setOrientation(VERTICAL);
    setContentView(layoutResId);
    this.cardView = getView(R.id.multi_share_item_card);
    this.imageView = getView(R.id.multi_share_item_image);
    this.actionButton = getView(R.id.multi_share_item_action_button);
  }

  public final View getCardView() {
    return cardView;
  }

  /**
   * The LinkOpenActionButtonView of this page, bound to the item's link-open action.
   */
  public final View getActionButton() {
    return actionButton;
  }

  public final View getCallToActionView() {
    return actionButton;
  }

  public final void setImageUri(@Nullable Uri uri, CallerContext callerContext) {
    imageView.setImageURI(uri, callerContext);
  }
}
