// Stand-in for the banner library's OnBannerListener.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is 0-based, in the order of Banner.setImages. */
    void OnBannerClick(int position);
}
