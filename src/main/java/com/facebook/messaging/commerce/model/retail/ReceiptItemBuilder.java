/*
 * Chained builder for ReceiptItem: setters store values and return this, and build hands the
 * builder to the ReceiptItem constructor, which copies each field through the getters. Only the
 * image is converted, from a url string to a Uri.
 */
package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import com.google.common.base.Strings;

import javax.annotation.Nullable;

public class ReceiptItemBuilder {
  private String id;
  private String name;
  private String firstMetaline;
  private String secondMetaline;
  private String thirdMetaline;
  private Uri imageUri;
  private String total;

  public ReceiptItemBuilder setId(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public ReceiptItemBuilder setName(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public ReceiptItemBuilder setFirstMetaline(String firstMetaline) {
    this.firstMetaline = firstMetaline;
    return this;
  }

  public String getFirstMetaline() {
    return firstMetaline;
  }

  public ReceiptItemBuilder setSecondMetaline(String secondMetaline) {
    this.secondMetaline = secondMetaline;
    return this;
  }

  public String getSecondMetaline() {
    return secondMetaline;
  }

  public ReceiptItemBuilder setThirdMetaline(String thirdMetaline) {
    this.thirdMetaline = thirdMetaline;
    return this;
  }

  public String getThirdMetaline() {
    return thirdMetaline;
  }

  /**
   * A null or empty url leaves the item without an image.
   */
  public ReceiptItemBuilder setImageUrl(@Nullable String imageUrl) {
    // Uri.parse does no checking, so any other string, even a blank or malformed one, still gives
    // a Uri.
    this.imageUri = Strings.isNullOrEmpty(imageUrl) ? null : Uri.parse(imageUrl);
    return this;
  }

  public Uri getImageUri() {
    return imageUri;
  }

  public ReceiptItemBuilder setTotal(String total) {
    this.total = total;
    return this;
  }

  public String getTotal() {
    return total;
  }

  /**
   * Each call makes a new item from the current values, so one builder can be reused for the next
   * item.
   */
  public ReceiptItem build() {
    return new ReceiptItem(this);
  }
}
