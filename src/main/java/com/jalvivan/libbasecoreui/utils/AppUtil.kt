package com.jalvivan.libbasecoreui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat

import com.jalvivan.libbasecoreui.R
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

object AppUtil {

    fun showLoadDialog(any: Any?, msg: String = "") {
        // The mask colour is read through the dialog's own context, so no caller context is
        // needed; the first argument is only the caller, so this can be called from any class.
        WaitDialog.show(msg)
                .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
    }
    fun showLoadDialog(any: Any?, onCall: () -> Unit) {
        // On a thread with no looper nothing happens at all: neither the dialog nor onCall.
        // Otherwise onCall runs 1000 ms after the wait dialog appears, and the dialog stays up
        // until hideLoad.
        Looper.myLooper()?.let {
            WaitDialog.show("")
                    .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
            Handler(it).postDelayed({
                onCall()
            }, 1000)
        }
    }

    fun hideLoad(any: Any?) {
        WaitDialog.dismiss()
    }

    fun showLoadSuccess(any: Any?, msg: String = "") {
        TipDialog.show(msg, WaitDialog.TYPE.SUCCESS)
                .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
    }
    fun showLoadSuccess(any: Any?, msg: String = "" , onCall: () -> Unit) {
        TipDialog.show(msg, WaitDialog.TYPE.SUCCESS)
                .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
        // Looper.myLooper() is null on a thread without a looper, so this throws there; the 500 ms
        // delay lets the tip show before onCall runs.
        Handler(Looper.myLooper()!!).postDelayed({onCall()},500)
    }


    fun showLoadWarning(any: Any?, msg: String = "") {
        TipDialog.show(msg, WaitDialog.TYPE.WARNING)
                .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
    }
    fun showLoadWarning(any: Any?, msg: String = "" , onCall: () -> Unit) {
        TipDialog.show(msg, WaitDialog.TYPE.WARNING)
                .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
        // Same rule as the success variant: requires a looper on the calling thread, and onCall
        // runs 500 ms after the tip.
        Handler(Looper.myLooper()!!).postDelayed({onCall()},500)
    }


    fun showLoadError(any: Any?, msg: String? = "") {
        TipDialog.show(msg, WaitDialog.TYPE.ERROR)
                .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
    }
    fun showLoadError(any: Any?, msg: String = "" , onCall: () -> Unit) {
        TipDialog.show(msg, WaitDialog.TYPE.ERROR)
                .setMaskColor(ContextCompat.getColor(WaitDialog.getContext(), R.color.window_dialog_mask))
        // Same rule as the success variant: requires a looper on the calling thread, and onCall
        // runs 500 ms after the tip.
        Handler(Looper.myLooper()!!).postDelayed({onCall()},500)
    }

    /**
     * 拷贝canvas位图
     */
    fun copyByCanvas(view: View): Bitmap {
        //Measure and lay out the view at its unconstrained size
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // With UNSPECIFIED specs the size is what the view asks for, ignoring any parent limits; a
        // view that measures to 0 in either dimension makes createBitmap throw.
        val w: Int = view.getMeasuredWidth()
        val h: Int = view.getMeasuredHeight()
        // The view must be laid out before draw, or children keep stale or zero bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        //Create bitmap
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        //Create a canvas with the specified bitmap to draw into
        val c = Canvas(bitmap)
        //Render this view (and all of its children) to the given Canvas
        view.draw(c)
        // Nothing is drawn after this save, so it has no effect on the returned bitmap.
        c.save()
        return bitmap
    }
}
