/*
 * Turns stored image data into a CachedImage for an ImageCacheKey, and writes bitmaps back out.
 * encode picks a path by resource kind: file resources go to decodeFile, where the attachment
 * decoder sizes and orients the image from the key's Options, while byte-array resources and
 * streams go to decodeBitmap, which reads the bytes at full size. decodeBytes uses the same scaled
 * decoder as decodeFile but reads from memory. Each bitmap path ends in fillBackground with the
 * key's background colour, and the key's ImageType picks the bitmap or animated branch in every
 * decode method.
 */
package com.facebook.ui.images.cache;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.binaryresource.ByteArrayBinaryResource;
import com.facebook.common.binaryresource.FileBinaryResource;
import com.facebook.common.util.StreamUtil;
import com.facebook.ui.images.attachments.ImageAttachmentDecoder;
import com.facebook.ui.images.attachments.ImageAttachmentDecoder.ImageOrientationProcessing;
import com.facebook.ui.images.base.ByteArrayBitmapReader;
import com.facebook.ui.images.cache.ImageCacheKey.ImageType;
import com.facebook.ui.images.cache.ImageCacheKey.Options.DownscalingMethod;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.facebook.ui.media.attachments.MediaAttachment;
import com.facebook.ui.media.attachments.MediaAttachmentFactory;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.media.attachments.MediaResourceFactory;
import com.facebook.ui.media.cache.BaseObjectEncoder;
import com.google.common.annotations.VisibleForTesting;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Converts cached images to and from their stored binary form.
 *
 * Scaling and orientation are left to the image attachment decoder.
 */
public class ImageEncoder extends BaseObjectEncoder<ImageCacheKey, CachedImage> {
  private static final Class<?> logTag = ImageEncoder.class;

  /**
   * Injected collaborators: the attachment and resource factories are used only by decodeFile, the
   * attachment decoder by decodeFile and decodeBytes, and the animated decoder by each ANIMATED
   * branch.
   */
  private final MediaAttachmentFactory attachmentFactory;
  private final ImageAttachmentDecoder attachmentDecoder;
  private final MediaResourceFactory resourceFactory;
  private final AnimatedImageDecoder animatedDecoder;

  @Inject
  public ImageEncoder(
      MediaAttachmentFactory attachmentFactory,
      ImageAttachmentDecoder attachmentDecoder,
      MediaResourceFactory resourceFactory,
      AnimatedImageDecoder animatedDecoder) {
    this.attachmentFactory = attachmentFactory;
    this.attachmentDecoder = attachmentDecoder;
    this.resourceFactory = resourceFactory;
    this.animatedDecoder = animatedDecoder;
  }

  /**
   * Any resource that is neither a file nor a byte array falls through to the base class's encode.
   */
  @Override
  public CachedImage encode(ImageCacheKey key, BinaryResource resource) throws IOException {
    if (resource instanceof FileBinaryResource) {
      File file = ((FileBinaryResource) resource).getFile();
      return decodeFile(key, file);
    } else if (resource instanceof ByteArrayBinaryResource) {
      byte[] bytes = ((ByteArrayBinaryResource) resource).getBytes();
      return decodeBitmap(key, bytes);
    }

    return super.encode(key, resource);
  }

  /**
   * Width, height, downscaling method and orientation come from the key's Options. For example,
   * thumbnailOptions passes 64 by 64 with the power-of-two method and orientation applied.
   */
  @Override
  public CachedImage decodeBytes(ImageCacheKey key, byte[] data) throws IOException {
    CachedImage result = null;

    switch (key.getImageType()) {
      case BITMAP:
        int decodedWidth = key.getOptions().width;
        int decodedHeight = key.getOptions().height;
        DownscalingMethod method = key.getOptions().downscalingMethod;
        // Maps the Options boolean onto the decoder's enum, so true becomes APPLY_ORIENTATION.
        ImageOrientationProcessing applyOrientation = key.getOptions().applyOrientation
            ? ImageOrientationProcessing.APPLY_ORIENTATION
            : ImageOrientationProcessing.NO_ORIENTATION;

        ByteArrayBitmapReader bitmapReader = new ByteArrayBitmapReader(data);

        Bitmap bitmap =
            attachmentDecoder.decodeFromReader(
                bitmapReader,
                decodedWidth,
                decodedHeight,
                method,
                applyOrientation);
        // The decoder's bitmap may be null, and fillBackground passes a null through unchanged.
        result = CachedImage.fromBitmap(fillBackground(bitmap, key.getOptions().backgroundColor));
        break;

      case ANIMATED:
        result = CachedImage.fromAnimatedImage(animatedDecoder.decode(data, -1, -1, -1));
        break;
    }

    return result;
  }

  /**
   * A bitmap stream is read fully into memory first, so it takes the unscaled decodeBitmap path.
   * An animated stream is handed to the animated decoder without buffering.
   */
  @Override
  public CachedImage decodeStream(ImageCacheKey key, InputStream inputStream) throws IOException {
    CachedImage result = null;

    switch (key.getImageType()) {
      case BITMAP:
        byte[] data = StreamUtil.toByteArray(inputStream);

        result = decodeBitmap(key, data);
        break;

      case ANIMATED:
        result = CachedImage.fromAnimatedImage(animatedDecoder.decode(inputStream, -1, -1, -1));
        break;
    }

    return result;
  }

  /**
   * A null image writes nothing to the stream. Only BITMAP keys produce output.
   */
  @Override
  public void writeImage(ImageCacheKey key, CachedImage cachedImage, OutputStream outputStream) {
    if (cachedImage != null) {

      ImageType type = key.getImageType();
      if (type == ImageType.BITMAP) {
        compressBitmap(cachedImage.getBitmap(), outputStream);
      } else if (type == ImageType.ANIMATED) {
        throw new UnsupportedOperationException(
            "TODO (#2567028): Animated image encoding not implemented");
      }
    }
  }

  /**
   * A bitmap with transparent parts drawn over the options' background colour; a colour of 0, or
   * a bitmap without alpha, is returned as it is.
   */
  @Nullable
  static Bitmap fillBackground(@Nullable Bitmap bitmap, int backgroundColor) {
    // Returns the same instance when there is nothing to fill, so callers cannot assume they get a
    // new bitmap.
    if (bitmap == null || backgroundColor == 0 || !bitmap.hasAlpha()) {
      return bitmap;
    }
    // The copy has the source's width and height. Painting the colour first and the bitmap over it
    // means a fully transparent pixel ends up as the background colour, while an opaque pixel
    // keeps its own colour.
    Bitmap filled =
        Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(filled);
    canvas.drawColor(backgroundColor);
    canvas.drawBitmap(bitmap, 0, 0, null);
    return filled;
  }

  /**
   * A bitmap with alpha goes to PNG, which keeps transparency. An opaque one goes to JPEG at
   * quality 95, trading a little quality for a smaller file.
   */
  private void compressBitmap(Bitmap bitmap, OutputStream outputStream) {
    if (bitmap.hasAlpha()) {
      bitmap.compress(CompressFormat.PNG, 100, outputStream);
    } else {
      bitmap.compress(CompressFormat.JPEG, 95, outputStream);
    }
  }

  /**
   * Decodes the bytes without scaling or orientation processing; transparent parts get the
   * options' background colour.
   */
  @VisibleForTesting
  CachedImage decodeBitmap(ImageCacheKey key, byte[] data) {
    CachedImage result = null;
    switch (key.getImageType()) {
      case BITMAP:
        // On Android, a purgeable bitmap lets the system reclaim its pixel memory and decode it
        // again when needed, and input-shareable lets it keep a reference to the input bytes
        // rather than a copy of them.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inInputShareable = true;
        opts.inPurgeable = true;
        Bitmap bitmap = new ByteArrayBitmapReader(data).readBitmap(opts);

        result = CachedImage.fromBitmap(fillBackground(bitmap, key.getOptions().backgroundColor));
        break;

      case ANIMATED:
        result = CachedImage.fromAnimatedImage(animatedDecoder.decode(data, -1, -1, -1));
        break;
    }

    return result;
  }

  /**
   * Unlike decodeBitmap, this path honours the key's size, downscaling and orientation settings. A
   * file is wrapped first as a media resource and then as an attachment, because the decoder takes
   * attachments.
   */
  @Nullable
  public CachedImage decodeFile(ImageCacheKey key, File file) throws IOException {
    CachedImage result = null;

    switch (key.getImageType()) {
      case BITMAP:
        int decodedWidth = key.getOptions().width;
        int decodedHeight = key.getOptions().height;
        DownscalingMethod method = key.getOptions().downscalingMethod;
        ImageOrientationProcessing applyOrientation = key.getOptions().applyOrientation
            ? ImageOrientationProcessing.APPLY_ORIENTATION
            : ImageOrientationProcessing.NO_ORIENTATION;

        // The resource must be built before the attachment, since the attachment factory takes the
        // resource as its input.
        MediaResource mediaResource = resourceFactory.fromFile(file);
        MediaAttachment attachment = attachmentFactory.fromResource(mediaResource);

        Bitmap bitmap =
            attachmentDecoder.decodeAttachment(
                attachment,
                decodedWidth,
                decodedHeight,
                method,
                applyOrientation);
        result = CachedImage.fromBitmap(fillBackground(bitmap, key.getOptions().backgroundColor));
        break;

      case ANIMATED:
        result = CachedImage.fromAnimatedImage(animatedDecoder.decode(file, -1, -1, -1));
        break;
    }
    return result;
  }
}
