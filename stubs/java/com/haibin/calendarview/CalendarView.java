/*
 * Stand-in for CalendarView 3.x (com.haibin.calendarview), which no registry serves.
 * Written from this app's calls only: a month grid (Sunday first) that starts on the current
 * month, moves a month back or forward, draws marked days in their scheme colour and reports the
 * tapped day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    private int mSelectedDay;
    private final List<Calendar> mSchemes = new ArrayList<>();
    private OnDateSelectedListener mDateSelectedListener;
    private OnYearChangeListener mYearChangeListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRowHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mSelectedDay = mCurDay;
        mRowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** Today's year. */
    public int getCurYear() {
        return mCurYear;
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return mCurMonth;
    }

    public void scrollToPre() {
        showMonth(mShowMonth == 1 ? mShowYear - 1 : mShowYear, mShowMonth == 1 ? 12 : mShowMonth - 1);
    }

    public void scrollToNext() {
        showMonth(mShowMonth == 12 ? mShowYear + 1 : mShowYear, mShowMonth == 12 ? 1 : mShowMonth + 1);
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        mSelectedDay = 0;
        requestLayout();
        invalidate();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    /** Marks these days; each is drawn with its scheme colour and text. */
    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.addAll(schemes);
        }
        invalidate();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Weekday column (0 = Sunday) of the 1st of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int weekRows() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (mRowHeight * (weekRows() + 1)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), mRowHeight / 2 - textOffset, mTextPaint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = mRowHeight * (cell / 7 + 1.5f);
            Calendar scheme = findScheme(day);
            boolean selected = day == mSelectedDay;
            if (scheme != null || selected) {
                mFillPaint.setColor(selected ? 0xFF4A90E2 : scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, Math.min(cellWidth, mRowHeight) * 0.4f, mFillPaint);
            }
            boolean today = mShowYear == mCurYear && mShowMonth == mCurMonth && day == mCurDay;
            mTextPaint.setColor(scheme != null || selected ? Color.WHITE : today ? Color.RED : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, mTextPaint);
        }
    }

    private Calendar findScheme(int day) {
        for (Calendar scheme : mSchemes) {
            if (scheme.isSameDay(mShowYear, mShowMonth, day)) {
                return scheme;
            }
        }
        return null;
    }

    /**
     * Unlike the library's CalendarView, which pages between months by swiping, this stub is a
     * single plain View: only scrollToPre and scrollToNext change the month, and a touch can only
     * select a day.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int row = (int) (event.getY() / mRowHeight) - 1;
        int column = (int) (event.getX() / (getWidth() / 7f));
        int day = row * 7 + column - firstColumn() + 1;
        if (row < 0 || column > 6 || day < 1 || day > daysInMonth()) {
            return true;
        }
        mSelectedDay = day;
        invalidate();
        if (mDateSelectedListener != null) {
            Calendar calendar = findScheme(day);
            if (calendar == null) {
                calendar = new Calendar();
                calendar.setYear(mShowYear);
                calendar.setMonth(mShowMonth);
                calendar.setDay(day);
            }
            mDateSelectedListener.onDateSelected(calendar, true);
        }
        return true;
    }
}
