/*
 * Lists service rows whose count comes from the static serviceNames list, which the constructor
 * replaces with an empty list. Each row shows fixed Service and Price labels. Its tag area, price
 * area, price label and check box each go to a separate listener object built from this adapter,
 * the row position and the holder. A tap on the row itself goes to the optional
 * ServiceClickListener. The static showDialog builds a one-button notice on the static context and
 * keeps it in exitDialog, so listeners such as DismissClickListener2 can close it.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceAddAdapter3 extends RecyclerView.Adapter {

    public int selectedPosition;
    public ArrayList<String> list;
    public LayoutInflater inflater;
    public AlertDialog dialog;
    /**
     * Static and shared by every instance; each new adapter replaces it, so the most recently
     * constructed adapter decides what all of them count.
     */
    public static List<String> serviceNames;
    public static List<String> selectedTags = new ArrayList<String>();
    public static List<String> selectedPrices = new ArrayList<String>();
    /**
     * Static so that showDialog can build dialogs without an instance; the constructor sets it, so
     * an adapter must be created before showDialog is called.
     */
    public static Context context;
    public static String tagText = "";
    public static String priceText = "";
    public AlertDialog exitDialog,otherDialog;
    public ScreenMetrics helper;
    public String currentValue;
    public ServiceClickListener listener;

    public static class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout tagLayout,priceLayout;
        public TextView serviceText,priceText;
        public CheckBox checkBox;
        public ServiceAddAdapter3 adapter;


        public ServiceViewHolder(View view,ServiceAddAdapter3 adapterInstance) {
            super(view);

            view.setOnClickListener(this);

            adapter = adapterInstance;

            tagLayout = (LinearLayout)view.findViewById(R.id.tag_layout);

            priceLayout = (LinearLayout)view.findViewById(R.id.doller_layout);

            EditText edt = (EditText) view.findViewById(R.id.tags_edt);


            serviceText = (TextView)view.findViewById(R.id.service_text);

            priceText = (TextView)view.findViewById(R.id.service_price_text);

            checkBox = (CheckBox)view.findViewById(R.id.checkbox_item);

        }


        @Override
        public void onClick(View v) {
            // No callback is made while listener is null; getAdapterPosition gives the position at
            // the moment of the tap, which can differ from the position that was bound.
            if(adapter.listener != null) {
                adapter.listener.onServiceClick(this,getAdapterPosition());
            }
        }
    }

    public interface ServiceClickListener{

        void onServiceClick(ServiceAddAdapter3.ServiceViewHolder holder,int position);
    }


    /**
     * Because context is static, assigning it here makes every existing adapter use the newest
     * context.
     */
    public ServiceAddAdapter3(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        serviceNames = new ArrayList<String>();
        this.context =context;
    }


    @Override
    public int getItemCount(){
        return serviceNames.size();
    }

    public static void showDialog(ServiceAddAdapter3 adapterInstance, String title) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflate = LayoutInflater.from(context);

        View v = inflate.inflate(R.layout.exit_from_sps, null);

        builder.setView(v);

        adapterInstance.exitDialog = builder.create();

        adapterInstance.exitDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = adapterInstance.exitDialog.getWindow().getAttributes();

        params.windowAnimations = R.style.DialogAnimation;

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "QTDoghausLight Regular.ttf");

        LinearLayout nolayout = (LinearLayout) v.findViewById(R.id.no_layout);

        TextView yesTxt = (TextView) v.findViewById(R.id.yes_txt);

        TextView title_txt = (TextView) v.findViewById(R.id.exit_text);

        TextView header = (TextView) v.findViewById(R.id.title);
        TextView noTxt = (TextView)v.findViewById(R.id.no_txt);

        // Hiding no_layout leaves a single OK action, and the title argument becomes the message
        // text.
        nolayout.setVisibility(View.GONE);

        yesTxt.setText(context.getResources().getString(R.string.OK));

        title_txt.setText(title);

        header.setTypeface(tf, Typeface.BOLD);

        yesTxt.setOnClickListener(new DismissDialogListener(adapterInstance));
        noTxt.setOnClickListener(new DismissClickListener2(adapterInstance));
        adapterInstance.exitDialog.show();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ServiceViewHolder vHolder = (ServiceViewHolder) holder;
        String currentItem = serviceNames.get(position);
        // The labels are fixed strings, whatever this row's entry is.
        vHolder.serviceText.setText("Service");
        vHolder.priceText.setText("Price");
        vHolder.tagLayout.setOnClickListener(new ServiceTagClickListener(this, position, vHolder));


        // One builder is created per bind and shared by this row's two price listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        vHolder.priceLayout.setOnClickListener(new TagPricePopupListener(this, builder, position, vHolder));
        vHolder.priceText.setOnClickListener(new TagPriceDialogListener(this, builder, position, vHolder));
        vHolder.checkBox.setOnClickListener(new TopServiceToggleListener(this, position, vHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every branch inflates service_add_item, so the screen diagonal does not change the
        // layout; a diagonal of exactly 9 falls to the last branch with the same result.
        helper = new ScreenMetrics(context);
        double screenInch = ScreenMetrics.getScreenDiagonal(context);
        if(screenInch > 6.5 && screenInch <9) {
            View view = inflater.inflate(R.layout.service_add_item, viewGroup, false);
            ServiceViewHolder mainHolder = new ServiceViewHolder(view,this); // pass the view to View Holder
            return mainHolder;
        }
        else if(screenInch>9){
            View view = inflater.inflate(R.layout.service_add_item,viewGroup,false);
            ServiceViewHolder mainHolder = new ServiceViewHolder(view,this); // pass the view to View Holder
            return mainHolder;
        }
        else{
            View view = inflater.inflate(R.layout.service_add_item,viewGroup,false);
            ServiceViewHolder mainHolder = new ServiceViewHolder(view,this); // pass the view to View Holder
            return mainHolder;
        }

    }
}
