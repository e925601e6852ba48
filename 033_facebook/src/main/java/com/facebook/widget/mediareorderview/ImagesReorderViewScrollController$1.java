/*
 * Empty class declaring no fields or methods.
 */
package com.facebook.widget.mediareorderview;

class ImagesReorderViewScrollController$1 {
}
