/*
 * Builds the overflow menu for the photo shown in a gallery and routes taps on it to a listener.
 * getMenuItems reads the current photo through the getter passed to setCurrentPhotoGetters and
 * parses the viewer's numeric id. It then runs a fixed sequence of add helpers, and each one
 * appends a single item when the photo's flags, ownership, app product and viewer context allow
 * it. onMenuItemClick maps the same numeric ids back to listener calls, or to the gallery's own
 * edit callbacks for editing. setCurrentPhotoGetters must run before either method, and
 * setListener must run before clicks have any effect.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.R;
import com.facebook.auth.annotations.ViewerContextUserId;
import com.facebook.auth.module.String_ViewerContextUserIdMethodAutoProvider;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.menu.ExportMenuToFbHostActivity;
import com.facebook.photos.data.model.PhotoSet;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class PhotoGalleryMenuDelegate implements GalleryMenuDelegate<ConsumptionPhoto, PhotoGalleryMenuDelegateListener> {
    /**
     * Set by getMenuItems when the parsed viewer id equals the photo owner's id, and read by the
     * add helpers during that same call.
     */
    private boolean isViewerOwner;

    private LaunchableGalleryFragment.CurrentPhotoGetter<ConsumptionPhoto> currentPhotoGetter;
    private LaunchableGalleryFragment.CurrentPhotoSetGetter currentPhotoSetGetter;
    private PhotoGalleryMenuDelegateListener listener;
    private Runnable editCaptionCallback;
    private Runnable editTagsCallback;
    private final Provider<String> viewerIdProvider;
    /**
     * Snapshot of the photo whose menu is being built; the add helpers read it, while
     * onMenuItemClick fetches the photo again from the getter.
     */
    private ConsumptionPhoto currentPhoto;
    /**
     * A fresh builder is made on each getMenuItems call, so items never carry over from one menu
     * to the next.
     */
    private ImmutableList.Builder<ExportMenuToFbHostActivity.CustomFbHostMenuItem> menuItemsBuilder;
    /**
     * Holds -1 when the viewer id string cannot be parsed as a long, including null, since
     * Long.parseLong throws NumberFormatException in both cases.
     */
    private long viewerId;
    private final FbErrorReporter errorReporter;
    private final FbAppType appType;

    private final ViewerContext viewerContext;

    /**
     * True for the PAA product; it suppresses the profile picture, cover photo, remove tag and
     * don't like items.
     */
    private boolean isPaa() {
        return this.appType.getProduct() == Product.PAA;
    }

    @Override
    public void onMenuItemClick(int menuItemId) {
        // Reads the photo again at click time instead of using the snapshot from getMenuItems, so
        // the action targets whatever photo is showing now.
        ConsumptionPhoto photo = this.currentPhotoGetter.getCurrentPhoto();
        // With no listener or no photo, the click is dropped without any report.
        if (this.listener != null && photo != null) {
            // A photo without an image URL is soft-reported and logged, and no action runs
            // whatever the item id.
            if (photo.getImageUrl() == null) {
                this.errorReporter.softReport("photo-gallery-menu-delegate-photo-url-null", "PhotoGalleryMenuDelegate: currentPhoto.getUrl() is null");
                BLog.error("photo-gallery-menu-delegate-photo-url-null", "PhotoGalleryMenuDelegate: currentPhoto.getUrl() is null");
                return;
            }
            // These ids match the ones the add helpers give their menu items; an unknown id falls
            // to default and does nothing.
            switch (menuItemId) {
                case 2000:
                    this.listener.onDontLikePhoto(photo);
                    return;
                case 2001:
                    this.listener.onMakeProfilePicture(photo);
                    return;
                case 2002:
                    // The gallery edits in place when it gave its editors; tags first, so the
                    // caption editor opens over tagging mode.
                    if (this.editCaptionCallback != null && this.editTagsCallback != null) {
                        this.editTagsCallback.run();
                        this.editCaptionCallback.run();
                        return;
                    }
                    this.listener.onEditPhoto(photo);
                    return;
                case 2003:
                    this.listener.onDeletePhoto(photo);
                    return;
                case 2004:
                    this.listener.onSharePhoto(photo);
                    return;
                case 2005:
                    // View album passes the album id rather than the photo, and does nothing when
                    // the photo has no album id.
                    String albumId = photo.getAlbumId();
                    if (albumId != null) {
                        this.listener.onViewAlbum(albumId);
                        return;
                    }
                    return;
                case 2006:
                    this.listener.onSavePhoto(photo);
                    return;
                case 2007:
                    this.listener.onMakeCoverPhoto(photo);
                    return;
                case 2008:
                    this.listener.onRemoveTag(photo);
                    return;
                case 2009:
                    this.listener.onHideFromPage(photo);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void setCurrentPhotoGetters(LaunchableGalleryFragment.CurrentPhotoGetter<ConsumptionPhoto> currentPhotoGetter, LaunchableGalleryFragment.CurrentPhotoSetGetter currentPhotoSetGetter) {
        this.currentPhotoGetter = currentPhotoGetter;
        this.currentPhotoSetGetter = currentPhotoSetGetter;
    }

    @Override
    public List<ExportMenuToFbHostActivity.CustomFbHostMenuItem> getMenuItems() {
        ImmutableList<ExportMenuToFbHostActivity.CustomFbHostMenuItem> menuItems = null;
        // Returns null rather than an empty list when there is no current photo.
        this.currentPhoto = this.currentPhotoGetter.getCurrentPhoto();
        if (this.currentPhoto != null) {
            this.viewerId = -1;
            try {
                this.viewerId = Long.parseLong(this.viewerIdProvider.get());
            } catch (NumberFormatException e) {
                // Keeps -1 when the viewer id is not numeric.
            }
            // Example: a viewer id of "42" and an owner id of 42 give true, which allows the edit
            // item and hides remove tag and don't like.
            this.isViewerOwner = this.viewerId == this.currentPhoto.getOwnerId();
            // The order of the add calls below is the order of the items in the menu; every helper
            // needs currentPhoto, viewerId, isViewerOwner and this builder to be set first.
            this.menuItemsBuilder = ImmutableList.builder();
            addProfilePictureItem();
            addCoverPhotoItem();
            addViewAlbumItem();
            addEditItem();
            addDeleteItem();
            addSaveItem();
            addShareItem();
            addRemoveTagItem();
            addDontLikeItem();
            addHideFromPageItem();
            menuItems = this.menuItemsBuilder.build();
        }
        return menuItems;
    }

    private void addViewAlbumItem() {
        String setId = this.currentPhotoSetGetter.getCurrentPhotoSetId();
        // Shown when the current set id is an album according to PhotoSet.isAlbum and the photo is
        // not read-only; ownership plays no part.
        if (setId != null && PhotoSet.isAlbum(setId) && !this.currentPhoto.isReadOnly()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2005, R.string.albums_view, R.drawable.fbui_menu_album_dark_grey_l, true, null));
        }
    }

    private void addEditItem() {
        if (this.isViewerOwner && !this.currentPhoto.isReadOnly()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2002, R.string.view_photo_edit, R.drawable.fbui_menu_edit_dark_grey_l, true, null));
        }
    }

    private void addDeleteItem() {
        if (this.currentPhoto.canDelete() && !this.currentPhoto.isReadOnly()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2003, R.string.view_photo_delete, R.drawable.fbui_menu_delete_dark_grey_l, true, null));
        }
    }

    private void addProfilePictureItem() {
        // Needs an image URL, a non-PAA app and a writable photo, plus either ownership or the
        // viewer's tag on a photo that allows tagged users to edit; for example, a tagged
        // non-owner on such a photo still gets the item.
        if (this.currentPhoto.getImageUrl() != null && !isPaa() && !this.currentPhoto.isReadOnly() && (this.isViewerOwner || (this.currentPhoto.allowsTaggedUserEdits() && this.currentPhoto.hasUserTag(this.viewerId)))) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2001, R.string.view_photo_make_profile_pic, R.drawable.fbui_menu_profilephoto_dark_grey_l, true, null));
        }
    }

    private void addCoverPhotoItem() {
        // Uses the same conditions as the profile picture item.
        if (this.currentPhoto.getImageUrl() != null && !isPaa() && !this.currentPhoto.isReadOnly() && (this.isViewerOwner || (this.currentPhoto.allowsTaggedUserEdits() && this.currentPhoto.hasUserTag(this.viewerId)))) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2007, R.string.view_photo_make_cover_photo, R.drawable.fbui_menu_coverphoto_dark_grey_l, true, null));
        }
    }

    private void addSaveItem() {
        // Unlike share, save ignores the read-only flag, so a downloadable read-only photo with a
        // URL offers save but not share.
        if (this.currentPhoto.getImageUrl() != null && this.currentPhoto.isDownloadable()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2006, R.string.view_photo_save, R.drawable.fbui_menu_download_dark_grey_l, true, null));
        }
    }

    private void addShareItem() {
        if (this.currentPhoto.getImageUrl() != null && !this.currentPhoto.isReadOnly() && this.currentPhoto.isDownloadable()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2004, R.string.view_photo_share, R.drawable.fbui_menu_share_dark_grey_l, true, null));
        }
    }

    private void addRemoveTagItem() {
        boolean isTagged = this.currentPhotoGetter.getCurrentPhoto().hasUserTag(this.viewerId);
        // Offered to a tagged viewer who does not own the photo, outside PAA, on a writable photo.
        if (!this.isViewerOwner && !isPaa() && isTagged && !this.currentPhoto.isReadOnly()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2008, R.string.view_photo_remove_tag, R.drawable.ic_menu_messages_spam, true, null));
        }
    }

    private void addDontLikeItem() {
        if (!this.isViewerOwner && !isPaa() && !this.currentPhoto.isReadOnly()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2000, R.string.view_photo_dont_like, R.drawable.fbui_menu_cross_dark_grey_l, true, null));
        }
    }

    private void addHideFromPageItem() {
        // Depends only on the delete flag and a page viewer context, not on ownership or the
        // read-only state.
        if (!this.currentPhoto.canDelete() && this.viewerContext.isPageContext()) {
            this.menuItemsBuilder.add(new ExportMenuToFbHostActivity.CustomFbHostMenuItem(2009, R.string.view_photo_hide_from_page, R.drawable.fbui_menu_hide_dark_grey_l, true, null));
        }
    }

    @Override
    public void setEditCallbacks(Runnable editCaptionCallback, Runnable editTagsCallback) {
        this.editCaptionCallback = editCaptionCallback;
        this.editTagsCallback = editTagsCallback;
    }

    @Override
    public void setListener(PhotoGalleryMenuDelegateListener photoGalleryMenuDelegateListener) {
        this.listener = photoGalleryMenuDelegateListener;
    }

    /**
     * The viewer id arrives as a Provider of String and is parsed again on each getMenuItems call.
     */
    @Inject
    public PhotoGalleryMenuDelegate(@ViewerContextUserId Provider<String> provider, FbAppType fbAppType, FbErrorReporter fbErrorReporter, ViewerContext viewerContext) {
        this.viewerIdProvider = provider;
        this.errorReporter = fbErrorReporter;
        this.appType = fbAppType;
        this.viewerContext = viewerContext;
    }

    /**
     * Each call builds a new instance from the injector; nothing is cached here.
     */
    public static PhotoGalleryMenuDelegate getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    private static PhotoGalleryMenuDelegate createInstance(InjectorLike injectorLike) {
        return new PhotoGalleryMenuDelegate(String_ViewerContextUserIdMethodAutoProvider.getScopeAwareProvider(injectorLike), injectorLike.getInstance(FbAppType.class), (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike), ViewerContextMethodAutoProvider.provideViewerContext(injectorLike));
    }

    /**
     * The provider returned here is built with scoping off, so it creates instances without
     * entering a scope.
     */
    public static Provider<PhotoGalleryMenuDelegate> getProvider(InjectorLike injectorLike) {
        return new Provider_PhotoGalleryMenuDelegate__com_facebook_photos_consumptiongallery_PhotoGalleryMenuDelegate__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
