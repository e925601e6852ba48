package com.facebook.events.model;

import android.net.Uri;

import com.facebook.common.time.Clock;

import javax.annotation.Nullable;

/**
 * One ticket offer of an event: its seller, prices, link and when sales start.
 */
public class EventTicketInfo {
  private final Clock clock;
  @Nullable private final String id;
  @Nullable private final EventTicketInfo$Price minPrice;
  @Nullable private final EventTicketInfo$Price maxPrice;
  private final boolean isFree;
  private final boolean isSoldOut;
  /** Seconds since the epoch; 0 when sales are open already. */
  private final long ticketSaleTime;
  private final boolean isPrimary;
  private final boolean isOfficial;
  private final boolean isResale;
  @Nullable private final String providerName;
  @Nullable private final Uri ticketUri;
  @Nullable private final Uri providerPictureUri;

  EventTicketInfo(EventTicketInfo$Builder builder) {
    this.clock = builder.clock;
    this.id = builder.id;
    this.minPrice = builder.minPrice;
    this.maxPrice = builder.maxPrice;
    this.isFree = builder.isFree;
    this.isSoldOut = builder.isSoldOut;
    this.ticketSaleTime = builder.ticketSaleTime;
    this.isPrimary = builder.isPrimary;
    this.isOfficial = builder.isOfficial;
    this.isResale = builder.isResale;
    this.providerName = builder.providerName;
    this.ticketUri = builder.ticketUri;
    this.providerPictureUri = builder.providerPictureUri;
  }

  @Nullable
  public final String getId() {
    return id;
  }

  /** Worth showing: it links to a seller, or says the tickets are free or sold out. */
  public final boolean isValid() {
    return ticketUri != null || isFree || isSoldOut;
  }

  /** The event's own ticket seller comes first. */
  public final boolean isPrimaryChoice() {
    return isPrimary;
  }

  /** Failing that, a free ticket. */
  public final boolean isSecondaryChoice() {
    return isFree;
  }

  /** Failing that, any ticket still on sale. */
  public final boolean isFallbackChoice() {
    return !isSoldOut;
  }

  public final boolean isFree() {
    return isFree;
  }

  public final boolean isSoldOut() {
    return isSoldOut;
  }



  /** Resale prices are the reseller's, so only first-hand prices are shown. */
  public final boolean shouldShowPrice() {
    return !isResale;
  }

  public final boolean hasMinPrice() {
    return minPrice != null;
  }

  public final boolean hasMaxPrice() {
    return maxPrice != null;
  }

  @Nullable
  public final EventTicketInfo$Price getMinPrice() {
    return minPrice;
  }

  @Nullable
  public final EventTicketInfo$Price getMaxPrice() {
    return maxPrice;
  }

  /** True when there is no range: no maximum, or a maximum equal to the minimum. */
  public final boolean isSinglePrice() {
    return minPrice != null
        && (maxPrice == null || minPrice.getAmount().compareTo(maxPrice.getAmount()) == 0);
  }

  public final boolean isAvailableLater() {
    return ticketSaleTime > 0 && getAvailableOnDate() > clock.now();
  }

  /** When sales start, in milliseconds since the epoch. */
  public final long getAvailableOnDate() {
    return ticketSaleTime * 1000L;
  }

  @Nullable
  public final String getVendorName() {
    return providerName;
  }


  @Nullable
  public final Uri getTicketUri() {
    return ticketUri;
  }

  @Nullable
  public final String getTicketUrl() {
    return ticketUri == null ? null : ticketUri.toString();
  }
}
