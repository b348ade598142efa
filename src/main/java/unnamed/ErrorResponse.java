/*
 * Gson-mapped holder for a server error body whose message key fills the single field. Equality
 * and hash follow that field only: a null message hashes to 0 and equals another null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse
{
  @SerializedName(
      value = "message"
  )
  private String message;

  public final String getMessage()
  {
    return this.message;
  }

  public ErrorResponse()
  {
  }

  @Override
  public boolean equals(Object other)
  {
    if (this != other) {
      if (other instanceof ErrorResponse) {
        ErrorResponse response = (ErrorResponse)other;
        if (Intrinsics.areEqual((Object)this.message, (Object)response.message)) {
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
    String value = this.message;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "ErrorResponse(message=" + this.message + ")";
  }
}
