package com.facebook.orca.voip;

/**
 * What the installed Messenger app can do for a call handed over from this app: not there, too
 * old to take a deep link, or able to take one.
 */
public enum OrcaVoipDiodeHandler$MessengerStatus {
  NOT_INSTALLED,
  NO_DEEP_LINK,
  SUPPORTS_DEEP_LINK
}
