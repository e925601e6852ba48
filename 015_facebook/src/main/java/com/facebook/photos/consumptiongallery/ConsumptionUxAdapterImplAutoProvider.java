/*
 * Builds a new ConsumptionUxAdapterImpl on every get(), looking each constructor argument up in
 * the injector.
 */
package com.facebook.photos.consumptiongallery;

import android.content.Context;

import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.sharing.TempBinaryFileManager;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ui.flyout.FlyoutHelper;

public final class ConsumptionUxAdapterImplAutoProvider extends AbstractProvider<ConsumptionUxAdapterImpl> {
  @Override
  public ConsumptionUxAdapterImpl get() {
    return createUxAdapterImpl();
  }

  public ConsumptionUxAdapterImpl createUxAdapterImpl()
  {
    // Arguments are positional in the constructor's order (context, flyout handler, secure context
    // helper, URI mapper, flyout helper, temp file manager), which differs from the class's field
    // order.
    return new ConsumptionUxAdapterImpl(     getInstance(Context.class), getInstance(IFlyoutAnimationHandler.class), getInstance(SecureContextHelper.class), getInstance(UriIntentMapper.class), getInstance(FlyoutHelper.class), getInstance(TempBinaryFileManager.class) );
  }
}
