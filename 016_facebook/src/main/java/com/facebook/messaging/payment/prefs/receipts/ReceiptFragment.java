/*
 * Base for the receipt screens: a subclass supplies the transaction and decides the layout,
 * listeners, header, when status may show, how a fetched card is bound, and whether the payment
 * state changed. Injection happens in onFragmentCreate, so the controllers exist by the time
 * onViewCreated finds the views, binds the header and body controllers, and then calls the hooks
 * in a fixed order. Status and the supplementary time are shown either at once or faded in through
 * animateVisibility, depending on which public method a subclass calls. The card used to pay is
 * fetched only when fetchPaymentCard is called, and on success it is handed to bindPaymentCard.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.prefs.receipts.body.ReceiptBodyViewController;
import com.facebook.messaging.payment.prefs.receipts.body.ReceiptBodyViewController$Callback;
import com.facebook.messaging.payment.prefs.receipts.header.ReceiptHeaderViewController;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.transactions.FetchTransactionPaymentCardResult;
import com.facebook.messaging.payment.value.input.DollarIconEditText;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.user.tiles.UserTileView;

import javax.inject.Inject;

/**
 * Base fragment that shows a payment transaction receipt.
 */
public abstract class ReceiptFragment extends FbFragment {

  // Injected
  AndroidThreadUtil threadUtil;
  private PaymentProtocolUtil protocolUtil;
  private MessagingDateUtil dateUtil;
  /**
   * Bound to the tile, title and other user's name views in bindControllers, and bound again by
   * bindReceiptHeader.
   */
  private ReceiptHeaderViewController headerController;
  private ReceiptBodyViewController bodyController;
  FbErrorReporter errorReporter;

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must happen before onViewCreated, which uses the controllers and dateUtil that inject sets.
    injectMe(ReceiptFragment.class, this);
  }

  @Inject
  public final void inject(AndroidThreadUtil threadUtil,
      PaymentProtocolUtil protocolUtil,
      MessagingDateUtil dateUtil,
      ReceiptHeaderViewController headerController,
      ReceiptBodyViewController bodyController,
      FbErrorReporter errorReporter) {
    this.threadUtil = threadUtil;
    this.protocolUtil = protocolUtil;
    this.dateUtil = dateUtil;
    this.headerController = headerController;
    this.bodyController = bodyController;
    this.errorReporter = errorReporter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    return inflater.inflate(R.layout.receipt_fragment, container, false);
  }

  /**
   * These four views are null until onViewCreated looks them up; the header controller and the
   * body callback both depend on them.
   */
  UserTileView tileView;
  FbTextView titleText;
  FbTextView otherUserNameText;
  DollarIconEditText amountInput;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    tileView = (UserTileView) findViewById(R.id.receipt_tile_image);
    titleText = (FbTextView) findViewById(R.id.receipt_header_title);
    otherUserNameText = (FbTextView) findViewById(R.id.receipt_other_user_name);
    amountInput = (DollarIconEditText) findViewById(R.id.receipt_amount);

    // Needs the four views found above; the body controller gets the amount input through a
    // callback that reads the field each time it is called.
    bindControllers();

    // The subclass layout is set up before status, times and header are bound, and listeners are
    // attached only after all content is bound.
    setUpLayout();

    showStatus();
    bindSentTime();
    setUpHeader();
    showSupplementaryTime();

    setUpListeners();

    bindPaymentId();
  }

  private void bindControllers() {
    headerController.setViews(tileView, titleText, otherUserNameText);
    headerController.bindTransaction(getTransaction());

    bodyController.setCallback(new ReceiptBodyViewController$Callback() {
      @Override
      public DollarIconEditText getAmountInput() {
        return amountInput;
      }
    });
    bodyController.setTransaction(getTransaction());
  }

  protected abstract void setUpLayout();

  protected abstract void setUpListeners();

  /**
   * Binds sent time to {@link R.id#receipt_sent_time}.
   */
  protected void bindSentTime() {
    // The creation time is a decimal string of seconds, so "1500" becomes 1,500,000 ms; a
    // non-numeric string makes Long.parseLong throw NumberFormatException.
    long timeSentMillis = Long.parseLong(getTransaction().getCreationTime()) * DateUtils.SECOND_IN_MILLIS;
    FbTextView sentTimeText = (FbTextView) findViewById(R.id.receipt_sent_time);
    String sentTimeString = dateUtil.formatDateTime(timeSentMillis);
    sentTimeText.setText(getString(R.string.receipt_sent_time, sentTimeString));
  }

  /**
   * Binds transaction status to {@link R.id#receipt_status} and {@link
   * R.id#receipt_status_reason}.
   * <p/>
   * The status color is only set for {@link R.string#receipt_pending} and
   * {@link R.string#receipt_canceled}.
   *
   * @param transferStatusResId resource id of short status wording
   * @param transferStatusReasonResId resource id of full status wording
   */
  protected void bindStatus(int transferStatusResId, int transferStatusReasonResId) {
    // Status and status reason.
    FbTextView statusText = (FbTextView) findViewById(R.id.receipt_status);
    FbTextView statusReasonText = (FbTextView) findViewById(R.id.receipt_status_reason);
    statusText.setText(getString(transferStatusResId));
    statusReasonText.setText(getString(transferStatusReasonResId));
    // The text is always set, but only the pending and canceled wordings get a color; any other id
    // keeps the default color and logs a warning.
    if (transferStatusResId == R.string.receipt_pending) {
      statusText.setTextColor(getResources().getColor(R.color.receipt_pending_color));
    } else if (transferStatusResId == R.string.receipt_canceled) {
      statusText.setTextColor(getResources().getColor(R.color.receipt_canceled_color));
    } else {
      BLog.warn(getLogClass(), "Unknown transfer status resource id %s", transferStatusResId);
    }
  }

  /**
   * Shows transfer status.
   * <p/>
   * Only shows if {@link #canShowStatus()} returns true.
   */
  protected void showStatus() {
    // Shows the status immediately, without animation, whenever canShowStatus allows it.
    setStatusVisible(false);
  }

  protected abstract boolean canShowStatus();

  /**
   * Fade in transfer status.
   * <p/>
   * Only shows if {@link #canShowStatus()} returns true.
   */
  protected void fadeInStatus() {
    setStatusVisible(true);
  }

  /**
   * Sets the visibility of transfer status.
   * <p/>
   * Only updates the visibility if {@link #canShowStatus()} returns true.
   */
  private void setStatusVisible(boolean shouldFadeIn) {
    // When canShowStatus is false, neither view is touched, so both keep the visibility they
    // already have.
    if (canShowStatus()) {
      FbTextView statusText = (FbTextView) findViewById(R.id.receipt_status);
      FbTextView statusReasonText = (FbTextView) findViewById(R.id.receipt_status_reason);
      if (shouldFadeIn) {
        animateVisibility(statusText, View.VISIBLE);
        animateVisibility(statusReasonText, View.VISIBLE);
      } else {
        statusText.setVisibility(View.VISIBLE);
        statusReasonText.setVisibility(View.VISIBLE);
      }
    }
  }

  protected abstract boolean isPaymentStateChanged();

  /**
   * Show supplementary time.
   * <p/>
   * Supplementary time is only shown for canceled transfers.
   */
  protected void showSupplementaryTime() {
    setSupplementaryTimeVisible(false);
  }

  /**
   * Fade in supplementary time.
   */
  protected void fadeInSupplementaryTime() {
    setSupplementaryTimeVisible(true);
  }

  /**
   * Set the visibility of supplementary time.
   */
  private void setSupplementaryTimeVisible(boolean shouldFadeIn) {
    // Only the three canceled statuses make the supplementary time visible; for every other status
    // the view is left as it is.
    switch (getTransaction().getTransferStatus()) {
      case CANCELED_DECLINED:
      case CANCELED_EXPIRED:
      case CANCELED_SYSTEM_FAIL:
        FbTextView supplementaryTimeText =
            (FbTextView) findViewById(R.id.receipt_supplementary_time);
        if (shouldFadeIn) {
          animateVisibility(supplementaryTimeText, View.VISIBLE);
        } else {
          supplementaryTimeText.setVisibility(View.VISIBLE);
        }
      default:
        break;
    }
  }

  /**
   * Sets up the receipt header.
   */
  protected abstract void setUpHeader();

  /**
   * Creates an animation for the transition from invisible to visible or the reverse.
   */
  protected void animateVisibility(View view, int visibility) {
    AlphaAnimation alphaAnimation;
    if (visibility == View.VISIBLE) {
      alphaAnimation = new AlphaAnimation(0f, 1f);
    } else {
      alphaAnimation = new AlphaAnimation(1f, 0f);
    }

    // Fading in lasts 2000 ms, from alpha 0 to 1; any other visibility fades out over 200 ms, from
    // alpha 1 to 0.
    long duration = visibility == View.VISIBLE ? 2000 : 200;
    alphaAnimation.setDuration(duration);
    // The visibility is applied before the animation starts, so the view takes its final
    // visibility at once and the animation only changes how it is drawn.
    view.setVisibility(visibility);
    view.startAnimation(alphaAnimation);
  }

  /**
   * Binds the payment card used to pay.
   */
  protected abstract void bindPaymentCard(PaymentCard card);

  protected abstract PaymentTransaction getTransaction();

  /**
   * Rebinds the header (tile, title and the other user's name) to the current transaction.
   */
  protected void bindReceiptHeader() {
    // Lets a subclass refresh the header after its transaction changes, without repeating the view
    // setup done in bindControllers.
    headerController.bindTransaction(getTransaction());
  }

  /**
   * Rebinds the sent time and the payment id to the current transaction.
   */
  protected void bindReceiptDetails() {
    bindSentTime();
    bindPaymentId();
  }

  /**
   * Binds payment id to {@link R.id#receipt_payment_id}.
   * <p/>
   * Allows long click to copy text.
   */
  protected void bindPaymentId() {
    FbTextView paymentIdText = (FbTextView) findViewById(R.id.receipt_payment_id);
    paymentIdText.setText(getString(R.string.receipt_payment_id, getTransaction().getId()));

    // Setup context menu.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      registerForContextMenu(paymentIdText);
    }
  }

  @Override
  public void onCreateContextMenu(
      ContextMenu menu,
      View view,
      ContextMenu.ContextMenuInfo menuInfo) {
    populateContextMenu(menu, view);
  }

  /**
   * Gets payment card used to pay for the transaction.
   */
  protected void fetchPaymentCard() {
    // On a service exception, the failure is both reported and logged, and no card is bound.
    OperationResultFutureCallback callback = new OperationResultFutureCallback() {
      @Override
      protected void onServiceException(ServiceException e) {
        errorReporter.softReport(getLogClass().getName(), "Payment method used, failed to fetch");
        BLog.error(getLogClass(), "Payment method used, failed to fetch");
      }

      @Override
      protected void onSuccessfulResult(OperationResult result) {
        // bindPaymentCard updates views, so the result must arrive on the UI thread.
        threadUtil.assertOnUiThread();

        FetchTransactionPaymentCardResult fetchTransactionPaymentCardResult =
            (FetchTransactionPaymentCardResult) result.getResultData();
        // A successful call can still return no result data; that case is reported like a failure
        // and nothing is bound.
        if (fetchTransactionPaymentCardResult == null) {
          errorReporter.softReport(getLogClass().getName(), "No payment method found.");
          BLog.error(getLogClass(), "No payment method found.");
        } else {
          bindPaymentCard(fetchTransactionPaymentCardResult.getPaymentCard());
        }
      }
    };
    protocolUtil.fetchTransactionPaymentCard(callback, getTransaction().getId());
  }

  /**
   * Returns the log class for this class.
   */
  protected abstract Class<?> getLogClass();

  /**
   * Populates context menu with bound view id.
   * <p/>
   * Put copy function under receipt payment id.
   */
  private void populateContextMenu(ContextMenu menu, View v) {
    // On Honeycomb and newer, the menu is emptied, so no item is shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      menu.clear();
    } else {
      // The single copy item uses the pressed view's id as its item id.
      menu.add(0, v.getId(), 0, getString(R.string.copy_text_message));
      switch (v.getId()) {
        case R.id.receipt_payment_id:
          // Copy transaction ID.
          ClipboardManager clipboardManager =
              (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          // The transaction id goes onto the clipboard while the menu is being populated; views
          // other than the payment id get only the menu item.
          clipboardManager.setText(getTransaction().getId());
          break;
      }
    }
  }

  /**
   * Uses the fragment's context to find the injector, so it needs the fragment to be attached.
   */
  private static <T extends InjectableComponentWithContext> void injectMe(
      Class<T> clazz, T instance) {
    injectMembersFromContext(clazz, instance, instance.getContext());
  }

  @SuppressWarnings("unchecked")
  private static void injectMembersFromContext(Class clazz, Object instance, Context context) {
    // Resolves all six dependencies from that injector and passes them to inject in one call.
    FbInjector injector = FbInjector.get(context);
    ((ReceiptFragment) (instance))
        .inject(
            (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
            PaymentProtocolUtil.getInstance(injector),
            MessagingDateUtil.getInstance(injector),
            ReceiptHeaderViewController.getInstance(injector),
            ReceiptBodyViewController.getInstance(injector),
            injector.getInstance(FbErrorReporter.class));
  }
}
