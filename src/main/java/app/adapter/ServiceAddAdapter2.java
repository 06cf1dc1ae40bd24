/*
 * Displays a list of services with a name, price and checkbox per row, choosing among three row
 * layouts by screen diagonal. Each bind attaches new listener objects that carry this adapter, the
 * bound position and the holder, so the click logic outside this class can reach the shared lists
 * and dialogs. A tap on a whole row is forwarded to mOnServiceClickListener when one is set.
 * showExitDialog builds a message dialog with a single OK button and stores it in exitDialog so
 * the dismiss listeners can close it. insertItem adds rows and notifies RecyclerView.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.metrics.ScreenMetrics;
import app.ui.category.CategoryItem;
import com.synerio.app.synerio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are backed by the parallel lists serviceNames and servicePrices, with checkableItems
 * holding checkbox states. Click handling lives in separate listener classes that receive this
 * adapter.
 */
public class ServiceAddAdapter2 extends RecyclerView.Adapter{

    public LayoutInflater inflater;
    /**
     * Null unless assigned from outside; while it is null, taps on the row body do nothing.
     */
    public OnServiceClickListener mOnServiceClickListener;
    public ArrayList<String> selectedTags;
    /**
     * Each adapter's own lists and context, set by its constructor.
     */
    public List<String> selectedServices;
    public int bindCount = 0;
    public ArrayList<CategoryItem> checkableItems = new ArrayList<>();
    public List<String> serviceCategories,serviceNames,servicePrices;
    /**
     * showExitDialog builds its dialog on the given adapter's context.
     */
    public Context context;
    public ScreenMetrics screenUtils;
    /**
     * Static, so every instance of this adapter shares these two strings.
     */
    public static String tagSubtitle = "",tagTitle = "";
    public String pendingTag;
    public int pendingIndex;
    public AlertDialog dialog;
    public AlertDialog exitDialog;
    public AlertDialog confirmDialog;



    /**
     * All row lists start empty, so getItemCount is 0 until insertItem adds data.
     */
    public ServiceAddAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        this.selectedServices = new ArrayList<>();
        this.serviceCategories = new ArrayList<>();
        this.serviceNames = new ArrayList<>();
        this.servicePrices = new ArrayList<>();
        this.checkableItems = new ArrayList<>();
        this.context = context;
    }


    public interface OnServiceClickListener {
        void onItemClick(ServiceAddHolder holder, int position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ServiceAddHolder orderHolder;
        // A new ScreenMetrics is built on every holder creation and replaces the previous one.
        screenUtils = new ScreenMetrics(context);

        //Define a variable
        double screenSizeInches = ScreenMetrics.getScreenDiagonal(context);

        //Find the screen size
        if(screenSizeInches > 6.5 && screenSizeInches < 9)
        {
            // Three bands: diagonals strictly between 6.5 and 9 use the large layout, 9 or more
            // use xlarge, and 6.5 or less use the base one. For example, 10.1 gives xlarge and 6.5
            // gives the base layout.
            View view = inflater.inflate(R.layout.service_add_item_large, parent, false);

            orderHolder = new ServiceAddHolder(view,this);
        }else
        {
            if(screenSizeInches >= 9)
            {
                View view = inflater.inflate(R.layout.service_add_item_xlarge, parent, false);

                orderHolder = new ServiceAddHolder(view,this);
            }
            else
            {
                View view = inflater.inflate(R.layout.service_add_item, parent, false);

                orderHolder = new ServiceAddHolder(view,this);
            }
        }


        return orderHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ServiceAddHolder serviceAddHolder = (ServiceAddHolder) holder;


        final String currentOrder = serviceNames.get(position);

        // bind ignores the name argument; it only sets the checkbox from checkableItems at this
        // position.
        serviceAddHolder.bind(currentOrder, checkableItems, position);
        if(bindCount == 0)
        {
            bindCount = 1;
        }

        serviceAddHolder.serviceText.setText(serviceNames.get(position));
        serviceAddHolder.priceText.setText(servicePrices.get(position));

        // The listeners created here keep the position from bind time, so if rows are inserted
        // above without rebinding, they act on a stale index.
        serviceAddHolder.tagLayout.setOnClickListener(new TagPopupClickListener2(this, position, serviceAddHolder));

        // One builder is shared by the dollar-area and price-text listeners of this row.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        serviceAddHolder.dollarLayout.setOnClickListener(new PriceOptionListener(this, dialog, position, serviceAddHolder));
        serviceAddHolder.priceText.setOnClickListener(new PriceOptionDialogListener(this, dialog, position, serviceAddHolder));

        serviceAddHolder.checkBox.setOnClickListener(new TopServiceClickListener(this, position, serviceAddHolder));
    }



    /**
     * The dialog is built on the given adapter's context and stored in that adapter's exitDialog
     * field, where PopupDismissListener and CancelDismissListener can reach it to dismiss it.
     */
    public static void showExitDialog(final ServiceAddAdapter2 sp_info_by_consumer, String msg)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(sp_info_by_consumer.context);

        final View dialogLayout = LayoutInflater.from(sp_info_by_consumer.context).inflate(R.layout.exit_from_sps,null);

        builder.setView(dialogLayout);

        sp_info_by_consumer.exitDialog = builder.create();
        sp_info_by_consumer.exitDialog.setCanceledOnTouchOutside(true);

        // The window animation is set on the created dialog before show so that it applies when
        // the dialog opens.
        sp_info_by_consumer.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface font = Typeface.createFromAsset(sp_info_by_consumer.context.getAssets(), "QTDoghausLight Regular.ttf");

        LinearLayout cancelLayout = (LinearLayout) dialogLayout.findViewById(R.id.no_layout);
        TextView okBtnTxt = (TextView) dialogLayout.findViewById(R.id.yes_txt);
        TextView msgTxt = (TextView) dialogLayout.findViewById(R.id.no_txt);
        // Hiding the cancel area leaves a single OK button, whose label is set from the string
        // resource.
        cancelLayout.setVisibility(View.GONE);
        okBtnTxt.setText(sp_info_by_consumer.context.getResources().getString(R.string.OK));

        TextView msgTxt2 = (TextView) dialogLayout.findViewById(R.id.exit_text);

        msgTxt2.setText(msg);

        TextView title = (TextView)dialogLayout.findViewById(R.id.title);
        title.setTypeface(font,Typeface.BOLD);

        okBtnTxt.setOnClickListener(new PopupDismissListener(sp_info_by_consumer));

        msgTxt.setOnClickListener(new CancelDismissListener(sp_info_by_consumer));

        sp_info_by_consumer.exitDialog.show();
    }

    @Override
    public int getItemCount() {
        // The row count comes from serviceNames, so servicePrices must be at least as long for
        // onBindViewHolder's lookups to succeed.
        return serviceNames.size();
    }

    public static class ServiceAddHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout tagLayout;
        public LinearLayout dollarLayout;
        public TextView serviceText;
        public TextView priceText;
        public CheckBox checkBox;
        public ServiceAddAdapter2 adapter;


        public ServiceAddHolder(View itemView, ServiceAddAdapter2 adapter) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.adapter = adapter;
            tagLayout = (LinearLayout) itemView.findViewById(R.id.tag_layout);

            EditText tagsText = (EditText) itemView.findViewById(R.id.tags_edt);
            dollarLayout = (LinearLayout) itemView.findViewById(R.id.doller_layout);
            serviceText = (TextView) itemView.findViewById(R.id.service_text);
            priceText = (TextView) itemView.findViewById(R.id.service_price_text);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_item);
        }

        public void bind(String currOrder, final ArrayList<CategoryItem> itemsCheckable, final int position) {

            // An empty checkableItems leaves every row unchecked. Otherwise the list is read by
            // row position, and insertItem appends to it, so states line up with rows when rows
            // are added at the end.
            checkBox.setChecked(itemsCheckable.size() > 0 ? itemsCheckable.get(position).checked : false);

        }



        @Override
        public void onClick(View v) {
            if (adapter.mOnServiceClickListener != null) {
                // getAdapterPosition gives the row's current position at tap time, unlike the
                // bind-time position held by the per-bind listeners.
                adapter.mOnServiceClickListener.onItemClick(this, getAdapterPosition());
            }
        }


    }

    /**
     * Names and prices are inserted at the given index, keeping those two lists aligned, while the
     * checkbox item is appended at the end. One inserted row is reported to RecyclerView.
     */
    public void insertItem(int position, String name, String price, CategoryItem data) {
        serviceNames.add(position, name);
        servicePrices.add(position, price);
        checkableItems.add(data);
        this.notifyItemRangeInserted(position, 1);
    }
}
