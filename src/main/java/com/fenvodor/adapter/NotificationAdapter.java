/*
 * Binds notifications to recycler rows, one NotificationResult per row. The constructor casts the
 * context to NotificationActivity for its fonts. Each bind sets the message, the date and an
 * optional product name.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.model.NotificationResult;
import com.fenvodor.view.NotificationActivity;

import java.util.List;

/**
 * Rows of the notification list: message, the product it is about (when it names one) and the
 * date it was sent.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    private Context mContext;
    private List<NotificationResult> mNotificationResults;
    private NotificationActivity mNotificationActivity;

    public NotificationAdapter(Context mContext, List<NotificationResult> notificationResults) {
        this.mContext = mContext;
        this.mNotificationResults = notificationResults;
        // Throws a ClassCastException unless the context is a NotificationActivity.
        this.mNotificationActivity = (NotificationActivity) mContext;
    }

    @Override
    public int getItemCount() {
        return this.mNotificationResults.size();
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, final int i) {
        NotificationResult notification = mNotificationResults.get(i);
        holder.mMessage.setText(notification.getRulemessage());
        holder.mDate.setText(notification.getPushdate());
        // A null or empty product name hides the view. Both branches set the visibility because
        // holders are reused between rows.
        if (notification.getProductname() != null && !notification.getProductname().isEmpty()) {
            holder.mProductName.setText(notification.getProductname());
            holder.mProductName.setVisibility(View.VISIBLE);
        } else {
            holder.mProductName.setVisibility(View.GONE);
        }

        // Fonts come from the activity and are applied on every bind, including to a hidden
        // product view.
        holder.mMessage.setTypeface(mNotificationActivity.mRobotoRegular);
        holder.mProductName.setTypeface(mNotificationActivity.mRobotoMedium);
        holder.mDate.setTypeface(mNotificationActivity.mRobotoLight);
    }

    @Override
    public NotificationHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_adapter, viewGroup, false);
        return new NotificationHolder(layoutView);
    }

    public class NotificationHolder extends RecyclerViewHolders {
        public TextView mMessage;
        public TextView mProductName;
        public TextView mDate;

        public NotificationHolder(View itemView) {
            super(itemView);
            mMessage = (TextView) itemView.findViewById(R.id.notification_message);
            mProductName = (TextView) itemView.findViewById(R.id.notification_product);
            mDate = (TextView) itemView.findViewById(R.id.notification_date);
        }
    }
}
