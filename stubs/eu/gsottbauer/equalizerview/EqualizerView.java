// stubs/: replacement for the EqualizerView library (not served here): a view drawing three bars
// that move up and down after animateBars() and lie flat after stopBars().
package eu.gsottbauer.equalizerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {
    private static final int BARS = 3;
    private final Paint paint = new Paint();
    private boolean animating;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colour; XML attributes are ignored, unlike the library.
        paint.setColor(Color.parseColor("#FF4081"));
    }

    public void animateBars() {
        animating = true;
        invalidate();
    }

    public void stopBars() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (BARS * 2f - 1);
        double time = SystemClock.uptimeMillis() / 150.0;
        for (int i = 0; i < BARS; i++) {
            float level = animating ? (float) (0.55 + 0.45 * Math.sin(time + i * 2)) : 0.1f;
            canvas.drawRect(i * 2 * width, getHeight() * (1 - level), i * 2 * width + width, getHeight(), paint);
        }
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
