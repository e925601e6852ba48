/*
 * Runs AudioRecorderAsync on a SerialExecutorService over Guava's directExecutor, which runs each
 * task inline, so listener events are recorded in the order the calls make them. The listener only
 * appends one string per callback. The wrapped AudioRecorder has a startRecording that does
 * nothing, so nothing is ever recorded.
 */
package com.facebook.messaging.audio.record;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.SerialExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRecorderAsyncTest {
  @Test
  public void finishWithNothingRecordedTellsTheListenerItStopped() {
    // A recorder that cannot start (no microphone) records nothing, so finishing gives no Uri.
    AudioRecorder noMicrophone = new AudioRecorder(null, null) {
      @Override
      public synchronized void startRecording() {}
    };
    AudioRecorderAsync recorder = new AudioRecorderAsync(
        new SerialExecutorService(MoreExecutors.directExecutor(), null),
        new DefaultAndroidThreadUtil(), noMicrophone);
    final List<String> heard = new ArrayList<>();
    recorder.setListener(new AudioRecorderAsync.Listener() {
      @Override public void onStartedRecording() { heard.add("started"); }
      @Override public void onStoppingRecording() { heard.add("stopping"); }
      @Override public void onStoppedRecording(Uri uri) { heard.add("stopped " + uri); }
      @Override public void onError(Throwable t) { heard.add("error"); }
    });

    recorder.startRecording();
    recorder.finishRecording();

    // Exactly "started" then "stopped null": there is no "stopping" and no "error" for an empty
    // recording, and a null Uri concatenates as "null".
    assertEquals(Arrays.asList("started", "stopped null"), heard);
  }
}
