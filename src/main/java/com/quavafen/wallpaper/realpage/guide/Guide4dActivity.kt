/*
 * Displays a guide screen that renders the first wallpaper from Guide4dViewModel as a live 4D
 * GLSurfaceView. It also shows a tip view, an avatar banner and a background image, plus reward
 * and agreement buttons that each navigate away and finish. Member status comes from
 * MineViewModel: it is requested on every resume and stored in isMember by a LiveData observer. A
 * main-looper handler hides the tip after four seconds. onDestroy releases the GL view and removes
 * that pending callback.
 */
package com.quavafen.wallpaper.realpage.guide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.ActivityVipGuideBinding
import com.quavafen.wallpaper.realpage.guide.dialog.VipRewardDialog
import com.quavafen.wallpaper.realpage.guide.vm.Guide4dViewModel
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.quavafen.wallpaper.utils.WebPageRouter
import com.xm.live.wallpaper.pixel4d.objects.RenderObject
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject
import com.xm.live.wallpaper.pixel4d.preview.GLSurfaceView4D
import com.xmiles.tool.base.activity.AbstractActivity
import com.xmiles.tool.base.ext.click
import com.xmiles.tool.utils.StatusBarUtil
import com.xmiles.tool.utils.StatisticsUtil
import java.io.File
import org.json.JSONObject
import unnamed.AvatarData
import unnamed.Config
import unnamed.KeyValueStore
import unnamed.UserRightHelper

class Guide4dActivity : AbstractActivity<ActivityVipGuideBinding>() {

    /**
     * Created directly, so each activity instance has its own.
     */
    private val mineViewModel = MineViewModel()

    private var glSurfaceView: GLSurfaceView4D? = null
    private var isMember: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable  = Runnable {
        hideTipView()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityVipGuideBinding {
        return ActivityVipGuideBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes the guide when there is no wallpaper to preview.
        if (Guide4dViewModel.getWallpaperList().isEmpty()) {
            finish()
        }
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, so updates stop after it is
        // destroyed.
        mineViewModel.vipMsgLiveData().observe(this) {
            it?.let {
                isMember = it.isMember()
            }
        }
        try {
            binding.container.removeAllViews()
            // The wallpaper's files are expected in a folder named after the first wallpaper's id,
            // under the wallpaper directory.
            val path = Config.getWallpaperDir() + File.separator + Guide4dViewModel.getWallpaperList()[0].id
            // The preview data is serialized with fastjson and reparsed, because these
            // constructors take org.json JSONObjects.
            val themesListObject = ThemesListObject(path, JSONObject(JSON.toJSONString(Guide4dViewModel.getPreviewData()?.themesInfo)))
            val renderObject = RenderObject(JSONObject(JSON.toJSONString(Guide4dViewModel.getPreviewData()?.itemInfo)))

            glSurfaceView = GLSurfaceView4D(this, themesListObject, UserRightHelper.createRenderer(renderObject, themesListObject))
            binding.container.addView(glSurfaceView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
        // Hides the tip view 4000 ms after the preview is set up.
        handler.postDelayed(refreshRunnable, 4000)
        loadAvatars()
    }

    override fun initView() {
        StatisticsUtil.putLong(ObfuscatedStrings.decode(""), System.currentTimeMillis())
        StatisticsUtil.putBoolean(ObfuscatedStrings.decode(""), true)
        StatusBarUtil.setLightMode(this, true)

        // Each button finishes the guide after launching its target, so pressing back doesn't
        // return here.
        binding.btnReward.click {
            startActivity(Intent(this, VipRewardDialog::class.java))
            finish()
        }

        binding.btnAgreement.click {
            // When the key is absent, null is passed straight on to WebPageRouter.open.
            val url = KeyValueStore.getString(ObfuscatedStrings.decode(""), null)
            WebPageRouter.open(this, url, true)
            finish()
        }
        // The background image loads only when a guide bean is present.
        Guide4dViewModel.getUserGuideBean()?.let {
            Glide.with(this)
                .load(it.newUserBackgroundUrl)
                .into(binding.ivBackground)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the observer above gets fresh member status after returning
        // from another screen.
        mineViewModel.requestVipInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is released before the reference is cleared, so its GL resources are let go
        // before it becomes unreachable.
        glSurfaceView?.release()
        glSurfaceView = null
        // Cancels the pending tip-hiding runnable so it can't run after the activity is gone.
        handler.removeCallbacks(refreshRunnable)
    }

    private fun loadAvatars() {
        // The banner is built only when there are more than 20 users. It then takes the entries at
        // indices 1 through 20, which makes twenty views.
        if (AvatarData.userList.size > 20) {
            val avatarViews = arrayListOf<View>()
            for (i in 1..20) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.adapter_4d_guide_avatar_item, binding.avatarBanner, false)
                // The safe calls let a missing child view skip its text or image without failing.
                val iv = view?.findViewById<ImageView>(R.id.iv)
                view?.findViewById<TextView>(R.id.tv)?.text = AvatarData.userList[i].nickName
                iv?.also {
                    Glide.with(this).load(AvatarData.userList[i].headImg).into(it)
                }
                avatarViews.add(view)
            }
            binding.avatarBanner.setViews(avatarViews)
        }
    }

    fun showPropertiesDialog() {
    }

    private fun hideTipView() {
        binding.tipView.stop()
        binding.tipView.visibility = View.GONE
    }
}
