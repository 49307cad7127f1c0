/*
 * View holder cached in a grid cell's tag, so a recycled cell reuses its image and delete-button
 * lookups instead of searching the view again.
 */
package com.dorsarex.activity;

import android.widget.Button;
import android.widget.ImageView;

public class PhotoViewHolder {

    final FabuPhotoAdapter adapter;
    public ImageView image;
    public Button deleteButton;

    public PhotoViewHolder(FabuPhotoAdapter fabuphotoadapter) {
        adapter = fabuphotoadapter;

    }
}
