/*
 * Fills row_order rows with each Order's number, status and total, and forwards a tap on a row to
 * the listener. The list is held by reference, so changes to it need a notify call from the
 * caller.
 */
package com.zalteto.vendorstore.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.vendorstore.Model.Order;
import com.zalteto.vendorstore.R;

import java.util.List;

/**
 * Rows of orders: number, status and total. A tap on a row reports its position.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    private final Activity activity;
    private final List<Order> list;
    private final onClick listener;

    public OrdersAdapter(Activity activity, List<Order> list, onClick listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Order order = list.get(position);
        holder.tvOrderNum.setText(order.getOrder_num());
        holder.tvStatus.setText(order.getStatus());
        holder.tvTotal.setText(order.getTotal());
        // The position is read at click time rather than captured from the bind argument, so a row
        // that moved since binding reports its current index. During a pending removal it is
        // RecyclerView.NO_POSITION (-1), which reaches the listener unchanged; the type argument
        // is always order.
        holder.itemView.setOnClickListener(v -> listener.onClickItemCategory(holder.getAdapterPosition(), "order"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onClick {
        void onClickItemCategory(int position, String type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvOrderNum;
        final TextView tvStatus;
        final TextView tvTotal;

        ViewHolder(View itemView) {
            super(itemView);
            tvOrderNum = itemView.findViewById(R.id.tv_number);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTotal = itemView.findViewById(R.id.tv_total);
        }
    }
}
