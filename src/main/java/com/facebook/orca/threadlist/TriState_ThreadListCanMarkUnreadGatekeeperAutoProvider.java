package com.facebook.orca.threadlist;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * Whether threads can be marked unread in the thread list: the "android_messenger_mark_unread"
 * gatekeeper of the thread list module, read on every call; unset reads as UNSET.
 */
public class TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider extends AbstractProvider<TriState> {
  static final PrefKey MARK_UNREAD_KEY = GkPrefKeys.forGatekeeper("android_messenger_mark_unread");

  @Override
  public TriState get() {
    return isEnabledFor(this);
  }

  public static TriState isEnabledFor(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).getTriState(MARK_UNREAD_KEY);
  }

  public static Provider<TriState> getProvider(InjectorLike injector) {
    return new Provider_TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_orca_threadlist_annotations_ThreadListCanMarkUnread__INJECTED_BY_TemplateInjector(injector, false);
  }
}
