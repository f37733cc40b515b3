/*
 * Turns touches into one Path and paints it: each touch down opens a new stroke, each move adds a
 * straight segment, and each change calls for a redraw that repaints the whole path.
 */
package ir.dranorix.carpetservice.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: draws the path the finger traces, in black strokes.
 */
public class SimpleDrawingView extends View {
    /**
     * Holds every stroke since the view was built; nothing in this class clears it.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint();

    public SimpleDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** True while nothing has been drawn. */
    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch starts a new stroke at the finger.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            // Up, cancel and other actions return false and skip the redraw; the path keeps what
            // was drawn.
            default:
                return false;
        }
        // invalidate schedules onDraw so the new segment shows, and returning true for the down
        // event lets this view receive the moves that follow.
        invalidate();
        return true;
    }
}
