/*
 * Callback whose notifyStarted and notifyFinished forward to the abstract onStarted and onFinished
 * hooks.
 */
package com.facebook.composer.ui;

public abstract class AudienceSelectorListener {

  public void notifyStarted() {
    onStarted();
  }

  public void notifyFinished() {
    onFinished();
  }

  public abstract void onStarted();

  public abstract void onFinished();

  public abstract void onCancelled();
}
