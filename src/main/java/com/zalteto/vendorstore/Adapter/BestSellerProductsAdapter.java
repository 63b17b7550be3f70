/*
 * Feeds a RecyclerView one row_best_seller row per MostSellerProduct, writing its name, price and
 * sales strings into three TextViews. The adapter keeps the caller's list by reference, not a
 * copy, so a caller that edits it must notify the adapter before rows change.
 */
package com.zalteto.vendorstore.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.vendorstore.Model.MostSellerProduct;
import com.zalteto.vendorstore.R;

import java.util.List;

/**
 * Rows of the most-sold panel: name, price and sales of each product.
 */
public class BestSellerProductsAdapter extends RecyclerView.Adapter<BestSellerProductsAdapter.ViewHolder> {
    private final Activity activity;
    private final List<MostSellerProduct> list;
    private final int type;
    private final onClick listener;

    public BestSellerProductsAdapter(Activity activity, List<MostSellerProduct> list, int type, onClick listener) {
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
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_best_seller, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Strings go in as received from JSON, with no formatting of price or sales.
        MostSellerProduct product = list.get(position);
        holder.tvProductName.setText(product.getName());
        holder.tvPrice.setText(product.getPrice());
        holder.tvSales.setText(product.getSales());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onClick {
        void onChangeMostSellerStatus(int position, int status);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvProductName;
        final TextView tvPrice;
        final TextView tvSales;

        ViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvSales = itemView.findViewById(R.id.tv_sales);
        }
    }
}
