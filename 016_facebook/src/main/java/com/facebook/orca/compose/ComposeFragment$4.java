/*
 * Action receiver that ignores the context, intent and receiver it is given. Each time an action
 * is delivered, it refreshes the fragment's composer state.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ComposeFragment$4
  implements ActionReceiver
{
  final ComposeFragment fragment;

  ComposeFragment$4(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver)
  {
    this.fragment.updateComposerState();
  }
}
