/*
 * Shows a vendor dashboard: a pie chart of underway, canceled and complete order totals, plus
 * three tabbed lists of most-rated products, best-selling products and current orders.
 * onViewCreated builds adapters and services, styles the chart, wires the click handlers, and then
 * requests the home page data with filter "0". A successful home response fills the two product
 * lists, the count labels and the chart, and then chains viewOrdersUser, which keeps only orders
 * with status "0", "1" or "2". The popup menu and the refresh icon call homePageVendor again, so
 * every refresh repeats that whole chain. The activity reference captured in onAttach is used for
 * adapters, toasts, navigation and toolbar lookups, so it must be set before setUpFragment runs.
 */
package com.zalteto.vendorstore.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.vendorstore.Adapter.BestSellerProductsAdapter;
import com.zalteto.vendorstore.Adapter.MostRatedProductAdapter;
import com.zalteto.vendorstore.Adapter.OrdersAdapter;
import com.zalteto.vendorstore.DataBase.mSharedPreferences;
import com.zalteto.vendorstore.Model.ErrorModel;
import com.zalteto.vendorstore.Model.HomePage;
import com.zalteto.vendorstore.Model.MostRatedProduct;
import com.zalteto.vendorstore.Model.MostSellerProduct;
import com.zalteto.vendorstore.Model.Order;
import com.zalteto.vendorstore.Model.ResultAPIModel;
import com.zalteto.vendorstore.R;
import com.zalteto.vendorstore.Utils.ApiClient;
import com.zalteto.vendorstore.Utils.ApiInterface;
import com.zalteto.vendorstore.Utils.CustomDialogLoading;
import com.zalteto.vendorstore.Utils.FragmentUtil;
import com.zalteto.vendorstore.Utils.GlobalMethods;
import com.zalteto.vendorstore.databinding.FragmentHomeBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements
        MostRatedProductAdapter.onClick,
        BestSellerProductsAdapter.onClick,
        PopupMenu.OnMenuItemClickListener,
        OrdersAdapter.onClick {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private FragmentHomeBinding binding;
    MostRatedProductAdapter mostRatedProductAdapter;
    BestSellerProductsAdapter bestSellerProductsAdapter;
    List<MostRatedProduct> mostRatedProductList;
    List<MostSellerProduct> mostSellerProductList;
    private OrdersAdapter currentOrdersAdapter;
    private List<Order> currentOrdersList;
    private mSharedPreferences sharedPreferences;
    private Activity activity;
    private TextView tv_name;
    private EditText edSearch;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    Map<String, Object> params;
    private Gson gson;


    /**
     * Stores the two strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2, so they
     * survive fragment recreation; onCreate reads them back under the same keys.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the no-argument constructor, so
        // both fields stay null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // All later view access goes through this binding.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: setUpFragment creates apiService, customDialogLoading and the adapter
        // lists that homePageVendor and its callbacks use, so the request must come last.
        setUpFragment();
        setUpChart();
        setUpAction();
        homePageVendor("0");

    }

    private void setUpFragment() {
        // The adapters receive these list objects directly, and the callbacks clear and refill
        // them in place; assigning a new list later would leave the adapters showing the old one.
        mostRatedProductList = new ArrayList<>();
        mostSellerProductList = new ArrayList<>();
        currentOrdersList = new ArrayList<>();
        sharedPreferences = new mSharedPreferences();

        mostRatedProductAdapter = new MostRatedProductAdapter(activity, mostRatedProductList, 0
                , this);
        binding.mostRatedRecycle.setAdapter(mostRatedProductAdapter);
        binding.mostRatedRecycle.setLayoutManager(new LinearLayoutManager(activity));

        bestSellerProductsAdapter = new BestSellerProductsAdapter(activity, mostSellerProductList,
                0, this);
        binding.mostSoledRecycle.setAdapter(bestSellerProductsAdapter);
        binding.mostSoledRecycle.setLayoutManager(new LinearLayoutManager(activity));

        currentOrdersAdapter = new OrdersAdapter(activity, currentOrdersList, this);
        binding.currentOrdersRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.currentOrdersRecycle.setAdapter(currentOrdersAdapter);


        // These views are looked up in the host activity's layout, not in this fragment's binding,
        // so the activity must contain ed_search and tv_name or the next line throws. While this
        // screen is shown, the search box is hidden and the name is displayed.
        edSearch = activity.findViewById(R.id.ed_search);
        tv_name = activity.findViewById(R.id.tv_name);
        edSearch.setVisibility(View.GONE);
        tv_name.setVisibility(View.VISIBLE);

        // The Retrofit service and Gson instance are created once per view and reused by every
        // request made from this fragment.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        gson = new Gson();

    }

    private void setUpChart() {
        // The chart is set to use percent values, but setData turns off value drawing, so slice
        // sizes are visible while the numbers are not.
        binding.chart.setUsePercentValues(true);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setExtraOffsets(5, 10, 5, 5);

        binding.chart.setDragDecelerationFrictionCoef(0.95f);


        binding.chart.setCenterTextSize(15f);
        binding.chart.setCenterTextColor(getResources().getColor(R.color.colorTextBlue));


        binding.chart.setDrawHoleEnabled(true);
        binding.chart.setHoleColor(Color.WHITE);

        binding.chart.setTransparentCircleColor(Color.WHITE);
        binding.chart.setTransparentCircleAlpha(110);

        // The transparent ring is drawn between the hole edge at 58 and 61, which gives a 3-unit
        // translucent band around the centre text.
        binding.chart.setHoleRadius(58f);
        binding.chart.setTransparentCircleRadius(61f);

        binding.chart.setDrawCenterText(true);

        binding.chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        binding.chart.setRotationEnabled(true);
        binding.chart.setHighlightPerTapEnabled(true);

        // Animates the slices in over 1400 ms. The call runs before any data is set; setData later
        // only sets the data and invalidates.
        binding.chart.animateY(1400, Easing.EaseInOutQuad);
    }

    private void setUpAction() {
        binding.imgOrdersSettings.setOnClickListener(this::showPopup);
        // Each tab listener acts only when its own panel is GONE, so tapping the active tab does
        // nothing. Otherwise it shows its panel, hides the other two, and swaps the selected
        // colour and underline onto its own button.
        binding.btnMostRated.setOnClickListener(view -> {
            if (binding.linearMostRated.getVisibility() == View.GONE) {
                binding.linearMostRated.setVisibility(View.VISIBLE);
                binding.linearMostSoled.setVisibility(View.GONE);
                binding.linearCurrentOrders.setVisibility(View.GONE);
                binding.btnMostRated.setTextColor(getResources().getColor(R.color.colorGreen));
                binding.btnMostRated.setBackgroundResource(R.drawable.btn_undrline_selected);
                binding.btnMostSoled.setTextColor(getResources().getColor(R.color.colorTextSecendery));
                binding.btnMostSoled.setBackgroundResource(R.drawable.btn_undrline_unselected);
                binding.btnCurrentOrders.setBackgroundResource(R.drawable.btn_undrline_unselected);
                binding.btnCurrentOrders.setTextColor(getResources().getColor(R.color.colorTextSecendery));
            }
        });
        binding.btnMostSoled.setOnClickListener(view -> {
            if (binding.linearMostSoled.getVisibility() == View.GONE) {
                binding.linearMostSoled.setVisibility(View.VISIBLE);
                binding.linearMostRated.setVisibility(View.GONE);
                binding.linearCurrentOrders.setVisibility(View.GONE);
                binding.btnMostSoled.setTextColor(getResources().getColor(R.color.colorGreen));
                binding.btnMostSoled.setBackgroundResource(R.drawable.btn_undrline_selected);
                binding.btnMostRated.setTextColor(getResources().getColor(R.color.colorTextSecendery));
                binding.btnMostRated.setBackgroundResource(R.drawable.btn_undrline_unselected);
                binding.btnCurrentOrders.setBackgroundResource(R.drawable.btn_undrline_unselected);
                binding.btnCurrentOrders.setTextColor(getResources().getColor(R.color.colorTextSecendery));

            }
        });
        binding.btnCurrentOrders.setOnClickListener(view -> {
            if (binding.linearCurrentOrders.getVisibility() == View.GONE) {
                binding.linearCurrentOrders.setVisibility(View.VISIBLE);
                binding.linearMostSoled.setVisibility(View.GONE);
                binding.linearMostRated.setVisibility(View.GONE);
                binding.btnCurrentOrders.setTextColor(getResources().getColor(R.color.colorGreen));
                binding.btnCurrentOrders.setBackgroundResource(R.drawable.btn_undrline_selected);
                binding.btnMostRated.setTextColor(getResources().getColor(R.color.colorTextSecendery));
                binding.btnMostSoled.setTextColor(getResources().getColor(R.color.colorTextSecendery));
                binding.btnMostRated.setBackgroundResource(R.drawable.btn_undrline_unselected);
                binding.btnMostSoled.setBackgroundResource(R.drawable.btn_undrline_unselected);

            }
        });

        // The three summary boxes open OrdersFragment in the R.id.home container and add it to the
        // back stack. Underway uses the plain constructor, while canceled and delivered pass a
        // status string through newInstance.
        binding.linearUnderway.setOnClickListener(view -> {
            FragmentUtil.replaceFragmentWithBackStack(activity, new OrdersFragment(), R.id.home, "");
        });
        binding.linearCanceled.setOnClickListener(view -> {
            FragmentUtil.replaceFragmentWithBackStack(activity, OrdersFragment.newInstance("canceled"), R.id.home, "");
        });
        binding.linearDelivred.setOnClickListener(view -> {
            FragmentUtil.replaceFragmentWithBackStack(activity, OrdersFragment.newInstance("delivered"), R.id.home, "");
        });

        // Refresh always requests filter "0", even if a different filter was last picked from the
        // popup menu.
        binding.imgRefresh.setOnClickListener(v -> {
            homePageVendor("0");
        });
    }

    /**
     * Sends token, api_data and filter to the vendor home-page endpoint. The filter comes from the
     * callers as "0", "30" or "7". The response is handled on Retrofit's callback, and nothing in
     * this method waits for it.
     */
    private void homePageVendor(String filter) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        params.put("filter", filter);
        Call<ResultAPIModel<HomePage>> call = apiService.homePageVendor(params);
        // The dialog is shown before the call is queued and is dismissed at the start of
        // onResponse, whatever the response holds, and in onFailure.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<HomePage>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<HomePage>> call,
                                   @NonNull Response<ResultAPIModel<HomePage>> response) {
                customDialogLoading.dismiss();
                // body() is null for non-2xx responses, so resultAPI is only read inside the
                // isSuccessful branch. There, status false means the server rejected the request,
                // and its msg is shown as a toast.
                ResultAPIModel<HomePage> resultAPI = response.body();
                if (response.isSuccessful()) {
                    if (resultAPI.status) {
                        // Both product lists are cleared before addAll, so repeated refreshes
                        // replace the rows instead of appending duplicates.
                        mostSellerProductList.clear();
                        mostRatedProductList.clear();
                        Log.e("onResponse: ", gson.toJson(resultAPI.data.getMostRatedList()));
                        // getTotal and getPercent return strings, so setText shows them as text.
                        // The same strings are parsed as floats for the chart below, so they must
                        // hold numbers.
                        binding.tvUnderway.setText(resultAPI.data.getUnderway().getTotal());
                        binding.tvCanceled.setText(resultAPI.data.getCanceled().getTotal());
                        binding.tvComplete.setText(resultAPI.data.getComplete().getTotal());

                        binding.underwayPercent.setText(resultAPI.data.getUnderway().getPercent());
                        binding.canceledPercent.setText(resultAPI.data.getCanceled().getPercent());
                        binding.completePercent.setText(resultAPI.data.getComplete().getPercent());

                        // Centre text is the total sales value, a line break, then a fixed Arabic
                        // label.
                        binding.chart.setCenterText(resultAPI.data.getTotalSales() + "\n " +
                                "مجموع المبيعات");
                        mostRatedProductList.addAll(resultAPI.data.getMostRatedList());
                        mostSellerProductList.addAll(resultAPI.data.getMostSellerList());


                        bestSellerProductsAdapter.notifyDataSetChanged();
                        mostRatedProductAdapter.notifyDataSetChanged();


                        // Arguments go in as underway, canceled, complete, and setData reorders
                        // them. For example, totals "5", "2" and "13" give slices of 13, 5 and 2,
                        // which is 65%, 25% and 10% of 20. A total that is not numeric makes
                        // parseFloat throw inside this callback.
                        setData(Float.parseFloat(resultAPI.data.getUnderway().getTotal()), Float.parseFloat(resultAPI.data.getCanceled().getTotal()), Float.parseFloat(resultAPI.data.getComplete().getTotal()));
                        // Current orders are fetched only after a successful home response with
                        // status true. Any other outcome leaves the previously shown orders in
                        // place.
                        viewOrdersUser();

                    } else {
                        Toast.makeText(activity, resultAPI.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // Reads the raw error body and parses it as ErrorModel to show its
                        // message. Any exception on the way, such as a null body, malformed JSON
                        // or a null parse result, is caught and only printed.
                        String errorResponse = response.errorBody().string(); // error
                        Log.d("onResponse: ", errorResponse);
                        ErrorModel errorModel = new Gson().fromJson(errorResponse,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }


            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<HomePage>> call,
                                   @NonNull Throwable t) {
                // The loading dialog is dismissed on transport failure as well, so it never stays
                // open after a failed call.
                customDialogLoading.dismiss();
                t.printStackTrace();

                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }

            }
        });

    }

    /**
     * Requests the vendor's orders with only the token and api_data, with no filter and no loading
     * dialog. It reassigns the shared params field, which homePageVendor has already used to build
     * its call.
     */
    private void viewOrdersUser() {

        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");


        Call<ResultAPIModel<List<Order>>> call = apiService.viewOrdersVendor(params);


        call.enqueue(new Callback<ResultAPIModel<List<Order>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<Order>>> call,
                                   @NonNull Response<ResultAPIModel<List<Order>>> response) {
                ResultAPIModel<List<Order>> resultAPI = response.body();
                if (response.isSuccessful()) {
                    if (resultAPI.status) {
                        Log.e("onResponse: ", resultAPI.data.size() + "");
                        // Clearing before the loop keeps the list equal to the latest response,
                        // which matters because onClickItemCategory indexes into it by position.
                        currentOrdersList.clear();
                        for (int i = 0; i < resultAPI.data.size(); i++) {
                            // Only statuses "0", "1" and "2" count as current. For example,
                            // statuses 1, 3 and 0 keep the first and third orders. A null status
                            // would throw on equals.
                            if (resultAPI.data.get(i).getStatus().equals("0") ||
                                    resultAPI.data.get(i).getStatus().equals("1") || resultAPI.data.get(i).getStatus().equals("2")) {

                                currentOrdersList.add(resultAPI.data.get(i));
                            }
                        }

                        currentOrdersAdapter.notifyDataSetChanged();

                    } else {
                        // A response with status false is both logged and toasted here, while
                        // homePageVendor only toasts it.
                        Log.d("onResponse: ", resultAPI.msg);
                        Toast.makeText(activity, resultAPI.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorResponse = response.errorBody().string(); // error
                        Log.d("onResponse: ", errorResponse);
                        ErrorModel errorModel = new Gson().fromJson(errorResponse,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<Order>>> call,
                                   @NonNull Throwable t) {
                t.printStackTrace();

                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }


            }
        });

    }

    /**
     * Builds a three-slice pie from the order totals and replaces the chart's data. With percent
     * values on, each slice gets the share of its value in the sum of the three.
     */
    private void setData(float underway,float canceled,float complete) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Slice order is complete, underway, canceled, and it pairs one-to-one with the blue,
        // orange and pink colours added below; reordering one list without the other swaps the
        // colours.
        entries.add(new PieEntry(complete));
        entries.add(new PieEntry(underway));
        entries.add(new PieEntry(canceled));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);

        dataSet.setSliceSpace(3f);
        // Icons are disabled on the line above, so this offset only matters if icon drawing is
        // turned back on.
        dataSet.setIconsOffset(new MPPointF(0F, 40F));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        int blueColor = getResources().getColor(R.color.colorBlue);

        int orangeColor = getResources().getColor(R.color.colorOrange);
        int pinkColor = getResources().getColor(R.color.colorPink);
        // Rebuilding each colour from its red, green and blue parts with Color.rgb sets alpha to
        // 255, so the slices are opaque even if the resource colour has transparency.
        colors.add(Color.rgb(Color.red(blueColor), Color.green(blueColor), Color.blue(blueColor)));
        colors.add(Color.rgb(Color.red(orangeColor), Color.green(orangeColor), Color.blue(orangeColor)));
        colors.add(Color.rgb(Color.red(pinkColor), Color.green(pinkColor), Color.blue(pinkColor)));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(null);
        binding.chart.setData(data);

        // undo all highlights
        binding.chart.highlightValues(null);

        // invalidate forces a redraw so the new data appears without waiting for another layout or
        // touch event.
        binding.chart.invalidate();
    }

    /**
     * Opens statistics_menu anchored to the tapped settings icon. This fragment receives the
     * selection in onMenuItemClick.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.statistics_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is assigned only when the context is an Activity; otherwise it stays null, and
        // setUpFragment would fail on its first use.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each menu id re-runs the home request with its filter string, which also refreshes the
        // current orders through the chained call. Returning true marks the click as handled for
        // any item, including ids not listed here.
        switch (item.getItemId()) {
            case R.id.days_default:
                homePageVendor("0");
                break;
            case R.id.days_30:
                homePageVendor("30");
                break;
            case R.id.days_7:
                homePageVendor("7");
                break;
        }
        return true;
    }


    @Override
    public void onChangeMostRatedStatus(int positon, int status) {

    }

    @Override
    public void onChangeMostSellerStatus(int position, int status) {

    }


    /**
     * position comes from OrdersAdapter and indexes currentOrdersList, the same list that adapter
     * displays. The selected order's number is passed to TrackOrderFragment, which replaces the
     * content of R.id.home with a back-stack entry.
     */
    @Override
    public void onClickItemCategory(int position, String type) {
        FragmentUtil.replaceFragmentWithBackStack(activity,
                TrackOrderFragment.newInstance(currentOrdersList.get(position).getOrder_num()), R.id.home, "");
    }
}
