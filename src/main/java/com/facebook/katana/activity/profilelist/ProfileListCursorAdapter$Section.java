package com.facebook.katana.activity.profilelist;

/**
 * One group of a cursor-backed profile list: a contiguous run of cursor rows.
 */
public class ProfileListCursorAdapter$Section {
  private final int start;
  private final int count;

  public ProfileListCursorAdapter$Section(int start, int count) {
    this.start = start;
    this.count = count;
  }

  /** The cursor row of the section's first profile. */
  public int getStart() {
    return start;
  }

  public int getCount() {
    return count;
  }
}
