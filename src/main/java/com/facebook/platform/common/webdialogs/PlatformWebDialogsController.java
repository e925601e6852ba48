package com.facebook.platform.common.webdialogs;

/**
 * Runs the web dialogs that apps open through the platform. PlatformCommonModule binds it to no
 * instance: this app has no web dialogs of its own, and nothing asks it anything.
 */
public interface PlatformWebDialogsController {
}
