package com.rennemex.dtbib.models.myaccount.decorator;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Holds the day the agent chose in the account calendar and marks it in bold. The calendar is asked
 * to invalidate its decorators after each setDate, so the mark follows the choice.
 */
public class AccountDateHolder implements DayViewDecorator {

    private CalendarDay day;

    public void setDate(Date date) {
        day = date == null ? null : CalendarDay.from(date);
    }

    @Override
    public boolean shouldDecorate(CalendarDay calendarDay) {
        return day != null && day.equals(calendarDay);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
