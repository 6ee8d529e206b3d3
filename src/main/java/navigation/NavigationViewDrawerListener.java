/*
 * Implements y0.c_2 for one NavigationView. None of the four callbacks changes any state, and c
 * and d only compare the passed view with the stored one by identity.
 */
package navigation;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationViewDrawerListener implements y0.c_2 {
    public final NavigationView navigationView;

    public NavigationViewDrawerListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(float f) {
    }

    @Override
    public final void c(View view) {
        if (view == this.navigationView) {
        }
    }

    @Override
    public final void d(View view) {
        if (view == this.navigationView) {
        }
    }
}
