/*
 * Supplies the five top-level pages to a ViewPager2. FragmentStateAdapter calls createFragment
 * whenever a page needs a new instance, and every call builds a fresh fragment.
 */
package app.favorites;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.Fragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    @Override
    public final int getItemCount() {
        // Must match the cases in createFragment, which cover positions 0 to 4.
        return 5;
    }

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The pages in the order of the bottom navigation's items: songs, albums, artists, folders,
     * favourites.
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new SongsFragment();
            case 1:
                return new AlbumFragment();
            case 2:
                return new ArtistFragment();
            case 3:
                return new FolderFragment();
            // Position 4, and any other value, lands here.
            default:
                return new FavoritesFragment();
        }
    }
}
