/*
 * Gson-mapped signup reply with a user id, a success flag and a message. Absent keys leave null or
 * false, and equals and hashCode use all three fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SignupResponse
{
  @SerializedName(
      value = "user_id"
  )
  private String userId;

  @SerializedName(
      value = "success"
  )
  private boolean success;

  @SerializedName(
      value = "message"
  )
  private String message;

  public final String getUserId()
  {
    return this.userId;
  }

  public final boolean isSuccess()
  {
    return this.success;
  }

  public final String getMessage()
  {
    return this.message;
  }

  public SignupResponse()
  {
  }

  @Override
  public boolean equals(Object other)
  {
    if (this != other) {
      if (other instanceof SignupResponse) {
        SignupResponse response = (SignupResponse)other;
        // Null-safe string comparison: two replies with null userId and message and equal success
        // match.
        if (Intrinsics.areEqual((Object)this.userId, (Object)response.userId) && this.success == response.success && Intrinsics.areEqual((Object)this.message, (Object)response.message)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String value = this.userId;
    int userIdHash = value != null ? value.hashCode() : 0;
    // Worked case: userId null, success true and message null give (1 + 0 × 31) × 31 + 0 = 31, the
    // same as a plain 31-fold of userId, success and message.
    int successHash = this.success ? 1 : 0;

    value = this.message;
    int messageHash;
    if (value != null) {
      messageHash = value.hashCode();
    } else {
      messageHash = 0;
    }

    return (successHash + userIdHash * 31) * 31 + messageHash;
  }

  @Override
  public String toString() {
    return "SignupResponse(user_id=" + this.userId + ", success=" + this.success + ", message=" + this.message + ")";
  }
}
