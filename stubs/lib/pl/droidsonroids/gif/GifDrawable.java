// Stand-in for android-gif-drawable (pl.droidsonroids.gif): its native decoder does not load on the JVM.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A GIF file shown by its first frame. A file that is missing or not a GIF is refused with an
 * IOException, as the library refuses it.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String filePath) throws IOException {
        super(Resources.getSystem(), decode(filePath));
    }

    private static Bitmap decode(String filePath) throws IOException {
        byte[] head = new byte[6];
        try (FileInputStream in = new FileInputStream(filePath)) {
            if (in.read(head) != head.length || !new String(head, StandardCharsets.US_ASCII).startsWith("GIF8")) {
                throw new IOException("GifError 103: Wrong GIF format");
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            throw new IOException("GifError 102: Premature end of GIF file");
        }
        return bitmap;
    }
}
