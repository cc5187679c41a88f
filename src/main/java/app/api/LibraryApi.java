/*
 * Declares the backend HTTP calls as Retrofit suspend endpoints: sign-in and profile, device
 * registration, libraries with their media, offers, posts and team, plus seats, bookings,
 * memberships, shifts, attendance, reviews, owner stats and place lookups. Retrofit builds each
 * request from the annotations, and the Continuation-last, Object-returning shape is how a Kotlin
 * suspend function appears here. Paths have no leading slash, so they resolve against the base URL
 * the Retrofit instance is given. Returning Response lets callers read the status code and error
 * body themselves instead of getting an exception for a non-2xx reply.
 */
package app.api;

import app.device.DeviceRegistrationRequest;

import com.teltara.partnerapp.core.network.model.AttendanceResponse;
import com.teltara.partnerapp.core.network.model.Booking;
import com.teltara.partnerapp.core.network.model.ChangePasswordRequest;
import com.teltara.partnerapp.core.network.model.CityResult;
import com.teltara.partnerapp.core.network.model.CreateSeatRequest;
import com.teltara.partnerapp.core.network.model.DeleteAccountRequest;
import com.teltara.partnerapp.core.network.model.GoogleLoginRequest;
import com.teltara.partnerapp.core.network.model.Library;
import com.teltara.partnerapp.core.network.model.LibraryCreateRequest;
import com.teltara.partnerapp.core.network.model.LibraryPageResponse;
import com.teltara.partnerapp.core.network.model.LibraryUpdateRequest;
import com.teltara.partnerapp.core.network.model.LoginRequest;
import com.teltara.partnerapp.core.network.model.LoginResponse;
import com.teltara.partnerapp.core.network.model.MediaResponse;
import com.teltara.partnerapp.core.network.model.Member;
import com.teltara.partnerapp.core.network.model.MemberPaymentRequest;
import com.teltara.partnerapp.core.network.model.MessageResponse;
import com.teltara.partnerapp.core.network.model.Offer;
import com.teltara.partnerapp.core.network.model.OfferRequest;
import com.teltara.partnerapp.core.network.model.OtpSendRequest;
import com.teltara.partnerapp.core.network.model.OtpSendResponse;
import com.teltara.partnerapp.core.network.model.OtpVerifyRequest;
import com.teltara.partnerapp.core.network.model.OwnerPost;
import com.teltara.partnerapp.core.network.model.OwnerPostsPage;
import com.teltara.partnerapp.core.network.model.OwnerStats;
import com.teltara.partnerapp.core.network.model.PostQuota;
import com.teltara.partnerapp.core.network.model.PostTextRequest;
import com.teltara.partnerapp.core.network.model.ProfileRequest;
import com.teltara.partnerapp.core.network.model.Review;
import com.teltara.partnerapp.core.network.model.ReverseResult;
import com.teltara.partnerapp.core.network.model.ReviewReplyRequest;
import com.teltara.partnerapp.core.network.model.ReviewsResponse;
import com.teltara.partnerapp.core.network.model.Seat;
import com.teltara.partnerapp.core.network.model.Shift;
import com.teltara.partnerapp.core.network.model.ShiftRequest;
import com.teltara.partnerapp.core.network.model.TeamMember;
import com.teltara.partnerapp.core.network.model.UpdateProfileRequest;
import com.teltara.partnerapp.core.network.model.User;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every method takes a continuation last and returns Object; replies come wrapped in Response, typed by
 * each endpoint's body.
 */
public abstract interface LibraryApi {
   /**
    * Request objects are serialized by whichever converter the Retrofit instance carries, and the
    * reply body is decoded into the type named inside Response, here OtpSendResponse.
    */
   @POST("auth/otp/send")
   public abstract Object sendOtp(@Body OtpSendRequest request, Continuation<? super Response<OtpSendResponse>> continuation);

   /**
    * getMe and updateMe share the auth/me path, told apart only by GET versus PUT, and both decode
    * a User.
    */
   @GET("auth/me")
   public abstract Object getMe(Continuation<? super Response<User>> continuation);

   @PUT("auth/me")
   public abstract Object updateMe(@Body UpdateProfileRequest request, Continuation<? super Response<User>> continuation);

   /**
    * Declared through HTTP with method DELETE and hasBody true so the request body is sent; the
    * reply is typed Unit, with no payload model.
    */
   @HTTP(
      method = "DELETE",
      path = "auth/account",
      hasBody = true
   )
   public abstract Object deleteAccount(@Body DeleteAccountRequest request, Continuation<? super Response<Unit>> continuation);

   /**
    * changePassword decodes a MessageResponse, not the updated User.
    */
   @PUT("auth/password")
   public abstract Object changePassword(@Body ChangePasswordRequest request, Continuation<? super Response<MessageResponse>> continuation);

   /**
    * Only the two device calls take an Authorization string as a parameter, bound through Header.
    */
   @POST("v1/devices/register")
   public abstract Object registerDevice(@Header("Authorization") String authorization, @Body DeviceRegistrationRequest request, Continuation<? super Response<MessageResponse>> continuation);

   /**
    * The token is URL-encoded into the single {token} segment, so each call targets one
    * registration by its token value.
    */
   @DELETE("v1/devices/{token}")
   public abstract Object unregisterDevice(@Header("Authorization") String authorization, @Path("token") String token, Continuation<? super Response<MessageResponse>> continuation);

   /**
    * Takes no parameters; mine is a literal path segment, not a placeholder.
    */
   @GET("libraries/mine")
   public abstract Object getLibraries(Continuation<? super Response<List<Library>>> continuation);

   /**
    * Library routes use the {id} placeholder; seats and shifts name it libraryId, while
    * memberships, attendance and reviews pass library_id through Query.
    */
   @GET("libraries/{id}")
   public abstract Object getLibrary(@Path("id") int id, Continuation<? super Response<Library>> continuation);

   /**
    * createLibrary posts to the collection path while updateLibrary puts to libraries/{id}; both
    * decode the resulting Library.
    */
   @POST("libraries")
   public abstract Object createLibrary(@Body LibraryCreateRequest request, Continuation<? super Response<Library>> continuation);

   @PUT("libraries/{id}")
   public abstract Object updateLibrary(@Path("id") int id, @Body LibraryUpdateRequest request, Continuation<? super Response<Library>> continuation);

   /** City picker of the library form: cities matching the typed text, and the city at a point. */
   @GET("places/cities")
   public abstract Object searchCities(@Query("q") String query, Continuation<? super Response<List<CityResult>>> continuation);

   /**
    * Example: reverseGeocode(12.97, 77.59) requests places/reverse?lat=12.97&lng=77.59, each
    * double written in its standard string form.
    */
   @GET("places/reverse")
   public abstract Object reverseGeocode(@Query("lat") double lat, @Query("lng") double lng, Continuation<? super Response<ReverseResult>> continuation);

   @GET("libraries/{id}/page")
   public abstract Object getLibraryPage(@Path("id") int id, Continuation<? super Response<LibraryPageResponse>> continuation);

   /**
    * This and the other ResponseBody-typed calls hand back the raw, unconverted body, which the
    * caller has to close once it is read.
    */
   @PUT("libraries/{id}/profile")
   public abstract Object updateProfile(@Path("id") int id, @Body ProfileRequest request, Continuation<? super Response<ResponseBody>> continuation);

   @GET("libraries/{id}/posts/quota")
   public abstract Object getPostQuota(@Path("id") int id, Continuation<? super Response<PostQuota>> continuation);

   /**
    * kind is bound with Query here, whereas deleteLibraryMedia takes kind as a path segment; the
    * file part has no name in its annotation.
    */
   @Multipart
   @POST("libraries/{id}/media")
   public abstract Object uploadLibraryMedia(@Path("id") int id, @Query("kind") String kind, @Part MultipartBody.Part file, Continuation<? super Response<MediaResponse>> continuation);

   /**
    * Example: deleteLibraryMedia(5, kind) sends DELETE libraries/5/media/ followed by the
    * URL-encoded kind.
    */
   @DELETE("libraries/{id}/media/{kind}")
   public abstract Object deleteLibraryMedia(@Path("id") int id, @Path("kind") String kind, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * Single-offer routes take two path values, id for the library and offerId for the offer, so
    * updateOffer(3, 9, request) sends PUT libraries/3/offers/9.
    */
   @GET("libraries/{id}/offers")
   public abstract Object getLibraryOffers(@Path("id") int id, Continuation<? super Response<List<Offer>>> continuation);

   @POST("libraries/{id}/offers")
   public abstract Object createOffer(@Path("id") int id, @Body OfferRequest request, Continuation<? super Response<Offer>> continuation);

   @PUT("libraries/{id}/offers/{offerId}")
   public abstract Object updateOffer(@Path("id") int id, @Path("offerId") int offerId, @Body OfferRequest request, Continuation<? super Response<Offer>> continuation);

   @DELETE("libraries/{id}/offers/{offerId}")
   public abstract Object deleteOffer(@Path("id") int id, @Path("offerId") int offerId, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * cursor is a boxed Integer so it can be null, and Retrofit leaves a null query value out;
    * limit and mine are primitives and always sent. Example: getOwnerPosts(7, null, 20, 1)
    * requests libraries/7/posts?limit=20&mine=1.
    */
   @GET("libraries/{id}/posts")
   public abstract Object getOwnerPosts(@Path("id") int id, @Query("cursor") Integer cursor, @Query("limit") int limit, @Query("mine") int mine, Continuation<? super Response<OwnerPostsPage>> continuation);

   /**
    * text goes as a part named text, while image is a prebuilt MultipartBody.Part that has to
    * carry its own part name, since the annotation gives none.
    */
   @Multipart
   @POST("libraries/{id}/posts")
   public abstract Object createPost(@Path("id") int id, @Part("text") RequestBody text, @Part MultipartBody.Part image, Continuation<? super Response<OwnerPost>> continuation);

   /**
    * Editing and deleting address the post directly under posts/{postId} with no library id,
    * whereas listing and creating go through libraries/{id}/posts.
    */
   @PUT("posts/{postId}")
   public abstract Object updatePost(@Path("postId") int postId, @Body PostTextRequest request, Continuation<? super Response<ResponseBody>> continuation);

   @DELETE("posts/{postId}")
   public abstract Object deletePost(@Path("postId") int postId, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * Seats are listed by the library in the path; createSeat and deleteSeat take no library id,
    * and deleteSeat decodes a MessageResponse rather than a raw body.
    */
   @GET("seats/library/{libraryId}")
   public abstract Object getSeats(@Path("libraryId") int libraryId, Continuation<? super Response<List<Seat>>> continuation);

   @POST("seats")
   public abstract Object createSeat(@Body CreateSeatRequest request, Continuation<? super Response<Seat>> continuation);

   @DELETE("seats/{id}")
   public abstract Object deleteSeat(@Path("id") int id, Continuation<? super Response<MessageResponse>> continuation);

   /**
    * date is sent exactly as the caller formats it; a null date is left out of the URL.
    */
   @GET("libraries/{id}/bookings")
   public abstract Object getBookings(@Path("id") int id, @Query("date") String date, Continuation<? super Response<List<Booking>>> continuation);

   /**
    * A null status drops that parameter in the same way, while the primitive libraryId is always
    * sent as library_id.
    */
   @GET("memberships")
   public abstract Object getMemberships(@Query("library_id") int libraryId, @Query("status") String status, Continuation<? super Response<List<Member>>> continuation);

   /**
    * Payments are posted against a membership by that membership's own id, not by library.
    */
   @POST("memberships/{id}/payments")
   public abstract Object addMemberPayment(@Path("id") int id, @Body MemberPaymentRequest request, Continuation<? super Response<MessageResponse>> continuation);

   /**
    * Listing uses the all suffix under shifts/library; createShift posts a ShiftRequest, and
    * updateShift puts the same request type to shifts/{id}.
    */
   @GET("shifts/library/{libraryId}/all")
   public abstract Object getShifts(@Path("libraryId") int libraryId, Continuation<? super Response<List<Shift>>> continuation);

   @POST("shifts")
   public abstract Object createShift(@Body ShiftRequest request, Continuation<? super Response<Shift>> continuation);

   @PUT("shifts/{id}")
   public abstract Object updateShift(@Path("id") int id, @Body ShiftRequest request, Continuation<? super Response<Shift>> continuation);

   /**
    * Example: getAttendance(4, d) requests memberships/attendance?library_id=4 plus date=d and
    * decodes one AttendanceResponse, not a list.
    */
   @GET("memberships/attendance")
   public abstract Object getAttendance(@Query("library_id") int libraryId, @Query("date") String date, Continuation<? super Response<AttendanceResponse>> continuation);

   /**
    * Reviews are fetched per library through the library_id query and decode into a
    * ReviewsResponse wrapper.
    */
   @GET("reviews/owner")
   public abstract Object getOwnerReviews(@Query("library_id") int libraryId, Continuation<? super Response<ReviewsResponse>> continuation);

   /**
    * replyToReview and deleteReviewReply share reviews/{id}/reply, split by PUT and DELETE; id is
    * the review's id, and the PUT decodes the updated Review.
    */
   @PUT("reviews/{id}/reply")
   public abstract Object replyToReview(@Path("id") int id, @Body ReviewReplyRequest request, Continuation<? super Response<Review>> continuation);

   @DELETE("reviews/{id}/reply")
   public abstract Object deleteReviewReply(@Path("id") int id, Continuation<? super Response<MessageResponse>> continuation);

   /**
    * Takes no library id, unlike the other owner-facing reads.
    */
   @GET("owner/stats")
   public abstract Object getOwnerStats(Continuation<? super Response<OwnerStats>> continuation);

   /**
    * login, verifyOtp and loginWithGoogle all decode the same LoginResponse, so callers can handle
    * the three sign-in routes alike.
    */
   @POST("auth/login")
   public abstract Object login(@Body LoginRequest request, Continuation<? super Response<LoginResponse>> continuation);

   @POST("auth/otp/verify")
   public abstract Object verifyOtp(@Body OtpVerifyRequest request, Continuation<? super Response<LoginResponse>> continuation);

   @POST("auth/google")
   public abstract Object loginWithGoogle(@Body GoogleLoginRequest request, Continuation<? super Response<LoginResponse>> continuation);

   /**
    * Team routes pair the library id with memberId whenever a single member is addressed.
    */
   @GET("libraries/{id}/team")
   public abstract Object getTeam(@Path("id") int id, Continuation<? super Response<List<TeamMember>>> continuation);

   /**
    * name and role go as named text parts and photo as an unnamed MultipartBody.Part;
    * updateTeamMember repeats this multipart layout under PUT.
    */
   @Multipart
   @POST("libraries/{id}/team")
   public abstract Object addTeamMember(@Path("id") int id, @Part("name") RequestBody name, @Part("role") RequestBody role, @Part MultipartBody.Part photo, Continuation<? super Response<TeamMember>> continuation);

   @Multipart
   @PUT("libraries/{id}/team/{memberId}")
   public abstract Object updateTeamMember(@Path("id") int id, @Path("memberId") int memberId, @Part("name") RequestBody name, @Part("role") RequestBody role, @Part MultipartBody.Part photo, Continuation<? super Response<TeamMember>> continuation);

   /**
    * Removing a member returns the raw body, like the other ResponseBody-typed deletes.
    */
   @DELETE("libraries/{id}/team/{memberId}")
   public abstract Object deleteTeamMember(@Path("id") int id, @Path("memberId") int memberId, Continuation<? super Response<ResponseBody>> continuation);
}
