/*
 * Checks that a Message built with the builder comes back with the same fields after it is written
 * to an Android Parcel and read back, and that setFrom copies the payment transaction. Each test
 * builds a message, passes it through throughParcel or setFrom, and reads the copy's public
 * fields. The payment data is checked field by field: id, sender, receiver, amount and currency.
 */
package com.facebook.messaging.model.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.messaging.model.payment.PaymentTransactionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageParcelTest {

  @Test
  public void aPaymentMessageKeepsItsTransactionThroughAParcel() {
    // Sender 11 and receiver 22 are distinct values, so a swap of the two would fail the checks
    // below; the amount 1250 is an int, read back through getAmount.
    Message message = Message.newBuilder()
        .setMessageId("m1")
        .setText("hi")
        .setPaymentTransactionData(new PaymentTransactionData("t1", 11L, 22L, 1250, "USD"))
        .build();

    Message copy = throughParcel(message);

    assertEquals("m1", copy.id);
    assertEquals("hi", copy.text);
    assertEquals("t1", copy.paymentTransactionData.getId());
    assertEquals(11L, copy.paymentTransactionData.getSenderId());
    assertEquals(22L, copy.paymentTransactionData.getReceiverId());
    assertEquals(1250, copy.paymentTransactionData.getAmount());
    assertEquals("USD", copy.paymentTransactionData.getCurrency());
    // Lists never set on the builder come back empty rather than null, while the sent share
    // attachment comes back null.
    assertTrue(copy.mediaResources.isEmpty());
    assertTrue(copy.shares.isEmpty());
    assertNull(copy.sentShareAttachment);
  }

  @Test
  public void aMessageWithoutPaymentStaysWithoutOne() {
    Message copy = throughParcel(Message.newBuilder().setMessageId("m2").build());

    assertEquals("m2", copy.id);
    // A message built without payment data reads back with a null field, not an empty transaction.
    assertNull(copy.paymentTransactionData);
  }

  @Test
  public void setFromCopiesThePayment() {
    Message message = Message.newBuilder()
        .setMessageId("m3")
        .setPaymentTransactionData(new PaymentTransactionData("t3", 1L, 2L, 5, "EUR"))
        .build();

    Message copy = Message.newBuilder().setFrom(message).build();

    assertEquals("t3", copy.paymentTransactionData.getId());
  }

  private static Message throughParcel(Message message) {
    Parcel parcel = Parcel.obtain();
    try {
      message.writeToParcel(parcel, 0);
      // The read position must be rewound to 0 after writing; without it createFromParcel would
      // start reading at the end of the written data.
      parcel.setDataPosition(0);
      return Message.CREATOR.createFromParcel(parcel);
    } finally {
      // Recycling sits in finally so the parcel goes back to the pool even when writing or reading
      // throws.
      parcel.recycle();
    }
  }
}
