/*
 * Builds one FullscreenVideoLauncher per delegate. The caller supplies the
 * VideoAttachmentDelegate; the activity, dialog controller and Context are looked up on every
 * call.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.facebook.common.android.FragmentActivityMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.zero.common.ZeroDialogControllerMethodAutoProvider;

public class FullscreenVideoLauncherProvider
    extends AbstractAssistedProvider<FullscreenVideoLauncher> {
  public final FullscreenVideoLauncher createLauncher(
      VideoAttachmentDelegate delegate) {
    // The Context comes from the application injector rather than from the activity passed first.
    return new FullscreenVideoLauncher(
        FragmentActivityMethodAutoProvider.getInstance(this),
        delegate,
        ZeroDialogControllerMethodAutoProvider.getInstance(),
        getApplicationInjector().getInstance(Context.class));
  }
}
