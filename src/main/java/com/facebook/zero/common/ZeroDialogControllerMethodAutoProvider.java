package com.facebook.zero.common;

import com.facebook.inject.AbstractProvider;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.zero.ui.FbZeroDialogController;

/**
 * The app's {@link ZeroDialogController}; it keeps no shared state, so each caller gets its own.
 */
public final class ZeroDialogControllerMethodAutoProvider extends AbstractProvider<ZeroDialogController> {
  @Override
  public ZeroDialogController get() {
    return getInstance();
  }

  public static ZeroDialogController getInstance() {
    return new FbZeroDialogController();
  }
}
