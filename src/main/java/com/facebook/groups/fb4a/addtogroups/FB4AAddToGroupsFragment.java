/*
 * Shows the viewer's groups for one profile. The profile id is read from the fragment arguments at
 * creation, the view builds the list adapter, and once the view exists a GraphQL query for the
 * first page of groups runs. Its result reaches the adapter on the UI thread together with the
 * same selection controller. Destroying the view cancels the pending query and drops the adapter.
 */
package com.facebook.groups.fb4a.addtogroups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ForUiThread;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.groups.fb4a.addtogroups.protocol.FB4AAddToGroups;
import com.facebook.groups.fb4a.addtogroups.protocol.FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel;
import com.facebook.inject.FbInjector;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Lists the viewer's groups that the profile of the launching intent
 * ("com.facebook.katana.profile.id") can be added to, after a link that creates a new group with
 * that profile; tapping a group selects or unselects it (FB4AAddToGroupsController).
 */
public class FB4AAddToGroupsFragment extends FbFragment {
  /** How many groups the first page asks for. */
  static final int PAGE_SIZE = 20;

  /**
   * The same controller object goes to both setData calls, so selection handling stays with one
   * object when the loaded groups replace the empty list.
   */
  private final FB4AAddToGroupsController controller = FB4AAddToGroupsController.getInstance();
  @Nullable private String profileId;
  @Nullable private FB4AAddToGroupsListAdapter adapter;
  @Nullable private ListenableFuture<GraphQLResult<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel>> groupsFuture;

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // A missing arguments bundle or key leaves profileId null, and loadGroups then sends no query.
    profileId = arguments == null ? null : arguments.getString("com.facebook.katana.profile.id");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    BetterListView listView = new BetterListView(getContext());
    adapter = getInjector()
        .getOnDemandAssistedProviderForStaticDi(FB4AAddToGroupsListAdapterProvider.class)
        .get(listView, getChildFragmentManager());
    // Fills the list before the query returns, with no group edges yet.
    adapter.setData(profileId, null, controller);
    listView.setAdapter(adapter);
    return listView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, so the adapter that the callback fills already exists.
    loadGroups();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked on each resume; a host without a title bar gets no title.
    HasTitleBar hasTitleBar = getHostInterface(HasTitleBar.class);
    if (hasTitleBar != null) {
      hasTitleBar.setTitleRes(R.string.add_to_groups_button_label);
    }
  }

  /**
   * Fetches the first page of the viewer's groups that can take the profile, with cover photos
   * at the size of a row's photo.
   */
  private void loadGroups() {
    if (profileId == null) {
      return;
    }
    FbInjector injector = getInjector();
    // The viewer goes in as the inviting user and the profile as the friend.
    String viewerId = injector.getInstanceWithAnnotation(String.class, LoggedInUserId.class);
    int photoSize = getResources().getDimensionPixelSize(R.dimen.addtogroups_group_photo_size);
    // Numbers are sent as strings: with PAGE_SIZE 20 the page size param is "20", and one
    // dimension value is used for both cover width and height, so the requested covers are square.
    groupsFuture = GraphQLQueryExecutor.getInstance(injector).execute(
        GraphQLRequest.create(FB4AAddToGroups.newFetchUserGroupsForProfileAddToGroupsString()
            .setParam("inviting_user_id", viewerId)
            .setParam("friend_id", profileId)
            .setParam("add_to_groups_page_size", String.valueOf(PAGE_SIZE))
            .setParam("cover_photo_width", String.valueOf(photoSize))
            .setParam("cover_photo_height", String.valueOf(photoSize))));
    Executor uiExecutor = injector.getInstanceWithAnnotation(Executor.class, ForUiThread.class);
    // The callback runs on the UI thread executor because it touches the adapter.
    Futures.addCallback(
        groupsFuture,
        new FutureCallback<GraphQLResult<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel>>() {
          @Override
          public void onSuccess(
              GraphQLResult<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel> result) {
            // adapter is null once onDestroyView has run; a missing result, data or groups level
            // leaves the list as it is.
            if (adapter == null || result == null || result.getData() == null
                || result.getData().getGroups() == null) {
              return;
            }
            adapter.setData(profileId, result.getData().getGroups().getEdges(), controller);
          }

          @Override
          public void onFailure(Throwable throwable) {
            // The list keeps only the create-group link.
          }
        },
        uiExecutor);
  }

  @Override
  public void onDestroyView() {
    if (groupsFuture != null) {
      // Cancels the pending query and allows interruption, so a result for a destroyed view is not
      // delivered as data.
      groupsFuture.cancel(true);
      groupsFuture = null;
    }
    // If the future had already completed, an onSuccess may still be queued; with adapter null it
    // returns early.
    adapter = null;
    super.onDestroyView();
  }
}
