/*
 * Feeds a RecyclerView one row_most_rated row per MostRatedProduct, writing its name, price and
 * rate strings into three TextViews. The adapter keeps the caller's list by reference, not a copy,
 * so a caller that edits it must notify the adapter before rows change.
 */
package com.zalteto.vendorstore.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.vendorstore.Model.MostRatedProduct;
import com.zalteto.vendorstore.R;

import java.util.List;

/**
 * Rows of the most-rated panel: name, price and rating of each product.
 */
public class MostRatedProductAdapter extends RecyclerView.Adapter<MostRatedProductAdapter.ViewHolder> {
    private final Activity activity;
    private final List<MostRatedProduct> list;
    private final int type;
    private final onClick listener;

    public MostRatedProductAdapter(Activity activity, List<MostRatedProduct> list, int type, onClick listener) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent but not attaching lets the row take the RecyclerView's
        // layout params while RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_most_rated, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Strings go in as received from JSON, with no formatting of price or rate.
        MostRatedProduct product = list.get(position);
        holder.tvProductName.setText(product.getName());
        holder.tvPrice.setText(product.getPrice());
        holder.tvRate.setText(product.getRate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onClick {
        void onChangeMostRatedStatus(int position, int status);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvProductName;
        final TextView tvPrice;
        final TextView tvRate;

        ViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvRate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
