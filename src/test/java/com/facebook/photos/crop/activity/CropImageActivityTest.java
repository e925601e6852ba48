package com.facebook.photos.crop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.testing.FingerTap;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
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
  private static File picture(int side) throws Exception {
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(),
        "picture" + side + ".png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return picture;
  }

  private static Activity crop(int side) throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    File picture = picture(side);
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

  /**
   * A caller that asks for the crop as a file and does not keep its picture gets the crop, cut
   * from the picture itself (a crop under 480 pixels a side), and the picture is gone after.
   */
  @Test
  public void smallCropIsSavedToTheResultFile() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    File picture = picture(400);
    Activity cropper = Robolectric.buildActivity(CropImageActivity.class,
        new Intent(application, CropImageActivity.class)
            .putExtra("input_image_path_extra", picture.getPath())
            .putExtra("file_result_extra", true)).setup().get();
    ImageView shown = (ImageView) cropper.findViewById(R.id.underlying_image);
    waitFor(() -> shown.getDrawable() != null);

    FingerTap.tap(cropper.findViewById(R.id.done_button));
    waitFor(cropper::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
    String cropped = shadowOf(cropper).getResultIntent().getStringExtra("image_crop_file_extra");
    assertNotNull(cropped);
    assertTrue(new File(cropped).length() > 0);
    assertFalse(picture.exists());
  }

  /** Runs the main looper until the background load or save has come back. */
  private static void waitFor(BooleanSupplier condition) throws Exception {
    long deadline = System.currentTimeMillis() + 20_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }
}
