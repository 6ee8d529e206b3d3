/*
 * Screen shown when a needed permission is missing. onCreate binds the layout's image, button and
 * text by hand and fails fast if any is absent. It gives the button a ClickListener built with
 * code 9. When the permission result arrives, a grant for request 12 moves on to MainActivity and
 * closes this screen. Any other outcome opens the app's system settings page and shows the Cannot
 * message.
 */
package com.raldafen.playmediaplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import com.raldafen.playmediaplayer.databinding.ActivityNoPermission2Binding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import click.ClickListener;

public final class NoPermission extends AppCompatActivity {
    public ActivityNoPermission2Binding mBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_no_permission2, null, false);
        // id always holds the view being looked up, so the exception below names the first one
        // missing; if only text_radio is absent, the message carries text_radio's resource name.
        int id = R.id.image_Radio;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_Radio);
        if (imageView != null) {
            id = R.id.onClick;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.onClick);
            if (materialButton != null) {
                id = R.id.text_radio;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_radio);
                if (textView != null) {
                    // The cast assumes the layout's root element is a RelativeLayout.
                    RelativeLayout root = (RelativeLayout) inflate;
                    this.mBinding = new ActivityNoPermission2Binding(root, imageView, materialButton, textView);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    setContentView(root);
                    ActivityNoPermission2Binding binding = this.mBinding;
                    // mBinding was assigned just above, so the else branch is never reached here.
                    if (binding != null) {
                        ((MaterialButton) binding.button).setOnClickListener(new ClickListener(9, this));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant counts only when there is at least one result, the first equals 0
        // (PERMISSION_GRANTED), and the request code is 12; an empty array, such as from a
        // cancelled request, takes the settings path.
        if ((grantResults.length == 0) || grantResults[0] != 0 || requestCode != 12) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (RuntimeException unused) {
            }
            Toast.makeText(getApplicationContext(), getString(R.string.Cannot), 0).show();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
