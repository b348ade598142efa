package com.caldavio.moolahsystem.model;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.AsyncResult;
import unnamed.CommonResponse;
import unnamed.LoginResponse;
import unnamed.SignupResponse;

public interface ApiService {

  @POST("login2")
  AsyncResult<Response<LoginResponse>> loginAsync(@Query("email") String email,
                                                  @Query("password") String password);


  @POST("sendMobilePin")
  AsyncResult<Response<CommonResponse>> sendMobilePinAsync(@Query("mobile") String phone);

  @POST("updatePassword")
  AsyncResult<Response<CommonResponse>> updatePasswordAsync(@Query("mobile") String phone,
                                                            @Query("password") String password,
                                                            @Query("verifyPin") String pin);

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


  @GET("brands")
  AsyncResult<Response<Object>> getGiftBrand();

}
