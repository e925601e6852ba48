/*
 * Shows a preview card for the link or shareable object being attached in the composer, inside a
 * view stub that is inflated only when first needed. showSharePreview either binds a preview
 * already carried in ComposerShareParams or starts a FETCH_LINKS_PREVIEW service operation,
 * tracked by tasksManager. A successful fetch binds the returned preview, and a failed one binds a
 * placeholder. bindPreview fills the title, subtitle, image, play button and app attribution
 * views, decides whether the card is clickable and reports a shown link to the added-listener. The
 * linkRemovable flag and removed-listener, set by the host, control the remove dialog shown on
 * click, and onDestroy cancels pending fetches.
 */
package com.facebook.composer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.SharePreview;
import com.facebook.share.model.LinksPreview;
import com.facebook.share.protocol.LinksPreviewParams;
import com.facebook.share.protocol.LinksPreviewParams$Builder;
import com.facebook.share.server.ShareServiceHandler;
import com.facebook.share.ui.SharePreviewLayout;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Dependencies arrive through injectServices, called from onFragmentCreate; views are reached only
 * after ensureLayoutInflated has replaced the stub with a SharePreviewLayout.
 */
public class SharePreviewFragment extends FbFragment {

  private BlueServiceOperationFactory blueServiceOperationFactory;
  private ViewerContextManager viewerContextManager;

  /**
   * The preview fetch is registered here under FETCH_PREVIEW so onDestroy can cancel it along with
   * any other tracked task.
   */
  TasksManager<SharePreviewFragment$Task> tasksManager;

  private ViewStub viewStub;
  /**
   * Null until the stub is inflated; its non-null value is what prevents a second inflate.
   */
  private SharePreviewLayout sharePreviewLayout;
  private SharePreviewFragment$OnLinkAddedListener onLinkAddedListener;
  /**
   * When false, clicking a clickable preview does nothing; when true the click opens the link
   * actions dialog.
   */
  boolean linkRemovable;
  SharePreviewFragment$OnLinkRemovedListener onLinkRemovedListener;

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills the three injected fields, which showSharePreview needs: the operation factory, the
    // viewer context manager and the task manager.
    injectFragment(SharePreviewFragment.class, this);
  }

  @Inject
  public final void injectServices(
      BlueServiceOperationFactory blueServiceOperationFactory,
      ViewerContextManager viewerContextManager,
      TasksManager tasksManager) {
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.viewerContextManager = viewerContextManager;
    this.tasksManager = tasksManager;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated unattached (attachToRoot false) and returned as the fragment's root view; the real
    // preview layout takes its place only when first needed.
    viewStub = (ViewStub) inflater.inflate(R.layout.share_preview_stub, container, false);
    return viewStub;
  }

  private boolean isVideo(GraphQLEntity shareable) {
    return (shareable != null && shareable.getObjectType().getObjectType() == GraphQLObjectType.ObjectType.Video);
  }

  /**
   * With a shareable, only an external-URL shareable with a non-blank click target is clickable;
   * without one, any non-blank click target is enough. sharePreview must not be null.
   */
  private boolean isLinkClickable(GraphQLEntity shareable, SharePreview sharePreview) {
    if (shareable != null) {
      return shareable.getObjectType().getObjectType() == GraphQLObjectType.ObjectType.ExternalUrl &&
          !StringUtil.isBlank(sharePreview.clickTarget);
    } else {
      return !StringUtil.isBlank(sharePreview.clickTarget);
    }
  }

  /**
   * A preview already in params is used as is unless it is marked as an override, in which case a
   * fresh one is fetched; with no preview at all the fetch path also runs.
   */
  public void showSharePreview(final ComposerShareParams params, String privacyString) {

    if (params.sharePreview != null && !params.sharePreviewIsOverride) {
      bindPreview(params, params.sharePreview);
    } else {
      fetchLinkPreview(params, privacyString);
    }
  }

  private void fetchLinkPreview(
      final ComposerShareParams params,
      String privacyString) {
    final LinksPreviewParams linksPreviewParams;
    // A known shareable is previewed by its id; otherwise the raw link is used, and with neither
    // there is nothing to fetch, so the placeholder is shown straight away.
    if (params.shareable != null) {
      linksPreviewParams = new LinksPreviewParams$Builder()
          .setShareableId(params.shareable.getId())
          .setPrivacy(privacyString)
          .build();
    } else {
      if (StringUtil.isEmpty(params.linkForShare)) {
        showPendingPreview(params);
        return;
      }
      linksPreviewParams = new LinksPreviewParams$Builder()
          .setUrl(params.linkForShare)
          .setPrivacy(privacyString)
          .build();
    }
    // Clears views a previous bind may have shown, then shows the container with only the loading
    // indicator until the result arrives.
    hideAllPreviewViews();
    findViewById(R.id.share_link_preview).setVisibility(View.VISIBLE);
    final ProgressBar bar = (ProgressBar) findViewById(R.id.loading_indicator);
    bar.setVisibility(View.VISIBLE);
    Bundle operationParams = new Bundle();
    operationParams.putParcelable("linksPreviewParams", linksPreviewParams);
    // Passes the current viewer context with the request under the overridden_viewer_context key.
    operationParams.putParcelable("overridden_viewer_context", viewerContextManager.getViewerContext());
    BlueServiceOperationFactory.OperationFuture linksPreviewOperation =
        blueServiceOperationFactory.newInstance(
          ShareServiceHandler.FETCH_LINKS_PREVIEW,
          operationParams,
          ErrorPropagation.BY_EXCEPTION).start();

    // The callbacks capture bar and params from this call, so each fetch updates the indicator it
    // showed and binds against its own params.
    tasksManager.startTask(
        SharePreviewFragment$Task.FETCH_PREVIEW,
        (ListenableFuture) linksPreviewOperation,
        new OperationResultFutureCallback2() {
          @Override
          public void onSuccess(OperationResult result) {
            bar.setVisibility(View.GONE);
            LinksPreview preview = (LinksPreview) result.getResultData();
            // Combines the fetched data with params.sharePreview, which may be null, before
            // binding.
            SharePreview sharePreview = SharePreview.fromLinksPreview(preview, params.sharePreview);

            bindPreview(params, sharePreview);
          }

          @Override
          public void onFailure(Throwable throwable) {
            // A failed fetch falls back to the placeholder text instead of leaving the spinner or
            // an empty card on screen.
            bar.setVisibility(View.GONE);
            showPendingPreview(params);
          }
    });
  }

  private void showPendingPreview(ComposerShareParams params) {
    // Placeholder used both when there is no link to fetch and when the fetch fails.
    bindPreview(params, SharePreview.create("", getString(R.string.preview_will_be_added)));
  }

  public void setAppName(String appName) {
    ensureLayoutInflated();
    TextView attributionTextView = (TextView) findViewById(R.id.story_attachment_app_name);
    // appName must be non-null; it is upper-cased with the device default locale, so the result
    // can differ by locale.
    attributionTextView.setText(appName.toUpperCase(Locale.getDefault()));
    attributionTextView.setVisibility(View.VISIBLE);
  }

  private void bindPreview(
      final ComposerShareParams params,
      SharePreview sharePreview) {
    ensureLayoutInflated();
    sharePreviewLayout.setHideable(false);

    View mShareLinkPreview = findViewById(R.id.share_link_preview);
    UrlImage mShareLinkImage = (UrlImage) findViewById(R.id.story_attachment_image);
    TextView mShareLinkTitle = (TextView) findViewById(R.id.story_attachment_title);
    TextView mShareLinkDescription = (TextView) findViewById(R.id.story_attachment_subtitle);

    // A preview with no title is shown as a message only: its subtitle goes in the title view over
    // several lines, the image and subtitle views are hidden, and no click handling or
    // added-listener call happens.
    if (Strings.isNullOrEmpty(sharePreview.title)) {
      mShareLinkTitle.setSingleLine(false);
      mShareLinkTitle.setVisibility(View.VISIBLE);
      mShareLinkImage.setVisibility(View.GONE);
      mShareLinkDescription.setVisibility(View.GONE);

      mShareLinkTitle.setText(sharePreview.subTitle);
      mShareLinkPreview.setVisibility(View.VISIBLE);
    } else {
      // A title of only whitespace leaves the title view as it was rather than showing blank text.
      if (!StringUtil.isBlank(sharePreview.title)) {
        mShareLinkTitle.setText(sharePreview.title);
        mShareLinkTitle.setVisibility(View.VISIBLE);
      }
      mShareLinkDescription.setText(sharePreview.subTitle);
      mShareLinkDescription.setVisibility(View.VISIBLE);

      // Image source in priority order: remote URL, then an in-memory bitmap as placeholder, then
      // a light-gray placeholder.
      if (!StringUtil.isBlank(sharePreview.imageUrl)) {
        mShareLinkImage.setImageParams(Uri.parse(sharePreview.imageUrl));

        // The play button is shown only for video shareables that also have an image URL;
        // bringToFront keeps it drawn above the image.
        if (isVideo(params.shareable)) {
          View shareStoryPlayButton = findViewById(R.id.share_story_play_button);
          shareStoryPlayButton.setVisibility(View.VISIBLE);
          shareStoryPlayButton.bringToFront();
        }
      } else if (sharePreview.imageBitmap != null) {
        mShareLinkImage.setPlaceHolderDrawable(new BitmapDrawable(getResources(), sharePreview.imageBitmap));
      } else {
        mShareLinkImage.setPlaceHolderDrawable(new ColorDrawable(Color.LTGRAY));
      }
      mShareLinkImage.setVisibility(View.VISIBLE);

      if (params.appAttribution != null  && params.appAttribution.getAppName() != null) {
        setAppName(params.appAttribution.getAppName());
      }

      // linkDisabled overrides clickability even for a clickable link, and a disabled link also
      // gets the disabled overlay.
      if (isLinkClickable(params.shareable, sharePreview) && !params.linkDisabled) {
        mShareLinkPreview.setClickable(true);
        mShareLinkPreview.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // With removal off, the click is consumed with no effect.
              if (linkRemovable) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped item in link_preview_actions: index 0
                    // notifies the removed-listener if one is set and then dismisses, index 1 only
                    // dismisses, and any other index leaves the dialog open.
                    switch (which) {
                      case 0:
                        if (onLinkRemovedListener != null) {
                          onLinkRemovedListener.onLinkRemoved();
                        }
                        dialog.dismiss();
                        break;
                      case 1:
                        dialog.dismiss();
                        break;
                      default:
                        break;
                    }
                  }
                };
                builder.setItems(R.array.link_preview_actions, dialogListener);
                builder.show();
              }
          }
        });
      } else {
        // The container is cast to SharePreviewLayout here, so share_link_preview must be of that
        // type in the layout.
        if (params.linkDisabled) {
          ((SharePreviewLayout)mShareLinkPreview).setOverlay(
              new ColorDrawable(getResources().getColor(R.color.disabled_overlay_color)));
        }
        // Clears a listener left by an earlier bind so a reused view does not stay clickable.
        mShareLinkPreview.setOnClickListener(null);
        mShareLinkPreview.setClickable(false);
      }

      mShareLinkPreview.setVisibility(View.VISIBLE);
      // Fires on every bind that has a title, including rebinds, but not for the titleless message
      // case.
      if (onLinkAddedListener != null) {
        onLinkAddedListener.onLinkAdded();
      }
    }
  }

  /**
   * ViewStub.inflate works only once because the stub removes itself from its parent; caching the
   * result makes every later call a no-op. viewStub must already have been set by onCreateView.
   */
  private void ensureLayoutInflated() {
    if (sharePreviewLayout == null) {
      sharePreviewLayout = (SharePreviewLayout) viewStub.inflate();
    }
  }

  private void hideAllPreviewViews() {
    ensureLayoutInflated();

    findViewById(R.id.share_link_preview).setVisibility(View.GONE);
    findViewById(R.id.story_attachment_image).setVisibility(View.GONE);
    findViewById(R.id.story_attachment_title).setVisibility(View.GONE);
    findViewById(R.id.story_attachment_subtitle).setVisibility(View.GONE);
    findViewById(R.id.share_story_play_button).setVisibility(View.GONE);
  }

  public void setOnLinkAddedListener(SharePreviewFragment$OnLinkAddedListener onLinkAddedListener) {
    this.onLinkAddedListener = onLinkAddedListener;
  }

  public void setLinkRemovable(boolean linkRemovable, SharePreviewFragment$OnLinkRemovedListener onLinkRemovedListener) {
    this.linkRemovable = linkRemovable;
    this.onLinkRemovedListener = onLinkRemovedListener;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a fragment destroyed before injection ran; cancelling the tracked
    // fetch keeps its callbacks from updating views after destruction.
    if (tasksManager != null) {
      tasksManager.cancelAll();
    }
  }

  /**
   * Reads the fragment's context first, so the fragment must already have one when it is created.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(
      Class<T> clazz, T fragment) {
    Context fragmentContext = fragment.getContext();
    injectMembers(clazz, fragment, fragmentContext);
  }

  private static void injectMembers(Class clazz, Object fragment, Context fragmentContext) {
    FbInjector injector = FbInjector.get(fragmentContext);
    // Because of this cast the helper works only for SharePreviewFragment, whatever clazz is
    // passed.
    SharePreviewFragment downcastFragment = (SharePreviewFragment) fragment;
    downcastFragment.injectServices(
          DefaultBlueServiceOperationFactory.getInstance(injector),
          injector.getInstance(ViewerContextManager.class),
          TasksManager.getInstance(injector));
  }
}
