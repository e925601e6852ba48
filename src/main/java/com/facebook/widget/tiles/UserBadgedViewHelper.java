package com.facebook.widget.tiles;

import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Draws a user's badge over a view that shows the user's tile.
 */
public class UserBadgedViewHelper {

  private final View view;
  @Nullable private UserBadgeDrawable badgeDrawable;

  public UserBadgedViewHelper(View view) {
    this.view = view;
  }

  public void init(@Nullable AttributeSet attrs, int defStyle) {
    badgeDrawable = new UserBadgeDrawable(view.getContext(), attrs, defStyle);
  }

  /** Draws the badge over a tile of the given size at the view's top left. */
  public void drawBadge(Canvas canvas, @Nullable TileBadge badge, int tileSize) {
    if (badgeDrawable == null) {
      init(null, 0);
    }
    badgeDrawable.setBadge(badge);
    badgeDrawable.setBounds(0, 0, tileSize, tileSize);
    badgeDrawable.draw(canvas);
  }
}
