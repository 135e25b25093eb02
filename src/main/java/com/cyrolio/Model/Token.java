package com.cyrolio.Model;

/**
 * Reply of user/login: the API token and the IM token.
 */
public class Token {
    private String token;
    private String imToken;

    public String getToken() {
        return token;
    }

    public String getImToken() {
        return imToken;
    }
}
