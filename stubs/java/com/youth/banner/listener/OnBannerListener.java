// Stand-in for the unserved Banner 1.4 library (com.youth.banner): reports a click on the page at
// the given position (0-based, in the order of setImages).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
