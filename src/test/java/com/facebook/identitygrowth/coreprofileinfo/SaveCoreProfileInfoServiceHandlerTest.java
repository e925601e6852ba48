/*
 * Tests SaveCoreProfileInfoServiceHandler with no network at all. An in-memory SingleMethodRunner
 * records the ApiRequest that the method builds and answers every run with "saved". The main test
 * sends two schools and a city, then checks how the recorded POST groups them into parameters. The
 * second test expects a foreign operation type to be refused.
 */
package com.facebook.identitygrowth.coreprofileinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.SingleMethodRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Provider;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saving core profile info posts one parameter per profile section: schools together as an array
 * under "education", any other type as a single object under its own name.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveCoreProfileInfoServiceHandlerTest {
  /**
   * Overwritten by every run, so it holds the last request built; null until the handler runs a
   * method.
   */
  private ApiRequest sentRequest;

  /**
   * All three overloads end in the two-argument run, so the request is captured whichever one the
   * handler calls.
   */
  private final SingleMethodRunner runner = new SingleMethodRunner() {
    @Override
    public <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params)
        throws Exception {
      sentRequest = method.getRequest(params);
      @SuppressWarnings("unchecked")
      RESULT result = (RESULT) "saved";
      return result;
    }

    @Override
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method, PARAMS params, @Nullable CallerContext callerContext)
        throws Exception {
      return run(method, params);
    }

    @Override
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method,
        PARAMS params,
        @Nullable ApiMethodRunnerParams runnerParams,
        @Nullable CallerContext callerContext) throws Exception {
      return run(method, params);
    }
  };

  @Test
  public void postsSchoolsAsOneEducationArrayAndCityAsItsOwnSection() throws Exception {
    ObjectMapper mapper = new ObjectMapper();
    SaveCoreProfileInfoServiceHandler handler = new SaveCoreProfileInfoServiceHandler(
        new SaveCoreProfileInfoMethod(mapper),
        new Provider<SingleMethodRunner>() {
          @Override
          public SingleMethodRunner get() {
            return runner;
          }
        });
    // Schools come before the city, and the education array is expected to keep their input order:
    // high_school first, then college.
    ArrayList<SaveSectionProfileInfoParams> entries = Lists.newArrayList(
        new SaveSectionProfileInfoParams("high_school", "101", "EVERYONE", "nux"),
        new SaveSectionProfileInfoParams("college", "102", "FRIENDS", "nux"),
        new SaveSectionProfileInfoParams("current_city", "201", "EVERYONE", "nux"));
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("saveCoreProfileInfoParams", entries);

    OperationResult result = handler.handleOperation(
        new OperationParams(SaveCoreProfileInfoServiceHandler.operationType, bundle));

    assertTrue(result.isSuccess());
    assertEquals("saved", result.getResultDataString());
    assertEquals("POST", sentRequest.getMethod());
    Map<String, String> posted = Maps.newHashMap();
    for (NameValuePair pair : sentRequest.getParameters()) {
      posted.put(pair.getName(), pair.getValue());
    }
    // Exactly two parameters, education and current_city, show that the two school entries were
    // merged into one parameter.
    assertEquals(2, posted.size());
    JsonNode education = mapper.readTree(posted.get("education"));
    assertEquals(2, education.size());
    assertEquals("101", education.get(0).get("id").asText());
    // The section name "high_school" is expected to become the type label "High School" in the
    // posted JSON.
    assertEquals("High School", education.get(0).get("type").asText());
    assertEquals("College", education.get(1).get("type").asText());
    JsonNode city = mapper.readTree(posted.get("current_city"));
    assertEquals("201", city.get("id").asText());
    // The privacy value passes through unchanged into the city object.
    assertEquals("EVERYONE", city.get("privacy").asText());
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesOtherOperations() throws Exception {
    // The runner Provider is null, so the test also shows that the refusal happens before any
    // runner is fetched; fetching one would raise NullPointerException instead.
    new SaveCoreProfileInfoServiceHandler(new SaveCoreProfileInfoMethod(new ObjectMapper()), null)
        .handleOperation(new OperationParams(
            new OperationType("other_op"), new Bundle()));
  }
}
