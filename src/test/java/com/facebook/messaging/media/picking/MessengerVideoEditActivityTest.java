/*
 * Opens MessengerVideoEditActivity on one video Uri through Robolectric and presses its buttons,
 * then reads the result the activity set and whether it is finishing. The film strip test first
 * registers metadata and frames for that Uri with ShadowMediaMetadataRetriever. It then lays the
 * window out at 480 by 800 and polls until the first thumbnail is drawn.
 */
package com.facebook.messaging.media.picking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.videocodec.trimming.VideoPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The video trim screen (the app of the manifest): sending answers the video with its trim
 * points (with no zero-rating dialog due, the send goes at once); cancelling answers result
 * code 4 and no data. Its film strip shows the video's frames in their shape.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerVideoEditActivityTest {
  private static final Uri VIDEO = Uri.parse("file:///sdcard/DCIM/clip.mp4");

  /**
   * setup() takes the activity through create, start and resume, so its views and fragments exist
   * when the test clicks.
   */
  private static MessengerVideoEditActivity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        MessengerVideoEditActivity.class).setData(VIDEO);
    return Robolectric.buildActivity(MessengerVideoEditActivity.class, intent).setup().get();
  }

  @Test
  public void sendAnswersTheVideoWithItsTrimPoints() {
    MessengerVideoEditActivity edit = open();

    edit.findViewById(R.id.send_button).performClick();

    assertTrue(edit.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    Intent result = shadowOf(edit).getResultIntent();
    assertEquals(VIDEO, result.getData());
    // Only checks that both extras are present, not their values.
    assertTrue(result.hasExtra("s"));
    assertTrue(result.hasExtra("e"));
  }

  @Test
  public void theFilmStripShowsTheFramesInTheirShape() throws Exception {
    // Keyed by the same Uri the intent carries, so the retriever the activity opens for that Uri
    // gets this data.
    DataSource video = DataSource.toDataSource(RuntimeEnvironment.getApplication(), VIDEO);
    ShadowMediaMetadataRetriever.addMetadata(
        video, MediaMetadataRetriever.METADATA_KEY_DURATION, "7000");
    // Seven 400 by 300 frames, one for each second of the 7000 ms duration; frame times are in
    // microseconds.
    for (int i = 0; i < 7; i++) {
      ShadowMediaMetadataRetriever.addFrame(
          video, i * 1000000L, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
    }
    MessengerVideoEditActivity edit = open();
    View window = edit.getWindow().getDecorView();
    // EXACTLY specs force a 480 by 800 window, which gives the strip a real height.
    window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    window.layout(0, 0, 480, 800);
    // Frames are scaled to the laid-out strip's height: load the video again now that it has one.
    ((VideoPreviewFragment) edit.getSupportFragmentManager()
        .findFragmentById(R.id.video_preview_fragment)).setVideoUri(VIDEO);
    ViewGroup strip = (ViewGroup) edit.findViewById(R.id.video_trimming_film_strip);
    ImageView first = (ImageView) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
    // Waits up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
    // results posted to it are applied, and the loop stops once the first image view has a
    // drawable.
    for (int i = 0; i < 500 && first.getDrawable() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    Bitmap frame = ((BitmapDrawable) first.getDrawable()).getBitmap();
    // The source frames are 400 by 300, so a scaled copy that kept its shape is wider than it is
    // tall.
    assertTrue(frame.getWidth() > frame.getHeight());
  }

  @Test
  public void cancelAnswersCode4AndNoData() {
    MessengerVideoEditActivity edit = open();

    edit.findViewById(R.id.cancel_button).performClick();

    assertTrue(edit.isFinishing());
    assertEquals(4, shadowOf(edit).getResultCode());
    // Cancelling sets no result Intent at all.
    assertNull(shadowOf(edit).getResultIntent());
  }
}
