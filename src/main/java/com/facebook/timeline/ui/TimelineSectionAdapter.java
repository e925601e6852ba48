package com.facebook.timeline.ui;

import android.widget.BaseAdapter;

/**
 * The adapter of a timeline's list: its rows fall into sections (the header, then one for each
 * timeline section), and the screen scrolls to a section by its first row.
 */
public abstract class TimelineSectionAdapter extends BaseAdapter {
  /** How many sections the rows fall into. */
  public abstract int getSectionCount();

  /** The list position of the first row of this section. */
  public abstract int getPositionForSection(int section);
}
