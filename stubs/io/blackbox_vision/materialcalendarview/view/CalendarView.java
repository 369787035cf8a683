// Stands in for io.blackbox_vision.materialcalendarview.view.CalendarView (BlackBoxVision material-calendar-view): a month grid.
package io.blackbox_vision.materialcalendarview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class CalendarView extends View {

    public interface OnDateClickListener {
        void onDateClick(Date date);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(Date monthDate);
    }

    public interface OnMonthTitleClickListener {
        void onMonthTitleClick(Date monthDate);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The first day of the month on show.
    private final Calendar month = Calendar.getInstance();
    private Date selected;
    private Date disabledBefore;
    private boolean animateOnEnter;
    private OnDateClickListener dateClickListener;
    private OnMonthChangeListener monthChangeListener;
    private OnMonthTitleClickListener monthTitleClickListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        update(Calendar.getInstance());
    }

    /** Shows the month that holds the given day. */
    public void update(Calendar calendar) {
        month.setTime(calendar.getTime());
        month.set(Calendar.DAY_OF_MONTH, 1);
        startOfDay(month);
        invalidate();
    }

    public void shouldAnimateOnEnter(boolean animate) {
        animateOnEnter = animate;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnMonthTitleClickListener(OnMonthTitleClickListener listener) {
        monthTitleClickListener = listener;
    }

    public void markDateAsSelected(Date date) {
        selected = date;
        invalidate();
    }

    /** Days before the given one are greyed out and cannot be picked. */
    public void setDisabledDate(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        disabledBefore = startOfDay(day).getTime();
        invalidate();
    }

    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The day drawn in grid cell {@code cell} (0..41), which may fall in a neighbouring month. */
    private Calendar dayAt(int cell) {
        Calendar day = (Calendar) month.clone();
        int lead = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, cell - lead);
        return day;
    }

    private static boolean sameDay(Calendar a, Date b) {
        Calendar c = Calendar.getInstance();
        c.setTime(b);
        return a.get(Calendar.YEAR) == c.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animateOnEnter) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A title row, a weekday row and six weeks, each a seventh of the width high.
        setMeasuredDimension(width, resolveSize(width * 8 / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 8f;
        paint.setTextSize(ch * 0.4f);
        paint.setColor(0xFF212121);
        canvas.drawText("<", cw / 2, ch * 0.65f, paint);
        canvas.drawText(">", getWidth() - cw / 2, ch * 0.65f, paint);
        canvas.drawText(DateFormat.format("MMMM yyyy", month).toString(), getWidth() / 2f, ch * 0.65f, paint);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int col = 0; col < 7; col++) {
            int weekday = (month.getFirstDayOfWeek() - 1 + col) % 7 + 1;
            canvas.drawText(names[weekday], cw * col + cw / 2, ch * 1.65f, paint);
        }
        for (int cell = 0; cell < 42; cell++) {
            Calendar day = dayAt(cell);
            float cx = cw * (cell % 7) + cw / 2, cy = ch * (2 + cell / 7) + ch / 2;
            if (selected != null && sameDay(day, selected)) {
                paint.setColor(0xFF3F51B5);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, paint);
                paint.setColor(0xFFFFFFFF);
            } else {
                boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                boolean disabled = disabledBefore != null && day.getTime().before(disabledBefore);
                paint.setColor(inMonth && !disabled ? 0xFF212121 : 0xFFBDBDBD);
            }
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        int col = (int) (event.getX() / (getWidth() / 7f)), row = (int) (event.getY() / (getHeight() / 8f));
        col = Math.max(0, Math.min(6, col));
        if (row == 0 && (col == 0 || col == 6)) {
            month.add(Calendar.MONTH, col == 0 ? -1 : 1);
            invalidate();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(month.getTime());
        } else if (row == 0) {
            if (monthTitleClickListener != null) monthTitleClickListener.onMonthTitleClick(month.getTime());
        } else if (row >= 2 && row < 8) {
            Calendar day = dayAt((row - 2) * 7 + col);
            if (disabledBefore == null || !day.getTime().before(disabledBefore)) {
                markDateAsSelected(day.getTime());
                if (dateClickListener != null) dateClickListener.onDateClick(day.getTime());
            }
        }
        performClick();
        return true;
    }
}
