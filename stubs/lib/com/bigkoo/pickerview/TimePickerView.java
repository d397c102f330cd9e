// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month and day wheels (years 1900 to 2100). 确定 reports the picked day at 00:00.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private OnTimeSelectListener mOnTimeSelectListener;

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * This stub ignores the type argument and always shows year, month and day wheels, whereas the
     * library's TimePickerView uses the type to choose which wheels it shows.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        mYear.setMinValue(START_YEAR);
        mYear.setMaxValue(END_YEAR);
        mYear.setWrapSelectorWheel(false);
        mYear.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "年";
            }
        });
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mMonth.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "月";
            }
        });
        mDay.setMinValue(1);
        mDay.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "日";
            }
        });
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(monthLength);
        mMonth.setOnValueChangedListener(monthLength);
        Calendar today = Calendar.getInstance();
        showDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The wheels show date's month and day in the given year.
     */
    public void setTime(Date date, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        showDate(year, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mOnTimeSelectListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mOnTimeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
            mOnTimeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    private void showDate(int year, int month, int day) {
        mYear.setValue(year);
        mMonth.setValue(month);
        updateDays();
        mDay.setValue(Math.min(day, mDay.getMaxValue()));
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
