/*
 * Main screen that sets up the toolbar drawer, ads, the player controls and a tabbed pager of
 * media lists. The pager and bottom navigation are wired only after the audio read permission is
 * granted, either at once in onCreate or later in onRequestPermissionsResult; a refusal sends the
 * user to NoPermission. The activity binds to MusicService on every resume and unbinds on pause,
 * where it also halts progress updates and detaches the playback listener. On destroy, a started
 * service whose player is idle is stopped.
 */
package com.raldafen.playmediaplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.raldafen.playmediaplayer.databinding.ActivityMainBinding;

import app.favorites.MainPagerAdapter;


import player.MusicServiceConnection;
import player.PlayerControls;
import player.PlayerSheetListener;
import player.PlayerUiTask;

import androidx.media3.common.Player;
import androidx.appcompat.app.ActionBarDrawerToggle;

import com.google.android.material.navigation.NavigationView;


public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_TAB = 0;

    /**
     * Not assigned in this class; onDestroy and onPause null-check musicService and player before
     * use, and bound decides whether onPause unbinds.
     */
    public MusicService musicService;
    public Player player;
    public PlayerControls playerControls;
    public ActivityMainBinding binding;
    public PlayerSheetListener playbackListener;
    public boolean bound;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * One connection instance is created per activity so the same object reaches both bindService
     * and unbindService, which Android requires to match a binding.
     */
    public final MusicServiceConnection serviceConnection = new MusicServiceConnection(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The androidx splash screen must be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        ActivityMainBinding inflate = ActivityMainBinding.inflate(getLayoutInflater());
        this.binding = inflate;

        DrawerLayout drawerLayout = inflate.getRoot();
        setContentView(drawerLayout);

        // 1) إعداد Toolbar
        Toolbar toolbar = this.binding.toolbar;
        setSupportActionBar(toolbar);

        // Mode 0 is MODE_PRIVATE; the editor is kept on the activity so other code can write
        // through it.
        SharedPreferences sp = getSharedPreferences("app_prefs", 0);
        this.preferences = sp;
        SharedPreferences.Editor ed = sp.edit();
        this.preferencesEditor = ed;

        SharedPreferences prefs = this.preferences;
        // 2) طلب التقييم (In‐App Review)
        if (prefs.getBoolean("done", false)) {
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new ReviewRequestListener(manager, this));
        }

        // A RuntimeException at any step in this block skips every later step and is only logged;
        // for example, if PlayerControls fails, the pager and navigation are never set up.
        try {
            // تفعيل السايدبار من التولبار
            DrawerLayout drawer = this.binding.getRoot();
            Toolbar drawerToolbar = this.binding.toolbar;
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, drawerToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            this.binding.getRoot().addDrawerListener(drawerToggle);
            drawerToggle.syncState();

            this.binding.navView.setNavigationItemSelectedListener(this);

            // 3) إعداد الاعلانات
            MobileAds.initialize(this, new AdsInitListener());
            new AdRequest.Builder().build();

            // 4) إعداد PlayerControls والـ Fragment
            PlayerControls controls = new PlayerControls(this.binding, this);
            playerControls = controls;
            FragmentManager fragmentManager = getSupportFragmentManager();
            controls.attach(fragmentManager);

            // 5) إعداد الـ ViewPager
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 33, audio files need READ_MEDIA_AUDIO instead of READ_EXTERNAL_STORAGE; a
            // result of 0 means PERMISSION_GRANTED.
            String permission = (sdkInt >= 33) ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
            if (ContextCompat.checkSelfPermission(this, permission) == 0) {
                MainPagerAdapter adapter = new MainPagerAdapter(this);
                this.binding.viewPager.setAdapter(adapter);
                // Keeps up to four pages on each side of the current one alive, so switching tabs
                // does not recreate their fragments.
                this.binding.viewPager.setOffscreenPageLimit(4);
                setupNavigation();
            } else {
                // طلب صلاحية القراءة
                String[] perms = (sdkInt >= 33)
                        ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                        : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                // Request code 12 is the one onRequestPermissionsResult checks before building the
                // pager.
                ActivityCompat.requestPermissions(this, perms, 12);
            }
        } catch (RuntimeException e) {
            Log.e("TAG", "onCreate: ", e);
        }

        // 6) onBackPressed
        try {
            // Registered with this activity as lifecycle owner, so the callback is only active
            // while the activity is started.
            this.getOnBackPressedDispatcher().addCallback(this, new MainBackCallback(this));
        } catch (RuntimeException e) {
        }
    }

    @Override
    public final void onDestroy() {
        MusicService s = this.musicService;
        // The service is stopped only when it was started and its player exists and is not
        // playing; while playing it keeps running after the activity goes.
        if (s != null && s.isStarted) {
            Player p = s.localPlayer;
            if (p != null && !p.isPlaying()) {
                if (this.musicService != null) {
                    this.musicService.stopSelf();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unbinding a connection that is not bound throws IllegalArgumentException, hence the flag
        // check.
        if (this.bound) {
            this.unbindService(this.serviceConnection);
        }

        try {
            PlayerControls playerControls = this.playerControls;
            if (playerControls != null) {
                // Marks the controls as tracking and drops the pending progress task so the UI
                // stops polling the player while the activity is paused.
                playerControls.tracking = true;
                PlayerUiTask playerUiTask = playerControls.progressRunnable;
                if (playerUiTask != null) {
                    playerControls.handler.removeCallbacks(playerUiTask);
                }
            }

            PlayerSheetListener playbackListener = this.playbackListener;
            if (playbackListener != null) {
                Player player = this.player;
                if (player != null) {
                    player.removeListener(playbackListener);
                }
            }

        } catch (RuntimeException e) {
            Log.e("TAG", "onDestroy: ", e);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is empty when the request was interrupted; that case, a denial, or any
        // other request code all open NoPermission and finish this activity.
        boolean hasResult = grantResults.length != 0;
        if (hasResult && grantResults[0] == 0 && requestCode == 12) {

            MainPagerAdapter adapter = new MainPagerAdapter(this);
            ViewPager2 viewPager = binding.viewPager;
            viewPager.setAdapter(adapter);

            viewPager = binding.viewPager;
            viewPager.setOffscreenPageLimit(4);

            setupNavigation();

        } else {
            Intent intent = new Intent(this, NoPermission.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = new Intent(this, MusicService.class);
        // Flag 1 is BIND_AUTO_CREATE, which creates MusicService if it is not running; onPause
        // undoes this binding.
        this.bindService(intent, this.serviceConnection, 1);
    }

    /**
     * Links bottom navigation and pager both ways: a tab tap goes through TabSelectedListener and
     * a swipe through PageSelectedCallback. Called only after the pager has its adapter.
     */
    public final void setupNavigation() {
        TabSelectedListener listener = new TabSelectedListener(this);
        this.binding.bottomnav.setOnItemSelectedListener(listener);

        PageSelectedCallback viewPagerCallback = new PageSelectedCallback(this);
        this.binding.viewPager.registerOnPageChangeCallback(viewPagerCallback);
    }

    /**
     * The drawer holds one item, the video screen: it opens VideoFilesActivity and the drawer
     * closes.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        startActivity(new Intent(this, VideoFilesActivity.class));
        this.binding.getRoot().closeDrawer(GravityCompat.START);
        return true;
    }
}
