/*
 * Checks ImageSearchHandler end to end without a network. A hand-written HttpRequestExecutor
 * records the request the handler builds and answers with a fixed JSON body. The test then reads
 * the query parameters of that request and the fields of the ImageSearchResult parsed from the
 * body.
 */
package com.facebook.messaging.imagesearch;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.engine.HttpRequestExecutor;
import com.facebook.http.observer.HttpFlowStatistics;
import com.facebook.http.protocol.ApiResponseChecker;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.HttpContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The image search handler sends the search as query parameters and reads the page of images
 * (eight a page) out of the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchHandlerTest {
  /**
   * Two results at Offset 16 out of a Total of 100. With eight images a page, that offset gives
   * page 2 (16 / 8).
   */
  private static final String ANSWER = "{\"SearchResponse\":{\"Query\":{\"SearchTerms\":\"cats\"},"
      + "\"Image\":{\"Total\":100,\"Offset\":16,\"Results\":["
      + "{\"MediaUrl\":\"http://img.example/a.jpg\",\"Width\":640,\"Height\":480,"
      + "\"Thumbnail\":{\"Url\":\"http://img.example/a_t.jpg\"}},"
      + "{\"MediaUrl\":\"http://img.example/b.jpg\",\"Width\":300,\"Height\":200,"
      + "\"Thumbnail\":{\"Url\":\"http://img.example/b_t.jpg\"}}]}}}";

  /**
   * Set by the executor when the handler sends, and read back after handleOperation returns.
   */
  private HttpUriRequest sentRequest;

  @Test
  public void searchSendsQueryAndReadsThePage() throws Exception {
    // Returns its response synchronously, so sentRequest is filled by the time handleOperation
    // returns.
    HttpRequestExecutor executor = new HttpRequestExecutor() {
      @Override
      public HttpResponse perform(HttpUriRequest request, HttpContext context, HttpFlowStatistics flow)
          throws java.io.IOException {
        sentRequest = request;
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        response.setEntity(new StringEntity(ANSWER, "UTF-8"));
        return response;
      }

      @Override
      public void reset() {
      }

      @Override
      public String getName() {
        return "test";
      }
    };
    // Requests go through the executor above, which opens no connection, so nothing ever reaches
    // port 1 of the base Uri.
    ImageSearchHandler handler = new ImageSearchHandler(
        new FbHttpRequestProcessor(executor, Uri.parse("http://127.0.0.1:1")),
        new ApiResponseChecker(new ObjectMapper()));
    Bundle params = new Bundle();
    params.putString("Query", "cats");
    params.putString("Image.Offset", "16");

    OperationResult result = handler.handleOperation(
        new OperationParams(ImageSearchOperationTypes.IMAGE_SEARCH, params));

    // java.net.URI has no per-parameter lookup, so the sent URI is reparsed as an Android Uri to
    // read each decoded query parameter.
    Uri sent = Uri.parse(sentRequest.getURI().toString());
    assertEquals("cats", sent.getQueryParameter("Query"));
    assertEquals("16", sent.getQueryParameter("Image.Offset"));
    ImageSearchResult page = (ImageSearchResult) result.getResultDataParcelable();
    assertEquals("cats", page.query);
    assertEquals(2, page.currentPage);
    assertEquals(8, page.pageCount);
    assertEquals(2, page.imageUris.size());
    assertEquals("http://img.example/b.jpg", page.imageUris.get(1).mediaUrl);
    assertEquals(300, page.imageUris.get(1).width);
    // The thumbnail comes back as a Uri, while mediaUrl stays a String.
    assertEquals(Uri.parse("http://img.example/a_t.jpg"), page.imageUris.get(0).thumbnailUri);
  }
}
