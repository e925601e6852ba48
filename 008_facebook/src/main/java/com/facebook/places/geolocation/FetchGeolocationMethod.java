/*
 * Builds and parses an FQL multiquery request that looks up the city and street name for a device
 * location. getRequest wraps one query named geolocation into the JSON queries parameter of a GET
 * call. getResponse reads the first row of that same named result, so the two query names must
 * match.
 */
package com.facebook.places.geolocation;

import android.location.Location;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.fql.FqlMultiQueryHelper;
import com.facebook.fql.FqlResultHelper;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class FetchGeolocationMethod implements ApiMethod<Location, FacebookGeolocation> {
    private static FetchGeolocationMethod createInstance() {
        return new FetchGeolocationMethod();
    }

    public static FetchGeolocationMethod getInstance() {
        return createInstance();
    }

    @Inject
    public FetchGeolocationMethod() {
    }

    public final ApiRequest getRequest(Location location) {
        FqlMultiQueryHelper queryHelper = new FqlMultiQueryHelper();
        // The name given here is the key getResponse uses to find the rows, and the WHERE clause
        // is built from the location's coordinates.
        queryHelper.addQuery("geolocation", "SELECT city, street_name FROM geolocation WHERE " + buildDistanceClause(location));
        List params = Lists.newArrayList();
        params.add(new BasicNameValuePair("format", "json"));
        params.add(new BasicNameValuePair("queries", queryHelper.toJson().toString()));
        return new ApiRequest("get-geolocations", "GET", "method/fql.multiquery", params, ApiResponseType.JSON);
    }

    private static String buildDistanceClause(Location location) {
        // Each coordinate is formatted into a quoted argument, and the clause keeps only rows
        // whose distance from that point is above zero.
        return StringLocaleUtil.format("distance(latitude, longitude, \"%f\", \"%f\") > 0", Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
    }

    public final FacebookGeolocation getResponse(Location location, ApiResponse apiResponse) {
        JsonNode resultNode = new FqlResultHelper(apiResponse.getResponseNode()).getResultsForQuery("geolocation").get(0);
        // path followed by asText gives empty text, not null, when a field is absent from the row.
        return new FacebookGeolocation(resultNode.path("city").asText(), resultNode.path("street_name").asText());
    }
}
