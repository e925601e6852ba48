package com.facebook.analytics.logger;

/**
 * A performance marker's id: its event id and action id packed in one int (see
 * {@link UniqueId$Util}).
 */
public interface UniqueId {

  int id();
}
