/*
 * Dispatches each operation on the groups queue by its type. Each branch reads its input from the
 * operation's bundle, runs one API method and wraps the result in a success OperationResult. The
 * post actions and the groups list go through the shared ApiMethodRunner. Group details go through
 * a SingleMethodRunner taken from its provider on each call. Any other type throws
 * IllegalArgumentException.
 */
package com.facebook.groups.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.groups.protocol.ApprovePostMethod;
import com.facebook.groups.protocol.ApprovePostMethod$Params;
import com.facebook.groups.protocol.FetchGroupDetailsMethod;
import com.facebook.groups.protocol.FetchGroupGraphQLInterfaces$GroupDetailsQuery;
import com.facebook.groups.protocol.FetchGroupsMethod;
import com.facebook.groups.protocol.PinPostMethod;
import com.facebook.groups.protocol.PinPostMethod$Params;
import com.facebook.groups.protocol.SetGroupSubscriptionMethod;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.SingleMethodRunner;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the groups queue: approve_post and pin_post change a post of a group (the
 * "approvePostParams" / "pinPostParams" of the bundle), fetch_group_details fetches the details
 * of the group whose id is the bundle's "groupId", fetch_groups the groups the viewer is in.
 */
public class GroupsServiceHandler implements BlueServiceHandler {
  public static final OperationType APPROVE_POST = new OperationType("approve_post");
  public static final OperationType PIN_POST = new OperationType("pin_post");
  public static final OperationType FETCH_GROUP_DETAILS = new OperationType("fetch_group_details");
  public static final OperationType FETCH_GROUPS = new OperationType("fetch_groups");

  /**
   * These are the bundle keys that callers must use. The values under the first two must be the
   * Params Parcelables of the matching method.
   */
  public static final String PARAM_APPROVE_POST = "approvePostParams";
  public static final String PARAM_PIN_POST = "pinPostParams";
  public static final String PARAM_GROUP_ID = "groupId";

  private final Provider<SingleMethodRunner> singleMethodRunnerProvider;
  private final ApiMethodRunner apiMethodRunner;
  private final FetchGroupDetailsMethod fetchGroupDetailsMethod;
  private final ApprovePostMethod approvePostMethod;
  private final PinPostMethod pinPostMethod;
  private final SetGroupSubscriptionMethod setGroupSubscriptionMethod;
  /**
   * Created here rather than injected. FetchGroupsMethod holds no instance state, so one instance
   * serves every call.
   */
  private final FetchGroupsMethod fetchGroupsMethod = new FetchGroupsMethod();

  @Inject
  public GroupsServiceHandler(
      Provider<SingleMethodRunner> singleMethodRunnerProvider,
      ApiMethodRunner apiMethodRunner,
      FetchGroupDetailsMethod fetchGroupDetailsMethod,
      ApprovePostMethod approvePostMethod,
      PinPostMethod pinPostMethod,
      SetGroupSubscriptionMethod setGroupSubscriptionMethod) {
    this.singleMethodRunnerProvider = singleMethodRunnerProvider;
    this.apiMethodRunner = apiMethodRunner;
    this.fetchGroupDetailsMethod = fetchGroupDetailsMethod;
    this.approvePostMethod = approvePostMethod;
    this.pinPostMethod = pinPostMethod;
    this.setGroupSubscriptionMethod = setGroupSubscriptionMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (APPROVE_POST.equals(type)) {
      // A missing key yields null params, which are passed to the runner unchanged.
      ApprovePostMethod$Params approveParams = params.getBundle().getParcelable(PARAM_APPROVE_POST);
      apiMethodRunner.run(approvePostMethod, approveParams);
      return OperationResult.forSuccess();
    }
    if (PIN_POST.equals(type)) {
      PinPostMethod$Params pinParams = params.getBundle().getParcelable(PARAM_PIN_POST);
      apiMethodRunner.run(pinPostMethod, pinParams);
      return OperationResult.forSuccess();
    }
    if (FETCH_GROUP_DETAILS.equals(type)) {
      // getLong returns 0 when the key is absent, so a missing group id becomes a request for
      // group 0.
      long groupId = params.getBundle().getLong(PARAM_GROUP_ID);
      FetchGroupGraphQLInterfaces$GroupDetailsQuery details =
          singleMethodRunnerProvider.get().run(fetchGroupDetailsMethod, groupId);
      return OperationResult.forSuccess(details);
    }
    if (FETCH_GROUPS.equals(type)) {
      // FetchGroupsMethod takes Void params, so null is passed. The result is its list of group
      // profiles, in server order.
      return OperationResult.forSuccess(apiMethodRunner.run(fetchGroupsMethod, null));
    }
    // Reached by any type not handled above; the message names that type.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
