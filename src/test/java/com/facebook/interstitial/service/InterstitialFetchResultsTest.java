/*
 * Tests how InterstitialManager reads the answer of the interstitials fetch and hands the states
 * to their controllers. positionParser prepares the Jackson parser before parseFetchResults reads
 * it. Only entries whose nux_id matches a bound controller are kept, and each nux_data is read
 * into that controller's state class. restoreFetchResults then passes each parsed state to its
 * controller's onRestoreState, where CountController keeps it for the final check.
 */
package com.facebook.interstitial.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fql.FqlApiRequestHelper;
import com.facebook.interstitial.api.FetchInterstitialResult;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The answer of the interstitials fetch is read into results for the bound controllers only, each
 * state as its controller's state class, and the update hands each state to its controller.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialFetchResultsTest {

  public static class CountState implements Parcelable {
    /**
     * Jackson fills this from the count field inside nux_data.
     */
    @JsonProperty("count") public int count;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Only the count is written to the parcel.
      dest.writeInt(count);
    }
  }

  private static class CountController implements InterstitialController {
    Parcelable restored;

    @Override
    public String getInterstitialId() {
      // Matches the nux_id of the first entry in the answer; no controller has the other entry's
      // id.
      return "1234";
    }

    @Override
    public InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
      return InterstitialControllerState.ELIGIBLE;
    }

    @Override
    public ImmutableList<InterstitialTrigger> getTriggers() {
      return ImmutableList.of();
    }

    @Override
    public Class<? extends Parcelable> getStateClass() {
      // Tells the manager which class to read this controller's nux_data into.
      return CountState.class;
    }

    @Override
    public void onRestoreState(Parcelable state) {
      restored = state;
    }

    @Override
    public ImmutableMap<String, String> getLoggingParams() {
      return ImmutableMap.of();
    }

    @Override
    public long getMinDelayMillis() {
      return 0;
    }
  }

  @Test
  public void readsStatesOfBoundControllersAndHandsThemOver() throws Exception {
    final CountController controller = new CountController();
    InterstitialManager manager = new InterstitialManager(new Provider<Set<InterstitialController>>() {
      @Override
      public Set<InterstitialController> get() {
        return ImmutableSet.<InterstitialController>of(controller);
      }
    });
    // Two entries: rank 2 for this controller, and rank 1 for an id that no bound controller has.
    String answer = "{\"data\":["
        + "{\"rank\":2,\"nux_id\":\"1234\",\"nux_data\":{\"count\":5}},"
        + "{\"rank\":1,\"nux_id\":\"9999\",\"nux_data\":{\"count\":7}}]}";
    JsonParser parser = new ObjectMapper().getFactory().createParser(answer);
    new FqlApiRequestHelper().positionParser(parser);

    ArrayList<FetchInterstitialResult> results = manager.parseFetchResults(parser);

    // The entry for 9999 is dropped because no bound controller has that id.
    assertEquals(1, results.size());
    FetchInterstitialResult result = results.get(0);
    assertEquals(2, result.rank);
    assertEquals("1234", result.interstitialId);
    // nux_data was read as CountState, the controller's state class, giving count 5.
    assertEquals(5, ((CountState) result.data).count);

    manager.restoreFetchResults(results);
    // The very object that was parsed reaches the controller.
    assertSame(result.data, controller.restored);
  }
}
