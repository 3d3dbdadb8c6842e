package com.lanmetra.esv.data.api

import com.lanmetra.esv.data.api.models.LoginResponse
import com.lanmetra.esv.data.api.models.StudyContentResponse
import com.lanmetra.esv.data.api.models.UserLogin
import com.lanmetra.esv.data.audio.remote.model.AudioVoicesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Relative paths rely on the Retrofit base URL ending in a slash, and each path keeps its trailing
 * slash.
 */
interface SkyhookService {

    @POST("login/")
    suspend fun login(@Body userLogin: UserLogin): LoginResponse

    @GET("study-content/{slug}/")
    suspend fun getStudyContent(@Path("slug") slug: String): StudyContentResponse

    /**
     * Returns the whole list in one call with no paging.
     */
    @GET("voices/")
    suspend fun getAudioVoices(): List<AudioVoicesResponse>

}
