package com.facebook.contacts.picker;

/** 
 * Shows the next pending controller when the active one reports a change.
 */
class ContactPickerHeaderViewManager$1
  implements ContactPickerHeaderViewController.Listener
{
  /**
   * Set once; every change event is sent to this manager.
   */
  final ContactPickerHeaderViewManager manager;

  ContactPickerHeaderViewManager$1(ContactPickerHeaderViewManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onHeaderViewDismissed()
  {
    // Moves on to the next pending controller, or to none if the queue is empty.
    manager.showNextController();
  }
}
