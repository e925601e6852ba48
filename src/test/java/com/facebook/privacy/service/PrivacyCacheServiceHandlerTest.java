/*
 * Wraps PrivacyCacheServiceHandler around a handler that records each operation type passed on to
 * it. That handler answers fetch_privacy_options with a new PrivacyOptionsResult each time and any
 * other type with a given result. Counting what gets passed on, and comparing results by identity,
 * shows when the cache answers by itself and when a successful post or sticky-audience change
 * drops the cached audiences. This holds even when the post succeeds while a fetch is still in
 * flight.
 */
package com.facebook.privacy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The audiences the viewer can post to are fetched once and then answered from the cache, until a
 * post or a new sticky audience succeeds; a failed post leaves them cached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyCacheServiceHandlerTest {
  private static final OperationType FETCH = new OperationType("fetch_privacy_options");

  /**
   * A single handler for each test instance, so the cached state carries from one run call to the
   * next within a test.
   */
  private final PrivacyCacheServiceHandler cache = new PrivacyCacheServiceHandler();
  /** The operations that reached the handlers behind the cache. */
  private final List<String> passedOn = new ArrayList<>();

  /**
   * Sends one operation through the cache and returns its result data. The handler behind the
   * cache builds a new result on every fetch, so an identical object on a second fetch proves the
   * cache answered.
   */
  private Object run(String type, OperationResult answer) throws Exception {
    return cache.handleOperation(new OperationParams(new OperationType(type), new Bundle()),
        params -> {
          passedOn.add(params.getType().toString());
          return params.getType().equals(FETCH)
              ? OperationResult.forSuccess(new PrivacyOptionsResult(
                  ImmutableList.of(), ImmutableList.of(), null, null))
              : answer;
        }).getResultData();
  }

  @Test
  public void fetchedAudiencesAreAnsweredFromTheCacheUntilAPostSucceeds() throws Exception {
    // First fetch reaches the handler behind the cache; the second is answered from the cache, so
    // one operation is passed on.
    Object fetched = run("fetch_privacy_options", null);
    assertSame(fetched, run("fetch_privacy_options", null));
    assertEquals(1, passedOn.size());

    // A failed post is passed on (count 2) but leaves the cache alone, so the next fetch returns
    // the same object and passes nothing on.
    run("publish_post", OperationResult.forError(ErrorCode.CONNECTION_FAILURE));
    assertSame(fetched, run("fetch_privacy_options", null));

    // A successful post is passed on (3) and drops the cache, so the fetch after it is passed on
    // (4) and returns a new object.
    run("publish_post", OperationResult.forSuccess());
    Object refetched = run("fetch_privacy_options", null);
    assertEquals(4, passedOn.size());
    assertNotSame(fetched, refetched);

    // A successful sticky-audience change (5) drops the cache too, so the fetch after it is passed
    // on (6).
    run("set_composer_sticky_privacy", OperationResult.forSuccess());
    run("fetch_privacy_options", null);
    assertEquals(6, passedOn.size());
  }

  @Test
  public void aPostThatSucceedsWhileAudiencesAreFetchedDropsThem() throws Exception {
    // Runs a successful post from inside the handler that serves a fetch, so the post finishes
    // while that fetch is in flight. At this point fetch and publish_post have been passed on.
    cache.handleOperation(new OperationParams(FETCH, new Bundle()), params -> {
      passedOn.add(params.getType().toString());
      run("publish_post", OperationResult.forSuccess());
      return OperationResult.forSuccess(new PrivacyOptionsResult(
          ImmutableList.of(), ImmutableList.of(), null, null));
    });
    // This fetch is passed on as the third operation, so the result of the overlapping fetch was
    // not kept in the cache.
    run("fetch_privacy_options", null);
    assertEquals(3, passedOn.size());
  }
}
