/*
 * Shows a storefront screen for one page. newInstance stores the page id in the arguments,
 * onCreate injects dependencies and then reads and checks the id, onStart puts the id in the title
 * bar, and onCreateView inflates the layout and starts the fetch. loadStorefront shows the loading
 * indicator, asks the fetcher for the storefront by page id and hands the future to the tasks
 * manager. Its callback hides the indicator on a result, or shows an error view whose retry calls
 * loadStorefront again.
 */
package com.facebook.commerce.storefront.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.base.fragment.IRefreshableFragment;
import com.facebook.commerce.storefront.fetcher.StorefrontGraphQLFetcher;
import com.facebook.commerce.storefront.graphql.FetchStorefrontQueryModels$FetchStorefrontQueryModel;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.pages.app.ui.PagesManagerTitleBarSupplier;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.loadingindicator.LoadingIndicator;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarSupplier;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class StorefrontFragment extends FbFragment implements IRefreshableFragment {
  @Inject FbTitleBarSupplier titleBarSupplier;
  @Inject StorefrontGraphQLFetcher storefrontGraphQLFetcher;
  @Inject TasksManager tasksManager;
  /**
   * Set in onCreateView. loadStorefront, hideLoading and showLoadError all use it, so none of them
   * may run before the view is created.
   */
  private LoadingIndicatorView loadingIndicator;
  /**
   * Read from the "page_id" argument in onCreate. It is 0 until then and must be positive
   * afterwards.
   */
  private long pageId;

  /**
   * Puts the id into the argument bundle so it is kept when the fragment is re-created; onCreate
   * reads it back under the same "page_id" key.
   */
  public static StorefrontFragment newInstance(long pageId) {
    Bundle args = new Bundle();
    args.putLong("page_id", pageId);
    StorefrontFragment fragment = new StorefrontFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the three injected fields through injectMe, which must happen before onStart and
    // onCreateView use them.
    inject(this);
    this.pageId = getArguments().getLong("page_id");
    // A zero or negative id throws IllegalArgumentException here, including the -1 that the
    // factory uses when the intent has no "page_id" extra.
    Preconditions.checkArgument(pageId > 0, "Invalid page id: " + this.pageId);
  }

  @Override
  public final void refresh() {}

  @Override
  public final void onStart() {
    super.onStart();
    FbTitleBar fbTitleBar = titleBarSupplier.get();
    // For page id 42, the title reads "ID: 42".
    fbTitleBar.setTitle("ID: " + this.pageId);
  }

  @Override // android.support.v4.app.Fragment
  public final View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    // The view is not attached to the container here; the fragment framework attaches the view
    // that is returned.
    View view = inflater.inflate(R.layout.storefront_fragment, container, false /* attachToRoot */);
    loadingIndicator = (LoadingIndicatorView) view.findViewById(R.id.loading_indicator);
    // Each view creation starts a new fetch.
    loadStorefront();
    return view;
  }

  // *** Entry point to get data from server.
  private void loadStorefront() {
    loadingIndicator.showLoading();
    ListenableFuture<GraphQLResult<FetchStorefrontQueryModels$FetchStorefrontQueryModel>> future =
        storefrontGraphQLFetcher.fetchStorefront(pageId);
    // The callback below runs when the future completes. A retry starts another task under the
    // same "storefront_fetch" key.
    tasksManager.startTask("storefront_fetch", future,
        new AbstractDisposableFutureCallback<GraphQLResult<FetchStorefrontQueryModels$FetchStorefrontQueryModel>>() {
          protected void onSuccessfulResult(GraphQLResult<FetchStorefrontQueryModels$FetchStorefrontQueryModel> result) {
            if (result == null) {
              // A null response shows the error view with a retry.
              @SuppressWarnings("unused")
              Throwable e = new IllegalStateException("Null storefront query response from server");
              showLoadError();
            } else {
              @SuppressWarnings("unused")
              FetchStorefrontQueryModels$FetchStorefrontQueryModel queryResult = result.getData();
              // A non-null result hides the indicator.
              hideLoading();
            }
          }

          @Override
          protected final void onNonCancellationFailure(Throwable result) {
            // Failures show the error view with a retry.
            showLoadError();
          }
        });
  }

  final void hideLoading() {
    loadingIndicator.hideLoading();
  }

  /**
   * Shows a generic message from the resources. The retry listener restarts the whole load, which
   * shows the loading indicator again.
   */
  final void showLoadError() {
    loadingIndicator.showErrorView(
        loadingIndicator.getResources().getString(R.string.generic_something_went_wrong),
        new LoadingIndicator.RetryClickedListener() {
          @Override
          public void onRetryClicked() {
            loadStorefront();
          }
        });
  }

  /**
   * Accepts any injectable component with a context, but injectMe casts the instance to
   * StorefrontFragment, so only this fragment may be passed.
   */
  private static <T extends InjectableComponentWithContext> void inject(T instance) {
    injectMe(instance, instance.getContext());
  }

  /**
   * Gets each dependency from the injector for the given context; the title bar supplier is the
   * pages-manager one.
   */
  private static void injectMe(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    StorefrontFragment self = (StorefrontFragment) instance;
    self.titleBarSupplier = PagesManagerTitleBarSupplier.getInstance(injector);
    self.storefrontGraphQLFetcher = StorefrontGraphQLFetcher.getInstance(injector);
    self.tasksManager = TasksManager.getInstance(injector);
  }
}
