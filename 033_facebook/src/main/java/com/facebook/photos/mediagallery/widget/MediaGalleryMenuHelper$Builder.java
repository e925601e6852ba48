/*
 * Fills an Android Menu with photo actions picked by item id, each shown only when the media's
 * permission flags, ownership or tags allow it. Callers set the context, menu, metadata and
 * optional extra string, add ids, then call build. build walks the ids in insertion order; for
 * each known id it removes any old item and re-adds it if its condition holds, attaching a
 * listener bound to the current context and metadata. Listeners and callbacks capture the builder
 * and reach every shared service through builder.helper.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class MediaGalleryMenuHelper$Builder
{
  /**
   * Package-visible so listener and callback classes can reach the helper's services through
   * builder.helper.
   */
  final MediaGalleryMenuHelper helper;
  /**
   * Ordered, duplicate-free list of requested ids; build handles them in this order, which is also
   * the menu order.
   */
  private final List<Integer> itemIds;
  /**
   * context, menu and metadata must be set before build. The add methods dereference menu and
   * metadata without null checks.
   */
  private Context context;
  private Menu menu;

  /**
   * Passed on to the delete callback and into the delete event; stays null when the caller gave no
   * context id.
   */
  @Nullable
  private String extraString;
  private PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;

  // Accessors that let the listener classes reach the private callback factories.
  static AbstractDisposableFutureCallback access$600(MediaGalleryMenuHelper$Builder builder, Context context)
  {
    return builder.createShareCallback(context);
  }

  /**
   * Bridge used by the delete listener ($4) to reach the private createDeleteCallback.
   */
  static AbstractDisposableFutureCallback access$900(MediaGalleryMenuHelper$Builder builder, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata, String extraString)
  {
    return builder.createDeleteCallback(metadata, extraString);
  }

  public MediaGalleryMenuHelper$Builder(MediaGalleryMenuHelper helper)
  {
    this.helper = helper;
    this.itemIds = Lists.newArrayList();
  }

  private void addAlbumItem()
  {
    // Removing first drops an item whose condition no longer holds for new metadata. It also lets
    // addMenuItem re-add the item with a listener bound to the current metadata, instead of
    // keeping a stale one.
    this.menu.removeItem(2005);
    if (this.metadata.getAlbum() != null)
      addMenuItem(2005, R.string.albums_view, R.drawable.fbui_menu_album_dark_grey_l, createAlbumListener(this.context, this.metadata), this.menu);
  }

  private void addDeleteItem()
  {
    this.menu.removeItem(2003);
    if (this.metadata.canDelete())
      addMenuItem(2003, R.string.view_photo_delete, R.drawable.fbui_menu_delete_dark_grey_l, createDeleteListener(this.context, this.metadata, this.extraString), this.menu);
  }

  private void addDontLikeItem()
  {
    this.menu.removeItem(2000);
    if (this.metadata.canShowDontLike())
      addMenuItem(2000, R.string.view_photo_dont_like, R.drawable.fbui_menu_cross_dark_grey_l, createDontLikeListener(this.context, this.metadata), this.menu);
  }

  private void addEditItem()
  {
    this.menu.removeItem(2002);
    // Edit needs both the canEdit flag and viewer ownership; a tagged viewer who does not own the
    // photo gets no edit item.
    if ((this.metadata.canEdit()) && (isOwnedByViewer(this.metadata)))
      addMenuItem(2002, R.string.view_photo_edit, R.drawable.fbui_menu_edit_dark_grey_l, createEditListener(this.context, this.metadata), this.menu);
  }

  private void addMakeCoverPhotoItem()
  {
    this.menu.removeItem(2007);
    // Allowed when canMakeCoverPhoto is set and the viewer owns the media or is tagged in it. For
    // example, with the flag set, another user as owner and the viewer tagged, the item is shown.
    if ((this.metadata.canMakeCoverPhoto()) && ((isOwnedByViewer(this.metadata)) || (isTagged(this.metadata))))
      addMenuItem(2007, R.string.view_photo_make_cover_photo, R.drawable.fbui_menu_coverphoto_dark_grey_l, createCoverPhotoListener(this.context, this.metadata), this.menu);
  }

  private void addMakeProfilePicItem()
  {
    this.menu.removeItem(2001);
    if ((this.metadata.canMakeProfilePicture()) && ((isOwnedByViewer(this.metadata)) || (isTagged(this.metadata))))
      addMenuItem(2001, R.string.view_photo_make_profile_pic, R.drawable.fbui_menu_profilephoto_dark_grey_l, createCropListener(this.context, this.metadata), this.menu);
  }

  private void addPrivacyItem()
  {
    this.menu.removeItem(2010);
    // The item's text id comes from privacyUtil.getPrivacyLabel for this media, not a fixed string
    // resource.
    if (this.helper.privacyUtil.canEditPrivacy(this.metadata))
      addMenuItem(2010, this.helper.privacyUtil.getPrivacyLabel(this.metadata), R.drawable.fbui_menu_privacy_dark_grey_l, createPrivacyListener(this.context, this.metadata), this.menu);
  }

  private void addSaveItem()
  {
    this.menu.removeItem(2006);
    // Save is gated on the same canShare flag as the share item.
    if (this.metadata.canShare())
      addMenuItem(2006, R.string.view_photo_save, R.drawable.fbui_menu_download_dark_grey_l, createSaveListener(this.metadata), this.menu);
  }

  private void addShareItem()
  {
    this.menu.removeItem(2004);
    if (this.metadata.canShare())
      addMenuItem(2004, R.string.view_photo_share, R.drawable.fbui_menu_share_dark_grey_l, createShareListener(this.context, this.metadata), this.menu);
  }

  private void addMenuItem(int itemId, int textId, int iconId, MenuItem.OnMenuItemClickListener listener, Menu targetMenu)
  {
    // Skips ids already present, so one id never yields two items. Group and order are both 0, so
    // Android keeps items in the order they are added.
    if (targetMenu.findItem(itemId) == null)
    {
      MenuItem item = targetMenu.add(0, itemId, 0, textId);
      item.setIcon(iconId);
      item.setOnMenuItemClickListener(listener);
    }
  }

  private AbstractDisposableFutureCallback<Uri> createShareCallback(Context context)
  {
    return new MediaGalleryMenuHelper$Builder$10(this, context);
  }

  private AbstractDisposableFutureCallback<String> createDeleteCallback(PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, @Nullable String extraString)
  {
    return new MediaGalleryMenuHelper$Builder$12(this, mediaMetadata, extraString);
  }

  /**
   * True only when the owner exists, has a non-null, non-empty id, and that id equals the viewer
   * id from the provider. A missing owner or empty owner id returns false before any comparison.
   */
  private boolean isOwnedByViewer(PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return mediaMetadata.getOwner() != null
        && !Strings.isNullOrEmpty(mediaMetadata.getOwner().getId())
        && Objects.equal(mediaMetadata.getOwner().getId(), this.helper.viewerUserIdProvider.get());
  }

  /**
   * Scans tag edges for a node whose id equals the viewer id, skipping edges with null nodes. No
   * tag query, or no match, returns false. For example, edges [null node, node 42] with viewer 42:
   * the first is skipped, the second matches, and the result is true.
   */
  private boolean isTagged(PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    PhotosMetadataGraphQLInterfaces$TagInfoQuery tagInfoQuery = mediaMetadata.getTags();
    if (tagInfoQuery != null)
    {
      Iterator iterator = tagInfoQuery.getEdges().iterator();
      PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node node;
      do
      {
        if (!iterator.hasNext())
          return false;
        node = ((PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges)iterator.next()).getNode();
      }
      while ((node == null) || (!Objects.equal(node.getId(), this.helper.viewerUserIdProvider.get())));
      return true;
    }
    return false;
  }

  /**
   * Builds the callback that turns the edit dialog's caption into a caption mutation; the edit
   * listener uses it.
   */
  final AbstractDisposableFutureCallback<String> createPrivacyCallback(PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$11(this, mediaMetadata);
  }

  /**
   * Builds the callback that turns an image Uri into the cover-photo editing navigation for this
   * media.
   */
  final AbstractDisposableFutureCallback<Uri> createCoverPhotoCallback(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$14(this, mediaMetadata, context);
  }

  /**
   * Builds the callback that shows toasts after a photo save.
   */
  final AbstractDisposableFutureCallback<File> createSaveCallback()
  {
    return new MediaGalleryMenuHelper$Builder$13(this);
  }

  /**
   * Each listener factory returns a new listener bound to the given context and metadata, and is
   * package-visible so tests can stub it.
   */
  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createAlbumListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$8(this, mediaMetadata, context);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createCoverPhotoListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$6(this, mediaMetadata, context);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createCropListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$2(this, context, mediaMetadata);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createDeleteListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata, @Nullable String extraString)
  {
    return new MediaGalleryMenuHelper$Builder$4(this, context, mediaMetadata, extraString);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createDontLikeListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$1(this, mediaMetadata, context);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createEditListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$3(this, context, mediaMetadata);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createPrivacyListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$9(this, mediaMetadata, context);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createSaveListener(PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$5(this, mediaMetadata);
  }

  @VisibleForTesting
  MenuItem.OnMenuItemClickListener createShareListener(Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata)
  {
    return new MediaGalleryMenuHelper$Builder$7(this, mediaMetadata, context);
  }

  /**
   * Repeated ids are ignored, so each item is processed once per build. Returns this so calls can
   * be chained.
   */
  public MediaGalleryMenuHelper$Builder addItem(int itemId)
  {
    if (!this.itemIds.contains(Integer.valueOf(itemId)))
      this.itemIds.add(Integer.valueOf(itemId));
    return this;
  }

  /**
   * Unknown ids fall to the default case and add nothing. For example, ids [2004, 2003] add share,
   * then delete. Returns the same Menu passed to setMenu, now changed in place.
   */
  public Menu build()
  {
    Iterator<Integer> iterator = this.itemIds.iterator();
    while (iterator.hasNext())
    {
      Integer itemId = iterator.next();
      switch (itemId.intValue())
      {
      default:
        break;
      case 2002:
        addEditItem();
        break;
      case 2003:
        addDeleteItem();
        break;
      case 2000:
        addDontLikeItem();
        break;
      case 2007:
        addMakeCoverPhotoItem();
        break;
      case 2001:
        addMakeProfilePicItem();
        break;
      case 2005:
        addAlbumItem();
        break;
      case 2004:
        addShareItem();
        break;
      case 2006:
        addSaveItem();
        break;
      case 2010:
        addPrivacyItem();
      }
    }
    return this.menu;
  }

  public MediaGalleryMenuHelper$Builder setContext(Context context)
  {
    this.context = context;
    return this;
  }

  /**
   * Accepts null, which is what updateMenu passes when there is no context id.
   */
  public MediaGalleryMenuHelper$Builder setExtraString(String extraString)
  {
    this.extraString = extraString;
    return this;
  }

  public MediaGalleryMenuHelper$Builder setMenu(Menu menu)
  {
    this.menu = menu;
    return this;
  }

  public MediaGalleryMenuHelper$Builder setMetadata(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata)
  {
    this.metadata = metadata;
    return this;
  }
}
