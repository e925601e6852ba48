/*
 * Connects a StickerPhotoView's sticker button to StickerEditFragment and saves the stickers the
 * user submits into an edited copy of the image. bind must run first. It records the view, the
 * editing-data holder, the fragment manager, the image URI, size, caption, session and face
 * rectangles, loads sticker params from the holder, and reattaches any edit fragment already in
 * the fragment manager. A click opens the fragment with that state. Submitted stickers return
 * through the event listener to saveStickers, which runs the image save as a TasksManager task and
 * then updates stickerParams and the view's edited photo URI. unbind drops the view, URI,
 * stickers, session and listener.
 */
package com.facebook.photos.creativeediting.stickers.ui;

import android.graphics.RectF;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.photos.creativeediting.analytics.CreativeEditingUsageLogger$EventListener;
import com.facebook.photos.creativeediting.autoenhance.EditablePhotoViewRepeatedPostprocessor;
import com.facebook.photos.creativeediting.interfaces.StickerPhotoView;
import com.facebook.photos.creativeediting.model.CreativeEditingData;
import com.facebook.photos.creativeediting.model.Filter;
import com.facebook.photos.creativeediting.model.StickerParams;
import com.facebook.photos.creativeediting.utilities.CreativeEditingImageHelper;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class StickerPhotoViewController {
    Lazy<TasksManager> tasksManager;
    @Nullable
    CreativeEditingData.Holder editingHolder;
    @Nullable
    FragmentManager fragmentManager;
    @Nullable
    StickerPhotoView photoView;
    @Nullable
    StickerEditFragment$EventListener eventListener;
    final CreativeEditingUsageLogger$EventListener usageListener;
    @Nullable
    Uri imageUri;
    ImmutableList<StickerParams> stickerParams;
    String caption;
    String sessionId;
    /**
     * Starts false and becomes true in bind. setStickerButtonVisible changes it only while a view
     * is bound, and unbind leaves it as it was.
     */
    private boolean stickerButtonVisible = false;
    CreativeEditingImageHelper imageHelper;
    private final Provider<EditablePhotoViewRepeatedPostprocessor> postprocessorProvider;
    int imageWidth;
    int imageHeight;
    /**
     * Task key built from the file URI, as "SavingStickeredPhoto_" followed by the URI's string
     * form.
     */
    String pendingSaveKey;
    /**
     * When null, createPostprocessor returns null, so the edit fragment gets no auto-enhance
     * postprocessor.
     */
    private ImmutableList<RectF> faceRects;

    @Inject
    public StickerPhotoViewController(@Assisted CreativeEditingUsageLogger$EventListener usageListener,
                                      CreativeEditingImageHelper imageHelper,
                                      Lazy<TasksManager> tasksManager,
                                      Provider<EditablePhotoViewRepeatedPostprocessor> postprocessorProvider) {
        this.usageListener = usageListener;
        this.imageHelper = imageHelper;
        this.tasksManager = tasksManager;
        this.postprocessorProvider = postprocessorProvider;
    }

    public final void bind(StickerPhotoView stickerPhotoView,
                           CreativeEditingData.Holder holder,
                           FragmentManager fragmentManager,
                           Uri uri,
                           int width,
                           int height,
                           String caption,
                           String sessionId,
                           ImmutableList<RectF> faceRects) {
        // uri and fragmentManager must be non-null. holder is not checked here but is dereferenced
        // below, and later by createPostprocessor and saveStickers.
        Preconditions.checkNotNull(uri);
        this.fragmentManager = (FragmentManager) Preconditions.checkNotNull(fragmentManager);
        this.photoView = stickerPhotoView;
        this.editingHolder = holder;
        // 0 is View.VISIBLE. unbind later passes 8, which is View.GONE.
        this.photoView.setStickerButtonVisibility(0);
        this.photoView.setStickerButtonOnClickListener(createButtonClickListener());
        this.imageUri = uri;
        this.imageWidth = width;
        this.imageHeight = height;
        this.caption = caption;
        this.sessionId = sessionId;
        this.stickerButtonVisible = true;
        this.faceRects = faceRects;

        CreativeEditingData creativeEditingData = holder.getCreativeEditingData();
        // stickerParams stays null when the holder has no editing data yet.
        this.stickerParams = creativeEditingData != null ? creativeEditingData.getStickerParams() : null;
        // The listener is created before the lookup below so that a StickerEditFragment already in
        // the fragment manager reports its submissions to this controller's current listener.
        this.eventListener = createEventListener();
        StickerEditFragment stickerEditFragment = StickerEditFragment.findFragment(fragmentManager);
        if (stickerEditFragment != null) {
            stickerEditFragment.reattach(this.eventListener, createPostprocessor(), creativeEditingData);
        }
    }

    /**
     * Does nothing unless a view is bound. The holder, fragment manager, caption, size and face
     * rectangles are kept, so bind must be called again before the button is used.
     */
    public final void unbind() {
        if (this.photoView != null) {
            this.photoView.setStickerButtonOnClickListener(null);
            this.photoView.setStickerButtonVisibility(8);
            this.photoView = null;
            this.imageUri = null;
            this.stickerParams = null;
            this.sessionId = null;
            this.eventListener = null;
        }
    }

    /**
     * Restores only the sticker list. viewState must be non-null.
     */
    public final void restoreState(StickerPhotoViewController$ViewState viewState) {
        this.stickerParams = viewState.stickerParams;
    }

    /**
     * Ignored while no view is bound, so the flag keeps its last value.
     */
    public final void setStickerButtonVisible(boolean visible) {
        if (this.photoView != null) {
            this.stickerButtonVisible = visible;
            this.photoView.setStickerButtonVisibility(this.stickerButtonVisible ? 0 : 8);
        }
    }

    public final boolean isStickerButtonVisible() {
        return this.stickerButtonVisible;
    }

    public final ImmutableList<StickerParams> getStickerParams() {
        return this.stickerParams;
    }


    private View.OnClickListener createButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws if clicked after unbind, since both photoView and imageUri are cleared
                // there.
                Preconditions.checkNotNull(StickerPhotoViewController.this.photoView);
                Preconditions.checkNotNull(imageUri);

                // A scheme-less path such as "/a/b.jpg" becomes a file URI. The result is stored
                // back into imageUri, so later clicks reuse it.
                if (!imageUri.isAbsolute()) {
                    imageUri = Uri.fromFile(new File(imageUri.getPath()));
                }

                // Read at click time rather than at bind, so the fragment sees edits made since
                // binding.
                CreativeEditingData updatedEditingData = editingHolder.getCreativeEditingData();

                usageListener.onStickerButtonClicked(sessionId);

                StickerEditFragment.show(
                        caption, fragmentManager, imageUri, imageWidth, imageHeight, stickerParams, eventListener, updatedEditingData, sessionId, createPostprocessor()
                );
            }
        };
    }

    @Nullable
    final EditablePhotoViewRepeatedPostprocessor createPostprocessor() {
        // Returns null when there is no editing data, no filter name, the PassThrough filter, or
        // no face rectangles. Otherwise it returns a prepared postprocessor obtained from the
        // provider on each call.
        CreativeEditingData creativeEditingData = editingHolder.getCreativeEditingData();
        // do not make the EditablePhotoViewRepeatedPostprocessor if there is no settings from auto-enhancement
        if (creativeEditingData == null || creativeEditingData.getFilterName() == null ||
                creativeEditingData.getFilterName().equals(Filter.PassThrough.name()) || faceRects == null) {
            return null;
        }
        // build the EditablePhotoViewRepeatedPostprocessor
        EditablePhotoViewRepeatedPostprocessor postprocessor =
                postprocessorProvider.get();
        // Copies the face rectangles into a new array for the postprocessor.
        postprocessor.setFaceRects(faceRects.toArray(new RectF[0]));
        // Only the AE0 name maps to AE0. Any other non-PassThrough filter name passes the earlier
        // check but is applied here as PassThrough.
        postprocessor.setFilter(creativeEditingData.getFilterName().equals(Filter.AE0.name()) ? Filter.AE0 : Filter.PassThrough);
        postprocessor.prepare();
        return postprocessor;
    }


    /**
     * Routes submissions to saveStickers with a finish callback that does nothing. Cancelling
     * leaves stickers and the view unchanged.
     */
    private StickerEditFragment$EventListener createEventListener() {
        return new StickerEditFragment$EventListener() {
            @Override
            public void onStickersSubmitted(ImmutableList<StickerParams> stickerParams) {
                StickerPhotoViewController.this.saveStickers(
                  new StickerEditFragment$FileEditingListener() {
                      @Override
                      public void onEditingFinished() {
                      }
                  },
                  stickerParams
                );
            }

            @Override
            public void onCancelled() {
            }
        };
    }

    /**
     * Null or empty stickers are committed at once: the view's edited URI is cleared and the
     * listener is called synchronously, with no save task. Otherwise imageUri must still be set.
     * The save copies the current editing data with the stickers replaced, and the result is
     * applied when the task completes.
     */
    final void saveStickers(final StickerEditFragment$FileEditingListener fileEditingListener, final ImmutableList<StickerParams> stickers) {
        if (stickers == null || stickers.isEmpty()) {
            stickerParams = stickers;
            if (photoView != null) {
                photoView.setEditedPhotoUri(null);
            }
            fileEditingListener.onEditingFinished();
            return;
        }

        final CreativeEditingData creativeEditingData = editingHolder.getCreativeEditingData();
        final CreativeEditingData data = new CreativeEditingData.Builder(creativeEditingData).setStickerParams(stickers).build();

        // Same relative-to-file conversion as the click handler, but imageUri itself is not
        // updated here.
        final Uri fileUri = imageUri.isAbsolute() ? imageUri : Uri.fromFile(new File(imageUri.getPath()));
        pendingSaveKey = "SavingStickeredPhoto_" + fileUri;
        ((TasksManager) tasksManager.get()).runTask(this.pendingSaveKey,
                new Callable<ListenableFuture<Uri>>() {
                    @Override
                    public ListenableFuture<Uri> call() {
                        return imageHelper.saveEditedImage(data, fileUri);
                    }
                },
                new AbstractDisposableFutureCallback() {
                    // Runs after the save finishes, possibly after unbind, which is why photoView
                    // is checked for null.
                    protected final void onSuccessfulResult(Object obj) {
                        Uri uri = (Uri) obj;
                        stickerParams = stickers;
                        if (photoView != null) {
                            photoView.setEditedPhotoUri(uri);
                        }
                        fileEditingListener.onEditingFinished();
                    }

                    // On failure the stickers are still recorded, but the view loses its edited
                    // URI, and the listener is called just as on success.
                    protected final void onNonCancellationFailure(Throwable throwable) {
                        stickerParams = stickers;
                        if (photoView != null) {
                            photoView.setEditedPhotoUri(null);
                        }
                        fileEditingListener.onEditingFinished();
                    }
                });
    }
}
