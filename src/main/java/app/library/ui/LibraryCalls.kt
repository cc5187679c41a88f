package app.library.ui

import java.io.File
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/** The page's change calls, handed to [PostViewModel.submit]. */
class RemoveTeamMemberCall(private val viewModel: PostViewModel, private val id: Int) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = deleteTeamMember(viewModel, id)
}

class RemoveOfferCall(private val viewModel: PostViewModel, private val id: Int) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = deleteOffer(viewModel, id)
}

class DeletePostCall(private val viewModel: PostViewModel, private val id: Int) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = deletePost(viewModel, id)
}

class CreatePostCall(private val viewModel: PostViewModel, private val text: String, private val file: File?) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = uploadImageJob(viewModel, text, file)
}

/** Adds a member (no id) or updates one; the photo part is sent only when a new photo was cropped. */
fun teamUpdateJob(name: String, role: String, file: File?, memberId: Int?, viewModel: PostViewModel): suspend () -> Response<*> = {
    val nameBody = name.trim().toRequestBody(PostViewModel.TEXT_MEDIA_TYPE)
    val roleBody = role.toRequestBody(PostViewModel.TEXT_MEDIA_TYPE)
    val photo = file?.let { viewModel.buildImagePart("photo", it) }
    if (memberId == null) viewModel.api.addTeamMember(viewModel.libraryId, nameBody, roleBody, photo)
    else viewModel.api.updateTeamMember(viewModel.libraryId, memberId, nameBody, roleBody, photo)
}

/** Nothing more to do once a photo is removed: submit reloads the page. */
fun onPhotoRemoved() {}

/** The team dialog's form: the trimmed name, the role key and the cropped photo, if one was picked. */
data class TeamMemberRequest(val name: String, val role: String, val photo: File?)
