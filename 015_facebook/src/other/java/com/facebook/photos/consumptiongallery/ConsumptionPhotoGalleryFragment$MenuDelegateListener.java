/*
 * Carries out the photo viewer's menu actions for a given photo. Reporting, opening a photo and
 * opening a media set run at once, through a launched URI or an action helper call. Remove-tag and
 * delete ask for confirmation first with an AlertDialog whose positive button does the work.
 * Share, set-as-profile-picture and save run off the main thread: each submits a Callable to the
 * fragment's background executor and registers the future with the tasks manager under a task id,
 * with a callback that handles the result. Saving copies a temp file into a public DCIM folder and
 * registers it with the media store.
 */
package com.facebook.photos.consumptiongallery;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.facebook.R;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.io.InputSupplier;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener implements PhotoGalleryMenuDelegateListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    /**
     * Static bridge the save task uses to call the private saveToGallery; it adds no logic.
     */
    static boolean access$600(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener, File file) {
        return listener.saveToGallery(file);
    }

    @Override
    public void reportPhoto(ConsumptionPhoto consumptionPhoto) {
        // Fills a format string with the photo id as the token, DONT_LIKE as the initial action
        // and the photo viewer location as the story location, then launches the resulting URI.
        String a = StringLocaleUtil.format("fb://trust/afro/?reportable_ent_token=%s&initial_action=%s&story_location=%s", Long.valueOf(consumptionPhoto.getId()), GraphQLNegativeFeedbackActionType.DONT_LIKE, NegativeFeedbackExperienceLocation.PHOTO_VIEWER.stringValueOf());
        this.fragment.photoActionHelper.launchUri(a);
    }

    @Override
    public void removeTag(ConsumptionPhoto consumptionPhoto) {
        // The dialog only captures the photo. The tag is removed once the user confirms; cancel or
        // back dismisses it with no change.
        new AlertDialog.Builder(this.fragment.getContext()).setTitle(R.string.view_photo_remove_tag_confirmation_dialog_title).setMessage(R.string.view_photo_remove_tag_confirmation_dialog_body).setPositiveButton(R.string.dialog_confirm, new ConsumptionPhotoGalleryFragment$MenuDelegateListener$1(this, consumptionPhoto)).setNegativeButton(R.string.dialog_cancel, null).setCancelable(true).create().show();
    }

    @Override
    public void editCaption(ConsumptionPhoto consumptionPhoto) {
        // The caption comes from the fragment's current photo rather than the parameter, and a
        // null caption starts the editor on an empty string.
        CharSequence p = this.fragment.getConsumptionPhoto().getCaption();
        this.fragment.captionEditor.startEditing(p != null ? p.toString() : "");
        // infoViewHiddenForEdit is set only when this code actually hid a visible info view.
        if (this.fragment.photoInfoView.isShown()) {
            this.fragment.photoInfoView.hide();
            this.fragment.infoViewHiddenForEdit = true;
        }
    }

    @Override
    public void deletePhoto(ConsumptionPhoto consumptionPhoto) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
        builder.setTitle(R.string.photos_delete);
        builder.setMessage(R.string.photos_delete_photo_question);
        // Deletion and the delete event happen only on the yes button; no does nothing, and the
        // dialog can be cancelled.
        builder.setPositiveButton(R.string.consumption_photo_delete_dialog_yes, new ConsumptionPhotoGalleryFragment$MenuDelegateListener$2(this));
        builder.setNegativeButton(R.string.consumption_photo_delete_dialog_no, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public void sharePhoto(ConsumptionPhoto consumptionPhoto) {
        // Share and set-as-profile-picture register under the same INPUT_STREAM_FROM_PHOTO task
        // id, each with its own result callback.
        this.fragment.tasksManager.startTask(ConsumptionPhotoGalleryFragment$TaskId.INPUT_STREAM_FROM_PHOTO, fetchInputSupplierAsync(consumptionPhoto), new ConsumptionPhotoGalleryFragment$MenuDelegateListener$3(this, consumptionPhoto));
    }

    @Override
    public void openPhoto(ConsumptionPhoto consumptionPhoto) {
        // The photo id is passed in its decimal string form.
        this.fragment.photoActionHelper.openPhoto(consumptionPhoto.getUri(), Long.toString(consumptionPhoto.getId()));
    }

    @Override
    public void setAsProfilePicture(ConsumptionPhoto consumptionPhoto) {
        this.fragment.tasksManager.startTask(ConsumptionPhotoGalleryFragment$TaskId.INPUT_STREAM_FROM_PHOTO, fetchInputSupplierAsync(consumptionPhoto), new ConsumptionPhotoGalleryFragment$MenuDelegateListener$4(this, consumptionPhoto));
    }

    /**
     * Runs the cache lookup on the background executor and returns its future, whose value may be
     * null.
     */
    private ListenableFuture<InputSupplier<? extends InputStream>> fetchInputSupplierAsync(ConsumptionPhoto consumptionPhoto) {
        return this.fragment.backgroundExecutor.submit(new ConsumptionPhotoGalleryFragment$MenuDelegateListener$5(this, consumptionPhoto));
    }

    @Override
    public void openMediaSet(String str) {
        // The media set id is put into the URI template unchanged.
        this.fragment.photoActionHelper.launchUri(StringLocaleUtil.format("fb://mediaset/%s", str));
    }

    @Override
    public void savePhoto(ConsumptionPhoto consumptionPhoto) {
        // Registered under SAVE_RESULT_FROM_PHOTO; the callback shows a success or failure toast.
        this.fragment.tasksManager.startTask(ConsumptionPhotoGalleryFragment$TaskId.SAVE_RESULT_FROM_PHOTO, savePhotoAsync(consumptionPhoto), new ConsumptionPhotoGalleryFragment$MenuDelegateListener$6(this));
    }

    private ListenableFuture<OperationResult> savePhotoAsync(ConsumptionPhoto consumptionPhoto) {
        return this.fragment.backgroundExecutor.submit(new ConsumptionPhotoGalleryFragment$MenuDelegateListener$7(this, consumptionPhoto));
    }

    /**
     * Derives the cache key from fetch params built only from the photo's URI, then asks the image
     * cache for the input supplier stored under that key.
     */
    final InputSupplier<? extends InputStream> getInputSupplier(ConsumptionPhoto consumptionPhoto) {
        FetchImageParams params = FetchImageParams.newBuilder(Uri.parse(consumptionPhoto.getUri())).build();
        return (InputSupplier) this.fragment.imageCache.getInputSupplier(params.getCacheKey());
    }

    /**
     * Copies the file into a folder under the public DCIM directory and registers the copy.
     * Returns true only when the media store insert returns a row. An IOException, including a
     * FileNotFoundException from either stream, leaves the result false.
     */
    private boolean saveToGallery(File file) {
        boolean saved = false;
        try {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SocialApp");
            // mkdirs returns false when the folder already exists, so the exists check lets that
            // case continue; if the folder can be neither made nor found, nothing is copied.
            if (directory.mkdirs() || directory.exists()) {
                // The name uses System.nanoTime, giving for example IMG_123456789.jpeg, so
                // repeated saves of the same photo produce different files.
                File target = new File(directory, StringLocaleUtil.format("%s_%s.%s", "IMG", Long.valueOf(System.nanoTime()), "jpeg"));
                copyFile(file, target);
                saved = addToMediaStore(target.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e2) {
        }
        return saved;
    }

    /**
     * Copies the whole source through file channels. The nested finally blocks close the target
     * channel and then the source channel, even if the transfer throws. If opening the target
     * fails, the source is still closed.
     */
    void copyFile(File source, File target) throws IOException {
        FileChannel sourceChannel = new FileInputStream(source).getChannel();
        try {
            FileChannel targetChannel = new FileOutputStream(target).getChannel();
            try {
                sourceChannel.transferTo(0L, sourceChannel.size(), targetChannel);
            } finally {
                targetChannel.close();
            }
        } finally {
            sourceChannel.close();
        }
    }

    /**
     * Registers the saved path with MediaStore as a JPEG taken now; a null insert URI means
     * failure and returns false.
     */
    private boolean addToMediaStore(String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", str);
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        return this.fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) != null;
    }
}
