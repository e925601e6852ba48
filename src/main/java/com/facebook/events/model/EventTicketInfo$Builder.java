/*
 * Gathers one EventTicketInfo's values through chained setters, each storing its argument and
 * returning this, and passes itself to the EventTicketInfo constructor in build(). Object fields
 * that are never set stay null, flags stay false, and ticketSaleTime stays 0.
 */
package com.facebook.events.model;

import android.net.Uri;

import com.facebook.common.time.Clock;

import javax.annotation.Nullable;

public class EventTicketInfo$Builder {
  /**
   * Has no default. EventTicketInfo.isAvailableLater calls clock.now() whenever ticketSaleTime is
   * above 0, so set a clock before building a ticket that has a sale time.
   */
  Clock clock;
  @Nullable String id;
  @Nullable EventTicketInfo$Price minPrice;
  @Nullable EventTicketInfo$Price maxPrice;
  boolean isFree;
  boolean isSoldOut;
  /**
   * Seconds since the epoch: EventTicketInfo multiplies it by 1000, so 1700 here becomes 1700000
   * milliseconds. At 0, isAvailableLater returns false without reading the clock.
   */
  long ticketSaleTime;
  boolean isPrimary;
  boolean isOfficial;
  /**
   * When true, EventTicketInfo.shouldShowPrice returns false.
   */
  boolean isResale;
  @Nullable String providerName;
  /**
   * Together with the free and sold-out flags, whether this is non-null decides
   * EventTicketInfo.isValid.
   */
  @Nullable Uri ticketUri;
  @Nullable Uri providerPictureUri;

  public final EventTicketInfo$Builder setClock(Clock clock) {
    this.clock = clock;
    return this;
  }

  public final EventTicketInfo$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public final EventTicketInfo$Builder setMinPrice(@Nullable EventTicketInfo$Price minPrice) {
    this.minPrice = minPrice;
    return this;
  }

  public final EventTicketInfo$Builder setMaxPrice(@Nullable EventTicketInfo$Price maxPrice) {
    this.maxPrice = maxPrice;
    return this;
  }

  public final EventTicketInfo$Builder setIsFree(boolean isFree) {
    this.isFree = isFree;
    return this;
  }

  public final EventTicketInfo$Builder setIsSoldOut(boolean isSoldOut) {
    this.isSoldOut = isSoldOut;
    return this;
  }

  public final EventTicketInfo$Builder setTicketSaleTime(long ticketSaleTime) {
    this.ticketSaleTime = ticketSaleTime;
    return this;
  }

  public final EventTicketInfo$Builder setIsPrimary(boolean isPrimary) {
    this.isPrimary = isPrimary;
    return this;
  }

  public final EventTicketInfo$Builder setIsOfficial(boolean isOfficial) {
    this.isOfficial = isOfficial;
    return this;
  }

  public final EventTicketInfo$Builder setIsResale(boolean isResale) {
    this.isResale = isResale;
    return this;
  }

  public final EventTicketInfo$Builder setProviderName(@Nullable String providerName) {
    this.providerName = providerName;
    return this;
  }

  public final EventTicketInfo$Builder setTicketUri(@Nullable Uri ticketUri) {
    this.ticketUri = ticketUri;
    return this;
  }

  public final EventTicketInfo$Builder setProviderPictureUri(@Nullable Uri providerPictureUri) {
    this.providerPictureUri = providerPictureUri;
    return this;
  }

  public final EventTicketInfo build() {
    return new EventTicketInfo(this);
  }
}
