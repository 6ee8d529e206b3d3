package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.raldafen.playmediaplayer.MainActivity;

/**
 * Page listener of MainActivity's pager: the page shown checks the bottom-navigation item of the
 * same index, so a swipe selects its tab.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final MainActivity activity;

    public b_2(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.binding.bottomnav.getMenu().getItem(position).setChecked(true);
    }
}
