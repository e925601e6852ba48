/*
 * Reads the device's wifi scan results and prepares them for logging. getNearbyScanResults returns
 * null when wifi is off or no results exist. Otherwise it sorts the results strongest first with
 * scanResultOrder and keeps at most ten. scanResultsToJson then turns each result into an object
 * holding a SHA-1 hex digest of its BSSID and its signal level, so the raw BSSID is not written to
 * the JSON.
 */
package com.facebook.places.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.facebook.common.android.WifiManagerMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads wifi scan results and converts them to JSON.
 */
public class WifiHelper {
  private static final Class<?> logClass = WifiHelper.class;

  // Strongest signal first
  private static final Comparator<ScanResult> scanResultOrder =
      new Comparator<ScanResult>() {
        @Override
        public int compare(ScanResult a, ScanResult b) {
          return compareByLevel(a, b);
        }
        public int compareByLevel(ScanResult a, ScanResult b) {
          // Higher level sorts first. For levels -40 and -70, a.level < b.level is false, so -1
          // puts the -40 result ahead. Equal levels return 0.
          return a.level == b.level ? 0 : a.level < b.level ?  1 : -1;
        }
      };

  private WifiManager wifiManager;

  private static WifiHelper createInstance(InjectorLike injector) {
    return new WifiHelper(
        WifiManagerMethodAutoProvider.getWifiManager(injector));
  }

  public static WifiHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public WifiHelper(WifiManager wifiManager) {
    this.wifiManager = wifiManager;
  }

  /**
   * return wifi scan results sorted by signal strength if wifi is on,
   * null otherwise
   */
  @Nullable
  public List<ScanResult> getNearbyScanResults() {
    if (!wifiManager.isWifiEnabled()) {
      BLog.debug(logClass, "Disabling wifi correlation since Wifi is off");
      return null;
    }

    List<ScanResult> scanResults = wifiManager.getScanResults();
    if (scanResults == null) {
      return null;
    }

    // Sorts the list returned by getScanResults in place.
    Collections.sort(scanResults, scanResultOrder);

    // Limiting to the 10 strongest wifi signals
    final int maxNumberOfResults = 10;
    if (scanResults.size() > maxNumberOfResults) {
      // subList is a view over the sorted list. With 15 results, indexes 0 to 9 are kept and the 5
      // weakest are dropped.
      scanResults = scanResults.subList(0, maxNumberOfResults);
    }

    return scanResults;
  }

  public static ArrayNode scanResultsToJson(List<ScanResult> scanResults) {
    ArrayNode scanResultsJson = JsonNodeFactory.instance.arrayNode();
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-1");

      for (ScanResult result : scanResults) {
        ObjectNode resultJson = JsonNodeFactory.instance.objectNode();

        // The MAC address is sent only as a SHA-1 hex digest
        md.update(result.BSSID.getBytes("US-ASCII"));

        byte[] mdbytes = md.digest();
        StringBuilder sb = new StringBuilder();

        // Each byte becomes two lowercase hex digits, high nibble first: a byte of 0xA5 gives "a"
        // then "5". Masking with 0x0F drops the sign bits that the shift copies in for negative
        // bytes. The 20-byte SHA-1 digest yields 40 characters.
        for (int i = 0; i < mdbytes.length; i++) {
          sb.append(Integer.toHexString((mdbytes[i] >> 4) & 0x0F));
          sb.append(Integer.toHexString(mdbytes[i] & 0x0F));
        }

        resultJson.put("bssid", sb.toString());
        resultJson.put("level", result.level);
        scanResultsJson.add(resultJson);

        // Clears the digest state so each BSSID is hashed on its own.
        md.reset();
      }
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      // If SHA-1 or US-ASCII is unavailable, any results built so far are dropped and an empty
      // array is returned.
      return JsonNodeFactory.instance.arrayNode();
    }

    return scanResultsJson;
  }
}
