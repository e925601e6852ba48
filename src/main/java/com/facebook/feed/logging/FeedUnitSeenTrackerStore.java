package com.facebook.feed.logging;

import com.facebook.graphql.model.FeedUnit;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * What the seen tracker knows of each feed unit on screen: for each of the unit's rows, which of
 * its edges have been on screen and how many pixels of it were seen. A unit is fully seen once
 * both edges of every row were.
 */
public class FeedUnitSeenTrackerStore {

  /**
   * Which edges of a row have been on screen.
   */
  public enum EdgeSeenState {
    UNSEEN,
    SEEN_TOP,
    SEEN_BOTTOM,
    SEEN_BOTH;

    /**
     * The state after the row is shown at the given top and bottom in a list of the given
     * height: an edge on screen now counts as seen, and an edge seen before stays seen.
     */
    public EdgeSeenState computeNewState(int top, int bottom, int listHeight) {
      boolean topSeen = this == SEEN_TOP || this == SEEN_BOTH || (top >= 0 && top < listHeight);
      boolean bottomSeen =
          this == SEEN_BOTTOM || this == SEEN_BOTH || (bottom > 0 && bottom <= listHeight);
      if (topSeen && bottomSeen) {
        return SEEN_BOTH;
      } else if (topSeen) {
        return SEEN_TOP;
      } else if (bottomSeen) {
        return SEEN_BOTTOM;
      }
      return UNSEEN;
    }
  }

  private static class UnitState {
    EdgeSeenState[] states = new EdgeSeenState[0];
    int[] heights = new int[0];

    void ensureRows(int rowCount) {
      if (states.length < rowCount) {
        int oldCount = states.length;
        states = Arrays.copyOf(states, rowCount);
        heights = Arrays.copyOf(heights, rowCount);
        Arrays.fill(states, oldCount, rowCount, EdgeSeenState.UNSEEN);
      }
    }
  }

  private final Map<FeedUnit, UnitState> units = Maps.newHashMap();

  @Inject
  public FeedUnitSeenTrackerStore() {
  }

  private UnitState getOrCreate(FeedUnit unit) {
    UnitState state = units.get(unit);
    if (state == null) {
      state = new UnitState();
      units.put(unit, state);
    }
    return state;
  }

  public void setRowCount(FeedUnit unit, int rowCount) {
    getOrCreate(unit).ensureRows(rowCount);
  }

  public EdgeSeenState getEdgeSeenState(FeedUnit unit, int rowIndex) {
    UnitState state = units.get(unit);
    if (state == null || rowIndex < 0 || rowIndex >= state.states.length) {
      return EdgeSeenState.UNSEEN;
    }
    return state.states[rowIndex];
  }

  public int getRowHeight(FeedUnit unit, int rowIndex) {
    UnitState state = units.get(unit);
    if (state == null || rowIndex < 0 || rowIndex >= state.heights.length) {
      return 0;
    }
    return state.heights[rowIndex];
  }

  /**
   * Records the row's edges and its seen height.
   */
  public void setEdgeSeenState(FeedUnit unit, int rowIndex, EdgeSeenState edgeSeenState, int height) {
    if (rowIndex < 0) {
      return;
    }
    UnitState state = getOrCreate(unit);
    state.ensureRows(rowIndex + 1);
    state.states[rowIndex] = edgeSeenState;
    state.heights[rowIndex] = height;
  }

  /**
   * Whether both edges of every row of the unit have been on screen.
   */
  public boolean isFullySeen(FeedUnit unit) {
    UnitState state = units.get(unit);
    if (state == null || state.states.length == 0) {
      return false;
    }
    for (EdgeSeenState rowState : state.states) {
      if (rowState != EdgeSeenState.SEEN_BOTH) {
        return false;
      }
    }
    return true;
  }

  /**
   * The pixels of the unit seen so far, over all its rows.
   */
  public int getSeenHeight(FeedUnit unit) {
    UnitState state = units.get(unit);
    int seenHeight = 0;
    if (state != null) {
      for (int height : state.heights) {
        seenHeight += height;
      }
    }
    return seenHeight;
  }

  /**
   * The units tracked now; a live view, changed by remove and clear.
   */
  public Set<FeedUnit> getTrackedUnits() {
    return units.keySet();
  }

  public void remove(FeedUnit unit) {
    units.remove(unit);
  }

  public void clear() {
    units.clear();
  }
}
