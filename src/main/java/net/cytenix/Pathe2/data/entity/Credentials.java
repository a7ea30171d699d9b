/*
 * Holds an email and password pair that Gson maps to the JSON keys email and password. The
 * protected fields are read and written directly by Credentials$$Parcelable in the same package.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class Credentials {

    @SerializedName(value = "email") protected String _email;
    @SerializedName(value = "password") protected String _password;

    /**
     * Credentials$$Parcelable.read calls this no-argument constructor before it fills the fields.
     */
    public Credentials() {
    }

    public String getEmail() {
        return _email;
    }

    public String getPassword() {
        return _password;
    }

    public void setEmail(String email) {
        _email = email;
    }

    public void setPassword(String password) {
        _password = password;
    }

    public Credentials(String email, String password) {
        _email = email;
        _password = password;
    }
}
