package com.facebook.ui.errordialog;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds and shows an error dialog: a title, a message (given, or made from a failed
 * operation) and an OK button. An injected builder can be used again: {@link #show} starts it
 * afresh.
 */
public class ErrorDialogBuilder {

  private Context context;
  private int titleId;
  @Nullable private CharSequence message;
  private int messageId;
  @Nullable private ServiceException serviceException;
  @Nullable private DialogInterface.OnClickListener positiveButtonListener;
  @Nullable private DialogInterface.OnCancelListener onCancelListener;

  @Inject
  public ErrorDialogBuilder(Context context) {
    this.context = context;
  }

  public static ErrorDialogBuilder forContext(Context context) {
    return new ErrorDialogBuilder(context);
  }

  /** The context the dialog is shown in, e.g. the activity on top. */
  public ErrorDialogBuilder setContext(Context context) {
    this.context = context;
    return this;
  }

  public ErrorDialogBuilder setTitle(int titleId) {
    this.titleId = titleId;
    return this;
  }

  public ErrorDialogBuilder setMessage(int messageId) {
    this.messageId = messageId;
    this.message = null;
    return this;
  }

  public ErrorDialogBuilder setMessage(@Nullable CharSequence message) {
    this.message = message;
    this.messageId = 0;
    return this;
  }

  /** The message is made from the failure, unless one is set. */
  public ErrorDialogBuilder setServiceException(ServiceException serviceException) {
    this.serviceException = serviceException;
    return this;
  }

  public ErrorDialogBuilder setPositiveButtonListener(
      @Nullable DialogInterface.OnClickListener listener) {
    this.positiveButtonListener = listener;
    return this;
  }

  public ErrorDialogBuilder setOnCancelListener(
      @Nullable DialogInterface.OnCancelListener listener) {
    this.onCancelListener = listener;
    return this;
  }

  public AlertDialog show() {
    AlertDialog.Builder builder = new FbAlertDialogBuilder(context);
    if (titleId != 0) {
      builder.setTitle(titleId);
    }
    if (messageId != 0) {
      builder.setMessage(messageId);
    } else if (message != null) {
      builder.setMessage(message);
    } else if (serviceException != null) {
      builder.setMessage(new ErrorMessageGenerator(context.getResources())
          .getErrorMessage(serviceException, true, true));
    }
    builder.setPositiveButton(android.R.string.ok, positiveButtonListener);
    if (onCancelListener != null) {
      builder.setOnCancelListener(onCancelListener);
    }
    reset();
    return builder.show();
  }

  private void reset() {
    titleId = 0;
    message = null;
    messageId = 0;
    serviceException = null;
    positiveButtonListener = null;
    onCancelListener = null;
  }
}
