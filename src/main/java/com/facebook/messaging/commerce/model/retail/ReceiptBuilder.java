/*
 * Mutable, chained builder for Receipt: each setter stores its argument unchanged and returns
 * this, and build passes the builder to the Receipt constructor, which reads every field through
 * the getters. Nothing is checked or defaulted here, so unset references stay null and itemCount
 * stays 0.
 */
package com.facebook.messaging.commerce.model.retail;

import java.util.List;

public class ReceiptBuilder {
  private String id;
  private String receiptId;
  private String receiptUrl;
  private String status;
  private String total;
  private String tax;
  private String subtotal;
  private LogoImage partnerLogo;
  private RetailAddress address;
  /**
   * Set apart from items, so it can be larger than the list, for example itemCount 5 with two
   * items.
   */
  private int itemCount;
  private List<ReceiptItem> items;

  public ReceiptBuilder setId(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public ReceiptBuilder setReceiptId(String receiptId) {
    this.receiptId = receiptId;
    return this;
  }

  public String getReceiptId() {
    return receiptId;
  }

  public ReceiptBuilder setReceiptUrl(String receiptUrl) {
    this.receiptUrl = receiptUrl;
    return this;
  }

  public String getReceiptUrl() {
    return receiptUrl;
  }

  public ReceiptBuilder setStatus(String status) {
    this.status = status;
    return this;
  }

  public String getStatus() {
    return status;
  }

  public ReceiptBuilder setTotal(String total) {
    this.total = total;
    return this;
  }

  public String getTotal() {
    return total;
  }

  public ReceiptBuilder setTax(String tax) {
    this.tax = tax;
    return this;
  }

  public String getTax() {
    return tax;
  }

  public ReceiptBuilder setSubtotal(String subtotal) {
    this.subtotal = subtotal;
    return this;
  }

  public String getSubtotal() {
    return subtotal;
  }

  public ReceiptBuilder setPartnerLogo(LogoImage partnerLogo) {
    this.partnerLogo = partnerLogo;
    return this;
  }

  public LogoImage getPartnerLogo() {
    return partnerLogo;
  }

  public ReceiptBuilder setAddress(RetailAddress address) {
    this.address = address;
    return this;
  }

  public RetailAddress getAddress() {
    return address;
  }

  public ReceiptBuilder setItemCount(int itemCount) {
    this.itemCount = itemCount;
    return this;
  }

  public int getItemCount() {
    return itemCount;
  }

  /**
   * Keeps the caller's list itself; the copy is made only when build runs, so changes made before
   * then show up in the receipt.
   */
  public ReceiptBuilder setItems(List<ReceiptItem> items) {
    this.items = items;
    return this;
  }

  public List<ReceiptItem> getItems() {
    return items;
  }

  /**
   * Each call makes a new Receipt, so build can run again after more setters.
   */
  public Receipt build() {
    return new Receipt(this);
  }
}
