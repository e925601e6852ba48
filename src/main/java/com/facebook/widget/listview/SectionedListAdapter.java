package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter over sections: each section is shown as its header row followed by its child
 * rows. Subclasses describe the sections; this class maps list positions onto them.
 */
public abstract class SectionedListAdapter extends BaseAdapter {

  protected abstract int getSectionCount();

  protected abstract Object getSection(int section);

  protected abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

  protected abstract int getSectionHeaderViewType(int section);

  protected abstract int getChildrenCount(int section);

  protected abstract Object getChild(int section, int child);

  protected abstract View getChildView(
      int section, int child, boolean isLastChild, View convertView, ViewGroup parent);

  protected abstract int getChildViewType(int section, int child);

  protected abstract boolean isChildSelectable(int section, int child);

  /**
   * The section and the row within it of a list position; the row is -1 for the section's header.
   * For example, with sections of 2 and 3 children, position 3 is {1, -1} and position 4 is {1, 0}.
   */
  public final int[] getSectionAndRow(int position) {
    int start = 0;
    int sectionCount = getSectionCount();
    for (int section = 0; section < sectionCount; section++) {
      int rows = 1 + getChildrenCount(section);
      if (position < start + rows) {
        return new int[] {section, position - start - 1};
      }
      start += rows;
    }
    throw new IndexOutOfBoundsException("No row at position " + position);
  }

  @Override
  public int getCount() {
    int count = 0;
    int sectionCount = getSectionCount();
    for (int section = 0; section < sectionCount; section++) {
      count += 1 + getChildrenCount(section);
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    int[] sectionAndRow = getSectionAndRow(position);
    return sectionAndRow[1] == -1
        ? getSection(sectionAndRow[0])
        : getChild(sectionAndRow[0], sectionAndRow[1]);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    int[] sectionAndRow = getSectionAndRow(position);
    return sectionAndRow[1] == -1
        ? getSectionHeaderViewType(sectionAndRow[0])
        : getChildViewType(sectionAndRow[0], sectionAndRow[1]);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int[] sectionAndRow = getSectionAndRow(position);
    int section = sectionAndRow[0];
    int row = sectionAndRow[1];
    if (row == -1) {
      return getSectionHeaderView(section, convertView, parent);
    }
    boolean isLastChild = row == getChildrenCount(section) - 1;
    return getChildView(section, row, isLastChild, convertView, parent);
  }

  /** Headers are never selectable. */
  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    int[] sectionAndRow = getSectionAndRow(position);
    return sectionAndRow[1] != -1 && isChildSelectable(sectionAndRow[0], sectionAndRow[1]);
  }
}
