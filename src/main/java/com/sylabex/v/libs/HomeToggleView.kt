/*
 * Draws a circular connect button as three stacked discs with a status label, and animates a
 * pie-shaped sweep between the middle and inner discs while connecting. Callers drive it through
 * toConnecting, toConnected and toDisconnect. These run on the main dispatcher one at a time under
 * a mutex and pass the target state to update. update skips repeats and dispatches to connecting,
 * connected or disconnect, which set currentStatus, the sweep angles and drawText, then request
 * redraws. onMeasure must run before drawing, since it sets the centre and radius that every draw
 * helper reads.
 */
package com.sylabex.v.libs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HomeToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var connectingText = ""
    var connectedText = ""
    var disConnectText = ""
    /**
     * Resets the shown label to the disconnected text whatever the current status, so call it
     * before the first state change.
     */
    fun setConfig(connectingText: String, connectedText: String, disConnectText: String) {
        this.connectingText = connectingText
        this.connectedText = connectedText
        this.disConnectText = disConnectText
        this.drawText = disConnectText
    }

    /**
     * Bounds, centre and radius are filled by onMeasure; before the first measure they stay zero
     * and nothing visible is drawn.
     */
    private val size = RectF()
    private val center = PointF()
    private val paint = Paint()
    private var radius = 0.0f

    private var drawText: String = ""


    companion object {
        const val CONNECTING = 0
        const val CONNECTED = 1
        const val DISCONNECT = 2
    }

    /**
     * During the 800 ms finishing animation this still reads CONNECTING, since only that
     * animation's end sets CONNECTED.
     */
    private val currentStatus = AtomicInteger(DISCONNECT)

    /**
     * 是否可以交互，
     * 在由连接切断开时，有1s的禁止期，在此期间，不接收connecting
     */
    private val canAction = AtomicBoolean(true)

    // 中间位置的起始扫描角度
    private var progressStartAngle = 0.0f

    // 中间位置 的 扫描角度
    private var progressAngle = 0.0f
    /**
     * Radius fraction for the middle disc and the sweep; with radius 100 this gives 87 px against
     * 74 px for the centre disc, so the sweep shows only as a 13 px ring.
     */
    private val middlePercent = 0.87f

    private val centerPercent = 0.74f

    /**
     * 20 sp converted to pixels with the display metrics, read lazily on first use; at a scale of
     * 2 this is 40 px.
     */
    private val textSize by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            resources.displayMetrics
        )
    }

    /**
     * Grows the wedge from 0 to 120 degrees in 500 ms, then turns its start angle through a full
     * circle every 1500 ms at constant speed until cancelled; built once and replayed from the
     * beginning by each start().
     */
    private val connectingAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            val sweepAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 120f).apply {
                duration = 500
                addUpdateListener {
                    progressAngle = it.animatedValue as Float
                    postInvalidate()
                }
            }

            val rotateAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 1500
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    progressStartAngle = it.animatedValue as Float
                    postInvalidate()
                }
            }
            playSequentially(sweepAnimator, rotateAnimator)
        }
    }


    private fun isConnected() = currentStatus.get() == CONNECTED
    /**
     * True only while the status is CONNECTING and canAction has been set back to true.
     */
    fun isConnecting() = currentStatus.get() == CONNECTING && canAction.get()
    fun isCanAction() = canAction.get()


    private val scope = MainScope()
    private val mutex = Mutex()

    /**
     * Each call returns its Job; the mutex makes a later call wait, so a disconnect issued right
     * after toConnected runs only once the 1800 ms hold ends.
     */
    fun toConnecting() = scope.launch {
        mutex.withLock {
            canAction.set(false)
            update(CONNECTING)
        }
    }

    /**
     * canAction returns to true only after the delay, so isCanAction reports false for 1800 ms
     * after the connected state is requested.
     */
    fun toConnected() = scope.launch {
        mutex.withLock {
            update(CONNECTED)
            delay(1800)
            canAction.set(true)
        }
    }

    fun toDisconnect() = scope.launch {
        mutex.withLock {
            update(DISCONNECT)
            delay(1000)
            canAction.set(true)
        }
    }

    private fun update(status: Int) {
        // A request for the status already held does nothing, so repeated toDisconnect calls don't
        // reset the angles or label again.
        if (currentStatus.get() == status) return
        when (status) {
            CONNECTING -> connecting()
            CONNECTED -> connected()
            DISCONNECT -> disconnect()
        }
    }

    private fun connecting() {
        currentStatus.set(CONNECTING)
        progressAngle = 0f
        progressStartAngle = 0f
        drawText = connectingText
        connectingAnimatorSet.start()
    }

    /**
     * Cancels the looping set, leaving progressStartAngle where the rotation stopped, and widens
     * the wedge from 120 to 360 degrees over 800 ms; status and label switch only when it ends.
     */
    private fun connected() {

        connectingAnimatorSet.cancel()
        val anim = ValueAnimator.ofFloat(120f, 360f).apply {
            duration = 800
            addUpdateListener {
                progressAngle = it.animatedValue as Float
                postInvalidate()
            }
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                currentStatus.set(CONNECTED)
                drawText = connectedText
                postInvalidate()
            }
        })
        anim.start()
    }

    private fun disconnect() {
        connectingAnimatorSet.cancel()
        currentStatus.set(DISCONNECT)
        progressAngle = 0f
        progressStartAngle = 0f
        drawText = disConnectText
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        size.set(0f, 0f, 1f * measuredWidth, 1f * measuredHeight)
        // Radius is half the shorter side and the centre is the middle of the view, e.g. 300×200
        // gives radius 100 at (150, 100).
        radius = min(measuredWidth, measuredHeight) / 2f
        center.set(size.centerX(), size.centerY())
    }

    /**
     * Layers are painted back to front; the centre disc covers the inner part of the progress
     * wedge, leaving only its rim visible.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        // 绘制最外层背景
        drawOutSide(paint, canvas)
        // 绘制中间层背景
        drawMiddle(paint, canvas)
        // 绘制中间扫描进度
        drawMiddleProgress(paint, canvas)
        // 绘制中心
        drawCenter(paint, canvas)
        // 绘制文本
        drawText(paint, canvas)

    }

    private fun drawText(paint: Paint, canvas: Canvas) {
        if (drawText.isEmpty()) return
        val isConnected = isConnected()
        paint.color = if (isConnected) Color.WHITE else Color.WHITE

        // Paint isn't reset here, so the anti-aliasing set by drawCenter just before carries over.
        paint.textSize = textSize
        paint.typeface = Typeface.DEFAULT_BOLD
        val measureText = paint.measureText(drawText)
        // Centres the text by half its measured width; y drops the baseline a third of the text
        // size below centre, e.g. 13.3 px for 40 px text.
        val x = center.x - measureText / 2
        val y = center.y + textSize / 3
        canvas.drawText(drawText, x, y, paint)
    }

    private fun drawCenter(paint: Paint, canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true

        paint.color = if (isConnected()) {
            Color.parseColor("#FFE53935") // 打底色
        } else {
            Color.parseColor("#FF20DAB9") // 打底色
        }
        paint.style = Paint.Style.FILL
        canvas.drawCircle(center.x, center.y, radius * centerPercent, paint)
    }

    private fun drawMiddleProgress(paint: Paint, canvas: Canvas) {
        // The wedge is hidden once CONNECTED, leaving the solid discs in their connected colours.
        if (isConnected()) return
        paint.reset()
        paint.isAntiAlias = true

        paint.color = Color.parseColor("#9920DAB9") // 打底色
        paint.style = Paint.Style.FILL
        // With useCenter true the arc is filled as a pie slice; angles are in degrees, clockwise
        // from three o'clock.
        canvas.drawArc(
            RectF(
                center.x - radius * middlePercent,
                center.y - radius * middlePercent,
                center.x + radius * middlePercent,
                center.y + radius * middlePercent
            ), progressStartAngle, progressAngle, true, paint
        )
    }

    private fun drawMiddle(paint: Paint, canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true

        paint.color = if (isConnected()) {
            Color.parseColor("#80E53935") // 打底色
        } else {
            Color.parseColor("#8020DAB9") // 打底色
        }
        paint.style = Paint.Style.FILL
        canvas.drawCircle(center.x, center.y, radius * middlePercent, paint)
    }

    private fun drawOutSide(paint: Paint, canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true

        paint.color = if (isConnected()) {
            Color.parseColor("#33E53935") // 打底色
        } else {
            Color.parseColor("#3320DAB9") // 打底色
        }
        paint.style = Paint.Style.FILL
        canvas.drawCircle(center.x, center.y, radius, paint)
    }

}
