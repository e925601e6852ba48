/*
 * Checks both halves of FetchGeolocationMethod. The request's queries parameter must be a JSON
 * object whose geolocation entry is an FQL text containing the coordinates. The response parser
 * must pick the result set named geolocation and read city and street from its first row. The
 * parameter helper finds a request parameter by name.
 */
package com.facebook.places.geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The geolocation fetch asks one named FQL query about the location and reads the city and the
 * street of the first row of that query's result set.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchGeolocationMethodTest {

  @Test
  public void asksAboutTheLocationAndReadsTheFirstRowOfItsResultSet() throws Exception {
    Location location = new Location("test");
    location.setLatitude(37.5);
    location.setLongitude(-122.25);
    FetchGeolocationMethod method = new FetchGeolocationMethod();

    ApiRequest request = method.getRequest(location);
    JsonNode queries = new ObjectMapper().readTree(parameter(request, "queries"));
    String query = queries.get("geolocation").asText();
    // The location was 37.5, -122.25, so the query must carry both coordinates printed to six
    // decimal places, as 37.500000 and -122.250000.
    assertTrue(query, query.contains("37.500000") && query.contains("-122.250000"));

    // The set named other comes first and holds Wrong values, which shows the parser picks the set
    // by name, not by position. The second row, Shelbyville, shows only the first row is read.
    ApiResponse response = new ApiResponse(
        request,
        200,
        "[{\"name\":\"other\",\"fql_result_set\":[{\"city\":\"Wrong\",\"street_name\":\"Wrong\"}]},"
            + "{\"name\":\"geolocation\",\"fql_result_set\":["
            + "{\"city\":\"Springfield\",\"street_name\":\"Main Street\"},"
            + "{\"city\":\"Shelbyville\",\"street_name\":\"Elm Street\"}]}]",
        new ObjectMapper(),
        null);
    FacebookGeolocation geolocation = method.getResponse(location, response);
    assertEquals("Springfield", geolocation.city);
    assertEquals("Main Street", geolocation.streetName);
  }

  /**
   * Returns the value of the first parameter with that name; if none matches it throws
   * AssertionError naming the parameter, which fails the test.
   */
  private static String parameter(ApiRequest request, String name) {
    for (NameValuePair pair : request.getParameters()) {
      if (pair.getName().equals(name)) {
        return pair.getValue();
      }
    }
    throw new AssertionError("no parameter " + name);
  }
}
