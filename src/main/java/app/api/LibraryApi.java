package app.api;

import app.device.DeviceRegistrationRequest;

import com.teltara.partnerapp.core.network.model.AttendanceResponse;
import com.teltara.partnerapp.core.network.model.Booking;
import com.teltara.partnerapp.core.network.model.ChangePasswordRequest;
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
import com.teltara.partnerapp.core.network.model.ReviewReplyRequest;
import com.teltara.partnerapp.core.network.model.ReviewsResponse;
import com.teltara.partnerapp.core.network.model.Seat;
import com.teltara.partnerapp.core.network.model.Shift;
import com.teltara.partnerapp.core.network.model.ShiftRequest;
import com.teltara.partnerapp.core.network.model.TeamMember;
import com.teltara.partnerapp.core.network.model.UpdateProfileRequest;
import com.teltara.partnerapp.core.network.model.User;

import i4.N_2;

import j4.l_2;
import j4.o;
import j4.p;
import j4.q_2;
import j4.s;
import j4.t_2;

import java.util.List;

import o3.A_2;

import s3.d_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every method takes a continuation last and returns Object; replies come wrapped in N_2, typed by
 * each endpoint's body.
 */
public abstract interface LibraryApi {
   @o("auth/otp/send")
   public abstract Object sendOtp(@j4.a_2 OtpSendRequest request, d_2<? super N_2<OtpSendResponse>> continuation);

   @j4.f_2("auth/me")
   public abstract Object getMe(d_2<? super N_2<User>> continuation);

   @p("auth/me")
   public abstract Object updateMe(@j4.a_2 UpdateProfileRequest request, d_2<? super N_2<User>> continuation);

   /**
    * Declared through h_2 with method DELETE and hasBody true so the request body is sent; the
    * reply is typed A_2, with no payload model.
    */
   @j4.h_2(
      method = "DELETE",
      path = "auth/account",
      hasBody = true
   )
   public abstract Object deleteAccount(@j4.a_2 DeleteAccountRequest request, d_2<? super N_2<A_2>> continuation);

   @p("auth/password")
   public abstract Object changePassword(@j4.a_2 ChangePasswordRequest request, d_2<? super N_2<MessageResponse>> continuation);

   /**
    * Only the two device calls take an Authorization string as a parameter, bound through i_2.
    */
   @o("v1/devices/register")
   public abstract Object registerDevice(@j4.i_2("Authorization") String authorization, @j4.a_2 DeviceRegistrationRequest request, d_2<? super N_2<MessageResponse>> continuation);

   /**
    * token fills the {token} placeholder in the path rather than going in a body.
    */
   @j4.b_2("v1/devices/{token}")
   public abstract Object unregisterDevice(@j4.i_2("Authorization") String authorization, @s("token") String token, d_2<? super N_2<MessageResponse>> continuation);

   @j4.f_2("libraries/mine")
   public abstract Object getLibraries(d_2<? super N_2<List<Library>>> continuation);

   /**
    * Library routes use the {id} placeholder; seats and shifts name it libraryId, while
    * memberships, attendance and reviews pass library_id through t_2.
    */
   @j4.f_2("libraries/{id}")
   public abstract Object getLibrary(@s("id") int id, d_2<? super N_2<Library>> continuation);

   @o("libraries")
   public abstract Object createLibrary(@j4.a_2 LibraryCreateRequest request, d_2<? super N_2<Library>> continuation);

   @p("libraries/{id}")
   public abstract Object updateLibrary(@s("id") int id, @j4.a_2 LibraryUpdateRequest request, d_2<? super N_2<Library>> continuation);

   @j4.f_2("libraries/{id}/page")
   public abstract Object getLibraryPage(@s("id") int id, d_2<? super N_2<LibraryPageResponse>> continuation);

   /**
    * Several update and delete calls return raw ResponseBody instead of a model, so callers get no
    * parsed body.
    */
   @p("libraries/{id}/profile")
   public abstract Object updateProfile(@s("id") int id, @j4.a_2 ProfileRequest request, d_2<? super N_2<ResponseBody>> continuation);

   @j4.f_2("libraries/{id}/posts/quota")
   public abstract Object getPostQuota(@s("id") int id, d_2<? super N_2<PostQuota>> continuation);

   /**
    * kind is bound with t_2 here, whereas deleteLibraryMedia takes kind as a path segment; the
    * file part has no name in its annotation.
    */
   @l_2
   @o("libraries/{id}/media")
   public abstract Object uploadLibraryMedia(@s("id") int id, @t_2("kind") String kind, @q_2 MultipartBody.Part file, d_2<? super N_2<MediaResponse>> continuation);

   @j4.b_2("libraries/{id}/media/{kind}")
   public abstract Object deleteLibraryMedia(@s("id") int id, @s("kind") String kind, d_2<? super N_2<ResponseBody>> continuation);

   @j4.f_2("libraries/{id}/offers")
   public abstract Object getLibraryOffers(@s("id") int id, d_2<? super N_2<List<Offer>>> continuation);

   @o("libraries/{id}/offers")
   public abstract Object createOffer(@s("id") int id, @j4.a_2 OfferRequest request, d_2<? super N_2<Offer>> continuation);

   @p("libraries/{id}/offers/{offerId}")
   public abstract Object updateOffer(@s("id") int id, @s("offerId") int offerId, @j4.a_2 OfferRequest request, d_2<? super N_2<Offer>> continuation);

   @j4.b_2("libraries/{id}/offers/{offerId}")
   public abstract Object deleteOffer(@s("id") int id, @s("offerId") int offerId, d_2<? super N_2<ResponseBody>> continuation);

   /**
    * cursor is a boxed Integer, so null can be passed; limit and mine are primitives and cannot be
    * null.
    */
   @j4.f_2("libraries/{id}/posts")
   public abstract Object getOwnerPosts(@s("id") int id, @t_2("cursor") Integer cursor, @t_2("limit") int limit, @t_2("mine") int mine, d_2<? super N_2<OwnerPostsPage>> continuation);

   /**
    * Posts are created under a library but updated and deleted at posts/{postId} with no library
    * id.
    */
   @l_2
   @o("libraries/{id}/posts")
   public abstract Object createPost(@s("id") int id, @q_2("text") RequestBody text, @q_2 MultipartBody.Part image, d_2<? super N_2<OwnerPost>> continuation);

   @p("posts/{postId}")
   public abstract Object updatePost(@s("postId") int postId, @j4.a_2 PostTextRequest request, d_2<? super N_2<ResponseBody>> continuation);

   @j4.b_2("posts/{postId}")
   public abstract Object deletePost(@s("postId") int postId, d_2<? super N_2<ResponseBody>> continuation);

   /**
    * Seats are listed per library, while deleteSeat addresses a seat by its own id.
    */
   @j4.f_2("seats/library/{libraryId}")
   public abstract Object getSeats(@s("libraryId") int libraryId, d_2<? super N_2<List<Seat>>> continuation);

   @o("seats")
   public abstract Object createSeat(@j4.a_2 CreateSeatRequest request, d_2<? super N_2<Seat>> continuation);

   @j4.b_2("seats/{id}")
   public abstract Object deleteSeat(@s("id") int id, d_2<? super N_2<MessageResponse>> continuation);

   @j4.f_2("libraries/{id}/bookings")
   public abstract Object getBookings(@s("id") int id, @t_2("date") String date, d_2<? super N_2<List<Booking>>> continuation);

   /**
    * status is a plain String; this interface fixes no set of allowed values.
    */
   @j4.f_2("memberships")
   public abstract Object getMemberships(@t_2("library_id") int libraryId, @t_2("status") String status, d_2<? super N_2<List<Member>>> continuation);

   @o("memberships/{id}/payments")
   public abstract Object addMemberPayment(@s("id") int id, @j4.a_2 MemberPaymentRequest request, d_2<? super N_2<MessageResponse>> continuation);

   @j4.f_2("shifts/library/{libraryId}/all")
   public abstract Object getShifts(@s("libraryId") int libraryId, d_2<? super N_2<List<Shift>>> continuation);

   @o("shifts")
   public abstract Object createShift(@j4.a_2 ShiftRequest request, d_2<? super N_2<Shift>> continuation);

   @p("shifts/{id}")
   public abstract Object updateShift(@s("id") int id, @j4.a_2 ShiftRequest request, d_2<? super N_2<Shift>> continuation);

   @j4.f_2("memberships/attendance")
   public abstract Object getAttendance(@t_2("library_id") int libraryId, @t_2("date") String date, d_2<? super N_2<AttendanceResponse>> continuation);

   @j4.f_2("reviews/owner")
   public abstract Object getOwnerReviews(@t_2("library_id") int libraryId, d_2<? super N_2<ReviewsResponse>> continuation);

   @p("reviews/{id}/reply")
   public abstract Object replyToReview(@s("id") int id, @j4.a_2 ReviewReplyRequest request, d_2<? super N_2<Review>> continuation);

   @j4.b_2("reviews/{id}/reply")
   public abstract Object deleteReviewReply(@s("id") int id, d_2<? super N_2<MessageResponse>> continuation);

   @j4.f_2("owner/stats")
   public abstract Object getOwnerStats(d_2<? super N_2<OwnerStats>> continuation);

   /**
    * login, verifyOtp and loginWithGoogle all yield LoginResponse; sendOtp returns its own
    * OtpSendResponse type.
    */
   @o("auth/login")
   public abstract Object login(@j4.a_2 LoginRequest request, d_2<? super N_2<LoginResponse>> continuation);

   @o("auth/otp/verify")
   public abstract Object verifyOtp(@j4.a_2 OtpVerifyRequest request, d_2<? super N_2<LoginResponse>> continuation);

   @o("auth/google")
   public abstract Object loginWithGoogle(@j4.a_2 GoogleLoginRequest request, d_2<? super N_2<LoginResponse>> continuation);

   @j4.f_2("libraries/{id}/team")
   public abstract Object getTeam(@s("id") int id, d_2<? super N_2<List<TeamMember>>> continuation);

   /**
    * name and role travel as separate named parts; the photo part is unnamed, as in
    * updateTeamMember.
    */
   @l_2
   @o("libraries/{id}/team")
   public abstract Object addTeamMember(@s("id") int id, @q_2("name") RequestBody name, @q_2("role") RequestBody role, @q_2 MultipartBody.Part photo, d_2<? super N_2<TeamMember>> continuation);

   /**
    * Same multipart shape as addTeamMember, with memberId added to the path.
    */
   @l_2
   @p("libraries/{id}/team/{memberId}")
   public abstract Object updateTeamMember(@s("id") int id, @s("memberId") int memberId, @q_2("name") RequestBody name, @q_2("role") RequestBody role, @q_2 MultipartBody.Part photo, d_2<? super N_2<TeamMember>> continuation);

   @j4.b_2("libraries/{id}/team/{memberId}")
   public abstract Object deleteTeamMember(@s("id") int id, @s("memberId") int memberId, d_2<? super N_2<ResponseBody>> continuation);
}
