/*
 * Stages of a source's loaded data: nothing yet, a preview, or all of it.
 */
package com.facebook.timeline.data;

public enum DataSource$DataStatus {
  UNINITIALIZED,
  PREVIEW_LOADED,
  ALL_DATA_LOADED
}
