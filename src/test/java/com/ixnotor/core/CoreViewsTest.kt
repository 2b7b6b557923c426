/*
 * Draws and lays out core chart and graph views in a bare activity, checking the result pixel by
 * pixel or by size. The line chart test reads pixels from a native-graphics bitmap and, through
 * reflection, the renderer's private canvas.
 */
package com.ixnotor.core

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.ixnotor.core.ui.ud_chart.UdLineChart
import com.ixnotor.udimiapp.databinding.ItemViewSoloDetailsGraphBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Raw ints act as UNSPECIFIED measure specs of 480 and 800.
     */
    private fun layout(v: View) = v.apply { measure(480, 800); layout(0, 0, 480, 800) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lineChartDrawsItsStraightLineToTheLastPointAndRestoresItsCanvas() {
        val creator = UdLineChartCreator()
        // Each value fills both the first and third ChartItem arguments, with null between.
        fun items(vararg v: Int) = v.map { UdLineChartCreator.ChartItem(it, null, it) }
        // The red set is drawn with straight segments and no fill, so only its stroke can darken
        // the sampled pixel; the blue set lies flat at 0.
        val chart = layout(UdLineChart(activity).apply {
            data = LineData(
                creator.createDataSet(items(1, 3, 2, 4), Color.RED) { mode = LineDataSet.Mode.LINEAR; setDrawFilled(false) },
                creator.createDataSet(items(0, 0, 0, 0), Color.BLUE),
            )
        }) as UdLineChart
        val b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        // Draws twice on a freshly whitened bitmap, so any canvas save left unrestored by a draw
        // would build up in the count checked below.
        repeat(2) { b.eraseColor(Color.WHITE); chart.draw(Canvas(b)) }
        // Halfway along the last segment, from (2, 2) to (3, 4)
        val mid = floatArrayOf(2.5f, 3f).also { chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(it) }
        // White has green 255 and the red line has 0, so a green below 100 within 3 px up or down
        // means the line passes there.
        assertTrue((-3..3).any { d -> Color.green(b.getPixel(mid[0].toInt(), mid[1].toInt() + d)) < 100 })
        // mBitmapCanvas is private and is read by reflection. A save count of 1 means every save
        // was matched by a restore.
        val bitmapCanvas = LineChartRenderer::class.java.getDeclaredField("mBitmapCanvas").apply { isAccessible = true }
        assertEquals(1, (bitmapCanvas.get(chart.renderer) as Canvas).saveCount)
    }

    @Test
    fun soloGraphLaysOutANarrowAnimatedBar() {
        val graph = ItemViewSoloDetailsGraphBinding.inflate(activity.layoutInflater)
        // The width that the graph's bar renderer reports for the bar to animate
        graph.animationView.layoutParams.width = 5
        layout(graph.root)
        assertEquals(5, graph.animationView.width)
    }
}
