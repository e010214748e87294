/*
 * Shows a premium purchase screen whose button follows a billing status stream from the
 * application object, which is cast to OnBillingListener, PurchaseNavigationListener and App.
 * onCreate sets up the layout, shimmer and scale animations. It then either shows a fixed
 * purchased label, when PurchaseState.token equals a literal, or starts observing billing status.
 * Each status switches the button between loading, retry and buy modes, and the retry and buy
 * modes replace its click listener. onResume shows a one-time dialog for a pending purchase and
 * reports the screen visible, onDestroy reports it hidden, and all views are found once and reused
 * through getCachedView.
 */
package com.dorteno.gardenex

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorteno.gardenex.listener.OnBillingListener
import com.dorteno.gardenex.listener.PurchaseNavigationListener
import com.dorteno.gardenex.util.PurchaseState
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerTextView
import java.util.HashMap

class PremiumActivity : AppCompatActivity() {
    private val logTag = "PTAGER"
    /**
     * Read from the isFromApp extra in onCreate, defaulting to true; when false, back opens
     * MainActivity and finishes instead of calling BackPressedHandler.
     */
    private var fromApp = true

    // Shimmber
    private val shimmerHelper = Shimmer()
    private lateinit var onBillingListener: OnBillingListener
    /**
     * Created lazily by getCachedView; maps view ids to views found in the current content view.
     */
    private var viewCache: HashMap<Int, View>? = null
    override fun onBackPressed() {
        if (!fromApp) {
            startActivity(Intent(this@PremiumActivity, MainActivity::class.java))
            finish()
            return
        }
        BackPressedHandler.handle()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_premium)
        // Must run before observeBilding, because the lateinit listener is read inside the
        // observer; the cast throws if the application class does not implement OnBillingListener.
        onBillingListener = applicationContext as OnBillingListener
        fromApp = intent.getBooleanExtra("isFromApp", true)
        try {
            val flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.setFlags(flags, flags)
        } catch (e: Exception) {
        }
        // The shimmer runs on the purchase label until onDestroy cancels it.
        shimmerHelper.setDuration(1500)
        val shimmerTextView =
            getCachedView(R.id.tvPurchase) as ShimmerTextView
        shimmerHelper.start(shimmerTextView)

        // Start Animate
        (getCachedView(R.id.imgDisplay) as ImageView).startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.anim_scale_premium_display
            )
        )
        getCachedView(R.id.viewDisplay).startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.anim_scale_premium_display
            )
        )

        // In this branch billing is never observed, so the button gets no click listener and only
        // shows the fixed purchased text.
        if (PurchaseState.token == "zzz") {
            (getCachedView(R.id.tvStatus) as TextView).visibility =
                GONE
            (getCachedView(R.id.progressLoad) as ProgressBar).visibility =
                GONE
            (getCachedView(R.id.layoutPurchase) as ConstraintLayout).background =
                getApplicationContext().getDrawable(R.drawable.bg_btn_premium);
            (getCachedView(R.id.tvPurchase) as ShimmerTextView).visibility = VISIBLE
            (getCachedView(R.id.imgPurchase) as ImageView).visibility = VISIBLE
            (getCachedView(R.id.tvPurchase) as ShimmerTextView).text =
                "Already Purchased Premium"
        } else {

            // Observe Billing
            observeBilding()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shimmer started in onCreate; the false flag pairs with the true set in every
        // onResume.
        shimmerHelper.cancel()
        (applicationContext as PurchaseNavigationListener).setPremiumScreenVisible(false)
    }

    public override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume: ")
        // A non-blank pendingPurchase shows the dialog; clearing it right after show keeps later
        // resumes from showing it again.
        if (!(applicationContext as App).pendingPurchase.isBlank()) {
            val dialog = Dialog(this@PremiumActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setContentView(R.layout.layout_dialog_pending)
            dialog.setCancelable(true)
            val title =
                dialog.findViewById<TextView>(R.id.txtDialogTitle)
            val btnPositive =
                dialog.findViewById<Button>(R.id.btnDialogPositive)
            dialog.show()
            (applicationContext as App).pendingPurchase = ""
            btnPositive.setOnClickListener { dialog.dismiss() }
        }
        (applicationContext as PurchaseNavigationListener).setPremiumScreenVisible(true)
    }

    // Observe Billing
    private fun observeBilding() {
        onBillingListener.billingStatus().observe(
            this
        ) { status ->
            when (status.toString()) {
                "SUCCESS" -> {
                    (getCachedView(R.id.progressLoad) as ProgressBar).visibility =
                        GONE
                    (getCachedView(R.id.tvStatus) as TextView).visibility =
                        GONE
                    (getCachedView(R.id.imgPurchase) as ImageView).visibility =
                        VISIBLE
                    (getCachedView(R.id.tvPurchase) as ShimmerTextView).visibility =
                        VISIBLE
                    var purchase = ""
                    // Purchase button label from the saved app data
                    try {
                        // The label falls back to Purchase when the key is missing, and any
                        // exception leaves it empty; with label Purchase and price $4.99 the text
                        // becomes "Purchase  $4.99", with two spaces.
                        purchase = applicationContext.getSharedPreferences("AppData", MODE_PRIVATE)
                            .getString("btnPremiumPremium", "Purchase").toString()
                    } catch (exception: Exception) {
                    }

                    // Set Purchase Price
                    (getCachedView(R.id.tvPurchase) as ShimmerTextView).text =
                        "$purchase  " + onBillingListener.productDetails().b.optString("price")

                    // Purchase on Ckick
                    (getCachedView(R.id.layoutPurchase) as ConstraintLayout).setOnClickListener {
                        // Replaces any retry listener from an earlier FAILED status, so a click
                        // now launches the purchase with this activity.
                        onBillingListener.launchPurchase(this)
                    }
                }
                "FAILED" -> {
                    (getCachedView(R.id.progressLoad) as ProgressBar).visibility =
                        GONE
                    (getCachedView(R.id.tvStatus) as TextView).text =
                        "Can't found any products\nClick to retry"

                    // Retry on Click
                    (getCachedView(R.id.layoutPurchase) as ConstraintLayout).setOnClickListener {
                        // Replaces any purchase listener from an earlier SUCCESS, so a click here
                        // only asks the billing listener to retry.
                        onBillingListener.retry()
                    }
                }
                "LOADING" -> {

                    // Show loading view
                    (getCachedView(R.id.tvStatus) as TextView).text = "Loading..."
                    (getCachedView(R.id.progressLoad) as ProgressBar).visibility =
                        VISIBLE
                    (getCachedView(R.id.tvStatus) as TextView).visibility =
                        VISIBLE
                }
            }
        }
    }

    /**
     * Checks the cache first and calls findViewById only on a miss; the id must exist in the
     * current layout, since a null lookup throws at the non-null assertion.
     */
    fun getCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = this.findViewById(id)
            viewCache!![id] = view!!
        }
        return view
    }
}
