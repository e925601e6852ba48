/*
 * Whether a data source has a load running at the moment.
 */
package com.facebook.timeline.data;

public enum DataSource$LoadingStatus {
  IDLE,
  LOADING
}
