/*
 * Draws an audio message's waveform as bars, one per amplitude added, the played part (progress,
 * 0 to 1) in the accent colour. A touch moves the progress there and hands the fraction (a Float)
 * to seekListener, which seeks the player.
 */
package cx.ring.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class WaveformView extends View {
    private final ArrayList<Float> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    /** Takes the fraction of the waveform touched (a Float from 0 to 1); null when nothing seeks. */
    public kotlin.jvm.functions.Function1<Object, Object> seekListener;

    public WaveformView(Context context) {
        super(context);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** Replaces the bars drawn with the given amplitudes (each between 0 and 1). */
    public void setAmplitudes(float[] values) {
        amplitudes.clear();
        for (float value : values) {
            amplitudes.add(value);
        }
        invalidate();
    }

    public void addAmplitude(float amplitude) {
        amplitudes.add(amplitude);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (seekListener == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN || event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
            float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            setProgress(fraction);
            seekListener.invoke(fraction);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = amplitudes.size();
        if (count == 0) {
            return;
        }
        float barWidth = (float) getWidth() / count;
        float height = getHeight();
        for (int i = 0; i < count; i++) {
            paint.setColor((i + 1f) / count <= progress ? Color.DKGRAY : Color.LTGRAY);
            float bar = Math.max(1f, amplitudes.get(i) * height);
            float left = i * barWidth;
            canvas.drawRect(left, (height - bar) / 2f, left + barWidth * 0.7f, (height + bar) / 2f, paint);
        }
    }
}
