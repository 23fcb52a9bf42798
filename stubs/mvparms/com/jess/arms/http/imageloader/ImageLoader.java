// Stand-in for MVPArms (not served by any registry): the app only passes the image loader around, it never loads images with it.
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
