/*
 * Declares the server's HTTP calls for Retrofit to build on StaticsValues.url. Sign-in returns the
 * token, and the two inspection lists are fetched with it. A status change confirms a user case. A
 * finished form then goes out as a JSON body, its photos, a location and a close, each addressed
 * by the id in the path.
 */
package com.ixvilix.emaq.server;

import com.ixvilix.emaq.Objects.FormSedResponse;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.models.LocationLatLon;
import com.ixvilix.emaq.models.LoginResponse;
import com.ixvilix.emaq.models.MessageReponse;
import com.ixvilix.emaq.models.PendingInspection;
import com.ixvilix.emaq.models.ResponseAceptedInspections;
import com.ixvilix.emaq.models.SuccessLoc;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Server API. Every call but login sends "Bearer " + token as Authorization; the {id} in a path is
 * the user case id.
 */
public interface RetrofitServices {

    /**
     * Sends email and password as form fields; the token in the answer is what later Authorization
     * headers carry.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    @GET("inspections/pending")
    Call<List<PendingInspection>> pendienteService(@Header("Authorization") String auth);

    /**
     * Unlike the pending list, which comes as a bare array, the accepted list comes wrapped in one
     * object.
     */
    @GET("inspections/accepted")
    Call<ResponseAceptedInspections> acceptedervice(@Header("Authorization") String auth);

    @FormUrlEncoded
    @POST("user-cases/{id}/status")
    Call<MessageReponse> confirmService(@Header("Authorization") String auth, @Field("status") String status, @Path("id") int userCaseId);

    /**
     * The whole form goes as one JSON body, apart from its photos, which have their own call.
     */
    @POST("inspections/{id}/form")
    Call<FormSedResponse> sendFormServer(@Header("Authorization") String auth, @Path("id") int id, @Body FormToSend form);

    /**
     * One part per photo slot; Retrofit leaves out a null part, so a form with only the first two
     * photos sends just those two.
     */
    @Multipart
    @POST("inspections/{id}/images")
    Call<FormSedResponse> sendFormServerImg(@Header("Authorization") String auth, @Path("id") int id,
                                            @Part MultipartBody.Part image0, @Part MultipartBody.Part image1,
                                            @Part MultipartBody.Part image2, @Part MultipartBody.Part image3,
                                            @Part MultipartBody.Part image4, @Part MultipartBody.Part image5,
                                            @Part MultipartBody.Part image6, @Part MultipartBody.Part image7,
                                            @Part MultipartBody.Part image8, @Part MultipartBody.Part image9,
                                            @Part MultipartBody.Part image10, @Part MultipartBody.Part image11);

    @POST("inspections/{id}/location")
    Call<SuccessLoc> sendLocation(@Header("Authorization") String auth, @Path("id") int id, @Body LocationLatLon location);

    /**
     * Sends no body: the path id alone names the inspection to close.
     */
    @POST("inspections/{id}/close")
    Call<SuccessLoc> closeInspec(@Header("Authorization") String auth, @Path("id") int id);
}
