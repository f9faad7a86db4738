/*
 * Decorates a MaterialCalendarView by matching every day and giving each one the same selection
 * drawable. The drawable is loaded once in the constructor and shared by all day views this
 * decorator touches.
 */
package com.rennemex.dtbib.models.myaccount.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.rennemex.dtbib.R;

/**
 * Gives every day of the account calendar the app's selection background.
 */
public class AccountDayDecorator implements DayViewDecorator {

    private final Drawable drawable;

    public AccountDayDecorator(Context context) {
        drawable = context.getResources().getDrawable(R.drawable.account_day_selector);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Always true, so the drawable covers every date, whatever month is shown.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
