/*
 * Wraps an in-memory encoded image so it can be measured, checked for EXIF orientation and decoded
 * repeatedly from the same array. The array is stored as given, so later changes to it show up in
 * later calls.
 */
package com.facebook.ui.images.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.bitmaps.FbBitmapFactory;
import com.facebook.common.util.ExifUtil;

/**
 * Bitmap reader that reads from a byte array.
 */
public class ByteArrayBitmapReader extends BitmapReader {
    private final byte[] data;
    
    public ByteArrayBitmapReader(byte[] data) {
        this.data = data;
    }

    @Override
    public BitmapFactory.Options decodeBounds() {
        // Asks for dimensions only: with inJustDecodeBounds set, the platform decoder reads the
        // header without allocating pixels, and the same options object is returned to carry the
        // result.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FbBitmapFactory.decodeByteArray(data, 0, data.length, options);
        return options;
    }

    @Override
    public int getOrientation() {
        return ExifUtil.getOrientation(data);
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        // Decodes the whole array each time, using whatever options the caller supplies.
        return FbBitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
