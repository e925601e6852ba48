/*
 * Shows a flat list of profile rows, optionally split by section title rows wherever the
 * normalized first character of the display name changes. setProfiles rebuilds the row list from
 * scratch and notifies the list. getView then lets each row create a view when none is recycled,
 * and bind its data into it. Selection lives in a set the caller hands in: profile rows read it
 * when binding, and toggleProfileSelection adds to it or removes from it. setSelectedProfiles must
 * therefore be called before rows are shown or toggled.
 */
package com.facebook.profilelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.user.names.NameNormalizer;
import com.facebook.user.names.Normalizer;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Adapter that renders profiles in a list, optionally grouped under section headers.
 */
public class ProfilesListAdapter extends BaseAdapter {

  private static ProfilesListAdapter createInstance(InjectorLike injector) {
    return new ProfilesListAdapter(
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        NameNormalizer.getInstance(injector),
        injector.getInstance(Context.class));
  }

  /**
   * Builds a new adapter on every call; nothing is cached.
   */
  public static ProfilesListAdapter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private final Normalizer normalizer;
  final Context context;
  final LayoutInflater inflater;
  /**
   * Rows in display order, headers and profiles mixed, replaced as a whole by setProfiles.
   */
  private final List<ProfilesListAdapter$Item> items = Lists.newArrayList();
  /**
   * Read only by setProfiles, so a change takes effect at the next setProfiles call.
   */
  private boolean sectionHeadersEnabled;
  /**
   * The caller's own set: toggleProfileSelection mutates it in place, so it must be mutable.
   */
  Set<FacebookProfile> selectedProfiles;

  @Inject
  public ProfilesListAdapter(
      final LayoutInflater layoutInflater,
      final Normalizer normalizer,
      final Context context) {
    this.inflater = layoutInflater;
    this.normalizer = normalizer;
    this.context = context;
  }

  public void setSelectedProfiles(Set<FacebookProfile> selectedProfiles) {
    this.selectedProfiles = selectedProfiles;
  }

  public void setSectionHeadersEnabled(boolean sectionHeadersEnabled) {
    this.sectionHeadersEnabled = sectionHeadersEnabled;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProfilesListAdapter$Item item = items.get(position);
    // A recycled view is bound as is; getItemViewType keeps headers and profiles in separate
    // recycling pools, so the reused view matches the row's kind.
    if (convertView == null)  {
      convertView = item.createView();
    }
    item.bindView(convertView);
    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    ProfilesListAdapter$Item item = items.get(position);
    // Headers are type 1 and profiles type 0, both below the count of 2 from getViewTypeCount.
    return item instanceof ProfilesListAdapter$Header ? 1 : 0;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  /**
   * Returns the selected profiles.
   */
  public Set<FacebookProfile> getSelectedProfiles() {
    return selectedProfiles;
  }

  /**
   * Taps toggle a profile in or out of the selection, so several profiles can be picked.
   */
  public boolean isMultiSelectEnabled() {
    return true;
  }

  public void toggleProfileSelection(View view, int position) {
    if (view instanceof ProfileView) {
      // The cast assumes position holds a profile row; a header row there would throw
      // ClassCastException.
      FacebookProfile profile = ((ProfilesListAdapter$Profile) getItem(position)).profile;
      ProfileView profileView = (ProfileView) view;
      // The new state comes from the view, not the set, so view and set must agree before the tap.
      boolean isSelected = !profileView.getIsSelected();
      profileView.setIsSelected(isSelected);
      if (isSelected) {
        selectedProfiles.add(profile);
      } else {
        selectedProfiles.remove(profile);
      }
    }
  }

  public void setProfiles(List<FacebookProfile> friends) {
    items.clear();
    String lastSectionKey = null;
    for (FacebookProfile friend : friends) {
      String sectionKey = getSectionKey(friend);
      // Assumes input sorted by name: Ann, Amy, Bob gives Header A, Ann, Amy, Header B, Bob, while
      // Ann, Bob, Amy gives a second A header.
      if (sectionHeadersEnabled &&
          (lastSectionKey == null || !lastSectionKey.equals(sectionKey))) {
        // The header shows the raw initial of the section's first profile, while the comparison
        // uses its normalized form.
        items.add(new ProfilesListAdapter$Header(this, getDisplayNameInitial(friend)));
        lastSectionKey = sectionKey;
      }
      items.add(new ProfilesListAdapter$Profile(this, friend));
    }
    notifyDataSetChanged();
  }

  private String getSectionKey(final FacebookProfile profile) {
    String displayNameInitial = getDisplayNameInitial(profile);
    return normalizer.normalize(displayNameInitial);
  }

  private String getDisplayNameInitial(final FacebookProfile profile) {
    String displayName = profile.mDisplayName;
    // offsetByCodePoints keeps a surrogate pair whole, so an emoji initial is not split; an empty
    // name throws IndexOutOfBoundsException.
    return displayName.substring(0, displayName.offsetByCodePoints(0, 1));
  }
}
