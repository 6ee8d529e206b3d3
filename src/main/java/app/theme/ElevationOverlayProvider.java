/*
 * Reads elevation overlay settings from the context's theme once, at construction: the enabled
 * flag, the overlay color, the accent color, the surface color and the display density. false or 0
 * is passed as the default for each attribute.
 */
package app.theme;

import android.content.Context;

import com.google.android.gms.internal.ads.u71;
import com.raldafen.playmediaplayer.R;

public final class ElevationOverlayProvider {
  /**
   * Math.round(5.1) is 5, so the constant holds 5.
   */
  public static final int ELEVATION_DIP = (int) Math.round(5.1);
  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayProvider(Context context) {
    boolean enabled = u71.w(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor = u71.k(context, R.attr.elevationOverlayColor, 0);
    int accentColor = u71.k(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = u71.k(context, R.attr.colorSurface, 0);
    // density is the dp-to-pixel scale, e.g. 2.0 on a 320 dpi display.
    float density = context.getResources().getDisplayMetrics().density;

    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }
}
