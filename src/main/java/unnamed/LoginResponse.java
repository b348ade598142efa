package unnamed;

public final class LoginResponse
{
  @avg(
      a = "loginAlert"
  )
  private int loginAlert;

  @avg(
      a = "loginAlertMsg"
  )
  private String loginAlertMsg;

  @avg(
      a = "success"
  )
  private boolean success;

  @avg(
      a = "user_id"
  )
  private String userId;

  @avg(
      a = "firstName"
  )
  private String firstName;

  @avg(
      a = "lastName"
  )
  private String lastName;

  @avg(
      a = "username"
  )
  private String username;

  @avg(
      a = "invite_contacts_sent"
  )
  private int inviteContactsSent;

  @avg(
      a = "email"
  )
  private String email;

  @avg(
      a = "photo"
  )
  private String photo;

  @avg(
      a = "notifications"
  )
  private String notifications;

  @avg(
      a = "gender"
  )
  private String gender;

  @avg(
      a = "paypal_email"
  )
  private String paypalEmail;

  @avg(
      a = "phone"
  )
  private String phone;

  @avg(
      a = "autopayEnrolled"
  )
  private int autopayEnrolled;

  @avg(
      a = "autopayStatus"
  )
  private String autopayStatus;

  @avg(
      a = "autopayStart"
  )
  private String autopayStart;

  @avg(
      a = "autopayEnd"
  )
  private String autopayEnd;

  @avg(
      a = "errorMsg"
  )
  private String errorMsg;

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

  public LoginResponse()
  {
  }

  @Override
  public boolean equals(Object other)
  {
    matches: {
      if (this != other) {
        if (other instanceof LoginResponse) {
          LoginResponse response = (LoginResponse)other;
          if (this.loginAlert == response.loginAlert && dbv.a((Object)this.loginAlertMsg, (Object)response.loginAlertMsg) && this.success == response.success && dbv.a((Object)this.userId, (Object)response.userId) && dbv.a((Object)this.firstName, (Object)response.firstName) && dbv.a((Object)this.lastName, (Object)response.lastName) && dbv.a((Object)this.username, (Object)response.username) && this.inviteContactsSent == response.inviteContactsSent && dbv.a((Object)this.email, (Object)response.email) && dbv.a((Object)this.photo, (Object)response.photo) && dbv.a((Object)this.notifications, (Object)response.notifications) && dbv.a((Object)this.gender, (Object)response.gender) && dbv.a((Object)this.paypalEmail, (Object)response.paypalEmail) && dbv.a((Object)this.phone, (Object)response.phone) && this.autopayEnrolled == response.autopayEnrolled && dbv.a((Object)this.autopayStatus, (Object)response.autopayStatus) && dbv.a((Object)this.autopayStart, (Object)response.autopayStart) && dbv.a((Object)this.autopayEnd, (Object)response.autopayEnd) && dbv.a((Object)this.errorMsg, (Object)response.errorMsg)) {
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
    return "LoginResponse(loginAlert=" + this.loginAlert + ", loginAlertMsg=" + this.loginAlertMsg + ", success=" + this.success + ", user_id=" + this.userId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", username=" + this.username + ", invite_contacts_sent=" + this.inviteContactsSent + ", email=" + this.email + ", photo=" + this.photo + ", notifications=" + this.notifications + ", gender=" + this.gender + ", paypal_email=" + this.paypalEmail + ", phone=" + this.phone + ", autopayEnrolled=" + this.autopayEnrolled + ", autopayStatus=" + this.autopayStatus + ", autopayStart=" + this.autopayStart + ", autopayEnd=" + this.autopayEnd + ", errorMsg=" + this.errorMsg + ")";
  }
}
