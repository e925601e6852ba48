/*
 * Fills a list with the people in one shared, append-only profiles collection, which the adapter
 * built in onViewCreated reads from. In likers mode, onViewCreated and later scrolls to the last
 * row call fetchMoreLikers. That method lets only one request run at a time through pendingFetch,
 * and asks for the page after the collection's stored cursor. Each reply appends its rows with the
 * new end cursor and sets hasMoreLikers, which decides whether any further request is made.
 * Injection in onCreate must come before onViewCreated, which uses the injected adapter factory,
 * and onDestroyView cancels a request still pending.
 */
package com.facebook.ufiservices.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.api.feed.data.AppendOnlyGraphQLObjectCollection;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.ipc.feed.ProfileListParamType;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Lists people: the likers of a feedback, a page at a time as the list is scrolled to its end
 * (param_type LIKERS_FOR_FEEDBACK_ID, the feedback in "feedback"), or the profiles it is given
 * ("profile_list"). A tap on a row opens that profile. While the list has no rows, a failed load
 * shows why in its place, with a retry.
 */
public class ProfileListFragment extends FbFragment {
  private FlyoutAdapterFactory flyoutAdapterFactory;
  private AndroidThreadUtil androidThreadUtil;
  private BlueServiceOperationFactory blueServiceOperationFactory;
  private GraphQLLinkExtractor graphQLLinkExtractor;
  private IFeedIntentBuilder feedIntentBuilder;
  private FeedbackLoader feedbackLoader;

  private final AppendOnlyGraphQLObjectCollection<GraphQLActor> profiles =
      new AppendOnlyGraphQLObjectCollection<GraphQLActor>();
  private ProfileListAdapter adapter;
  @Nullable private View loadingIndicator;
  @Nullable private LoadingIndicatorView errorView;
  @Nullable private AbsListView.OnScrollListener scrollListener;
  @Nullable private String feedbackId;
  @Nullable private ListenableFuture<GraphQLFeedback> pendingFetch;
  private boolean hasMoreLikers;

  @Inject
  public final void injectDependencies(
      FlyoutAdapterFactory flyoutAdapterFactory,
      AndroidThreadUtil androidThreadUtil,
      BlueServiceOperationFactory blueServiceOperationFactory,
      GraphQLLinkExtractor graphQLLinkExtractor,
      IFeedIntentBuilder feedIntentBuilder,
      FeedbackLoader feedbackLoader) {
    this.flyoutAdapterFactory = flyoutAdapterFactory;
    this.androidThreadUtil = androidThreadUtil;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.graphQLLinkExtractor = graphQLLinkExtractor;
    this.feedIntentBuilder = feedIntentBuilder;
    this.feedbackLoader = feedbackLoader;
  }

  /** The layout of the fragment; it holds the list (R.id.profile_list). */
  protected int getLayoutResId() {
    // Subclasses may return another layout, but it must hold R.id.profile_list, because
    // getBetterListView casts that view. R.id.profile_list_error may be absent, since every use of
    // errorView checks for null.
    return R.layout.ufi_profile_list_fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the injected fields; onViewCreated relies on flyoutAdapterFactory being set by now.
    FbInjector.inject(ProfileListFragment.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached here; the fragment manager adds the returned view to the container itself.
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter reads the same profiles collection that fetches append to, so rows appear only
    // after an append followed by notifyDataSetChanged.
    adapter = flyoutAdapterFactory.newProfileListAdapter(profiles);
    BetterListView listView = getBetterListView();
    listView.setAdapter(adapter);
    // Shown in place of the list while it has no rows.
    errorView = (LoadingIndicatorView) view.findViewById(R.id.profile_list_error);
    listView.setEmptyView(errorView);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // The clicked position is looked up in the adapter, and openProfile ignores a null actor
        // or one without an id.
        openProfile(adapter.getActor(position));
      }
    });
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
          // Forwards every scroll event first, so the outside listener sees the same events
          // whether or not a page fetch follows.
          scrollListener.onScrollStateChanged(view, scrollState);
        }
      }

      @Override
      public void onScroll(
          AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
          scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The next page of likers is asked for once the last row shows.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
          // In profile-list mode hasMoreLikers stays false, so this call returns at once; in
          // likers mode it also returns while a fetch is pending.
          fetchMoreLikers();
        }
      }
    });

    Bundle args = getArguments();
    // Without a "param_type" argument the ordinal of PROFILES is used, so the fragment lists
    // "profile_list" rather than fetching likers.
    ProfileListParamType paramType =
        ProfileListParamType.values()[args.getInt("param_type", ProfileListParamType.PROFILES.ordinal())];
    if (paramType == ProfileListParamType.LIKERS_FOR_FEEDBACK_ID) {
      GraphQLFeedback feedback = args.getParcelable("feedback");
      // A parcelled feedback wins over the "feedbackId" string; the fragment factory passes intent
      // extras, which carry only the string.
      feedbackId = feedback != null ? feedback.getId() : args.getString("feedbackId");
      // With no id, hasMoreLikers is false, so this and every later fetchMoreLikers call return
      // without a request.
      hasMoreLikers = feedbackId != null;
      fetchMoreLikers();
    } else {
      ArrayList<GraphQLActor> profileList = args.getParcelableArrayList("profile_list");
      if (profileList != null) {
        // The given list is not paged, so it is appended with a null cursor.
        profiles.append(profileList, null);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onDestroyView() {
    if (pendingFetch != null) {
      // Clearing pendingFetch lets a view created again start its own fetch; the profiles
      // collection outlives the view, so that fetch continues from its cursor.
      pendingFetch.cancel(false);
      pendingFetch = null;
    }
    super.onDestroyView();
  }

  public View getContentView() {
    return getView();
  }

  protected BetterListView getBetterListView() {
    return (BetterListView) findViewById(R.id.profile_list);
  }

  /** Also told of the list's scrolling (a flyout container follows it to drag itself). */
  public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  /** A view shown while a page of likers loads. */
  public void setLoadingIndicator(View loadingIndicator) {
    this.loadingIndicator = loadingIndicator;
  }

  private void fetchMoreLikers() {
    // Returns when paging has ended, when a request is already running (so repeated scroll events
    // ask once), or when there is no feedback id.
    if (!hasMoreLikers || pendingFetch != null || feedbackId == null) {
      return;
    }
    showLoading(true);
    // The collection's cursor is the end cursor of the last page appended, so each request asks
    // for the page after the rows already listed.
    pendingFetch = feedbackLoader.fetchLikers(feedbackId, profiles.getCursor());
    androidThreadUtil.addUiThreadCallback(pendingFetch, new FutureCallback<GraphQLFeedback>() {
      @Override
      public void onSuccess(GraphQLFeedback feedback) {
        // Cleared before anything else, so the next scroll to the last row can start the following
        // page.
        pendingFetch = null;
        showLoading(false);
        if (errorView != null) {
          // Clears an error that an earlier failed attempt showed.
          errorView.reset();
        }
        GraphQLLikersOfContentConnection likers = feedback != null ? feedback.getLikers() : null;
        if (likers == null || likers.getNodes() == null) {
          // A reply without likers or nodes ends paging for good; nothing is appended.
          hasMoreLikers = false;
          return;
        }
        GraphQLPageInfo pageInfo = likers.getPageInfo();
        profiles.append(likers.getNodes(), pageInfo != null ? pageInfo.getEndCursor() : null);
        // Missing page info counts as no next page. For example, a page with hasNextPage true
        // keeps paging, while false stops all further requests.
        hasMoreLikers = pageInfo != null && pageInfo.getHasNextPage();
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFailure(Throwable throwable) {
        // Cleared so that the retry button or a later scroll can ask for the same cursor again.
        pendingFetch = null;
        showLoading(false);
        // A failed first page shows why in place of the empty list, and its retry asks for the
        // page again. A failed later page is asked for again the next time the list tells of a
        // scroll with its last row showing.
        if (errorView != null && adapter.isEmpty()) {
          errorView.showErrorView(ErrorMessageGenerator.getInstance(getInjector())
                  .getErrorMessage(throwable, false, true),
              new LoadingIndicatorView.RetryClickedListener() {
                @Override
                public void onRetryClicked() {
                  fetchMoreLikers();
                }
              });
        }
      }
    });
  }

  private void showLoading(boolean loading) {
    if (loadingIndicator != null) {
      // GONE rather than INVISIBLE, so the hidden indicator takes no space in its layout.
      loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }

  private void openProfile(@Nullable GraphQLActor actor) {
    if (actor == null || actor.getId() == null) {
      return;
    }
    // The link comes from the actor's object type and id; if the extractor gives none, the tap
    // does nothing.
    String link = graphQLLinkExtractor.getLink(actor.getObjectType(), actor.getId());
    if (link != null) {
      feedIntentBuilder.handleUrl(getContext(), link);
    }
  }
}
