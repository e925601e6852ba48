package com.facebook.composer.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.facebook.widget.titlebar.DefaultFbTitleBar;

import javax.annotation.Nullable;

/**
 * The composer's title bar: a title bar that can also carry an overflow menu, which a
 * {@link MenuCreator} fills when the user opens it.
 */
public class ComposerBaseTitleBar extends DefaultFbTitleBar {

  /** Fills the title bar's overflow menu. */
  public interface MenuCreator {
    void createMenu(Menu menu);
  }

  @Nullable private MenuCreator menuCreator;

  public ComposerBaseTitleBar(Context context) {
    super(context);
  }

  public ComposerBaseTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ComposerBaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setMenuCreator(@Nullable MenuCreator menuCreator) {
    this.menuCreator = menuCreator;
  }

  public boolean hasMenu() {
    return menuCreator != null;
  }

  /** Opens the overflow menu under the given view; does nothing without a menu creator. */
  public void showMenu(View anchor) {
    if (menuCreator == null) {
      return;
    }
    PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
    menuCreator.createMenu(popupMenu.getMenu());
    popupMenu.show();
  }
}
