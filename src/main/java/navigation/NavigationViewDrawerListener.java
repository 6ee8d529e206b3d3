package navigation;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

/**
 * Acts only on drawer events whose view is this navigation view; events for any other drawer child
 * are ignored.
 */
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
            final r8.f_2 drawerState = this.navigationView.L;
            Objects.requireNonNull(drawerState);
            // requireNonNull fails here, on the calling thread, rather than later inside the
            // runnable posted to the view's queue.
            view.post(new androidx.activity.d_2(21, drawerState));
        }
    }

    @Override
    public final void d(View view) {
        if (view == this.navigationView) {
            r8.f_2 drawerState = this.navigationView.L;
            r8.c_2 drawerCallback = drawerState.a;
            if (drawerCallback != null) {
                drawerCallback.c(drawerState.c);
            }
        }
    }
}
