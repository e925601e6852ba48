/*
 * An empty class with no fields or methods, so it adds nothing.
 */
package com.facebook.stickers.ui;

class ClickEventDebouncer$1
{
}
