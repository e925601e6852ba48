package com.facebook.orca.contacts.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.facebook.base.fragment.FbFragment;
import com.facebook.contacts.cache.FavoriteContactsCache;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The divebar drawer page that edits the favorites: one row per favorite, each with a delete
 * button. The edits stay on this page until they are saved or reset; the favorites it started
 * from are the ones in the favorites cache.
 */
public class DivebarEditFavoritesFragment extends FbFragment {
  private ImmutableList<User> savedFavorites = ImmutableList.of();
  private final List<User> editedFavorites = Lists.newArrayList();
  private final FavoritesAdapter adapter = new FavoritesAdapter();

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    savedFavorites = FavoriteContactsCache.getInstance(getInjector()).getFavorites();
    editedFavorites.clear();
    editedFavorites.addAll(savedFavorites);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ListView listView = new ListView(inflater.getContext());
    listView.setAdapter(adapter);
    return listView;
  }

  /**
   * Whether a favorite was deleted since the page opened or was last reset.
   */
  public boolean hasUnsavedChanges() {
    return !editedFavorites.equals(savedFavorites);
  }

  /**
   * Drops the edits: the page shows the favorites it started from again.
   */
  public void reset() {
    editedFavorites.clear();
    editedFavorites.addAll(savedFavorites);
    adapter.notifyDataSetChanged();
  }

  /**
   * Shows this page again in the drawer, with the edits it holds.
   */
  public void reopen() {
    if (isAdded() && isHidden()) {
      getFragmentManager().beginTransaction().show(this).commit();
    }
    adapter.notifyDataSetChanged();
  }

  private class FavoritesAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return editedFavorites.size();
    }

    @Override
    public User getItem(int position) {
      return editedFavorites.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      FavoriteContactItemView view = convertView instanceof FavoriteContactItemView
          ? (FavoriteContactItemView) convertView
          : new FavoriteContactItemView(parent.getContext());
      FavoriteContactRow row = new FavoriteContactRow(getItem(position));
      row.setOnDeleteListener(new FavoriteContactRow$DeleteContactOnClickListener() {
        @Override
        public void onDeleteContact(User user) {
          editedFavorites.remove(user);
          notifyDataSetChanged();
        }
      });
      view.setContactRow(row);
      return view;
    }
  }
}
