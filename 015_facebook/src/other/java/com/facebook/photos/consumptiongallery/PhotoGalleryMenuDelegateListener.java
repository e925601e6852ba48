/*
 * Callbacks for PhotoGalleryMenuDelegate's menu choices; each receives the photo on screen, except
 * onViewAlbum, which receives the current set id and is called only when that id is non-null.
 */
package com.facebook.photos.consumptiongallery;

public interface PhotoGalleryMenuDelegateListener {
  public void onViewAlbum(String setId);
  public void onMakeProfilePic(ConsumptionPhoto currentPhoto);
  public void onMakeCoverPhoto(ConsumptionPhoto currentPhoto);
  public void onEdit(ConsumptionPhoto currentPhoto);
  public void onSave(ConsumptionPhoto currentPhoto);
  public void onDontLike(ConsumptionPhoto currentPhoto);
  public void onDelete(ConsumptionPhoto currentPhoto);
  public void onShare(ConsumptionPhoto currentPhoto);
  public void onRemoveTag(ConsumptionPhoto currentPhoto);
}
