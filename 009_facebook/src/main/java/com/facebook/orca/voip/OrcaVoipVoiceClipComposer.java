/*
 * Opens the Messenger thread with a call peer, optionally asking it to focus the text or audio
 * composer. openComposer turns the numeric peer id into a message URI and starts a view intent
 * through the secure context helper, using the caller's Context. getInstance creates one
 * process-wide instance inside the singleton scopes, and lazyProvider returns a Lazy bound to an
 * injector.
 */
package com.facebook.orca.voip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AlsoProvides;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.rtc.interfaces.VoipVoiceClipComposer;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@AlsoProvides(type = {VoipVoiceClipComposer.class})
public class OrcaVoipVoiceClipComposer implements VoipVoiceClipComposer {
  private static volatile OrcaVoipVoiceClipComposer instance;

  private SecureContextHelper secureContextHelper;

  private static OrcaVoipVoiceClipComposer create(InjectorLike injector) {
    OrcaVoipVoiceClipComposer orcaVoipVoiceClipComposer =
        new OrcaVoipVoiceClipComposer((SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
    return orcaVoipVoiceClipComposer;
  }

  @Inject
  public OrcaVoipVoiceClipComposer(SecureContextHelper secureContextHelper) {
    this.secureContextHelper = secureContextHelper;
  }

  // Double-checked creation. With a null injector nothing is created, and the current instance,
  // possibly null, is returned.
  public static OrcaVoipVoiceClipComposer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (OrcaVoipVoiceClipComposer.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // The nested finally blocks leave the SingletonScope stack and then the ScopeSet
              // state in reverse order, even if create throws.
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
  public final void openComposer(long peerId, String action, Context context) {
    // Example: peer 12345 becomes the string "12345", which is formatted into
    // FBLinks.MESSAGE_URI_FORMAT.
    String userID = String.valueOf(peerId);
    Uri messengerUri = Uri.parse(StringLocaleUtil.format(FBLinks.MESSAGE_URI_FORMAT, userID));
    Intent messengerIntent = new Intent(Intent.ACTION_VIEW);
    messengerIntent.setData(messengerUri);
    // CLEAR_TOP makes Android close the activities above an already running instance of the target
    // in the same task, instead of stacking a new one on top.
    messengerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Only the two exact action strings add an extra. Any other value, including null, opens the
    // thread with no focus extra.
    if ("focus_audio_compose".equals(action)) {
      messengerIntent.putExtra("focus_audio_compose", true);
    } else if ("focus_compose".equals(action)) {
      messengerIntent.putExtra("focus_compose", true);
    }

    secureContextHelper.startFacebookActivity(messengerIntent, context);
  }

  // Each call returns a new Lazy bound to the given injector.
  public static Lazy<OrcaVoipVoiceClipComposer> lazyProvider(final InjectorLike injector) {
    return new Provider_OrcaVoipVoiceClipComposer__com_facebook_orca_voip_OrcaVoipVoiceClipComposer__INJECTED_BY_TemplateInjector(
        injector);
  }
}
