package com.facebook.orca.notify;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.attachment.ImageUrl;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.user.model.User;
import com.facebook.user.tiles.UserTileViewLogic;
import com.facebook.user.tiles.UserTileViewParams;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * What the system tray notification of a message shows, from what the app already holds: the
 * sender's picture and the message's image when they are in the image cache (a notification does
 * not wait for the network), the thread and its recent messages from the threads cache, and the
 * sender's names.
 */
public class MessagingNotificationUtil {
  private final Resources resources;
  private final ImageCache imageCache;
  private final UserTileViewLogic userTileViewLogic;
  private final ThreadsCache threadsCache;
  private final DataCache dataCache;

  public static MessagingNotificationUtil getInstance(InjectorLike injector) {
    return new MessagingNotificationUtil(
        injector.getInstance(Resources.class),
        injector.getInstance(ImageCache.class),
        injector.getInstance(UserTileViewLogic.class),
        ThreadsCache.getInstance(injector),
        DataCache.getInstance(injector));
  }

  @Inject
  public MessagingNotificationUtil(
      Resources resources,
      ImageCache imageCache,
      UserTileViewLogic userTileViewLogic,
      ThreadsCache threadsCache,
      DataCache dataCache) {
    this.resources = resources;
    this.imageCache = imageCache;
    this.userTileViewLogic = userTileViewLogic;
    this.threadsCache = threadsCache;
    this.dataCache = dataCache;
  }

  /** The sender's picture at the size of a notification's large icon, or null when not cached. */
  @Nullable
  public Bitmap getNotificationImage(NewMessageNotification notification) {
    ParticipantInfo sender = getSenderInfo(notification.message);
    if (sender == null || sender.getUserKey() == null) {
      return null;
    }
    int size = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
    FetchImageParams params = userTileViewLogic.getFetchImageParams(
        UserTileViewParams.forUserKey(sender.getUserKey()), size, size);
    return params == null ? null : getCachedBitmap(params.getCacheKey());
  }

  /** The picture of the message's first image attachment, or null when there is none cached. */
  @Nullable
  public Bitmap getMessageImage(Message message) {
    if (message.attachments == null) {
      return null;
    }
    for (Attachment attachment : message.attachments) {
      if (attachment.imageData == null || attachment.imageData.imageUrls == null) {
        continue;
      }
      ImageUrl largest = null;
      for (ImageUrl imageUrl : attachment.imageData.imageUrls.values()) {
        if (largest == null || imageUrl.width * imageUrl.height > largest.width * largest.height) {
          largest = imageUrl;
        }
      }
      if (largest != null && largest.url != null) {
        return getCachedBitmap(new ImageCacheKey(Uri.parse(largest.url)));
      }
    }
    return null;
  }

  /**
   * The messages of the thread that the threads cache holds, or null when it holds none. The count
   * is how many the caller shows at most; the caller trims the collection.
   */
  @Nullable
  public MessagesCollection getRecentMessages(ThreadKey threadKey, int count) {
    return threadsCache.getMessages(FolderName.INBOX, threadKey);
  }

  @Nullable
  public ThreadSummary getThreadSummary(ThreadKey threadKey) {
    return threadsCache.getThreadSummary(threadKey);
  }

  @Nullable
  public ParticipantInfo getSenderInfo(Message message) {
    return message.senderInfo;
  }

  /** The sender's first name when the user is known, else the name the message carries. */
  public String getDisplayName(ParticipantInfo info) {
    User user = info.getUserKey() == null ? null : dataCache.getUser(info.getUserKey());
    if (user != null && user.getFirstName() != null) {
      return user.getFirstName();
    }
    return info.getName();
  }

  @Nullable
  private Bitmap getCachedBitmap(ImageCacheKey key) {
    CachedImage cachedImage = imageCache.get(key);
    return cachedImage == null ? null : cachedImage.getBitmap();
  }
}
