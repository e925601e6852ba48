package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEvent;

import javax.annotation.Nullable;

/**
 * The ad account that pays for the ad was switched from the previous one to a new one.
 */
public class AdInterfacesEvents$SelectedAdAccountChangeEvent extends AdInterfacesEvent {
  private final String adAccountId;
  @Nullable private final String previousAdAccountId;

  public AdInterfacesEvents$SelectedAdAccountChangeEvent(String adAccountId, @Nullable String previousAdAccountId) {
    this.adAccountId = adAccountId;
    this.previousAdAccountId = previousAdAccountId;
  }

  public String getAdAccountId() {
    return adAccountId;
  }

  @Nullable
  public String getPreviousAdAccountId() {
    return previousAdAccountId;
  }
}
