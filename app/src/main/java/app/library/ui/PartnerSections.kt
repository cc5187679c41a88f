package app.library.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.library.ui.crop.ImageCropDialog
import app.library.ui.theme.AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.PageLibrary
import com.teltara.partnerapp.core.network.model.PostQuota
import com.teltara.partnerapp.core.network.model.Shift
import com.teltara.partnerapp.core.network.model.TeamMember

/**
 * Each first value is the key stored in library.facilities and sent on save, and a chip shows as
 * selected only when its key matches exactly. The second value is only the label.
 */
val facilityOptions = listOf(
    "ac" to "AC",
    "wifi" to "WiFi",
    "cctv" to "CCTV",
    "locker" to "Locker",
    "ro_water" to "RO paani",
    "power_backup" to "Power backup",
    "parking" to "Parking",
    "girls_section" to "Girls section",
    "charging" to "Charging point",
    "newspaper" to "Akhbaar",
)

val audienceOptions = listOf(
    "all" to "Sab ke liye",
    "girls" to "Sirf girls",
    "boys" to "Sirf boys",
)

/**
 * TeamMemberDialog defaults a new member's role to "staff", so that key has to stay in this list
 * for a chip to show as selected.
 */
val roleOptions = listOf(
    "owner" to "Owner",
    "manager" to "Manager",
    "librarian" to "Librarian",
    "staff" to "Staff",
)

/**
 * This order must match the indices in ManageLibraryScreen's when branch. Tab 0 is Profile and tab
 * 4 is Posts.
 */
val tabTitles = listOf("Profile", "Shifts", "Team", "Offers", "Posts")

fun launchImagePicker(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    cropTarget: MutableState<CropSpec?>,
    pendingCrop: MutableState<((Uri) -> Unit)?>,
    target: CropSpec,
    callback: (Uri) -> Unit,
) {
    // Remember what the picked image is for, then open the system image picker
    cropTarget.value = target
    // Both the target and the callback must be stored before launch, because the picker result
    // arrives later in ManageLibraryScreen, which reads them to open and complete the crop dialog.
    // Setting them after launch could leave a stale callback in place.
    pendingCrop.value = callback
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

fun normalizeUrl(url: String?): String? {
    // A null or blank value returns null, so callers show their placeholder instead of loading an
    // empty URL.
    if (url.isNullOrBlank()) return null
    if (url.startsWith("http")) return url
    val base = "https://api.library.example".trimEnd('/')
    return "$base/${url.trimStart('/')}"
}

@Composable
fun filterChipColorsCompat(): SelectableChipColors = FilterChipDefaults.filterChipColors(
    selectedContainerColor = AppTheme.avatarText,
    selectedLabelColor = AppTheme.cardBackground,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageLibraryScreen(
    libraryId: Int,
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    viewModel: LibraryViewModel = viewModel(),
) {
    // Keyed on libraryId, so the data is loaded again only when a different library is opened, not
    // on every recomposition.
    LaunchedEffect(libraryId) {
        viewModel.load(libraryId)
    }
    val uiState = viewModel.uiState.collectAsState()
    val message = viewModel.message.collectAsState()
    val context = LocalContext.current
    // The effect is keyed on the message text. Clearing it back to null after the toast lets an
    // identical later message change the key and show again.
    LaunchedEffect(message.value) {
        message.value?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearMessage()
        }
    }
    // Only the selected tab survives recreation. The crop state below uses plain remember.
    val selectedTab = rememberSaveable { mutableStateOf(0) }
    val cropTarget = remember { mutableStateOf<CropSpec?>(null) }
    val pickedUri = remember { mutableStateOf<Uri?>(null) }
    val pendingCrop = remember { mutableStateOf<((Uri) -> Unit)?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        pickedUri.value = uri
    }

    // Once an image is picked for a known target, let the user crop it
    val uri = pickedUri.value
    val target = cropTarget.value
    // The crop dialog shows only when a picked image and its target are both present. A cancelled
    // picker gives a null uri, so nothing opens.
    if (uri != null && target != null) {
        ImageCropDialog(
            uri,
            target.aspectRatio,
            { result ->
                pendingCrop.value?.invoke(result)
                // The stored callback runs first, and then clearing pickedUri closes the dialog.
                // cropTarget and pendingCrop are left as they are and are overwritten by the next
                // launchImagePicker call.
                pickedUri.value = null
            },
            { pickedUri.value = null },
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.value.library?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        val state = uiState.value
        // One picker lambda is shared by every tab. The CropSpec decides the crop shape, and the
        // callback decides where the cropped uri goes.
        val pickImage: (CropSpec, (Uri) -> Unit) -> Unit = { spec, callback ->
            launchImagePicker(launcher, cropTarget, pendingCrop, spec, callback)
        }
        Column(modifier = Modifier.padding(padding)) {
            ScrollableTabRow(selectedTabIndex = selectedTab.value) {
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab.value == index,
                        onClick = { selectedTab.value = index },
                        text = { Text(title) },
                    )
                }
            }
            // Tab 0 draws nothing until the library has loaded, because ProfileSection needs a
            // non-null PageLibrary.
            when (selectedTab.value) {
                0 -> state.library?.let {
                    ProfileSection(it, state.isLoading, viewModel, onNavigate, pickImage)
                }
                1 -> ShiftsList(state.shifts, state.isLoading, viewModel)
                2 -> TeamList(state.team, state.isLoading, viewModel, pickImage)
                3 -> OffersList(state.offers, state.isLoading, viewModel)
                4 -> PostsList(state.posts, state.quota, state.isLoading, viewModel, pickImage)
            }
        }
    }
}

@Composable
fun outlined(
    label: String,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // Every button made here is disabled while a request is in progress.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = !isLoading,
    ) {
        Text(label)
    }
}

@Composable
fun ProfileAvatar(name: String, photo: String?) {
    val ctx = androidx.compose.ui.platform.LocalContext.current
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(AppTheme.avatarBackground),
        contentAlignment = Alignment.Center,
    ) {
        if (photo != null) {
            AsyncImage(
                model = ImageRequest.Builder(ctx).data(photo).size(160).build(),
                contentDescription = name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Text(
                text = name.take(1).uppercase(),
                color = AppTheme.avatarText,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
        }
    }
}

@Composable
fun PhotoCard(
    label: String,
    photo: String?,
    aspectRatio: Float,
    modifier: Modifier,
    uploading: Boolean,
    onPick: () -> Unit,
    onDelete: (() -> Unit)?,
) {
    val ctx = androidx.compose.ui.platform.LocalContext.current
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(10.dp))
                .background(AppTheme.avatarBackground)
                .border(1.dp, AppTheme.borderColor, RoundedCornerShape(10.dp))
                .clickable(enabled = !uploading, onClick = onPick),
            contentAlignment = Alignment.Center,
        ) {
            if (photo != null) {
                AsyncImage(
                    model = ImageRequest.Builder(ctx).data(photo).crossfade(true).build(),
                    contentDescription = label,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(Icons.Default.Image, contentDescription = null, tint = AppTheme.iconTint)
            }
            // The spinner is drawn after the image in the same Box, so it sits on top of the photo
            // while uploading.
            if (uploading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            }
        }
        Text(label, style = MaterialTheme.typography.labelSmall, color = AppTheme.iconTint)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            TextButton(onClick = onPick, enabled = !uploading) { Text("") }
            // The delete button appears only when the caller passes onDelete. The cover card
            // passes null.
            if (onDelete != null) {
                TextButton(onClick = onDelete, enabled = !uploading) { Text("") }
            }
        }
    }
}

@Composable
fun ConfirmDialog(
    title: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("") }
        },
        title = { Text(title) },
        containerColor = AppTheme.cardBackground,
        textContentColor = AppTheme.dialogText,
    )
}

@Composable
fun PostEditDialog(
    post: OwnerPost,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // The text is seeded from the post when the dialog enters composition. The dialog leaves
    // composition on close, so each open starts from the current post text.
    val text = remember { mutableStateOf(post.text) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(text.value) }) { Text("") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("") }
        },
        title = { Text("") },
        text = {
            TextField(
                value = text.value,
                onValueChange = { text.value = it },
            )
        },
    )
}

@Composable
fun ProfileSection(
    library: PageLibrary,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
    onNavigate: () -> Unit,
    onPickImage: (CropSpec, (Uri) -> Unit) -> Unit,
) {
    // The id key makes the fields reset to the server values when a different library is shown.
    // Edits survive recreation only while the id stays the same.
    val name = rememberSaveable(library.id) { mutableStateOf(library.name) }
    val description = rememberSaveable(library.id) { mutableStateOf(library.description.orEmpty()) }
    val address = rememberSaveable(library.id) { mutableStateOf(library.address.orEmpty()) }
    val city = rememberSaveable(library.id) { mutableStateOf(library.city.orEmpty()) }
    val pincode = rememberSaveable(library.id) { mutableStateOf(library.pincode.orEmpty()) }
    val phone = rememberSaveable(library.id) { mutableStateOf(library.phone.orEmpty()) }
    val whatsapp = rememberSaveable(library.id) { mutableStateOf(library.whatsapp.orEmpty()) }
    // A missing audience becomes "", which matches no chip. Unless the user picks one, "" is what
    // updateProfile receives.
    val audience = rememberSaveable(library.id) { mutableStateOf(library.audience.orEmpty()) }
    // This is plain remember, not rememberSaveable. Facility toggles live only in memory and are
    // rebuilt from library.facilities when the composition is recreated, while the text fields
    // above survive.
    val facilities = remember(library.id) { mutableStateOf(library.facilities.toSet()) }

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            PhotoCard(
                label = library.name,
                photo = normalizeUrl(library.coverPhoto),
                aspectRatio = 16f / 9f,
                modifier = Modifier.fillMaxWidth(),
                uploading = isLoading,
                onPick = { onPickImage(CropSpec(16f / 9f)) { viewModel.uploadCoverPhoto(it) } },
                onDelete = null,
            )
        }
        item {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
            )
        }
        item {
            OutlinedTextField(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
            )
        }
        item {
            OutlinedTextField(
                value = address.value,
                onValueChange = { address.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
            )
        }
        item {
            OutlinedTextField(
                value = city.value,
                onValueChange = { city.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
            )
        }
        item {
            OutlinedTextField(
                value = pincode.value,
                onValueChange = { pincode.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
            )
        }
        item {
            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
            )
        }
        item {
            OutlinedTextField(
                value = whatsapp.value,
                onValueChange = { whatsapp.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
            )
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                audienceOptions.forEach { (value, label) ->
                    FilterChip(
                        selected = audience.value == value,
                        onClick = { audience.value = value },
                        label = { Text(label) },
                        colors = filterChipColorsCompat(),
                    )
                }
            }
        }
        items(facilityOptions) { (value, label) ->
            FilterChip(
                selected = value in facilities.value,
                onClick = {
                    facilities.value = if (value in facilities.value) {
                        // The Set never holds duplicates. Removing an absent key or adding a
                        // present one leaves it unchanged.
                        facilities.value - value
                    } else {
                        facilities.value + value
                    }
                },
                label = { Text(label) },
                colors = filterChipColorsCompat(),
            )
        }
        item {
            outlined(label = "", isLoading = isLoading, onClick = onNavigate)
        }
        item {
            outlined(label = "", isLoading = isLoading) {
                // Free-text fields are trimmed before saving. audience and facilities come from
                // the fixed option keys, so they are passed as is.
                viewModel.updateProfile(
                    name = name.value.trim(),
                    description = description.value.trim(),
                    address = address.value.trim(),
                    city = city.value.trim(),
                    pincode = pincode.value.trim(),
                    phone = phone.value.trim(),
                    whatsapp = whatsapp.value.trim(),
                    audience = audience.value,
                    facilities = facilities.value.toList(),
                )
            }
        }
    }
}

@Composable
fun ShiftsList(
    shifts: List<Shift>,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
) {
    val editing = remember { mutableStateOf<Shift?>(null) }
    val creating = remember { mutableStateOf(false) }

    if (creating.value || editing.value != null) {
        ShiftEditDialog(
            shift = editing.value,
            onDismiss = {
                creating.value = false
                editing.value = null
            },
            onSave = {
                if (editing.value != null) {
                    // An edit is sent with the edited shift's id. With no shift being edited, the
                    // same dialog creates one.
                    viewModel.updateShift(editing.value!!.id, it)
                } else {
                    viewModel.createShift(it)
                }
                creating.value = false
                editing.value = null
            },
        )
    }

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            Button(onClick = { creating.value = true }, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Default.Add, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Naya shift jodein")
            }
        }
        items(shifts) { s ->
            ItemRow(onEdit = { editing.value = s }) {
                Text(s.name, fontWeight = FontWeight.SemiBold)
                Text(
                    "${s.startTime} - ${s.endTime} ${if (s.isActive) "" else "• Band"}",
                    style = MaterialTheme.typography.bodySmall,
                    color = AppTheme.dialogText,
                )
            }
        }
        // The empty state is held back while loading so it does not flash before the first results
        // arrive.
        if (shifts.isEmpty() && !isLoading) {
            item {
                EmptyState(
                    title = "Koi shift nahi",
                    message = "Library ke liye shift jodein.",
                    modifier = Modifier.padding(top = 40.dp),
                )
            }
        }
    }
}

@Composable
fun TeamList(
    members: List<TeamMember>,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
    onPickPhoto: (CropSpec, (Uri) -> Unit) -> Unit,
) {
    val editing = remember { mutableStateOf<TeamMember?>(null) }
    val creating = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf<TeamMember?>(null) }

    if (creating.value || editing.value != null) {
        TeamMemberDialog(
            member = editing.value,
            onPickPhoto = onPickPhoto,
            onDismiss = {
                creating.value = false
                editing.value = null
            },
            onSave = {
                if (editing.value != null) {
                    viewModel.updateTeamMember(editing.value!!.id, it)
                } else {
                    viewModel.addTeamMember(it)
                }
                creating.value = false
                editing.value = null
            },
        )
    }

    // The member is copied into a local value, so the confirm action deletes the same member the
    // title names.
    val deleting = confirmDelete.value
    if (deleting != null) {
        ConfirmDialog(
            title = "${deleting.name} ko team se hatayein?",
            onDismiss = { confirmDelete.value = null },
            onConfirm = {
                viewModel.deleteTeamMember(deleting.id)
                confirmDelete.value = null
            },
        )
    }

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            Button(onClick = { creating.value = true }, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Default.Add, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Member jodein")
            }
        }
        items(members) { m ->
            ItemRow(
                onEdit = { editing.value = m },
                onDelete = { confirmDelete.value = m },
                leading = { ProfileAvatar(m.name, normalizeUrl(m.photoUrl)) },
            ) {
                Text(m.name, fontWeight = FontWeight.SemiBold)
                Text(
                    "${m.role} ${if (m.isActive) "" else "• Band"}",
                    style = MaterialTheme.typography.bodySmall,
                    color = AppTheme.dialogText,
                )
            }
        }
        if (members.isEmpty() && !isLoading) {
            item {
                EmptyState(
                    title = "Team khali hai",
                    message = "Apni library ke manager ya staff jodein.",
                    modifier = Modifier.padding(top = 40.dp),
                )
            }
        }
    }
}

@Composable
fun OffersList(
    offers: List<Offer>,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
) {
    val editing = remember { mutableStateOf<Offer?>(null) }
    val creating = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf<Offer?>(null) }

    if (creating.value || editing.value != null) {
        OfferEditDialog(
            offer = editing.value,
            onDismiss = {
                creating.value = false
                editing.value = null
            },
            onSave = {
                if (editing.value != null) {
                    viewModel.updateOffer(editing.value!!.id, it)
                } else {
                    viewModel.createOffer(it)
                }
                creating.value = false
                editing.value = null
            },
        )
    }

    val deleting = confirmDelete.value
    if (deleting != null) {
        ConfirmDialog(
            title = "Offer \"${deleting.title}\" hatayein?",
            onDismiss = { confirmDelete.value = null },
            onConfirm = {
                viewModel.deleteOffer(deleting.id)
                confirmDelete.value = null
            },
        )
    }

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            Button(onClick = { creating.value = true }, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Default.Add, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Offer jodein")
            }
        }
        items(offers) { o ->
            ItemRow(
                onEdit = { editing.value = o },
                onDelete = { confirmDelete.value = o },
            ) {
                Text(o.title, fontWeight = FontWeight.SemiBold)
                Text(
                    "${o.validFrom} - ${o.validTo} ${if (o.active) "• Chalu" else "• Band"}",
                    style = MaterialTheme.typography.bodySmall,
                    color = AppTheme.dialogText,
                )
            }
        }
        if (offers.isEmpty() && !isLoading) {
            item {
                EmptyState(
                    title = "Koi offer nahi",
                    message = "Promotional codes aur discount jodein.",
                    modifier = Modifier.padding(top = 40.dp),
                )
            }
        }
    }
}

@Composable
fun PostsList(
    posts: List<OwnerPost>,
    quota: PostQuota,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
    onPickImage: (CropSpec, (Uri) -> Unit) -> Unit,
) {
    // The draft text survives recreation, but the picked image uses plain remember and does not.
    val draftText = rememberSaveable { mutableStateOf("") }
    val postImage = remember { mutableStateOf<Uri?>(null) }
    val editing = remember { mutableStateOf<OwnerPost?>(null) }
    val confirmDelete = remember { mutableStateOf<OwnerPost?>(null) }

    val edited = editing.value
    if (edited != null) {
        PostEditDialog(
            post = edited,
            onDismiss = { editing.value = null },
            onSave = {
                viewModel.updatePost(edited.id, it, null)
                editing.value = null
            },
        )
    }

    val deleting = confirmDelete.value
    if (deleting != null) {
        ConfirmDialog(
            title = "Ye post delete karein?",
            onDismiss = { confirmDelete.value = null },
            onConfirm = {
                viewModel.deletePost(deleting.id)
                confirmDelete.value = null
            },
        )
    }

    val context = LocalContext.current
    val blocked = quota.blocked
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            // When the daily quota is used up, the whole composer is hidden, not just disabled.
            if (blocked) {
                Text(
                    "Aaj ka post limit pura ho chuka hai. Kal tak wait karein.",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = draftText.value,
                        onValueChange = { draftText.value = it },
                        placeholder = { Text("Library par naya update shaire karein") },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isLoading,
                    )
                    outlined(label = "", isLoading = isLoading) {
                        // Post images are cropped square.
                        onPickImage(CropSpec(1f)) { postImage.value = it }
                    }
                    Button(
                        onClick = {
                            val t = draftText.value.trim()
                            if (t.isNotBlank()) {
                                // Only a trimmed, non-blank draft is posted. The draft and the
                                // image are cleared as soon as the request is issued, before its
                                // result is known.
                                viewModel.createPost(t, postImage.value)
                                draftText.value = ""
                                postImage.value = null
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isLoading,
                    ) {
                        Icon(Icons.Default.Add, contentDescription = null)
                        Spacer(Modifier.width(8.dp))
                        Text("Naya post likhein")
                    }
                }
            }
        }
        items(posts) { p ->
            val imageUrl = p.imageUrl
            ItemRow(
                onEdit = { editing.value = p },
                onDelete = { confirmDelete.value = p },
                leading = if (imageUrl != null) {
                    {
                        AsyncImage(
                            model = ImageRequest.Builder(context).data(normalizeUrl(imageUrl)).build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop,
                        )
                    }
                } else {
                    // With no leading content, ItemRow also skips the spacer, so the text starts
                    // at the row edge.
                    null
                },
            ) {
                Text(p.text, fontWeight = FontWeight.SemiBold)
                Text(
                    p.createdAt,
                    style = MaterialTheme.typography.bodySmall,
                    color = AppTheme.dialogText,
                )
            }
        }
        if (posts.isEmpty() && !isLoading) {
            item {
                EmptyState(
                    title = "Koi post nahi",
                    message = "Apni library ka naya print ya kitab shaire karein (din me 1).",
                    modifier = Modifier.padding(top = 40.dp),
                )
            }
        }
    }
}

@Composable
fun ItemRow(
    onEdit: () -> Unit,
    onDelete: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.cardBackground, RoundedCornerShape(12.dp))
            .border(1.dp, AppTheme.borderColor, RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leading != null) {
            leading()
            Spacer(Modifier.width(12.dp))
        }
        // The weighted column takes all remaining width, which keeps the edit and delete buttons
        // at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            content()
        }
        IconButton(onClick = onEdit) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
        // Without onDelete the row has only an edit button, as in the shift list.
        if (onDelete != null) {
            IconButton(onClick = onDelete) {
                Icon(
                    Icons.Default.Delete,
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
fun ShiftEditDialog(
    shift: Shift?,
    onDismiss: () -> Unit,
    onSave: (ShiftRequest) -> Unit,
) {
    // State is seeded when the dialog enters composition. The dialog is removed on close, so each
    // open starts from the chosen shift, or empty for a new one.
    val name = remember { mutableStateOf(shift?.name.orEmpty()) }
    val start = remember { mutableStateOf(shift?.startTime.orEmpty()) }
    val end = remember { mutableStateOf(shift?.endTime.orEmpty()) }
    // The stored price is shown as a whole number, so any fractional part is dropped. A new shift
    // starts with an empty field.
    val price = remember { mutableStateOf(shift?.let { it.monthlyPrice.toInt().toString() } ?: "") }
    val seats = remember { mutableStateOf(shift?.seats?.toString().orEmpty()) }
    // No control in this dialog changes isActive. It keeps the edited shift's value, and a new
    // shift is active.
    val isActive = remember { mutableStateOf(shift?.isActive ?: true) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSave(
                        ShiftRequest(
                            name = name.value.trim(),
                            start_time = start.value.trim(),
                            end_time = end.value.trim(),
                            monthly_price = price.value.toDoubleOrNull()?.toInt() ?: 0,
                            seats = seats.value.toIntOrNull(),
                            is_active = isActive.value,
                        ),
                    )
                },
            ) { Text("") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("") } },
        title = { Text("") },
        text = {
            androidx.compose.foundation.layout.Column {
                TextField(value = name.value, onValueChange = { name.value = it }, label = { Text("Shift naam *") })
                // Times are only trimmed on save, with no check of the HH:MM format.
                TextField(value = start.value, onValueChange = { start.value = it }, label = { Text("Shuru (HH:MM) *") })
                TextField(value = end.value, onValueChange = { end.value = it }, label = { Text("Khatam (HH:MM) *") })
                TextField(
                    value = price.value,
                    onValueChange = { price.value = it },
                    label = { Text("Monthly price (paise) *") },
                )
                TextField(value = seats.value, onValueChange = { seats.value = it }, label = { Text("Seats (optional)") })
            }
        },
    )
}

@Composable
fun TeamMemberDialog(
    member: TeamMember?,
    onPickPhoto: (CropSpec, (Uri) -> Unit) -> Unit,
    onDismiss: () -> Unit,
    onSave: (TeamMemberRequest) -> Unit,
) {
    val name = remember { mutableStateOf(member?.name.orEmpty()) }
    // A new member starts as "staff", which is one of the roleOptions keys.
    val role = remember { mutableStateOf(member?.role ?: "staff") }
    // This stays null unless a new photo is picked. The avatar beside it still shows the member's
    // current photo from the server, not the newly picked one.
    val photo = remember { mutableStateOf<Uri?>(null) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSave(
                        TeamMemberRequest(
                            name = name.value.trim(),
                            role = role.value,
                            photo = photo.value,
                        ),
                    )
                },
            ) { Text("") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("") } },
        title = { Text("") },
        text = {
            androidx.compose.foundation.layout.Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ProfileAvatar(name.value, normalizeUrl(member?.photoUrl))
                    Spacer(Modifier.width(12.dp))
                    // This is never disabled, because the dialog has no loading state of its own.
                    outlined(label = "", isLoading = false) {
                        onPickPhoto(CropSpec(1f)) { photo.value = it }
                    }
                }
                TextField(value = name.value, onValueChange = { name.value = it }, label = { Text("Naam *") })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    roleOptions.forEach { (value, label) ->
                        FilterChip(
                            selected = role.value == value,
                            onClick = { role.value = value },
                            label = { Text(label) },
                            colors = filterChipColorsCompat(),
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun OfferEditDialog(
    offer: Offer?,
    onDismiss: () -> Unit,
    onSave: (OfferRequest) -> Unit,
) {
    val title = remember { mutableStateOf(offer?.title.orEmpty()) }
    val details = remember { mutableStateOf(offer?.details.orEmpty()) }
    val code = remember { mutableStateOf(offer?.code.orEmpty()) }
    val validFrom = remember { mutableStateOf(offer?.validFrom.orEmpty()) }
    val validTo = remember { mutableStateOf(offer?.validTo.orEmpty()) }
    // No control here changes isActive. Edits keep the offer's value, and a new offer starts
    // active.
    val isActive = remember { mutableStateOf(offer?.active ?: true) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onSave(
                    OfferRequest(
                        title = title.value.trim(),
                        details = details.value.trim().ifBlank { null },
                        code = code.value.trim().ifBlank { null },
                        valid_from = validFrom.value.trim(),
                        valid_to = validTo.value.trim(),
                        is_active = isActive.value,
                    ),
                )
            }) { Text("") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("") } },
        title = { Text("") },
        text = {
            androidx.compose.foundation.layout.Column {
                TextField(value = title.value, onValueChange = { title.value = it }, label = { Text("Title *") })
                TextField(value = details.value, onValueChange = { details.value = it }, label = { Text("Details") })
                TextField(value = code.value, onValueChange = { code.value = it }, label = { Text("Code") })
                TextField(value = validFrom.value, onValueChange = { validFrom.value = it }, label = { Text("Valid from (YYYY-MM-DD) *") })
                TextField(value = validTo.value, onValueChange = { validTo.value = it }, label = { Text("Valid to (YYYY-MM-DD) *") })
            }
        },
    )
}
