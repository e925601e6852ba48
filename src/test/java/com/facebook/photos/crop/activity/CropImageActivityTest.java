package com.facebook.photos.crop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile picture cropper takes a picture of at least 180 pixels a side; a smaller one is
 * refused with a toast that says so and the cropper closes cancelled. The app is the one of the
 * manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
  private static Activity crop(int side) throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    File picture = new File(application.getCacheDir(), "picture" + side + ".png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Robolectric.buildActivity(CropImageActivity.class,
        new Intent(application, CropImageActivity.class)
            .putExtra("input_image_path_extra", picture.getPath())
            .putExtra("profile_pic_ui_extra", true)).setup().get();
  }

  @Test
  public void pictureUnder180PixelsIsRefused() throws Exception {
    Activity small = crop(100);
    assertTrue(small.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(small).getResultCode());
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.profile_pic_min_size_error),
        ShadowToast.getTextOfLatestToast());

    assertFalse(crop(400).isFinishing());
  }
}
