/*
 * Edits the text of one comment inside the flyout container. onFragmentCreate injects the
 * dependencies and reads the feedback, comment, standalone flag and module name from the
 * arguments. onCreateView fills an EditText with the comment's current text and wires the save and
 * cancel buttons. When not standalone, save posts a CommentEditDoneEvent with the raw Editable and
 * closes. When standalone, it builds EditCommentParams and runs the edit through tasksManager,
 * posting a done event with the updated comment on success. close leaves by back-stack pop or by
 * back press, depending on the same flag.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.composer.FeedCommentPreview;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.ufiservices.common.EditCommentParams;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.base.fragment.FbFragment;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbui.draggable.Direction;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditDoneEvent;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Lets the viewer rewrite one of their comments. Opened from the comment list, it hands the new
 * text back to the list on the flyout event bus, and the list sends the edit. Opened on its own
 * (standalone), it sends the edit itself and then tells listeners the comment as edited.
 */
public class EditCommentFragment extends FbFragment implements UFIContentFragment {
  /**
   * These are set only by injectDependencies, which FbInjector.inject calls from onFragmentCreate.
   */
  private AnalyticsLogger analyticsLogger;
  private AttachmentStyleUtil attachmentStyleUtil;
  private CommentTaggingDataSource taggingDataSource;
  private CommonEventsBuilder eventsBuilder;
  private ErrorDialogBuilder errorDialogBuilder;
  private ErrorMessageGenerator errorMessageGenerator;
  private FeedbackLoader feedbackLoader;
  private FeedbackMutator feedbackMutator;
  private FlyoutEventBus eventBus;
  private FlyoutUtil flyoutUtil;
  private TasksManager tasksManager;
  private Toaster toaster;
  private UFIFuturesGenerator futuresGenerator;

  /**
   * Used only for its legacy post id in the edit params; may be null.
   */
  @Nullable private GraphQLFeedback feedback;
  /**
   * Null when neither setComment nor the arguments supplied a comment; save then just closes.
   */
  @Nullable private GraphQLComment comment;
  /**
   * Stays MODULE_UNKNOWN unless the arguments are present.
   */
  private AnalyticsTag analyticsTag = AnalyticsTag.MODULE_UNKNOWN;
  /**
   * Decides both which path save takes and how close leaves the screen.
   */
  private boolean standalone;

  private View rootView;
  private EditText editText;

  @Inject
  public final void injectDependencies(
      AnalyticsLogger analyticsLogger,
      AttachmentStyleUtil attachmentStyleUtil,
      CommentTaggingDataSource taggingDataSource,
      CommonEventsBuilder eventsBuilder,
      ErrorDialogBuilder errorDialogBuilder,
      ErrorMessageGenerator errorMessageGenerator,
      FeedbackLoader feedbackLoader,
      FeedbackMutator feedbackMutator,
      FlyoutEventBus eventBus,
      FlyoutUtil flyoutUtil,
      TasksManager tasksManager,
      Toaster toaster,
      UFIFuturesGenerator futuresGenerator) {
    this.analyticsLogger = analyticsLogger;
    this.attachmentStyleUtil = attachmentStyleUtil;
    this.taggingDataSource = taggingDataSource;
    this.eventsBuilder = eventsBuilder;
    this.errorDialogBuilder = errorDialogBuilder;
    this.errorMessageGenerator = errorMessageGenerator;
    this.feedbackLoader = feedbackLoader;
    this.feedbackMutator = feedbackMutator;
    this.eventBus = eventBus;
    this.flyoutUtil = flyoutUtil;
    this.tasksManager = tasksManager;
    this.toaster = toaster;
    this.futuresGenerator = futuresGenerator;
  }

  /** The comment to edit; set by the comment list in place of the "comment" argument. */
  public void setComment(GraphQLComment comment) {
    this.comment = comment;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection runs before the arguments are read, so every collaborator is set before any view
    // exists.
    FbInjector.inject(EditCommentFragment.class, this);
    Bundle args = getArguments();
    if (args != null) {
      feedback = args.getParcelable("feedback");
      // A comment given through setComment before creation wins over the argument.
      if (comment == null) {
        comment = args.getParcelable("comment");
      }
      // getBoolean yields false when the key is absent, so without it the fragment takes the
      // non-standalone path.
      standalone = args.getBoolean("standalone");
      analyticsTag = AnalyticsTag.getTagFromString(args.getString("moduleName"));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.flyout_edit_comment, container, false);
    editText = (EditText) rootView.findViewById(R.id.edit_comment_text);
    // Each level of the body is checked; a comment without text leaves the box empty.
    if (comment != null && comment.getBody() != null && comment.getBody().getText() != null) {
      editText.setText(comment.getBody().getText());
      // Puts the cursor after the existing text.
      editText.setSelection(editText.getText().length());
    }
    rootView.findViewById(R.id.edit_comment_save_button).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            save();
          }
        });
    rootView.findViewById(R.id.edit_comment_cancel_button).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            close();
          }
        });
    return rootView;
  }

  void save() {
    // With no comment to edit there is nothing to save, so the screen simply closes.
    if (comment == null) {
      close();
      return;
    }
    Editable newText = editText.getText();
    if (!standalone) {
      // Passes the live Editable rather than a String, so the receiver can read the same mention
      // data that sendEdit reads.
      eventBus.post(new FlyoutEvents$CommentEditDoneEvent(comment, newText));
      close();
      return;
    }
    sendEdit(newText);
  }

  /** The same edit the comment list sends: the text with its mentions, keeping an attached photo. */
  private void sendEdit(Editable newText) {
    // Captured as final so the callback refers to this comment even if the field changes later.
    final GraphQLComment editedComment = comment;
    // May be null. It goes into the analytics event, the params and the task key; a null id gives
    // the key "edit_comment_null".
    String commentPostId = editedComment.getFeedback() == null
        ? null
        : editedComment.getFeedback().getLegacyApiPostId();
    analyticsLogger.reportEvent(
        eventsBuilder.createCommentEvent("feed_flyout_comment_edit", commentPostId, analyticsTag));

    // The updated comment is built locally from the plain text and the mention ranges in the
    // Editable; it travels in the params and is what the done event carries.
    final GraphQLComment updatedComment = FeedCommentPreview.updateTextAndEntities(
        editedComment, newText.toString(), MentionsUtils.getEntityRanges(newText));

    String attachedPhotoId = null;
    // Only the first attachment is checked, and its media id is kept only when its preferred style
    // is PHOTO and it has media.
    if (editedComment.hasAttachments()) {
      GraphQLStoryAttachment attachment = editedComment.getAttachments().get(0);
      if (attachmentStyleUtil.getPreferredStyle(attachment.getStyleList())
              == GraphQLStoryAttachmentStyle.PHOTO
          && attachment.getMedia() != null) {
        attachedPhotoId = attachment.getMedia().getId();
      }
    }

    // The arguments are the story's post id, the comment's post id, the text as mention markup,
    // the photo id or null, and the updated comment.
    EditCommentParams params = new EditCommentParams(
        feedback == null ? null : feedback.getLegacyApiPostId(),
        commentPostId,
        MentionsUtils.toMarkup(newText),
        attachedPhotoId,
        updatedComment);

    tasksManager.startTask(
        "edit_comment_" + commentPostId,
        futuresGenerator.editComment(params),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            // Unlike the list path, this event carries the comment's id together with the updated
            // model.
            eventBus.post(
                new FlyoutEvents$CommentEditDoneEvent(editedComment.getId(), updatedComment));
            close();
          }

          @Override
          public void onFailure(Throwable t) {
            // On failure the screen stays open with the typed text, so saving can be tried again.
            toaster.show(new ToastBuilder(R.string.generic_error_message));
          }
        });
  }

  void close() {
    // A fragment with no activity has nothing to leave, so close does nothing, for example when a
    // callback arrives after detach.
    if (getActivity() == null) {
      return;
    }
    // editText is null until onCreateView has run.
    if (editText != null) {
      KeyboardUtils.hideSoftKeyboard(getContext(), editText);
    }
    // Standalone leaves through the activity's back handling; otherwise the top back-stack entry
    // is popped.
    if (standalone) {
      getActivity().onBackPressed();
    } else {
      getFragmentManager().popBackStack();
    }
  }

  @Override
  public boolean handleDrag(float distX, float distY, Direction dragMode) {
    // The edit box does not scroll, so every drag goes to the container.
    return false;
  }

  @Override
  public View getHeaderView() {
    // There is no header; setHeaderView ignores any view it is given as well.
    return null;
  }

  @Override
  public View getContentView() {
    return rootView;
  }

  @Override
  public boolean isAtTop() {
    // Always reports being at the top, matching handleDrag's refusal of every drag.
    return true;
  }

  @Override
  public void onDismissStart() {
    // The keyboard is hidden as soon as dismissal starts, not when it ends.
    if (editText != null) {
      KeyboardUtils.hideSoftKeyboard(getContext(), editText);
    }
  }

  @Override
  public void onDismissEnd() {
  }

  @Override
  public void setHeaderView(View view) {
    // The edit view shows no header.
  }
}
