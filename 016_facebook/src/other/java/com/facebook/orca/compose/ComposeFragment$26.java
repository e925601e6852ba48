/*
 * Meme popup listener. It opens the meme activity with the selected meme under the extra key
 * "meme" and starts it for a result with request code 7373.
 */
package com.facebook.orca.compose;

import android.content.Intent;

import com.facebook.memes.Meme;
import com.facebook.memes.MemeActivity;
import com.facebook.orca.memes.MemePopup$Listener;

class ComposeFragment$26
  implements MemePopup$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$26(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onMemeSelected(Meme meme)
  {
    Intent intent = new Intent(this.fragment.getContext(), MemeActivity.class);
    intent.putExtra("meme", meme);
    this.fragment.startActivityForResult(intent, 7373);
  }
}
