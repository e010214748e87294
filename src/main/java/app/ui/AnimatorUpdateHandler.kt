/*
 * Routes each ValueAnimator frame by kind: 0 and 1 set the height of imgAfter on a PresetActivity
 * or PresetExtraActivity from an Int value, and any other kind sets a Refreshable view's alpha
 * from a Float. Target and animated value type must match the kind, or the casts throw
 * ClassCastException.
 */
package app.ui

import android.animation.ValueAnimator
import com.dorteno.gardenex.ui.PresetActivity
import com.dorteno.gardenex.ui.PresetExtraActivity
import widget.Refreshable

class AnimatorUpdateHandler(@JvmField val target: Any, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity = target as PresetActivity
                val value = animation.animatedValue as Int
                val layoutParams = activity.binding.imgAfter.layoutParams
                // The params object is reassigned to the view because setLayoutParams requests a
                // new layout, which changing the height field alone does not do.
                layoutParams.height = value
                activity.binding.imgAfter.layoutParams = layoutParams
            }
            1 -> {
                val activity = target as PresetExtraActivity
                val value = animation.animatedValue as Int
                val layoutParams = activity.binding.imgAfter.layoutParams
                layoutParams.height = value
                activity.binding.imgAfter.layoutParams = layoutParams
            }
            else -> {
                val refreshable = target as Refreshable
                val alpha = animation.animatedValue as Float
                refreshable.view.alpha = alpha
            }
        }
    }
}
