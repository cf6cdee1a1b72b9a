/*
 * Holds the OAuth token reply, which Gson reads from JSON under snake_case keys. It is also stored
 * as a greenDAO entity in TOKEN_RESPONSE through TokenResponseDao, with a local autoincrement id
 * added.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The OAuth token the server grants at login; the first row authorizes every call.
 */
@Entity
public class TokenResponse {

    /**
     * Because the field is transient, Gson neither reads nor writes it. The id exists only on the
     * database side and stays null until the row is inserted or loaded.
     */
    @Id(autoincrement = true)
    private transient Long id;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("token_type")
    @Expose
    private String tokenType;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    /**
     * Holds the JSON number exactly as sent and is stored in an INTEGER column; no expiry time is
     * computed from it here.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expiresIn;

    @SerializedName("scope")
    @Expose
    private String scope;

    public TokenResponse() {
    }

    /**
     * The parameter order matches the column order that TokenResponseDao.readEntity passes.
     */
    public TokenResponse(Long id, String accessToken, String tokenType, String refreshToken, Long expiresIn, String scope) {
        this.id = id;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.scope = scope;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

}
