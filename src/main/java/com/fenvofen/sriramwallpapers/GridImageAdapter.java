/*
 * Supplies grid cells that each show one drawable from an array of resource ids: the cell count is
 * the array length, and the item and id for a slot are both just its position. Each getView call
 * inflates a new grid_images layout and sets its image from the array entry at that position.
 */
package com.fenvofen.sriramwallpapers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

class GridImageAdapter extends BaseAdapter {
    /**
     * Resource ids in display order, held as the caller's own array rather than a copy.
     */
    int []all_images;
    Activity newactivity;

    public GridImageAdapter(FragmentActivity activity, int[] images) {
        all_images = images;
        newactivity = activity;

    }

    @Override
    public int getCount() {
        return all_images.length;
    }
    @Override
    public Object getItem(int position) {
        return  position;
    }
    @Override
    public long getItemId(int position) {
        return  position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater  = (LayoutInflater) newactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.grid_images, null);
        ImageView imageView = convertView.findViewById(R.id.image);
        // The grid asks only for positions 0 to getCount()-1, so this stays inside all_images.
        imageView.setImageResource(all_images[position]);
        return convertView;

    }

}
