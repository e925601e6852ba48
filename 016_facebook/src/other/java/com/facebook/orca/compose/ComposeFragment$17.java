/*
 * Runnable that clears the fragment's touchesBlocked flag. Once it has run, composer touches are
 * passed to the host again.
 */
package com.facebook.orca.compose;

class ComposeFragment$17
  implements Runnable
{
  final ComposeFragment fragment;

  ComposeFragment$17(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.touchesBlocked = false;
  }
}
