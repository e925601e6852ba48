/*
 * Provides the composer row shown in search results: the user's profile picture, a prompt text and
 * a camera button. On construction it takes its dependencies from the injector tied to its own
 * context, inflates the composer layout, and starts loading the logged-in user's picture. bind
 * then sets the prompt and the two click listeners, and reset clears them. Injection has to run
 * before the layout setup, because the picture load reads the injected auth store and builder
 * provider.
 */
package com.facebook.search.results.rows.sections.composer;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.search.results.rows.model.SearchResultsComposerUnit;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.text.BetterTextView;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class SearchComposerView extends CustomLinearLayout {
  /**
   * Shared by every instance, so all profile-picture fetches from this view are tagged with the
   * graph search composer analytics module.
   */
  private static final CallerContext callerContext =
      new CallerContext(SearchComposerView.class, AnalyticsTag.MODULE_GRAPH_SEARCH_COMPOSER);
  private Provider<FbDraweeControllerBuilder> draweeControllerBuilderProvider;
  private BetterTextView promptView;

  private LoggedInUserAuthDataStore authDataStore;
  private ImageView cameraView;
  private SimpleDrawableHierarchyView profilePicView;
  private boolean loading;

  public SearchComposerView(Context context) {
    super(context);
    initViews();
  }

  @Inject
  private void setDependencies(
      LoggedInUserAuthDataStore authDataStore,
      Provider<FbDraweeControllerBuilder> draweeControllerBuilderProvider) {
    this.authDataStore = authDataStore;
    this.draweeControllerBuilderProvider = draweeControllerBuilderProvider;
  }

  private void initViews() {
    // Must come first: without it, authDataStore and draweeControllerBuilderProvider are still
    // null when the picture URL is read and the controller is built below.
    SearchComposerView.injectViewDependencies(this);
    setContentView(R.layout.news_composer_module);
    promptView = (BetterTextView) getView(R.id.text);
    cameraView = (ImageView) getView(R.id.camera);
    profilePicView = (SimpleDrawableHierarchyView) getView(R.id.profile_pic);
    // Needs getLoggedInUser to return a user when the view is built, since its picture URL is read
    // here without a null check.
    Uri profileUri = Uri.parse(authDataStore.getLoggedInUser().getPictureUrl());
    // The provider supplies a builder for this view's controller, and the builder is given this
    // class's caller context and the image params for the profile URI.
    profilePicView.setController(
        draweeControllerBuilderProvider
            .get()
            .setCallerContext(callerContext)
            .setImageParams(FetchImageParams.fromUri(profileUri))
            .build());
  }

  public void setIsLoading(boolean loading) {
    this.loading = loading;
  }

  public final void bind(
      @Nullable SearchResultsComposerUnit composerUnit,
      @Nullable OnClickListener composerListener,
      @Nullable OnClickListener cameraListener) {
    // Binding always clears the loading flag, whatever state the view held before.
    setIsLoading(false);
    // A null unit leaves an empty prompt rather than the previous unit's text.
    promptView.setText(composerUnit != null ? composerUnit.getPrompt() : "");
    // A null listener replaces the previous one, so a recycled view does not keep another unit's
    // click handling.
    setOnClickListener(composerListener);
    cameraView.setOnClickListener(cameraListener);
  }

  public final void reset() {
    // Resets the view to its default state: empty prompt, no listeners on the row or camera, and
    // loading false.
    bind(null, null, null);
  }

  private static <T extends View> void injectViewDependencies(T view) {
    // Only the target's context is used, and that context chooses the injector.
    injectDependencies(view, view.getContext());
  }

  private static void injectDependencies(Object target, Context context) {
    // The target is cast to SearchComposerView whatever static type the caller used, so another
    // kind of target would fail with a ClassCastException.
    FbInjector injector = FbInjector.get(context);
    ((SearchComposerView) target).setDependencies(
        (LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(injector),
        FbDraweeControllerBuilder.getProvider(injector));
  }
}
