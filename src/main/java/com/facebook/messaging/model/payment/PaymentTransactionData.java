package com.facebook.messaging.model.payment;

/**
 * The payment a message carries: transfer id, sender, receiver and amount (in minor units of the
 * currency).
 */
public class PaymentTransactionData {
  private final String id;
  private final long senderId;
  private final long receiverId;
  private final int amount;
  private final String currency;

  public PaymentTransactionData(
      String id, long senderId, long receiverId, int amount, String currency) {
    this.id = id;
    this.senderId = senderId;
    this.receiverId = receiverId;
    this.amount = amount;
    this.currency = currency;
  }

  public String getId() {
    return id;
  }

  public long getSenderId() {
    return senderId;
  }

  public long getReceiverId() {
    return receiverId;
  }

  public int getAmount() {
    return amount;
  }

  public String getCurrency() {
    return currency;
  }
}
