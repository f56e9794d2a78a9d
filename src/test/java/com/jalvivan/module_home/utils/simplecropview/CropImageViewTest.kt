package com.jalvivan.module_home.utils.simplecropview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageViewTest {

    @Test
    fun squareModeCropsTheMiddleSquareOfAWidePicture() {
        // Left half red, right half blue.
        val picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.RED)
        Canvas(picture).apply { clipRect(150, 0, 300, 200); drawColor(Color.BLUE) }

        val view = CropImageView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 600, 800)
        view.setImageBitmap(picture)
        view.cropMode = CropImageView.CropMode.SQUARE

        val cropped = view.cropAsSingle().blockingGet()
        assertEquals(200, cropped.width)
        assertEquals(200, cropped.height)
        assertEquals(Color.RED, cropped.getPixel(99, 100))
        assertEquals(Color.BLUE, cropped.getPixel(100, 100))
    }
}
