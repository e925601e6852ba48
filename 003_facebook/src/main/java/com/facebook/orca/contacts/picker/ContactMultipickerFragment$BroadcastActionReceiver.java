/*
 * Action receiver that hands each received intent to the fragment through access$500. The context
 * and the receiver argument are not used.
 */
package com.facebook.orca.contacts.picker;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ContactMultipickerFragment$BroadcastActionReceiver
  implements ActionReceiver
{
  final ContactMultipickerFragment fragment;

  /**
   * Because this constructor is private, other classes create the receiver through the constructor
   * that also takes a byte.
   */
  private ContactMultipickerFragment$BroadcastActionReceiver(ContactMultipickerFragment fragment)
  {
    this.fragment = fragment;
  }

  // Accessor constructor used by the outer fragment; the byte argument is ignored.
  ContactMultipickerFragment$BroadcastActionReceiver(ContactMultipickerFragment fragment, byte accessMarker)
  {
    this(fragment);
  }

  public final void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver)
  {
    ContactMultipickerFragment.access$500(fragment, intent);
  }
}
