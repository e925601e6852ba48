package com.facebook.orca.protocol;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.protocol.methods.AddMembersMethod;
import com.facebook.orca.protocol.methods.ModifyThreadMethod;
import com.facebook.orca.protocol.methods.RemoveMemberMethod;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.facebook.orca.service.model.RemoveMemberParams;

/**
 * The last filter of the threads, push and WebRTC queues, before the terminating handler: the
 * layer that runs an operation through its server method. The thread changes of the thread view
 * (modify_thread, add_members, remove_member) run through their methods here; the other
 * messaging operations routed to these queues have no server method in the program (no
 * Fetch...Method or thread query class for them), so they are passed on, and one that the cache
 * and database handlers could not answer ends at the terminating handler.
 */
public class WebServiceHandler implements BlueServiceHandler.Filter {
  private final SingleMethodRunner singleMethodRunner;
  private final ModifyThreadMethod modifyThreadMethod;
  private final AddMembersMethod addMembersMethod;
  private final RemoveMemberMethod removeMemberMethod;

  public WebServiceHandler(
      SingleMethodRunner singleMethodRunner,
      ModifyThreadMethod modifyThreadMethod,
      AddMembersMethod addMembersMethod,
      RemoveMemberMethod removeMemberMethod) {
    this.singleMethodRunner = singleMethodRunner;
    this.modifyThreadMethod = modifyThreadMethod;
    this.addMembersMethod = addMembersMethod;
    this.removeMemberMethod = removeMemberMethod;
  }

  public static WebServiceHandler getInstance(InjectorLike injector) {
    return new WebServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        ModifyThreadMethod.getInstance(injector),
        AddMembersMethod.getInstance(injector),
        RemoveMemberMethod.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    if (OperationTypes.MODIFY_THREAD.equals(type)) {
      ModifyThreadParams modifyParams = params.getBundle().getParcelable("modifyThreadParams");
      singleMethodRunner.run(modifyThreadMethod, modifyParams);
      return OperationResult.forSuccess();
    } else if (OperationTypes.ADD_MEMBERS.equals(type)) {
      AddMembersParams addParams = params.getBundle().getParcelable("addMembersParams");
      singleMethodRunner.run(addMembersMethod, addParams);
      return OperationResult.forSuccess();
    } else if (OperationTypes.REMOVE_MEMBER.equals(type)) {
      RemoveMemberParams removeParams = params.getBundle().getParcelable("removeMemberParams");
      singleMethodRunner.run(removeMemberMethod, removeParams);
      return OperationResult.forSuccess();
    }
    return next.handleOperation(params);
  }
}
