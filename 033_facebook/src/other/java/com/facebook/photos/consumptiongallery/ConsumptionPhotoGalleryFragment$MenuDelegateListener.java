/*
 * Carries out the photo menu's actions for the gallery fragment. Link actions such as reporting or
 * opening a photo format a URL and hand it to the media navigator at once. Removing a tag, hiding
 * from a page and deleting first show a cancelable confirmation dialog whose positive button runs
 * one of the numbered click listeners. Sharing, using for a page and saving fetch the photo's
 * bytes on the fragment's background queue and give the future to the async task runner with a
 * callback; saving then exports a temporary file to the gallery.
 */
package com.facebook.photos.consumptiongallery;

import android.app.Dialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.io.ByteSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener implements PhotoGalleryMenuDelegateListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener(ConsumptionPhotoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    // Gives the background save task access to the private gallery export.
    static boolean access$600(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener, File source) {
        return listener.saveToGallery(source);
    }

    @Override
    public void onReportPhoto(ConsumptionPhoto consumptionPhoto) {
        // The negative-feedback template is filled with the photo id, the dont-like action and the
        // photo viewer location string, in that order.
        this.fragment.mediaNavigator.openUrl(StringLocaleUtil.format(FBLinks.negativeFeedbackUrlTemplate, new Object[]{Long.valueOf(consumptionPhoto.getId()), GraphQLNegativeFeedbackActionType.DONT_LIKE, NegativeFeedbackExperienceLocation.PHOTO_VIEWER.stringValueOf()}));
    }

    /**
     * Only the confirm button acts, removing the page's tag from this photo; cancel has no
     * listener and just closes the dialog.
     */
    @Override
    public void onRemoveTag(ConsumptionPhoto consumptionPhoto) {
        ((Dialog) new AlertDialog.Builder(this.fragment.getContext()).setTitle(R.string.view_photo_remove_tag_confirmation_dialog_title).setMessage(R.string.view_photo_remove_tag_confirmation_dialog_body).setPositiveButton(R.string.dialog_confirm, new ConsumptionPhotoGalleryFragment$MenuDelegateListener$1(this, consumptionPhoto)).setNegativeButton(R.string.dialog_cancel, null).setCancelable(true).create()).show();
    }

    /**
     * The confirm listener is built without the photo argument, so the photo hidden is the one
     * shown when the user confirms.
     */
    @Override
    public void onHideFromPage(ConsumptionPhoto consumptionPhoto) {
        ((Dialog) new AlertDialog.Builder(this.fragment.getContext()).setTitle(R.string.view_photo_hide_from_page).setMessage(R.string.view_photo_hide_from_page_question).setPositiveButton(R.string.view_photo_hide_from_page_dialog_yes, new ConsumptionPhotoGalleryFragment$MenuDelegateListener$2(this)).setNegativeButton(R.string.consumption_photo_delete_dialog_no, null).setCancelable(true).create()).show();
    }

    @Override
    public void onEditCaption(ConsumptionPhoto consumptionPhoto) {
        // The caption comes from the current item rather than the argument; a null caption opens
        // the editor empty.
        CharSequence previousCaption = ((ConsumptionPhoto) this.fragment.getCurrentItem()).getCaption();
        this.fragment.captionEditor.show(previousCaption != null ? previousCaption.toString() : "");
        // An open pending-posts tooltip is dismissed and the fragment records it as already shown.
        if (this.fragment.pendingPostsTooltip.isShowing()) {
            this.fragment.pendingPostsTooltip.dismiss();
            this.fragment.pendingPostsShown = true;
        }
    }

    @Override
    public void onDeletePhoto(ConsumptionPhoto consumptionPhoto) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        dialogBuilder.setTitle(R.string.photos_delete);
        dialogBuilder.setMessage(R.string.photos_delete_photo_question);
        // Only confirming deletes; like the hide action, the listener reads the current item at
        // click time.
        dialogBuilder.setPositiveButton(R.string.consumption_photo_delete_dialog_yes, new ConsumptionPhotoGalleryFragment$MenuDelegateListener$3(this));
        dialogBuilder.setNegativeButton(R.string.consumption_photo_delete_dialog_no, null);
        dialogBuilder.setCancelable(true);
        ((Dialog) dialogBuilder.create()).show();
    }

    @Override
    public void onSharePhoto(ConsumptionPhoto consumptionPhoto) {
        // Share and use-for-page both run under the INPUT_STREAM_FROM_PHOTO task id and differ
        // only in the callback that receives the bytes.
        this.fragment.asyncTaskRunner.run(ConsumptionPhotoGalleryFragment$TaskId.INPUT_STREAM_FROM_PHOTO, fetchPhotoBytesAsync(consumptionPhoto), new ConsumptionPhotoGalleryFragment$MenuDelegateListener$4(this, consumptionPhoto));
    }

    @Override
    public void onOpenPhoto(ConsumptionPhoto consumptionPhoto) {
        this.fragment.mediaNavigator.openPhoto(consumptionPhoto.getImageUrl(), Long.toString(consumptionPhoto.getId()));
    }

    @Override
    public void onUseForPage(ConsumptionPhoto consumptionPhoto) {
        this.fragment.asyncTaskRunner.run(ConsumptionPhotoGalleryFragment$TaskId.INPUT_STREAM_FROM_PHOTO, fetchPhotoBytesAsync(consumptionPhoto), new ConsumptionPhotoGalleryFragment$MenuDelegateListener$5(this, consumptionPhoto));
    }

    /**
     * Returns a future that completes with whatever getPhotoBytes yields for this photo, including
     * null when nothing was fetched.
     */
    private ListenableFuture<ByteSource> fetchPhotoBytesAsync(ConsumptionPhoto consumptionPhoto) {
        return this.fragment.backgroundQueue.submit(new ConsumptionPhotoGalleryFragment$MenuDelegateListener$6(this, consumptionPhoto));
    }

    @Override
    public void onOpenPhotoLink(String shortId) {
        // The short id is placed into the photo URL template as its only argument.
        this.fragment.mediaNavigator.openUrl(StringLocaleUtil.format(FBLinks.photoUrlTemplate, new Object[]{shortId}));
    }

    @Override
    public void onSavePhoto(ConsumptionPhoto consumptionPhoto) {
        this.fragment.asyncTaskRunner.run(ConsumptionPhotoGalleryFragment$TaskId.SAVE_RESULT_FROM_PHOTO, savePhotoAsync(consumptionPhoto), new ConsumptionPhotoGalleryFragment$MenuDelegateListener$7(this));
    }

    /**
     * The submitted task fetches, writes and copies the photo; onSavePhoto's callback turns its
     * result into a toast.
     */
    private ListenableFuture<OperationResult> savePhotoAsync(ConsumptionPhoto consumptionPhoto) {
        return this.fragment.backgroundQueue.submit(new ConsumptionPhotoGalleryFragment$MenuDelegateListener$8(this, consumptionPhoto));
    }

    final ByteSource getPhotoBytes(ConsumptionPhoto consumptionPhoto) {
        // Asks the photo fetcher for bytes under the image key that FetchImageParams builds from
        // the photo's URL; the share and save paths both check for a null result.
        return this.fragment.photoFetcher.fetchBytes(FetchImageParams.newBuilder(Uri.parse(consumptionPhoto.getImageUrl())).build().getImageKey());
    }

    // Copies the file into DCIM/Facebook and registers it with the media store.
    private boolean saveToGallery(File source) {
        try {
            File toDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Facebook");
            // mkdirs returns false both on failure and when the folder already exists, so the
            // existence check separates the two; only a missing folder aborts the save.
            if (!toDir.mkdirs() && !toDir.exists()) {
                return false;
            }
            // The name joins IMG, the nanoTime reading and the jpeg extension, for example
            // IMG_123456789.jpeg for a reading of 123456789.
            File toFile = new File(toDir, StringLocaleUtil.format("%s_%s.%s", new Object[]{"IMG", Long.valueOf(System.nanoTime()), "jpeg"}));
            copyFile(source, toFile);
            return addToMediaStore(toFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            // Any I/O failure while copying makes the save report false instead of throwing to the
            // background task.
            return false;
        } catch (IOException e2) {
            return false;
        }
    }

    void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        try {
            // The nested finally blocks close the output channel first, and the input is still
            // closed when the output file cannot be opened.
            FileChannel outChannel = new FileOutputStream(dst).getChannel();
            try {
                // The whole file is transferred from offset 0 in a single call.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                outChannel.close();
            }
        } finally {
            inChannel.close();
        }
    }

    private boolean addToMediaStore(String filePath) {
        // Registers the file path, a JPEG MIME type and the current time as the date taken.
        ContentValues cv = new ContentValues();
        cv.put("_data", filePath);
        cv.put("mime_type", "image/jpeg");
        cv.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        // insert returns null when no row is created, which is mapped to false.
        return this.fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv) != null;
    }
}
