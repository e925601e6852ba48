/*
 * Receives the action chosen from the photo gallery menu, with one callback per menu item, each
 * given the current photo or, for viewing an album, its id.
 */
package com.facebook.photos.consumptiongallery;

public interface PhotoGalleryMenuDelegateListener {
    void onDontLikePhoto(ConsumptionPhoto consumptionPhoto);

    /**
     * The delegate calls this with the photo's album id and skips the call when that id is null.
     */
    void onViewAlbum(String albumId);

    void onRemoveTag(ConsumptionPhoto consumptionPhoto);

    void onHideFromPage(ConsumptionPhoto consumptionPhoto);

    void onEditPhoto(ConsumptionPhoto consumptionPhoto);

    void onDeletePhoto(ConsumptionPhoto consumptionPhoto);

    void onSharePhoto(ConsumptionPhoto consumptionPhoto);

    void onMakeProfilePicture(ConsumptionPhoto consumptionPhoto);

    void onMakeCoverPhoto(ConsumptionPhoto consumptionPhoto);

    void onSavePhoto(ConsumptionPhoto consumptionPhoto);
}
