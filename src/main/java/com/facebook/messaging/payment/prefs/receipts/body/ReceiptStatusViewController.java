/*
 * Takes three text rows and a transaction, then maps the transaction's transfer status to one of
 * three labels. bindViews and bindTransaction may come in either order, and refreshStatus must
 * follow both: until the value view and the transaction are set, it does nothing. Each refresh
 * reads the status again, so calling it after binding a newer transaction updates the label.
 */
package com.facebook.messaging.payment.prefs.receipts.body;

import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Shows where a payment stands on its receipt: completed, canceled or still pending. The
 * subtitle and footer rows carry nothing for a status, so they stay hidden.
 */
public class ReceiptStatusViewController {
  private final Resources resources;

  /**
   * Null until bindViews; refreshStatus also copes with a null subtitle or footer.
   */
  @Nullable private FbTextView valueView;
  @Nullable private FbTextView subtitleView;
  @Nullable private FbTextView footerView;
  @Nullable private PaymentTransaction transaction;

  public static ReceiptStatusViewController getInstance(InjectorLike injector) {
    return new ReceiptStatusViewController(ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public ReceiptStatusViewController(Resources resources) {
    this.resources = resources;
  }

  /**
   * Only stores the references; nothing changes on screen until refreshStatus.
   */
  public void bindViews(FbTextView valueView, FbTextView subtitleView, FbTextView footerView) {
    this.valueView = valueView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  public void bindTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;
  }

  /** Shows the bound transaction's status; does nothing before views and transaction are bound. */
  public void refreshStatus() {
    if (valueView == null || transaction == null) {
      return;
    }
    valueView.setText(resources.getString(getStatusLabel(transaction)));
    valueView.setVisibility(View.VISIBLE);
    if (subtitleView != null) {
      subtitleView.setVisibility(View.GONE);
    }
    if (footerView != null) {
      footerView.setVisibility(View.GONE);
    }
  }

  /**
   * COMPLETED gives the completed label and any CANCELED_* status the canceled label. Everything
   * else falls to the default and shows pending, including UNKNOWN, every PENDING_* status and
   * INTERMEDIATE_PROCESSING.
   */
  private static int getStatusLabel(PaymentTransaction transaction) {
    switch (transaction.getTransferStatus()) {
      case COMPLETED:
        return R.string.receipt_completed;
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_DECLINED:
      case CANCELED_EXPIRED:
      case CANCELED_SAME_CARD:
      case CANCELED_SYSTEM_FAIL:
        return R.string.receipt_canceled;
      default:
        return R.string.receipt_pending;
    }
  }
}
