package com.cyrolio.Model;

/**
 * Reply of the older login: token, and whether the basic info was filled in.
 */
public class LoginBean {
    private String token;
    private boolean init;

    public String getToken() {
        return token;
    }

    public boolean isInit() {
        return init;
    }
}
