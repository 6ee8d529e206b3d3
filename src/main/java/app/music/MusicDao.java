/*
 * Multipurpose holder whose six Object fields mean different things depending on which constructor
 * ran. The no-argument constructor fills them with drawable id arrays that getTintList consults.
 * The Drawable.Callback constructor sets up two maps, a font extension and asset access. The
 * Context/String constructor keeps the application context, a name, a TreeMap and a package
 * version tag. The RoomDatabase constructor installs the adapters and statements that insertMusic,
 * deleteByCreationDate and findByCreationDate cast back out, so each method works only on an
 * instance built by the matching constructor and otherwise fails with ClassCastException.
 */
package app.music;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.google.android.gms.internal.ads.wr;
import com.raldafen.playmediaplayer.R;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.TreeMap;

import l.q3_2;
import l.u1_2;
import l.x2_2;
import l.x_2;

public final class MusicDao {
  /**
   * The field type depends on the constructor: a RoomDatabase, an int array of drawable ids, a
   * g.f_2 instance, or an application Context.
   */
  public final Object database;
  public final Object deleteAdapter;
  public Object updateAdapter;
  public final Object insertAdapter;
  public Object clearStatement;
  public final Object deleteAllStatement;

  // Holds the drawable id groups that getTintList() looks up.
  public MusicDao() {
    // For getTintList, ids in insertAdapter get the theme's colorControlNormal list, ids in
    // clearStatement get abc_tint_default, and ids in deleteAllStatement get
    // abc_tint_btn_checkable.
    this.database = new int[] {
      R.drawable.abc_textfield_search_default_mtrl_alpha,
      R.drawable.abc_textfield_default_mtrl_alpha,
      R.drawable.abc_ab_share_pack_mtrl_alpha};
    this.insertAdapter = new int[] {
      R.drawable.abc_ic_commit_search_api_mtrl_alpha,
      R.drawable.abc_seekbar_tick_mark_material,
      R.drawable.abc_ic_menu_share_mtrl_alpha,
      R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
      R.drawable.abc_ic_menu_cut_mtrl_alpha,
      R.drawable.abc_ic_menu_selectall_mtrl_alpha,
      R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
    this.deleteAdapter = new int[] {
      R.drawable.abc_textfield_activated_mtrl_alpha,
      R.drawable.abc_textfield_search_activated_mtrl_alpha,
      R.drawable.abc_cab_background_top_mtrl_alpha,
      R.drawable.abc_text_cursor_material,
      R.drawable.abc_text_select_handle_left_mtrl,
      R.drawable.abc_text_select_handle_middle_mtrl,
      R.drawable.abc_text_select_handle_right_mtrl};
    this.updateAdapter = new int[] {
      R.drawable.abc_popup_background_mtrl_mult,
      R.drawable.abc_cab_background_internal_bg,
      R.drawable.abc_menu_hardkey_panel_mtrl_mult};
    this.clearStatement = new int[] {
      R.drawable.abc_tab_indicator_material,
      R.drawable.abc_textfield_search_material};
    this.deleteAllStatement = new int[] {
      R.drawable.abc_btn_check_material,
      R.drawable.abc_btn_radio_material,
      R.drawable.abc_btn_check_material_anim,
      R.drawable.abc_btn_radio_material_anim};
  }

  /**
   * Linear scan that returns false for an empty array; a null array throws NullPointerException
   * from the enhanced for loop.
   */
  public static boolean containsId(final int[] ids, final int value) {
    for (final int id : ids) {
      if (id == value) {
        return true;
      }
    }

    return false;
  }

  /**
   * Builds a four-entry button tint list. The first state takes colorButtonNormal, the second and
   * third take the colorControlHighlight color composited over pressedColor, and the last takes
   * pressedColor itself. ColorStateList uses the first matching state spec, so entry order decides
   * precedence. Example: with Color.TRANSPARENT as pressedColor, the composite is just the
   * highlight color.
   */
  public static ColorStateList buildColorStateList(Context context, int pressedColor) {
    final int[][] states = new int[4][];
    final int[] colors = new int[4];
    final int colorControlNormal = q3_2.c(context, R.attr.colorControlHighlight);

    states[0] = q3_2.b;
    colors[0] = q3_2.b(context, R.attr.colorButtonNormal);

    states[1] = q3_2.d;
    colors[1] = androidx.core.graphics.ColorUtils.compositeColors(colorControlNormal, pressedColor);

    states[2] = q3_2.c;
    colors[2] = androidx.core.graphics.ColorUtils.compositeColors(colorControlNormal, pressedColor);

    states[3] = q3_2.f_3;
    colors[3] = pressedColor;

    return new ColorStateList(states, colors);
  }

  /**
   * Builds a three-layer drawable tagged with the platform background, secondaryProgress and
   * progress ids. Each layer is a square starRadius-by-starRadius star image: the blank star at
   * the bottom, the half star in the middle, and a horizontally tiled copy of the blank star on
   * top.
   */
  public static LayerDrawable createTiledStarDrawable(x2_2 resourceManager, Context context, int starRadiusDimensionId) {
    final int starRadius = context.getResources().getDimensionPixelSize(starRadiusDimensionId);
    final Drawable blank = resourceManager.f(context, R.drawable.abc_star_black_48dp);
    final Drawable star = resourceManager.f(context, R.drawable.abc_star_half_black_48dp);

    final BitmapDrawable secondaryProgressDrawable;
    final BitmapDrawable progressDrawable;

    // A source drawable is reused only if it is already a BitmapDrawable of exactly starRadius
    // square. Example: with starRadius 36, anything else is drawn into a fresh 36x36 ARGB_8888
    // bitmap.
    if (blank instanceof BitmapDrawable
      && blank.getIntrinsicWidth() == starRadius
      && blank.getIntrinsicHeight() == starRadius) {
      secondaryProgressDrawable = (BitmapDrawable) blank;
      // A separate BitmapDrawable over the same Bitmap lets the top layer get its own tile mode
      // without altering the bottom layer's drawable.
      progressDrawable = new BitmapDrawable(secondaryProgressDrawable.getBitmap());
    } else {
      final Bitmap blankStarBitmap =
        Bitmap.createBitmap(starRadius, starRadius, Bitmap.Config.ARGB_8888);
      final Canvas blankStarCanvas = new Canvas(blankStarBitmap);
      blank.setBounds(0, 0, starRadius, starRadius);
      blank.draw(blankStarCanvas);
      secondaryProgressDrawable = new BitmapDrawable(blankStarBitmap);
      progressDrawable = new BitmapDrawable(blankStarBitmap);
    }

    // Only the top layer repeats horizontally, so it tiles star copies across its bounds. The
    // other two layers keep the default, untiled drawing.
    progressDrawable.setTileModeX(Shader.TileMode.REPEAT);

    final BitmapDrawable bitmapDrawable;

    if (star instanceof BitmapDrawable
      && star.getIntrinsicWidth() == starRadius
      && star.getIntrinsicHeight() == starRadius) {
      bitmapDrawable = (BitmapDrawable) star;
    } else {
      final Bitmap goldStarBitmap =
        Bitmap.createBitmap(starRadius, starRadius, Bitmap.Config.ARGB_8888);
      final Canvas goldStarCanvas = new Canvas(goldStarBitmap);
      star.setBounds(0, 0, starRadius, starRadius);
      star.draw(goldStarCanvas);
      bitmapDrawable = new BitmapDrawable(goldStarBitmap);
    }

    final LayerDrawable background =
      new LayerDrawable(
        new Drawable[] {
          secondaryProgressDrawable, // Background comes first
          bitmapDrawable, // Secondary progress
          progressDrawable, // Progress is last (on top)
        });

    // The indexes match the array order above: 0 is the blank star, 1 the half star, 2 the tiled
    // copy.
    background.setId(0, android.R.id.background);
    background.setId(1, android.R.id.secondaryProgress);
    background.setId(2, android.R.id.progress);

    return background;
  }

  /**
   * mutate() runs first so the color filter lands on this drawable's own state instead of the
   * constant state shared with other drawables from the same resource. A null mode falls back to
   * x_2.b.
   */
  public static void setTintFilter(Drawable drawable, int color, PorterDuff.Mode colorMode) {
    int[] defaultStates = u1_2.a;
    drawable = drawable.mutate();
    if (colorMode == null) {
      colorMode = x_2.b;
    }
    PorterDuff.Mode defaultMode = x_2.b;
    PorterDuffColorFilter filter;
    // The filter is fetched from x2_2.h while holding the x_2 class monitor, so concurrent callers
    // are serialized on that lock.
    synchronized (x_2.class) {
      filter = x2_2.h(color, colorMode);
    }
    drawable.setColorFilter(filter);
  }

  /**
   * Maps a drawable id to its tint list by checking single ids first, then the three id groups set
   * by the no-argument constructor, and returns null when nothing matches. The group fields are
   * cast to int arrays, so this needs an instance from that constructor.
   */
  public final ColorStateList getTintList(Context context, int resId) {
    if (resId == R.drawable.abc_edit_text_material) {
      return d0.g_2.c(context, R.color.abc_tint_edittext);
    }
    if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
      return d0.g_2.c(context, R.color.abc_tint_switch_track);
    }
    if (resId == R.drawable.abc_switch_thumb_material) {
      final int[][] states = new int[3][];
      final int[] colors = new int[3];

      ColorStateList thumbColor = q3_2.d(context, R.attr.colorSwitchThumbNormal);
      // When the theme's colorSwitchThumbNormal is a stateful list, its own colors fill the first
      // and last entries; otherwise single colors are read from the attribute. The middle entry
      // always gets colorControlActivated.
      if (thumbColor != null && thumbColor.isStateful()) {
        states[0] = q3_2.b;
        colors[0] = thumbColor.getColorForState(states[0], 0);

        states[1] = q3_2.e;
        colors[1] = q3_2.c(context, R.attr.colorControlActivated);

        states[2] = q3_2.f_3;
        colors[2] = thumbColor.getDefaultColor();
      } else {
        states[0] = q3_2.b;
        colors[0] = q3_2.b(context, R.attr.colorSwitchThumbNormal);

        states[1] = q3_2.e;
        colors[1] = q3_2.c(context, R.attr.colorControlActivated);

        states[2] = q3_2.f_3;
        colors[2] = q3_2.c(context, R.attr.colorSwitchThumbNormal);
      }

      return new ColorStateList(states, colors);
    }
    if (resId == R.drawable.abc_btn_default_mtrl_shape) {
      // Default buttons composite the highlight over colorButtonNormal, borderless ones over
      // transparent, and colored ones over colorAccent.
      return buildColorStateList(context, q3_2.c(context, R.attr.colorButtonNormal));
    }
    if (resId == R.drawable.abc_btn_borderless_material) {
      return buildColorStateList(context, Color.TRANSPARENT);
    }
    if (resId == R.drawable.abc_btn_colored_material) {
      return buildColorStateList(context, q3_2.c(context, R.attr.colorAccent));
    }
    if (resId == R.drawable.abc_spinner_mtrl_am_alpha
      || resId == R.drawable.abc_spinner_textfield_background_material) {
      return d0.g_2.c(context, R.color.abc_tint_spinner);
    }
    if (containsId((int[]) this.insertAdapter, resId)) {
      return q3_2.d(context, R.attr.colorControlNormal);
    }
    if (containsId((int[]) this.clearStatement, resId)) {
      return d0.g_2.c(context, R.color.abc_tint_default);
    }
    if (containsId((int[]) this.deleteAllStatement, resId)) {
      return d0.g_2.c(context, R.color.abc_tint_btn_checkable);
    }
    if (resId == R.drawable.abc_seekbar_thumb_material) {
      return d0.g_2.c(context, R.color.abc_tint_seek_thumb);
    }
    return null;
  }

  /**
   * Asset access is set up only when the callback is a View, because the AssetManager comes from
   * that view's context. Otherwise a warning is logged and updateAdapter stays null.
   * deleteAllStatement holds the ".ttf" extension and clearStatement starts null.
   */
  public MusicDao(Drawable.Callback callback) {
    this.database = new g.f_2(29, null);
    this.insertAdapter = new HashMap<Object, Object>();
    this.deleteAdapter = new HashMap<Object, Object>();
    this.deleteAllStatement = ".ttf";
    this.clearStatement = null;
    if (!(callback instanceof View)) {
      com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
      this.updateAdapter = null;
      return;
    }
    this.updateAdapter = ((View) callback).getContext().getAssets();
  }

  /**
   * All five helpers share this database. deleteAdapter and updateAdapter are the same adapter
   * class with kind 0 and 1, and the two statements are MusicStatement instances built with
   * arguments 0 and 1.
   */
  public MusicDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new MusicInsertAdapter(database);
    this.deleteAdapter = new MusicDeleteUpdateAdapter(database, 0);
    this.updateAdapter = new MusicDeleteUpdateAdapter(database, 1);
    this.clearStatement = new MusicStatement(database, 0);
    this.deleteAllStatement = new MusicStatement(database, 1);
  }

  /**
   * The application context is kept rather than the one passed in. The version tag takes the form
   * packageName-versionName, or packageName-missing after logging when the package lookup throws
   * NameNotFoundException.
   */
  public MusicDao(Context context, String name) {
    this.database = context.getApplicationContext();
    this.insertAdapter = name;
    this.deleteAdapter = new TreeMap();
    String versionTag = context.getPackageName();
    try {
      versionTag = versionTag + "-" + com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      wr.e("Unable to get package version name for reporting", e);
      versionTag = String.valueOf(versionTag).concat("-missing");
    }
    this.deleteAllStatement = versionTag;
  }

  /**
   * Room's assertNotSuspendingTransaction guard runs first. setTransactionSuccessful is reached
   * only if insert returns normally, so endTransaction in finally commits on success and rolls
   * back when insert throws.
   */
  public final void insertMusic(Music music) {
    RoomDatabase db = (RoomDatabase) this.database;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      ((EntityInsertionAdapter) this.insertAdapter).insert(music);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Binds dateString to the statement's first placeholder and runs it as an update/delete inside a
   * transaction. The pooled statement is released in the outer finally, so it returns to the pool
   * even when execution or the transaction throws.
   */
  public final void deleteByCreationDate(String dateString) {
    RoomDatabase database = (RoomDatabase) this.database;
    database.assertNotSuspendingTransaction();
    SharedSQLiteStatement stmt = (SharedSQLiteStatement) this.deleteAllStatement;
    SupportSQLiteStatement acquire = stmt.acquire();

    acquire.bindString(1, dateString);

    try {
      database.beginTransaction();

      try {
        acquire.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      stmt.release(acquire);
    }
  }

  public final Music findByCreationDate(String dateString) {
    Music music;
    // The bound value is a LIKE pattern, so % and _ in dateString act as wildcards. A null binds
    // SQL NULL, and LIKE NULL matches no row, so the method returns null.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlayMusic WHERE creation_date LIKE ? ", 1);

    if (dateString == null) query.bindNull(1);
    else query.bindString(1, dateString);

    RoomDatabase db = (RoomDatabase) this.database;
    db.assertNotSuspendingTransaction();

    // false means the cursor is not copied into memory, and null means no cancellation signal.
    Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      // Column indexes are resolved by name once before reading, and a column missing from the
      // result throws IllegalArgumentException. Each local is named after the Music constructor
      // argument its column feeds, so creation_date becomes title and contents becomes duration.
      int title = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
      int duration = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
      int id = CursorUtil.getColumnIndexOrThrow(cursor, "id_music");
      int data = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
      int type = CursorUtil.getColumnIndexOrThrow(cursor, "creator_id");
      int check = CursorUtil.getColumnIndexOrThrow(cursor, "joker");
      int artistName = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
      int idLong = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int artwork = CursorUtil.getColumnIndexOrThrow(cursor, "artwork");
      int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
      // Only the first matching row is read; later matches are ignored, and an empty result yields
      // null.
      if (cursor.moveToFirst()) {
        String titleValue = cursor.getString(title);
        int durationValue = cursor.getInt(duration);
        int idValue = cursor.getInt(id);
        String dataValue = cursor.getString(data);
        int typeValue = cursor.getInt(type);
        int checkValue = cursor.getInt(check);
        String artistNameValue = cursor.getString(artistName);
        // SQL NULL in id maps to a null idLong, whereas getLong alone would return 0.
        Long idLongValue = cursor.isNull(idLong) ? null : Long.valueOf(cursor.getLong(idLong));
        music = new Music(titleValue, durationValue, idValue, dataValue, typeValue, checkValue, artistNameValue, idLongValue, cursor.getString(artwork), cursor.getInt(position));
      } else {
        music = null;
      }
    } finally {
      // The cursor is closed and the query is returned to Room's pool whether or not reading
      // throws.
      cursor.close();
      query.release();
    }

    return music;
  }
}
