/*
 * Tests FetchZeroRecommendedPromoMethod on its own, with a plain ObjectMapper and one shared set
 * of params. The first test reads the request's parameters into a map by name. The second test
 * builds a 200 ApiResponse with a JSON body for the request of those params, passes it through an
 * ApiResponseChecker, and checks the parsed result field by field.
 */
package com.facebook.zero.upsell.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.zero.upsell.model.PromoLocation;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The fetch of recommended data plan promos: what it asks for and how it reads the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchZeroRecommendedPromoMethodTest {

  private final ObjectMapper objectMapper = new ObjectMapper();
  private final FetchZeroRecommendedPromoMethod method =
      new FetchZeroRecommendedPromoMethod(objectMapper);
  /**
   * As the asserts below show, 2 becomes limit, 800 becomes screen_height, INTERSTITIAL becomes
   * location and "ctx" becomes request_context. The false argument is not checked.
   */
  private final ZeroRecommendedPromoParams params =
      new ZeroRecommendedPromoParams(2, 800, false, PromoLocation.INTERSTITIAL, "ctx");

  @Test
  public void requestNamesLimitScreenHeightAndLocation() {
    ApiRequest request = method.getRequest(params);

    assertEquals("GET", request.getMethod());
    // Parameter order is not checked; if a name appeared twice, the map would keep only its last
    // value.
    Map<String, String> values = new HashMap<>();
    for (NameValuePair pair : request.getParameters()) {
      values.put(pair.getName(), pair.getValue());
    }
    assertEquals("2", values.get("limit"));
    assertEquals("800", values.get("screen_height"));
    // The location is sent in lower case.
    assertEquals("interstitial", values.get("location"));
    assertEquals("ctx", values.get("request_context"));
  }

  @Test
  public void responseGivesThePromosInOrder() throws Exception {
    // The body lists the zero promo first, marked true. The second promo has a price and an
    // unavailable reason but no zero flag.
    ApiResponse response = new ApiResponse(
        method.getRequest(params),
        200,
        "{\"title\":\"Plans\",\"facebook_zero_promo_id\":\"z\","
            + "\"promos\":[{\"promo_id\":\"z\",\"name\":\"Free\",\"is_facebook_zero_promo\":true},"
            + "{\"promo_id\":\"a\",\"name\":\"1 GB\",\"price\":\"$1\",\"unavailable_reason\":\"sold out\"}]}",
        objectMapper,
        new ApiResponseChecker(objectMapper));

    // The same params as the request are passed in.
    ZeroRecommendedPromoResult result = method.getResponse(params, response);

    assertEquals("Plans", result.getTitle());
    assertEquals("z", result.getFacebookZeroPromoId());
    assertEquals(2, result.getPromos().size());
    // The promos keep the order of the JSON array, and a promo without the flag reads as false.
    assertTrue(result.getPromos().get(0).isFacebookZeroPromo());
    assertFalse(result.getPromos().get(1).isFacebookZeroPromo());
    assertEquals("$1", result.getPromos().get(1).getPrice());
    assertEquals("sold out", result.getPromos().get(1).getUnavailableReason());
  }
}
