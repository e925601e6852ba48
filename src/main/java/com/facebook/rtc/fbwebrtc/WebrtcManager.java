package com.facebook.rtc.fbwebrtc;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.webrtc.IWebrtcUiInterface$AudioOutputRoute;
import com.facebook.webrtc.IWebrtcUiInterface$EndCallReason;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's side of the voice and video call engine: the one call there can be at a time (its id,
 * its peer and its state) and what the call screens tell the engine (audio route, signal
 * strength, connectivity, the end of the call). Call states: 0 no call, 1 calling the peer,
 * 2 called by the peer, 3 connected.
 */
@Singleton
public class WebrtcManager {
  static final Class<?> TAG = WebrtcManager.class;

  public static final int CALL_STATE_NONE = 0;
  public static final int CALL_STATE_OUTGOING = 1;
  public static final int CALL_STATE_INCOMING = 2;
  public static final int CALL_STATE_CONNECTED = 3;

  private static WebrtcManager instance;

  private long callId;
  private long peerId;
  private int callState = CALL_STATE_NONE;
  private long preparedPeerId;
  private int signalStrength = -1;
  private IWebrtcUiInterface$AudioOutputRoute audioOutputRoute =
      IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteEarpiece;

  @Inject
  public WebrtcManager() {
  }

  /**
   * The one instance, made in the singleton scope on first use. Returns null if none exists yet
   * and the injector is null.
   */
  public static WebrtcManager getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (WebrtcManager.class) {
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = new WebrtcManager();
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScope);
        }
      }
    }
    return instance;
  }

  public synchronized boolean hasActiveCall() {
    return callId != 0;
  }

  public synchronized boolean isCallInProgress() {
    return callState != CALL_STATE_NONE;
  }

  public synchronized long getCallId() {
    return callId;
  }

  public synchronized long getPeerId() {
    return peerId;
  }

  public synchronized int getCallState() {
    return callState;
  }

  /**
   * The user is about to call this contact: the engine can get ready for the peer.
   */
  public synchronized void prepareCall(long contactId) {
    preparedPeerId = contactId;
  }

  /**
   * A call to the peer starts; callId 0 gets a new id.
   */
  public synchronized void startCall(long peerId, long callId) {
    this.peerId = peerId;
    this.callId = callId != 0 ? callId : System.currentTimeMillis();
    this.callState = CALL_STATE_OUTGOING;
    preparedPeerId = 0;
    logCallAction(this.callId, peerId, "call", "started");
  }

  /**
   * The peer calls.
   */
  public synchronized void onIncomingCall(long peerId, long callId) {
    this.peerId = peerId;
    this.callId = callId;
    this.callState = CALL_STATE_INCOMING;
    logCallAction(callId, peerId, "call", "received");
  }

  public synchronized void onCallConnected() {
    if (callState != CALL_STATE_NONE) {
      callState = CALL_STATE_CONNECTED;
      logCallAction(callId, peerId, "call", "connected");
    }
  }

  public synchronized void endCall(IWebrtcUiInterface$EndCallReason reason) {
    if (callState == CALL_STATE_NONE && callId == 0) {
      return;
    }
    logCallAction(callId, peerId, "call_end", reason.name());
    callState = CALL_STATE_NONE;
    callId = 0;
  }

  /**
   * The messaging channel (signaling) went away: a call under way cannot go on.
   */
  public synchronized void handleChannelDisconnected() {
    if (isCallInProgress()) {
      endCall(IWebrtcUiInterface$EndCallReason.CallEndConnectionDropped);
    }
  }

  public void onConnectivityChanged() {
    logCallAction(getCallId(), getPeerId(), "connectivity", "changed");
  }

  public synchronized void setSignalStrength(int level) {
    signalStrength = level;
  }

  public synchronized void setAudioOutputRoute(IWebrtcUiInterface$AudioOutputRoute route) {
    audioOutputRoute = route;
  }

  /**
   * Records an action of a call (its type and what happened) in the call log.
   */
  public void logCallAction(long callId, long peerId, String type, String action) {
    String entry = "call=" + callId + " peer=" + peerId + " " + type + ":" + action;
    BLog.info(TAG, entry);
  }
}
