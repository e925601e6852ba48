package com.facebook.photos.albums;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.profile.ProfilePicCoverPhotoEditingParams;
import com.facebook.ipc.profile.TimelinePhotoEditMode;
import com.facebook.photos.crop.activity.CropImageActivity;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.photos.sharing.TempBinaryFileManager;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheMethodAutoProvider;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Helper class for launching the flow for editing a photo from Facebook, which can be a
 * profile picture or a cover photo.
 * Before entering the associated editing flow, the photo must first be fetched using the
 * graphql query.
 */
public class ProfilePicCoverPhotoEditHelper {
    static final Class<?> TAG = ProfilePicCoverPhotoEditHelper.class;

    /**
     * Callers must match this code in onActivityResult to receive the cropped result.
     */
    private static final int REQUEST_CODE_CROP_ACTIVITY = 9912;

    final private TasksManager tasksManager;
    final private SecureContextHelper secureContextHelper;
    final private UrlImageFetcher urlImageFetcher;
    final private UriIntentMapper uriIntentMapper;
    final ImageCache imageCache;
    @ForUiThread
    final private Executor uiExecutor;
    final private PhotosFuturesGenerator photosFuturesGenerator;
    final TempBinaryFileManager tempBinaryFileManager;

    /**
     * Holds at most one cover download; a new download cancels the previous one.
     */
    private ListenableFuture<Drawable> pendingCoverFetch;

    private static ProfilePicCoverPhotoEditHelper createInstance(final InjectorLike injector) {
        return new ProfilePicCoverPhotoEditHelper(
            TasksManager.getInstance(injector),
            DefaultSecureContextHelper.getInstance(injector),
            UrlImageFetcher.getInstance(injector),
            DefaultUriIntentMapper.getInstance(injector),
            ImageCacheMethodAutoProvider.getInstance(injector),
            FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
            PhotosFuturesGenerator.getInstance(injector),
            TempBinaryFileManager.getInstance(injector));
    }

    /**
     * Builds a new helper on every call, so pendingCoverFetch is per instance and not shared.
     */
    public static ProfilePicCoverPhotoEditHelper getInstance(final InjectorLike injector) {
        return createInstance(injector);
    }

    public static Lazy<ProfilePicCoverPhotoEditHelper> getLazyInstance(final InjectorLike injector) {
        return new Lazy_ProfilePicCoverPhotoEditHelper__com_facebook_photos_albums_ProfilePicCoverPhotoEditHelper__INJECTED_BY_TemplateInjector(injector);
    }

    @Inject
    public ProfilePicCoverPhotoEditHelper(
            final TasksManager tasksManager,
            final SecureContextHelper secureContextHelper,
            final UrlImageFetcher urlImageFetcher,
            final UriIntentMapper uriIntentMapper,
            final ImageCache imageCache,
            final @ForUiThread Executor uiExecutor,
            final PhotosFuturesGenerator photosFuturesGenerator,
            final TempBinaryFileManager tempBinaryFileManager) {
        this.tasksManager = tasksManager;
        this.secureContextHelper = secureContextHelper;
        this.urlImageFetcher = urlImageFetcher;
        this.uriIntentMapper = uriIntentMapper;
        this.imageCache = imageCache;
        this.uiExecutor = uiExecutor;
        this.photosFuturesGenerator = photosFuturesGenerator;
        this.tempBinaryFileManager = tempBinaryFileManager;
    }

    /**
     * Fetch Facebook photo using a GraphQL query. After the photo is fetched, the crop activity
     * will be launched. The request code of this launched activity will be REQUEST_CODE_CROP_ACTIVITY.
     *
     * @param photoId Graphql fbid of the photo
     * @param caller This is the fragment from which the crop activity will be launched.
     */
    public void fetchPhotoAndCrop(final long photoId, final FbFragment caller) {
        // All three fetch flows share FETCH_FACEBOOK_PHOTO, so they go through the same
        // replaceTask slot.
        tasksManager.replaceTask(
                ProfilePicCoverPhotoEditHelper$TaskId.FETCH_FACEBOOK_PHOTO,
                fetchPhotoMetadataFuture(photoId),
                new ProfilePicCoverPhotoEditHelper$1(this, caller));
    }

    /**
     * This fetches a Facebook Photo using a GraphQL query and returns it as the result of the
     * caller's activity.
     * @param photoId Graphql fbid of the photo
     * @param caller This is the fragment from where the calling activity will set data to finish.
     */
    public void fetchPhotoAndReturn(final long photoId, final FbFragment caller) {
        tasksManager.replaceTask(
                ProfilePicCoverPhotoEditHelper$TaskId.FETCH_FACEBOOK_PHOTO,
                fetchPhotoMetadataFuture(photoId),
                new ProfilePicCoverPhotoEditHelper$2(this, caller));
    }

    /**
     * Fetch Facebook photo using a GraphQL query. After the photo is fetched, it is downloaded
     * and the cover photo editor is opened with it.
     *
     * @param photoId Graphql fbid of the photo
     * @param caller This is the fragment from where the calling activity will be finished.
     * @param coverPhotoOwnerId Id of the user whose cover photo is being set
     */
    public void fetchPhotoAndSetCover(
            final long photoId,
            final FbFragment caller,
            final long coverPhotoOwnerId) {
        tasksManager.replaceTask(
                ProfilePicCoverPhotoEditHelper$TaskId.FETCH_FACEBOOK_PHOTO,
                fetchPhotoMetadataFuture(photoId),
                new ProfilePicCoverPhotoEditHelper$3(this, caller, coverPhotoOwnerId));
    }

    /**
     * Requests metadata for a single-element id list; the callbacks use only the first photo
     * returned.
     */
    private final ListenableFuture<OperationResult> fetchPhotoMetadataFuture(final long photoId) {
        return photosFuturesGenerator.fetchPhotosMetadata(Lists.newArrayList(photoId));
    }

    /**
     * This function returns the image of a GraphQLPhoto.
     *
     * @param photo GraphQLPhoto to get the image from.
     * @return image of the photo, or null.
     */
    private GraphQLImage getPhotoImage(@Nullable final GraphQLPhoto photo) {
        return (photo == null || photo.getImage() == null) ? null : photo.getImage();
    }

    /**
     * Using a Facebook-hosted photo URL, launch the crop activity for that photo.
     *
     * @param photo Graphql photo of the Facebook-hosted photo.
     * @param caller Fragment from which the crop activity will be launched.
     */
    void startCropActivity(final GraphQLPhoto photo, final FbFragment caller) {
        // The first getPhotoImage check guarantees the later call on this path is non-null. If
        // caller.g_() is false, nothing is launched.
        if (caller == null || !caller.isAdded() || photo == null || getPhotoImage(photo) == null) {
            return;
        }
        Intent intent = new Intent(caller.getContext(), CropImageActivity.class);
        intent.putExtra("image_crop_src_fbid", photo.getId());
        intent.putExtra("crop_fb_photo", true);
        intent.putExtra("extra_profile_image_url", getPhotoImage(photo).getUriString());

        // Cropped Result comming back to the fragment
        secureContextHelper.startActivityForResult(intent, REQUEST_CODE_CROP_ACTIVITY, caller);
    }

    /**
     * Download a Facebook-hosted cover photo and set this downloaded cover photo as the new
     * cover photo for the specified Facebook user (coverPhotoOwnerId).
     *
     * @param photo Graphql photo of the Facebook-hosted cover photo.
     * @param caller Fragment from which the progress dialog is shown.
     * @param coverPhotoOwnerId Set this user's cover photo using the downloaded photo
     */
    void downloadAndSetCoverPhoto(
            final GraphQLPhoto photo,
            final FbFragment caller,
            final long coverPhotoOwnerId) {
        // Cancelled before the guard, so even a call that returns early drops any earlier
        // download. Passing false does not interrupt a running fetch.
        if (pendingCoverFetch != null) {
            pendingCoverFetch.cancel(false);
            pendingCoverFetch = null;
        }

        if (caller == null || !caller.isAdded() || photo == null || getPhotoImage(photo) == null) {
            return;
        }
        final FragmentManager fragmentManager = caller.getFragmentManager();
        final DialogFragment progressDialog =
                ProgressDialogFragment.newInstance(R.string.photo_set_downloading_cover_photo, true, true);
        fragmentManager.beginTransaction().add(progressDialog, "DownloadingCoverPhotoDialog").commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        final FetchImageParams params = FetchImageParams.newBuilder(getPhotoImage(photo).getUri()).build();
        final ProfilePicCoverPhotoEditHelper$4 callback = new ProfilePicCoverPhotoEditHelper$4(
                this, progressDialog, params, photo, caller, coverPhotoOwnerId);

        UrlImageFetchParams urlImageFetchParams = new UrlImageFetchParams(params);
        pendingCoverFetch = urlImageFetcher.fetchDrawable(urlImageFetchParams);
        // The callback runs on the UI executor because it touches the dialog and starts
        // activities.
        Futures.addCallback(pendingCoverFetch, callback, uiExecutor);
    }

    /**
     * If no intent maps to the profile URI, the failure is only logged and the caller stays open.
     * Otherwise the editor starts and caller.getActivity() is finished.
     */
    final void openCoverPhotoEditor(
            final long coverPhotoId,
            final Uri fileUri,
            final Fragment caller,
            final long coverPhotoOwnerId) {
        // Builds the profile link of the cover photo's owner, whose page receives the editing
        // params.
        String profileUri = StringLocaleUtil.format(
                FBLinks.PROFILE_FORMAT,
                Long.toString(coverPhotoOwnerId));
        if (!caller.isAdded()) {
            return;
        }
        final Intent intent = uriIntentMapper.getIntentForUri(caller.getContext(), profileUri);
        if (intent == null) {
            BLog.debug(TAG, "intent is null. profileUri = %s", profileUri);
        } else {
            final ProfilePicCoverPhotoEditingParams params = new ProfilePicCoverPhotoEditingParams(
                    TimelinePhotoEditMode.EDIT_COVER_PHOTO,
                    fileUri.getPath(),
                    coverPhotoId);
            intent.putExtra("profile_pic_cover_photo_editing_data", params);
            secureContextHelper.startFacebookActivity(intent, caller.getContext());
            caller.getActivity().finish();
        }
    }
}
