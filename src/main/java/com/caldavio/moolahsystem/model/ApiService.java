/*
 * Retrofit description of the app server's endpoints. create builds a client whose base URL is the
 * server_url string resource plus a slash, parses replies with Gson and returns each call as an
 * AsyncResult wrapping the Retrofit Response, so callers get both the HTTP status and the parsed
 * body. Every parameter is a @Query, so even the POST calls carry their values in the URL rather
 * than in a request body.
 */
package com.caldavio.moolahsystem.model;

import android.content.Context;

import com.caldavio.moolahsystem.R;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AsyncResult;
import unnamed.CommonResponse;
import unnamed.LoginResponse;
import unnamed.SendPinResponse;
import unnamed.SignupResponse;

public interface ApiService {

  /** The app's server (R.string.server_url), with gson for the replies and AsyncResult for the calls. */
  static ApiService create(Context context) {
    // Retrofit requires the base URL to end in a slash; relative paths such as "login2" are then
    // resolved beneath it.
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.server_url) + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(new AsyncResult.Factory())
        .build()
        .create(ApiService.class);
  }

  @POST("login2")
  AsyncResult<Response<LoginResponse>> loginAsync(@Query("email") String email,
                                                  @Query("password") String password);


  @POST("sendMobilePin")
  AsyncResult<Response<SendPinResponse>> sendMobilePinAsync(@Query("mobile") String phone);

  /**
   * Sends the phone under the same "mobile" key as sendMobilePinAsync, with the new password and
   * the pin under "verifyPin".
   */
  @POST("updatePassword")
  AsyncResult<Response<CommonResponse>> updatePasswordAsync(@Query("mobile") String phone,
                                                            @Query("password") String password,
                                                            @Query("verifyPin") String pin);

  /**
   * Java names don't all match the keys: simSerial is sent as "sim", deviceId as "imei", and
   * device_id is a separate key; Retrofit leaves out any query parameter whose value is null.
   */
  @POST("mulaah_register")
  AsyncResult<Response<SignupResponse>> registerAsync(@Query("email") String email,
                                                      @Query("username") String username,
                                                      @Query("phone") String phone,
                                                      @Query("firstName") String firstName,
                                                      @Query("lastName") String lastName,
                                                      @Query("gender") String gender,
                                                      @Query("dob") String dob,
                                                      @Query("password") String password,
                                                      @Query("device_id") String device_id,
                                                      @Query("distributor_username") String distributor_username,
                                                      @Query("sim") String simSerial,
                                                      @Query("imei") String deviceId,
                                                      @Query("latitude") String latitude,
                                                      @Query("longitude") String longitude);


  /**
   * With Object as the body type, Gson yields plain maps, lists, strings, numbers and booleans
   * rather than a model class.
   */
  @GET("brands")
  AsyncResult<Response<Object>> getGiftBrand();

}
