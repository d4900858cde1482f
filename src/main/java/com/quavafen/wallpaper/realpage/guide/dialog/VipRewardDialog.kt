/*
 * Runs a full-screen reward flow in three stages: a guide panel with rolling numbers, a
 * reward-days panel, and a doubled-reward panel. A background loop cycles rewardTexts through the
 * two guide views until the days stage or onDestroy clears running. Buttons on the guide and days
 * panels load an ad. When that ad closes, VipRewardViewModel is asked for a reward, and a true
 * result makes MineViewModel fetch VIP info. The VIP info observer reads rewardState to pick the
 * next panel, so each stage method must set rewardState before that info arrives.
 */
package com.quavafen.wallpaper.realpage.guide.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat

import com.quavafen.template.ObfuscatedStrings
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.ActivityDialogVipRewardBinding
import com.quavafen.wallpaper.realpage.details.control.AdLoader2
import com.quavafen.wallpaper.realpage.guide.vm.VipRewardViewModel
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.quavafen.wallpaper.utils.LoadingHelper
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.ext.AdWorkerExt
import com.xmiles.tool.base.activity.AbstractActivity
import com.xmiles.tool.base.ext.onClick
import com.xmiles.tool.utils.StatisticsUtil
import com.xmiles.tool.utils.StatusBarUtil
import com.xmiles.tool.utils.ThreadUtil

import unnamed.AdConfig
import unnamed.AdSwitch

class VipRewardDialog : AbstractActivity<ActivityDialogVipRewardBinding>() {

    /**
     * Shared by the UI thread and the background loop, so it is volatile: the loop must see the
     * false written by onDestroy or showRewardDays.
     */
    @Volatile
    var running: Boolean = false

    /**
     * Loaded once in initView and reused as the entrance animation for each panel; it is null
     * until then.
     */
    var rewardAnimation: Animation? = null
    /**
     * Ten entries are read in turn by the rolling loop, with the index taken modulo the array
     * size.
     */
    var rewardTexts: Array<String> = arrayOf(
        ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""),
        ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""),
        ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""),
        ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""),
        ObfuscatedStrings.decode(""), ObfuscatedStrings.decode("")
    )

    /**
     * Holds the most recent ad worker. Each load method replaces it, and every onAdLoaded shows
     * whatever worker is stored at that moment.
     */
    private var rewardAd: AdWorkerExt? = null

    /**
     * Set from the launch intent in initData, or left empty when the extra is absent, then handed
     * to the view model.
     */
    var source: String = ""

    // 当前展示阶段：1 引导，2 奖励天数，3 翻倍奖励
    var rewardState = 1

    /**
     * Advances by two per tick, one for each guide view. For example, at 8 the first view gets
     * entry 8 and the second entry 9; the next tick wraps to 10 % 10 = 0.
     */
    var textIndex = 0

    /**
     * Both view models are built directly with their constructors, one pair per activity instance.
     */
    val vipRewardViewModel = VipRewardViewModel()

    val mineViewModel = MineViewModel()

    @SuppressLint("")
    override fun initData() {
        // The extra is read twice: the first read tests for null, and toString only runs on the
        // second read when a value exists.
        source = if (intent.getStringExtra(ObfuscatedStrings.decode("")) == null) {
            ""
        } else {
            intent.getStringExtra(ObfuscatedStrings.decode("")).toString()
        }
        vipRewardViewModel.setSource(source)
        // A true result leaves the loading indicator up until the VIP info observer hides it. A
        // false result hides the indicator and leaves the current panel as it is.
        vipRewardViewModel.rewardResultLiveData().observe(this) {
            if (it) {
                mineViewModel.requestVipInfo()
            } else {
                LoadingHelper.hide()
            }
        }

        mineViewModel.vipMsgLiveData().observe(this) {
            // The loader is hidden on every emission, even a null one. With null, no panel change
            // happens.
            LoadingHelper.hide()
            if (it != null) {
                val day = it.commodityDeadline
                    ?.replace(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""))
                    ?.replace(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""))
                // State 1 means the reward came from the guide panel's ad, so the days panel
                // follows. Any later state moves on to the doubled panel. Each show call runs
                // before its text is set.
                if (rewardState == 1) {
                    showRewardDays()
                    binding.layoutRewardDays.tvDays.text = ObfuscatedStrings.decode("") + day + ""
                } else {
                    showDoubleRewardAnimation()
                    binding.layoutRewardMore.tvMoreDays.text = ObfuscatedStrings.decode("") + day + ""
                }
            }
        }
    }

    companion object {

        /**
         * Starts the dialog with the source as an intent extra, then records a statistics event on
         * every call.
         */
        fun start(activity: Activity, source: String) {
            val dialog = Intent(activity, VipRewardDialog::class.java)
            dialog.putExtra(ObfuscatedStrings.decode(""), source)
            activity.startActivity(dialog)
            StatisticsUtil.record(
                ObfuscatedStrings.decode(""),
                true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the rolling loop. A tick that is already sleeping can still post one more UI
        // update after this.
        running = false
    }

    override fun initView() {
        StatusBarUtil.setLightMode(this, true)
        rewardAnimation =
            AnimationUtils.loadAnimation(this, R.anim.anim_scale_up)

        // Each factory call builds one large, centered, bold child view for the guide's first
        // number.
        binding.layoutRewardGuide.tsRewardFirst.setFactory {
            val rewardTextView = TextView(this)
            rewardTextView.textSize = 70f
            rewardTextView.setTextColor(Color.parseColor(ObfuscatedStrings.decode("")))
            rewardTextView.includeFontPadding = false
            rewardTextView.typeface = ResourcesCompat.getFont(this, R.font.din_alternate_bold)
            rewardTextView.gravity = Gravity.CENTER
            rewardTextView
        }

        binding.layoutRewardGuide.tsRewardSecond.setFactory {
            val daysTextView = TextView(this)
            daysTextView.textSize = 70f
            daysTextView.setTextColor(Color.parseColor(ObfuscatedStrings.decode("")))
            daysTextView.includeFontPadding = false
            daysTextView.typeface = ResourcesCompat.getFont(this, R.font.din_alternate_bold)
            daysTextView.gravity = Gravity.CENTER
            daysTextView
        }

        // This guard keeps a second loop from starting while one is still active.
        if (!running) {
            running = true
            ThreadUtil.runInBackground {
                // 循环滚动奖励数字，直到页面切换或销毁
                while (running) {
                    ObfuscatedStrings.decode("")
                    ObfuscatedStrings.decode("")
                    // About 150 ms per tick, so each guide view changes roughly six to seven times
                    // a second.
                    Thread.sleep(150)
                    // View updates are posted to the UI thread. The try block swallows any
                    // exception thrown while setting text, so the loop keeps going.
                    ThreadUtil.runOnUi {
                        try {
                            binding.layoutRewardGuide.tsRewardFirst.setText(rewardTexts[textIndex++ % rewardTexts.size])
                            binding.layoutRewardGuide.tsRewardSecond.setText(rewardTexts[textIndex++ % rewardTexts.size])
                        } catch (e: Exception) {
                            ObfuscatedStrings.decode("") + e.message
                        }
                    }
                }
            }
        }
        // The guide panel appears 1.5 s after the views are set up, while the numbers are already
        // rolling.
        ThreadUtil.runOnUiDelayed({
            showRewardGuide()
        }, 1500)
    }

    /**
     * Sets state 1 so that a successful reward from this panel leads to the days stage. The click
     * handlers are reassigned on every call.
     */
    private fun showRewardGuide() {
        rewardState = 1
        binding.layoutRewardGuide.root.visibility = View.VISIBLE
        binding.layoutRewardGuide.root.startAnimation(rewardAnimation)

        binding.layoutRewardGuide.ivGuideClose.onClick {
            // showCloseAd runs before finish, so its isFinishing check still passes. The ad then
            // loads while the activity is finishing.
            if (AdConfig.closeAdEnabled) {
                showCloseAd(this)
            }

            finish()
        }

        binding.layoutRewardGuide.btnDoubleReward.onClick {
            loadDoubleRewardAd()
        }
    }

    private fun showCloseAd(activity: Activity?) {
        // A null activity passes both checks, because each safe call yields null, which is not
        // true. Only AdSwitch can then block the load.
        if (activity?.isDestroyed != true && activity?.isFinishing != true && AdSwitch.isEnabled()) {
            val posId = ObfuscatedStrings.decode("")
            ObfuscatedStrings.decode("")
            val monitorKey =
                ObfuscatedStrings.decode("") + posId + ObfuscatedStrings.decode("")

            rewardAd = AdLoader2.createAdWorker(activity, posId, object : SimpleAdListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    rewardAd?.show(activity)
                }
            })
            rewardAd?.load()
            ObfuscatedStrings.decode("")
            ObfuscatedStrings.decode("") + posId
        }
    }

    /**
     * The loader shown here is hidden when the ad loads, fails to load, or fails to show.
     */
    private fun loadDoubleRewardAd() {
        val posId = ObfuscatedStrings.decode("")
        ObfuscatedStrings.decode("")
        val monitorKey =
            ObfuscatedStrings.decode("") + posId + ObfuscatedStrings.decode("")

        LoadingHelper.show(this)

        rewardAd = AdLoader2.createAdWorker(this, posId, object :
            SimpleAdListener() {

            @RequiresApi(Build.VERSION_CODES.N)
            override fun onAdClosed() {
                super.onAdClosed()
                // The guide panel is hidden before the reward request, so nothing of it shows
                // while the result and VIP info are pending.
                binding.layoutRewardGuide.root.visibility = View.GONE
                vipRewardViewModel.receiveDoubleReward()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                LoadingHelper.hide()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                LoadingHelper.hide()
                rewardAd?.show(this@VipRewardDialog)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                LoadingHelper.hide()
            }

            override fun onAdShowed() {
                super.onAdShowed()
            }
        })
        rewardAd?.load()
        ObfuscatedStrings.decode("")
        ObfuscatedStrings.decode("") + posId
    }

    /**
     * Clearing running here ends the rolling loop once the days stage begins. The digits start at
     * 0 and 1, and the Lottie animation starts 1.5 s later.
     */
    private fun showRewardDays() {
        rewardState = 2
        running = false

        binding.lottieDouble.visibility = View.GONE
        binding.layoutRewardGuide.root.visibility = View.GONE

        binding.layoutRewardDays.root.visibility = View.VISIBLE
        binding.layoutRewardDays.root.startAnimation(rewardAnimation)
        val typeface = ResourcesCompat.getFont(this, R.font.din_alternate_bold)
        binding.layoutRewardDays.numberFirst.setTypeface(typeface)
        binding.layoutRewardDays.numberFirst.setText("0")
        binding.layoutRewardDays.numberFirst.setSpeeds(0)
        binding.layoutRewardDays.numberFirst.startScroll()

        binding.layoutRewardDays.numberSecond.setTypeface(typeface)
        binding.layoutRewardDays.numberSecond.setText("1")
        binding.layoutRewardDays.numberSecond.setSpeeds(0)
        binding.layoutRewardDays.numberSecond.startScroll()

        ThreadUtil.runOnUiDelayed({
            binding.layoutRewardDays.lottieDays.playAnimation()
        }, 1500)

        // The close button finishes the activity with no ad. The reward button runs the second ad.
        binding.layoutRewardDays.ivDaysClose.onClick {
            finish()
        }

        binding.layoutRewardDays.btnVipReward.onClick {
            loadVipAd()
        }
    }

    /**
     * Follows the same loader and show pattern as loadDoubleRewardAd. On close it asks for the VIP
     * reward while the days panel stays visible, and the VIP info observer then moves on to the
     * doubled stage.
     */
    private fun loadVipAd() {
        val posId = ObfuscatedStrings.decode("")
        ObfuscatedStrings.decode("")
        val monitorKey =
            ObfuscatedStrings.decode("") + posId + ObfuscatedStrings.decode("")

        LoadingHelper.show(this)

        rewardAd = AdLoader2.createAdWorker(this, posId, object :
            SimpleAdListener() {

            @RequiresApi(Build.VERSION_CODES.N)
            override fun onAdClosed() {
                super.onAdClosed()
                vipRewardViewModel.receiveVipReward()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                LoadingHelper.hide()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                LoadingHelper.hide()
                rewardAd?.show(this@VipRewardDialog)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                LoadingHelper.hide()
            }

            override fun onAdShowed() {
                super.onAdShowed()
            }
        })
        rewardAd?.load()
        ObfuscatedStrings.decode("")
        ObfuscatedStrings.decode("") + posId
    }

    /**
     * Sets state 3 before the delayed call so that setRewardNumbers writes to the doubled panel.
     * The days panel shrinks away, and the doubled panel appears 2 s later.
     */
    private fun showDoubleRewardAnimation() {
        rewardState = 3

        binding.lottieDouble.setAnimation(R.raw.vip_double)
        binding.lottieDouble.visibility = View.VISIBLE
        binding.lottieDouble.playAnimation()

        val anim = AnimationUtils.loadAnimation(
            this,
            R.anim.anim_scale_down
        )
        // fillAfter holds the days panel at the shrunken end state instead of snapping it back to
        // full size.
        anim.fillAfter = true
        binding.layoutRewardDays.root.startAnimation(anim)
        ThreadUtil.runOnUiDelayed({
            setRewardNumbers(0, 3)
            binding.layoutRewardMore.root.visibility = View.VISIBLE
            binding.layoutRewardMore.root.startAnimation(rewardAnimation)
        }, 2000)

        binding.layoutRewardMore.ivMoreClose.onClick {
            finish()
        }
    }

    /**
     * Chooses the target panel by rewardState. Only 2 selects the days panel; any other value,
     * such as the 3 set before the call in showDoubleRewardAnimation, writes the given digits (0
     * and 3 there) to the doubled panel.
     */
    private fun setRewardNumbers(first: Int, second: Int) {
        val typeface = ResourcesCompat.getFont(this, R.font.din_alternate_bold)
        if (rewardState == 2) {
            binding.layoutRewardDays.numberFirst.setTypeface(typeface)
            binding.layoutRewardDays.numberFirst.setText(first.toString())
            binding.layoutRewardDays.numberFirst.setSpeeds(0)
            binding.layoutRewardDays.numberFirst.startScroll()

            binding.layoutRewardDays.numberSecond.setTypeface(typeface)
            binding.layoutRewardDays.numberSecond.setText(second.toString())
            binding.layoutRewardDays.numberSecond.setSpeeds(0)
            binding.layoutRewardDays.numberSecond.startScroll()
        } else {
            binding.layoutRewardMore.numberFirst.setTypeface(typeface)
            binding.layoutRewardMore.numberFirst.setText(first.toString())
            binding.layoutRewardMore.numberFirst.setSpeeds(0)
            binding.layoutRewardMore.numberFirst.startScroll()

            binding.layoutRewardMore.numberSecond.setTypeface(typeface)
            binding.layoutRewardMore.numberSecond.setText(second.toString())
            binding.layoutRewardMore.numberSecond.setSpeeds(0)
            binding.layoutRewardMore.numberSecond.startScroll()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater
    ): ActivityDialogVipRewardBinding {
        return ActivityDialogVipRewardBinding.inflate(inflater)
    }

    /**
     * The body is empty and super is not called, so back presses are ignored and only the close
     * buttons leave the dialog.
     */
    override fun onBackPressed() {

    }

    fun onDialogClosed() {

    }

}
