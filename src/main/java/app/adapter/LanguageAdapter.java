/*
 * Shows a list of SingleValue entries as rows, each with a check box and a name, and keeps at most
 * one row checked at a time. The chosen index lives in the static selectedPosition, which every
 * instance shares. getView checks only the row whose position equals it. Each row's
 * CheckBoxClickListener3 changes that index and calls notifyDataSetChanged, so every visible row
 * is rebound against the new value.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.metrics.ScreenMetrics;
import app.model.SingleValue;

import com.synerio.app.synerio.R;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter<SingleValue> {

    public Activity activity;
    /**
     * Static, so the value survives across adapter instances, and the constructor does not reset
     * it; -1 means no row is selected.
     */
    public static int selectedPosition = -1;

    public static class LanguageViewHolder{

        public CheckBox checkBox;

        public TextView nameText;

        public LanguageViewHolder(View view){

            checkBox = (CheckBox)view.findViewById(R.id.check);

            nameText = (TextView)view.findViewById(R.id.name);

        }
    }

    public ScreenMetrics screenHelper;


    public LanguageAdapter(Activity activity, int textViewResourceId, List<SingleValue> items) {

        super(activity, textViewResourceId, items);

        this.activity = activity;
    }

    @Override
    public  View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        LanguageViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // its LanguageViewHolder in its tag.
        if(view==null){

            screenHelper = new ScreenMetrics(activity);


            // layout is chosen by the screen diagonal in inches
            double screenInches = ScreenMetrics.getScreenDiagonal(activity);

            // Example: a 7.0-inch diagonal picks the large layout, 9.0 or more picks the xlarge
            // one, and 6.5 or less picks the default.
            if(screenInches > 6.5 && screenInches <9) {

                view = inflater.inflate(R.layout.language_list_item_large, parent, false);

                viewHolder = new LanguageViewHolder(view);

                view.setTag(viewHolder);
            }
            else if(screenInches >= 9){

                view = inflater.inflate(R.layout.language_list_item_xlarge,parent,false);

                viewHolder = new LanguageViewHolder(view);

                view.setTag(viewHolder);
            }
            else {
                view = inflater.inflate(R.layout.language_list_item,parent,false);

                viewHolder = new LanguageViewHolder(view);

                view.setTag(viewHolder);


            }

        }else{

            viewHolder = (LanguageViewHolder) view.getTag();

        }

        viewHolder.checkBox.setTag(position);

        viewHolder.nameText.setText(getItem(position).value);


        // This is set on every bind because a recycled view keeps the checked state of the row it
        // showed before.
        viewHolder.checkBox.setChecked(position == selectedPosition);

        // A new listener on each bind captures this row's current position, because a recycled
        // view may have shown another position before.
        viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener3(this,viewHolder.checkBox,position));



        return view;
    }

}
