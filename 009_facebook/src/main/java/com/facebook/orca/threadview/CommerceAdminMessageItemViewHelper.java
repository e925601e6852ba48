/*
 * Adds a "not you" link to a commerce admin message, and through it lets the user turn off updates
 * from the sending business. bindMessageText builds the link, the link opens a confirm dialog, and
 * confirming starts an unlink request through CommerceUnlinkHandler while a progress dialog is
 * shown. Callbacks on the UI executor clear the request, dismiss progress, show an error dialog on
 * failure and log the outcome with its duration. progressDialog, alertDialog and unlinkFuture hold
 * what is currently open or pending so that cancelPendingWork can close and cancel all of it.
 */
package com.facebook.orca.threadview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.http.protocol.ApiException;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.commerceui.analytics.MessengerCommerceAnalyticsLogger;
import com.facebook.messaging.commerceui.protocol.CommerceUnlinkHandler;
import com.facebook.messaging.model.messages.Message;
import com.facebook.ui.dialogs.DialogWindowUtils;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class CommerceAdminMessageItemViewHelper {
  private final Context context;
  final MonotonicClock clock;
  private final ExecutorService uiExecutor;
  final MessengerCommerceAnalyticsLogger analyticsLogger;
  private final CommerceUnlinkHandler unlinkHandler;
  @Nullable
  private ProgressDialog progressDialog;
  /**
   * Holds whichever alert is currently shown, either the confirm dialog or an error dialog; each
   * button handler nulls it again.
   */
  @Nullable
  AlertDialog alertDialog;
  /**
   * Non-null only while an unlink request is running; it lets unlinkBusiness ignore repeat
   * requests.
   */
  @Nullable
  ListenableFuture<Void> unlinkFuture;

  private static CommerceAdminMessageItemViewHelper createInstance(InjectorLike injector)
  {
    return new CommerceAdminMessageItemViewHelper(injector.getInstance(Context.class), CommerceUnlinkHandler.getInstance(injector), (ExecutorService)ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), MessengerCommerceAnalyticsLogger.getInstance(injector), (MonotonicClock)RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }

  public static CommerceAdminMessageItemViewHelper create(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Inject
  public CommerceAdminMessageItemViewHelper(Context context, CommerceUnlinkHandler commerceUnlinkHandler, @ForUiThread ExecutorService executor, MessengerCommerceAnalyticsLogger analyticsLogger, MonotonicClock clock)
  {
    this.context = context;
    this.unlinkHandler = commerceUnlinkHandler;
    this.uiExecutor = executor;
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
  }

  public final void bindMessageText(final Message message, TextView textView)
  {
    final Context context = this.context;
    // The trailing space separates the message text from the appended link.
    SpannableString messageSpan = new SpannableString(message.text + " ");
    SpannableString linkSpan = new SpannableString(context.getResources().getString(R.string.commerce_first_message_not_you));
    linkSpan.setSpan(new ClickableSpan()
    {
      public void onClick(View view)
      {
        showTurnOffUpdatesDialog(message);
      }
    }, 0, linkSpan.length(), 33);

    // This gives the link the TextView's current text color.
    linkSpan.setSpan(new ForegroundColorSpan(textView.getCurrentTextColor()), 0, linkSpan.length(), 18);
    textView.setText(TextUtils.concat(new CharSequence[] { messageSpan, linkSpan }));
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void showTurnOffUpdatesDialog(final Message message)
  {
    String businessName;
    // With no sender, the dialog message is formatted with a null name, and Java formatting prints
    // the word null.
    if (message.senderInfo == null)
      businessName = null;
    else
      businessName = message.senderInfo.getName();

    this.alertDialog = new FbAlertDialogBuilder(this.context).setTitle(R.string.commerce_turn_off_updates_dialog_title).setMessage(this.context.getResources().getString(R.string.commerce_turn_off_updates_dialog_message, businessName)).setPositiveButton(R.string.commerce_turn_off_updates_dialog_turn_off, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        // With no sender, Turn off only closes the dialog and unlinks nothing.
        if (message.senderInfo != null)
          unlinkBusiness(message.senderInfo.getUserKey().getId());
        dialog.dismiss();
        alertDialog = null;
      }
    }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        alertDialog = null;
      }
    }).show();
  }

  private void unlinkBusiness(final String businessId)
  {
    // The unlink is logged on every confirm, even when a request is already running and no new one
    // is started.
    this.analyticsLogger.logUnlinkBusiness(businessId);

    if (this.unlinkFuture == null) {
      // The monotonic clock keeps the logged duration valid across wall-clock changes; a start of
      // 1500 and an end of 1900 logs 400.
      final long startTime = this.clock.now();
      this.unlinkFuture = this.unlinkHandler.unlinkBusiness(businessId);

      // Callbacks run on the UI executor because they touch dialogs.
      Futures.addCallback(this.unlinkFuture, new FutureCallback<Void>()
      {
        public void onSuccess(Void result)
        {
          logUnlinkSuccess();
        }

        private void logUnlinkSuccess() {
          CommerceAdminMessageItemViewHelper.this.unlinkFuture = null;
          CommerceAdminMessageItemViewHelper.this.dismissProgress();
          CommerceAdminMessageItemViewHelper.this.analyticsLogger.logNetworkRequest(MessengerCommerceAnalyticsLogger.CommerceNetworkRequestTypes.UNLINK_BUSINESS, true, clock.now() - startTime, null);
        }

        public void onFailure(Throwable throwable) {
          // A cancelled future, such as one cancelled by cancelPendingWork, is ignored, because
          // that path has already cleared the future and the dialogs.
          if (throwable instanceof CancellationException)
            return;
          CommerceAdminMessageItemViewHelper.this.unlinkFuture = null;
          dismissProgress();
          // error code 10 means the updates are already turned off
          if (((throwable instanceof ApiException)) && (((ApiException)throwable).getApiErrorResult().getErrorCode() == 10))
            showAlreadyOffError();
          else
            showOtherError();

          // A failure is logged with the exception message, or with null if there is none.
          CommerceAdminMessageItemViewHelper.this.analyticsLogger.logNetworkRequest(MessengerCommerceAnalyticsLogger.CommerceNetworkRequestTypes.UNLINK_BUSINESS, false, clock.now() - startTime,
              (throwable != null) ? throwable.getMessage() : null);
        }
      }
        , this.uiExecutor);

      // A new progress dialog is made only if none is showing. Cancelling it with back only hides
      // it, and the request and its callbacks continue.
      if ((this.progressDialog == null) || (!this.progressDialog.isShowing())) {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(true);

        DialogWindowUtils.prepareWindow(this.progressDialog);
        this.progressDialog.show();
        // The layout is set after show() so that it replaces the view ProgressDialog installs when
        // it is first shown.
        this.progressDialog.setContentView(R.layout.progress_dialog);
      }
    }
  }

  /**
   * The dialog is stored in alertDialog so that cancelPendingWork can dismiss it.
   */
  final void showAlreadyOffError()
  {
    this.alertDialog = new FbAlertDialogBuilder(this.context).setTitle(R.string.commerce_turn_off_error_already_off_title).setMessage(this.context.getResources().getString(R.string.commerce_turn_off_error_already_off_message)).setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        alertDialog = null;
      }
    }).show();
  }

  final void showOtherError() {
    this.alertDialog = new FbAlertDialogBuilder(this.context).setTitle(R.string.commerce_turn_off_other_error_title).setMessage(this.context.getResources().getString(R.string.commerce_other_error_message)).setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        alertDialog = null;
      }
    }).show();
  }

  /**
   * Call this when the bound view goes away. cancel(true) makes the callback see a
   * CancellationException, which onFailure ignores, so no error dialog or log follows.
   */
  public final void cancelPendingWork()
  {
    dismissProgress();
    dismissAlert();
    if (this.unlinkFuture != null) {
      this.unlinkFuture.cancel(true);
      this.unlinkFuture = null;
    }
  }

  /**
   * cancel() rather than dismiss() also fires any cancel listener on the dialog.
   */
  final void dismissProgress() {
    if (this.progressDialog != null) {
      this.progressDialog.cancel();
      this.progressDialog = null;
    }
  }

  private void dismissAlert()
  {
    if (this.alertDialog != null) {
      this.alertDialog.dismiss();
      this.alertDialog = null;
    }
  }
}
