/*
 * Decodes an image from a content URI into a downscaled bitmap in two passes. The first pass reads
 * only the dimensions, a power-of-two sample size is then chosen from the longer side, and the
 * second pass decodes the pixels. It returns null when the bounds cannot be read.
 */
package com.ixvilix.emaq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GetImageThumbnail {

    /**
     * Floors the ratio and keeps only its highest set bit, giving the largest power of two not
     * above it. For example 11.0 gives 8. A ratio below 1 floors to 0, which falls back to 1.
     */
    private static int getPowerOfTwoForSampleRatio(double ratio) {
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0)
            return 1;
        else
            return k;
    }

    public Bitmap getThumbnail(Uri uri, Context context) throws FileNotFoundException, IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; it consumes
        // the stream, so a fresh stream is opened for the real decode.
        options.inJustDecodeBounds = true;
        options.inDither = true;//optional
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        //disini sudah di dapat, width dan height picturenya as;
        if ((options.outWidth == -1) || (options.outHeight == -1))
            return null;
        //disini juga udah bisa menentukan, butuh sample dengan berapa.
        int originalSize = (options.outHeight > options.outWidth) ? options.outHeight
                : options.outWidth;

        // Integer division truncates before widening to double. A 1000-pixel side gives 1000/350 =
        // 2, which halves each dimension; 401 gives 1, so sides up to 749 stay full size.
        double ratio = (originalSize > 400) ? (originalSize / 350) : 1.0;

        BitmapFactory.Options options_ = new BitmapFactory.Options();
        options_.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        options_.inDither = true;//optional
        options_.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream an_input = context.getContentResolver().openInputStream(uri);
        Bitmap yes = BitmapFactory.decodeStream(an_input, null, options_);
        an_input.close();
        return yes;
    }
}
