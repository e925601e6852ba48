/*
 * Supplies the amount input that ReceiptBodyViewController fills and styles.
 */
package com.facebook.messaging.payment.prefs.receipts.body;

import com.facebook.messaging.payment.value.input.DollarIconEditText;

public interface ReceiptBodyViewController$Callback {

  DollarIconEditText getAmountInput();
}
