/* Stand-in for youth Banner 1.x (JCenter, not served). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
