package com.lanmetra.esv.remote

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdatesResponse
import com.lanmetra.esv.remote.models.audio.AudioVoicesResponse
import com.lanmetra.esv.remote.models.audio.MusicArtistResponse
import com.lanmetra.esv.remote.models.bookmarks.BookmarkJsonItem
import com.lanmetra.esv.remote.models.bookmarks.SetBookmarkRequest
import com.lanmetra.esv.remote.models.changepassword.ChangePasswordBody
import com.lanmetra.esv.remote.models.createaccount.CreateAccountBody
import com.lanmetra.esv.remote.models.favorites.FavoritesJsonItem
import com.lanmetra.esv.remote.models.favorites.SetFavoriteRequest
import com.lanmetra.esv.remote.models.highlights.HighlightsJsonItem
import com.lanmetra.esv.remote.models.highlights.SetHighlightRequest
import com.lanmetra.esv.remote.models.homeverse.HomeVerseBody
import com.lanmetra.esv.remote.models.homeverse.HomeVerseResponse
import com.lanmetra.esv.remote.models.ktb.UpdateKtbAnswerRequest
import com.lanmetra.esv.remote.models.library.LibraryItemResponse
import com.lanmetra.esv.remote.models.library.StudyContentResponse
import com.lanmetra.esv.remote.models.login.LoginResponse
import com.lanmetra.esv.remote.models.login.UserLogin
import com.lanmetra.esv.remote.models.notes.CreateNoteRequest
import com.lanmetra.esv.remote.models.notes.NotesJsonItem
import com.lanmetra.esv.remote.models.notes.UpdateNoteRequest
import com.lanmetra.esv.remote.models.playlists.PlaylistsResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanEntryResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanProgressRequest
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanProgressResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlansMetaResponse
import com.lanmetra.esv.remote.models.resetpassword.ConfirmPasswordResetBody
import com.lanmetra.esv.remote.models.resetpassword.RequestPasswordResetBody
import com.lanmetra.esv.remote.models.websubscription.WebSubscriptionResponse
import com.lanmetra.esv.utils.ApiManager
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Relative paths rely on the Retrofit base URL ending in a slash, and each path keeps its trailing
 * slash.
 *
 * A call that gets a non-2xx answer throws retrofit2.HttpException, except those returning a
 * [Response], which the caller checks. Personal data needs the signed-in user's token
 * (X-USERAUTH), which the client adds (see [create]).
 */
interface SkyhookService {

    @POST("login/")
    suspend fun login(@Body userLogin: UserLogin): LoginResponse

    // region Account

    @POST("account/")
    suspend fun createAccount(@Body body: CreateAccountBody): LoginResponse

    @DELETE("account/")
    suspend fun deleteAccount()

    @POST("account/password/")
    suspend fun changePassword(@Body body: ChangePasswordBody): Response<Unit>

    @POST("account/password-reset/")
    suspend fun requestPasswordReset(@Body body: RequestPasswordResetBody): Response<Unit>

    @POST("account/password-reset/confirm/")
    suspend fun confirmPasswordReset(@Body body: ConfirmPasswordResetBody): Response<Unit>

    @GET("web-subscription/")
    suspend fun getWebSubscriptionInfo(): WebSubscriptionResponse

    // endregion

    // region Annotations: the lists hold deleted items too, with their deleted_on

    @GET("sync/bookmarks/")
    suspend fun getBookmarks(): List<BookmarkJsonItem>

    /**
     * Only the bookmarks changed or deleted after [modifiedSince], a zoned timestamp.
     */
    @GET("sync/bookmarks/")
    suspend fun getBookmarks(@Query("modified_since") modifiedSince: String): List<BookmarkJsonItem>

    @POST("sync/bookmarks/")
    suspend fun setBookmark(@Body body: SetBookmarkRequest): BookmarkJsonItem

    @DELETE("sync/bookmarks/{id}/")
    suspend fun deleteBookmark(@Path("id") id: Int)

    @GET("sync/favorites/")
    suspend fun getFavorites(): List<FavoritesJsonItem>

    @POST("sync/favorites/")
    suspend fun setFavorite(@Body body: SetFavoriteRequest): FavoritesJsonItem

    @DELETE("sync/favorites/{id}/")
    suspend fun deleteFavorite(@Path("id") id: Int)

    @GET("sync/highlights/")
    suspend fun getHighlights(): List<HighlightsJsonItem>

    @POST("sync/highlights/")
    suspend fun setHighlight(@Body body: SetHighlightRequest): HighlightsJsonItem

    @DELETE("sync/highlights/{id}/")
    suspend fun deleteHighlight(@Path("id") id: Int)

    @GET("sync/notes/")
    suspend fun getNotes(): List<NotesJsonItem>

    @POST("sync/notes/")
    suspend fun addNote(@Body body: CreateNoteRequest): NotesJsonItem

    @PUT("sync/notes/{id}/")
    suspend fun updateNote(@Path("id") id: Int, @Body body: UpdateNoteRequest): NotesJsonItem

    @DELETE("sync/notes/{id}/")
    suspend fun deleteNote(@Path("id") id: Int)

    @GET("home-verse/")
    suspend fun getHomeVerse(): HomeVerseResponse

    @PUT("home-verse/")
    suspend fun changeHomeVerse(@Body body: HomeVerseBody): HomeVerseResponse

    /**
     * The user's answers in a "Knowing the Bible" item, by question id.
     */
    @GET("ktb-answers/{slug}/")
    suspend fun getKtbAnswers(@Path("slug") slug: String): Map<String, String>?

    @POST("ktb-answers/{slug}/")
    suspend fun updateKtbAnswer(@Path("slug") slug: String, @Body body: UpdateKtbAnswerRequest): Response<Unit>

    // endregion

    // region Catalogue

    @GET("app-updates/")
    suspend fun getAppUpdates(): List<AppUpdatesResponse>

    @GET("library/")
    suspend fun getLibraryItems(): List<LibraryItemResponse>

    @GET("study-content/{slug}/")
    suspend fun getStudyContent(@Path("slug") slug: String): StudyContentResponse

    /**
     * Returns the whole list in one call with no paging.
     */
    @GET("voices/")
    suspend fun getAudioVoices(): List<AudioVoicesResponse>

    @GET("music-artists/")
    suspend fun getMusicArtists(): List<MusicArtistResponse>

    @GET("playlists/")
    suspend fun getPlaylists(): PlaylistsResponse

    // endregion

    // region Reading plans

    @GET("plans-meta/")
    suspend fun getReadingPlansMeta(): ReadingPlansMetaResponse

    @GET("plan-entries/{slug}/")
    suspend fun getReadingPlanEntries(@Path("slug") planSlug: String): List<ReadingPlanEntryResponse>

    /**
     * Fails with HTTP 404 while the user has no progress in the plan.
     */
    @GET("plan-progress/{slug}/")
    suspend fun getReadingPlanProgress(@Path("slug") planSlug: String): ReadingPlanProgressResponse

    @POST("plan-progress/{slug}/")
    suspend fun createReadingPlanProgress(
        @Path("slug") planSlug: String,
        @Body data: ReadingPlanProgressRequest,
    ): ReadingPlanProgressResponse

    @PUT("plan-progress/{slug}/")
    suspend fun updateReadingPlanProgress(
        @Path("slug") planSlug: String,
        @Body data: ReadingPlanProgressRequest,
    ): ReadingPlanProgressResponse

    @DELETE("plan-progress/{slug}/")
    suspend fun deleteReadingPlanProgress(@Path("slug") planSlug: String)

    // endregion

    companion object {
        /**
         * The client every Skyhook call goes through: it sends the app's API key (X-APIKEY) and,
         * when [userAuthKey] gives a non-blank one, the signed-in user's token (X-USERAUTH), read
         * at each request; [downloadProgressObserver] counts the bytes of each answer.
         */
        fun createClient(
            downloadProgressObserver: DownloadProgressObserver,
            userAuthKey: () -> String?,
        ): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().header("X-APIKEY", ApiManager.X_API_KEY)
                userAuthKey()?.takeIf { it.isNotBlank() }?.let { request.header("X-USERAUTH", it) }
                chain.proceed(request.build())
            }
            .addInterceptor(downloadProgressObserver)
            .build()

        /**
         * The service at [BaseUrls.api] over [client]. JSON names are the properties' names in
         * snake case ("start_ref", "has_access"), unless a property names its own.
         */
        fun create(client: OkHttpClient): SkyhookService {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            return Retrofit.Builder()
                .baseUrl(BaseUrls.api)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(SkyhookService::class.java)
        }
    }
}
