/*
 * Posts the given body to course/list, relative to the Retrofit base URL, and returns the raw
 * response without parsing it.
 */
package com.dalvitor.app.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APi {

    @POST("course/list")
    Call<ResponseBody> getPS_List(@Body RequestBody body);
}
