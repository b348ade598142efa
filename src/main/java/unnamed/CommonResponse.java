package unnamed;

import com.google.gson.annotations.SerializedName;

/** The server's plain reply: whether the call worked, and its message (ApiService's sendMobilePin, updatePassword). */
public class CommonResponse
{
  @SerializedName("success")
  private boolean success;

  @SerializedName("message")
  private String message;

  public final boolean isSuccess()
  {
    return this.success;
  }

  public final String getMessage()
  {
    return this.message;
  }
}
