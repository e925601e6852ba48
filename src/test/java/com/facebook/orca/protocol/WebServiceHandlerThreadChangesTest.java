/*
 * Tests WebServiceHandler with a RecordingRunner in place of a real method runner. Each
 * ADD_MEMBERS, REMOVE_MEMBER and MODIFY_THREAD operation is judged by the HTTP method, relative
 * URI and parameters of the ApiRequest its server method builds. The run helper puts the
 * parcelable parameters in a Bundle under the given key and hands the operation to the handler,
 * with NEXT as the following handler. An operation the web handler does not take is expected to
 * come back from NEXT. The last test calls the static DbInsertThreadsHandler methods that apply
 * the same three changes to a ThreadSummary, chaining rename, add and remove.
 */
package com.facebook.orca.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.protocol.methods.AddMembersMethod;
import com.facebook.orca.protocol.methods.FetchPinnedThreadsMethod;
import com.facebook.orca.protocol.methods.ModifyThreadMethod;
import com.facebook.orca.protocol.methods.RemoveMemberMethod;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.orca.service.model.ModifyThreadParamsBuilder;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.user.model.RecipientInfo;
import com.facebook.user.model.User;
import com.facebook.user.model.UserFbidIdentifier;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The thread view's changes of a thread (modify_thread, add_members, remove_member) run through
 * their server methods on the threads queue, and their stored summary changes as asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebServiceHandlerThreadChangesTest {

  /** Keeps the request of the last method it is asked to run; the server takes everything. */
  private static class RecordingRunner implements SingleMethodRunner {
    /**
     * Null until a method runs. The pass-on test relies on this to show that no request was built.
     */
    ApiRequest lastRequest;

    @Override
    public <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params)
        throws Exception {
      // Both shorter overloads forward to the four-argument one with nulls, so every call records
      // its request in one place.
      return run(method, params, null, null);
    }

    @Override
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method, PARAMS params, CallerContext callerContext)
        throws Exception {
      return run(method, params, null, callerContext);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method,
        PARAMS params,
        ApiMethodRunnerParams runnerParams,
        CallerContext callerContext) throws Exception {
      // Only builds the request; nothing is sent.
      lastRequest = method.getRequest(params);
      // Every method gets Boolean.TRUE as its result, whatever RESULT is, so the tested operations
      // must accept a Boolean from their server methods.
      return (RESULT) Boolean.TRUE;
    }
  }

  /** The handler behind the web one: no operation may reach it here but fetches. */
  private static final BlueServiceHandler NEXT = new BlueServiceHandler() {
    @Override
    public OperationResult handleOperation(OperationParams params) {
      // The fixed result lets a test use assertSame to show an operation came back from here and
      // not from the web handler.
      return OperationResult.forSuccess("passed on");
    }
  };

  /**
   * JUnit makes a new instance for each test, so every test starts with a fresh runner whose
   * lastRequest is null.
   */
  private final RecordingRunner runner = new RecordingRunner();
  /**
   * ModifyThreadMethod is given the application's ContentResolver. The handler is built with this
   * recording runner, so no test reaches a server.
   */
  private final WebServiceHandler handler = new WebServiceHandler(
      runner,
      new ModifyThreadMethod(RuntimeEnvironment.getApplication().getContentResolver()),
      new AddMembersMethod(),
      new RemoveMemberMethod(),
      null /* no sends here */,
      new FetchPinnedThreadsMethod(),
      null /* no media uploads here */,
      null /* no thread list here */);

  /**
   * Each operation type reads its parameters from its own Bundle key, so the caller must pass the
   * matching one.
   */
  private OperationResult run(OperationType type, String key, android.os.Parcelable params)
      throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable(key, params);
    return handler.handleOperation(new OperationParams(type, bundle), NEXT);
  }

  /**
   * Returns the value of the first pair with that name, or null when the request has none.
   */
  private static String parameter(ApiRequest request, String name) {
    for (NameValuePair pair : request.getParameters()) {
      if (name.equals(pair.getName())) {
        return pair.getValue();
      }
    }
    return null;
  }

  private static RecipientInfo recipient(String fbid) {
    return new RecipientInfo(new UserFbidIdentifier(fbid), null);
  }

  @Test
  public void addingMembersPostsTheirIdsToTheThread() throws Exception {
    OperationResult result = run(OperationTypes.ADD_MEMBERS, "addMembersParams",
        new AddMembersParams("t_42", ImmutableList.of(recipient("2"), recipient("3"))));

    assertTrue(result.isSuccess());
    assertEquals("POST", runner.lastRequest.getMethod());
    assertEquals("t_42/participants", runner.lastRequest.getRelativeUri());
    // The ids are joined with commas in the order given, so recipients 2 and 3 give "2,3".
    assertEquals("2,3", parameter(runner.lastRequest, "to"));
  }

  @Test
  public void leavingDeletesTheMember() throws Exception {
    // createNonSilent makes the request carry silent set to "false".
    run(OperationTypes.REMOVE_MEMBER, "removeMemberParams",
        RemoveMemberParams.createNonSilent("t_42", recipient("1")));

    assertEquals("DELETE", runner.lastRequest.getMethod());
    assertEquals("t_42/participants", runner.lastRequest.getRelativeUri());
    assertEquals("1", parameter(runner.lastRequest, "to"));
    assertEquals("false", parameter(runner.lastRequest, "silent"));
  }

  @Test
  public void renamingPostsTheNameToTheThread() throws Exception {
    run(OperationTypes.MODIFY_THREAD, "modifyThreadParams", new ModifyThreadParamsBuilder()
        .setThreadKey(ThreadKey.fromThreadFbId(42L)).setModifyName().setName("Trip").build());

    assertEquals("POST", runner.lastRequest.getMethod());
    // Renaming uses the thread's fbid 42 as the relative URI, while the member methods use the
    // t_42 thread id with /participants.
    assertEquals("42", runner.lastRequest.getRelativeUri());
    assertEquals("Trip", parameter(runner.lastRequest, "name"));
  }

  @Test
  public void otherOperationsArePassedOn() throws Exception {
    // The test expects FETCH_THREAD_LIST to be handed to NEXT untouched.
    OperationResult result = handler.handleOperation(
        new OperationParams(OperationTypes.FETCH_THREAD_LIST, new Bundle()), NEXT);

    assertSame("passed on", result.getResultData());
    // No request was built, so the runner was never called for this operation.
    assertEquals(null, runner.lastRequest);
  }

  @Test
  public void theStoredSummaryChangesAsAsked() {
    ThreadKey threadKey = ThreadKey.fromThreadFbId(42L);
    // User 1 is the only participant at first, and there are no other participants.
    ThreadParticipant viewer = new ThreadParticipantBuilder()
        .setParticipantInfo(new ParticipantInfo(new UserKey(User.Type.FACEBOOK, "1"), "Me"))
        .build();
    ThreadSummary summary = ThreadSummary.newBuilder()
        .setThreadKey(threadKey)
        .setThreadId("t_42")
        .setName("old")
        .setParticipants(ImmutableList.of(viewer))
        .setOtherParticipants(ImmutableList.<ThreadParticipant>of())
        .build();

    // Each step takes the summary the previous step returned, so the later counts build on the
    // earlier changes.
    ThreadSummary renamed = DbInsertThreadsHandler.withModification(summary,
        new ModifyThreadParamsBuilder().setThreadKey(threadKey).setModifyName().setName("new")
            .build());
    // Adds users 2 and 1. User 1 is already a participant, so only 2 is expected to join: two
    // participants, with one other participant.
    ThreadSummary added = DbInsertThreadsHandler.withMembersAdded(renamed,
        new AddMembersParams("t_42", ImmutableList.of(recipient("2"), recipient("1"))));
    // Removing user 1 leaves user 2 as the only participant.
    ThreadSummary left = DbInsertThreadsHandler.withMembersRemoved(added,
        RemoveMemberParams.createNonSilent("t_42", recipient("1")));

    assertEquals("new", renamed.name);
    assertEquals(2, added.participants.size());
    assertEquals(1, added.otherParticipants.size());
    assertEquals(1, left.participants.size());
    assertEquals(new UserKey(User.Type.FACEBOOK, "2"), left.participants.get(0).getUserKey());
  }
}
