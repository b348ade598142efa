package com.caldavio.moolahsystem.versioncheck;

import com.caldavio.moolahsystem.R;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;

import unnamed.ActivityTracker;

/** The raw-file host that publishes the partner build: its version file and its APK. */
public interface GitHubApi {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ActivityTracker.getContext().getString(R.string.update_host_url))
            .build();

    @GET("caldavio/moolahsystem/master/version.txt")
    Call<ResponseBody> getFileContent();

    @Streaming
    @GET("caldavio/moolahsystem/master/partner.apk")
    Call<ResponseBody> downloadRetrofit();
}
