/*
 * Runnable that re-enables composer touch routing by clearing the fragment's ignore flag.
 */
package com.facebook.orca.compose;

class ComposeFragment$18
  implements Runnable
{
  final ComposeFragment fragment;

  ComposeFragment$18(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.ignoreComposerTouches = false;
  }
}
