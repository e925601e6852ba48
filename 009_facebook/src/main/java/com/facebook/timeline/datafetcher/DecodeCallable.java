/*
 * Decodes a mini-preview off the UI thread, checking that through the generator's thread utility.
 * The generator rebuilds the full image bytes from the base64 payload, and those bytes are decoded
 * into a Bitmap, traced as decodePayload.
 */
package com.facebook.timeline.datafetcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.debug.tracer.Tracer;

import java.util.concurrent.Callable;

class DecodeCallable implements Callable {

  final String base64Image;
  final MiniPreviewGenerator miniPreviewGenerator;

  DecodeCallable(MiniPreviewGenerator miniPreviewGenerator, String base64Image) {
    this.miniPreviewGenerator = miniPreviewGenerator;
    this.base64Image = base64Image;
  }

  @Override
  public Bitmap call() {
    return decodePayload();
  }

  private Bitmap decodePayload() {
    miniPreviewGenerator.threadUtil.assertNotOnUiThread();

    Tracer.start("decodePayload");

    byte[] finalImage = miniPreviewGenerator.buildPayload(this.base64Image);

    BitmapFactory.Options options = new BitmapFactory.Options();
    // inMutable makes the returned Bitmap editable; decodeByteArray returns null when the bytes
    // are not a decodable image.
    options.inMutable = true;

    Bitmap image = BitmapFactory.decodeByteArray(finalImage, 0, finalImage.length, options);

    Tracer.stop();

    return image;
  }
}
