/*
 * Shows a picture from the memory cache inside a given FrameLayout, lets image stickers be placed
 * over it, and writes the edited result back to the cache under the same key. The picture is read
 * once at construction, showToLayout sizes the container to its aspect ratio, and addSticker loads
 * each sticker from a URL. save then captures the whole inflated view, so showToLayout must have
 * run and laid it out first.
 */
package com.jalvivan.module_home.utils.picEdit

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvivan.libbasecoreui.utils.GlideApp
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.databinding.ViewImageStickerBinding
import com.xinlan.imageeditlibrary.editimage.view.StickerView

class BitmapSticker(var context: Context, private var originalBitmapCacheKey: String) {

    private val handle by lazy { Handler(Looper.getMainLooper()) }

    private val binding = ViewImageStickerBinding.inflate(LayoutInflater.from(context))

    /**
     * Null when the key has no cached entry; showToLayout then throws at its !! reads.
     */
    private var bitmap : Bitmap? = (CacheMemoryUtils.getInstance().get(originalBitmapCacheKey) as Bitmap?)

    fun showToLayout(frameLayout: FrameLayout){

        frameLayout.makeVisible()
        frameLayout.removeAllViews()
        frameLayout.addView(binding.root)
        binding.ivCover.setImageBitmap(bitmap)
        frameLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)

        // Width over height of the picture; 1 or more means square or landscape.
        val whSc = bitmap!!.width.toFloat() / bitmap!!.height

        // Posted so the container's measured size is known after the MATCH_PARENT layout pass.
        frameLayout.post {

            if (whSc >= 1){
                val w = frameLayout.measuredWidth.toFloat()
                // Fills the width and scales the height, e.g. width 1080 and a 2000x1000 picture
                // give height 540.
                val h = w * bitmap!!.height / bitmap!!.width
                val layoutParams = FrameLayout.LayoutParams(
                    frameLayout.measuredWidth, h.toInt())
                layoutParams.gravity = Gravity.CENTER
                frameLayout.layoutParams = layoutParams
            }else{
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
                layoutParams.gravity = Gravity.CENTER
                frameLayout.layoutParams = layoutParams
                // Needs a second pass for the new measured height, e.g. height 1600 and a
                // 1000x2000 picture size the root to 800x1600.
                frameLayout.post {
                    val h = frameLayout.measuredHeight.toFloat()
                    val w = h * bitmap!!.width  / bitmap!!.height
                    binding.root.layoutParams = FrameLayout.LayoutParams(w.toInt(), frameLayout.measuredHeight)
                }


            }




        }



    }

    fun addDeleteListener(onDelete : (tag : String, showCount: Int) -> Unit){
        binding.sticker.setDeleteStickerListener(

            object : StickerView.DeleteStickerListener{
                override fun onDelete(tag: String, showCount: Int) {
                    onDelete.invoke(tag, showCount)
                }
            }

        )
    }


    fun addSticker(imgUrl : String){

        GlideApp.with(context)
            .asBitmap()
            .load(imgUrl)
            .into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        // Runs only once Glide has delivered the bitmap, so the sticker appears
                        // asynchronously after addSticker returns.
                        binding.sticker

                            .addBitImage(resource, imgUrl)



                    }
                })


    }

    // 保存
    fun save(onResult : () -> Unit){
        binding.sticker.readySave()

        handle.postDelayed({

            // Captures the displayed view with its stickers, so the result has the on-screen size
            // rather than the picture's own size.
            val contentBitmap = ImageUtils.view2Bitmap(binding.root)

            // Replaces the picture cached under the original key; the bitmap field keeps the old
            // one.
            CacheMemoryUtils.getInstance().put(
                originalBitmapCacheKey,
                contentBitmap
            ) // 图片绘制完成后存入缓存

            handle.postDelayed({

                // Runs about 300 ms after save was called.
                onResult.invoke()


            } ,200L)

        } ,100L)
    }


}
