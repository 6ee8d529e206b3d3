package app.favorites;

import androidx.fragment.app.b0_2;
import androidx.viewpager2.adapter.d_2;

/**
 * The count is fixed at 5 and never depends on any data.
 */
public final class MainPagerAdapter extends d_2 {

    @Override
    public final int a() {
        return 5;
    }

    public MainPagerAdapter(b0_2 activity) {
        super(activity);
    }
}
