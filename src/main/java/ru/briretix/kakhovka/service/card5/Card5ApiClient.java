/*
 * Retrofit interface for three loyalty endpoints. A POST starts registration for a phone number,
 * and a second POST exchanges the phone and a code for access credentials; on both, the phone
 * travels as a path segment and the integration id as a header. A GET returns the guest status,
 * authorised only by the access token header.
 */
package ru.briretix.kakhovka.service.card5;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.briretix.kakhovka.domain.loyalty.AccessCredentials;
import ru.briretix.kakhovka.domain.loyalty.Guest;

public interface Card5ApiClient {

    /**
     * Header names shared by the annotations below; interface constants are implicitly public
     * static final.
     */
    String X_ACCESS_TOKEN = "X-AccessToken";
    String X_INTEGRATION_ID = "X-Integration-Id";

    @POST("/iikocard5/registration/{phone}/")
    Call<Void> registration(
            @Path("phone") Long phone,
            @Header(X_INTEGRATION_ID) String integrationId);

    @POST("/iikocard5/login/{phone}/")
    Call<AccessCredentials> login(
            @Path("phone") Long phone,
            @Query("code") String code,
            @Header(X_INTEGRATION_ID) String integrationId);

    @GET("/iikocard5/status/")
    Call<Guest> getStatus(@Header(X_ACCESS_TOKEN) String accessToken);
}
