// Stand-in for the app's fork of youth Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills a banner page's ImageView with one of the objects given to Banner.setImages.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
