/*
 * Drives a call handler built by hand around a fresh WebrtcManager, local and cross-process
 * broadcast managers, a scheduled executor and a supplier that always gives true. Each test gets a
 * new handler and manager from setUp, so call state does not carry between tests, and tearDown
 * stops the executor's thread. The tests walk the handler through an incoming request, a connected
 * event, duration updates against Robolectric's clock and a hang up, checking both the handler's
 * and the engine's view of the call; the last test swaps in a pool executor whose queue it can
 * read, to reach a scheduled timeout.
 */
package com.facebook.rtc.fbwebrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A call from the peer rings, connects, counts its duration and ends with the user's hang up;
 * a phone call answered meanwhile ends it in the call engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebrtcUiHandlerTest {
  private static final long PEER_ID = 1234L;
  private static final long CALL_ID = 99L;

  private ScheduledExecutorService executor;
  private WebrtcManager webrtcManager;
  private WebrtcUiHandler handler;

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    // A real single-thread scheduler; anything the handler schedules on it runs on a background
    // thread until shutdownNow in tearDown.
    executor = Executors.newSingleThreadScheduledExecutor();
    webrtcManager = new WebrtcManager();
    handler = new WebrtcUiHandler(
        context,
        webrtcManager,
        new LocalFbBroadcastManager(context),
        new CrossProcessFbBroadcastManager(context),
        executor,
        () -> Boolean.TRUE);
  }

  @After
  public void tearDown() {
    executor.shutdownNow();
  }

  @Test
  public void incomingCallRingsConnectsAndEndsOnHangUp() {
    handler.handleCallRequest(PEER_ID, CALL_ID, false);
    assertEquals(WebrtcManager.CALL_STATE_INCOMING, handler.getCallState());
    assertTrue(handler.isRinging());
    assertEquals(PEER_ID, handler.getPeerId());
    assertTrue(webrtcManager.isCallInProgress());
    assertEquals(CALL_ID, webrtcManager.getCallId());

    handler.handleCallEvent(WebrtcManager.CALL_STATE_CONNECTED);
    assertFalse(handler.isRinging());
    // Connecting stamps a nonzero connected time, the base the duration text below is measured
    // from.
    assertTrue(handler.getConnectedTime() != 0);
    assertEquals(WebrtcManager.CALL_STATE_CONNECTED, webrtcManager.getCallState());

    // Robolectric's clock moves 65 seconds, so updateCallDuration sees 65 s = 1 minute and 5
    // seconds, shown as 1:05.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
    handler.updateCallDuration();
    assertEquals("1:05", handler.getCallDurationText());

    handler.hangUp("user");
    // The main looper is idled so any work the hang up posted to the main thread runs before the
    // checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WebrtcManager.CALL_STATE_NONE, handler.getCallState());
    assertFalse(webrtcManager.isCallInProgress());
    assertFalse(webrtcManager.hasActiveCall());
    AudioManager audioManager =
        (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    // Ending the call leaves the audio manager in normal mode.
    assertEquals(AudioManager.MODE_NORMAL, audioManager.getMode());
  }

  @Test
  public void answeringAPhoneCallEndsTheCallInTheEngine() {
    handler.handleCallRequest(PEER_ID, CALL_ID, false);
    handler.handleCallEvent(WebrtcManager.CALL_STATE_CONNECTED);

    // The phone-state listener is built directly around the handler so the test can feed telephony
    // states without a real phone.
    WebrtcUiHandler$22 phoneListener = new WebrtcUiHandler$22(handler);
    phoneListener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
    // A ringing phone call only raises the flag; the app call stays live until the phone call goes
    // off hook.
    assertTrue(handler.pstnCallRinging);
    assertTrue(webrtcManager.isCallInProgress());

    phoneListener.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "");
    assertFalse(webrtcManager.isCallInProgress());
  }

  @Test
  public void secondCallRequestIsNotTakenDuringACall() {
    handler.handleCallRequest(PEER_ID, CALL_ID, false);
    // A second request during a call is not taken: the first call's peer, call id and voice flag
    // all stay.
    handler.handleCallRequest(PEER_ID + 1, CALL_ID + 1, true);
    assertEquals(PEER_ID, handler.getPeerId());
    assertEquals(CALL_ID, webrtcManager.getCallId());
    assertFalse(handler.isVideoCall());
  }

  @Test
  public void anEndedCallsConnectionTimeoutDoesNotEndTheNextCall() {
    Context context = RuntimeEnvironment.getApplication();
    // A one-thread pool executor exposes its queue, so the first call's scheduled timeout can be
    // taken and run by hand instead of waiting for it.
    ScheduledThreadPoolExecutor timers = new ScheduledThreadPoolExecutor(1);
    handler = new WebrtcUiHandler(
        context,
        webrtcManager,
        new LocalFbBroadcastManager(context),
        new CrossProcessFbBroadcastManager(context),
        timers,
        () -> Boolean.TRUE);
    try {
      handler.handleCallRequest(PEER_ID, CALL_ID, false);
      // peek reads the head of the queue right after the first request without removing it; that
      // task is treated as the first call's timeout.
      Runnable firstCallTimeout = timers.getQueue().peek();
      handler.hangUp("user");
      shadowOf(Looper.getMainLooper()).idle();

      handler.handleCallRequest(PEER_ID + 1, CALL_ID + 1, false);
      // The first call's minute passes.
      firstCallTimeout.run();
      shadowOf(Looper.getMainLooper()).idle();

      // Running the stale timeout must leave the second call incoming and still in progress in the
      // engine.
      assertEquals(WebrtcManager.CALL_STATE_INCOMING, handler.getCallState());
      assertTrue(webrtcManager.isCallInProgress());
    } finally {
      timers.shutdownNow();
    }
  }
}
