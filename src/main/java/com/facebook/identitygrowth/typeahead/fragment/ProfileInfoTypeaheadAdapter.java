/*
 * Backs a ListView with the typeahead's result pages. setResults swaps in an immutable copy and
 * notifies the list. getView then fills a reused or new ContentView row with the page name and a
 * subtitle chosen by getSubtitle.
 */
package com.facebook.identitygrowth.typeahead.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.identitygrowth.protocol.ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage;
import com.facebook.identitygrowth.protocol.ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$Address;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the pages that the profile info typeahead found: the page name, with its city and
 * country, or else its categories, below.
 */
public class ProfileInfoTypeaheadAdapter extends BaseAdapter {

  private final Context context;
  private ImmutableList<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> results =
      ImmutableList.of();

  @Inject
  public ProfileInfoTypeaheadAdapter(Context context) {
    this.context = context;
  }

  /**
   * Copies the list so later changes to the caller's list don't reach the rows; copyOf rejects a
   * null list or null elements.
   */
  public void setResults(List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> pages) {
    results = ImmutableList.copyOf(pages);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return results.size();
  }

  @Override
  public ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage getItem(int position) {
    return results.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions serve as ids, so an id points to a different page whenever the results are
    // replaced.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses the recycled row only when it is a ContentView; otherwise it makes a new one.
    ContentView row = convertView instanceof ContentView
        ? (ContentView) convertView : new ContentView(context);
    ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage page = getItem(position);
    row.setTitleText(page.getName());
    row.setSubtitleText(getSubtitle(page));
    return row;
  }

  /**
   * City and country win over categories. An address with only the city Paris gives "Paris", and
   * one with both gives "Paris, France". With neither, categories Bar and Cafe give "Bar, Cafe".
   * With no categories the result is null.
   */
  private static String getSubtitle(ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage page) {
    ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$Address address = page.getAddress();
    if (address != null && (address.getCity() != null || address.getCountry() != null)) {
      return Joiner.on(", ").skipNulls().join(address.getCity(), address.getCountry());
    }
    if (page.getCategoryNames() != null) {
      return Joiner.on(", ").join(page.getCategoryNames());
    }
    return null;
  }
}
