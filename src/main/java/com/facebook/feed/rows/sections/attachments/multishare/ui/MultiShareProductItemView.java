/*
 * A product page of a multi-share pager. It is inflated from its own layout through the base page
 * view and adds a title and a description text view. The description can be hidden separately,
 * through `setDescriptionTextVisibility`. The pager creates pages through `VIEW_TYPE`.
 */
package com.facebook.feed.rows.sections.attachments.multishare.ui;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ui.recyclablepager.ViewType;

/**
 * A product card of a multi-share pager: the subattachment's image, title, description and call
 * to action.
 */
public class MultiShareProductItemView extends MultiSharePagerItemView {

  /**
   * Lets the recyclable pager identify this page type by class and create new instances for a
   * context.
   */
  public static final ViewType<MultiShareProductItemView> VIEW_TYPE =
      new ViewType<MultiShareProductItemView>() {
        @Override
        public Class getViewClass() {
          return MultiShareProductItemView.class;
        }

        @Override
        public MultiShareProductItemView createView(Context context) {
          return new MultiShareProductItemView(context);
        }
      };

  private final TextView titleView;
  private final TextView descriptionView;

  public MultiShareProductItemView(Context context) {
    super(context, R.layout.multi_share_product_item_view);
    // Both text views are looked up in the layout the superclass constructor inflated, so they
    // come after the `super` call.
    this.titleView = getView(R.id.multi_share_item_title);
    this.descriptionView = getView(R.id.multi_share_item_description);
  }

  public final void setTitleText(CharSequence titleText) {
    titleView.setText(titleText);
  }

  public final void setDescriptionText(CharSequence descriptionText) {
    descriptionView.setText(descriptionText);
  }

  /**
   * Takes a `View` visibility constant and applies it only to the description, leaving the title
   * shown.
   */
  public final void setDescriptionTextVisibility(int visibility) {
    descriptionView.setVisibility(visibility);
  }
}
