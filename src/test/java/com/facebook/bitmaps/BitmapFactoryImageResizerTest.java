/*
 * Writes an 80x40 PNG to the app cache and resizes it twice through BitmapFactoryImageResizer,
 * each time with a rotation, a 20x20 bound and a fit-or-fill flag. NATIVE graphics mode gives real
 * bitmap encoding and decoding, so the asserted sizes are actual pixel sizes.
 */
package com.facebook.bitmaps;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A local image is turned by its orientation and scaled to fit the size, or to fill it exactly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class BitmapFactoryImageResizerTest {

  @Test
  public void turnsAndScalesALocalImage() throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
    FileOutputStream out = new FileOutputStream(file);
    Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    ImageResizer resizer = new BitmapFactoryImageResizer();

    // A 90 degree turn makes the image 40x80; fitting that into 20x20 scales it by 20/80 = 0.25,
    // which gives 10x20.
    Bitmap fitted = resizer.resize(file.getPath(), 90, 20, 20, true);
    assertEquals(10, fitted.getWidth());
    assertEquals(20, fitted.getHeight());

    // With no turn and the flag false, the 2:1 source comes back as exactly 20x20, so its
    // proportions are not kept.
    Bitmap filled = resizer.resize(file.getPath(), 0, 20, 20, false);
    assertEquals(20, filled.getWidth());
    assertEquals(20, filled.getHeight());
  }
}
