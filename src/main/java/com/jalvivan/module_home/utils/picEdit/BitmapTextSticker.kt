package com.jalvivan.module_home.utils.picEdit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.databinding.ViewImageStickerTextBinding
import com.xinlan.imageeditlibrary.editimage.view.StickerTextView

/**
 * Text stickers over the picture, which save draws onto the picture at its own size. nowId tracks
 * which text item the next setContent edits.
 */
class BitmapTextSticker(var context: Context, private var originalBitmapCacheKey: String) {

    private val handle by lazy { Handler(Looper.getMainLooper()) }

    private val binding = ViewImageStickerTextBinding.inflate(LayoutInflater.from(context))

    private var bitmap : Bitmap? = (CacheMemoryUtils.getInstance().get(originalBitmapCacheKey) as Bitmap?)

    fun showToLayout(frameLayout: FrameLayout){

        frameLayout.makeVisible()
        frameLayout.removeAllViews()
        frameLayout.addView(binding.root)
        binding.ivCover.setImageBitmap(bitmap)
        frameLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)

        val whSc = bitmap!!.width.toFloat() / bitmap!!.height

        frameLayout.post {

            if (whSc >= frameLayout.measuredWidth.toFloat() / frameLayout.measuredHeight){
                val w = frameLayout.measuredWidth.toFloat()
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
                frameLayout.post {
                    val h = frameLayout.measuredHeight.toFloat()
                    val w = h * bitmap!!.width  / bitmap!!.height
                    binding.root.layoutParams = FrameLayout.LayoutParams(w.toInt(), frameLayout.measuredHeight)
                }


            }


        }



    }




    /**
     * Null means the next non-empty setContent creates a new text item. Otherwise, it updates that
     * id.
     */
    var nowId : String? = null

    fun addSelectListener(onSelect : (content : String, fontColor: Int) -> Unit){
        binding.sticker.setStickerTextOnSelectListener(

            object : StickerTextView.StickerTextOnSelectListener{
                override fun onSelect(
                    preSelectId: String?,
                    content: String,
                    fontColor: Int
                ) {
                    // Ignores reselecting the current item. nowId is cleared while onSelect runs,
                    // so a setContent it triggers does not overwrite the previous item, then set
                    // to the new id.
                    if (preSelectId != nowId){
                        nowId = null
                        onSelect(content, fontColor)
                        nowId = preSelectId
                    }
                }
            }


        )
    }

    fun addDeleteListener(onDelete : (tag : String) -> Unit){
        binding.sticker.setStickerTextOnDeleteListener(

            object : StickerTextView.StickerTextOnDeleteListener{
                override fun onDelete(id: String) {
                    // Cleared first so a later setContent does not update a deleted id.
                    nowId = null
                    onDelete(id)
                }
            }

        )
    }

    fun setContent(text : String, textColor : Int){

        // Empty text never creates an item. Once nowId is set, empty text goes to updateText.
        if (nowId == null && text.isNotEmpty()){
            nowId = binding.sticker.addText(text, textColor)
        }else{

            // Reached with nowId null when the text is empty.
            binding.sticker.updateText(nowId, text, textColor)
        }
    }

    /**
     * Detaches editing from the current item so the next setContent adds a fresh one.
     */
    fun setAddNextText(){
        nowId = null
        binding.sticker.next()
    }

    // 保存
    fun save(onResult : () -> Unit){
        // Runs before the delayed capture so the rendered output reflects the prepared state.
        binding.sticker.readySave()

        handle.postDelayed({

            // The picture at its own size with the texts on top, scaled up from the text layer
            // that covers the picture on screen.
            val contentBitmap = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(contentBitmap)
            canvas.scale(contentBitmap.width.toFloat() / binding.sticker.width, contentBitmap.height.toFloat() / binding.sticker.height)
            binding.sticker.draw(canvas)

            CacheMemoryUtils.getInstance().put(originalBitmapCacheKey, contentBitmap) // 图片绘制完成后存入缓存

            handle.postDelayed({

                onResult.invoke()


            } , 200L)

        } ,100L)
    }


}
