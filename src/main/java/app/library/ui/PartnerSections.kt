/*
 * Builds the Compose screens where a partner manages one library's page, with profile, shift,
 * team, offer and post sections. ManageLibraryScreen loads the library through LibraryViewModel,
 * keyed on libraryId, and shows each view-model message as a toast. It also runs the image flow:
 * launchImagePicker records a target and a callback, the system picker stores the chosen uri,
 * CropDialog opens, and the cropped result goes to that callback. The list sections share one
 * pattern: editing, creating and confirmDelete states open the matching dialog, and confirming
 * calls the view model. Several functions only forward to another under a second name.
 */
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
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.api.Endpoints
import app.imagecrop.CropDialog
import app.theme.AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.PageLibrary
import com.teltara.partnerapp.core.network.model.PostQuota
import com.teltara.partnerapp.core.network.model.Shift
import com.teltara.partnerapp.core.network.model.TeamMember
import java.io.File

/**
 * Holds option tables, URL and colour helpers, and the composables for each section, so callers
 * reach them all through this one object.
 */
object PartnerSections {

/**
 * Each pair is a key followed by its on-screen label, the same key-first shape that roleOptions
 * uses for its chips.
 */
@JvmField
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

/**
 * Key and label pairs for who the library is open to, in the same key-first order as the other
 * tables.
 */
@JvmField
val audienceOptions = listOf(
    "all" to "Sab ke liye",
    "girls" to "Sirf girls",
    "boys" to "Sirf boys",
)

/**
 * Key and label pairs for team roles. TeamMemberDialog compares the key with the member's role and
 * shows the label on a chip, so a role outside these four keys leaves every chip unselected.
 */
@JvmField
val roleOptions = listOf(
    "owner" to "Owner",
    "manager" to "Manager",
    "librarian" to "Librarian",
    "staff" to "Staff",
)

/**
 * Five section titles. The selected tab is kept as an index, which starts at 0, the first title
 * here.
 */
@JvmField
val tabTitles = listOf("Profile", "Shifts", "Team", "Offers", "Posts")

/**
 * Takes untyped states so that any section can use it. cropTarget and pendingCrop are the states
 * that ManageLibraryScreen owns and casts to MutableState<Any?>.
 */
fun launchImagePicker(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    cropTarget: MutableState<Any?>,
    pendingCrop: MutableState<Any?>,
    target: PickFor,
    callback: (Any?) -> Any?,
) {
    // Remember what the picked image is for, then open the system image picker
    cropTarget.value = target
    pendingCrop.value = callback
    // Both states must be set before launching. The picker result only stores the uri, and the
    // crop dialog opens when both a uri and a target are present, then passes its result to the
    // callback stored here. Launching first would leave the dialog with a stale target or
    // callback. ImageOnly keeps videos out of the picker.
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

/**
 * Turns a stored image path into a full URL for Coil.
 */
@JvmStatic
fun normalizeUrl(url: String?): String? {
    // Null, empty and whitespace-only values all give null, so callers can pass the result
    // straight to ProfileAvatar's nullable photo.
    if (url.isNullOrBlank()) return null
    // Any value starting with "http" is treated as absolute and returned unchanged, which covers
    // both http and https.
    if (url.startsWith("http")) return url
    // The base loses any trailing slashes and the path loses any leading ones, so exactly one
    // slash joins them. For example, "/uploads/a.jpg" and "uploads/a.jpg" both become the base
    // followed by "/uploads/a.jpg".
    val base = Endpoints.url("https://api.library.example").trimEnd('/')
    return "$base/${url.trimStart('/')}"
}

// The same under the name the page's other parts use
@JvmStatic
fun toAbsoluteUrl(url: String?): String? = normalizeUrl(url)

/**
 * Inverts the card palette for a selected chip. The container takes the avatar text colour and the
 * label takes the card background, so the chosen option stands out against unselected ones.
 */
@Composable
fun filterChipColorsCompat(): SelectableChipColors = FilterChipDefaults.filterChipColors(
    selectedContainerColor = AppTheme.avatarText,
    selectedLabelColor = AppTheme.cardBackground,
)

// The chip colours under the name the page's other parts use
@Composable
fun filterChipColors(): SelectableChipColors = filterChipColorsCompat()

/**
 * Top-level page. It loads the library, relays messages, owns the pick-and-crop states and hands
 * them to the section content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageLibraryScreen(
    libraryId: Int,
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    // Keyed on libraryId, so the load runs once per library and again only when the id changes,
    // not on every recomposition.
    LaunchedEffect(libraryId) {
        viewModel.load(libraryId)
    }
    // Both flows are collected as Compose state, so a new value recomposes the screen and restarts
    // the message effect below.
    val uiState = viewModel.uiState.collectAsState()
    val message = viewModel.message.collectAsState()
    val context = LocalContext.current
    // The effect is keyed on the message itself. Clearing it to null after the toast means a later
    // message with the same text still counts as a change and shows again.
    LaunchedEffect(message.value) {
        message.value?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearMessage()
        }
    }
    // Only the tab index uses rememberSaveable, so the selected tab survives activity recreation.
    // The pick and crop states below do not.
    val selectedTab = rememberSaveable { mutableStateOf(0) }
    // These three states carry the image flow: what the image is for, the uri the picker returned,
    // and the function that receives the crop result.
    val cropTarget = remember { mutableStateOf<PickFor?>(null) }
    val pickedUri = remember { mutableStateOf<Uri?>(null) }
    val pendingCrop = remember { mutableStateOf<((Any?) -> Any?)?>(null) }
    // The result lambda only stores the uri. If the user backs out of the picker, the uri is null
    // and no crop dialog appears.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        pickedUri.value = uri
    }

    // Once an image is picked for a known target, let the user crop it
    val uri = pickedUri.value
    val target = cropTarget.value
    // The dialog needs both a picked uri and a target. The target's spec goes to CropDialog along
    // with the uri.
    if (uri != null && target != null) {
        CropDialog(
            uri,
            target.spec,
            { result ->
                pendingCrop.value?.invoke(result)
                // Clearing the uri after the callback closes the dialog. The cancel lambda below
                // clears it too, while cropTarget keeps its last value until the next
                // launchImagePicker call.
                pickedUri.value = null
            },
            { pickedUri.value = null },
        )
    }

    // The Scaffold padding is passed to the section content so it is not drawn under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Library profile", maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = { MenuContent(0, context, uiState)(this) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        },
    ) { padding ->
        // The tabs, the spinner, the retry and each tab's content
        // The pickers write the target and the callback through untyped states
        @Suppress("UNCHECKED_CAST")
        LibraryContent(viewModel, onNavigate, selectedTab, uiState, libraryId, launcher, cropTarget as MutableState<Any?>, pendingCrop as MutableState<Any?>)(padding)
    }
}

/**
 * Full-width outlined button that is disabled while isLoading is true, so a second tap cannot
 * start the same action again.
 */
@Composable
fun outlined(
    label: String,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = !isLoading,
    ) {
        Text(label)
    }
}

/**
 * Round 48 dp avatar that shows a photo when given one and otherwise the name's first letter.
 */
@Composable
@JvmStatic
fun ProfileAvatar(name: String, photo: String?) {
    val ctx = androidx.compose.ui.platform.LocalContext.current
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(AppTheme.avatarBackground),
        contentAlignment = Alignment.Center,
    ) {
        // A null photo falls back to the initial. Callers pass normalizeUrl output, which is null
        // for blank paths.
        if (photo != null) {
            // The request asks Coil for a 160-pixel image, enough for the 48 dp circle at common
            // densities, instead of decoding the full upload.
            AsyncImage(
                model = ImageRequest.Builder(ctx).data(photo).size(160).build(),
                contentDescription = name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // take(1) gives an empty string for an empty name, so the circle then shows only the
            // background.
            Text(
                text = name.take(1).uppercase(),
                color = AppTheme.avatarText,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
        }
    }
}

/**
 * Tappable image slot with a fixed aspect ratio, plus pick and optional delete buttons. Every
 * control is disabled while uploading is true.
 */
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
        // The box's height follows its width through aspectRatio. The shape is applied to both
        // clip and border so the image corners match the outline.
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
            // The spinner sits on top of the current image or placeholder instead of replacing it,
            // so the user still sees what is being changed.
            if (uploading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            }
        }
        Text(label, style = MaterialTheme.typography.labelSmall, color = AppTheme.iconTint)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The button text switches between two labels depending on whether a photo is already
            // set.
            TextButton(onClick = onPick, enabled = !uploading) { Text(if (photo == null) "Lagayein" else "Badlein") }
            // The delete button appears only when the caller passes onDelete, that is when the
            // photo is set.
            if (onDelete != null) {
                TextButton(onClick = onDelete, enabled = !uploading) { Text("Hatayein") }
            }
        }
    }
}

/**
 * Generic yes/no dialog. It does not close itself: each caller clears its own confirmDelete state
 * in both onConfirm and onDismiss.
 */
@Composable
fun ConfirmDialog(
    title: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // onDismissRequest covers a tap outside the dialog and the back button, and both lead to the
    // same onDismiss as the Cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("Hatayein") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(title) },
        containerColor = AppTheme.cardBackground,
        textContentColor = AppTheme.dialogText,
    )
}

/**
 * Edits one post's text and passes the new text to onSave. Closing the dialog is left to the
 * caller.
 */
@Composable
fun PostEditDialog(
    post: OwnerPost,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // The draft starts from the post's text when the dialog first enters composition. Save stays
    // disabled while the draft is blank or whitespace.
    val text = remember { mutableStateOf(post.text) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(text.value) }, enabled = text.value.isNotBlank(), content = ButtonComposables.saveLabel)
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Post badlein") },
        text = {
            TextField(
                value = text.value,
                onValueChange = app.imagecrop.StateSetter(12, text),
                minLines = 3,
                supportingText = { Text("${text.value.length}/1000") },
            )
        },
    )
}

/**
 * Profile form for one library. Each field's state is created from the library through
 * InitialFieldState, picked by index, and passed to LibraryContentBuilder, which lays out the
 * photos and the form.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileSection(
    library: PageLibrary,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
    onNavigate: () -> Unit,
    onPickImage: PickerCallback,
) {
    // Keying rememberSaveable on library.id resets every field when a different library is shown,
    // while keeping edits across activity recreation for the same library. The casts depend on
    // each index yielding a state of the given type.
    val gender = rememberSaveable(library.id) { InitialFieldState(library, 0)() as MutableState<String> }
    val seats = rememberSaveable(library.id) { InitialFieldState(library, 1)() as MutableState<String> }
    val video = rememberSaveable(library.id) { InitialFieldState(library, 2)() as MutableState<String> }
    val phone = rememberSaveable(library.id) { InitialFieldState(library, 3)() as MutableState<String> }
    val tagline = rememberSaveable(library.id) { InitialFieldState(library, 4)() as MutableState<String> }
    val opening = rememberSaveable(library.id) { InitialFieldState(library, 5)() as MutableState<String> }
    val closing = rememberSaveable(library.id) { InitialFieldState(library, 6)() as MutableState<String> }
    val is24x7 = rememberSaveable(library.id) { InitialFieldState(library, 7)() as MutableState<Boolean> }
    // Unlike the fields above, this uses plain remember, so the facility selection restarts from
    // library.facilities after activity recreation. It is a Set, so a facility key listed twice
    // counts once.
    val facilities = remember(library.id) { mutableStateOf(library.facilities.toSet()) }

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        // The photos, then the form: tagline, hours, seats, phone, video, audience and facilities.
        content = LibraryContentBuilder(
            library, isLoading, onPickImage, viewModel, tagline, seats, phone, video, onNavigate,
            is24x7, opening, closing, gender, facilities,
        ),
    )
}

// The profile tab under the names the page content and its restart action use
@Composable
fun LibraryDetails(page: PageLibrary, busy: Boolean, viewModel: LibraryViewModel, onEdit: () -> Unit, callbacks: PickerCallback) =
    ProfileSection(page, busy, viewModel, onEdit, callbacks)

/**
 * Forwards to ProfileSection with the same arguments under a different signature.
 */
@Composable
fun LibraryTab(
    page: PageLibrary,
    busy: Boolean,
    viewModel: PostViewModel,
    onNavigate: () -> Unit,
    callbacks: PickerCallback,
) = ProfileSection(page, busy, viewModel, onNavigate, callbacks)

/**
 * Takes a click handler that may return a value and wraps it in a lambda, because OutlinedButton
 * needs one returning Unit. The button is full width and disabled while busy.
 */
@Composable
fun OutlinedActionButton(text: String, busy: Boolean, onClick: () -> Any?) {
    OutlinedButton(onClick = { onClick() }, modifier = Modifier.fillMaxWidth(), enabled = !busy) {
        OutlinedButtonContent(text)
    }
}

/**
 * Shift list with one dialog that serves both create and edit. The header item, added through
 * SectionHeaderItem, is given the creating state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShiftsList(
    shifts: List<Shift>,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
) {
    val editing = remember { mutableStateOf<Shift?>(null) }
    val creating = remember { mutableStateOf(false) }

    // The same dialog opens for a new shift (creating true) or an existing one (editing set).
    // Dismissing resets both flags, so neither mode carries into the next opening.
    if (creating.value || editing.value != null) {
        ShiftEditDialog(
            shift = editing.value,
            onDismiss = {
                creating.value = false
                editing.value = null
            },
            // An edit is sent with the edited shift's id. With no shift being edited, the same
            // dialog creates one. The dialog closes once the save went through.
            onSave = SaveActionHandler(viewModel, editing, creating),
        )
    }

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            SectionHeaderItem(isLoading, creating as MutableState<Any?>, 1)
        }
        items(shifts) { s ->
            ItemRow(onEdit = { editing.value = s }) {
                ShiftDetails(s).invoke(currentComposer, 0)
            }
        }
        // The empty message is held back while loading, so an empty list during a refresh does not
        // claim there are no shifts.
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

/**
 * Team member list with add, edit and confirmed delete. Photos are picked through onPickPhoto,
 * which is passed on to the member dialog.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TeamList(
    members: List<TeamMember>,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
    onPickPhoto: PickerLauncher,
) {
    val editing = remember { mutableStateOf<TeamMember?>(null) }
    val creating = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf<TeamMember?>(null) }

    // As in the shift list, one dialog covers both modes. editing.value decides whether onSave
    // updates that member or adds a new one.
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
                    // The member's id comes from the row that opened the dialog. Both flags are
                    // reset right after the call, so the dialog closes without waiting for the
                    // server.
                    viewModel.updateTeamMember(editing.value!!.id, it)
                } else {
                    viewModel.addTeamMember(it)
                }
                creating.value = false
                editing.value = null
            },
        )
    }

    // Read once into a local so the title and the delete call both use the same member, even if
    // the state changes before the lambda runs.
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
            SectionHeaderItem(isLoading, creating as MutableState<Any?>, 2)
        }
        // Each row's leading avatar gets the member photo through normalizeUrl, so both relative
        // paths and full URLs load.
        items(members) { m ->
            ItemRow(
                onEdit = { editing.value = m },
                onDelete = { confirmDelete.value = m },
                leading = { ProfileAvatar(m.name, normalizeUrl(m.photo)) },
            ) {
                TeamMemberCard(m)()
            }
        }
        // Shown only when the list is empty and no load is running.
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

/**
 * Offer list that follows the team list's pattern: a shared create-or-edit dialog, a confirm
 * dialog for delete, and an empty message.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OffersList(
    offers: List<Offer>,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
) {
    val editing = remember { mutableStateOf<Offer?>(null) }
    val creating = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf<Offer?>(null) }

    // Dismissing resets both flags. Saving goes through SaveActionHandler, which is given the same
    // editing and creating states.
    if (creating.value || editing.value != null) {
        OfferEditDialog(
            offer = editing.value,
            onDismiss = {
                creating.value = false
                editing.value = null
            },
            onSave = SaveActionHandler(viewModel, editing, creating),
        )
    }

    // The title quotes the offer's title so the user can see which offer will be removed.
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
            SectionHeaderItem(isLoading, creating as MutableState<Any?>, 0)
        }
        items(offers) { o ->
            ItemRow(
                onEdit = { editing.value = o },
                onDelete = { confirmDelete.value = o },
            ) {
                OfferDetails(o).invoke(currentComposer, 0)
            }
        }
        // Same rule as the other lists: no empty message while a load is running.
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

/**
 * Post list with a composer at the top, edit and delete on each post, and a thumbnail for posts
 * that have an image.
 */
@Composable
fun PostsList(
    posts: List<OwnerPost>,
    quota: PostQuota,
    isLoading: Boolean,
    viewModel: LibraryViewModel,
    onPickImage: PickerLauncher,
) {
    // The draft text survives activity recreation through rememberSaveable. The attached image
    // file does not, because it is held with plain remember.
    val draftText = rememberSaveable { mutableStateOf("") }
    val postImage = remember { mutableStateOf<File?>(null) }
    val editing = remember { mutableStateOf<OwnerPost?>(null) }
    val confirmDelete = remember { mutableStateOf<OwnerPost?>(null) }
    // Posts have no create dialog, so this flag stands in for the creating state that
    // SaveActionHandler expects.
    val closing = remember { mutableStateOf(false) }

    val edited = editing.value
    // There is no separate creating flag here: the edit dialog is open exactly while a post is
    // being edited.
    if (edited != null) {
        PostEditDialog(
            post = edited,
            onDismiss = { editing.value = null },
            onSave = SaveActionHandler(viewModel, editing, closing),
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
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The composer, or the admin's block notice; sending needs quota left.
        item {
            PostComposerSection(quota.blocked, quota, draftText, isLoading, postImage, context, onPickImage, viewModel)(this)
        }
        // The image path is copied into a local so the null check can narrow it for the thumbnail
        // lambda.
        items(posts) { p ->
            val imageUrl = p.image
            ItemRow(
                onEdit = { editing.value = p },
                onDelete = { confirmDelete.value = p },
                leading = if (imageUrl != null) {
                    {
                        // The stored image path goes through normalizeUrl before Coil loads it.
                        // Posts without an image get no leading slot, so their text starts at the
                        // row's edge.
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
                    null
                },
            ) {
                OwnerPostRow(p)()
            }
        }
        // The empty message appears only after loading has finished and the list has no posts.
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

/**
 * Card-styled row shared by every list: optional leading content, the main content, an edit button
 * and an optional delete button.
 */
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
        // The 12 dp spacer is added only with leading content, so rows without it have no empty
        // gap.
        if (leading != null) {
            leading()
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) lets the content take all the width the icons leave, which pushes the action
        // buttons to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            content()
        }
        IconButton(onClick = onEdit) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
        // With no onDelete the row shows only the edit button, as the shift list does.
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

/**
 * ItemRow under the names the list renderer gives it: [onSelect] is the edit button and [onEdit]
 * the delete one.
 */
@Composable
fun IconActionRow(
    onSelect: () -> Any?,
    onEdit: (() -> Any?)? = null,
    leading: (@Composable () -> Unit)? = null,
    details: @Composable () -> Unit,
) = ItemRow({ onSelect() }, onEdit?.let { delete -> { delete() } }, leading, details)

/**
 * Create-or-edit form for a shift. A null shift means a new one, and every field then starts empty
 * except isActive.
 */
@Composable
fun ShiftEditDialog(
    shift: Shift?,
    onDismiss: () -> Unit,
    onSave: SaveActionHandler,
) {
    val name = remember { mutableStateOf(shift?.name.orEmpty()) }
    val start = remember { mutableStateOf(shift?.startTime.orEmpty()) }
    val end = remember { mutableStateOf(shift?.endTime.orEmpty()) }
    // The monthly price is truncated to an integer for the text field. For example, 799.5 shows as
    // "799", so saving without touching the field sends the whole-number value.
    val price = remember { mutableStateOf(shift?.let { it.monthlyPrice.toInt().toString() } ?: "") }
    val seats = remember { mutableStateOf(shift?.seats?.toString().orEmpty()) }
    // The "Chalu" switch changes isActive for an existing shift; a new one is sent without it.
    val isActive = remember { mutableStateOf(shift?.isActive ?: true) }

    // The save button and the fields both read the same states created above, so whatever is typed
    // is what the save sends.
    AlertDialog(
        onDismissRequest = onDismiss,
        // Save is enabled with a name and both times in HH:mm form.
        confirmButton = {
            ShiftSaveButton(onSave, shift, name, start, end, price, seats, isActive).invoke(currentComposer, 0)
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text(if (shift == null) "Nayi shift" else "Shift badlein") },
        text = {
            ShiftFields(shift, name, start, end, price, seats, isActive)
        },
    )
}

/**
 * Create-or-edit form for a team member with name, role chips and an optional new photo.
 */
@Composable
fun TeamMemberDialog(
    member: TeamMember?,
    onPickPhoto: PickerLauncher,
    onDismiss: () -> Unit,
    onSave: (TeamMemberRequest) -> Unit,
) {
    val name = remember { mutableStateOf(member?.name.orEmpty()) }
    // A new member starts with the role "staff", so one role chip is already selected when the
    // dialog opens.
    val role = remember { mutableStateOf(member?.role ?: "staff") }
    // This stays null unless a new photo is picked and cropped; the avatar then shows it.
    val photo = remember { mutableStateOf<File?>(null) }

    // Save sends the trimmed name, the selected role and the picked photo file. It stays disabled
    // while the name is blank.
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
                enabled = name.value.isNotBlank(),
                content = ButtonComposables.teamSaveButtonContent,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { TeamMemberContent(member, 0).invoke(currentComposer, 0) },
        text = {
            androidx.compose.foundation.layout.Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The avatar prefers a freshly cropped local file and otherwise shows the
                    // member's stored photo through normalizeUrl. It falls back to the initial
                    // when neither exists.
                    ProfileAvatar(name.value, photo.value?.path ?: normalizeUrl(member?.photo))
                    Spacer(Modifier.width(12.dp))
                    // The button text changes once a photo has been picked. The pick request
                    // carries an updater for the photo state, so the cropped file lands in this
                    // dialog.
                    outlined(label = if (photo.value == null) "Photo jodein" else "Photo badlein", isLoading = false) {
                        onPickPhoto(FieldUpdater(4, photo))
                    }
                }
                TextField(value = name.value, onValueChange = FieldUpdater(5, name), label = { Text("Naam *") })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip per role. Tapping a chip replaces the role, so exactly one is
                    // selected whenever the role is one of the listed keys.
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

/**
 * Create-or-edit form for an offer. OfferSubmitAction assembles the request from the field states
 * and passes it to onSave.
 */
@Composable
fun OfferEditDialog(
    offer: Offer?,
    onDismiss: () -> Unit,
    onSave: SaveActionHandler,
) {
    // Each field starts from the existing offer, or empty for a new offer.
    val title = remember { mutableStateOf(offer?.title.orEmpty()) }
    val details = remember { mutableStateOf(offer?.details.orEmpty()) }
    val code = remember { mutableStateOf(offer?.code.orEmpty()) }
    val validFrom = remember { mutableStateOf(offer?.validFrom.orEmpty()) }
    val validTo = remember { mutableStateOf(offer?.validTo.orEmpty()) }
    // Edits start from the offer's value, and a new offer starts active.
    val isActive = remember { mutableStateOf(offer?.active ?: true) }

    // Save stays disabled until the title has non-whitespace text. The other fields may be left
    // empty.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = OfferSubmitAction(onSave, title, details, code, validFrom, validTo, isActive),
                enabled = title.value.isNotBlank(),
                content = ButtonComposables.saveLabel,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text(if (offer == null) "Naya offer" else "Offer badlein") },
        text = {
            OfferFormContent(title, details, code, validFrom, validTo, isActive)
        },
    )
}
}
