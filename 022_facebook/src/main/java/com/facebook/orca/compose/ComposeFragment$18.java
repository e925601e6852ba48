package com.facebook.orca.compose;

class ComposeFragment$18
  implements Runnable
{
  final ComposeFragment fragment;

  ComposeFragment$18(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void run()
  {
    // Re-enables forwarding of composer touches to the recipient picker, as checked in
    // onComposerTouch.
    this.fragment.ignoreComposerTouches = false;
  }
}
