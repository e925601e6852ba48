/*
 * Sends a recorded audio file as a voicemail in the one-to-one thread between the recipient and
 * the logged-in user. sendVoicemail first validates the recording and, if it is invalid, shows a
 * toast and stops. Otherwise it stamps a new offline threading id on a copy of the resource and
 * starts its upload. It then builds the message around that resource, counts the event and hands
 * the message to the send manager. The same id is set on both the media resource and the message.
 * getInstance makes a new instance on each call.
 */
package com.facebook.orca.voip;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.inject.AlsoProvides;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.media.upload.MediaUploadManager;
import com.facebook.messaging.media.upload.MediaUploadManagerImpl;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.send.client.OfflineThreadingIdGenerator;
import com.facebook.orca.send.client.OutgoingMessageFactory;
import com.facebook.orca.send.client.SendMessageManager;
import com.facebook.prefs.counters.UiCounters;
import com.facebook.rtc.interfaces.VoipMessageCreator;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.media.attachments.MediaResourceBuilder;
import com.facebook.ui.media.attachments.MediaResourceUtil;
import com.facebook.user.model.User;

import javax.inject.Inject;
import javax.inject.Provider;

@AlsoProvides(type = VoipMessageCreator.class)
public class OrcaVoipMessageCreator implements VoipMessageCreator {
  private final OfflineThreadingIdGenerator offlineThreadingIdGenerator;
  private final MediaUploadManager mediaUploadManager;
  private final OutgoingMessageFactory outgoingMessageFactory;
  private final UiCounters uiCounters;
  private final SendMessageManager sendMessageManager;
  private final Context context;
  /**
   * Read when a voicemail is sent, not at construction, so each send uses whoever is logged in at
   * that moment.
   */
  private final Provider<User> loggedInUserProvider;
  private final MediaResourceUtil mediaResourceUtil;

  private static OrcaVoipMessageCreator create(InjectorLike injector) {
    return new OrcaVoipMessageCreator(OfflineThreadingIdGenerator.getInstance(injector),
        (MediaUploadManager) MediaUploadManagerImpl.getInstance(injector),
        OutgoingMessageFactory.getInstance(injector),
        UiCounters.getInstance(injector),
        SendMessageManager.getInstance(injector),
        injector.getInstance(Context.class),
        User_LoggedInUserMethodAutoProvider.getProvider(injector),
        MediaResourceUtil.getInstance(injector));
  }

  @Inject
  public OrcaVoipMessageCreator(OfflineThreadingIdGenerator offlineThreadingIdGenerator,
                                MediaUploadManager mediaUploadManager,
                                OutgoingMessageFactory outgoingMessageFactory,
                                UiCounters uiCounters,
                                SendMessageManager sendMessageManager,
                                Context context,
                                @LoggedInUser Provider<User> loggedInUserProvider,
                                MediaResourceUtil mediaResourceUtil) {
    this.offlineThreadingIdGenerator = offlineThreadingIdGenerator;
    this.mediaUploadManager = mediaUploadManager;
    this.outgoingMessageFactory = outgoingMessageFactory;
    this.uiCounters = uiCounters;
    this.sendMessageManager = sendMessageManager;
    this.context = context;
    this.loggedInUserProvider = loggedInUserProvider;
    this.mediaResourceUtil = mediaResourceUtil;
  }

  public static OrcaVoipMessageCreator getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Override
  public final void sendVoicemail(Uri recordedFileUri, long recordedFileDuration, long recipientId) {
    // The MIME type is always audio/mpeg whatever the file holds, and recordedFileDuration is
    // passed through unchanged.
    MediaResource recordedFile = MediaResource.newBuilder()
        .setUri(recordedFileUri)
        .setType(MediaResource.Type.AUDIO)
        .setSource(MediaResource.Source.AUDIO)
        .setDuration(recordedFileDuration)
        .setMimeType("audio/mpeg")
        .build();

    // An invalid recording ends here with a short toast, and nothing is uploaded or sent.
    if (!mediaResourceUtil.isValid(recordedFile)) {
      Toast.makeText(context,
          context.getString(R.string.audio_recording_attachment_error),
          Toast.LENGTH_SHORT).show();
      return;
    }

    String offlineThreadingId = Long.toString(offlineThreadingIdGenerator.generate());
    // A second resource is built from the first with the threading id added, because recordedFile
    // has none.
    MediaResourceBuilder mediaResourceBuilder = MediaResource.newBuilder()
        .from(recordedFile)
        .setOfflineThreadingId(offlineThreadingId);

    // The logged-in user's id must parse as a long, or Long.parseLong throws
    // NumberFormatException. Example: recipient 42 and logged-in user 7 give the one-to-one key
    // for users 42 and 7.
    ThreadKey threadKey =
        ThreadKey.forOneToOne(recipientId, Long.parseLong(loggedInUserProvider.get().getId()));
    MediaResource recording = mediaResourceBuilder.build();
    // The returned future is not used. The call only starts the upload before a message that
    // refers to the same resource is created and sent.
    mediaUploadManager.getUploadFuture(recording);

    Message message = outgoingMessageFactory.createMessage(threadKey, recording, offlineThreadingId);
    uiCounters.increment("voicemail");

    sendMessageManager.sendMessage(message, "webrtc_incall_activity", "voicemail");
  }
}
