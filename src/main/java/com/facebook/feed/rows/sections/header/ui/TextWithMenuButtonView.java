/*
 * A frame layout that inflates a fixed layout holding a title and a menu button, and keeps both
 * views for later calls. setStyle sets the title's size and colour from a style's resources,
 * setHeaderTitle sets its text, and getMenuButton gives binders the button to wire up.
 */
package com.facebook.feed.rows.sections.header.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.widget.CustomFrameLayout;

/**
 * A feed row with a one-line title and the unit's menu button at its end.
 */
public class TextWithMenuButtonView extends CustomFrameLayout implements IFeedUnitView {

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new TextWithMenuButtonView(parent.getContext());
    }
  };

  private final TextView titleView;
  private final View menuButton;

  public TextWithMenuButtonView(Context context) {
    super(context);
    setContentView(R.layout.text_with_menu_button_view);
    titleView = getView(R.id.header_title);
    menuButton = getView(R.id.header_menu_button);
  }

  public void setStyle(TextWithMenuButtonView$Style style) {
    // The unit is COMPLEX_UNIT_PX because getDimension already returns pixels for the screen's
    // density; the default sp unit would scale the size a second time.
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        getResources().getDimension(style.textSizeResId));
    titleView.setTextColor(getResources().getColor(style.textColorResId));
  }

  /**
   * Not-sponsored titles are shown as they are.
   */
  public void setHeaderTitle(String title, CanShowHeaderTitle$Sponsored sponsored) {
    // The sponsored argument is not read; the title is set exactly as given.
    titleView.setText(title);
  }

  @Override
  public View getMenuButton(FeedUnit feedUnit) {
    // The argument is ignored, so every unit gets this same button.
    return menuButton;
  }
}
