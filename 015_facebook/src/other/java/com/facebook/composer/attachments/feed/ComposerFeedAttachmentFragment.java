/*
 * Shows a feed-attachment preview inside the composer, using a controller that the attachment
 * manager picks for the current configuration and composition. updateAttachment reads both through
 * weakly held providers, so setProviders must come first or the preview stays hidden. It shows the
 * controller's placeholder, fetches the story attachment through the tasks manager, and replaces
 * the placeholder when the result arrives. hideAttachment is the shared reset path: it clears the
 * views, forgets the loaded key, cancels pending fetches and notifies the listener. The view
 * fields are assigned in onCreateView, so updateAttachment depends on the view having been
 * created.
 */
package com.facebook.composer.attachments.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerDataProviders.CompositionProvider;
import com.facebook.composer.ComposerDataProviders.ConfigurationProvider;
import com.facebook.composer.Composition;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ComposerFeedAttachmentFragment extends FbFragment {
  private ComposerFeedAttachmentManager attachmentManager;
  private TasksManager<String> tasksManager;

  /**
   * Held weakly: once a provider is collected, get() returns null and updateAttachment hides the
   * preview.
   */
  private WeakReference<CompositionProvider> compositionProviderRef;
  private WeakReference<ConfigurationProvider> configurationProviderRef;

  private View rootView;
  private FrameLayout attachmentContainer;
  private ImageView removeButton;
  /**
   * Set by updateAttachment and checked by both show paths, so an edit composer without tag
   * editing never shows the remove button.
   */
  private boolean removeButtonHidden;

  /**
   * Identifies the attachment now on screen. It is set only after a successful fetch and cleared
   * by every hide.
   */
  Optional<String> loadedKey = Optional.absent();

  private ComposerFeedAttachmentListener listener = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FbInjector.inject(ComposerFeedAttachmentFragment.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    View view = layoutInflater.inflate(R.layout.composer_attachment_preview_fragment, container, false);
    rootView = findChildView(view, R.id.composer_attachment_preview_root);
    attachmentContainer = (FrameLayout) findChildView(view, R.id.composer_attachment_preview_attachment_container);
    removeButton = (ImageView) findChildView(view, R.id.composer_attachment_preview_remove_button);
    // Starts hidden until updateAttachment decides what to show. This calls tasksManager, so
    // injection in onCreate must already have run.
    hideAttachment();
    return view;
  }

  @Inject
  public final void injectDependencies(
      ComposerFeedAttachmentManager attachmentManager,
      TasksManager tasksManager) {
    this.attachmentManager = attachmentManager;
    this.tasksManager = tasksManager;
  }

  public void setProviders(
      CompositionProvider compositionProvider,
      ConfigurationProvider configurationProvider) {
    this.compositionProviderRef = new WeakReference<CompositionProvider>(compositionProvider);
    this.configurationProviderRef = new WeakReference<ConfigurationProvider>(configurationProvider);
  }

  public void updateAttachment() {
    CompositionProvider compositionProvider = compositionProviderRef != null ? compositionProviderRef.get() : null;
    ConfigurationProvider configurationProvider = configurationProviderRef != null ? configurationProviderRef.get() : null;

    if (compositionProvider == null
        || configurationProvider == null
        || compositionProvider.getComposition() == null
        || configurationProvider.getConfiguration() == null) {
      hideAttachment();
      return;
    }
    final ComposerConfiguration configuration = configurationProvider.getConfiguration();
    final Composition composition = compositionProvider.getComposition();

    // Nothing to do for the share composer.
    if (configuration.composerType == ComposerType.SHARE) {
      // Returns without hiding, so whatever the share composer's preview currently shows stays as
      // it is.
      return;
    }
    // A composition that already carries its own attachments gets no feed preview.
    if (composition != null
        && composition.getAttachments() != null
        && !composition.getAttachments().isEmpty()) {
      hideAttachment();
      return;
    }

    final Optional<ComposerFeedAttachmentController> optional = attachmentManager.getController(configuration, composition);

    if (!optional.isPresent()) {
      hideAttachment();
      return;
    }

    // Only EDIT with isEditTagEnabled false hides the button. EDIT with tagging enabled, or any
    // other type apart from SHARE, keeps it.
    removeButtonHidden = configuration.composerType == ComposerType.EDIT && !configuration.isEditTagEnabled;

    if (!removeButtonHidden) {
      removeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Tells the controller first, then hides, which also cancels any fetch still running.
          optional.get().onAttachmentRemoved(composition);
          hideAttachment();
        }
      });
    }

    // Joins the controller's key and class name. For example, key 42 from a controller class named
    // LinkController gives "42:LinkController", so equal keys from different controllers still
    // differ.
    final String key = optional.get().getAttachmentKey(composition) + ":"
        + optional.get().getClass().getSimpleName();
    // The same attachment already loaded skips the placeholder and the refetch. Because loadedKey
    // is set only on success, a repeat call while a fetch is pending shows the placeholder again
    // and starts a new fetch.
    if (loadedKey.isPresent() && loadedKey.get().equals(key)) {
      return;
    }


    showAttachment(optional.get());


    tasksManager.startTask(
        "fetchAttachment",
        optional.get().fetchAttachment(composition),
        new AbstractDisposableFutureCallback<GraphQLStoryAttachment>() {

          @Override
          protected void onSuccessfulResult(GraphQLStoryAttachment gqlStoryAttachment) {
            onAttachmentLoaded(gqlStoryAttachment);
          }

          protected void onAttachmentLoaded(GraphQLStoryAttachment gqlStoryAttachment) {
            // Recorded before the type check. If the check fails, hideAttachment resets the key to
            // absent.
            loadedKey = Optional.of(key);
            showMatchingAttachment(composition, gqlStoryAttachment, optional.get());
          }

          @Override
          protected void onNonCancellationFailure(Throwable failure) {
            // Cancellations do not reach here. Any other failure lets the controller react and
            // then hides the preview.
            optional.get().onFetchFailed(composition);
            hideAttachment();
          }
        });
  }

  private void showAttachment(ComposerFeedAttachmentController controller) {
    rootView.setVisibility(View.VISIBLE);
    if (!removeButtonHidden) {
      removeButton.setVisibility(View.VISIBLE);
    }
    attachmentContainer.setVisibility(View.VISIBLE);
    // Clearing first keeps exactly one child in the container: the placeholder now, the real view
    // later.
    attachmentContainer.removeAllViews();
    attachmentContainer.addView(controller.createPlaceholderView(getContext(), attachmentContainer));
  }

  private void showMatchingAttachment(
      Composition composition,
      GraphQLStoryAttachment gqlStoryAttachment,
      ComposerFeedAttachmentController controller) {
    // A fetched attachment of the wrong type is discarded, not shown.
    if (!gqlStoryAttachment.matchesType(controller.getRequiredType())) {
      hideAttachment();
      return;
    }
    if (!removeButtonHidden) {
      removeButton.setVisibility(View.VISIBLE);
    }
    rootView.setVisibility(View.VISIBLE);
    attachmentContainer.setVisibility(View.VISIBLE);
    attachmentContainer.removeAllViews();
    attachmentContainer.addView(controller.createAttachmentView(composition, gqlStoryAttachment, getContext()));
  }

  /* package */ final void hideAttachment() {
    // Runs on every hide path, even when the preview is already hidden, so the listener may be
    // notified repeatedly.
    removeButton.setVisibility(View.GONE);
    rootView.setVisibility(View.GONE);
    attachmentContainer.setVisibility(View.GONE);
    attachmentContainer.removeAllViews();
    loadedKey = Optional.absent();
    tasksManager.cancelAll();
    if (listener != null) {
      listener.onAttachmentHidden();
    }
  }

  public void setListener(ComposerFeedAttachmentListener newListener) {
    // Replaces any earlier listener. Passing null stops notifications.
    listener = newListener;
  }
}
