/*
 * Runs a type-to-search screen for one profile section. onFragmentCreate injects the fetcher and
 * adapter and reads the section. onCreateView builds a search box above a result list. Each text
 * change goes through search to the fetcher and then to the adapter, and a tapped row goes through
 * pick back to the activity. One fetcher serves every search: each new query cancels it first, and
 * onDestroy cancels it again.
 */
package com.facebook.identitygrowth.typeahead.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.identitygrowth.protocol.ProfileInfoTypeaheadFetcher;
import com.facebook.identitygrowth.protocol.ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Searches the pages (hubs) of one profile section as the user types, and hands the picked page
 * back to the hosting activity as its result. The section comes in the "profile_section"
 * argument, the hint in "typeahead_title_bar_text".
 */
public class ProfileInfoTypeaheadFragment extends FbFragment {

  private ProfileInfoTypeaheadFetcher fetcher;
  private ProfileInfoTypeaheadAdapter adapter;
  private String profileSection;

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection must come before onCreateView, which hands the adapter to the list and uses the
    // fetcher in search.
    FbInjector.inject(ProfileInfoTypeaheadFragment.class, this);
    Bundle args = getArguments();
    // With no arguments the section stays null and is passed on as null to the fetcher and into
    // the result.
    profileSection = args == null ? null : args.getString("profile_section");
  }

  @Inject
  public final void injectDependencies(ProfileInfoTypeaheadFetcher fetcher,
      ProfileInfoTypeaheadAdapter adapter) {
    this.fetcher = fetcher;
    this.adapter = adapter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout root = new LinearLayout(inflater.getContext());
    root.setOrientation(LinearLayout.VERTICAL);
    EditText searchBox = new EditText(inflater.getContext());
    Bundle args = getArguments();
    if (args != null) {
      searchBox.setHint(args.getString("typeahead_title_bar_text"));
    }
    ListView list = new ListView(inflater.getContext());
    list.setAdapter(adapter);
    root.addView(searchBox, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Height 0 with weight 1 makes the list take all the height left under the search box.
    root.addView(list, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

    searchBox.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so typing "caf" one letter at a time calls search three times,
        // each cancelling the fetcher first.
        search(s.toString());
      }
    });
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pick(adapter.getItem(position));
      }
    });
    return root;
  }

  void search(String query) {
    fetcher.cancel();
    // Blank or whitespace-only text such as "  " empties the list without starting a request.
    if (query.trim().isEmpty()) {
      adapter.setResults(java.util.Collections.<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>emptyList());
      return;
    }
    fetcher.fetchTypeahead(profileSection, query,
        new FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>>() {
          @Override
          public void onSuccess(List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> pages) {
            adapter.setResults(pages);
          }

          // A failed search leaves the previous results on screen.
          @Override
          public void onFailure(Throwable t) {
          }
        });
  }

  void pick(ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage page) {
    Activity activity = getActivity();
    // A pick made after the fragment has left its activity is dropped.
    if (activity == null) {
      return;
    }
    Intent result = new Intent();
    // Sends the section back under the same key the request used, alongside the picked page.
    result.putExtra("profile_section", profileSection);
    result.putExtra("typeahead_result_page", page);
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guards against destruction before injection set the fetcher.
    if (fetcher != null) {
      fetcher.cancel();
    }
  }
}
