/*
 * Mutable parameters for a place picker search, filled through setters and read by the search. The
 * prefetch service sets only the location and keeps every other default, which is an empty query,
 * the STATUS search type and no cache bypass.
 */
package com.facebook.places.checkin.protocol;

import android.location.Location;
import android.net.wifi.ScanResult;

import com.facebook.places.checkin.ipc.SearchType;

import java.util.List;

import javax.annotation.Nullable;

public class PlacePickerFetchParams {
  private String query = "";
  /**
   * This can be null, for example when the cached location has expired before the prefetch service
   * builds the search.
   */
  @Nullable private Location location;
  /**
   * Null by default; nothing in this class assigns it.
   */
  private List<ScanResult> wifiScanResults;
  private SearchType searchType = SearchType.STATUS;
  private String source = "nothing";
  private boolean bypassCache = false;

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public List<ScanResult> getWifiScanResults() {
    return wifiScanResults;
  }

  public SearchType getSearchType() {
    return searchType;
  }

  public void setSearchType(SearchType searchType) {
    this.searchType = searchType;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setBypassCache(boolean bypassCache) {
    this.bypassCache = bypassCache;
  }

  public boolean isBypassCache() {
    return bypassCache;
  }

  @Override
  public String toString() {
    // Leaves out source and bypassCache, so two params that differ only in those fields print the
    // same.
    return String.format("[%s,%s,%s,%s]", query, location, wifiScanResults, searchType);
  }
}
