// Stand-in for the unserved Banner 1.4 library (com.youth.banner): the page transition classes a
// Banner can use. Default is the plain ViewPager slide.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // the ViewPager's own slide, nothing to add
        }
    }
}
