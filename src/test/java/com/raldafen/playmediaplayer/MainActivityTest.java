/*
 * Drives MainActivity under Robolectric through its start-up paths, each test launching it from a
 * launcher intent with the audio read permission granted or denied. Its bindService calls are
 * answered with the binder of a MusicService created in setUp. The tests check the layout, the
 * permission request and both answers, tab and pager sync, the drawer, back handling, the review
 * request and the ads start-up. The helpers share the main looper: launch and idle advance its
 * clock by a second, settle steps it frame by frame for the drawer, and started reads the next
 * activity the shadow recorded.
 */
package com.raldafen.playmediaplayer;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start and permission, the permission screen, tabs, drawer, back, review prompt and ads start-up:
 * MainActivity as the launcher starts it, bound to the real MusicService.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The one permission the tests grant, deny and hand back to onRequestPermissionsResult.
     */
    private static final String[] AUDIO = {Manifest.permission.READ_MEDIA_AUDIO};
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MusicService> service;

    @Before
    public void setUp() {
        // Registered before the service is created, so that media queries from the service and the
        // activity reach MediaStoreProvider.
        MediaStoreProvider.register();
        // The service is only created, never started; the tests use only its binder.
        service = Robolectric.buildService(MusicService.class).create();
        // Robolectric binds no real services, so the MusicService component is mapped to the
        // binder from onBind, and the activity's bindService connects to this same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        // Each test builds its own service in setUp, so the one from the finished test is
        // destroyed here.
        service.destroy();
    }

    /**
     * Sets the permission before the activity exists, so onCreate already sees it; setup then runs
     * create, start and resume.
     */
    private MainActivity launch(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(AUDIO);
        } else {
            shadowOf(app).denyPermissions(AUDIO);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The extra second of looper time lets work posted during start-up, such as the service
        // connection and the pager set-up, finish before anything is asserted.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the drawer's slide to its end: the frames that this host does not draw. */
    private static void settle(DrawerLayout drawer) {
        // One hundred frames of 16 ms, about 1.6 s of looper clock; each computeScroll call moves
        // the drawer one step, as a drawn frame would.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static String started(Activity activity) {
        // The shadow hands out each recorded intent once, so a later call returns the next start
        // or null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startAndPermission() {
        MainActivity main = launch(true);
        // The binding's root is the first child of the content frame, which shows the activity set
        // the binding's root as its content view.
        assertSame(main.binding.getRoot(), ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(main.binding.toolbar.isShown());
        assertNotNull(main.getSupportActionBar());
        assertTrue(main.binding.bottomnav.isShown());
        // Five tabs and five pages, one page per tab.
        assertEquals(5, main.binding.bottomnav.getMenu().size());
        assertEquals(5, main.binding.viewPager.getAdapter().getItemCount());

        MainActivity asking = launch(false);
        // Without the permission the activity asks with request code 12 and leaves the pager
        // without an adapter until an answer comes.
        assertEquals(12, shadowOf(asking).getLastRequestedPermission().requestCode);
        assertNull(asking.binding.viewPager.getAdapter());
        // Calling the result method directly plays the user's answer; a grant fills the pager with
        // the same five pages.
        asking.onRequestPermissionsResult(12, AUDIO, new int[]{PERMISSION_GRANTED});
        assertEquals(5, asking.binding.viewPager.getAdapter().getItemCount());

        MainActivity refused = launch(false);
        refused.onRequestPermissionsResult(12, AUDIO, new int[]{PERMISSION_DENIED});
        // A denial sends the user to NoPermission and finishes MainActivity, so it is not left
        // behind on the back stack.
        assertEquals(NoPermission.class.getName(), started(refused));
        assertTrue(refused.isFinishing());
    }

    @Test
    public void permissionScreen() {
        MainActivity refused = launch(false);
        refused.onRequestPermissionsResult(12, AUDIO, new int[]{PERMISSION_DENIED});
        // Builds NoPermission from the very intent MainActivity started, as the system would.
        NoPermission screen = Robolectric.buildActivity(NoPermission.class, shadowOf(refused).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, screen.mBinding.image.getVisibility());
        assertEquals(View.VISIBLE, screen.mBinding.text.getVisibility());

        // The screen's button asks again with the same request code 12.
        screen.mBinding.button.performClick();
        assertEquals(12, shadowOf(screen).getLastRequestedPermission().requestCode);
        // A second denial opens the app details page of the system settings and shows the Cannot
        // toast.
        screen.onRequestPermissionsResult(12, AUDIO, new int[]{PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(screen.getString(R.string.Cannot), ShadowToast.getTextOfLatestToast());

        // A grant sends the user back to MainActivity and finishes the permission screen.
        screen.onRequestPermissionsResult(12, AUDIO, new int[]{PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tabsAndPages() {
        MainActivity main = launch(true);
        Menu tabs = main.binding.bottomnav.getMenu();
        // Choosing the third tab moves the pager to page 2, and moving the pager to page 4 selects
        // the fifth tab once the looper runs, so the two stay in step both ways.
        main.binding.bottomnav.setSelectedItemId(tabs.getItem(2).getItemId());
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        main.binding.viewPager.setCurrentItem(4);
        idle();
        assertEquals(tabs.getItem(4).getItemId(), main.binding.bottomnav.getSelectedItemId());
    }

    @Test
    public void drawer() {
        MainActivity main = launch(true);
        DrawerLayout drawer = main.binding.getRoot();
        ViewGroup toolbar = main.binding.toolbar;
        // Every ImageButton child of the toolbar is clicked, and that is how the toolbar's
        // navigation button gets tapped to open the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Picking the videos entry of the navigation menu starts VideoFilesActivity and closes the
        // drawer again.
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_videos, 0);
        settle(drawer);
        assertEquals(VideoFilesActivity.class.getName(), started(main));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backPress() {
        MainActivity main = launch(true);
        BottomSheetBehavior<View> sheet = main.playerControls.bottomSheet;
        // The first back press only collapses the expanded sheet and keeps the activity; the
        // second, with the sheet collapsed, finishes it.
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void reviewWhenDone() {
        // The "done" flag in app_prefs makes the launch ask for a review; commit writes it
        // synchronously, before the activity reads it.
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("done", true).commit();
        MainActivity main = launch(true);
        // The real review library asks the Play Store, which this host lacks, so the request fails.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
        // The failed request leaves the activity running, starts nothing, and the pages still
        // load.
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(5, main.binding.viewPager.getAdapter().getItemCount());
    }

    /** ReviewManagerFactory never hands out the library's FakeReviewManager: the success branch on the listener itself. */
    @Test
    public void successfulReviewRequestLaunchesTheFlow() {
        // The wrapper forwards both calls to FakeReviewManager and records each ReviewInfo handed
        // to launchReviewFlow.
        MainActivity main = launch(true);
        FakeReviewManager fake = new FakeReviewManager(main);
        List<ReviewInfo> launched = new ArrayList<>();
        ReviewManager manager = new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return fake.requestReviewFlow();
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return fake.launchReviewFlow(activity, info);
            }
        };
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The listener gets the already finished request; on success it must launch the flow once,
        // with exactly the ReviewInfo that the task holds.
        new ReviewRequestListener(manager, main).onComplete(request);
        assertEquals(List.of(request.getResult()), launched);
    }

    @Test
    public void adsStartUp() {
        // Compared with the count taken just before the launch, so one launch must add exactly one
        // initialisation whatever came before it.
        int before = MobileAds.getInitializationCount();
        launch(true);
        assertEquals(before + 1, MobileAds.getInitializationCount());
    }
}
