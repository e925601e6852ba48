/*
 * Opens a Messenger conversation with another user, but only when the running product is
 * Messenger. The handler is a lazily created process-wide singleton. getInstance builds it once
 * inside the singleton scopes from the application injector. redirectToMessenger then starts a
 * view intent through the secure context helper with the injected Context.
 */
package com.facebook.orca.voip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AlsoProvides;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.rtc.interfaces.RtcRedirectHandler;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@AlsoProvides(type = {RtcRedirectHandler.class})
@Singleton
public class OrcaRtcRedirectHandler implements RtcRedirectHandler {
  private static volatile OrcaRtcRedirectHandler instance;

  private final SecureContextHelper secureContextHelper;
  private final Context context;
  private final Product product;

  private static OrcaRtcRedirectHandler create(InjectorLike injector) {
    return new OrcaRtcRedirectHandler((SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        ProductMethodAutoProvider.getInstance(injector),
        injector.getInstance(Context.class));
  }

  @Inject
  public OrcaRtcRedirectHandler(SecureContextHelper secureContextHelper,
                                Product product,
                                Context context) {
    this.secureContextHelper = secureContextHelper;
    this.context = context;
    this.product = product;
  }

  // Double-checked creation on the volatile field. A null injector never creates anything, so the
  // call returns the existing instance, or null if there is none.
  public static OrcaRtcRedirectHandler getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (OrcaRtcRedirectHandler.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The two scopes are entered in order and left in reverse through the nested finally
          // blocks, so the thread's scope state is restored even if create throws.
          byte oldScopeState = scopeSet.enterSingletonScope();
          try {
            final InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies come from the application injector rather than the injector passed
              // in.
              instance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(oldScopeState);
          }
        }
      }
    }
    return instance;
  }

  @Override
  public final boolean redirectToMessenger(String otherUserId) {
    // For any other product the method starts nothing and returns false.
    boolean isOrca = Product.MESSENGER.equals(product);
    if (isOrca) {
      Uri messengerUri = Uri.parse(StringLocaleUtil.format(FBLinks.MESSAGE_URI_FORMAT, otherUserId));
      Intent messengerIntent = new Intent(Intent.ACTION_VIEW);
      messengerIntent.setData(messengerUri);
      // Android requires NEW_TASK when an activity is started from a Context that is not an
      // Activity, and the injected Context may be one.
      messengerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      messengerIntent.putExtra("trigger", "voip_incall");
      secureContextHelper.startFacebookActivity(messengerIntent, context);
    }
    return isOrca;
  }
}
