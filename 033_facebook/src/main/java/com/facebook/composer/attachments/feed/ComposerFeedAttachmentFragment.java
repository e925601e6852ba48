/*
 * Shows a preview of a feed attachment inside the composer and keeps it in step with the current
 * composition. The host passes composition, configuration and share-params providers to
 * setProviders, and they are held only weakly. It then calls updateAttachment, which picks a
 * controller from the injected attachment manager, shows that controller's placeholder, and
 * fetches the attachment through the tasks manager. A successful, styled bind records a key so
 * that identical later updates skip rebinding. Every hide clears that key, cancels all tasks and
 * notifies the listener.
 */
package com.facebook.composer.attachments.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.ComposerDataProviders$CompositionProvider;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$ShareParamsProvider;
import com.facebook.composer.Composition;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ComposerFeedAttachmentFragment extends FbFragment {
  private View rootView;
  /**
   * Weak references mean the fragment never keeps the providers alive. Once any one of them is
   * collected, updateAttachment treats it as missing and hides the preview.
   */
  private WeakReference<ComposerDataProviders$CompositionProvider> compositionProvider;
  private WeakReference<ComposerDataProviders$ConfigurationProvider> configurationProvider;
  private WeakReference<ComposerDataProviders$ShareParamsProvider> shareParamsProvider;
  private FrameLayout attachmentContainer;
  private ImageView removeButton;
  /**
   * Present only between a successful bind and the next hide. It joins the controller's key and
   * class name, and hasAttachment reports whether it is set.
   */
  Optional<String> attachmentKey = Optional.absent();
  private ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener listener = null;
  private ComposerFeedAttachmentManager attachmentManager;
  private TasksManager<String> tasksManager;
  /**
   * True for EDIT composers without tag editing. updateAttachment sets it before showAttachment or
   * bindAttachment read it, so the button stays gone for that whole attachment.
   */
  private boolean hideRemoveButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onCreateView, because the hideAttachment call there uses
    // tasksManager.cancelAll().
    inject(ComposerFeedAttachmentFragment.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.composer_attachment_preview_fragment, container, false);
    rootView = findView(root, R.id.composer_attachment_preview_root);
    attachmentContainer = (FrameLayout) findView(root, R.id.composer_attachment_preview_attachment_container);
    removeButton = (ImageView) findView(root, R.id.composer_attachment_preview_remove_button);
    // The preview starts hidden. This also clears any key and notifies a listener that was set
    // before the view existed.
    hideAttachment();
    return root;
  }

  @SuppressWarnings("unchecked")
  @Inject
  public final void injectServices(ComposerFeedAttachmentManager attachmentManager, TasksManager tasksManager) {
    this.attachmentManager = attachmentManager;
    this.tasksManager = tasksManager;
  }

  /**
   * Call before updateAttachment. Until then, all three references are null and updateAttachment
   * just hides.
   */
  public void setProviders(
      ComposerDataProviders$CompositionProvider compositionProvider,
      ComposerDataProviders$ConfigurationProvider configurationProvider,
      ComposerDataProviders$ShareParamsProvider shareParamsProvider) {
    this.compositionProvider = new WeakReference<>(compositionProvider);
    this.configurationProvider = new WeakReference<>(configurationProvider);
    this.shareParamsProvider = new WeakReference<>(shareParamsProvider);
  }

  /**
   * True only for a non-null composition with a non-empty attachment list. In that case
   * updateAttachment hides this preview.
   */
  private boolean hasComposition(Composition composition) {
    return composition != null &&
        composition.getAttachments() != null &&
        !composition.getAttachments().isEmpty();
  }

  /**
   * Assumes configuration is non-null, which updateAttachment checks before calling this.
   */
  private boolean hasEditPhotos(ComposerConfiguration configuration) {
    return configuration.editPhotoUris != null && !configuration.editPhotoUris.isEmpty();
  }

  /**
   * A null shareParams counts as no share content. Otherwise any one of preview, shareable or a
   * non-empty link is enough.
   */
  private boolean hasShareParams(ComposerShareParams shareParams) {
    return shareParams != null &&
        (shareParams.sharePreview != null ||
            shareParams.shareable != null ||
            !StringUtil.isEmpty(shareParams.linkForShare));
  }

  /**
   * Attempts to load the attachment from a "composition";
   * @link{Optional} is used to avoid unnecessary rebinds
   */
  public void updateAttachment() {
    // Each weak reference is read once into a local variable, so the provider stays reachable
    // between the null checks below and its later use.
    ComposerDataProviders$CompositionProvider compositionProvider =
        this.compositionProvider != null ? this.compositionProvider.get() : null;
    ComposerDataProviders$ConfigurationProvider configurationProvider =
        this.configurationProvider != null ? this.configurationProvider.get() : null;
    ComposerDataProviders$ShareParamsProvider shareParamsProvider =
        this.shareParamsProvider != null ? this.shareParamsProvider.get() : null;

    // Share params may be null here. Only the providers themselves, the composition and the
    // configuration must exist.
    if (compositionProvider == null ||
        configurationProvider == null ||
        shareParamsProvider == null ||
        compositionProvider.getComposition() == null ||
        configurationProvider.getConfiguration() == null) {
      hideAttachment();
      return;
    }

    final ComposerConfiguration configuration = configurationProvider.getConfiguration();
    final Composition composition = compositionProvider.getComposition();
    ComposerShareParams shareParams = shareParamsProvider.getShareParams();

    // SHARE composers return without touching the current view, the key or any pending task.
    if (configuration.composerType == ComposerType.SHARE) {
      return;
    } else if (hasComposition(composition) || hasEditPhotos(configuration) || hasShareParams(shareParams)) {
      // An existing attachment, photos being edited or share content all take precedence over the
      // feed preview.
      hideAttachment();
    } else {
      // The manager picks a controller for the composition. If none is present, there is nothing
      // to preview.
      final Optional<ComposerFeedAttachmentController> optional = attachmentManager.findController(composition);
      if (!optional.isPresent()) {
        hideAttachment();
      } else {
        hideRemoveButton =
            configuration.composerType == ComposerType.EDIT && !configuration.isEditTagEnabled;
        if (!hideRemoveButton) {
          // The handler captures this controller and composition, so a click removes the
          // attachment that was current when this call ran.
          removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              optional.get().onRemoveAttachment(composition);
              hideAttachment();
            }
          });
        }

        // If the controller reports the key "42" and its class is named PlaceController, the
        // combined key is "42:PlaceController". A different controller class with the same key
        // therefore still counts as a change.
        final String attachmentKey =
            optional.get().getAttachmentKey(composition) + ":" + optional.get().getClass().getSimpleName();

        // If the controller/result is unchanged, don't bind or rebind
        if (this.attachmentKey.isPresent() && this.attachmentKey.get().equals(attachmentKey)) {
          return;
        }

        // The key is not stored yet. A repeat call while the fetch is pending shows the
        // placeholder again and starts another fetch under the same task name.
        showAttachment(optional.get());

        // All fetches share the fixed task name "fetchAttachment". The callback closes over this
        // call's controller, composition and key.
        tasksManager.replaceTask("fetchAttachment",
            optional.get().fetchAttachment(composition),
            new AbstractDisposableFutureCallback<GraphQLStoryAttachment>() {
              @Override
              protected void onSuccessfulResult(GraphQLStoryAttachment attachment) {
                // A null result goes through the failure path, so the controller receives
                // onFetchFailed and the preview hides.
                if (attachment == null) {
                  onNonCancellationFailure(new NullPointerException("minutiae_story_attachment_null"));
                } else {
                  // The key is stored before binding. If bindAttachment then hides because of a
                  // style mismatch, hideAttachment clears the key again.
                  ComposerFeedAttachmentFragment.this.attachmentKey = Optional.of(attachmentKey);
                  bindAttachment(composition, attachment, optional.get());
                }
              }

              @Override
              protected void onNonCancellationFailure(Throwable t) {
                optional.get().onFetchFailed(composition);
                hideAttachment();
              }
            }
        );
      }
    }
  }

  /**
   * Clears any earlier view and puts in the controller's placeholder while the fetch runs. The
   * remove button appears unless hideRemoveButton is set.
   */
  private void showAttachment(ComposerFeedAttachmentController controller) {
    rootView.setVisibility(View.VISIBLE);
    if (!hideRemoveButton) {
      removeButton.setVisibility(View.VISIBLE);
    }
    attachmentContainer.setVisibility(View.VISIBLE);
    attachmentContainer.removeAllViews();
    attachmentContainer.addView(controller.createPlaceholderView(getContext(), attachmentContainer));
  }

  private void bindAttachment(Composition composition,
      GraphQLStoryAttachment attachment,
      ComposerFeedAttachmentController controller) {
    // An attachment without the controller's style is not shown at all, and that hide also drops
    // the key just stored.
    if (!attachment.hasStyle(controller.getAttachmentStyle())) {
      hideAttachment();
    } else {
      if (!hideRemoveButton) {
        removeButton.setVisibility(View.VISIBLE);
      }
      rootView.setVisibility(View.VISIBLE);
      attachmentContainer.setVisibility(View.VISIBLE);
      attachmentContainer.removeAllViews();
      // Replaces the placeholder with the real attachment view.
      attachmentContainer.addView(controller.createAttachmentView(composition, attachment, getContext()));

      final GraphQLNode node = attachment.getTarget();
      // Labels the remove button with the target's name. It falls back to the default label when
      // the target or its name is missing or empty.
      if (node != null && node.getName() != null && !node.getName().isEmpty()) {
        removeButton.setContentDescription(
            getContext().getString(
                R.string.minutiae_attachment_remove_button_label,
                node.getName()));
      } else {
        removeButton.setContentDescription(
            getContext().getString(R.string.minutiae_attachment_remove_button_label_default));
      }
    }
  }

  /**
   * Called on view creation, on remove clicks, on fetch failure, on style mismatch and from
   * updateAttachment. The listener is told on every call, even if the preview was already hidden.
   */
  final void hideAttachment() {
    removeButton.setVisibility(View.GONE);
    rootView.setVisibility(View.GONE);
    attachmentContainer.setVisibility(View.GONE);
    attachmentContainer.removeAllViews();
    attachmentKey = Optional.absent();
    // Cancels every task in this manager, which includes any pending "fetchAttachment".
    tasksManager.cancelAll();
    if (listener != null) {
      listener.onAttachmentHidden();
    }
  }

  public boolean hasAttachment() {
    // True only after a fetched attachment has been bound with a matching style, and until the
    // next hide.
    return attachmentKey.isPresent();
  }

  /**
   * Replaces any previous listener. Passing null stops hide notifications.
   */
  public void setListener(ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener listener) {
    this.listener = listener;
  }

  /**
   * Reads the component's own context and hands it to injectWithContext.
   */
  private static <T extends InjectableComponentWithContext> void inject(final Class<T> cls, final T t) {
    injectWithContext(cls, t, t.getContext());
  }

  /**
   * Resolves the attachment manager and tasks manager from the injector for this context. It casts
   * the object to this fragment type to call injectServices.
   */
  private static void injectWithContext(final Class cls, Object o, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ComposerFeedAttachmentFragment) o).injectServices(
        ComposerFeedAttachmentManager.getInstance(injector),
        TasksManager.getInstance(injector));
  }
}
