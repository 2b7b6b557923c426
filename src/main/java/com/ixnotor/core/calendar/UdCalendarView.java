/*
 * A custom view that draws one month as a seven-column grid, Monday first, under a header row of
 * weekday names, and lets the user pick a date range by tapping. The shared calendar field decides
 * the shown month, and drawing and tap handling also move its day as a scratch cursor. Taps pass
 * through a gesture detector to selectDate, which builds startDate and endDate and notifies the
 * listener, while the public setters check the min/max bounds and ordering before accepting a
 * date. minDate and maxDate both grey out days and stop month navigation, and every date
 * comparison uses only year and day of year.
 */
package com.ixnotor.core.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixnotor.core.ui.UdColors;
import com.ixnotor.core.util.Dimension;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.LocalDate;

import timber.log.Timber;

public class UdCalendarView extends View {

    public interface OnDateChangeListener {
        void onDateRangeChanged();
        void onMonthChanged();
    }

    private final Paint dayPaint;
    private final Paint disabledDayPaint;
    private final Paint todayPaint;
    private final Paint weekDayPaint;
    private final Paint selectionPaint;

    private final Rect bounds;
    private final ArrayList<String> weekDays;
    /**
     * Captured once at construction and used only to highlight the current day.
     */
    private final Calendar today;
    /**
     * maxDate starts at construction time and minDate two years before it; both bound selectable
     * days and how far month navigation may go.
     */
    private final Calendar maxDate;
    private final Calendar minDate;
    /**
     * Only its year and month matter between calls; its day field is overwritten while drawing and
     * while resolving taps.
     */
    private final Calendar calendar;

    /**
     * Side length of one square cell, a seventh of the measured width, shared by hit-testing and
     * drawing.
     */
    private int cellSize;

    /**
     * Either end may be null; when both are set, startDate is strictly before endDate, which the
     * setters and selectDate both maintain.
     */
    private Calendar startDate;
    private Calendar endDate;
    private final Path path;
    /**
     * Eight radii, an x and y pair per corner, fed to addRoundRect to round the ends of a selected
     * range.
     */
    private final float[] corners;

    private OnDateChangeListener onDateChangeListener;

    public void dump() {
        Timber.e("today=%s calendar=%s minDate=%s maxDate=%s startDate=%s endDate=%s",
                formatCalendar(today), formatCalendar(calendar), formatCalendar(minDate),
                formatCalendar(maxDate), formatCalendar(startDate), formatCalendar(endDate));
    }

    public UdCalendarView(Context context) {
        this(context, null);
    }

    public UdCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UdCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only in edit mode, Dimension is initialised from these resources so the dpToPx calls
        // below have what they need.
        if (isInEditMode()) {
            Dimension.INSTANCE.init(getResources());
        }
        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayPaint.setColor(Color.parseColor("#333333"));
        dayPaint.setTextSize(Dimension.INSTANCE.dpToPx(13));
        dayPaint.setTextAlign(Paint.Align.CENTER);

        // Each derived paint copies dayPaint's size, anti-aliasing and centring and changes only
        // what differs; alpha 127 makes disabled days about half transparent.
        disabledDayPaint = new Paint(dayPaint);
        disabledDayPaint.setAlpha(127);

        todayPaint = new Paint(dayPaint);
        todayPaint.setColor(UdColors.INSTANCE.getBlue());
        todayPaint.setTypeface(Typeface.DEFAULT_BOLD);

        weekDayPaint = new Paint(dayPaint);
        weekDayPaint.setColor(Color.parseColor("#777777"));
        weekDayPaint.setTextSize(Dimension.INSTANCE.dpToPx(10));
        weekDayPaint.setTextAlign(Paint.Align.CENTER);

        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(Color.parseColor("#f0f0f0"));

        bounds = new Rect();

        // This order must match mapCalendarDayOfWeekToColumn, which puts Monday in column 0 and
        // Sunday in column 6.
        weekDays = new ArrayList<>();
        weekDays.add("Mon");
        weekDays.add("Tue");
        weekDays.add("Wed");
        weekDays.add("Thu");
        weekDays.add("Fri");
        weekDays.add("Sat");
        weekDays.add("Sun");

        today = Calendar.getInstance();
        maxDate = Calendar.getInstance();
        minDate = copyCalendar(maxDate);
        minDate.add(Calendar.YEAR, -2);
        calendar = Calendar.getInstance();
        // Monday as first weekday makes WEEK_OF_MONTH change where the grid starts a new row.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        path = new Path();
        corners = new float[8];

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report the single
                // tap.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Adding 0.5 before truncating rounds the touch point to the nearest pixel.
                int x = (int)(event.getX() + 0.5f);
                int y = (int)(event.getY() + 0.5f);
                // Row 0 is the weekday header; with 100px cells a tap at y=250 falls in row 2.
                int row = y / cellSize;
                if (row == 0) { // skip weekdays row
                    return true;
                }
                int column = x / cellSize;
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Same offset as onDraw: it shifts weeks so the week holding day 1 sits in row 1.
                // If day 1 lies in week 1 the offset is 0 and row 2 means week 2; if it lies in
                // week 0 the offset is 1 and row 1 means week 0.
                int offset = 1 - calendar.get(Calendar.WEEK_OF_MONTH);
                selectDate(row - offset, column);
                return true;
            }

        });
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
        // Both callbacks fire at once so a new listener can sync with the current month and range.
        if (onDateChangeListener != null) {
            onDateChangeListener.onMonthChanged();
            onDateChangeListener.onDateRangeChanged();
        }
    }

    public void setMaxDate(Calendar maxDate) {
        if (maxDate == null) { return; }
        // Only year, month and day are copied; time of day is left as is, which compare ignores
        // anyway.
        this.maxDate.set(maxDate.get(Calendar.YEAR),
                         maxDate.get(Calendar.MONTH),
                         maxDate.get(Calendar.DAY_OF_MONTH));
        invalidate();
    }

    public void setMaxRangeDays(int maxRangeDays) {
        if (maxRangeDays <= 0) { return; }
        // Joda months run from 1 and Calendar months from 0, hence +1 here and -1 when writing
        // back. minDate becomes maxRangeDays before the current maxDate, so setMaxDate must be
        // called first; a value of 7 puts minDate a week before maxDate.
        LocalDate date = new LocalDate(this.maxDate.get(Calendar.YEAR),
                                       this.maxDate.get(Calendar.MONTH) + 1,
                                       this.maxDate.get(Calendar.DAY_OF_MONTH));
        date = date.minusDays(maxRangeDays);
        this.minDate.set(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        invalidate();
    }

    public Calendar getStartDate() {
        return copyCalendar(startDate);
    }

    /**
     * Sets the start date of the range keeping the current month intact. If the given date
     * overlaps the end date nothing changes, and the method will return the corresponding error.
     *
     * @param startDate a start date for the range, null clears the start date.
     * @return an error message as String if the operation has failed, null otherwise.
     */
    public String setStartDate(Calendar startDate) {
        // A null date passes both checks and clears the start.
        if (dateNotInRange(startDate)) {
            return "The date is out of max range";
        }
        // Equal dates are rejected too, so the start must be strictly before any existing end.
        if (startDate != null && compare(startDate, endDate) >= 0) {
            return "Wrong range";
        }
        // The caller's object is stored directly rather than copied.
        this.startDate = startDate;
        invalidate();
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateRangeChanged();
        }
        return null;
    }

    public Calendar getEndDate() {
        return copyCalendar(endDate);
    }

    /**
     * Sets the end date of the range keeping the current month intact. If the given date
     * overlaps the start date nothing changes, and the method will return the corresponding error.
     *
     * @param endDate an end date for the range, null clears the end date.
     * @return an error message as String if the operation has failed, null otherwise.
     */
    public String setEndDate(Calendar endDate) {
        if (dateNotInRange(endDate)) {
            return "The date is out of max range";
        }
        if (endDate != null && startDate != null && compare(endDate, startDate) <= 0) {
            return "Wrong range";
        }
        this.endDate = endDate;
        invalidate();
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateRangeChanged();
        }
        return null;
    }

    private boolean dateNotInRange(Calendar date) {
        // Null counts as in range so callers can clear a date.
        return date != null && (compare(date, minDate) < 0 || (compare(date, maxDate) > 0));
    }

    public Calendar getCalendar() {
        return copyCalendar(calendar);
    }

    public void rollToStartDate() {
        if (startDate == null) { return; }
        // Moves the shown month to the start date's month without checking it against minDate or
        // maxDate.
        calendar.set(startDate.get(Calendar.YEAR),
                     startDate.get(Calendar.MONTH),
                     startDate.get(Calendar.DAY_OF_MONTH));
        invalidate();
        if (onDateChangeListener != null) {
            onDateChangeListener.onMonthChanged();
        }
    }

    public void rollToEndDate() {
        if (endDate == null) { return; }
        calendar.set(endDate.get(Calendar.YEAR),
                     endDate.get(Calendar.MONTH),
                     endDate.get(Calendar.DAY_OF_MONTH));
        invalidate();
        if (onDateChangeListener != null) {
            onDateChangeListener.onMonthChanged();
        }
    }

    public void rollToPrevMonth() {
        // Month and year are compared together so the same month in a different year doesn't stop
        // navigation.
        if (calendar.get(Calendar.MONTH) == minDate.get(Calendar.MONTH) &&
            calendar.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)) {
            return;
        }
        calendar.add(Calendar.MONTH, -1);
        invalidate();
        if (onDateChangeListener != null) {
            onDateChangeListener.onMonthChanged();
        }
    }

    public void rollToNextMonth() {
        if (calendar.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH) &&
            calendar.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)) {
            return;
        }
        calendar.add(Calendar.MONTH, 1);
        invalidate();
        if (onDateChangeListener != null) {
            onDateChangeListener.onMonthChanged();
        }
    }

    /**
     * week is a WEEK_OF_MONTH value and column a grid column from 0 to 6; the current position is
     * saved first so it can be restored.
     */
    private void selectDate(int week, int column) {
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Setting week and weekday resolves to a real date, which for an empty cell in the first
        // or last row lands in the neighbouring month.
        calendar.set(Calendar.WEEK_OF_MONTH, week);
        calendar.set(Calendar.DAY_OF_WEEK, mapColumnToCalendarDayOfWeek(column));

        // don't step over the current selection month boundaries
        if (m != calendar.get(Calendar.MONTH) || isDayDisabled(calendar)) { // revert
            // Restoring year, month and day keeps the shown month unchanged when the tap hit an
            // empty cell or a disabled day.
            calendar.set(y, m, d);
            invalidate();
            return;
        }

        if ((startDate == null && endDate == null) || // a new selection from the scratch
            (startDate != null && endDate != null)) { // reset overlapping selection
            startDate = copyCalendar(calendar);
            endDate = null;
        } else if (startDate != null) { // endDate is null
            // With only a start, a later tap becomes the end, an earlier tap swaps roles so order
            // holds, and tapping the start again keeps a single-day selection.
            int compare = compare(calendar, startDate);
            if (compare > 0) {
                endDate = copyCalendar(calendar);
            } else if (compare < 0) {
                endDate = copyCalendar(startDate);
                startDate = copyCalendar(calendar);
            } else {
                startDate = copyCalendar(calendar);
                endDate = null;
            }
        } else { // startDate is null
            // Mirror of the case above: an earlier tap becomes the start, a later tap moves the
            // old end to start, and tapping the end again turns it into a lone start.
            int compare = compare(calendar, endDate);
            if (compare < 0) {
                startDate = copyCalendar(calendar);
            } else if (compare > 0) {
                startDate = copyCalendar(endDate);
                endDate = copyCalendar(calendar);
            } else {
                startDate = copyCalendar(calendar);
                endDate = null;
            }
        }
        invalidate();

        if (onDateChangeListener != null) {
            onDateChangeListener.onDateRangeChanged();
        }
    }

    private String formatCalendar(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new SimpleDateFormat("dd.MM.yy", Locale.US).format(calendar.getTime());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both sides makes the view square, so a 700px-wide view gets
        // 100px cells and seven rows: the header plus up to six weeks.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Integer division leaves any remainder pixels unused at the right and bottom.
        cellSize = getMeasuredWidth() / 7;
    }

    private final GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < weekDays.size(); i++) {
            drawWeekDay(canvas, weekDays.get(i), i);
        }
        // The day count is read before day 1 is set, while the calendar still points into the
        // shown month.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int offset = 1 - calendar.get(Calendar.WEEK_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            int week = calendar.get(Calendar.WEEK_OF_MONTH) + offset;
            int column = mapCalendarDayOfWeekToColumn(weekDay);
            boolean isToday = compare(calendar, today) == 0;
            boolean isSelectedDay = isDaySelected(calendar);

            // Today keeps its highlight colour only outside the selection; inside it, days use
            // normal or disabled paint over the grey background.
            Paint paint = isToday && !isSelectedDay ? todayPaint
                                                    : isDayDisabled(calendar) ? disabledDayPaint
                                                                              : dayPaint;
            if (isSelectedDay) {
                drawDaySelection(canvas, calendar, week, column);
            }
            drawTextAtCell(canvas, String.valueOf(day), paint, week, column);
        }
    }

    private boolean isDayDisabled(Calendar calendar) {
        return compare(calendar, maxDate) > 0 || compare(calendar, minDate) < 0;
    }

    private boolean isDaySelected(Calendar calendar) {
        // compare returns Integer.MIN_VALUE for a missing end, never 0, so with only one end set
        // just that day matches, and with both set every day between them inclusive does.
        int fromStart = compare(calendar, startDate);
        int fromEnd = compare(calendar, endDate);
        return startDate != null && endDate != null ? fromStart >= 0 && fromEnd <= 0
                                                    : fromStart == 0 || fromEnd == 0;
    }

    /**
     * Compares two Calendars by comparing year and day of year. Passing null in any parameter
     * doesn't cause NPE and returns Integer.MIN_VALUE.
     *
     * @param dateA date A
     * @param dateB date B
     * @return -1, 0, 1 when A is less, equal or greater than B. Integer.MIN_VALUE when something is null
     */
    private int compare(Calendar dateA, Calendar dateB) {
        if (dateA == null || dateB == null) {
            return Integer.MIN_VALUE;
        }
        int result = Integer.compare(dateA.get(Calendar.YEAR), dateB.get(Calendar.YEAR));
        if (result == 0) {
            // Day of year orders dates correctly within the same year, and time of day plays no
            // part in the result.
            result = Integer.compare(dateA.get(Calendar.DAY_OF_YEAR), dateB.get(Calendar.DAY_OF_YEAR));
        }
        return result;
    }

    private Calendar copyCalendar(Calendar source) {
        // A clone so callers and stored range ends don't share the live calendar object.
        return source != null ? (Calendar)source.clone() : null;
    }

    private void drawWeekDay(Canvas canvas, String day, int column) {
        drawTextAtCell(canvas, day, weekDayPaint, 0, column);
    }

    private void drawDaySelection(Canvas canvas, Calendar date, int week, int column) {
        float x = column * cellSize;
        float y = week * cellSize;

        path.reset();
        Arrays.fill(corners, 0);

        float radius = (float)cellSize / 2;

        boolean isStartDate;
        boolean isEndDate;
        if (startDate == null && endDate == null) {
            isStartDate = isEndDate = false;
        } else {
            // A missing end counts as matching, so a lone selected day gets both start and end
            // rounding and, in a square cell with radius half its side, is drawn as a circle.
            isStartDate = (startDate == null || compare(calendar, startDate) == 0);
            isEndDate = (endDate == null || compare(calendar, endDate) == 0);
        }
        boolean isDateRange = isStartDate || isEndDate;

        if (isDateRange) {
            if (isStartDate) {
                // Indices 0-1 are the top-left pair and 6-7 the bottom-left pair, rounding the
                // left side of the range start; 2-5 round the right side of the range end.
                corners[1] = corners[0] = radius;
                corners[7] = corners[6] = radius;
            }
            if (isEndDate) {
                corners[3] = corners[2] = radius;
                corners[5] = corners[4] = radius;
            }
            path.addRoundRect(x, y, x + cellSize, y + cellSize, corners, Path.Direction.CW);
            canvas.drawPath(path, selectionPaint);
        } else {
            // Days inside the range get plain rectangles so neighbouring cells join into one
            // continuous band.
            canvas.drawRect(x, y, x + cellSize, y + cellSize, selectionPaint);
        }
    }

    private void drawTextAtCell(Canvas canvas, String text, Paint paint, int row, int column) {
        // Text is anchored at the cell centre; with 100px cells, row 1, column 2 centres at (250,
        // 150).
        float x = column * cellSize + (float)cellSize / 2;
        float y = row * cellSize + (float)cellSize / 2;
        paint.getTextBounds(text, 0, text != null ? text.length() : 0, bounds);
        // drawText places text by its baseline, so adding half the measured text height lowers it
        // to sit vertically centred in the cell.
        canvas.drawText(text, x, y + bounds.height() / 2.0f, paint);
    }

    private int mapCalendarDayOfWeekToColumn(int day) {
        // Calendar numbers Sunday 1 through Saturday 7, so Monday (2) maps to column 0 and Sunday
        // to column 6; the method below is its exact inverse.
        return day == Calendar.SUNDAY ? 6 : day - 2;
    }

    private int mapColumnToCalendarDayOfWeek(int column) {
        return column == 6 ? Calendar.SUNDAY : column + 2;
    }

}
