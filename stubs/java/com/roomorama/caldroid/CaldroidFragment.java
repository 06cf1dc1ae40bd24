package com.roomorama.caldroid;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for Caldroid's month calendar (outside code whose served build is made for the old
 * support library, not for AndroidX): a small working month view. It opens on the "month" (1 to
 * 12) and "year" of its arguments, or on this month; its arrows go back and forth a month. A tap
 * or long press on a day tells the listener that date (at midnight).
 */
public class CaldroidFragment extends Fragment {
    private CaldroidListener listener;
    private int month;
    private int year;
    private TextView title;
    private LinearLayout grid;

    public void setCaldroidListener(CaldroidListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        Bundle args = getArguments();
        month = args != null ? args.getInt("month", now.get(Calendar.MONTH) + 1) : now.get(Calendar.MONTH) + 1;
        year = args != null ? args.getInt("year", now.get(Calendar.YEAR)) : now.get(Calendar.YEAR);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(getContext());
        previous.setText("<");
        previous.setOnClickListener(v -> moveMonth(-1));
        title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        Button next = new Button(getContext());
        next.setText(">");
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(previous);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        root.addView(header);

        LinearLayout weekdays = new LinearLayout(getContext());
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            weekdays.addView(cell(names[day]), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(weekdays);
        grid = new LinearLayout(getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showMonth();
        if (listener != null) {
            listener.onCaldroidViewCreated();
        }
    }

    private void moveMonth(int by) {
        Calendar shown = Calendar.getInstance();
        shown.clear();
        shown.set(year, month - 1 + by, 1);
        month = shown.get(Calendar.MONTH) + 1;
        year = shown.get(Calendar.YEAR);
        showMonth();
    }

    private void showMonth() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        title.setText(new DateFormatSymbols(Locale.getDefault()).getMonths()[month - 1] + " " + year);
        grid.removeAllViews();
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < blanks + days || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            int day = i - blanks + 1;
            TextView dayCell = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
            if (day >= 1 && day <= days) {
                Calendar date = (Calendar) first.clone();
                date.set(Calendar.DAY_OF_MONTH, day);
                dayCell.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSelectDate(date.getTime(), v);
                    }
                });
                dayCell.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.onLongClickDate(date.getTime(), v);
                    }
                    return true;
                });
            }
            row.addView(dayCell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (listener != null) {
            listener.onChangeMonth(month, year);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(Color.BLACK);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }
}
