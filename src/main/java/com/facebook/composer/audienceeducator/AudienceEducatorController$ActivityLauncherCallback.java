package com.facebook.composer.audienceeducator;

import android.content.Intent;

/** How the audience educator opens its screens and records which educator it shows. */
public interface AudienceEducatorController$ActivityLauncherCallback {
  void launchActivity(Intent intent);

  void setEducatorType(AudienceEducatorManager$AudienceEducatorType type);
}
