/* Stand-in for Fragmentation (JCenter, not served): horizontal slides, from the platform's slide animations
   (the platform has none for a forward push, so that one is not animated). */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
