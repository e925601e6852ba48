/*
 * Shows a searchable list of profiles the user can select, then returns the selected ones to the
 * calling activity. applyConfig picks the supplier (friends or group members) and the empty-text
 * resources, and must run before any load, because loadProfiles and the filter watcher use the
 * supplier. onResume loads when the adapter is empty; filter edits go through
 * ProfilesFilterTextWatcher into loadProfiles, whose callback fills the adapter. An observer on
 * the adapter switches between the list and the empty view. Selections survive recreation through
 * the saved-state bundle and are sent back under full_profiles by finishWithResult.
 */
package com.facebook.profilelist;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.ui.futures.AbstractDisposableFutureCallback;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.facebook.widget.listview.BetterListView;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class ProfilesListFragment extends FbFragment {
  static final Class<?> TAG = ProfilesListFragment.class;
  private int emptyTextRes;
  private int searchEmptyTextRes;
  String searchTerm;
  /**
   * Trimmed query from the filter field; while null, loadProfiles passes an absent Optional to the
   * supplier.
   */
  String filterText;
  /**
   * Set by applyConfig; null until then.
   */
  ProfilesSupplier supplier;
  BetterListView listView;
  ProfilesListAdapter adapter;
  TextView filterInput;
  ImageView filterIcon;
  private TextView emptyText;
  private TasksManager<Void> tasksManager;
  ComposerAnalyticsLogger analyticsLogger;
  private ProfilesSupplierFactory supplierFactory;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs in onCreate so the adapter and task manager exist before onCreateView and
    // onResume use them.
    FbInjector.inject(ProfilesListFragment.class, this);
  }

  @Inject
  public final void injectDependencies(
      final ComposerAnalyticsLogger analyticsLogger,
      TasksManager tasksManager,
      ProfilesSupplierFactory supplierFactory,
      ProfilesListAdapter adapter) {
    this.analyticsLogger = analyticsLogger;
    this.tasksManager = tasksManager;
    this.supplierFactory = supplierFactory;
    this.adapter = adapter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.profile_list_fragment, container, false);
    listView = (BetterListView) root.findViewById(android.R.id.list);

    // Restores the selection saved by onSaveInstanceState under the same key, replacing whatever
    // selection the adapter held.
    if (savedInstanceState != null) {
      ArrayList<FacebookProfile> profiles =
          savedInstanceState.getParcelableArrayList("full_profiles");
      adapter.setSelectedProfiles(Sets.newHashSet(profiles));
    }
    registerListeners();
    filterInput = (TextView) root.findViewById(R.id.people_filter);
    // Text is restored before the watcher is attached, so this setText does not trigger a load.
    filterInput.setText(filterText);
    filterInput.addTextChangedListener(new ProfilesFilterTextWatcher(this));
    filterIcon = (ImageView) root.findViewById(R.id.people_filter_icon);
    filterIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing only non-empty text avoids a text-change event that would reload or reset the
        // list for nothing.
        if (!TextUtils.isEmpty(filterInput.getText())) {
          filterInput.setText("");
        }
      }
    });
    emptyText = (TextView) root.findViewById(R.id.list_empty_text);

    return root;
  }

  private void registerListeners() {
    adapter.registerDataSetObserver(adapterObserver);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click flips the selected state of that row's profile in the adapter.
        adapter.toggleSelection((FacebookProfile) listView.getItemAtPosition(position));
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Selections are stored as a list of parcelables; onCreateView turns them back into a set.
    outState.putParcelableArrayList("full_profiles",
        Lists.newArrayList(adapter.getSelectedProfiles()));
  }


  @Override
  public void onResume() {
    super.onResume();

    updateEmptyText();

    // A list that already has rows is kept as is on resume; only an empty adapter triggers a
    // fetch.
    if (adapter.isEmpty()) {
      loadProfiles();
    }
  }

  void loadProfiles() {
    // With rows already shown the list stays visible and no progress appears; with none, the empty
    // area shows the progress indicator.
    updateVisibility(true, !adapter.isEmpty());
    this.tasksManager.startTask(
        null,
        supplier.getProfiles(Optional.fromNullable(filterText)),
        new AbstractDisposableFutureCallback<List<FacebookProfile>>() {

          @Override
          protected void onSuccessfulResult(List<FacebookProfile> profiles) {
            adapter.setProfiles(profiles);
            updateVisibility(false, !adapter.isEmpty());
            listView.setFastScrollEnabled(true);
          }

          @Override
          protected void onFailureResult(Throwable result) {
            // On failure the list is hidden and the empty text shown, even if the adapter still
            // holds earlier rows.
            updateVisibility(false, false);
            listView.setFastScrollEnabled(true);
          }
        });
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pending loads are cancelled on pause; onResume starts a new one only if the adapter is still
    // empty.
    this.tasksManager.cancelAll();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in registerListeners, which runs on every onCreateView, so
    // observers do not pile up across view recreations.
    adapter.unregisterDataSetObserver(adapterObserver);
  }

  public void setSelectedProfiles(HashSet<FacebookProfile> selectedProfiles) {
    adapter.setSelectedProfiles(selectedProfiles);
  }

  public void setSearchTerm(String searchTerm) {
    this.searchTerm = searchTerm;
  }

  private void updateEmptyText() {
    // Always uses the plain empty text; updateVisibility later switches to the search variant when
    // a filter is set.
    TextView emptyTextView = (TextView) this.findViewById(R.id.list_empty_text);
    emptyTextView.setText(this.emptyTextRes);
  }

  /**
   * Any adapter change ends the loading state: the list is shown when it has rows, the empty text
   * otherwise.
   */
  private final DataSetObserver adapterObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      if (adapter.isEmpty()) {
        updateVisibility(false, false);
      }  else {
        updateVisibility(false, true);
      }
    };
  };

  /**
   * Maps the two flags to views: (false, true) list only; (false, false) empty text; (true, false)
   * progress; (true, true) list only, with no progress shown.
   */
  public void updateVisibility(boolean showProgress, boolean showListView) {
    boolean showEmpty = !showProgress && !showListView;
    boolean showLoadingEmpty = showProgress && !showListView;

    // Determine string resource to use for empty text.
    int resourceToUse;
    // For example, filter "ann" with no matches shows searchEmptyTextRes, while an empty filter
    // shows emptyTextRes.
    if (!TextUtils.isEmpty(filterText)) {
      resourceToUse = searchEmptyTextRes;
    } else {
      resourceToUse = emptyTextRes;
    }

    this.listView.setVisibility(showListView ? View.VISIBLE : View.GONE);
    this.emptyText.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    this.emptyText.setText(resourceToUse);
    this.findViewById(R.id.list_empty_progress)
        .setVisibility(showLoadingEmpty ? View.VISIBLE : View.GONE);
    // The android empty view is shown whenever either the empty text or the progress is.
    this.findViewById(android.R.id.empty).setVisibility(showEmpty || showLoadingEmpty ? View.VISIBLE : View.GONE);
  }

  public void finishWithResult() {
    // Returns the selections as a list under full_profiles, the same key the saved state uses, and
    // then finishes the host activity.
    KeyboardUtils.hideSoftKeyboard(getActivity());
    Intent data = new Intent();
    data.putExtra(
        "full_profiles",
        Lists.newArrayList(adapter.getSelectedProfiles()));
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  public void applyConfig(ProfilesListActivityConfig profilesListActivityConfig) {
    // A groupId of 0 selects the friends supplier; any other id selects the members of that group.
    supplier = supplierFactory.getSupplier(profilesListActivityConfig.groupId);
    adapter.setSelectedProfiles(profilesListActivityConfig.selectedProfiles);
    searchEmptyTextRes = profilesListActivityConfig.searchEmptyTextResId;
    emptyTextRes = profilesListActivityConfig.emptyTextResId;
  }
}
