/*
 * Shows an action sheet of comment actions (copy, delete, ban user, edit, report) and hands the
 * chosen one to an OnCommentClickListener. Each option appears only when its check passes for the
 * given comment. showMenu records the dialog it shows and the highlighted view. updatePressedState
 * uses that record to leave the highlight alone while the sheet is open, and dismissMenu uses it
 * to close the sheet and clear the highlight. Delete goes through a second confirmation dialog
 * before the listener is called.
 */
package com.facebook.ufiservices.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.facebook.R;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.annotations.IsCommentEditingEnabled;
import com.facebook.ufiservices.annotations.IsCommentsNFXEnabled;
import com.facebook.ufiservices.ui.FbCommentView;
import com.facebook.ui.dialogs.ActionSheetDialogBuilder;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class CommentClickActionDialogHelper {
  /**
   * Both flag providers are read on every check, so a flag change takes effect the next time a
   * menu is built.
   */
  private final Provider<Boolean> editingEnabledProvider;
  private final Provider<Boolean> nfxEnabledProvider;
  final Context context;
  final ViewerContext viewerContext;
  /**
   * Not cleared when the sheet is cancelled or an option closes it, so updatePressedState also
   * checks isShowing rather than only testing for null.
   */
  private AlertDialog activeDialog;
  private FbCommentView pressedView;

  private static CommentClickActionDialogHelper createFromInjector(InjectorLike injectorLike) {
    return new CommentClickActionDialogHelper(
        injectorLike.getInstance(Context.class),
        ViewerContextMethodAutoProvider.getInstance(injectorLike),
        injectorLike.getProviderWithAnnotation(Boolean.class, IsCommentEditingEnabled.class),
        injectorLike.getProviderWithAnnotation(Boolean.class, IsCommentsNFXEnabled.class));
  }

  /**
   * Builds a new helper on every call; nothing is cached, so the dialog state in one helper is not
   * shared with another.
   */
  public static CommentClickActionDialogHelper getInstance(InjectorLike injectorLike) {
    return createFromInjector(injectorLike);
  }

  @Inject
  public CommentClickActionDialogHelper(Context context,
      ViewerContext viewerContext,
      @IsCommentEditingEnabled Provider<Boolean> editingEnabledProvider,
      @IsCommentsNFXEnabled Provider<Boolean> nfxEnabledProvider) {
    this.context = context;
    this.viewerContext = viewerContext;
    this.editingEnabledProvider = editingEnabledProvider;
    this.nfxEnabledProvider = nfxEnabledProvider;
  }

  public boolean showMenu(
      final GraphQLComment comment,
      final FbCommentView commentView,
      final Context dialogContext,
      final OnCommentClickListener listener) {
    // hasAnyAction repeats the option conditions below, so a caller gets false, and no empty sheet
    // is shown, when no option would be added.
    if (dialogContext == null || comment == null || !hasAnyAction(comment)) {
      return false;
    }

    ActionSheetDialogBuilder builder = new ActionSheetDialogBuilder(dialogContext);

    // Copy is offered only for a non-null body with non-empty text; this label comes from
    // dialogContext, while the later labels come from the injected context.
    if (comment.getBody() != null && !StringUtil.isEmpty(comment.getBody().getText())) {
      builder.addOption(
          dialogContext.getString(R.string.ufiservices_feedback_copy_comment_title),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              listener.onCopyComment(comment);
              commentView.setIsPressed(false);
              dialog.dismiss();
            }
          });
    }

    if (canDelete(comment)) {
      builder.addOption(context.getString(R.string.ufiservices_delete_comment),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // This only opens the confirmation; listener.onDeleteComment runs later, and only if
              // the user picks the positive button there.
              confirmDeleteComment(
                  comment, listener, dialogContext);
              commentView.setIsPressed(false);
              dialog.dismiss();
            }
          });
    }

    if (canBanUser(comment)) {
      builder.addOption(this.context.getString(R.string.ufiservices_ban_user),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              listener.onBanUser(comment);
              commentView.setIsPressed(false);
              dialog.dismiss();
            }
          });
    }

    if (canEdit(comment)) {
      builder.addOption(this.context.getString(R.string.ufiservices_edit_comment),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              listener.onEditComment(comment);
              commentView.setIsPressed(false);
              dialog.dismiss();
            }
          });
    }

    if (canReport(comment)) {
      builder.addOption(this.context.getString(R.string.ufiservices_report_comment),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              listener.onReportComment(comment);
              commentView.setIsPressed(false);
              dialog.dismiss();
            }
          });
    }

    builder.setCancelButton(dialogContext, R.string.dialog_cancel);
    // Cancelling the sheet clears the highlight, just as each option handler does.
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        commentView.setIsPressed(false);
      }
    });
    // The view is highlighted only after the sheet is shown, and it is remembered so dismissMenu
    // can clear it later.
    activeDialog = builder.show();
    this.pressedView = commentView;
    commentView.setIsPressed(true);
    return true;
  }

  /* Update the isPressed state unless there is an active dialog */
  public void updatePressedState(FbCommentView view, boolean isPressed) {
    // While the sheet is showing, touch updates are ignored so the comment stays highlighted until
    // the sheet closes.
    if (activeDialog == null || !activeDialog.isShowing()) {
      view.setIsPressed(isPressed);
    }
  }

  public void dismissMenu() {
    // Does nothing unless showMenu has run and no earlier dismissMenu call has cleared both
    // fields.
    if (activeDialog != null && pressedView != null) {
      pressedView.setIsPressed(false);
      activeDialog.dismiss();
      activeDialog = null;
      pressedView = null;
    }
  }

  final void confirmDeleteComment(
      final GraphQLComment comment,
      final OnCommentClickListener listener,
      Context dialogContext) {
    // The negative button has no listener, so it only closes the dialog and the comment is left
    // alone.
    new FbAlertDialogBuilder(dialogContext)
        .setMessage(dialogContext.getResources().getString(
            R.string.feed_confirm_delete_comment))
        .setPositiveButton(R.string.feed_delete,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                listener.onDeleteComment(comment);
              }
            })
        .setNegativeButton(R.string.feed_story_cancel, null)
        .show();
  }

  private boolean hasAnyAction(GraphQLComment comment) {
    // && binds tighter than ||, so the last clause means "body is non-null and its text is
    // non-empty", the same test as the copy option.
    return canEdit(comment) || canDelete(comment) || canReport(comment) || canBanUser(comment)
          || comment.getBody() != null && !StringUtil.isEmpty(comment.getBody().getText());
  }

  private boolean canDelete(GraphQLComment comment) {
    return comment.canViewerDelete();
  }

  private boolean canEdit(GraphQLComment comment) {
    // Pending comments are never editable, even when the flag and permission allow it.
    return this.editingEnabledProvider.get() && comment.canViewerEdit() && !comment.isPending();
  }

  private boolean canReport(GraphQLComment comment) {
    // Report is offered only where edit is not, so the two options never appear together; pending
    // comments get neither.
    return nfxEnabledProvider.get() && !canEdit(comment) && !comment.isPending();
  }

  private boolean canBanUser(GraphQLComment comment) {
    // Needs delete rights, a page viewer context and a known author id that differs from the
    // viewer's. For example, author id "7" and viewer user id "7" give no ban option.
    return comment.canViewerDelete() && viewerContext.isPageContext()
        && comment.getAuthor() != null && comment.getAuthor().getId() != null
        && !comment.getAuthor().getId().equals(viewerContext.getUserId());
  }
}
