/*
 * Shows the checkout's payment methods as a single-choice list and writes the chosen method's
 * name, code and identifier into fields of the hosting CheckoutActivity. onCreateViewHolder casts
 * the context to CheckoutActivity and keeps it, and onBindViewHolder uses that reference for the
 * typeface and for writing the selection back, so the adapter only works inside that activity. The
 * selected row is tracked by position in mSelected. A click stores the clicked position, then
 * notifyDataSetChanged rebinds every row, so only the row whose position matches shows as checked.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.model.PaymentMethod;
import com.fenvodor.view.CheckoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This is GET Payment method list Adapter
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodHolder> {

   private Context mContext;
   private PaymentMethod mPaymentMethod;
   /**
    * Starts at 0, so the first method is preselected and its details reach the activity as soon as
    * that row is bound, before any click.
    */
   private int mSelected = 0;
   /**
    * Assigned only in onCreateViewHolder, so it stays null until the first holder has been
    * created.
    */
   private CheckoutActivity mCheckoutActivity;
   private List<PaymentMethod> mPaymentMethodList = new ArrayList<>();

   public PaymentMethodAdapter(Context context, List<PaymentMethod> paymentMethodList){
      mContext = context;
      mPaymentMethodList = paymentMethodList;
   }

   @Override
   public int getItemCount() {
      return mPaymentMethodList.size();
   }

   @Override
   public void onBindViewHolder(final PaymentMethodHolder holder, final int position) {
      mPaymentMethod = mPaymentMethodList.get(position);
      holder.mPaymentMethodName.setTypeface(mCheckoutActivity.mRobotoLight);
      holder.mPaymentMethodName.setText(mPaymentMethod.getName());
      // The position is stored as the view's tag and read back in the click listener to become the
      // new selection.
      holder.mPaymentRadioButton.setTag(position);
      holder.mPaymentRadioButton.setChecked(position==mSelected);

      holder.mPaymentRadioButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            mPaymentMethod = mPaymentMethodList.get(position);
            mSelected = (Integer) view.getTag();
            notifyDataSetChanged();
            mCheckoutActivity.mPaymentMethodName = mPaymentMethod.getName();
            mCheckoutActivity.mPaymentMethodCode = mPaymentMethod.getCode();
         }
      });

      // Writing the selection during binding keeps the activity's fields in step with the checked
      // row, including the initial default of position 0.
      if(position==mSelected){
         mCheckoutActivity.mPaymentMethodName = mPaymentMethodList.get(position).getName();
         mCheckoutActivity.mPaymentMethodCode = mPaymentMethodList.get(position).getCode();
         mCheckoutActivity.mPaymentIdentifier = mPaymentMethodList.get(position).getIdentifier();

      }

      // Both the whole row and the radio button select the method, so tapping the label text has
      // the same effect as tapping the button.
      holder.mPaymentMethodLayout.setTag(position);
      holder.mPaymentMethodLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            mSelected=-1;
            mPaymentMethod = mPaymentMethodList.get(position);
            mSelected = (Integer) view.getTag();
            notifyDataSetChanged();
            mCheckoutActivity.mPaymentMethodName = mPaymentMethod.getName();
            mCheckoutActivity.mPaymentMethodCode = mPaymentMethod.getCode();
            mCheckoutActivity.mPaymentIdentifier = mPaymentMethod.getIdentifier();
         }
      });
   }

   @Override
   public PaymentMethodHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Throws ClassCastException if the adapter was built with any context other than a
      // CheckoutActivity.
      mCheckoutActivity = (CheckoutActivity)mContext;
      View view = LayoutInflater.from(mContext).inflate(R.layout.payment_method_list,null);
      PaymentMethodHolder paymentMethodHolder = new PaymentMethodHolder(view);
      return paymentMethodHolder;
   }

   /**
    * This class initializes the payment method components
    */
   public class PaymentMethodHolder extends RecyclerViewHolders  {

      public TextView mPaymentMethodName;
      public RadioButton mPaymentRadioButton;
      public LinearLayout mPaymentMethodLayout;

      public PaymentMethodHolder(View itemView) {
         super(itemView);
         mPaymentRadioButton = (RadioButton) itemView.findViewById(R.id.payment_radio_button);
         mPaymentMethodName = (TextView) itemView.findViewById(R.id.payment_method_name);
         mPaymentMethodLayout = (LinearLayout) itemView.findViewById(R.id.payment_method_layout);

      }
   }
}
