/*
 * A message-thread row that shows a payment's amount plus a loading indicator, a status bubble and
 * an inline banner, each held in a view stub and shown or hidden from the bound message and its
 * transaction info. bind stores the message, thread key and transaction info, then updateAllViews
 * refreshes the amount first and each stub after it, all reading that same state. The injected
 * PaymentViewAmountController owns the amount text's content and style. Taps on the row and on the
 * banner go to the PaymentView$Listener. showForMeUser is read only during a refresh and when the
 * status stub inflates, so set it before bind.
 */
package com.facebook.messaging.payment.thread;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.ViewStubCompat;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.payment.config.Boolean_IsP2pPerceivedLatencyEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsP2pPerceivedLatencyEnabled;
import com.facebook.messaging.payment.database.model.PaymentTransactionInfo;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.thread.inlinebanner.PaymentInlineBannerView;
import com.facebook.messaging.payment.thread.inlinebanner.PaymentInlineBannerView$Listener;
import com.facebook.messaging.payment.thread.model.P2pPaymentsData;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.ViewStubHolder;
import com.facebook.widget.animatablelistview.AnimatingItemInfo;
import com.facebook.widget.text.BetterTextView;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class PaymentView extends CustomViewGroup {
  private PaymentViewAmountController amountController;

  private BetterTextView amountText;
  private AnimatingItemInfo animatingItemInfo;
  private final ViewStubHolder<View> loadingStub;
  private final ViewStubHolder<PaymentBubbleStatusView> statusStub;
  private final ViewStubHolder<PaymentInlineBannerView> inlineBannerStub;
  /**
   * The click handlers call this with no null check, so set it before the view can be tapped.
   */
  PaymentView$Listener listener;

  private Message message;
  private String paymentThreadKey;
  /**
   * Null after a bind without payments data; a non-null message transaction plus a null value here
   * means the info is still loading.
   */
  @Nullable private PaymentTransactionInfo paymentTransactionInfo;
  /**
   * Passed to the amount controller as isSender, and decides which statuses get the banner rather
   * than the bubble.
   */
  boolean showForMeUser;

  /**
   * Read on every amount refresh, not cached.
   */
  private Provider<Boolean> perceivedLatencyEnabled;

  public PaymentView(Context context) {
    this(context, null);
  }

  public PaymentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PaymentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Must run first: amountController stays null until setDependencies runs, and it is used
    // further down in this constructor.
    injectSelf(this);
    setContentView(R.layout.orca_payment_view);

    amountText = getView(R.id.amount_text);

    // A tap anywhere on the row is reported as onBackPressed.
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onBackPressed();
      }
    });
    // From here on the controller writes the amount text, including its colour and dollar icon.
    amountController.setAmountText(amountText);

    loadingStub = ViewStubHolder.of((ViewStubCompat) getView(R.id.payment_loading_stub));
    statusStub = ViewStubHolder.of((ViewStubCompat) getView(R.id.payment_status_stub));
    // The bubble may inflate after its settings were stored, so the current flag and any animating
    // info are applied at inflation.
    statusStub.setOnInflateListener(new ViewStubHolder.OnInflateListener<PaymentBubbleStatusView>() {
        public final void onInflate(View view) {
          applyShowForMeUser((PaymentBubbleStatusView)view);
          if (animatingItemInfo != null) {
            ((PaymentBubbleStatusView)view).setItemInfo(animatingItemInfo);
          }
        }

        private void applyShowForMeUser(PaymentBubbleStatusView view) {
          view.setShowForMeUser(showForMeUser);
        }
      });
    inlineBannerStub = ViewStubHolder.of((ViewStubCompat) getView(R.id.payment_inline_banner_stub));
  }

  /**
   * Reached only through injectInto during construction.
   */
  @Inject
  private void setDependencies(@IsP2pPerceivedLatencyEnabled Provider<Boolean> perceivedLatencyEnabled,
      PaymentViewAmountController amountController) {
      this.perceivedLatencyEnabled = perceivedLatencyEnabled;
      this.amountController = amountController;
  }

  public void setShowForMeUser(boolean showForMeUser) {
    this.showForMeUser = showForMeUser;
  }

  public void setListener(PaymentView$Listener listener) {
    this.listener = listener;
  }

  /**
   * A null paymentsData clears the stored info, so no status from an earlier bind carries over
   * into this one.
   */
  public final void bind(Message message, @Nullable P2pPaymentsData paymentsData,
      String paymentThreadKey) {
    this.message = message;
    this.paymentThreadKey = paymentThreadKey;

    if (paymentsData != null) {
      this.paymentTransactionInfo = paymentsData.paymentTransactionInfo;
    } else {
      clearPaymentTransactionInfo();
    }
    updateAllViews();
  }

  /**
   * If the bubble is not inflated yet, the inflate listener applies this value later.
   */
  public void setPaymentsAnimatingItemInfo(AnimatingItemInfo itemInfo) {
    this.animatingItemInfo = itemInfo;
    if (statusStub.isInflated()) {
      statusStub.getView().setItemInfo(animatingItemInfo);
    }
  }

  private void clearPaymentTransactionInfo() {
    paymentTransactionInfo = null;
  }

  private void updateAllViews() {
    updateAmountViews();
    updateLoadingStub();
    updateStatusBubble();
    updateInlineBanner();
  }

  /**
   * Shown only while the message has transaction data but its info has not arrived, for example
   * paymentTransactionData set and paymentsData null; with both present, or without message
   * transaction data, it hides.
   */
  private void updateLoadingStub() {
    if (hasPaymentInfo() && isTransactionInfoMissing()) {
      loadingStub.show();
    } else {
      loadingStub.hide();
    }
  }

  /**
   * updateAmount always resets to the gray style; only a known transfer status can turn it blue.
   */
  private void updateAmountViews() {
    amountController.updateAmount(message);

    if (!isTransactionInfoMissing()) {
      amountController.setTransferStatus(paymentTransactionInfo.getTransferStatus(), showForMeUser);
      // With perceived latency on, a row whose message has no transaction data but has info is
      // forced to the action style.
      if (perceivedLatencyEnabled.get() && !hasPaymentInfo()) {
          amountController.applyActionStyle();
      }
    }
  }

  /**
   * The banner and bubble exclude each other: every status listed here is also one that
   * updateStatusBubble hides. Recipient side: NUX, recipient verification or push failure; own
   * side: only sender verification.
   */
  private void updateInlineBanner() {
    if (!hasPaymentInfo() || isTransactionInfoMissing()) {
      inlineBannerStub.hide();
      return;
    }

    PaymentTransaction$TransferStatus status = paymentTransactionInfo.getTransferStatus();
    if (!showForMeUser) {
      switch (status) {
        case PENDING_RECIPIENT_NUX:
        case PENDING_RECIPIENT_VERIFICATION:
        case PENDING_PUSH_FAIL:
          showInlineBanner();
          break;
        default:
          inlineBannerStub.hide();
      }
    } else {
      switch (status) {
        case PENDING_SENDER_VERIFICATION:
          showInlineBanner();
          break;
        default:
          inlineBannerStub.hide();
      }
    }
  }

  /**
   * Any status other than the banner ones shows the bubble, for example COMPLETED on either side.
   */
  private void updateStatusBubble() {
    if (!hasPaymentInfo() || isTransactionInfoMissing()) {
      statusStub.hide();
      return;
    }

    PaymentTransaction$TransferStatus status = paymentTransactionInfo.getTransferStatus();
    if (!showForMeUser) {
      switch (status) {
        case PENDING_RECIPIENT_NUX:
        case PENDING_RECIPIENT_VERIFICATION:
        case PENDING_PUSH_FAIL:
          statusStub.hide();
          return;
        default:
          // Continue below to show the status bubble.
      }
    } else {
      switch (status) {
        case PENDING_SENDER_VERIFICATION:
          statusStub.hide();
          return;
        default:
          // Continue below to show the status bubble.
      }
    }
    showStatusBubble();
  }

  /**
   * The listener is set again on each show and forwards all three actions to this view's listener.
   */
  private void showInlineBanner() {
    inlineBannerStub.show();
    PaymentInlineBannerView inlineBannerView = inlineBannerStub.getView();
    inlineBannerView.setListener(new PaymentInlineBannerView$Listener() {
      @Override
      public final void onActionClicked() {
        listener.onActionClicked();
      }

      @Override
      public final void onDetailsClicked() {
        listener.onDetailsClicked();
      }

      @Override
      public final void onRetryClicked() {
        listener.onRetryClicked();
      }
    });
    // The thread key goes to the banner together with the current status.
    inlineBannerView.bind(paymentTransactionInfo.getTransferStatus(), paymentThreadKey);
  }

  private void showStatusBubble() {
    statusStub.show();
    PaymentBubbleStatusView statusView = statusStub.getView();
    statusView.bind(paymentTransactionInfo.getTransferStatus(), paymentTransactionInfo.getTransactionDetails());
  }

  /**
   * Checks the message's own transaction data, which is separate from the info supplied by bind.
   */
  private boolean hasPaymentInfo() {
    return message.paymentTransactionData != null;
  }

  private boolean isTransactionInfoMissing() {
    return paymentTransactionInfo == null;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  private static <T extends View> void injectSelf(final T view) {
    injectInto(view, view.getContext());
  }

  /**
   * Casts to PaymentView, so it only accepts PaymentView instances.
   */
  private static void injectInto(final Object object, final Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentView)object).setDependencies(
        Boolean_IsP2pPerceivedLatencyEnabledMethodAutoProvider.getProvider(injector),
        (PaymentViewAmountController) PaymentViewAmountController.getInstance(injector)
    );
  }
}
