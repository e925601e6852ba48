package com.facebook.ufiservices.flyout;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.Toaster;

/**
 * Fills a UFIProfileListFragment from the injector; the five instances are passed to
 * injectDependencies in the order that method declares its parameters.
 */
public final class UFIProfileListFragmentAutoProvider extends AbstractComponentProvider<UFIProfileListFragment> {
  @Override
  public void injectComponent(UFIProfileListFragment t) {
    t.injectDependencies((ErrorDialogBuilder) getInstance(ErrorDialogBuilder.class),
        (ErrorMessageGenerator) getInstance(ErrorMessageGenerator.class),
        (FbErrorReporter) getInstance(FbErrorReporter.class),
        (FlyoutUtil) getInstance(FlyoutUtil.class),
        (Toaster) getInstance(Toaster.class));
  }

  /**
   * Any two providers of this class compare equal, because the provider holds no state of its own.
   */
  @Override
    public boolean equals(Object obj) {
        return obj instanceof UFIProfileListFragmentAutoProvider;
    }
}
