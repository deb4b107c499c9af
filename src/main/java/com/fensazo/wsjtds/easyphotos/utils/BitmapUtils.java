package com.fensazo.wsjtds.easyphotos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads picked photos (scaled down to at most maxSide) and saves made pictures.
 */
public class BitmapUtils {

    /** The photos that could be read, each at most maxSide pixels on its longer side. */
    public static List<Bitmap> load(Context context, List<Photo> photos, int maxSide) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (Photo photo : photos) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, photo, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(context, photo, options);
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }

    private static Bitmap decode(Context context, Photo photo, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(photo.uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The largest square in the middle of the bitmap. */
    public static Bitmap centerSquare(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    /** Saves the bitmap as a new prefix*.jpg in folder; null when it cannot be written. */
    public static File save(Bitmap bitmap, String folder, String prefix) {
        File dir = new File(folder);
        dir.mkdirs();
        try {
            File file = File.createTempFile(prefix, ".jpg", dir);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
