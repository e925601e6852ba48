/*
 * Shows a two-item MenuDialogFragment in a Robolectric FragmentActivity and finds its ListView by
 * walking the dialog's view tree. The test clicks one item and checks what reached the listener
 * and whether the fragment was removed. The listener stores its two arguments in fields and
 * returns the close flag that was passed to show.
 */
package com.facebook.messaging.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The menu shows its items' texts; a tap hands the item and the menu's extra data to the
 * listener, and the menu closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuDialogFragmentTest {
  /**
   * Set by the listener; both fields stay null until an item is tapped.
   */
  private MenuDialogItem selected;
  private Parcelable selectedExtra;

  /**
   * Item ids 1 (copy) and 2 (cut) use framework string resources, so texts can be compared through
   * activity.getString.
   */
  private MenuDialogFragment show(FragmentActivity activity, Bundle extra, boolean close) {
    MenuDialogParams params = new MenuDialogParamsBuilder()
        .setTitleRes(android.R.string.dialog_alert_title)
        .addItem(new MenuDialogItemBuilder().setItemId(1).setTextRes(android.R.string.copy).build())
        .addItem(new MenuDialogItemBuilder().setItemId(2).setTextRes(android.R.string.cut).build())
        .setExtraData(extra)
        .build();
    MenuDialogFragment fragment = MenuDialogFragment.newInstance(params);
    // The listener's return value decides closing. The test passes true, so the menu should be
    // dismissed after the tap.
    fragment.setListener((item, extraData) -> {
      selected = item;
      selectedExtra = extraData;
      return close;
    });
    fragment.show(activity.getSupportFragmentManager(), "menu");
    // Makes show take effect immediately so getDialog returns the dialog; the idle then runs any
    // posted work.
    activity.getSupportFragmentManager().executePendingTransactions();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    return fragment;
  }

  @Test
  public void tappedItemAndExtraDataReachTheListener() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    Bundle extra = new Bundle();
    extra.putString("thread", "t1");
    MenuDialogFragment fragment = show(activity, extra, true);
    AlertDialog dialog = (AlertDialog) fragment.getDialog();
    ListView list = findList(dialog.getWindow().getDecorView());

    // Adapter position 1 is the second item, "cut".
    assertEquals(activity.getString(android.R.string.cut), list.getAdapter().getItem(1).toString());
    // The item is clicked at position 1, yet the stored item id must be 2, its own id rather than
    // its position.
    list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
    shadowOf(android.os.Looper.getMainLooper()).idle();

    assertEquals(2, selected.getItemId());
    // assertSame: the listener must receive the very Bundle given as extra data.
    assertSame(extra, selectedExtra);
    // With the listener having returned true, no fragment is left under the tag "menu".
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("menu"));
  }

  /**
   * Depth-first search in child order that returns the first ListView found, or null if the tree
   * has none.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        ListView list = findList(group.getChildAt(i));
        if (list != null) {
          return list;
        }
      }
    }
    return null;
  }
}
