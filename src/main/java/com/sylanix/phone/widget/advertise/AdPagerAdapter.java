/*
 * Supplies one inflated image page per position, mapping each position to an ad by modulo so the
 * pager can scroll through the list without end. The setters copy the ad and default-image lists
 * in, and every page view is tagged with its ad index for the click listener. Returning
 * POSITION_NONE makes notifyDataSetChanged rebuild every page, which is how new data reaches views
 * already on screen.
 */
package com.sylanix.phone.widget.advertise;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylanix.phone.AppResources;
import com.sylanix.phone.utils.ImageLoaderHelper;
import imageoptions.DisplayOptions;

import java.util.ArrayList;

class AdPagerAdapter extends PagerAdapter
{

    private View.OnClickListener clickListener;

    private ArrayList<AdInfo> adInfos = new ArrayList<>();

    private ArrayList<Integer> defaultImgs = new ArrayList<>();

    private Context context;

    public AdPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Exactly one ad gives a single page that cannot be swiped around; any other size reports
        // Integer.MAX_VALUE pages, which instantiateItem folds back onto the list.
        return adInfos.size()!=1? Integer.MAX_VALUE:1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = null;
        if (adInfos.size() > 0) {
            int forCurrentInt = position % adInfos.size();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(AppResources.LayoutRes.adapter_ad_item, null);
            ImageView imageIv = (ImageView) view.findViewById(AppResources.IdRes.img);
            view.setTag(forCurrentInt);

            AdInfo adInfo= adInfos.get(forCurrentInt);
            // With no local image, imageUrl must hold a decimal drawable id, or Integer.valueOf
            // throws NumberFormatException; otherwise imageUrl is loaded as a URL with a
            // placeholder.
            if (adInfo.localImage == null){
                imageIv.setImageResource(Integer.valueOf(adInfo.imageUrl));
            }else {
                int defaultImg = AppResources.DrawableRes.img_default_banner_lodading;
                if (defaultImgs.size()!=0){
                    // For example, ad index 3 with two defaults picks the second one, since 3 % 2
                    // is 1.
                    int index = forCurrentInt % defaultImgs.size();
                    defaultImg = defaultImgs.get(index);
                }
                DisplayOptions options = ImageLoaderHelper.createDisplayOptions(defaultImg,container.getContext());
                ImageLoaderHelper.display(adInfos.get(forCurrentInt).imageUrl, imageIv, options,container.getContext());
            }

            if (clickListener != null) {
                view.setOnClickListener(clickListener);
            }
            ViewPager vp = (ViewPager) container;
            // Index 0 puts the new page first among the pager's children; isViewFromObject matches
            // it because the view itself is returned as the key.
            vp.addView(view, 0);
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDefaultImgs(ArrayList<Integer> defaultImgs){
        this.defaultImgs.clear();
        this.defaultImgs.addAll(defaultImgs);
    }

    public void setAdInfos(ArrayList<AdInfo> adInfos) {
        this.adInfos.clear();
        this.adInfos.addAll(adInfos);
    }

    @Override public int getItemPosition(Object object){
    return POSITION_NONE;
}

}
