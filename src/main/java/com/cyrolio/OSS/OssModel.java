/*
 * Holds the access key id, secret and security token of one temporary credential set; it has
 * getters only, so it is read as received.
 */
package com.cyrolio.OSS;

/**
 * STS credentials for OSS uploads (oss/sts/token).
 */
public class OssModel {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
