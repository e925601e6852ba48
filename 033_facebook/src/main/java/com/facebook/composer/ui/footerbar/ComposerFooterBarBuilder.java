/*
 * Holds seven independent booleans that say which footer bar entries to show: tags, location,
 * minutiae, check-in, photo, album and boost. Each has an is-prefixed getter and a setter that
 * returns this so calls can be chained. Every flag starts false until set, and nothing here checks
 * how the flags combine.
 */
package com.facebook.composer.ui.footerbar;

public class ComposerFooterBarBuilder {

  private boolean showTags;
  private boolean showLocation;
  private boolean showMinutiae;
  private boolean showCheckIn;
  private boolean showPhoto;
  private boolean showAlbum;
  private boolean showBoost;

  public boolean isShowPhoto() {
    return showPhoto;
  }

  /**
   * Returning this allows chaining, e.g. new
   * ComposerFooterBarBuilder().setShowPhoto(true).setShowTags(true) leaves the other five flags
   * false.
   */
  public ComposerFooterBarBuilder setShowPhoto(boolean isEnabled) {
    showPhoto = isEnabled;
    return this;
  }

  public ComposerFooterBarBuilder setShowAlbum(boolean isEnabled) {
    showAlbum = isEnabled;
    return this;
  }

  public boolean isShowAlbum() {
    return showAlbum;
  }

  public boolean isShowCheckIn() {
    return showCheckIn;
  }

  public ComposerFooterBarBuilder setShowCheckIn(boolean enable) {
    showCheckIn = enable;
    return this;
  }

  public boolean isShowTags() {
    return showTags;
  }

  public ComposerFooterBarBuilder setShowTags(boolean enable) {
    showTags = enable;
    return this;
  }

  public boolean isShowLocation() {
    return showLocation;
  }

  public ComposerFooterBarBuilder setShowLocation(boolean isEnabled) {
    showLocation = isEnabled;
    return this;
  }

  public boolean isShowMinutiae() {
    return showMinutiae;
  }

  public ComposerFooterBarBuilder setShowMinutiae(boolean isEnabled) {
    showMinutiae = isEnabled;
    return this;
  }

  public boolean isShowBoost() {
    return showBoost;
  }

  public ComposerFooterBarBuilder setShowBoost(boolean isEnabled) {
    showBoost = isEnabled;
    return this;
  }
}
