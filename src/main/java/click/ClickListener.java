package click;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Click listener for a few views, chosen by kind: 7 closes the album's songs sheet
 * (AlbumSongsFragment), 8 the folder's songs sheet (FolderSongsFragment), 9 is NoPermission's
 * button and asks for the audio-read permission again with request code 12.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
            case 8:
                ((DialogFragment) this.target).dismiss();
                return;
            case 9:
                // As in MainActivity: READ_MEDIA_AUDIO from Android 13 (API 33), READ_EXTERNAL_STORAGE
                // before.
                String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
                ActivityCompat.requestPermissions((Activity) this.target, new String[]{permission}, 12);
                return;
        }
    }
}
