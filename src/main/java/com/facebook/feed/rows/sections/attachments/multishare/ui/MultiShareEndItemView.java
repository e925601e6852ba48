/*
 * The last page of a multi-share pager. It is inflated from its own layout through the base page
 * view, which provides the card, image and call-to-action views. This class adds only a text view
 * for the source. The pager creates pages through `VIEW_TYPE`.
 */
package com.facebook.feed.rows.sections.attachments.multishare.ui;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ui.recyclablepager.ViewType;

/**
 * The end card of a multi-share pager: the parent attachment's image, its source and its
 * call to action.
 */
public class MultiShareEndItemView extends MultiSharePagerItemView {

  /**
   * Lets the recyclable pager identify this page type by class and create new instances for a
   * context.
   */
  public static final ViewType<MultiShareEndItemView> VIEW_TYPE =
      new ViewType<MultiShareEndItemView>() {
        @Override
        public Class getViewClass() {
          return MultiShareEndItemView.class;
        }

        @Override
        public MultiShareEndItemView createView(Context context) {
          return new MultiShareEndItemView(context);
        }
      };

  private final TextView sourceView;

  public MultiShareEndItemView(Context context) {
    super(context, R.layout.multi_share_end_item_view);
    // Found in the layout that the superclass constructor has just inflated, so it must come after
    // the `super` call.
    this.sourceView = getView(R.id.multi_share_item_source);
  }

  public final void setSourceText(CharSequence sourceText) {
    sourceView.setText(sourceText);
  }
}
