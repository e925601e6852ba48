/*
 * Base for adapters that group rows of one cursor into sections, each covering a contiguous run of
 * rows given by its start and count. Subclasses supply cursor and sections, and group counts and
 * lookups index straight into sections.
 */
package com.facebook.katana.activity.profilelist;

import android.database.Cursor;

import java.util.List;

public abstract class ProfileListCursorAdapter extends ProfileListActivity$ProfileListAdapter {
  protected Cursor cursor;

  protected List<ProfileListCursorAdapter$Section> sections;

  @Override
  public final int getGroupCount() {
     return sections.size();
  }

  @Override
  public final int getChildrenCount(int groupPosition) {
    ProfileListCursorAdapter$Section section = sections.get(groupPosition);
    return section.getCount();
  }

  protected final int getItemPosition(int groupPosition, int childPosition) {
    ProfileListCursorAdapter$Section section = sections.get(groupPosition);
    // Converts a position within a section to an absolute cursor row, e.g. a section starting at
    // row 5 with child 2 gives row 7.
    return section.getStart() + childPosition;
  }

  @Override
  public final Object getGroup(int groupPosition) {
    return sections.get(groupPosition);
  }

  public final Cursor getCursor() {
    return cursor;
  }

  @Override
  public final boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
  
  @Override
  public int getViewTypeCount() {
    // Two view types: headers report type 0 and rows type 1.
    return 2;
  }

  @Override
  public final int getGroupType(int groupPosition) {
    return 0;
  }
  
  @Override
  public final int getChildType(int groupPosition, int childPosition) {
    return 1;
  }
}
