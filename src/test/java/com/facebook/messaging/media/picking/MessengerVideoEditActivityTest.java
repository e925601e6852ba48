package com.facebook.messaging.media.picking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video trim screen (the app of the manifest): sending answers the video with its trim
 * points (with no zero-rating dialog due, the send goes at once); cancelling answers result
 * code 4 and no data.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerVideoEditActivityTest {
  private static final Uri VIDEO = Uri.parse("file:///sdcard/DCIM/clip.mp4");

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
    assertTrue(result.hasExtra("s"));
    assertTrue(result.hasExtra("e"));
  }

  @Test
  public void cancelAnswersCode4AndNoData() {
    MessengerVideoEditActivity edit = open();

    edit.findViewById(R.id.cancel_button).performClick();

    assertTrue(edit.isFinishing());
    assertEquals(4, shadowOf(edit).getResultCode());
    assertNull(shadowOf(edit).getResultIntent());
  }
}
