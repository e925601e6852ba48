/*
 * Holds the on/off flags that choose which footer buttons and button elements the composer footer
 * bar shows.
 */
package com.facebook.composer.ui.footerbar;

/**
 * Specifies which buttons and buttons elements should be shown in composer footer bar.
 */
public class ComposerFooterBarBuilder {

  /**
   * Every flag starts false, so a fresh builder enables no buttons until its setters are called.
   */
  private boolean photoEnabled;
  private boolean feelingEnabled;
  private boolean tagEnabled;
  private boolean albumEnabled;
  private boolean checkinEnabled;
  private boolean locationEnabled;

  public boolean getPhotoEnabled() {
    return photoEnabled;
  }

  /**
   * Each setter returns this, so a whole footer configuration can be built in one chained
   * expression; the getters just read the flags back.
   */
  public ComposerFooterBarBuilder setPhotoEnabled(boolean photoEnabled) {
    this.photoEnabled = photoEnabled;
    return this;
  }

  public ComposerFooterBarBuilder setFeelingEnabled(boolean feelingEnabled) {
    this.feelingEnabled = feelingEnabled;
    return this;
  }

  public boolean getFeelingEnabled() {
    return feelingEnabled;
  }

  public boolean getTagEnabled() {
    return tagEnabled;
  }

  public ComposerFooterBarBuilder setTagEnabled(boolean tagEnabled) {
    this.tagEnabled = tagEnabled;
    return this;
  }

  public boolean getAlbumEnabled() {
    return albumEnabled;
  }

  public ComposerFooterBarBuilder setAlbumEnabled(boolean albumEnabled) {
    this.albumEnabled = albumEnabled;
    return this;
  }

  public boolean getCheckinEnabled() {
    return checkinEnabled;
  }

  public ComposerFooterBarBuilder setCheckinEnabled(boolean checkinEnabled) {
    this.checkinEnabled = checkinEnabled;
    return this;
  }

  public boolean getLocationEnabled() {
    return locationEnabled;
  }

  public ComposerFooterBarBuilder setLocationEnabled(boolean locationEnabled) {
    this.locationEnabled = locationEnabled;
    return this;
  }
}
