/*
 * Listener for the meme popup that opens the meme activity with the chosen meme under the extra
 * key "meme".
 */
package com.facebook.orca.compose;

import android.content.Intent;

import com.facebook.memes.Meme;
import com.facebook.memes.MemeActivity;
import com.facebook.orca.memes.MemePopup$Listener;

class ComposeFragment$27
  implements MemePopup$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$27(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onMemeSelected(Meme paramMeme)
  {
    Intent localIntent = new Intent(this.fragment.getContext(), MemeActivity.class);
    localIntent.putExtra("meme", paramMeme);
    // Request code 7373 marks this launch when its result returns to the fragment.
    this.fragment.startActivityForResult(localIntent, 7373);
  }
}
