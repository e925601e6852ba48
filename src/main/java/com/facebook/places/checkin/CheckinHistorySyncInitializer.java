package com.facebook.places.checkin;

import com.facebook.common.init.INeedInit;

import javax.inject.Inject;

/**
 * At the app's init, on the UI thread: has a published post start the check-in history sync.
 */
public class CheckinHistorySyncInitializer implements INeedInit {
  private final CheckinHistorySyncHelper checkinHistorySyncHelper;

  @Inject
  public CheckinHistorySyncInitializer(CheckinHistorySyncHelper checkinHistorySyncHelper) {
    this.checkinHistorySyncHelper = checkinHistorySyncHelper;
  }

  @Override
  public void init() {
    checkinHistorySyncHelper.registerPublishReceiver();
  }
}
