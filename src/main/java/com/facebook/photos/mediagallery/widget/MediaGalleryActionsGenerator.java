package com.facebook.photos.mediagallery.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.sharing.TempBinaryFileManager;
import com.google.common.io.ByteSource;
import com.google.common.io.Files;
import com.google.common.io.Resources;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * The work behind the media gallery's menu items, each as a future: the caption typed into an
 * edit dialog, the photo saved to the pictures folder, and a local copy of the photo (for sharing
 * or for the cover photo editor). The photo is read from its largest image.
 */
public class MediaGalleryActionsGenerator {

  private final Context context;
  private final ListeningExecutorService executorService;
  private final TempBinaryFileManager tempBinaryFileManager;

  public static MediaGalleryActionsGenerator getInstance(InjectorLike injector) {
    return new MediaGalleryActionsGenerator(
        injector.getInstance(Context.class),
        injector.getInstanceWithAnnotation(
            ListeningExecutorService.class, DefaultExecutorService.class),
        TempBinaryFileManager.getInstance(injector));
  }

  @Inject
  public MediaGalleryActionsGenerator(
      Context context,
      @DefaultExecutorService ListeningExecutorService executorService,
      TempBinaryFileManager tempBinaryFileManager) {
    this.context = context;
    this.executorService = executorService;
    this.tempBinaryFileManager = tempBinaryFileManager;
  }

  /**
   * Shows a dialog to edit the media's caption. The future holds the caption when it is saved, and
   * is cancelled when the dialog is dismissed.
   */
  public ListenableFuture<String> editCaption(
      Context dialogContext, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    final SettableFuture<String> caption = SettableFuture.create();
    final EditText captionText = new EditText(dialogContext);
    if (mediaMetadata.getMessage() != null) {
      captionText.setText(mediaMetadata.getMessage().getText());
    }
    new AlertDialog.Builder(dialogContext)
        .setTitle(R.string.view_photo_edit)
        .setView(captionText)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            caption.set(captionText.getText().toString());
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            caption.cancel(false);
          }
        })
        .show();
    return caption;
  }

  /**
   * Saves the photo as PHOTO_ID.jpg in the app's pictures folder; the future holds the file.
   */
  public ListenableFuture<File> savePhoto(
      final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return executorService.submit(new Callable<File>() {
      @Override
      public File call() throws IOException {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
          folder = context.getFilesDir();
        }
        File file = new File(folder, mediaMetadata.getId() + ".jpg");
        openImage(mediaMetadata).copyTo(Files.asByteSink(file));
        return file;
      }
    });
  }

  /**
   * Copies the photo into a file of its own in the cache folder; the future holds its uri.
   */
  public ListenableFuture<Uri> fetchLocalUri(
      final PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata) {
    return executorService.submit(new Callable<Uri>() {
      @Override
      public Uri call() throws IOException {
        Uri uri = tempBinaryFileManager.createTempFileUri(openImage(mediaMetadata));
        if (uri == null) {
          throw new IOException("Could not copy the photo of " + mediaMetadata.getId());
        }
        return uri;
      }
    });
  }

  private static ByteSource openImage(PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
      throws IOException {
    ConvertibleGraphQLInterfaces$ConvertibleImageFields image =
        mediaMetadata.getImageHighOrig() != null
            ? mediaMetadata.getImageHighOrig()
            : mediaMetadata.getImage();
    if (image == null || image.getUri() == null) {
      throw new IOException("No image for " + mediaMetadata.getId());
    }
    return Resources.asByteSource(new URL(image.getUri()));
  }
}
