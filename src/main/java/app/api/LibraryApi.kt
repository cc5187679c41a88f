package app.api

import app.device.DeviceRegistrationRequest

import com.teltara.partnerapp.core.network.model.AttendanceResponse
import com.teltara.partnerapp.core.network.model.Booking
import com.teltara.partnerapp.core.network.model.ChangePasswordRequest
import com.teltara.partnerapp.core.network.model.CityResult
import com.teltara.partnerapp.core.network.model.CreateSeatRequest
import com.teltara.partnerapp.core.network.model.DeleteAccountRequest
import com.teltara.partnerapp.core.network.model.GoogleLoginRequest
import com.teltara.partnerapp.core.network.model.Library
import com.teltara.partnerapp.core.network.model.LibraryCreateRequest
import com.teltara.partnerapp.core.network.model.LibraryPageResponse
import com.teltara.partnerapp.core.network.model.LibraryUpdateRequest
import com.teltara.partnerapp.core.network.model.LoginRequest
import com.teltara.partnerapp.core.network.model.LoginResponse
import com.teltara.partnerapp.core.network.model.MediaResponse
import com.teltara.partnerapp.core.network.model.Member
import com.teltara.partnerapp.core.network.model.MemberPaymentRequest
import com.teltara.partnerapp.core.network.model.MessageResponse
import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OfferRequest
import com.teltara.partnerapp.core.network.model.OtpSendRequest
import com.teltara.partnerapp.core.network.model.OtpSendResponse
import com.teltara.partnerapp.core.network.model.OtpVerifyRequest
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.OwnerPostsPage
import com.teltara.partnerapp.core.network.model.OwnerStats
import com.teltara.partnerapp.core.network.model.PostQuota
import com.teltara.partnerapp.core.network.model.PostTextRequest
import com.teltara.partnerapp.core.network.model.ProfileRequest
import com.teltara.partnerapp.core.network.model.Review
import com.teltara.partnerapp.core.network.model.ReverseResult
import com.teltara.partnerapp.core.network.model.ReviewReplyRequest
import com.teltara.partnerapp.core.network.model.ReviewsResponse
import com.teltara.partnerapp.core.network.model.Seat
import com.teltara.partnerapp.core.network.model.Shift
import com.teltara.partnerapp.core.network.model.ShiftRequest
import com.teltara.partnerapp.core.network.model.TeamMember
import com.teltara.partnerapp.core.network.model.UpdateProfileRequest
import com.teltara.partnerapp.core.network.model.User






import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is a suspend function; replies come wrapped in Response, typed by each endpoint's
 * body.
 */
interface LibraryApi {
    @POST("auth/otp/send")
    suspend fun sendOtp(@Body request: OtpSendRequest): Response<OtpSendResponse>

    @GET("auth/me")
    suspend fun getMe(): Response<User>

    @PUT("auth/me")
    suspend fun updateMe(@Body request: UpdateProfileRequest): Response<User>

    /**
     * Declared through HTTP with method DELETE and hasBody true so the request body is sent; the
     * reply is typed Unit, with no payload model.
     */
    @HTTP(
        method = "DELETE",
        path = "auth/account",
        hasBody = true
    )
    suspend fun deleteAccount(@Body request: DeleteAccountRequest): Response<Unit>

    @PUT("auth/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<MessageResponse>

    /**
     * Only the two device calls take an Authorization string as a parameter, bound through Header.
     */
    @POST("v1/devices/register")
    suspend fun registerDevice(@Header("Authorization") authorization: String, @Body request: DeviceRegistrationRequest): Response<MessageResponse>

    /**
     * token fills the {token} placeholder in the path rather than going in a body.
     */
    @DELETE("v1/devices/{token}")
    suspend fun unregisterDevice(@Header("Authorization") authorization: String, @Path("token") token: String): Response<MessageResponse>

    @GET("libraries/mine")
    suspend fun getLibraries(): Response<List<Library>>

    /**
     * Library routes use the {id} placeholder; seats and shifts name it libraryId, while
     * memberships, attendance and reviews pass library_id through Query.
     */
    @GET("libraries/{id}")
    suspend fun getLibrary(@Path("id") id: Int): Response<Library>

    @POST("libraries")
    suspend fun createLibrary(@Body request: LibraryCreateRequest): Response<Library>

    @PUT("libraries/{id}")
    suspend fun updateLibrary(@Path("id") id: Int, @Body request: LibraryUpdateRequest): Response<Library>

    /** City picker of the library form: cities matching the typed text, and the city at a point. */
    @GET("places/cities")
    suspend fun searchCities(@Query("q") query: String): Response<List<CityResult>>

    @GET("places/reverse")
    suspend fun reverseGeocode(@Query("lat") lat: Double, @Query("lng") lng: Double): Response<ReverseResult>

    @GET("libraries/{id}/page")
    suspend fun getLibraryPage(@Path("id") id: Int): Response<LibraryPageResponse>

    /**
     * Several update and delete calls return raw ResponseBody instead of a model, so callers get no
     * parsed body.
     */
    @PUT("libraries/{id}/profile")
    suspend fun updateProfile(@Path("id") id: Int, @Body request: ProfileRequest): Response<ResponseBody>

    @GET("libraries/{id}/posts/quota")
    suspend fun getPostQuota(@Path("id") id: Int): Response<PostQuota>

    /**
     * kind is bound with Query here, whereas deleteLibraryMedia takes kind as a path segment; the
     * file part has no name in its annotation.
     */
    @Multipart
    @POST("libraries/{id}/media")
    suspend fun uploadLibraryMedia(@Path("id") id: Int, @Query("kind") kind: String, @Part file: MultipartBody.Part): Response<MediaResponse>

    @DELETE("libraries/{id}/media/{kind}")
    suspend fun deleteLibraryMedia(@Path("id") id: Int, @Path("kind") kind: String): Response<ResponseBody>

    @GET("libraries/{id}/offers")
    suspend fun getLibraryOffers(@Path("id") id: Int): Response<List<Offer>>

    @POST("libraries/{id}/offers")
    suspend fun createOffer(@Path("id") id: Int, @Body request: OfferRequest): Response<Offer>

    @PUT("libraries/{id}/offers/{offerId}")
    suspend fun updateOffer(@Path("id") id: Int, @Path("offerId") offerId: Int, @Body request: OfferRequest): Response<Offer>

    @DELETE("libraries/{id}/offers/{offerId}")
    suspend fun deleteOffer(@Path("id") id: Int, @Path("offerId") offerId: Int): Response<ResponseBody>

    /**
     * cursor is a boxed Integer, so null can be passed; limit and mine are primitives and cannot be
     * null.
     */
    @GET("libraries/{id}/posts")
    suspend fun getOwnerPosts(@Path("id") id: Int, @Query("cursor") cursor: Int?, @Query("limit") limit: Int, @Query("mine") mine: Int): Response<OwnerPostsPage>

    /**
     * Posts are created under a library but updated and deleted at posts/{postId} with no library
     * id.
     */
    @Multipart
    @POST("libraries/{id}/posts")
    suspend fun createPost(@Path("id") id: Int, @Part("text") text: RequestBody, @Part image: MultipartBody.Part?): Response<OwnerPost>

    @PUT("posts/{postId}")
    suspend fun updatePost(@Path("postId") postId: Int, @Body request: PostTextRequest): Response<ResponseBody>

    @DELETE("posts/{postId}")
    suspend fun deletePost(@Path("postId") postId: Int): Response<ResponseBody>

    /**
     * Seats are listed per library, while deleteSeat addresses a seat by its own id.
     */
    @GET("seats/library/{libraryId}")
    suspend fun getSeats(@Path("libraryId") libraryId: Int): Response<List<Seat>>

    @POST("seats")
    suspend fun createSeat(@Body request: CreateSeatRequest): Response<Seat>

    @DELETE("seats/{id}")
    suspend fun deleteSeat(@Path("id") id: Int): Response<MessageResponse>

    @GET("libraries/{id}/bookings")
    suspend fun getBookings(@Path("id") id: Int, @Query("date") date: String?): Response<List<Booking>>

    /**
     * status is a plain String; this interface fixes no set of allowed values.
     */
    @GET("memberships")
    suspend fun getMemberships(@Query("library_id") libraryId: Int, @Query("status") status: String?): Response<List<Member>>

    @POST("memberships/{id}/payments")
    suspend fun addMemberPayment(@Path("id") id: Int, @Body request: MemberPaymentRequest): Response<MessageResponse>

    @GET("shifts/library/{libraryId}/all")
    suspend fun getShifts(@Path("libraryId") libraryId: Int): Response<List<Shift>>

    @POST("shifts")
    suspend fun createShift(@Body request: ShiftRequest): Response<Shift>

    @PUT("shifts/{id}")
    suspend fun updateShift(@Path("id") id: Int, @Body request: ShiftRequest): Response<Shift>

    @GET("memberships/attendance")
    suspend fun getAttendance(@Query("library_id") libraryId: Int, @Query("date") date: String?): Response<AttendanceResponse>

    @GET("reviews/owner")
    suspend fun getOwnerReviews(@Query("library_id") libraryId: Int): Response<ReviewsResponse>

    @PUT("reviews/{id}/reply")
    suspend fun replyToReview(@Path("id") id: Int, @Body request: ReviewReplyRequest): Response<Review>

    @DELETE("reviews/{id}/reply")
    suspend fun deleteReviewReply(@Path("id") id: Int): Response<MessageResponse>

    @GET("owner/stats")
    suspend fun getOwnerStats(): Response<OwnerStats>

    /**
     * login, verifyOtp and loginWithGoogle all yield LoginResponse; sendOtp returns its own
     * OtpSendResponse type.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @POST("auth/otp/verify")
    suspend fun verifyOtp(@Body request: OtpVerifyRequest): Response<LoginResponse>

    @POST("auth/google")
    suspend fun loginWithGoogle(@Body request: GoogleLoginRequest): Response<LoginResponse>

    @GET("libraries/{id}/team")
    suspend fun getTeam(@Path("id") id: Int): Response<List<TeamMember>>

    /**
     * name and role travel as separate named parts; the photo part is unnamed, as in
     * updateTeamMember.
     */
    @Multipart
    @POST("libraries/{id}/team")
    suspend fun addTeamMember(@Path("id") id: Int, @Part("name") name: RequestBody, @Part("role") role: RequestBody, @Part photo: MultipartBody.Part?): Response<TeamMember>

    /**
     * Same multipart shape as addTeamMember, with memberId added to the path.
     */
    @Multipart
    @PUT("libraries/{id}/team/{memberId}")
    suspend fun updateTeamMember(@Path("id") id: Int, @Path("memberId") memberId: Int, @Part("name") name: RequestBody, @Part("role") role: RequestBody, @Part photo: MultipartBody.Part?): Response<TeamMember>

    @DELETE("libraries/{id}/team/{memberId}")
    suspend fun deleteTeamMember(@Path("id") id: Int, @Path("memberId") memberId: Int): Response<ResponseBody>
}
