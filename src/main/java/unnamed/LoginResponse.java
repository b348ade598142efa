/*
 * Gson-mapped login reply: each private field is filled from the JSON key in its SerializedName,
 * and keys missing from the body leave the field at 0, false or null. Read-only getters expose
 * most fields, while equals, hashCode and toString cover all nineteen, with hashCode folding them
 * in declaration order. Nothing here checks the values, so a reply without a success key reads as
 * unsuccessful.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse
{
  @SerializedName(
      value = "loginAlert"
  )
  private int loginAlert;

  @SerializedName(
      value = "loginAlertMsg"
  )
  private String loginAlertMsg;

  @SerializedName(
      value = "success"
  )
  private boolean success;

  @SerializedName(
      value = "user_id"
  )
  private String userId;

  @SerializedName(
      value = "firstName"
  )
  private String firstName;

  @SerializedName(
      value = "lastName"
  )
  private String lastName;

  @SerializedName(
      value = "username"
  )
  private String username;

  @SerializedName(
      value = "invite_contacts_sent"
  )
  private int inviteContactsSent;

  @SerializedName(
      value = "email"
  )
  private String email;

  @SerializedName(
      value = "photo"
  )
  private String photo;

  @SerializedName(
      value = "notifications"
  )
  private String notifications;

  @SerializedName(
      value = "gender"
  )
  private String gender;

  @SerializedName(
      value = "paypal_email"
  )
  private String paypalEmail;

  @SerializedName(
      value = "phone"
  )
  private String phone;

  @SerializedName(
      value = "autopayEnrolled"
  )
  private int autopayEnrolled;

  @SerializedName(
      value = "autopayStatus"
  )
  private String autopayStatus;

  @SerializedName(
      value = "autopayStart"
  )
  private String autopayStart;

  @SerializedName(
      value = "autopayEnd"
  )
  private String autopayEnd;

  @SerializedName(
      value = "errorMsg"
  )
  private String errorMsg;

  /**
   * false both when the server sends false and when the key is absent.
   */
  public final boolean isSuccess()
  {
    return this.success;
  }

  public final String getUserId()
  {
    return this.userId;
  }

  public final String getFirstName()
  {
    return this.firstName;
  }

  public final String getLastName()
  {
    return this.lastName;
  }

  public final String getUsername()
  {
    return this.username;
  }

  /**
   * No-argument constructor for Gson, which sets the fields afterwards by reflection; built
   * directly, every field stays at its default.
   */
  public LoginResponse()
  {
  }

  @Override
  public boolean equals(Object other)
  {
    // The labeled block has two exits that both return true: the same reference skips past the if,
    // and a full match breaks out. Any mismatch or a non-LoginResponse returns false, and strings
    // use null-safe areEqual, so two null emails count as equal.
    matches: {
      if (this != other) {
        if (other instanceof LoginResponse) {
          LoginResponse response = (LoginResponse)other;
          if (this.loginAlert == response.loginAlert && Intrinsics.areEqual((Object)this.loginAlertMsg, (Object)response.loginAlertMsg) && this.success == response.success && Intrinsics.areEqual((Object)this.userId, (Object)response.userId) && Intrinsics.areEqual((Object)this.firstName, (Object)response.firstName) && Intrinsics.areEqual((Object)this.lastName, (Object)response.lastName) && Intrinsics.areEqual((Object)this.username, (Object)response.username) && this.inviteContactsSent == response.inviteContactsSent && Intrinsics.areEqual((Object)this.email, (Object)response.email) && Intrinsics.areEqual((Object)this.photo, (Object)response.photo) && Intrinsics.areEqual((Object)this.notifications, (Object)response.notifications) && Intrinsics.areEqual((Object)this.gender, (Object)response.gender) && Intrinsics.areEqual((Object)this.paypalEmail, (Object)response.paypalEmail) && Intrinsics.areEqual((Object)this.phone, (Object)response.phone) && this.autopayEnrolled == response.autopayEnrolled && Intrinsics.areEqual((Object)this.autopayStatus, (Object)response.autopayStatus) && Intrinsics.areEqual((Object)this.autopayStart, (Object)response.autopayStart) && Intrinsics.areEqual((Object)this.autopayEnd, (Object)response.autopayEnd) && Intrinsics.areEqual((Object)this.errorMsg, (Object)response.errorMsg)) {
            break matches;
          }
        }

        return false;
      }

      return true;
    }
    return true;
  }

  public final int getInviteContactsSent()
  {
    return this.inviteContactsSent;
  }

  public final String getEmail()
  {
    return this.email;
  }

  public final String getGender()
  {
    return this.gender;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running total by 31 and adds the next field's hash, with null
    // strings adding 0 and success adding 1 or 0. The username and phone lines also fold in the
    // int field that follows each, so the result depends on field order and wraps silently on int
    // overflow.
    int result = this.loginAlert * 31;
    String value = this.loginAlertMsg;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    result = (result + (this.success ? 1 : 0)) * 31;
    value = this.userId;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.firstName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.lastName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.username;
    result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.inviteContactsSent) * 31;
    value = this.email;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.photo;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.notifications;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.gender;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.paypalEmail;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.phone;
    result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.autopayEnrolled) * 31;
    value = this.autopayStatus;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.autopayStart;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.autopayEnd;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.errorMsg;
    return result + (value != null ? value.hashCode() : 0);
  }

  public final String getPaypalEmail()
  {
    return this.paypalEmail;
  }

  public final String getPhone()
  {
    return this.phone;
  }

  public final int getAutopayEnrolled()
  {
    return this.autopayEnrolled;
  }

  public final String getAutopayStatus()
  {
    return this.autopayStatus;
  }

  public final String getAutopayStart()
  {
    return this.autopayStart;
  }

  public final String getAutopayEnd()
  {
    return this.autopayEnd;
  }

  public final String getErrorMsg()
  {
    return this.errorMsg;
  }

  @Override
  public String toString() {
    // Labels use the JSON key spelling for the renamed fields (user_id, invite_contacts_sent,
    // paypal_email). The text includes email, phone and the other personal fields, so logging it
    // writes them out.
    return "LoginResponse(loginAlert=" + this.loginAlert + ", loginAlertMsg=" + this.loginAlertMsg + ", success=" + this.success + ", user_id=" + this.userId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", username=" + this.username + ", invite_contacts_sent=" + this.inviteContactsSent + ", email=" + this.email + ", photo=" + this.photo + ", notifications=" + this.notifications + ", gender=" + this.gender + ", paypal_email=" + this.paypalEmail + ", phone=" + this.phone + ", autopayEnrolled=" + this.autopayEnrolled + ", autopayStatus=" + this.autopayStatus + ", autopayStart=" + this.autopayStart + ", autopayEnd=" + this.autopayEnd + ", errorMsg=" + this.errorMsg + ")";
  }
}
