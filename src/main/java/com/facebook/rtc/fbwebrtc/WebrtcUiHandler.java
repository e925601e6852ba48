/*
 * The call engine's callbacks, such as onCallEvent, onCallStatus and onEscalationRequest, do no
 * work beyond posting a runnable with their arguments to uiHandler, so the work runs on the main
 * thread. A call starts in startCall (outgoing) or handleCallRequest (incoming). Both record the
 * peer and tell WebrtcManager, then run setUpCall to take audio focus, register receivers and arm
 * the connection timeout, and finally move callState through handleCallEvent. cleanUpCall undoes
 * that setup and clears the per-call audio and video fields, while resetStaticState clears the
 * once-per-call prompts. The screens read the getters and redraw on the broadcasts that
 * updateCallUi and updateMediaUi send.
 */
package com.facebook.rtc.fbwebrtc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.facebook.R;
import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.webrtc.IWebrtcUiInterface;
import com.facebook.webrtc.IWebrtcUiInterface$AudioOutputRoute;
import com.facebook.webrtc.IWebrtcUiInterface$EndCallReason;
import com.google.common.base.Optional;
import com.google.inject.util.Providers;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The call screens' side of a voice or video call: it takes the call engine's events (on any
 * thread) to the main thread, keeps what the screens show (call state, peer, video, duration),
 * and runs the call's audio: the audio route (earpiece, speaker, wired or bluetooth headset),
 * audio focus, tones and sounds, and the phone's own calls, which end this one. The screens
 * are told to redraw by the local broadcast ACTION_UPDATE_UI.
 */
@Singleton
public class WebrtcUiHandler {
  static final Class<?> TAG = WebrtcUiHandler.class;
  /**
   * updateCallUi sends this with no extras and updateMediaUi sends it with EXTRA_MEDIA set to
   * true, so a receiver can read EXTRA_MEDIA to tell a video redraw from a full one.
   */
  public static final String ACTION_UPDATE_UI = "com.facebook.rtc.fbwebrtc.intent.action.UPDATE_UI";
  public static final String EXTRA_MEDIA = "media";

  /** How long a call may take to connect before it is given up. */
  private static final long CONNECTION_TIMEOUT_MS = 60000;
  /** How long a tone plays at most. */
  private static final long TONE_MAX_MS = 3000;
  /**
   * A fixed id, so a later escalation notification replaces one that is still shown instead of
   * adding a second.
   */
  private static final int ESCALATION_NOTIFICATION_ID = 20011;

  /**
   * Written only under the class lock in getInstance.
   */
  private static WebrtcUiHandler instance;

  final Context context;
  final AudioManager audioManager;
  final WebrtcManager webrtcManager;
  final WebrtcBluetoothManager bluetoothManager;
  final WebrtcNetworkMonitor networkMonitor;
  final CallStateIndicator callStateIndicator;
  final ScheduledExecutorService scheduledExecutor;
  /**
   * Bound to the main looper, so everything posted here runs on the main thread, whatever thread
   * posted it.
   */
  final Handler uiHandler = new Handler(Looper.getMainLooper());
  final Provider<Boolean> escalationNotificationEnabled;
  /**
   * Posted by updateCallStatus and taken off the queue by cleanUpCall.
   */
  final Runnable durationUpdater = new WebrtcUiHandler$36(this);
  /**
   * Null when SignalStrength has no public getLevel on this platform, so any use must check for
   * null first.
   */
  @Nullable final Method signalLevelMethod;
  private final FbBroadcastManager localBroadcastManager;
  private final FbBroadcastManager systemBroadcastManager;
  private final AudioManager.OnAudioFocusChangeListener audioFocusListener =
      new WebrtcUiHandler$7(this);
  /**
   * Posted by the timer that setUpCall schedules. cleanUpCall also removes it from the queue,
   * because the timer may already have fired and posted it.
   */
  private final Runnable connectionChecker = new WebrtcUiHandler$4(this);
  /**
   * Posted by playTone to run TONE_MAX_MS later; stopTonePlayback and onTonePlaybackFinished
   * remove it.
   */
  private final Runnable toneTimeout = new WebrtcUiHandler$37(this);
  @Nullable private FbBroadcastManager.SelfRegistrableReceiver callReceiver;
  /**
   * Set by setUpCall, then cancelled and cleared by cleanUpCall, so it is non-null only while a
   * call is set up.
   */
  @Nullable private ScheduledFuture<?> connectionTimeout;

  /** 0 no call, 1 calling the peer, 2 called by the peer, 3 connected (WebrtcManager's states). */
  int callState;
  /**
   * Set when a call starts. cleanUpCall leaves it, so after the call ends it still names the last
   * peer.
   */
  long peerId;
  long pendingPeerId;
  /**
   * Copied from WebrtcManager after startCall, because the manager replaces an id of 0 with a new
   * one; cleanUpCall sets it back to 0.
   */
  private long callId;
  @Nullable private String peerName;
  @Nullable private String peerDisplayName;
  /**
   * Elapsed realtime of the first move to CONNECTED, reset to 0 by setUpCall; 0 means not
   * connected, and updateCallDuration then shows nothing.
   */
  private long connectedTime;
  private String callDurationText = "";

  /**
   * Holds what setBluetoothAudioEnabled returned, so it stays false when the link could not be
   * turned on.
   */
  boolean bluetoothAudioOn;
  boolean pstnCallRinging;
  boolean wiredHeadsetPlugged;
  boolean speakerOn;
  boolean speakerOnBeforeHeadset;
  /**
   * Read by setUpCall: the call starts on the speaker only when this is set and no wired headset
   * is plugged in.
   */
  boolean speakerPreferred;

  private boolean videoCall;
  boolean cameraStarted;
  boolean escalationRequested;
  private boolean peerVideoEnabled;
  private boolean selfVideoEnabled;
  private boolean selfVideoMuted;
  private boolean videoPromptShown;
  private boolean dataWarningShown;
  private boolean callScreenCovered;
  private int cameraIndex;
  int videoWidth;
  int videoHeight;

  @Nullable MediaPlayer mediaPlayer;
  /**
   * Cleared by playTone and set by stopTonePlayback.
   */
  boolean tonePlaybackCancelled;
  /**
   * Absent until setUiInterface gets a screen, and absent again after a null screen or
   * onBinderDied. While it is absent, onEscalationResponse, onEscalationSuccess and
   * onEscalationTimeout post nothing.
   */
  private Optional<IWebrtcUiInterface> uiInterface = Optional.absent();

  @Inject
  public WebrtcUiHandler(
      Context context,
      WebrtcManager webrtcManager,
      FbBroadcastManager localBroadcastManager,
      FbBroadcastManager systemBroadcastManager,
      ScheduledExecutorService scheduledExecutor,
      Provider<Boolean> escalationNotificationEnabled) {
    this.context = context;
    this.webrtcManager = webrtcManager;
    this.localBroadcastManager = localBroadcastManager;
    this.systemBroadcastManager = systemBroadcastManager;
    this.scheduledExecutor = scheduledExecutor;
    this.escalationNotificationEnabled = escalationNotificationEnabled;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.bluetoothManager = new WebrtcBluetoothManager(context, audioManager);
    this.networkMonitor = new WebrtcNetworkMonitor(
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE),
        new WebrtcUiHandler$22(this));
    this.callStateIndicator = new CallStateIndicator(localBroadcastManager);
    // SignalStrength.getLevel is looked up once by reflection. NoSuchMethodException leaves the
    // field null instead of failing construction.
    Method levelMethod;
    try {
      levelMethod = SignalStrength.class.getMethod("getLevel");
    } catch (NoSuchMethodException e) {
      levelMethod = null;
    }
    this.signalLevelMethod = levelMethod;
  }

  /**
   * The one instance, made in the singleton scope on first use. Returns null if none exists yet
   * and the injector is null.
   */
  public static WebrtcUiHandler getInstance(@Nullable InjectorLike injectorLike) {
    // Both scopes are entered in order and exited in reverse in finally blocks, so a constructor
    // that throws still leaves the scope stacks as they were.
    synchronized (WebrtcUiHandler.class) {
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // The dependencies come from the application injector, not from whatever injector the
            // caller passed.
            InjectorLike injector = injectorLike.getApplicationInjector();
            // Each instance gets its own single-thread scheduler, which this class uses only for
            // the connection timeout. The escalation-notification flag is fixed to true here.
            instance = new WebrtcUiHandler(
                injector.getInstance(Context.class),
                WebrtcManager.getInstance(injector),
                LocalFbBroadcastManager.getInstance(injector),
                CrossProcessFbBroadcastManager.getInstance(injector),
                Executors.newSingleThreadScheduledExecutor(),
                Providers.of(Boolean.TRUE));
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

  // ---- what the call screens read ----

  public int getCallState() {
    return callState;
  }

  public long getPeerId() {
    return peerId;
  }

  @Nullable
  public String getPeerName() {
    return peerName;
  }

  @Nullable
  public String getPeerDisplayName() {
    return peerDisplayName;
  }

  /**
   * When the call connected (elapsed realtime), 0 before.
   */
  public long getConnectedTime() {
    return connectedTime;
  }

  public String getCallDurationText() {
    return callDurationText;
  }

  public boolean isRinging() {
    // States 1 and 2 both count, so the screen shows ringing for outgoing and incoming calls
    // alike.
    return callState == WebrtcManager.CALL_STATE_OUTGOING
        || callState == WebrtcManager.CALL_STATE_INCOMING;
  }

  public boolean isVideoCall() {
    return videoCall;
  }

  public boolean isPeerVideoEnabled() {
    return peerVideoEnabled;
  }

  public boolean isSelfVideoEnabled() {
    return selfVideoEnabled;
  }

  public boolean isSelfVideoMuted() {
    return selfVideoMuted;
  }

  /**
   * A connected video call whose peer has not sent video yet.
   */
  public boolean isWaitingForPeerVideo() {
    return videoCall && callState == WebrtcManager.CALL_STATE_CONNECTED && !peerVideoEnabled;
  }

  public int getPeerVideoWidth() {
    return videoWidth;
  }

  public int getPeerVideoHeight() {
    return videoHeight;
  }

  public boolean hasMultipleCameras() {
    // Queried on every call, not cached.
    return Camera.getNumberOfCameras() > 1;
  }

  public boolean isVideoPromptShown() {
    return videoPromptShown;
  }

  public void setVideoPromptShown(boolean shown) {
    videoPromptShown = shown;
  }

  public void setDataWarningShown(boolean shown) {
    dataWarningShown = shown;
  }

  /**
   * Whether another screen covers the call screen (the call then shows in a small view).
   */
  public boolean isCallScreenCovered() {
    return callScreenCovered;
  }

  boolean isInCall() {
    return callState != WebrtcManager.CALL_STATE_NONE;
  }

  // ---- what the call screens do ----

  /**
   * The screen of the call, told about video escalation; a binder (of a screen in another
   * process) ends the call when that process dies.
   */
  public void setUiInterface(@Nullable IWebrtcUiInterface ui, @Nullable IBinder binder) {
    uiInterface = Optional.fromNullable(ui);
    if (binder != null) {
      try {
        // linkToDeath throws RemoteException when the binder's process has already died, so the
        // catch treats that as an immediate death.
        binder.linkToDeath(new WebrtcUiHandler$5(this), 0);
      } catch (RemoteException e) {
        onBinderDied();
      }
    }
  }

  /**
   * Sends the user's video: the camera starts.
   */
  public void enableVideo() {
    // Runs on the caller's thread rather than being posted, and sets the flags before refreshUi
    // posts the redraw.
    videoCall = true;
    selfVideoMuted = false;
    startCamera();
    refreshUi();
  }

  public void swapCamera() {
    if (hasMultipleCameras()) {
      // Wraps around: with 2 cameras the index goes 0, 1, 0.
      cameraIndex = (cameraIndex + 1) % Camera.getNumberOfCameras();
      uiHandler.post(new WebrtcUiHandler$17(this));
    }
  }

  /**
   * Calls the peer; a deferred request only keeps the peer for later.
   */
  public void requestCall(long peerId, long callId, boolean deferred, boolean videoCall) {
    uiHandler.post(new WebrtcUiHandler$19(this, deferred, peerId, callId, videoCall));
  }

  void startCall(
      long peerId,
      long callId,
      @Nullable String peerName,
      boolean deferred,
      boolean videoCall,
      boolean redial) {
    // A second call while one is under way is refused with only a warning; the current call's
    // state is left as it is.
    if (isInCall()) {
      BLog.warn(TAG, "Call to %d while in a call", peerId);
      return;
    }
    this.peerId = peerId;
    this.peerName = peerName;
    this.peerDisplayName = peerName;
    this.videoCall = videoCall;
    // The manager goes first because it turns a callId of 0 into a new id, which the next line
    // copies.
    webrtcManager.startCall(peerId, callId);
    this.callId = webrtcManager.getCallId();
    // Audio, receivers and the timeout are set up before the state change makes the screens
    // redraw.
    setUpCall();
    handleCallEvent(WebrtcManager.CALL_STATE_OUTGOING);
    if (videoCall) {
      startCamera();
    }
  }

  public void hangUp(String reason) {
    // Does nothing when there is no call, so a second end-call tap neither logs nor ends the call
    // twice.
    if (!isInCall()) {
      return;
    }
    webrtcManager.logCallAction(callId, peerId, "hang_up", reason);
    // The manager logs and clears its call before the screens see state NONE.
    webrtcManager.endCall(IWebrtcUiInterface$EndCallReason.CallEndHangupCall);
    handleCallEvent(WebrtcManager.CALL_STATE_NONE);
  }

  // ---- the call engine's events, taken to the main thread ----

  public void onCallRequest(long peerId, long callId, boolean videoCall) {
    uiHandler.post(new WebrtcUiHandler$20(this, peerId, callId, videoCall));
  }

  public void onCallEvent(int newCallState) {
    uiHandler.post(new WebrtcUiHandler$24(this, newCallState));
  }

  public void onMediaEvent(int event) {
    uiHandler.post(new WebrtcUiHandler$30(this, event));
  }

  public void onCallStatus(
      boolean connected,
      boolean audioActive,
      boolean videoActive,
      int errorCode,
      int subCode,
      @Nullable String message) {
    uiHandler.post(new WebrtcUiHandler$31(
        this, connected, audioActive, videoActive, errorCode, subCode, message));
  }

  public void onCallResult(boolean success, long callId) {
    uiHandler.post(new WebrtcUiHandler$35(this, success, callId));
  }

  public void onSendCallResult(long callId, boolean success, @Nullable String message) {
    uiHandler.post(new WebrtcUiHandler$33(this, callId, success, message));
  }

  public void onRemoteVideoChanged(boolean enabled) {
    uiHandler.post(new WebrtcUiHandler$21(this, enabled));
  }

  public void onLocalVideoChanged(boolean enabled) {
    uiHandler.post(new WebrtcUiHandler$23(this, enabled));
  }

  public void onRemoteVideoSize(int width, int height) {
    uiHandler.post(new WebrtcUiHandler$29(this, width, height));
  }

  public void onEscalationRequest(boolean requested) {
    // The uiInterface current at posting time travels with the runnable, so a later setUiInterface
    // does not change what this request carries.
    uiHandler.post(new WebrtcUiHandler$25(this, requested, uiInterface));
  }

  public void onEscalationResponse(boolean accepted) {
    // Presence is checked on the caller's thread; with no screen, the response is dropped.
    if (uiInterface.isPresent()) {
      uiHandler.post(new WebrtcUiHandler$26(this, uiInterface, accepted));
    }
  }

  public void onEscalationSuccess() {
    if (uiInterface.isPresent()) {
      uiHandler.post(new WebrtcUiHandler$27(this, uiInterface));
    }
  }

  public void onEscalationTimeout() {
    if (uiInterface.isPresent()) {
      uiHandler.post(new WebrtcUiHandler$28(this, uiInterface));
    }
  }

  public void onLowBattery() {
    // Posts only while a call is under way, which is checked on the caller's thread.
    if (isInCall()) {
      uiHandler.post(new WebrtcUiHandler$39(this));
    }
  }

  /**
   * An incoming call gets the same setup as startCall, but the engine's callId is kept as given
   * instead of WebrtcManager making one.
   */
  void handleCallRequest(long peerId, long callId, boolean videoCall) {
    if (isInCall()) {
      // Busy: the new call is not taken.
      webrtcManager.logCallAction(callId, peerId, "call_request", "busy");
      return;
    }
    this.peerId = peerId;
    this.callId = callId;
    this.videoCall = videoCall;
    webrtcManager.onIncomingCall(peerId, callId);
    setUpCall();
    handleCallEvent(WebrtcManager.CALL_STATE_INCOMING);
  }

  void handleCallEvent(int newCallState) {
    callState = newCallState;
    // connectedTime is set only on the first CONNECTED, so a repeated CONNECTED neither restarts
    // the duration nor logs a second connect.
    if (newCallState == WebrtcManager.CALL_STATE_CONNECTED && connectedTime == 0) {
      connectedTime = SystemClock.elapsedRealtime();
      webrtcManager.onCallConnected();
    }
    // Runs at once on this thread, before refreshUi posts the redraw.
    new WebrtcUiHandler$11(this).run();
    refreshUi();
  }

  void handleMediaEvent(int event) {
    // The event code is not examined; every media event just redraws the video views.
    updateMediaUi();
  }

  void handleCallStatus(
      boolean connected,
      boolean audioActive,
      boolean videoActive,
      int errorCode,
      int subCode,
      @Nullable String message) {
    // A connected status promotes the call to CONNECTED once; later ones find the state already
    // set.
    if (connected && callState != WebrtcManager.CALL_STATE_CONNECTED) {
      handleCallEvent(WebrtcManager.CALL_STATE_CONNECTED);
    }
    if (errorCode != 0) {
      // Example: errorCode 3, subCode 1 and a null message log "3/1 null".
      webrtcManager.logCallAction(callId, peerId, "call_status", errorCode + "/" + subCode + " " + message);
    }
    // Peer video counts only in a video call, whatever videoActive says.
    peerVideoEnabled = videoActive && videoCall;
    refreshUi();
  }

  void handleCallResult(boolean success, long callId) {
    // Example: when this.callId is 42, a result for 41 is ignored; when this.callId is 0, any
    // result is taken.
    if (callId == this.callId || this.callId == 0) {
      reportCallResult(peerId, callId, success, null);
      handleCallEvent(WebrtcManager.CALL_STATE_NONE);
    }
  }

  void reportCallResult(long peerId, long callId, boolean success, @Nullable String message) {
    // The ternary binds first: success logs just "success", a failure with the message "timeout"
    // logs "failure: timeout", and a failure without a message logs "failure".
    webrtcManager.logCallAction(callId, peerId, "call_result",
        success ? "success" : "failure" + (message == null ? "" : ": " + message));
  }

  void handleRemoteVideo(boolean enabled) {
    peerVideoEnabled = enabled;
    updateMediaUi();
  }

  void updateVideoState(boolean enabled) {
    selfVideoEnabled = enabled;
    // Self video counts as muted only when it is off during a video call.
    selfVideoMuted = !enabled && videoCall;
    updateMediaUi();
  }

  void onVideoSizeChanged(int width, int height) {
    updateMediaUi();
  }

  void startCamera() {
    cameraStarted = true;
    selfVideoEnabled = true;
  }

  void showEscalationNotification() {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Without a display name, the peer's numeric id goes into the title.
    String name = peerDisplayName != null ? peerDisplayName : String.valueOf(peerId);
    notificationManager.notify(
        ESCALATION_NOTIFICATION_ID,
        new NotificationCompat.Builder(context)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(context.getString(R.string.webrtc_escalation_notification_title, name))
            .setAutoCancel(true)
            .build());
  }

  /**
   * The screen's process died: without a screen the call cannot go on.
   */
  void onBinderDied() {
    // The screen is dropped first, so the escalation callbacks stop posting to it before the call
    // ends.
    uiInterface = Optional.absent();
    uiHandler.post(new WebrtcUiHandler$18(this));
    if (isInCall()) {
      webrtcManager.endCall(IWebrtcUiInterface$EndCallReason.CallEndClientInterrupted);
      handleCallEvent(WebrtcManager.CALL_STATE_NONE);
    }
  }

  /**
   * A call that has not connected in time is given up.
   */
  void checkConnection() {
    // Only a call that has still not connected is ended; a connected call is left alone.
    if (isInCall() && callState != WebrtcManager.CALL_STATE_CONNECTED) {
      webrtcManager.endCall(IWebrtcUiInterface$EndCallReason.CallEndConnectionDropped);
      handleCallEvent(WebrtcManager.CALL_STATE_NONE);
    }
  }

  // ---- the call's setup and end ----

  private void setUpCall() {
    // Clears the previous call's duration, so the new call shows none until it connects.
    connectedTime = 0;
    callDurationText = "";
    // cleanUpCall undoes these three steps in reverse order: speaker off, then MODE_NORMAL, then
    // audio focus abandoned.
    audioManager.requestAudioFocus(
        audioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    wiredHeadsetPlugged = audioManager.isWiredHeadsetOn();
    // Example: speakerPreferred with a wired headset plugged in still picks EARPIECE, which
    // setAudioOutput reports to the engine as the headset route.
    setAudioOutput(speakerPreferred && !wiredHeadsetPlugged
        ? WebrtcUiHandler$AudioOutput.SPEAKERPHONE
        : WebrtcUiHandler$AudioOutput.EARPIECE);
    bluetoothManager.start(new WebrtcUiHandler$1(this));
    networkMonitor.startMonitoring();
    callReceiver = systemBroadcastManager.obtainReceiverBuilder()
        .addActionReceiver(ConnectivityManager.CONNECTIVITY_ACTION, new WebrtcUiHandler$2(this))
        .addActionReceiver(Intent.ACTION_HEADSET_PLUG, new WebrtcUiHandler$3(this))
        .build();
    callReceiver.register();
    // The timer fires on the executor's thread, so it only posts connectionChecker, and the check
    // itself runs on the main thread.
    connectionTimeout = scheduledExecutor.schedule(
        () -> uiHandler.post(connectionChecker), CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS);
  }

  void cleanUpCall() {
    uiHandler.removeCallbacks(durationUpdater);
    if (connectionTimeout != null) {
      // cancel(false) does not interrupt a timer that is already running; if the timer has already
      // posted, the next line removes that post.
      connectionTimeout.cancel(false);
      connectionTimeout = null;
    }
    uiHandler.removeCallbacks(connectionChecker);
    if (callReceiver != null) {
      callReceiver.unregister();
      callReceiver = null;
    }
    networkMonitor.stopMonitoring();
    if (bluetoothAudioOn) {
      // Turning the link off returns false, which clears the flag.
      bluetoothAudioOn = bluetoothManager.setBluetoothAudioEnabled(false);
    }
    bluetoothManager.stop();
    releaseMediaPlayer();
    stopTonePlayback();
    audioManager.setSpeakerphoneOn(false);
    audioManager.setMode(AudioManager.MODE_NORMAL);
    audioManager.abandonAudioFocus(audioFocusListener);
    speakerOn = false;
    pstnCallRinging = false;
    cameraStarted = false;
    escalationRequested = false;
    peerVideoEnabled = false;
    selfVideoEnabled = false;
    selfVideoMuted = false;
    videoWidth = 0;
    videoHeight = 0;
    // Only callId is cleared here; peerId, the peer's names and videoCall are left.
    callId = 0;
  }

  /**
   * A connected call's duration is counted every half second.
   */
  void updateCallStatus() {
    // Removing before posting keeps at most one pending copy of durationUpdater.
    if (callState == WebrtcManager.CALL_STATE_CONNECTED) {
      uiHandler.removeCallbacks(durationUpdater);
      uiHandler.post(durationUpdater);
    }
  }

  void updateCallDuration() {
    if (connectedTime == 0) {
      callDurationText = "";
      return;
    }
    long seconds = (SystemClock.elapsedRealtime() - connectedTime) / 1000;
    // Examples: 125 s shows "2:05", while 3725 s reaches the hour form and shows "1:02:05".
    callDurationText = seconds >= 3600
        ? String.format("%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60)
        : String.format("%d:%02d", seconds / 60, seconds % 60);
  }

  /**
   * What is left of a call for the next one: the prompts shown once per call.
   */
  void resetStaticState() {
    videoPromptShown = false;
    dataWarningShown = false;
    callScreenCovered = false;
    // During a call, the peer's names and videoCall are kept and only the prompt flags reset.
    if (!isInCall()) {
      peerName = null;
      peerDisplayName = null;
      videoCall = false;
    }
  }

  // ---- audio ----

  void setAudioOutput(WebrtcUiHandler$AudioOutput output) {
    speakerOn = output == WebrtcUiHandler$AudioOutput.SPEAKERPHONE;
    audioManager.setSpeakerphoneOn(speakerOn);
    // The engine's route is chosen in order: speaker first, then wired headset, otherwise
    // earpiece.
    webrtcManager.setAudioOutputRoute(speakerOn
        ? IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteSpeakerphone
        : wiredHeadsetPlugged
            ? IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteHeadset
            : IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteEarpiece);
  }

  /**
   * The engine plays through the headset while its audio link is on.
   */
  void updateBluetoothState() {
    // While the link is on, only the engine's route changes; when it is off, setAudioOutput
    // restores the speaker or earpiece route from speakerOn.
    if (bluetoothAudioOn) {
      webrtcManager.setAudioOutputRoute(IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteBluetooth);
    } else {
      setAudioOutput(speakerOn ? WebrtcUiHandler$AudioOutput.SPEAKERPHONE : WebrtcUiHandler$AudioOutput.EARPIECE);
    }
  }

  /**
   * Plays a sound of the app once, in the call's audio stream.
   */
  void playSound(int resId) {
    playSound(resId, false);
  }

  private void playSound(int resId, boolean fallbackOnError) {
    // Only one player exists at a time: the previous one is released before a new one is stored.
    releaseMediaPlayer();
    MediaPlayer player = new MediaPlayer();
    // Stored before setup, so the error path's releaseMediaPlayer frees this player.
    mediaPlayer = player;
    try {
      player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
      // An android.resource URI lets MediaPlayer read the raw resource by its id.
      player.setDataSource(context,
          Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
      player.setOnPreparedListener(new WebrtcUiHandler$10(this));
      player.setOnCompletionListener(new WebrtcUiHandler$9(this));
      player.setOnErrorListener(new WebrtcUiHandler$8(this, fallbackOnError));
      // Preparation is asynchronous, so this returns before any sound plays; later errors go to
      // the error listener, not to the catch.
      player.prepareAsync();
    } catch (Exception e) {
      BLog.warn(TAG, "Sound could not play", e);
      releaseMediaPlayer();
      if (fallbackOnError) {
        playFallbackSound();
      }
    }
  }

  /**
   * A beep of the tone generator, where a sound of the app could not play.
   */
  void playFallbackSound() {
    // Half volume on the call stream; the 200 ms beep gets 400 ms before its generator is
    // released.
    ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2);
    generator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
    uiHandler.postDelayed(generator::release, 400);
  }

  void releaseMediaPlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  /**
   * Plays a tone of the call (a ring back, a busy tone) once, for at most TONE_MAX_MS.
   */
  public void playTone(int resId) {
    tonePlaybackCancelled = false;
    // With fallbackOnError set, a sound that fails during setup falls back to playFallbackSound.
    playSound(resId, true);
    // mediaPlayer is null when setup failed at once; then only the timeout is posted.
    if (mediaPlayer != null) {
      // Replaces the completion listener that playSound set.
      mediaPlayer.setOnCompletionListener(new WebrtcUiHandler$32(this));
    }
    uiHandler.postDelayed(toneTimeout, TONE_MAX_MS);
  }

  void stopTonePlayback() {
    // The flag is set before the player is released, so anything that checks it sees the tone as
    // cancelled.
    tonePlaybackCancelled = true;
    uiHandler.removeCallbacks(toneTimeout);
    releaseMediaPlayer();
  }

  void onTonePlaybackFinished() {
    uiHandler.removeCallbacks(toneTimeout);
    releaseMediaPlayer();
    refreshUi();
  }

  // ---- the screens ----

  void refreshUi() {
    // Posted, so the redraw runs on the main thread after the current work.
    uiHandler.post(new WebrtcUiHandler$16(this));
  }

  void updateCallUi() {
    localBroadcastManager.sendBroadcast(new Intent(ACTION_UPDATE_UI));
  }

  /**
   * The video views redraw: the screens get ACTION_UPDATE_UI with EXTRA_MEDIA.
   */
  void updateMediaUi() {
    localBroadcastManager.sendBroadcast(new Intent(ACTION_UPDATE_UI).putExtra(EXTRA_MEDIA, true));
  }
}
