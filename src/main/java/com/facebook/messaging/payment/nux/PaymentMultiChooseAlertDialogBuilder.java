package com.facebook.messaging.payment.nux;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.ui.dialogs.FbAlertDialogBuilder;

import javax.annotation.Nullable;

/**
 * A payment dialog with a title, a message and a list of options under it. The listener gets the
 * index of the tapped option.
 */
public class PaymentMultiChooseAlertDialogBuilder extends FbAlertDialogBuilder {

  public PaymentMultiChooseAlertDialogBuilder(Context context) {
    super(context);
  }

  @Override
  public PaymentMultiChooseAlertDialogBuilder setTitle(int titleId) {
    super.setTitle(titleId);
    return this;
  }

  @Override
  public PaymentMultiChooseAlertDialogBuilder setMessage(int messageId) {
    super.setMessage(messageId);
    return this;
  }

  @Override
  public PaymentMultiChooseAlertDialogBuilder setMessage(@Nullable CharSequence message) {
    super.setMessage(message);
    return this;
  }

  public PaymentMultiChooseAlertDialogBuilder setOptions(
      int optionsArrayId, DialogInterface.OnClickListener listener) {
    setItems(optionsArrayId, listener);
    return this;
  }

  public PaymentMultiChooseAlertDialogBuilder setOptions(
      CharSequence[] options, DialogInterface.OnClickListener listener) {
    setItems(options, listener);
    return this;
  }
}
