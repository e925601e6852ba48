package com.facebook.katana.activity.profilelist;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.widget.listview.SectionedListAdapter;

/**
 * The adapter of a profile list screen: groups of profiles, each shown as its group row followed
 * by its profile rows in one list. Subclasses describe the groups.
 */
public abstract class ProfileListActivity$ProfileListAdapter extends SectionedListAdapter {

  public abstract int getGroupCount();

  public abstract Object getGroup(int groupPosition);

  public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

  public abstract int getGroupType(int groupPosition);

  public abstract int getChildType(int groupPosition, int childPosition);

  @Override
  protected final int getSectionCount() {
    return getGroupCount();
  }

  @Override
  protected final Object getSection(int section) {
    return getGroup(section);
  }

  @Override
  protected final View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    return getGroupView(section, convertView, parent);
  }

  @Override
  protected final int getSectionHeaderViewType(int section) {
    return getGroupType(section);
  }

  @Override
  protected final int getChildViewType(int section, int child) {
    return getChildType(section, child);
  }
}
