/*
 * Each test drives a ListViewPreloader over a BetterListView of 30 rows, each 100 px tall, shown
 * in an activity and laid out at exactly 500x1000. newPreloader overrides the preloader's hooks so
 * that each preload, cancel and completion is appended to the shared calls log. A set of preloaded
 * positions stays per preloader, so isItemPreloaded reflects earlier preloads and cancels. The
 * preloader is built before layout is called, and each layout pass, or the end of an interaction,
 * is expected to trigger a preload round. The tests compare the log against the exact sequence
 * they expect.
 */
package com.facebook.widget.listview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A list of 30 rows of 100px in a 1000px list shows 10 rows; with a buffer of 2 the preloader
 * covers the visible rows and 2 on each side, cancels the rows that leave that buffer, and waits
 * while the user interacts with the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ListViewPreloaderTest {
  private BetterListView listView;
  private DefaultUserInteractionController interactionController;
  /**
   * The call log shared by every preloader of a test; it is cleared between phases so each phase
   * is checked on its own.
   */
  private final List<String> calls = new ArrayList<String>();

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    listView = new BetterListView(activity);
    listView.setAdapter(new BaseAdapter() {
      @Override
      public int getCount() {
        return 30;
      }

      @Override
      public Object getItem(int position) {
        return position;
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : new View(parent.getContext());
        // The fixed 100 px height is what makes exactly 10 rows fill the 1000 px list.
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        return row;
      }
    });
    activity.setContentView(listView);
    interactionController = new DefaultUserInteractionController();
  }

  /**
   * Exact measure specs fix the list at 500x1000 whatever the activity's window size is.
   */
  private void layout() {
    listView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    listView.layout(0, 0, 500, 1000);
  }

  private ListViewPreloader newPreloader(ListViewPreloader.PreloadDirection direction) {
    return new ListViewPreloader(
        listView,
        2,
        direction,
        ListViewPreloader.PreloadType.ALL_ONSCREEN_AND_OFFSCREEN,
        interactionController,
        false) {
      // Because isItemPreloaded answers from this set, rows already preloaded are expected to be
      // skipped in later passes. In the first test, rows 3..11 are not preloaded again.
      private final Set<Integer> preloaded = new HashSet<Integer>();

      @Override
      public void preloadItem(int position) {
        preloaded.add(position);
        calls.add("preload " + position);
      }

      @Override
      public boolean isItemPreloaded(int position) {
        return preloaded.contains(position);
      }

      @Override
      public void cancelPreload(int position) {
        preloaded.remove(position);
        calls.add("cancel " + position);
      }

      @Override
      public void onPreloadCompleted() {
        calls.add("completed");
      }
    };
  }

  @Test
  public void visibleRowsFirstThenTheBufferAndRowsLeavingItAreCancelled() {
    newPreloader(ListViewPreloader.PreloadDirection.CLOSEST_FIRST);
    layout();
    // Rows 0..9 are visible, nothing lies above row 0, and the buffer of 2 adds rows 10 and 11.
    // That gives 12 preloads, followed by a single completion.
    assertEquals(ImmutableList.of(
        "preload 0", "preload 1", "preload 2", "preload 3", "preload 4", "preload 5",
        "preload 6", "preload 7", "preload 8", "preload 9", "preload 10", "preload 11",
        "completed"), calls);

    calls.clear();
    // Scrolling so row 5 is at the top, then laying out again, starts the second pass.
    listView.setSelection(5);
    layout();
    // Rows 5..14 are shown: 3..16 are buffered, 0..2 left the buffer; 3..11 were preloaded before.
    assertEquals(ImmutableList.of(
        "cancel 0", "cancel 1", "cancel 2",
        "preload 12", "preload 13", "preload 14", "preload 15", "preload 16", "completed"), calls);
  }

  @Test
  public void furthestFirstStartsAtTheBufferEdgesAndWaitsForTheUserToStopInteracting() {
    newPreloader(ListViewPreloader.PreloadDirection.FURTHEST_FIRST);
    // The interaction starts before the layout, so the pass triggered by the layout is held back
    // and nothing is logged.
    interactionController.onInteractionStarted(listView);
    layout();
    assertEquals(ImmutableList.of(), calls);

    // Ending the interaction is expected to run the held-back pass at once, without another
    // layout.
    interactionController.onInteractionEnded(listView);
    assertEquals("preload 11", calls.get(0));
    assertEquals("preload 10", calls.get(1));
    // The buffer rows come furthest first, 11 then 10, and the visible rows follow, starting at
    // row 0.
    assertEquals("preload 0", calls.get(2));
    assertEquals("completed", calls.get(calls.size() - 1));
    // The 12 preloads plus the completion give 13 entries, the same rows as closest-first in
    // another order.
    assertEquals(13, calls.size());
  }
}
