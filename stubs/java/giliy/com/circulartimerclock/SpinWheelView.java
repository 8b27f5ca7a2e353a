package giliy.com.circulartimerclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for the CircularTimerClock library's SpinWheelView (giliy.com.circulartimerclock), which
 * no registry serves. A 12-hour dial with one handle: the start time set by setStartHour /
 * setStartMinutes is shown after v() (apply), and dragging the handle changes the time and tells
 * the listener c_2 the new time as "h:mm a" with its 24-hour hours and minutes.
 */
public class SpinWheelView extends View {

    /** Time-changed listener: a while the handle moves, b once it is let go. */
    public interface c_2 {
        void a(String time, int hours, int minutes, boolean fromUser);

        void b(String time, int hours, int minutes, boolean fromUser);
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startHour;
    private int startMinutes;
    private int hour;
    private int minutes;
    private c_2 listener;

    public SpinWheelView(Context context) {
        this(context, null);
    }

    public SpinWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6f);
        ring.setColor(0xFF5C6BC0);
        handle.setColor(0xFFFFFFFF);
    }

    public void setStartHour(int hour) {
        this.startHour = ((hour % 24) + 24) % 24;
    }

    public void setStartMinutes(int minutes) {
        this.startMinutes = ((minutes % 60) + 60) % 60;
    }

    public void setOnTimeChangedListener(c_2 listener) {
        this.listener = listener;
    }

    /** Applies the start time to the handle and redraws. */
    public void v() {
        hour = startHour;
        minutes = startMinutes;
        invalidate();
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }

    private float angleOf(int h, int m) {
        return (float) (((h % 12) * 60 + m) / 720.0 * 2 * Math.PI - Math.PI / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.max(1f, Math.min(cx, cy) - 10f);
        canvas.drawCircle(cx, cy, r, ring);
        double a = angleOf(hour, minutes);
        canvas.drawCircle((float) (cx + r * Math.cos(a)), (float) (cy + r * Math.sin(a)), 10f, handle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.b(timeText(hour, minutes), hour, minutes, true);
            }
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        double a = Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f) + Math.PI / 2;
        if (a < 0) a += 2 * Math.PI;
        int dialMinutes = (int) Math.round(a / (2 * Math.PI) * 720) % 720;
        // The dial shows 12 hours: keep the half of the day the handle was in.
        int h = dialMinutes / 60 + (hour >= 12 ? 12 : 0);
        setTime(h, dialMinutes % 60, true);
        return true;
    }

    private void setTime(int h, int m, boolean fromUser) {
        hour = h;
        minutes = m;
        invalidate();
        if (listener != null) {
            listener.a(timeText(h, m), h, m, fromUser);
        }
    }

    private static String timeText(int h, int m) {
        int h12 = h % 12 == 0 ? 12 : h % 12;
        return String.format(Locale.US, "%d:%02d %s", h12, m, h < 12 ? "AM" : "PM");
    }
}
