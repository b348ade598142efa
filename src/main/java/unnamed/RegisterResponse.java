/*
 * Value object for a registration record with ten string fields. The constructor rejects any null
 * argument through Kotlin's runtime check, which throws and names the parameter, so a new instance
 * starts with no null fields. Only userId can change afterwards, through setUserId, which applies
 * the same check; the other nine are final. equals, hashCode and toString cover all ten fields in
 * declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterResponse {
    /**
     * The one non-final field. Because equals and hashCode include it, changing it after the
     * object is stored as a HashMap key or in a HashSet leaves it in the wrong bucket, where
     * lookups no longer find it.
     */
    private String userId;
    private final String email;
    private final String username;
    private final String phone;
    private final String firstName;
    private final String lastName;
    private final String gender;
    private final String dob;
    private final String sim;
    private final String imei;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        // The <set-?> label is the name shown in the exception when null is passed.
        Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
        this.userId = userId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getSim() {
        return this.sim;
    }

    public final String getImei() {
        return this.imei;
    }

    /**
     * Checks run in parameter order before any assignment, so the first null argument aborts
     * construction and is the only one named.
     */
    public RegisterResponse(String userId, String email, String username, String phone, String firstName, String lastName, String gender, String dob, String sim, String imei) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        Intrinsics.checkParameterIsNotNull(dob, "dob");
        Intrinsics.checkParameterIsNotNull(sim, "sim");
        Intrinsics.checkParameterIsNotNull(imei, "imei");
        this.userId = userId;
        this.email = email;
        this.username = username;
        this.phone = phone;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.dob = dob;
        this.sim = sim;
        this.imei = imei;
    }

    @Override
    public boolean equals(Object other) {
        matches: {
            if (this != other) {
                if (other instanceof RegisterResponse) {
                    RegisterResponse response = (RegisterResponse)other;
                    // Fields are compared in declaration order and the check stops at the first
                    // difference. Because the class is final, instanceof accepts only exact
                    // RegisterResponse instances.
                    if (Intrinsics.areEqual((Object) this.userId, (Object) response.userId) && Intrinsics.areEqual((Object) this.email, (Object) response.email) && Intrinsics.areEqual((Object) this.username, (Object) response.username) && Intrinsics.areEqual((Object) this.phone, (Object) response.phone) && Intrinsics.areEqual((Object) this.firstName, (Object) response.firstName) && Intrinsics.areEqual((Object) this.lastName, (Object) response.lastName) && Intrinsics.areEqual((Object) this.gender, (Object) response.gender) && Intrinsics.areEqual((Object) this.dob, (Object) response.dob) && Intrinsics.areEqual((Object) this.sim, (Object) response.sim) && Intrinsics.areEqual((Object) this.imei, (Object) response.imei)) {
                        break matches;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is taken first, with null giving 0, then folded by 31 from userId to
        // imei. For example, with userIdHash 1, emailHash 2 and the rest 0, the first step gives 1
        // × 31 + 2 = 33; each later step multiplies by 31, with int overflow wrapping.
        String value = this.userId;
        int imeiHash = 0;
        int userIdHash = value != null ? value.hashCode() : 0;
        value = this.email;
        int emailHash = value != null ? value.hashCode() : 0;
        value = this.username;
        int usernameHash = value != null ? value.hashCode() : 0;
        value = this.phone;
        int phoneHash = value != null ? value.hashCode() : 0;
        value = this.firstName;
        int firstNameHash = value != null ? value.hashCode() : 0;
        value = this.lastName;
        int lastNameHash = value != null ? value.hashCode() : 0;
        value = this.gender;
        int genderHash = value != null ? value.hashCode() : 0;
        value = this.dob;
        int dobHash = value != null ? value.hashCode() : 0;
        value = this.sim;
        int simHash = value != null ? value.hashCode() : 0;
        value = this.imei;
        if (value != null) {
            imeiHash = value.hashCode();
        }

        return (((((((((userIdHash * 31 + emailHash) * 31 + usernameHash) * 31 + phoneHash) * 31 + firstNameHash) * 31 + lastNameHash) * 31 + genderHash) * 31 + dobHash) * 31 + simHash) * 31) + imeiHash;
    }

    @Override
    public String toString() {
        // Prints every field, including dob, sim and imei, in declaration order.
        return "RegisterResponse(userId=" + this.userId + ", email=" + this.email + ", username=" + this.username + ", phone=" + this.phone + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", gender=" + this.gender + ", dob=" + this.dob + ", sim=" + this.sim + ", imei=" + this.imei + ")";
    }
}
