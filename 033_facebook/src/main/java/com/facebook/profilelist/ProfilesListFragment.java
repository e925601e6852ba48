/*
 * Shows a selectable list of profiles fetched from a supplier, filters it by a typed query, and
 * hands the selected profiles back to the hosting activity as its result. injectComponents runs
 * from onCreate before onCreateView uses the adapter, and applyConfig must set profilesSupplier
 * before onResume or typing reaches loadProfiles. Fetches go through tasksManager and come back
 * through ContactsFetchCallback, while updateViewState decides which of list, progress indicator
 * and empty text is visible. The selection survives recreation under the "full_profiles" bundle
 * key, the same key used for the result extra.
 */
package com.facebook.profilelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.facebook.widget.listview.BetterListView;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

public class ProfilesListFragment extends FbFragment {
  static final Class<?> logTag = ProfilesListFragment.class;

  ProfilesListAdapter adapter;

  ComposerAnalyticsLogger composerAnalyticsLogger;

  private ProfilesSupplierFactory profilesSupplierFactory;

  /**
   * Package-private so FilterTextWatcher and ContactsFetchCallback can read and update these
   * directly.
   */
  BetterListView listView;
  TextView filterText;
  ImageView filterIcon;
  private TextView emptyText;
  ProfilesSupplier profilesSupplier;
  private int searchEmptyTextResId;
  private int emptyTextResId;
  /**
   * Trimmed text of the filter field; it is null until the user first types.
   */
  String filterQuery;
  String contextName;

  private TasksManager<Void> tasksManager;

  /**
   * Keeps the empty text in step with every adapter change. It is registered in setUpList and
   * unregistered in onDestroyView().
   */
  private final DataSetObserver adapterObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      updateEmptyText();
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectFragment(ProfilesListFragment.class, this);
  }

  @Inject
  public final void injectComponents(
      ComposerAnalyticsLogger composerAnalyticsLogger,
      TasksManager tasksManager,
      ProfilesSupplierFactory profilesSupplierFactory,
      ProfilesListAdapter adapter) {
    this.composerAnalyticsLogger = composerAnalyticsLogger;
    this.tasksManager = tasksManager;
    this.profilesSupplierFactory = profilesSupplierFactory;
    this.adapter = adapter;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View profilesListFragmentLayout = inflater.inflate(R.layout.profile_list_fragment, container, false);

    listView = (BetterListView) profilesListFragmentLayout.findViewById(android.R.id.list);

    // Restores the selection saved by onSaveInstanceState.
    if (savedInstanceState != null) {
      ArrayList<FacebookProfile> selectedUsers =
          savedInstanceState.getParcelableArrayList("full_profiles");
      adapter.setSelectedProfiles(Sets.newHashSet(selectedUsers));
    }

    setUpList();

    filterText = (TextView) profilesListFragmentLayout.findViewById(R.id.people_filter);
    // The text is set before the watcher is attached, so restoring a previous query does not start
    // a fetch here; onResume fetches if the adapter is empty.
    filterText.setText(filterQuery);
    filterText.addTextChangedListener(new FilterTextWatcher(this));


    filterIcon = (ImageView) profilesListFragmentLayout.findViewById(R.id.people_filter_icon);
    // Clearing the field goes through FilterTextWatcher like any edit, so it resets filterQuery
    // and then refetches or shows the empty state.
    filterIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (filterText.length() > 0) {
          filterText.setText("");
        }
      }
    });

    emptyText = (TextView) profilesListFragmentLayout.findViewById(R.id.list_empty_text);

    return profilesListFragmentLayout;
  }

  private void setUpList() {
    adapter.registerDataSetObserver(adapterObserver);
    this.listView.setAdapter(adapter);
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.toggleProfileSelection(view, position);

        // In single-select mode one tap both selects the profile and closes the screen with it as
        // the result.
        if (!adapter.isMultiSelectEnabled()) {
          returnResultAndFinish();
        }
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Stored as an ArrayList because the bundle holds Parcelable lists, not sets; onCreateView
    // turns it back into a set.
    outState.putParcelableArrayList(
        "full_profiles", Lists.newArrayList(adapter.getSelectedProfiles()));
  }

  @Override
  public void onResume() {
    super.onResume();

    updateEmptyText();
    // Fetches only when nothing is loaded yet, so returning to a filled list keeps its data.
    if (adapter.isEmpty()) {
      loadProfiles();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    tasksManager.cancelAll();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in setUpList, which runs again each time the view is created.
    adapter.unregisterDataSetObserver(adapterObserver);
  }

  final void loadProfiles() {
    // Marks loading but keeps the list visible if it already has items, so the progress indicator
    // appears only over an empty list.
    updateViewState(true, !adapter.isEmpty());

    // Optional.fromNullable passes a null query (nothing typed yet) as absent, while an empty
    // string after clearing stays present.
    tasksManager.addAfterOlderTasks(null,
        profilesSupplier.fetchProfiles(Optional.fromNullable(filterQuery)),
        new ContactsFetchCallback(this));
  }

  public void setSelectedProfiles(HashSet<FacebookProfile> existingProfiles) {
    adapter.setSelectedProfiles(existingProfiles);
  }

  public void setContextName(String contextName) {
    this.contextName = contextName;
  }

  private void updateEmptyText() {
    ((TextView) findViewById(R.id.list_empty_text)).setText(emptyTextResId);
  }

  /**
   * Examples: (true, false) shows the progress indicator and hides list and empty text; (false,
   * false) shows the empty text; any call with hasItems true shows the list and hides the whole
   * empty container.
   */
  public void updateViewState(boolean isLoading, boolean hasItems) {
    boolean isShowingList = !isLoading && !hasItems;
    boolean isShowingProgress = isLoading && !hasItems;

    // The search empty text is used only while a query is present: "ab" picks
    // searchEmptyTextResId, while null or "" picks emptyTextResId.
    int resourceId = !TextUtils.isEmpty(filterQuery) ? searchEmptyTextResId : emptyTextResId;

    listView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    emptyText.setVisibility(isShowingList ? View.VISIBLE : View.GONE);
    emptyText.setText(resourceId);
    findViewById(R.id.list_empty_progress).setVisibility(isShowingProgress ? View.VISIBLE : View.GONE);
    findViewById(android.R.id.empty).setVisibility(
        isShowingList || isShowingProgress ? View.VISIBLE : View.GONE);
  }

  public void returnResultAndFinish() {
    // Hide keyboard
    KeyboardUtils.hideSoftKeyboard(getActivity());

    Intent intent = new Intent();
    ArrayList<FacebookProfile> list = Lists.newArrayList(adapter.getSelectedProfiles());
    intent.putExtra("full_profiles", list);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  public void applyConfig(ProfilesListActivityConfig config) {
    // Chooses the supplier from the group id (0 means friends, see ProfilesSupplierFactory) and
    // seeds the selection and both empty-text resources.
    profilesSupplier = profilesSupplierFactory.getSupplier(config.groupId);
    adapter.setSelectedProfiles(config.selectedProfiles);
    searchEmptyTextResId = config.searchEmptyTextResId;
    emptyTextResId = config.emptyTextResId;
  }

  /**
   * Builds the dependencies from the injector of the fragment's context and hands them to
   * injectComponents; the cast in injectMembers means only a ProfilesListFragment can be passed.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(
      Class<T> clazz, T fragment) {
    injectMembers(clazz, fragment, fragment.getContext());
  }

  private static void injectMembers(
      @SuppressWarnings("rawtypes") Class clazz, Object fragment, Context appContext) {
    FbInjector injector = FbInjector.get(appContext);
    ((ProfilesListFragment) fragment).injectComponents(
        ComposerAnalyticsLogger.getInstance(injector),
        TasksManager.getInstance(injector),
        ProfilesSupplierFactory.getInstance(injector),
        ProfilesListAdapter.getInstance(injector));
  }
}
