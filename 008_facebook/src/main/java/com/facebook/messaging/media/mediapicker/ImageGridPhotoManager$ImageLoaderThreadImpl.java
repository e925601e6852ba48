/*
 * Background worker that loads grid thumbnails for an ImageGridPhotoManager. Under the manager's
 * lock it takes the next item from pendingItems. If nothing is pending and preloading is allowed,
 * it takes one from preloadItems instead; otherwise it sends handler message 2 and waits on the
 * lock. The load itself runs outside the lock. Pending items that end up in the bitmap cache are
 * pushed onto loadedItems and announced with handler message 1.
 */
package com.facebook.messaging.media.mediapicker;

import com.facebook.R;
import com.facebook.common.media.MediaUtils;
import com.facebook.ipc.media.MediaItem;

class ImageGridPhotoManager$ImageLoaderThreadImpl extends Thread implements ImageLoaderThread {
    private GridImageLoader imageLoader;
    private volatile ImageLoaderThread$WorkerThreadState workerState;
    final ImageGridPhotoManager manager;

    public ImageGridPhotoManager$ImageLoaderThreadImpl(ImageGridPhotoManager imageGridPhotoManager, GridImageLoader imageLoader) {
        super("ImageLoaderThread");
        this.manager = imageGridPhotoManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public final void setWorkerState(ImageLoaderThread$WorkerThreadState state) {
        this.workerState = state;
    }

    @Override
    public void run() {
        // Setting STATE_STOP ends the loop, but a thread blocked in wait only rechecks it after
        // another thread notifies manager.lock or interrupts it.
        while (this.workerState != ImageLoaderThread$WorkerThreadState.STATE_STOP) {
            MediaItem item = null;
            boolean fromPreLoadItems = false;
            synchronized (this.manager.lock) {
                if (!this.manager.pendingItems.isEmpty()) {
                    // Takes from the tail when the direction is DOWN or IDLE and the previous one
                    // was IDLE; any other pair, such as IDLE after DOWN, takes from the head.
                    if (ImageGridPhotoManager$ScrollDirection.DOWN == this.manager.scrollDirection && ImageGridPhotoManager$ScrollDirection.IDLE == this.manager.previousScrollDirection) {
                        item = this.manager.pendingItems.removeLast();
                    } else if (ImageGridPhotoManager$ScrollDirection.IDLE == this.manager.scrollDirection && ImageGridPhotoManager$ScrollDirection.IDLE == this.manager.previousScrollDirection) {
                        item = this.manager.pendingItems.removeLast();
                    } else {
                        item = this.manager.pendingItems.removeFirst();
                    }
                } else if (this.manager.preloadItems.isEmpty() || this.workerState == ImageLoaderThread$WorkerThreadState.STATE_NO_PRELOAD) {
                    try {
                        if (this.manager.pendingItems.isEmpty()) {
                            this.manager.handler.sendEmptyMessage(2);
                        }
                        this.manager.lock.wait();
                    } catch (InterruptedException e) {
                    }
                    // After waking, the loop rechecks the state and both queues before taking
                    // anything.
                    continue;
                } else {
                    item = this.manager.preloadItems.removeFirst();
                    fromPreLoadItems = true;
                }
            }
            // A video marked in the bitmap cache with a video MIME type gets the video icon
            // resource instead of a decoded frame.
            if (item.getType() == MediaItem.MediaType.VIDEO && this.manager.bitmapCache.isMarked(item) && MediaUtils.isVideoMimeType(item.getMimeType())) {
                this.imageLoader.requestResourceThumbnail(item, R.drawable.icon_video_normal);
            } else {
                this.imageLoader.requestThumbnail(item);
            }
            // If the worker was stopped during the load, the item goes back to the head of
            // pendingItems so it is not lost.
            if (this.workerState == ImageLoaderThread$WorkerThreadState.STATE_STOP) {
                synchronized (this.manager.lock) {
                    this.manager.pendingItems.addFirst(item);
                }
            } else if (this.manager.bitmapCache.hasBitmap(item)) {
                // Preloaded items only fill the cache and are never reported through loadedItems.
                if (!fromPreLoadItems) {
                    synchronized (this.manager.loadedItems) {
                        this.manager.loadedItems.addFirst(item);
                    }
                    this.manager.handler.sendEmptyMessage(1);
                }
            } else {
                item.getPath();
            }
        }
    }
}
