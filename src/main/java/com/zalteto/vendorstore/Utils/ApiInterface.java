/*
 * Declares five endpoints as form-encoded POSTs. Each takes a field map whose entries become form
 * fields and returns a Call that the caller runs with enqueue or execute. Each reply is decoded
 * into ResultAPIModel with the data type named in the return type.
 */
package com.zalteto.vendorstore.Utils;

import com.zalteto.vendorstore.Model.HomePage;
import com.zalteto.vendorstore.Model.Order;
import com.zalteto.vendorstore.Model.ResultAPIModel;
import com.zalteto.vendorstore.Model.VendorData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The vendor API. Every call posts its map as a form; data of loginVendor is the session token.
 */
public interface ApiInterface {
    @FormUrlEncoded
    @POST("loginVendor")
    Call<ResultAPIModel<String>> loginVendor(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listVendorVData")
    Call<ResultAPIModel<VendorData>> listVendorVData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("readNotifications")
    Call<ResultAPIModel> readNotifications(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("homePageVendor")
    Call<ResultAPIModel<HomePage>> homePageVendor(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("viewOrdersVendor")
    Call<ResultAPIModel<List<Order>>> viewOrdersVendor(@FieldMap Map<String, Object> map);
}
