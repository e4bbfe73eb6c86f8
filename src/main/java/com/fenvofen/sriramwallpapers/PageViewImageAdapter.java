package com.fenvofen.sriramwallpapers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Backs the full-screen pager with drawable resource ids; each page is an ImageView showing one id,
 * and the page position is the index into that array.
 */
class PageViewImageAdapter extends PagerAdapter {
    int []all_images;
    Activity newactivity;

    public PageViewImageAdapter(FragmentActivity activity, int[] images) {
        all_images = images;
        newactivity = activity;
    }

    @Override
    public int getCount() {
        return all_images.length;
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is its own ImageView, returned by instantiateItem, so identity is the
        // match.
        return view == object;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(newactivity);
        // position runs from 0 to getCount() - 1, one page per array entry.
        imageView.setImageResource(all_images[position]);
        container.addView(imageView);
        return imageView;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }

}
