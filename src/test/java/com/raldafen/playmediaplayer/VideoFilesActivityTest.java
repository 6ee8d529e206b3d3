/*
 * Builds VideoFilesActivity with no extras, runs it to the resumed state, and checks that the view
 * with id video_files_root is present in its hierarchy.
 */
package com.raldafen.playmediaplayer;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video screen shows activity_video_files. */
@RunWith(RobolectricTestRunner.class)
public class VideoFilesActivityTest {
    @Test
    public void showsItsLayout() {
        VideoFilesActivity activity = Robolectric.buildActivity(VideoFilesActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.video_files_root));
    }
}
