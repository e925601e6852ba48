package com.facebook.profile.inforequest.services;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

/**
 * Sends the viewer's changes to an info request (asking a person for a field of their profile,
 * such as their phone number) through the info request queue.
 */
public class InfoRequestHelper {
  /** The operation that withdraws a request the viewer sent. */
  public static final String DELETE_INFO_REQUEST = "timeline_delete_info_request";
  public static final String PARAM_PROFILE_ID = "profile_id";
  public static final String PARAM_FIELD_TYPE = "info_request_field_type";

  /** Told on the given executor whether the change went through. */
  public interface Callback {
    void onRequestSucceeded();

    void onRequestFailed();
  }

  private InfoRequestHelper() {
  }

  /** Withdraws the viewer's request for the field of the profile. */
  public static void cancelRequest(
      GraphQLInfoRequestFieldType fieldType,
      String profileId,
      BlueServiceOperationFactory operationFactory,
      final Callback callback,
      Executor executor) {
    Bundle params = new Bundle();
    params.putString(PARAM_PROFILE_ID, profileId);
    params.putString(PARAM_FIELD_TYPE, fieldType.name());
    Futures.addCallback(
        operationFactory.newInstance(DELETE_INFO_REQUEST, params).start(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            if (result != null && result.isSuccess()) {
              callback.onRequestSucceeded();
            } else {
              callback.onRequestFailed();
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            callback.onRequestFailed();
          }
        },
        executor);
  }
}
