/*
 * Calls MemeServiceHandler.handleOperation directly, passing a MemesCache and null for the other
 * three constructor arguments. Because the cache is filled before the call, the fetch has to be
 * answered from memory. An operation type the handler does not know must throw
 * IllegalArgumentException.
 */
package com.facebook.memes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fetching memes serves the cached list without a request; other operations are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MemeServiceHandlerTest {

  @Test
  public void fetchMemesServesTheCachedListWithoutARequest() throws Exception {
    MemesCache cache = new MemesCache();
    // One meme with an image Uri and the numbers 568 and 335.
    ImmutableList<Meme> memes = ImmutableList.of(
        new Meme("One Does Not Simply", Uri.parse("https://example.test/1.jpg"), 568, 335));
    cache.setMemes(memes);
    // No request processor: the handler may not go to the network when the cache holds memes.
    MemeServiceHandler handler = new MemeServiceHandler(null, null, null, cache);

    OperationResult result =
        handler.handleOperation(new OperationParams(MemeOperationTypes.FETCH_MEMES, new Bundle()));

    assertTrue(result.isSuccess());
    // ImmutableList equality compares elements in order, so the result must hold the same memes in
    // the same order.
    assertEquals(memes, ((FetchMemesResult) result.getResultData()).memes);
  }

  @Test(expected = IllegalArgumentException.class)
  public void otherOperationsAreRefused() throws Exception {
    MemesCache cache = new MemesCache();
    // The cache is filled, even if only with an empty list, so the refusal comes from the unknown
    // operation type.
    cache.setMemes(ImmutableList.<Meme>of());
    new MemeServiceHandler(null, null, null, cache)
        .handleOperation(new OperationParams(new OperationType("unknown_memes_op"), new Bundle()));
  }
}
