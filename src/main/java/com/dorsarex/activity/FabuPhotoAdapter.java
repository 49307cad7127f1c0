/*
 * Grid adapter for the photos chosen for a publish, reading straight from the activity's
 * selectedPaths. Each photo cell shows a downsampled image and a delete button. One extra add cell
 * shows the add-picture icon until nine photos are chosen. Cells are recycled through a
 * PhotoViewHolder kept in the view tag, and click listeners are rebuilt on every bind so that
 * their stored position matches the current one.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.dhutils.BitmapUtils;

import java.io.IOException;

@SuppressLint("HandlerLeak")
public class FabuPhotoAdapter extends BaseAdapter {

    final FabuNewActivity activity;

    private LayoutInflater inflater;
    private int selectedIndex = -1;
    /**
     * This Handler is bound to this adapter, and a message with what 1 redraws the activity's grid
     * adapter on the main thread.
     */
    Handler handler = new FabuAdapterHandler(this);

    public FabuPhotoAdapter(FabuNewActivity fabuNewActivity, Context context) {
        this.activity = fabuNewActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // At the nine-photo limit no add cell is appended. Below it one add cell is appended, so
        // for example 4 paths give 5 cells.
        if (activity.selectedPaths.size() == 9) {
            return 9;
        }
        return (activity.selectedPaths.size() + 1);
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PhotoViewHolder view;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pulished_grida, parent, false);
            view = new PhotoViewHolder(this);
            view.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            view.deleteButton = (Button) convertView.findViewById(R.id.item_grida_delete);
            convertView.setTag(view);
        } else {
            view = (PhotoViewHolder) convertView.getTag();
        }
        // The position equal to the path count is the add cell. It has no delete button, shows the
        // add icon, and its image is hidden when that position is 9.
        if (position == activity.selectedPaths.size()) {
            view.deleteButton.setVisibility(View.GONE);
            view.image.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_addpic_unfocused));
            if (position == 9) {
                view.image.setVisibility(View.GONE);
            }
        } else {
            view.deleteButton.setVisibility(View.VISIBLE);
            // If decoding throws IOException, the stack trace is printed and setImageBitmap is
            // skipped, so a recycled cell keeps the image it showed before.
            try {
                view.image.setImageBitmap(BitmapUtils.decodeSampledFile(activity.selectedPaths.get(position)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("devtag", "第" + position + "张图：" + activity.selectedPaths.get(position));
            view.deleteButton.setOnClickListener(new FabuDeletePhotoClickListener(this, position));
        }
        // This listener is set on both photo cells and the add cell, and
        // FabuPhotoItemClickListener chooses the action from the position.
        convertView.setOnClickListener(new FabuPhotoItemClickListener(this, position));
        return convertView;
    }

}
