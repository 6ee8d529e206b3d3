/*
 * Material bottom-sheet callbacks that react to the numbered sheet states. The first two close
 * their dialog once the sheet is hidden (state 5) and ignore sliding. PlayerSheetHandler switches
 * a player layout between its full and mini views as the sheet expands, collapses or hides,
 * swapping the container background and the light-bar setting for the API level. While the sheet
 * is dragged, onSlide uses the slide offset to move the bottom navigation, blend the bar colours
 * and cross-fade the two player views.
 */
package app.sheet

import android.animation.ArgbEvaluator
import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.raldafen.playmediaplayer.R
import androidx.core.content.ContextCompat
import player.PlayerControls
import windowstyle.SystemBarStyle

// Sheet states: 3 expanded, 4 collapsed, 5 hidden, 6 half expanded.

class BottomSheetHandler(
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialogFragment,
) : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Only state 5 acts; every other change, including dragging, leaves the fragment open.
     */
    override fun onStateChanged(
        view: View,
        i: Int,
    ) {
        if (i == 5) {
            dialog.dismiss()
        }
    }

    override fun onSlide(
        view: View,
        f: Float,
    ) {
    }
}

class BottomSheetDialogHandler(private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog) : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        view: View,
        i: Int,
    ) {
        if (i == 5) {
            // cancel() rather than dismiss(), so a cancel listener on the dialog also runs.
            dialog.cancel()
        }
    }

    override fun onSlide(
        view: View,
        f: Float,
    ) {}
}

class PlayerSheetHandler(private val dialog: PlayerControls) : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {

    /**
     * State 3 shows the full player with dark-content bars cleared, 4 and 5 bring back the mini
     * player with light bars, 6 changes nothing, and any other state, such as dragging or
     * settling, only resets the rounded background.
     */
    override fun onStateChanged(view: View, i: Int) {

        if (i == 3) {
            dialog.binding.playerLayout.fullPlayer.visibility = View.VISIBLE
            dialog.binding.playerLayout.container.background = null
            dialog.binding.playerLayout.container.background =
                dialog.activity.getDrawable(R.drawable.sold)
            dialog.onSheetExpanded()

            // From API 30 the bar appearance goes through the insets controller; on 23 to 29 the
            // older systemUiVisibility flags are used; below 23 the bars are not touched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.activity.window?.insetsController?.let {
                    SystemBarStyle.clearLightBars(it)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Writing the value 0 clears every system UI flag, including both light-bar
                    // flags.
                    dialog.activity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_VISIBLE
                }
            }

        } else if (i == 4) {
            dialog.binding.playerLayout.miniPlayer.visibility = View.VISIBLE
            dialog.binding.playerLayout.fullPlayer.visibility = View.INVISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.activity.window?.insetsController?.let {
                    SystemBarStyle.applyLightBars(it)
                }
            } else {

                // Returning early is harmless here, because setting the flags is the last step of
                // this branch.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

                dialog.activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        } else if (i == 5) {

            dialog.binding.playerLayout.miniPlayer.visibility = View.VISIBLE
            dialog.binding.playerLayout.container.background =
                dialog.activity.getDrawable(R.drawable.shapround)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.activity.window?.insetsController?.let {
                    SystemBarStyle.applyLightBars(it)
                }
            } else {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

                dialog.activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        } else {

            // Half-expanded returns before the background is changed.
            if (i == 6) return
            dialog.binding.playerLayout.container.background =
                dialog.activity.getDrawable(R.drawable.shapround)
        }
    }

    /**
     * The offset runs from 0 when collapsed to 1 when expanded. At f = 0.5 the navigation moves
     * down by half its height, the bar colour sits midway between white and the prime colour, and
     * both player views are drawn at alpha 0.5.
     */
    override fun onSlide(view: View, f: Float) {
        val curvedF: Float = f
        dialog.binding.bottomnav.apply {
            val f1 = height * curvedF
            // With a duration of 0 the translation is applied at once, so the interpolator has no
            // visible effect.
            animate().translationY(f1).setInterpolator(DecelerateInterpolator()).setDuration(0).start()
        }
        val white = ContextCompat.getColor(dialog.activity, R.color.white)
        val prime = ContextCompat.getColor(dialog.activity, R.color.colorprime)
        // Offset 0 gives white and 1 gives the prime colour, and the same blend is applied to both
        // system bars.
        val i = ArgbEvaluator().evaluate(curvedF, white, prime) as Int
        dialog.activity.window.statusBarColor = i
        dialog.activity.window.navigationBarColor = i
        dialog.binding.shade.visibility = View.VISIBLE
        dialog.binding.shade.alpha = curvedF
        dialog.binding.playerLayout.fullPlayer.visibility = View.VISIBLE
        dialog.binding.playerLayout.fullPlayer.alpha = curvedF
        dialog.binding.playerLayout.miniPlayer.alpha = 1 - curvedF
    }
}
