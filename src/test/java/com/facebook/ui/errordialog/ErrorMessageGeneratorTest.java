/*
 * Builds a generator over the application's resources and feeds it service exceptions made in two
 * ways: one wraps an ApiException carrying an API error code and message, the other holds only an
 * error code from an OperationResult. getErrorMessage is checked with its two boolean flags, and
 * the static isSentryBlock is checked against both kinds of exception.
 */
package com.facebook.ui.errordialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.protocol.ApiErrorResult;
import com.facebook.http.protocol.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user sees the server's own message for an API error, the network message for a lost
 * connection, else the generic one; a blocked action is told apart by its API error code.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessageGeneratorTest {

  /**
   * Kept so expected strings come from the same resources the generator reads.
   */
  private Resources resources;
  private ErrorMessageGenerator generator;

  @Before
  public void setUp() {
    resources = RuntimeEnvironment.getApplication().getResources();
    generator = new ErrorMessageGenerator(resources);
  }

  /**
   * Wraps an ApiErrorResult (code, message, null third argument) in an ApiException and then a
   * ServiceException, the shape a failed API call takes.
   */
  private static ServiceException apiError(int code, String message) {
    return ServiceException.forException(
        new ApiException(new ApiErrorResult(code, message, null)));
  }

  @Test
  public void apiErrorShowsTheServerMessage() {
    // The "(#100) " code prefix is cut off: the user sees "That post is gone".
    ServiceException e = apiError(100, "(#100) That post is gone");
    assertEquals(
        "That post is gone",
        generator.getErrorMessage(e, true, true));
  }

  @Test
  public void lostConnectionShowsTheNetworkMessage() {
    // No API error here, only the CONNECTION_FAILURE code, which selects the network message.
    ServiceException e =
        new ServiceException(OperationResult.forError(ErrorCode.CONNECTION_FAILURE));
    assertEquals(
        resources.getString(R.string.network_error_message),
        generator.getErrorMessage(e, true, true));
  }

  @Test
  public void otherFailureFallsBackToGenericOnlyWhenAsked() {
    ServiceException e = new ServiceException(OperationResult.forError(ErrorCode.OTHER));
    // ErrorCode.OTHER, with both flags true, falls back to the generic message.
    assertEquals(
        resources.getString(R.string.generic_error_message),
        generator.getErrorMessage(e, true, true));
    // With the third argument false the same failure gives null, so a caller passing false must
    // handle having no message.
    assertNull(generator.getErrorMessage(e, true, false));
  }

  @Test
  public void blockedActionIsASentryBlock() {
    // Code 368 marks a block and code 100 does not; a failure with no API error at all is not a
    // block either.
    assertTrue(ErrorMessageGenerator.isSentryBlock(apiError(368, "Blocked")));
    assertFalse(ErrorMessageGenerator.isSentryBlock(apiError(100, "Bad request")));
    assertFalse(ErrorMessageGenerator.isSentryBlock(
        new ServiceException(OperationResult.forError(ErrorCode.CONNECTION_FAILURE))));
  }
}
