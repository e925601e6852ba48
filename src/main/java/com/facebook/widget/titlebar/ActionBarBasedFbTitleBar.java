package com.facebook.widget.titlebar;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * An {@link FbTitleBar} on the support action bar: the title goes to the action bar, the buttons
 * become items of the options menu (which the host fills through {@link #populateMenu}).
 */
public class ActionBarBasedFbTitleBar implements FbTitleBar {

  private final Context context;
  @Nullable private final ActionBar actionBar;
  private List<TitleBarButtonSpec> buttonSpecs = ImmutableList.of();
  @Nullable private OnToolbarButtonListener toolbarButtonListener;
  @Nullable private OnBackPressedListener backPressedListener;

  public ActionBarBasedFbTitleBar(Context context, @Nullable ActionBar actionBar) {
    this.context = context;
    this.actionBar = actionBar;
  }

  public ActionBarBasedFbTitleBar(Fragment fragment, @Nullable ActionBar actionBar) {
    this(fragment.getContext(), actionBar);
  }

  @Override
  public void setTitle(String title) {
    if (actionBar != null) {
      actionBar.setTitle(title);
    }
  }

  @Override
  public void setTitle(int titleResId) {
    if (actionBar != null) {
      actionBar.setTitle(titleResId);
    }
  }

  @Override
  public void setButtonSpecs(List<TitleBarButtonSpec> buttonSpecs) {
    this.buttonSpecs = buttonSpecs == null
        ? ImmutableList.<TitleBarButtonSpec>of()
        : ImmutableList.copyOf(buttonSpecs);
    invalidateMenu();
  }

  @Override
  public void setPrimaryButton(@Nullable TitleBarButtonSpec buttonSpec) {
    setButtonSpecs(
        buttonSpec == null
            ? ImmutableList.<TitleBarButtonSpec>of()
            : ImmutableList.of(buttonSpec));
  }

  @Override
  public void setOnToolbarButtonListener(@Nullable OnToolbarButtonListener listener) {
    this.toolbarButtonListener = listener;
  }

  @Override
  public void setOnBackPressedListener(@Nullable OnBackPressedListener listener) {
    this.backPressedListener = listener;
  }

  @Override
  public void setHasBackButton(boolean hasBackButton) {
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(hasBackButton);
    }
  }

  @Override
  public void setCustomTitleView(@Nullable View view) {
    if (actionBar == null) {
      return;
    }
    actionBar.setDisplayShowCustomEnabled(view != null);
    actionBar.setDisplayShowTitleEnabled(view == null);
    actionBar.setCustomView(view);
  }

  private void invalidateMenu() {
    if (context instanceof FragmentActivity) {
      ((FragmentActivity) context).supportInvalidateOptionsMenu();
    }
  }

  /**
   * Adds an item for each button to the options menu, in order, shown on the action bar.
   */
  public void populateMenu(Menu menu) {
    for (int i = 0; i < buttonSpecs.size(); i++) {
      TitleBarButtonSpec spec = buttonSpecs.get(i);
      if (spec.isEmpty()) {
        continue;
      }
      MenuItem item = menu.add(Menu.NONE, itemIdOf(spec, i), i, spec.getText());
      if (spec.getDrawable() != null) {
        item.setIcon(spec.getDrawable());
      } else if (spec.getDrawableResId() != 0) {
        item.setIcon(spec.getDrawableResId());
      }
      item.setEnabled(spec.isEnabled());
      MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }
  }

  public void onCreateOptionsMenu(Menu menu) {
    populateMenu(menu);
  }

  /**
   * Brings the items up to date with the buttons.
   */
  public void onPrepareOptionsMenu(Menu menu) {
    for (int i = 0; i < buttonSpecs.size(); i++) {
      TitleBarButtonSpec spec = buttonSpecs.get(i);
      MenuItem item = menu.findItem(itemIdOf(spec, i));
      if (item != null) {
        item.setEnabled(spec.isEnabled());
      }
    }
  }

  /**
   * A press of a button's item goes to the toolbar button listener, one of the up button to the
   * back listener; returns whether the press was one of these.
   */
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home && backPressedListener != null) {
      backPressedListener.onBackPressed();
      return true;
    }
    for (int i = 0; i < buttonSpecs.size(); i++) {
      TitleBarButtonSpec spec = buttonSpecs.get(i);
      if (item.getItemId() == itemIdOf(spec, i)) {
        if (toolbarButtonListener != null) {
          toolbarButtonListener.onToolbarButtonClicked(
              MenuItemCompat.getActionView(item), spec);
        }
        return true;
      }
    }
    return false;
  }

  /**
   * The menu item id of a button: its own id, else one made from its place.
   */
  private static int itemIdOf(TitleBarButtonSpec spec, int index) {
    return spec.getId() != 0 ? spec.getId() : Menu.FIRST + index;
  }
}
