/*
 * Pages through slides, each page an ImageView made on demand and filled by Glide from the slide's
 * image URL. instantiateItem adds the view to the pager and returns the view itself as the page
 * key. That is why isViewFromObject compares by identity and destroyItem can cast the key back to
 * a View to remove it.
 */
package com.quavano.android.nilgiris.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavano.android.nilgiris.model.SliderUtils;

import java.util.List;

/**
 * One page a slide, showing the slide's image.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<SliderUtils> sliderImg;
    private Context context;

    public ViewPagerAdapter(List<SliderUtils> sliderImg, Context context) {
        this.sliderImg = sliderImg;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderImg.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the page and crops the overflow while keeping the image's aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(sliderImg.get(position).getSliderImageUrl()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
