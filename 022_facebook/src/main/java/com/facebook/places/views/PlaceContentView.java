/*
 * Measures a place row as usual. When wrapping is enabled and the title's first line is
 * ellipsized, it moves the meta text onto the subtitle line and measures again with the new texts.
 */
package com.facebook.places.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.fbui.widget.contentview.ContentView;

/**
 * Custom ContentView that, when the title gets ellipsized, moves the
 * sublocation type onto the address line.
 */
public class PlaceContentView extends ContentView {
  /**
   * Off by default; only setWrapLongPlaceNames turns the move on.
   */
  private boolean wrapLongPlaceNames = false;

  public PlaceContentView(Context context) {
    super(context);
  }

  public PlaceContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (wrapLongPlaceNames) {
      TextView name = (TextView) getTitleView();
      Layout layout = name.getLayout();
      // Layout is null before the title has been laid out. The non-empty meta check also stops
      // repeat moves on later measures, since the meta text is cleared after the first move.
      if (layout != null && layout.getEllipsisCount(0) > 0
          && ((TextView) getMetaView()).getText().length() > 0) {
        TextView sublocation_type = (TextView) getMetaView();
        TextView address = (TextView) getSubtitleView();
        // For example, subtitle "12 Main St" with meta "Cafe" becomes subtitle "12 Main St ·
        // Cafe", and the meta is left empty.
        address.setText(address.getText() + " \u00b7 " + sublocation_type.getText());
        sublocation_type.setText("");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
  }

  public void setWrapLongPlaceNames(boolean value) {
    wrapLongPlaceNames = value;
  }
}
